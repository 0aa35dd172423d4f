/*
 * Builds the login screen on top of LoginCommonFragment's shared phone, verification and confirm
 * widgets, and switches it between quick (phone plus code) and account (name plus password) modes.
 * onViewCreated reads the online flag that hides registration, sets up the title bar, and then
 * runs initViews, which decides which third-party buttons show and starts in quick mode. Form
 * submissions go through loginManager.loginHandle. Third-party buttons hand the flow to
 * thirdLoginHelper, which reports back through loginComplete. Every login path first requires the
 * privacy checkbox to be ticked.
 */
package com.velviria.talvavan.login.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.http.ThirdUserInFo;
import com.velviria.talvavan.login.view.LogintabLayout;

import app.login.MsgHandler;

import app.login2.FacebookLogin;
import app.login2.GoogleLogin;
import app.login2.LoginCallback;
import app.login2.LoginPrefs;
import app.login2.LoginUtils;
import app.login2.ThirdLoginHandler;

import analytics2.EventTracker;
import analytics2.OnlineParamManager;

import oms.mmc.util.DebouncedClickListener;

/**
 * 登录页
 *
 */
public class LoginFragment extends LoginCommonFragment  implements LoginCallback, LogintabLayout.LoginWayListener {
    public LogintabLayout loginTabLayout;
    public EditText passwordEt;
    public ImageView passwordIv;
    public Button forgotBtn;
    public View passwordLayout;
    public FrameLayout otherLoginLine;
    public LinearLayout wxLoginBtn ; // 微信
    public LinearLayout qqLoginBtn ;  // qq
    public LinearLayout weiboLoginBtn ;  // 微博
    public LinearLayout facebookLoginBtn ;  // facebook
    public LinearLayout googleLoginBtn ;  // google
    public ImageView appIconIv;

    /**
     * Taken from the global MsgHandler in onViewCreated before initViews, so it is set before any
     * third-party button can be clicked.
     */
    public ThirdLoginHandler thirdLoginHelper;
    /**
     * Starts false, but initViews always sets it to true, so the screen first appears in quick
     * mode. After that only loginDirect changes it.
     */
    public boolean isQuickLogin = false;   // 默认普通登录
    /**
     * Set by each third-party login method just before the helper is called, and read in
     * loginComplete as the analytics label for that login.
     */
    public String loginWay="";  // 记录目前的登录方式

    /**
     * Read by initTitleBar and initViews, so it must be set in onViewCreated before either of them
     * runs.
     */
    public boolean isHideButton = false;  // 是否隐藏注册等按钮
    public CheckBox quickCheckBox;


    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_login_frag, container, false);
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取在线参数，判断是否要隐藏注册等按钮
        String key = OnlineParamManager.getInstance().getKey(getActivity(), "login_hide_button", "false");
        if ("true".equals(key)) {
            isHideButton = true;
        }

        initTitleBar();
        thirdLoginHelper = MsgHandler.getMsgHandler().getMsgClick().getThirdLoginHelper();
        initViews(view);
        EventTracker.onEvent(getActivity(), "plug_enter_login");
    }

    public void initViews(View rootView) {
        confirmButton.setText(R.string.talvavan_login_login_text);

        appIconIv = rootView.findViewById(R.id.talvavan_login_app_icon_iv);
        loginTabLayout = rootView.findViewById(R.id.talvavan_login_tab);
        loginTabLayout.setWayChange(this);
        passwordLayout = rootView.findViewById(R.id.talvavan_login_password_layout);
        passwordEt = rootView.findViewById(R.id.talvavan_login_password_et);
        passwordIv = rootView.findViewById(R.id.talvavan_login_password_iv);
        passwordIv.setOnClickListener(this);
        forgotBtn = rootView.findViewById(R.id.talvavan_login_forgot_btn);
        forgotBtn.setOnClickListener(this);
        otherLoginLine = rootView.findViewById(R.id.talvavan_login_other_line);
        wxLoginBtn = rootView.findViewById(R.id.talvavan_login_other_wx_btn);
        wxLoginBtn.setOnClickListener(this);
        qqLoginBtn = rootView.findViewById(R.id.talvavan_login_other_qq_btn);
        qqLoginBtn.setOnClickListener(this);
        weiboLoginBtn = rootView.findViewById(R.id.talvavan_login_other_weibo_btn);
        weiboLoginBtn.setOnClickListener(this);
        facebookLoginBtn = rootView.findViewById(R.id.talvavan_login_other_facebook_btn);
        facebookLoginBtn.setOnClickListener(this);
        googleLoginBtn = rootView.findViewById(R.id.talvavan_login_other_google_btn);
        googleLoginBtn.setOnClickListener(this);

        // First pass chooses a button family by the isGm flag: when it is set, WeChat, QQ and
        // Weibo are hidden, and otherwise Facebook and Google are hidden. The listener checks
        // below can only hide more buttons, never show one again.
        if (MsgHandler.getMsgHandler().getMsgClick().isGm()) {
            wxLoginBtn.setVisibility(View.GONE);
            qqLoginBtn.setVisibility(View.GONE);
            weiboLoginBtn.setVisibility(View.GONE);
        } else {
            facebookLoginBtn.setVisibility(View.GONE);
            googleLoginBtn.setVisibility(View.GONE);
        }

        // With no listener, the family chosen above stays visible as it is.
        if (msgClickListener != null) {
            boolean isWX = msgClickListener.enableWXLogin(getActivity());
            boolean isQQ = msgClickListener.enableQQLogin(getActivity());
            boolean isWeibo = msgClickListener.enableWeiboLogin(getActivity());
            boolean isFacebook = msgClickListener.enableFacebookLogin(getActivity());
            boolean isGoogle = msgClickListener.enableGoogleLogin(getActivity());
            // When all five providers are disabled, the divider line is hidden as well as the
            // buttons. The per-provider checks that follow cover the case where only some are
            // disabled.
            if (!isWX && !isQQ && !isWeibo && !isFacebook && !isGoogle) {
                otherLoginLine.setVisibility(View.GONE);
                wxLoginBtn.setVisibility(View.GONE);
                qqLoginBtn.setVisibility(View.GONE);
                weiboLoginBtn.setVisibility(View.GONE);
                facebookLoginBtn.setVisibility(View.GONE);
                googleLoginBtn.setVisibility(View.GONE);
            }

            if (!isWX) {
                wxLoginBtn.setVisibility(View.GONE);
            }
            if (!isQQ) {
                qqLoginBtn.setVisibility(View.GONE);
            }
            if (!isWeibo) {
                weiboLoginBtn.setVisibility(View.GONE);
            }
            if(!isFacebook){
                facebookLoginBtn.setVisibility(View.GONE);
            }
            if(!isGoogle){
                googleLoginBtn.setVisibility(View.GONE);
            }
        }

        // Forces quick mode on the tab and on the form fields before the rest of the setup runs.
        isQuickLogin = true;
        loginTabLayout.setDirectLogin(isQuickLogin);
        updateLoginMode();

        // 获取应用程序icon
        PackageManager pm = getActivity().getPackageManager();
        if (pm == null) {
            appIconIv.setVisibility(View.GONE);
            return;
        } else {
            try {
                Drawable icon = pm.getApplicationIcon(getActivity().getPackageName());
                appIconIv.setImageDrawable(icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Hides the forgot-password button and the account tab. Because this runs after the icon
        // step, it is skipped whenever that step returns early.
        if (isHideButton) {
            forgotBtn.setVisibility(View.GONE);
            loginTabLayout.setHideAccoutLogin();
        }
        // When the listener reports isGm, the location "ES" is used. It is not "CN", so
        // hideAccountLoginIfNotChina switches to account mode and hides the account tab. The value
        // is also saved to LoginPrefs together with the current time.
        if(msgClickListener != null  && msgClickListener.isGm()){
            String gmLocation = "ES";
            hideAccountLoginIfNotChina(gmLocation);
            areaButton.setVisibility(View.GONE);
            LoginPrefs.saveLocation(getActivity(), gmLocation, System.currentTimeMillis());
        }

        // The checkbox is looked up only here, near the end of setup, yet onClick and
        // confirmBtnClick read it on every login attempt.
        quickCheckBox = rootView.findViewById(R.id.talvavan_quick_checkbox);
        TextView textView1 = rootView.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView textView2 = rootView.findViewById(R.id.talvavan_quick_privacy_text2);

        // 隐私协议链接打开
        textView1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                MsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(),1);
            }
        });
        textView2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                MsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(),2);
            }
        });
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        inputMethodManager.hideSoftInputFromWindow(passwordEt.getWindowToken(), 0);
    }

    public void initTitleBar() {
        getLoginTitleBar().setLeftRight(
                isHideButton ? "" : getString(R.string.talvavan_login_login_regist_text), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.onEvent(getActivity(), "plug_login_btn","点击注册");
                        if (!isHideButton &&  msgClickListener != null) {
                            msgClickListener.goRegist(getActivity());
                        }
                    }
                }, getString(R.string.talvavan_login_login_skip_text2), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EventTracker.onEvent(getActivity(), "plug_login_btn","点击关闭");
                        if (msgClickListener != null) {
                            msgClickListener.goAppMain(getActivity());
                            msgClickListener.clickSkip(getActivity());
                        }
                        // The activity finishes on skip whether or not a listener exists.
                        getActivity().finish();
                    }

                });
    }

    // 修改登录界面
    public void updateLoginMode()
    {
        // Account mode: the name field accepts free text and the password field is cleared. The
        // password layout is shown and both the picture and code rows are hidden.
        if (!isQuickLogin) {
            phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            phoneEdit.setHint(R.string.talvavan_login_hint_phone2);

            picLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
            verifyLayout.setVisibility(View.GONE);
            passwordEt.setHint(R.string.talvavan_login_hint_password_1);
            passwordEt.setText("");
            setPasswordVisiblity();
        } else {
            // Quick mode: the field gets a phone keypad and the code field is cleared. The
            // picture-verification row shows again only if picVerifyShown is still set.
            phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            phoneEdit.setHint(R.string.talvavan_login_hint_phone);
            if(picVerifyShown) {
                picLayout.setVisibility(View.VISIBLE);
            } else {
                picLayout.setVisibility(View.GONE);
            }
            passwordLayout.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.VISIBLE);
            verifyEdit.setHint(R.string.talvavan_login_hint_quick_number);
            verifyEdit.setText("");
            setPasswordVisiblity();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each tap flips pendingFlag and reapplies it, so an even number of taps leaves the
        // password masked state as it started.
        if (v == passwordIv) {
            pendingFlag = !pendingFlag;
            setPasswordVisiblity();
        } else if (v.getId() == R.id.talvavan_login_forgot_btn) {
            EventTracker.onEvent(getActivity(), "plug_login_btn","忘记密码");
            hideKeyboard(); // 点击忘记密码时 首先去除系统键盘
            // Item 0 of the forgot-password array opens the phone reset; any other item opens the
            // email reset.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.talvavan_login_login_tip_title);
            builder.setItems(getResources().getStringArray(R.array.talvavan_forgot_pass_array), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        if (msgClickListener != null) {
                            msgClickListener.goForgot(getActivity());
                        }
                    } else {
                        if (msgClickListener != null) {
                            msgClickListener.goEmailForgot(getActivity());
                        }
                    }
                }
            });
            builder.show();
        }  else if (v == wxLoginBtn) {
            // Each provider button needs the privacy checkbox ticked. Otherwise it only shows a
            // toast and does not start any login.
            if (!quickCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.dramevex_login_fragment_tip), Toast.LENGTH_LONG).show();
            } else {
                wxLogin();
            }
        } else if (v == qqLoginBtn) {
            if (!quickCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.dramevex_login_fragment_tip), Toast.LENGTH_LONG).show();
            } else {
                qqLogin();
            }
        } else if (v == weiboLoginBtn) {
            if (!quickCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.dramevex_login_fragment_tip), Toast.LENGTH_LONG).show();
            } else {
                weiboLogin();
            }
        } else if (v == facebookLoginBtn) {
            if (!quickCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.dramevex_login_fragment_tip), Toast.LENGTH_LONG).show();
            } else {
                facebookLogin();
            }
        }else if (v == googleLoginBtn) {
            if (!quickCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.dramevex_login_fragment_tip), Toast.LENGTH_LONG).show();
            } else {
                googleLogin();
            }
        }
    }

    @Override
    public void setPasswordVisiblity() {
        LoginUtils.setPasswordVisible(passwordEt, passwordIv, pendingFlag);
    }

    @Override
    public void confirmBtnClick()
    {
        // Blocks form login until the privacy checkbox is ticked, and submitLogin is not called at
        // all in that case.
        if (!quickCheckBox.isChecked()) {
            Toast.makeText(getActivity(), getString(R.string.dramevex_login_fragment_tip), Toast.LENGTH_LONG).show();
            return;
        }

        submitLogin();
    }

    /** Fills the account form with the name and password a registration returned; with submit set, logs in with them. */
    public void fillLoginInfo(String userName, String password, boolean submit) {
        // Returns quietly if the views are not inflated yet.
        if (phoneEdit == null || passwordEt == null) {
            return;
        }
        // The credentials are for account login, so quick mode is switched off first. loginDirect
        // also clears the password field, which is why the text is set afterwards.
        if (isQuickLogin) {
            loginDirect(false);
        }
        phoneEdit.setText(userName);
        passwordEt.setText(password);
        if (submit) {
            confirmBtnClick();
        }
    }

    public void submitLogin() {
        String password, phone;
        // In quick mode the code from verifyEdit is sent in place of a password.
        if (isQuickLogin) {
            password = verifyEdit.getText().toString().trim();
            phone = getFinalPhone();   // 获取最终完全标准格式的手机号
        } else {
            password = passwordEt.getText().toString().trim();
            phone = getFinalPhone();
            if (phone.contains("@") && phone.contains(".")) {
                phone = getPhone();
            }
        }
        loginManager.loginHandle(getActivity(), phone, password, isChina(), isQuickLogin);
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void loginDirect(boolean isQuick) {
        // Called by the tab layout and by fillLoginInfo. It re-renders the form through
        // updateLoginMode and then logs which tab was chosen.
        isQuickLogin = isQuick;
        updateLoginMode();

        if(isQuickLogin) {
            EventTracker.onEvent(getActivity(), "plug_login_btn","点击快捷登录");
        } else {
            EventTracker.onEvent(getActivity(), "plug_login_btn","点击账号登录");
        }
        
    }

    //  第3方登录处理相关代码
    public final void hideAccountLoginIfNotChina(String location) {
        // The comparison ignores case, so "cn" also keeps account login. Any other value,
        // including null, hides the account tab.
        if (!"CN".equalsIgnoreCase(location)) {// 不是中国，就隐藏掉账户登录
            loginDirect(false);
            loginTabLayout.setHideAccoutLogin();
        }
    }

    // 微信登录
    public void wxLogin() {
        loginWay = "微信";
        // The WeChat, QQ and Weibo paths open the loading dialog before handing off. loginComplete
        // closes it when no user info comes back.
        loginManager.showDialog(getActivity());
        thirdLoginHelper.wxLoginHandle(getActivity(), this);
    }

    // qq登录
    public void qqLogin() {
        loginWay = "QQ";
        loginManager.showDialog(getActivity());
        thirdLoginHelper.qqLoginHandle(getActivity(), this);
    }

    // 微博登录
    public void weiboLogin() {
        loginWay = "微博";
        loginManager.showDialog(getActivity());
        thirdLoginHelper.weiboLoginHandle(getActivity(), this);
    }

    // facebook登录
    public void facebookLogin() {
        // Unlike the three methods above, the Facebook and Google paths do not open the loading
        // dialog.
        loginWay = "fackBook";
        thirdLoginHelper.fackBookHandle(getActivity(), this);
    }

    // google登录
    public void googleLogin() {
        loginWay = "google";
        thirdLoginHelper.googleHandle(getActivity(), this);
    }

    @Override
    public void loginComplete(ThirdUserInFo thirdUserInFo) {  // 第3方登录完成回调
        // A null result means the third-party login did not produce a user, so only the dialog is
        // closed and no event is logged.
        if (thirdUserInFo == null) {
            loginManager.dismissDialog();
            return;
        }

        EventTracker.onEvent(getActivity(), "plug_login_way", loginWay);
        EventTracker.onEvent(getActivity(), "plug_login_success");
        // The way and success events are logged before thirdLoginHandle is called, so they are
        // recorded whatever that call then does.
        loginManager.thirdLoginHandle(getActivity(), thirdUserInFo);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to both the Facebook and Google helpers on every call, and each
        // helper receives the request code to check.
        FacebookLogin.getInstance().onActivityResult(requestCode, resultCode, data);
        GoogleLogin.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static boolean isButtonHidden(LoginFragment loginFragment) {
        return loginFragment.isHideButton;
    }
}
