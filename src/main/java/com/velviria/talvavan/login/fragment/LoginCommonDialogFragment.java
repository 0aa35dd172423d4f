/*
 * Abstract dialog base for logging in with a phone number and an SMS code; subclasses supply
 * confirmBtnClick. onCreate builds the LoginHelper. onViewCreated binds the views through initView
 * and prepares an unstarted 60-second countdown. The send button validates the phone and asks
 * LoginHelper for a code, passing this fragment as the listener. When LoginHelper reports the code
 * was sent through hasSendCode, the countdown starts and keeps the send button disabled until it
 * ends. hideKeyboard, getPhone and onClick read view fields, so they work only after onViewCreated
 * has run.
 */
package com.velviria.talvavan.login.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginDialogFragment;
import com.velviria.talvavan.login.common.VerifyUtil;

import analytics2.EventTracker;
import app.login.LoginHost;
import app.login.MsgHandler;
import app.login2.LoginHelper;
import androidx.lifecycle.viewmodel.CreationExtras;
import ui.toast.ToastUtil;

public abstract class LoginCommonDialogFragment extends BaseLoginDialogFragment implements
        View.OnClickListener,
        LoginHelper.VerifyCodeListener {

    public LoginHost msgClickListener;
    public CheckBox agreeCheckBox;
    public LoginHelper loginManager;
    public InputMethodManager inputMethodManager;
    public View verifyLayout;
    public Button verifyButton;
    public CountDownTimer countDownTimer;

    public EditText verifyEdit;
    public EditText phoneEdit;
    public Button confirmButton;
    public ImageView closeIcon;

    /**
     * Caches the input method manager on first use and returns quietly if the service is
     * unavailable. It hides the keyboard for both edit fields, because either one may hold focus.
     */
    public void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(verifyEdit.getWindowToken(), 0);
    }

    public String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so it is ready by the time the send button
        // can be clicked.
        loginManager = new LoginHelper(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Looked up again from the shared MsgHandler each time the view is created.
        msgClickListener = MsgHandler.getMsgHandler().getMsgClick();
        initView(view);

        // Cancelling the old timer first stops two countdowns from writing into verifyButton at
        // once. Both timers read the same field, so an old timer would also drive the new button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60000 ms total with 1000 ms ticks. The timer is only built here; hasSendCode starts it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                verifyButton.setClickable(false);
                verifyButton.setEnabled(false);
                // Integer division truncates, so 59500 ms remaining is shown as 59.
                long time = millisUntilFinished / 1000;
                verifyButton.setText(getString(R.string.talvavan_login_quick_send_code, String.valueOf(time)));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button becomes usable again and gets its normal
                // label back.
                verifyButton.setClickable(true);
                verifyButton.setEnabled(true);
                verifyButton.setText(R.string.talvavan_login_quick_number_text);
            }
        };
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Cancelled so that no ticks touch the button after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void initView(View view) {

        // This tracking event fires every time the view is initialised, not once per dialog.
        EventTracker.onEvent(getActivity(), "1024_plug_enter_login_tianji ");
        phoneEdit = view.findViewById(R.id.talvavan_login_phone_number_et);

        verifyLayout = view.findViewById(R.id.talvavan_login_virfy_number_layout);
        verifyEdit = verifyLayout.findViewById(R.id.talvavan_login_virfy_number_et);

        verifyButton = verifyLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        // Reset explicitly, because a recreated view must start with the send button usable.
        verifyButton.setClickable(true);
        verifyButton.setEnabled(true);
        verifyButton.setOnClickListener(this);

        confirmButton = view.findViewById(R.id.talvavan_login_confirm_btn);
        confirmButton.setOnClickListener(this);

        closeIcon = view.findViewById(R.id.QuickLogin_ivClose);
        closeIcon.setOnClickListener(this);
    }

    public abstract void confirmBtnClick();

    /**
     * The dialog has no picture-code field, so a picture captcha from LoginHelper is ignored here
     * and no code request follows it.
     */
    @Override
    public void getPicVerifyCode(Bitmap bitmap, String key) {
        // nothing
    }

    @Override
    public void hasSendCode() {
        // This relies on the timer built in onViewCreated; the listener is only registered after
        // the view exists.
        countDownTimer.start();
        ToastUtil.getTipUtil().showMsg(getActivity(), R.string.talvavan_login_hint_password_7);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    public void reqVerifyCode() {
        // The flag here is always true, in the position where LoginCommonFragment passes
        // isChina(). If the check fails, no request is sent.
        if (!VerifyUtil.phoneNumOK(
                getActivity(),
                true,
                getPhone())) {
            return;
        }
        // Both picture-captcha arguments are null because the dialog never collects one. Passing
        // this routes the results to hasSendCode or getPicVerifyCode.
        loginManager.reqVerifyCode(getActivity(), null, null, getPhone(), true, this);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before each action. The tracking event is logged after the
        // action, whatever its outcome.
        if (view == verifyButton) {
            hideKeyboard();
            reqVerifyCode();
            EventTracker.onEvent(getActivity(), "plug_login_btn", "获取验证码");
        } else if (view == confirmButton) {
            hideKeyboard();
            confirmBtnClick();
            EventTracker.onEvent(getActivity(), "plug_login_btn", "登录");
        } else if (view == closeIcon) {
            // Allowing state loss lets the close icon dismiss the dialog even after the activity
            // has saved its state.
            dismissAllowingStateLoss();
        }
    }
}
