/*
 * Binds an email address to the account in two steps: the user asks for a code to be mailed, then
 * submits the address together with that code. The verify button checks the address with
 * VerifyUtil.emailOK and calls AccountApi.sendEmail. Only a successful send starts the 60 second
 * countDownTimer, which locks the button and shows the seconds left. The confirm button hides the
 * keyboard and passes the trimmed address and code to LoginHelper.bindEmail. On success it shows a
 * toast and, after a short delay, finishes the activity with RESULT_OK.
 */
package com.velviria.talvavan.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.talvavan.pay.ToastUtil;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.common.VerifyUtil;

import app.login2.LoginHelper;

import app.account.AccountApi;

import app.http.callback.StringCallback;

import app.http3.ApiResponse;

public class BindEmailFragment extends BaseLoginFragment {
    /**
     * initView sets every view field during onViewCreated, so these fields are null until then.
     */
    public Button areaButton;
    public Button confirmButton;
    /**
     * Created in onCreate, which runs before any view exists, so submit can always reach it once
     * the buttons are wired.
     */
    public LoginHelper loginRepo;
    public InputMethodManager inputMethodManager;
    public EditText phoneEt;
    public View verifyLayout;
    public EditText verifyCodeEt;
    public Button verifyButton;
    /**
     * Shared between the send callback that starts it and onDestroy that cancels it.
     */
    public CountDownTimer countDownTimer;

    private void initView(View view) {
        this.phoneEt = view.findViewById(R.id.talvavan_login_phone_number_et);
        // The field and the area button carry phone ids but are reused here for an email address.
        // Text input lets characters such as '@' be typed, and the area button is hidden because
        // an address has no area code.
        this.phoneEt.setInputType(InputType.TYPE_CLASS_TEXT);
        this.phoneEt.setHint(R.string.talvavan_login_hint_phone1);
        this.areaButton = view.findViewById(R.id.talvavan_login_phone_number_area_btn);
        this.areaButton.setVisibility(View.GONE);
        this.confirmButton = view.findViewById(R.id.talvavan_login_confirm_btn);
        this.confirmButton.setText(R.string.oms_mmc_confirm);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                confirmBtnClick();
            }
        });

        this.verifyLayout = view.findViewById(R.id.talvavan_login_virfy_number_layout);
        this.verifyCodeEt = this.verifyLayout.findViewById(R.id.talvavan_login_virfy_number_et);
        this.verifyButton = this.verifyLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        this.verifyButton.setClickable(true);
        this.verifyButton.setEnabled(true);
        this.verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is trimmed before it is checked. An empty address, or one without
                // '@', shows a VerifyUtil hint and sends no request.
                if (VerifyUtil.emailOK(getActivity(), phoneEt.getText().toString().trim())) {
                    AccountApi.sendEmail(phoneEt.getText().toString().trim(), new StringCallback() {
                        @Override
                        public void onError(ApiResponse<String> response) {
                            ToastUtil.show(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
                        }

                        @Override
                        public void onSuccess(ApiResponse<String> response) {
                            // The countdown starts only after the server accepts the send, so a
                            // failed request leaves the button enabled for another try.
                            countDownTimer.start();
                            ToastUtil.show(getActivity(), "已发送验证码到邮件");
                        }
                    });
                }
            }
        });
        // If initView runs again for a recreated view, the old timer is cancelled before it is
        // replaced, so it stops ticking against the button.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new CountDownTimer(60* 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifyButton.setClickable(false);
                verifyButton.setEnabled(false);
                // Whole seconds left, rounded down, so 45300 ms is shown as 45S.
                long l = millisUntilFinished / 1000;
                verifyButton.setText("已发送(" + l + "S)");
            }

            @Override
            public void onFinish() {
                // Unlocks the button and restores its label after the 60 seconds run out.
                verifyButton.setClickable(true);
                verifyButton.setEnabled(true);
                verifyButton.setText(R.string.talvavan_login_quick_number_text);
            }
        };
    }

    public static BindEmailFragment newInstance() {
        return new BindEmailFragment();
    }


    /**
     * Looks up the input method service once and caches it. If the lookup returns null, the method
     * returns quietly. The keyboard is hidden through phoneEt's window token.
     */
    public void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if (inputMethodManager == null) {
            return;
        }

        inputMethodManager.hideSoftInputFromWindow(phoneEt.getWindowToken(),
                0);
    }



    /**
     * Sends the trimmed address and code straight to bindEmail; VerifyUtil is not run at this
     * step.
     */
    public void submit() {
        String phone = phoneEt.getText().toString().trim();
        String verifyCode = verifyCodeEt.getText().toString().trim();
        loginRepo.bindEmail(getActivity(), phone, verifyCode, new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                ToastUtil.show(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                ToastUtil.show(getActivity(), "邮箱绑定成功");
                close();
            }
        });
    }

    public void close() {
        // The one second delay lets the success toast be seen before the activity closes;
        // the runnable does nothing if the fragment has been detached by then.
        this.confirmButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // RESULT_OK lets a caller waiting on this activity's result see that the bind
                // succeeded.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }, 1000);
    }

    public void confirmBtnClick() {
        submit();
    }


    public void initTitle() {
        getLoginTitleBar().setTitle("绑定邮箱");
    }


    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_bind_email_frag, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginRepo = new LoginHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from touching the button after the fragment has been
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the title before initView wires the fields and buttons.
        initTitle();
        initView(view);
    }
}
