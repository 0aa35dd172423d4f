/*
 * Resets a forgotten password by email. The user requests a mailed code, then submits the address,
 * a new password and that code. The verify button checks the address with VerifyUtil.emailOK and
 * calls AccountApi.sendEmail; only a successful send starts the 60 second countDownTimer that
 * disables the button and counts down on it. The confirm button hides the keyboard and passes the
 * trimmed address, password and code to LoginHelper.forgetEmailHandle. On success it shows a toast
 * and finishes the activity two seconds later.
 */
package com.velviria.talvavan.login.fragment;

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
import android.widget.ImageView;

import com.talvavan.pay.ToastUtil;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.common.VerifyUtil;

import app.login2.LoginHelper;

import app.login2.LoginUtils;

import app.account.AccountApi;

import app.http.callback.StringCallback;

import app.http3.ApiResponse;

public class EmailForgetFragment extends BaseLoginFragment {
    public ImageView passwordToggle;
    /**
     * Starts false, meaning the password is hidden; each tap on passwordToggle flips it.
     */
    public boolean passwordVisible = false;
    public Button areaButton;
    public Button confirmButton;
    /**
     * Set in onCreate, before the view exists, so submit can use it once the buttons are wired.
     */
    public LoginHelper loginRepo;
    public InputMethodManager inputMethodManager;
    /**
     * Holds the email address even though it is named for a phone number; initView switches it to
     * text input with an email hint.
     */
    public EditText phoneEt;
    public EditText passwordEt;
    public View verifyLayout;
    public EditText verifyCodeEt;
    public Button verifyButton;
    public CountDownTimer countDownTimer;

    private void initView(View view) {
        this.phoneEt = view.findViewById(R.id.talvavan_login_phone_number_et);
        this.phoneEt.setInputType(InputType.TYPE_CLASS_TEXT);
        this.phoneEt.setHint(R.string.talvavan_login_hint_phone1);
        this.areaButton = view.findViewById(R.id.talvavan_login_phone_number_area_btn);
        // There is no area code for an email address, so the area button is hidden.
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
                // '@', gets a VerifyUtil hint and no request is sent.
                if (VerifyUtil.emailOK(getActivity(), phoneEt.getText().toString().trim())) {
                    AccountApi.sendEmail(phoneEt.getText().toString().trim(), new StringCallback() {
                        @Override
                        public void onError(ApiResponse<String> response) {
                            ToastUtil.show(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
                        }

                        @Override
                        public void onSuccess(ApiResponse<String> response) {
                            // Starting the countdown only on success leaves the button usable
                            // again after a failed send.
                            countDownTimer.start();
                            ToastUtil.show(getActivity(), "已发送验证码到邮件");
                        }
                    });
                }
            }
        });
        // If initView runs again for a recreated view, the earlier timer is cancelled so it no
        // longer drives the button.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new CountDownTimer(60* 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifyButton.setClickable(false);
                verifyButton.setEnabled(false);
                // Whole seconds remaining, rounded down: 12999 ms is shown as 12S.
                long l = millisUntilFinished / 1000;
                verifyButton.setText("已发送(" + l + "S)");
            }

            @Override
            public void onFinish() {
                // Restores the button for a new request once the 60 seconds have passed.
                verifyButton.setClickable(true);
                verifyButton.setEnabled(true);
                verifyButton.setText(R.string.talvavan_login_quick_number_text);
            }
        };

        this.passwordEt = view.findViewById(R.id.talvavan_login_password_et);
        this.passwordToggle = view.findViewById(R.id.talvavan_login_password_iv);
        this.passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and applies the new state to both the field and its icon
                // through LoginUtils.
                passwordVisible = !passwordVisible;
                LoginUtils.setPasswordVisible(passwordEt, passwordToggle, passwordVisible);
            }
        });

        // The hint is set after the toggle is wired, on the same passwordEt that the toggle
        // controls.
        this.passwordEt.setHint(R.string.talvavan_login_hint_password_2);
    }

    public static EmailForgetFragment newInstance() {
        return new EmailForgetFragment();
    }


    /**
     * Fetches the input method service once and keeps it. If the service is null, the method
     * returns without doing anything; otherwise it hides the keyboard using phoneEt's window
     * token.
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
     * All three values are trimmed, so spaces at either end of the new password are dropped before
     * sending. VerifyUtil is not called on this path.
     */
    public void submit() {
        String phone = phoneEt.getText().toString().trim();
        String pwd = passwordEt.getText().toString().trim();
        String verifyCode = verifyCodeEt.getText().toString().trim();
        loginRepo.forgetEmailHandle(getActivity(), phone, pwd, verifyCode, new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                ToastUtil.show(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                // The toast tells the user to log in with the new password.
                ToastUtil.show(getActivity(), "密码找回成功，请用新密码登录");
                close();
            }
        });
    }

    public void close() {
        // Two seconds gives the user time to read the "use the new password" toast; the activity
        // is finished only if it is still attached when the runnable runs.
        this.confirmButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    // Finishes the activity without setting a result code.
                    getActivity().finish();
                }
            }
        }, 2000);
    }

    public void confirmBtnClick() {
        submit();
    }


    public void initTitle() {
        getLoginTitleBar().setTitle(R.string.talvavan_login_forget_password_text2);
    }


    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_forget_email_frag, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginRepo = new LoginHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks from reaching the button once the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set before the views and the timer are created.
        initTitle();
        initView(view);
    }
}
