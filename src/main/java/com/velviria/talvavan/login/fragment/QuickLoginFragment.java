/*
 * Shows a login screen that loads the app icon and an optional remote title and description, then
 * starts a ShanYanLoginHelper login as soon as the view is created. The same performLogin runs
 * again when the user taps the login button or when a permission result arrives, and only the
 * automatic first call skips the agreement checkbox. Every failure path sends the user to the
 * older login screen through MsgHandler and finishes the activity: a helper error, a non-zero
 * result code, an unparsable result, or the helper's other-login button. A zero code hands the
 * result data to LoginHelper instead.
 */
package com.velviria.talvavan.login.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;

import app.login.MsgHandler;

import app.login2.LoginHelper;

import analytics2.OnlineParamManager;
import analytics2.EventTracker;

import oms.mmc.util.DebouncedClickListener;
import oms.mmc.util.LogUtil;
import oms.mmc.util.AppUtil;

import oms.mmc.shanyan.ShanYanLoginHelper;

import listener.OtherLoginClickListener;

import auth.AuthPageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickLoginFragment extends BaseLoginFragment {
    /**
     * Read by performLogin and assigned in initView, so performLogin must not run before the view
     * is set up.
     */
    public CheckBox agreeCheckBox;

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_login_quick_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        EventTracker.onEvent(getActivity(), "plug_enter_one_login");
    }

    private void initView(View view) {
        mLoginTitleBar.setVisibility(View.GONE);
        ImageView emptyIv = view.findViewById(R.id.talvavan_quick_icon_iv);
        PackageManager packageManager = getActivity().getPackageManager();
        // When no package manager is returned, the icon is hidden and the method returns here, so
        // the texts, the listeners and the automatic login below are never set up.
        if (packageManager == null) {
            emptyIv.setVisibility(View.GONE);
            return;
        } else {
            // A failed icon lookup is only printed, and the image view keeps its layout drawable.
            try {
                Drawable drawable = packageManager.getApplicationIcon(getActivity().getPackageName());
                emptyIv.setImageDrawable(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView titleTv = view.findViewById(R.id.talvavan_quick_title_tv);
        TextView desTv = view.findViewById(R.id.talvavan_quick_des_tv);
        // The remote parameter holds a JSON object such as {"title":"A","des":"B"}. With the empty
        // default, both texts keep their layout values. A key missing from the object sets that
        // text to "", because optString returns an empty string. Malformed JSON is caught before
        // either text is changed.
        String json = OnlineParamManager.getInstance().getKey(getActivity(), "talvavan_login_quick_tip", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                titleTv.setText(jsonObject.optString("title"));
                desTv.setText(jsonObject.optString("des"));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        agreeCheckBox = view.findViewById(R.id.talvavan_quick_checkbox);
        TextView text1 = view.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView text2 = view.findViewById(R.id.talvavan_quick_privacy_text2);

        text1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The two privacy links differ only in the number passed to goToPrivacyActivity: 1
                // here and 2 below.
                MsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 1);
            }
        });

        text2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                MsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 2);
            }
        });

        // Starts the login at once with isAutoLogin true, so the checkbox is not checked on this
        // first attempt.
        login2(true);
        view.findViewById(R.id.talvavan_quick_login_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The manual path is retryLogin, then loginWithAgreement, then login2(false), then
                // performLogin(false), which requires the checkbox.
                retryLogin(QuickLoginFragment.this);
            }
        });

        view.findViewById(R.id.talvavan_quick_other_btn).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                EventTracker.onEvent(getActivity(), "plug_login_btn", "点击其他方式登录");
                MsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                getActivity().finish();
            }
        });

        View closeIv = view.findViewById(R.id.talvavan_quick_close_iv);
        closeIv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getActivity().finish();
                EventTracker.onEvent(getActivity(), "plug_login_btn", "关闭");
            }
        });
    }

    public static void retryLogin(QuickLoginFragment fragment) {
        fragment.loginWithAgreement();
    }

    public final void loginWithAgreement() {
        login2(false);
    }

    public final void login2(boolean isAutoLogin) {
        performLogin(isAutoLogin);
    }

    public final void loginAfterPermission() {
        performLogin(false);
    }

    /**
     * 云闪验登录
     */
    public final void performLogin(boolean isAutoLogin) {
        // A manual attempt with the box unchecked shows a tip and stops. An automatic attempt goes
        // ahead unchecked.
        if (!agreeCheckBox.isChecked()&&!isAutoLogin) {
            Toast.makeText(getActivity(), getString(R.string.dramevex_login_fragment_tip), Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog is cancelable, so back can close it while the helper works; the callbacks
        // below also dismiss it.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setCancelable(true);
        dialog.show();

        // The listener is registered on the helper's singleton before login starts. It opens the
        // older login, then closes the helper's auth page and this activity.
        ShanYanLoginHelper.getInstance().setOtherLoginClickListener(new OtherLoginClickListener() {
            @Override
            public void onClick(Context context, View confirmClicker) {
                EventTracker.onEvent(getActivity(), "plug_login_btn", "闪验里面点击其他方式登录");
                MsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                AuthPageManager.getInstance().finishAuthActivity();
                getActivity().finish();
            }
        });

        ShanYanLoginHelper.getInstance().login(getActivity(), new ShanYanLoginHelper.LoginCallback() {
            @Override
            public void onError(String msg) {
                // When the activity is finishing, this returns without dismissing the dialog,
                // showing a toast or navigating.
                if (AppUtil.isFinishing(getActivity())) {
                    return;
                }
                dialog.dismiss();
                Toast.makeText(getActivity(), msg + "，请用其他方式登录", Toast.LENGTH_LONG).show();
                MsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                getActivity().finish();
            }

            @Override
            public void onSuccess(String name, String result) {
                if (AppUtil.isFinishing(getActivity())) {
                    return;
                }
                dialog.dismiss();
                try {
                    // Example: {"code":0,"data":"x"} passes "x" to LoginHelper, and {"code":1}
                    // falls back to the older login. A result without code, or with code 0 but no
                    // data, throws JSONException and also falls back.
                    JSONObject jsonObject = new JSONObject(result);
                    // Only the result code is logged, the login data may carry credentials
                    LogUtil.e("日志", "登录数据：" + jsonObject.optInt("code"));
                    // Unlike optInt above, which logs 0 for a missing code, getInt throws, so a
                    // code-less result goes to the catch block.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        LoginHelper loginResultHandler = new LoginHelper();
                        loginResultHandler.loginResultHandle(getActivity(), jsonObject.getString("data"));
                    } else {
                        MsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                        getActivity().finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Login is retried as a manual attempt whatever the grant results hold, so the checkbox
        // rule still applies.
        loginAfterPermission();
        EventTracker.onEvent(getActivity(), "plug_login_btn", "一键登录");
    }
}
