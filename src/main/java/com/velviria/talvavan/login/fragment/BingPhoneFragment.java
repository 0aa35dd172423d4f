/*
 * Finishes a third-party login by binding a phone number, or an email address when the "type"
 * argument is "email". It then passes the third-party data and the entered contact to
 * LoginHelper.thirdLogin. onViewCreated reads the mode into isPhoneBind first, because initTitle
 * and initView2 both branch on it.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.http.ThirdUserInFo;

import app.login2.LoginHelper;

public class BingPhoneFragment extends LoginCommonFragment {
    public Button confirmButton2;
    public LoginHelper loginRepo;
    /**
     * Defaults to phone mode. Only the argument value "email" turns it off; any other value, or a
     * missing key, keeps phone binding.
     */
    public boolean isPhoneBind = true;

    public static BingPhoneFragment newInstance() {
        return new BingPhoneFragment();
    }


    public void initView2(View view) {
        // In email mode the inherited phone field becomes a plain text field with an email hint,
        // and the area button is hidden.
        if (!isPhoneBind) {
            this.phoneEdit = view.findViewById(R.id.talvavan_login_phone_number_et);
            this.phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            this.phoneEdit.setHint(R.string.talvavan_login_hint_phone1);
            this.areaButton = view.findViewById(R.id.talvavan_login_phone_number_area_btn);
            this.areaButton.setVisibility(View.GONE);
        }

        this.confirmButton2 = view.findViewById(R.id.talvavan_login_confirm_btn);
        // The fragment itself is the listener, so clicks on this button reach its onClick.
        this.confirmButton2.setOnClickListener(this);
        this.confirmButton2.setText(R.string.talvavan_login_login_save);
    }

    @Override
    public void confirmBtnClick() {
        submit();
    }

    @Override
    public void setPasswordVisiblity() {

    }


    public void submit() {
        Bundle arguments = getArguments();
        ThirdUserInFo thirdInfo = (ThirdUserInFo) arguments.getSerializable("data");
        // With no ThirdUserInFo under "data", submit returns silently and sends nothing.
        if (thirdInfo == null) return;
        String verifyCode = verifyEdit.getText().toString().trim();
        // Phone mode sends the result of getFinalPhone, while email mode sends the field text from
        // getPhone.
        loginRepo.thirdLogin(getActivity(), thirdInfo, isPhoneBind ? getFinalPhone() : getPhone(), verifyCode);
    }

    public void initTitle() {
        if (isPhoneBind) {
            getLoginTitleBar().setTitle(R.string.talvavan_login_hint_phone_9);
        } else {
            getLoginTitleBar().setTitle(R.string.talvavan_login_hint_phone_90);
        }
    }


    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_bindphone_frag, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginRepo = new LoginHelper();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if ("email".equals(arguments.getString("type"))) {
            isPhoneBind = false;
        }
        initTitle();
        initView2(view);
    }
}
