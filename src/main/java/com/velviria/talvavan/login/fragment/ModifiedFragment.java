/*
 * Holds the change-password screen: a new-password field and a confirm field, on top of the shared
 * phone and code inputs from LoginCommonFragment. A stored phone from MsgHandler is filled into
 * the phone field and locked. Both password fields are filtered as the user types, and one flag
 * toggles masking on both at once. The confirm button reads the code and both passwords and passes
 * them to LoginHelper.modifiedPassword.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.velviria.talvavan.login.R;

import app.login.MsgHandler;

import app.login2.LoginHelper;
import app.login2.LoginUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码
 *
 */
public class ModifiedFragment extends LoginCommonFragment {

    public View newPasswordLayout;
    public EditText newPasswordEt;
    public ImageView newPasswordIv;

    public View confirmPasswordLayout;
    public EditText confirmPasswordEt;
    public ImageView confirmPasswordIv;
    public Button confirmBtn;
    public LoginHelper passwordModifier;
    public boolean isPasswordVisible = false;
    public static ModifiedFragment newInstance() {
        return new ModifiedFragment();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_modified_frag, container, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before the view exists, so it is ready by the time the confirm
        // button can be tapped.
        passwordModifier = new LoginHelper();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar();
        initViews(view);
    }

    /**
     * 初始化视图
     */
    public void initViews(View rootView) {
        String phone = MsgHandler.getMsgHandler().getPhone();
        // With no stored phone, the field stays empty and editable.
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
            phoneEdit.setEnabled(false);
        }

        confirmBtn = rootView.findViewById(R.id.talvavan_login_confirm_btn);
        confirmBtn.setOnClickListener(this);
        confirmBtn.setText(R.string.talvavan_login_login_save);
        newPasswordLayout = rootView.findViewById(R.id.talvavan_login_password_layout2);
        // Both password rows reuse the same inner layout, so each field and icon is looked up
        // inside its own parent view rather than from the root view.
        newPasswordEt = newPasswordLayout.findViewById(R.id.talvavan_login_password_et);
        newPasswordIv = newPasswordLayout.findViewById(R.id.talvavan_login_password_iv);
        newPasswordIv.setOnClickListener(this);
        newPasswordEt.setHint(R.string.talvavan_login_hint_password_3);

        confirmPasswordLayout = rootView.findViewById(R.id.talvavan_login_password_layout3);
        confirmPasswordEt = confirmPasswordLayout.findViewById(R.id.talvavan_login_password_et);
        confirmPasswordIv = confirmPasswordLayout.findViewById(R.id.talvavan_login_password_iv);
        confirmPasswordIv.setOnClickListener(this);
        confirmPasswordEt.setHint(R.string.talvavan_login_hint_password_4);

        this.newPasswordEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Removes every character outside a-z, A-Z and 0-9, so "ab c!1" becomes "abc1".
                // The call to setText triggers this watcher again, but on that pass the text
                // already matches, so it stops.
                String str = newPasswordEt.getText().toString();
                String fnames = "[^a-zA-Z0-9]"; //正则表达式
                Pattern p = Pattern.compile(fnames);
                Matcher matcher = p.matcher(str);
                str = matcher.replaceAll("").trim();
                if (!str.equals(newPasswordEt.getText().toString())) {
                    newPasswordEt.setText(str);
                    newPasswordEt.setSelection(str.length());
                }

                // Limits input to 18 characters: pasting 20 keeps the first 18 and puts the cursor
                // at the end. The second run of the watcher sees length 18 and leaves the text as
                // it is.
                if (newPasswordEt.length() > 18) {
                    newPasswordEt.setText(newPasswordEt.getText().subSequence(0, 18));
                    newPasswordEt.setSelection(18);
                }

            }

            public void afterTextChanged(Editable s) {
            }
        });

        this.confirmPasswordEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Applies the same letters-and-digits filter and 18-character limit as the
                // new-password field, so both values are cleaned the same way before submit reads
                // them.
                String str = confirmPasswordEt.getText().toString();
                String fnames = "[^a-zA-Z0-9]"; // 正则表达式
                Pattern p = Pattern.compile(fnames);
                Matcher matcher = p.matcher(str);
                str = matcher.replaceAll("").trim();
                if (!str.equals(confirmPasswordEt.getText().toString())) {
                    confirmPasswordEt.setText(str);
                    confirmPasswordEt.setSelection(str.length());
                }

                if (confirmPasswordEt.length() > 18) {
                    confirmPasswordEt.setText(confirmPasswordEt.getText().subSequence(0, 18));
                    confirmPasswordEt.setSelection(18);
                }

            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        inputMethodManager.hideSoftInputFromWindow(confirmPasswordEt.getWindowToken(), 0);
        // Hides the keyboard from both password fields, since either one may hold focus.
        inputMethodManager.hideSoftInputFromWindow(newPasswordEt.getWindowToken(), 0);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Either eye icon flips the one shared flag, so the two fields are always masked or shown
        // together.
        if (v == confirmPasswordIv || v == newPasswordIv) {  // 设置密码是否显示
            isPasswordVisible = !isPasswordVisible;
            setPasswordVisiblity();
        }
    }

    @Override
    public void setPasswordVisiblity() {
        LoginUtils.setPasswordVisible(newPasswordEt, newPasswordIv, isPasswordVisible);
        LoginUtils.setPasswordVisible(confirmPasswordEt, confirmPasswordIv, isPasswordVisible);
    }

    @Override
    public void confirmBtnClick() // 确定按钮
    {
        submit();
    }

    /**
     * 修改密码
     */
    public void submit() {
        // Both passwords are trimmed again here. The watchers have already removed inner spaces,
        // so the text sent matches what is shown.
        String newPwd = newPasswordEt.getText().toString().trim();
        String confirmPwd = confirmPasswordEt.getText().toString().trim();
        String code = verifyEdit.getText().toString().trim();
        passwordModifier.modifiedPassword( getActivity(), code, newPwd, confirmPwd);
    }

    /**
     * 初始化titleBar
     */
    public void initTitleBar() {
        getLoginTitleBar().setTitle(R.string.talvavan_login_modified_password_text);
    }


    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }


}
