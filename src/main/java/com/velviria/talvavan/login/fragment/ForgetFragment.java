/*
 * Resets a forgotten password by phone. It builds on the inherited phone and verification-code
 * form and adds a new-password field and a confirmation field. As the user types, each password
 * field drops every character that is not an ASCII letter or digit and cuts the text to 18
 * characters. confirmBtnClick calls submit, which passes the final phone, code, both passwords and
 * isChina() to the inherited loginManager.forgetHandle. One shared pendingFlag controls
 * visibility, so either eye icon shows or hides both passwords together.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.velviria.talvavan.login.R;

import app.login2.LoginUtils;

import java.util.regex.Pattern;

public class ForgetFragment extends LoginCommonFragment {
    public View passwordLayout1;
    public View passwordLayout2;
    public EditText passwordEt;
    public EditText confirmPasswordEt;
    public ImageView passwordToggle1;
    public ImageView passwordToggle2;

    public static ForgetFragment newInstance() {
        return new ForgetFragment();
    }

    @Override
    public void hideKeyboard() {
        // super.hideKeyboard runs first, and the inherited inputMethodManager must be non-null by
        // this point. The two password fields are then also released from the keyboard.
        super.hideKeyboard();

        inputMethodManager.hideSoftInputFromWindow(passwordEt.getWindowToken(),
                0);
        inputMethodManager.hideSoftInputFromWindow(confirmPasswordEt.getWindowToken(),
                0);
    }

    public void submit() {
        String verifyCode = verifyEdit.getText().toString().trim();
        String pwd = passwordEt.getText().toString().trim();
        String pwd2 = confirmPasswordEt.getText().toString().trim();
        // Both passwords are trimmed and sent as typed; this class does not compare them with each
        // other.
        loginManager.forgetHandle(getActivity(), getFinalPhone(), verifyCode, pwd, pwd2, isChina());
    }

    @Override
    public void confirmBtnClick() {
        submit();
    }


    @Override
    public int getPageType() {
        // Hands the inherited code its page type value.
        return 3;
    }

    public void initView3(View view) {
        // confirmButton is inherited, so super.onViewCreated must already have bound it;
        // onViewCreated calls this method afterwards.
        this.confirmButton.setText(R.string.talvavan_login_login_save);
        this.passwordLayout1 = view.findViewById(R.id.talvavan_login_password_layout1);
        // Both password layouts reuse the same child ids. Scoping each lookup to its own layout is
        // what yields two separate fields and icons.
        this.passwordEt = this.passwordLayout1.findViewById(R.id.talvavan_login_password_et);
        this.passwordToggle1 = this.passwordLayout1.findViewById(R.id.talvavan_login_password_iv);
        this.passwordToggle1.setOnClickListener(this);
        this.passwordEt.setHint(R.string.talvavan_login_hint_password_3);

        this.passwordLayout2 = view.findViewById(R.id.talvavan_login_password_layout2);
        this.confirmPasswordEt = this.passwordLayout2.findViewById(R.id.talvavan_login_password_et);
        this.passwordToggle2 = this.passwordLayout2.findViewById(R.id.talvavan_login_password_iv);
        this.passwordToggle2.setOnClickListener(this);
        this.confirmPasswordEt.setHint(R.string.talvavan_login_hint_password_4);

        this.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String editable = passwordEt.getText().toString();
                // Removes everything outside a-z, A-Z and 0-9, so typing "ab#1" leaves "ab1".
                String all = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();//过滤中文和特殊字符
                if (!editable.equals(all)) {
                    // setText runs this watcher again. On that pass the text is already filtered
                    // and equals itself, so no further change is made. The cursor is then moved to
                    // the end.
                    passwordEt.setText(all);
                    passwordEt.setSelection(all.length());
                }
                // The 18 character cut applies to the field's current, already filtered text.
                if(passwordEt.length()>18){
                    // Pasting 20 letters keeps the first 18. That is the same upper bound as the 6
                    // to 18 pattern in VerifyUtil.registerpasswordOK.
                    passwordEt.setText(passwordEt.getText().subSequence(0, 18));
                    passwordEt.setSelection(18);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        this.confirmPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String editable = confirmPasswordEt.getText().toString();
                // Uses the same filter as the first field, so "x y!2" becomes "xy2".
                String all = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();//过滤中文和特殊字符
                if (!editable.equals(all)) {
                    // The nested callback from setText sees clean text and makes no further
                    // change.
                    confirmPasswordEt.setText(all);
                    confirmPasswordEt.setSelection(all.length());
                }
                // Same 18 character cap as the first field, checked on the filtered text.
                if(confirmPasswordEt.length()>18){
                    confirmPasswordEt.setText(confirmPasswordEt.getText().subSequence(0, 18));
                    confirmPasswordEt.setSelection(18);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void initTitle() {
        getLoginTitleBar().setTitle(R.string.talvavan_login_forget_password_text2);
    }


    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_forget_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
        initView3(view);
    }

    @Override
    public void setPasswordVisiblity() {
        // Both fields take the same pendingFlag, so they are always shown or hidden together.
        LoginUtils.setPasswordVisible(passwordEt, passwordToggle1, pendingFlag);
        LoginUtils.setPasswordVisible(confirmPasswordEt, passwordToggle2, pendingFlag);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick handles the inherited views first. A tap on either eye icon then flips the
        // one shared flag and reapplies it to both fields.
        if (view == passwordToggle1 || view == passwordToggle2) {
            pendingFlag = !pendingFlag;
            setPasswordVisiblity();
        }
    }
}
