/*
 * Registration screen built on LoginCommonFragment's inherited phone, area, verification and
 * confirm views. It adds a password field with a visibility toggle, an agreement checkbox, privacy
 * links and a switch-to-login button. onViewCreated reads the stored user location once into
 * isChineseUser, which picks the phone input style in setupLayout and is passed, negated, to the
 * register call. The confirm button registers only once the agreement box is checked. Clicks on
 * the password toggle and the other-account button reach onClick after the inherited handler runs.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.talvavan.login.R;

import ui.toast.ToastUtil;

import app.login.MsgHandler;

import analytics2.EventTracker;

import app.login2.LoginUtils;
import app.login2.LoginPrefs;

import oms.mmc.util.DebouncedClickListener;

public class RegisterFragment extends LoginCommonFragment implements CompoundButton.OnCheckedChangeListener {

    public EditText passwordEdit;
    public CheckBox acceptCheckBox;
    public Button otherAccountButton;
    public ImageView passwordToggle;
    /**
     * True only when the stored login location equals "CN" ignoring case; a null or any other
     * value gives false.
     */
    public boolean isChineseUser;

    /**
     * @return A new instance of fragment RegisterFragment.
     */
    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.talvavan_register_frag, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTitleBar();
        isChineseUser = "CN".equalsIgnoreCase(LoginPrefs.getLoginUserLocation(getActivity()));
        setupLayout(view, isChineseUser);
        EventTracker.onEvent(getActivity(), "plug_enter_register");
    }

    public void setupLayout(View view, boolean isChineseUser) {
        confirmButton.setText(R.string.talvavan_login_login_regist);
        // Both branches show the verification layout and differ in phone input type, hint and area
        // button. A CN user types digits with an area selector, while others type free text with
        // the alternate hint.
        if (isChineseUser) {
            phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            areaButton.setVisibility(View.VISIBLE);
            verifyLayout.setVisibility(View.VISIBLE);
        } else {
            phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            phoneEdit.setHint(R.string.talvavan_login_hint_phone1);
            areaButton.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
        }

        passwordEdit = view.findViewById(R.id.talvavan_login_password_et);
        passwordToggle = view.findViewById(R.id.talvavan_login_password_iv);
        passwordToggle.setOnClickListener(this);
        passwordEdit.setHint(R.string.talvavan_login_hint_password_2);
        acceptCheckBox = view.findViewById(R.id.talvavan_login_accept_ck);
        acceptCheckBox.setOnCheckedChangeListener(this);
        otherAccountButton = view.findViewById(R.id.talvavan_login_other_account_btn);
        otherAccountButton.setOnClickListener(this);

        TextView text1 = view.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView text2 = view.findViewById(R.id.talvavan_quick_privacy_text2);
        // findViewById returns null when the layout has no view with that id, so each privacy link
        // is wired only if present.
        if (text1 != null) {
            text1.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    MsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 1);
                }
            });
        }

        if (text2 != null) {
            text2.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    MsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 2);
                }
            });
        }
    }

    @Override
    public void confirmBtnClick() {
        if (!acceptCheckBox.isChecked()) {
            ToastUtil.getTipUtil().showMsg(getActivity(), R.string.talvavan_privacy_tip_txt);
        } else {
            doRegister();
        }
    }

    public void doRegister() {
        // Code and password are trimmed, so surrounding spaces never reach registerHandle. The
        // last flag is true for non-CN users.
        String code = verifyEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        loginManager.registerHandle(getActivity(), getFinalPhone(), code, password, isChina(), !isChineseUser);
    }

    public void setupTitleBar() {
        getLoginTitleBar().setTitle(R.string.talvavan_login_login_regist_text);
        getLoginTitleBar().setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void setPasswordVisiblity() {
        LoginUtils.setPasswordVisible(passwordEdit, passwordToggle, pendingFlag);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {
        // The inherited handler runs first, then this one adds the password-toggle and
        // other-account cases.
        super.onClick(v);
        if (v.getId() == R.id.talvavan_login_password_iv) {
            // pendingFlag is flipped before setPasswordVisiblity reads it, so each tap alternates
            // between shown and hidden.
            pendingFlag = !pendingFlag;
            setPasswordVisiblity();
        } else if (v.getId() == R.id.talvavan_login_other_account_btn) {
            // With no msgClickListener, the button does nothing and the screen stays open.
            if (msgClickListener != null) {
                msgClickListener.goLogin(getActivity());
                getActivity().finish();
            }
        }
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // After the inherited call, the keyboard is also hidden for the password field.
        inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
    }
}
