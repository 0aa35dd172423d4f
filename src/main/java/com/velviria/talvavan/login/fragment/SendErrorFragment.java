/*
 * Lets a user submit a support ticket with a phone number and a problem description through
 * AccountApi.sendOrder. Third-party user info passed in the fragment arguments under "data" is
 * attached when present. A progress dialog covers the request, and both callbacks dismiss it
 * before toasting the outcome; the screen stays open after success. A second button opens customer
 * service through MsgHandler.
 */
package com.velviria.talvavan.login.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.pay.ToastUtil;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.http.ThirdUserInFo;

import app.login.MsgHandler;

import app.account.AccountApi;

import app.http.callback.StringCallback;

import app.http3.ApiResponse;

public class SendErrorFragment extends BaseLoginFragment {

    /**
     * @return A new instance of fragment SendErrorFragment.
     */
    public static SendErrorFragment newInstance() {
        SendErrorFragment fragment = new SendErrorFragment();
        return fragment;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.talvavan_senderror_frag, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTitle();
        // Both fields are final locals so the click listener below can read them.
        final EditText phoneEditText = view.findViewById(R.id.edt_phone);
        final EditText remarksEditText = view.findViewById(R.id.edt_beizhu);
        view.findViewById(R.id.talvavan_login_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected; input of spaces passes because nothing is trimmed.
                // The phone field is checked first, so its tip wins when both are empty.
                if (TextUtils.isEmpty(phoneEditText.getText().toString())) {
                    ToastUtil.show(getActivity(), "请输入手机号码");
                    return;
                }

                if (TextUtils.isEmpty(remarksEditText.getText().toString())){
                    ToastUtil.show(getActivity(), "请输入您的问题");
                    return;
                }

                Bundle bundle = getArguments();
                ThirdUserInFo thirdUserInFo = null;
                // Without arguments, or without a "data" entry, thirdUserInFo stays null and null
                // is passed to sendOrder.
                if (bundle != null) {
                    thirdUserInFo = (ThirdUserInFo) bundle.getSerializable("data");
                }

                final ProgressDialog dialog = new ProgressDialog(getActivity());
                dialog.show();
                AccountApi.sendOrder(getActivity(), phoneEditText.getText().toString(), remarksEditText.getText().toString(), thirdUserInFo, new StringCallback() {
                    @Override
                    public void onError(ApiResponse<String> response) {
                        dialog.dismiss();
                        // The toast message is the one HttpErrorUtil derives from the failed
                        // response.
                        ToastUtil.show(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        dialog.dismiss();

                        // Success only shows a toast: the form keeps its values and the fragment
                        // is not closed.
                        ToastUtil.show(getActivity(), "提交成功");
                    }
                });
            }
        });

        view.findViewById(R.id.talvavan_login_kefu_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgHandler.getMsgHandler().getMsgClick().goKeFu(getActivity());
            }
        });
    }

    public void setupTitle() {
        getLoginTitleBar().setTitle("提交工单");
    }
}
