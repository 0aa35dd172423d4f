package com.velviria.talvavan.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.common.VerifyUtil;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.view.CountryListView;

import ui.toast.ToastUtil;

import app.login.MsgHandler;

import app.http.callback.StringCallback;

import app.http3.ApiResponse;

public class PhoneFragment extends LoginCommonFragment {

    public LinearLayout oldPhoneContainer; // 旧手机容器
    public LinearLayout newPhoneContainer; // 新手机容器
    public View oldLayout;

    public EditText phoneEditText;         // 旧手机输入框
    public Button areaCodeButton;
    public Button confirmButton3;

    public boolean isBinding;
    public ToastUtil tipUtil = ToastUtil.getTipUtil(); // 提示
    public PopupWindow countryPopup2;
    public CountryListView countryListView2;

    // 当前选择的区域或国家的位置
    public int selectedCountryIndex;
    public int areaCode;
    public String currentPhone;
    /**
     * 当前fragment实例
     *
     * @param isBinding 是否绑定
     */
    public static PhoneFragment newInstance(boolean isBinding) {
        PhoneFragment fragment = new PhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ext_data", isBinding);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPasswordVisiblity() {
        // do nothing
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // The base class hides its own fields; this also hides the keyboard for the old-phone
        // input.
        inputMethodManager.hideSoftInputFromWindow(phoneEditText.getWindowToken(), 0);
    }

    @Override
    public void hasSendCode() {
        super.hasSendCode();
        // In change mode the tip tells where the code went, once it is sent.
        if (!isBinding) {
            ((TextView) getView().findViewById(R.id.talvavan_login_binding_phone_tip_tv)).setText(getString(R.string.talvavan_login_hint_phone_11, getFinalPhone()));
        }
    }

    @Override
    public void confirmBtnClick() {
        submitPhoneChange();
    }

    /**
     * 提交修改手机操作
     */
    public void submitPhoneChange() {
        final String finalPhone = getFinalPhone();
        // The verification code is trimmed, so stray spaces are not sent with it.
        final String code = verifyEdit.getText().toString().trim();

        // The loading dialog is shown before the request and dismissed in both onSuccess and
        // onError, so it never stays open after a reply.
        loginManager.showDialog(getActivity());
        loginManager.modifyPhone(getActivity(), isChina(), finalPhone, code, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                loginManager.dismissDialog();

                if (isBinding) {
                    tipUtil.showMsg(getActivity(), R.string.talvavan_login_hint_binding_succ);
                } else {
                    tipUtil.showMsg(getActivity(), R.string.talvavan_login_hint_change_succ);
                }
                // The success toast is shown first, then the activity finishes.
                finishWithPhone(finalPhone);
            }

            @Override
            public void onError(ApiResponse<String> response) {
                loginManager.dismissDialog();
                tipUtil.showMsg(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });
    }

    /**
     * 提交完成，保存结果，退出页面
     *
     * @param phone
     */
    public void finishWithPhone(String phone) {
        //将修改后的手机号保存到本地
        LoginJsonConverter.modifiedLocalUserPhone(getActivity(), phone);
        //返回上一页面数据
        Intent intent = new Intent();
        intent.putExtra("ext_data", phone);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public void updateTitle(boolean isRegister) {
        if (isRegister) {
            getLoginTitleBar().setTitle(R.string.talvavan_login_hint_phone_4);
        } else {
            getLoginTitleBar().setTitle(R.string.talvavan_login_hint_phone_5);
        }
    }

    @Override
    public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_phone_fragment, container, false);
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == areaCodeButton) {
            hideKeyboard();
            countryPopup2.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
        } else if (v == confirmButton3) {
            hideKeyboard();
            boolean canContinue;
            // Index 0 in the country list is treated as China. This holds only while China stays
            // first in the list order.
            boolean isChinaPhone = selectedCountryIndex == 0;
            String phone = phoneEditText.getText().toString().trim();
            if (isChinaPhone) {
                canContinue = VerifyUtil.phoneNumOK(getActivity(), true, phone);
            } else {
                // 非中国号码加上国际区号前缀
                phone = "00" + String.valueOf(areaCode) + phone;
                canContinue = VerifyUtil.phoneNumOK(getActivity(), false, phone);
            }
            if (canContinue) {
                // The view switches to the new-phone step only when the entered number equals the
                // stored current phone. A valid but different number only shows a toast and stays
                // on the old-phone step.
                if(phone.equals(currentPhone)){
                    oldPhoneContainer.setVisibility(View.GONE);
                    newPhoneContainer.setVisibility(View.VISIBLE);
                }else{
                    ToastUtil.getTipUtil().showMsg(getActivity(), "输入的原手机号码不对");
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This reads the flag that newInstance stored under "ext_data". Creating the fragment
        // without those arguments would leave getArguments() null here.
        isBinding = getArguments().getBoolean("ext_data");
        updateTitle(isBinding);
        oldPhoneContainer = view.findViewById(R.id.talvavan_login_binding_old_container);
        newPhoneContainer = view.findViewById(R.id.talvavan_login_binding_container);
        TextView bindingTipTv = view.findViewById(R.id.talvavan_login_binding_phone_tip_tv);
        phoneEdit.setHint(R.string.talvavan_login_hint_phone_8);
        currentPhone = MsgHandler.getMsgHandler().getPhone();
        // In binding mode the old-phone check is skipped and the new-phone container shows at
        // once. In change mode the user must first confirm the current number.
        if (isBinding) {
            newPhoneContainer.setVisibility(View.VISIBLE);
            oldPhoneContainer.setVisibility(View.GONE);
            bindingTipTv.setText(R.string.talvavan_login_hint_phone_10);
        } else {
            newPhoneContainer.setVisibility(View.GONE);
            oldPhoneContainer.setVisibility(View.VISIBLE);
        }
        if (isBinding) {
            confirmButton.setText(R.string.talvavan_login_hint_phone_6);
        } else {
            confirmButton.setText(R.string.talvavan_login_hint_phone_7);
        }
        oldLayout = view.findViewById(R.id.talvavan_login_phone_old_layout);
        phoneEditText = oldLayout.findViewById(R.id.talvavan_login_phone_number_et);
        phoneEditText.setHint(R.string.talvavan_login_hint_phone);
        areaCodeButton = oldLayout.findViewById(R.id.talvavan_login_phone_number_area_btn);
        areaCodeButton.setOnClickListener(PhoneFragment.this);
        confirmButton3 = oldPhoneContainer.findViewById(R.id.talvavan_login_old_confirm_btn);
        confirmButton3.setOnClickListener(PhoneFragment.this);
        confirmButton3.setText("下一步");
        // The popup and list view are kept in fields and built only when null. When the view is
        // recreated, they are reused instead of built again.
        if (countryPopup2 == null) {
            countryPopup2 = new PopupWindow();
            countryPopup2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // The popup takes half the screen height, so a screen 1920 pixels tall gives a
            // 960-pixel popup.
            countryPopup2.setHeight((int) (0.5f * screenSize.y));
            // A background drawable is set with focusable and outside-touchable, so a tap outside
            // the popup closes it.
            countryPopup2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            countryPopup2.setFocusable(true);
            countryPopup2.setOutsideTouchable(true);
        }
        if (countryListView2 == null) {
            countryListView2 = new CountryListView(getActivity());
        }

        // 中国
        selectedCountryIndex = 0;
        areaCode = countryPhoneCodes[countryIndex];

        countryListView2.setItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each pick updates the index, area code and button label together, so the prefix
                // built on confirm matches what the button shows.
                selectedCountryIndex = position;
                areaCode = countryPhoneCodes[position];
                areaCodeButton.setText(countryShowNames[position]);
                countryPopup2.dismiss();
            }
        });
        countryListView2.setItems(countryNames);
        countryPopup2.setContentView(countryListView2);
    }

}
