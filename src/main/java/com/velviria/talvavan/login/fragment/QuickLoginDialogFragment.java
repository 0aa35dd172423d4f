/*
 * Quick phone login dialog that builds on LoginCommonDialogFragment, using its verification field,
 * agreement checkbox and loginManager. The confirm button checks that the agreement box is ticked,
 * then passes the phone number and code to loginManager.loginHandle. show is guarded so it does
 * nothing when the FragmentManager is destroyed or its state is already saved.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.velviria.talvavan.login.R;

import app.login.MsgHandler;

import oms.mmc.util.DebouncedClickListener;

public class QuickLoginDialogFragment extends LoginCommonDialogFragment {

    /**
     * Default for whether loginHandle must check the verification code; doLogin may clear it for
     * one case.
     */
    public boolean needVerify = true;

    public QuickLoginDialogFragment() {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing a dialog after the manager is destroyed or its state is saved throws
        // IllegalStateException, so show returns silently instead.
        if (manager.isDestroyed()) {
            return;
        }
        if (manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.talvavan_quick_login_dialog_layout, container, false);
        return v;
    }

    @Override
    public void confirmBtnClick() {
        // No login request is made until the agreement box is ticked; checkAgreement shows the tip
        // itself.
        if (!checkAgreement()) {
            return;
        }
        doLogin();
    }

    //登录
    private void doLogin() {
        String phone;
        String verify = verifyEdit.getText().toString().trim();
        phone = getPhone();
        boolean verifyRequired = needVerify;
        // For one fixed phone number, verification is turned off and a fixed code replaces the
        // typed one.
        if (phone.equals("10000000000")) {
            verifyRequired = false;
            verify = "YOUR_TEST_CODE";
        }
        loginManager.loginHandle(getActivity(), phone, verify, true, verifyRequired);
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // Looked up after super.initView, because checkAgreement reads this field.
        agreeCheckBox = v.findViewById(R.id.talvavan_quick_checkbox);
        TextView privacy_text1 = v.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView privacy_text2 = v.findViewById(R.id.talvavan_quick_privacy_text2);
        // The two privacy texts open goToPrivacyActivity with 1 and 2 respectively; the debounced
        // listener keeps double taps from opening the page twice.
        privacy_text1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                MsgHandler.getMsgHandler()
                        .getMsgClick()
                        .goToPrivacyActivity(getActivity(), 1);
            }
        });
        privacy_text2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                MsgHandler.getMsgHandler()
                        .getMsgClick()
                        .goToPrivacyActivity(getActivity(), 2);
            }
        });
    }

    /**
     * 检查是否同意协议
     *
     * @return 是否同意协议
     */
    public final boolean checkAgreement() {
        boolean privacy = agreeCheckBox.isChecked();
        if (!privacy) {
            Toast.makeText(getActivity(), getString(R.string.dramevex_login_fragment_tip), Toast.LENGTH_LONG).show();
        }
        return privacy;
    }

}
