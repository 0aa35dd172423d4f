/*
 * Customizes the shared login screen for this app. It rebinds the inherited input fields, password
 * toggle, forgot-password button and third-party login buttons, with the fragment itself as their
 * click listener. It adds a configurable banner that opens an online URL or, with no config, the
 * new-user gift page. It also wires two privacy links and hides the soft keyboard whenever the
 * fragment pauses.
 */
package oms.mmc.fortunetelling.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import media.image.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean;
import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;
import oms.mmc.fortunetelling.corelibrary.R;

import vendor.account.login.core.handler.LingjiUser;

import platform.app.module.base.config.OnlineConfigManager;
import platform.app.stat.MobStatWrapper;
import platform.app.util.SimpleClickListener;

public class LoginFragment extends com.velviria.talvavan.login.fragment.LoginFragment {


    @Override
    public void setupViews(View view) {
        titleText.setText(R.string.talvavan_login_login_text);
        tabLayout = view.findViewById(R.id.talvavan_login_tab);
        tabLayout.setWayChange(this);
        passwordLayout = view.findViewById(R.id.talvavan_login_password_layout);
        passwordEditText = view.findViewById(R.id.talvavan_login_password_et);
        passwordToggleImage = view.findViewById(R.id.talvavan_login_password_iv);
        // Clicks on the password toggle, forgot button and third-party buttons all go to this
        // fragment's inherited onClick, which tells them apart by view.
        passwordToggleImage.setOnClickListener(this);
        forgotButton = view.findViewById(R.id.talvavan_login_forgot_btn);
        forgotButton.setOnClickListener(this);
        otherLineLayout = view.findViewById(R.id.talvavan_login_other_line);
        wxButton = view.findViewById(R.id.talvavan_login_other_wx_btn);
        wxButton.setOnClickListener(this);
        qqButton = view.findViewById(R.id.talvavan_login_other_qq_btn);
        qqButton.setOnClickListener(this);
        weiboButton = view.findViewById(R.id.talvavan_login_other_weibo_btn);
        weiboButton.setOnClickListener(this);
        // The flag is set only after every view above is bound, and before the mode switches that
        // follow.
        initialized = true;
        tabLayout.setDirectLogin(true);
        refreshLoginMode();
        // Fetches the banner entry from online config under this key, with an empty default; a
        // null result means no banner is configured.
        OnlineNormalImageBean banner = OnlineConfigManager.getNormalImgBean("dramevex_login_banner", "");
        ImageView imgBg = (ImageView) view.findViewById(R.id.login_title_logo_bg);
        // Without a configured banner, the default drawable from the layout stays in place.
        if (banner != null) {
            ImageLoader2.getInstance().loadUrlImage(getActivity(), banner.getImg(), imgBg, R.drawable.dramevex_login_banner_bg);
        }
        imgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobStatWrapper.onEvent(getActivity(), "v996_xs_banner_click");
                // The same null check picks the click target. A configured banner opens its
                // content URL through the plugin service; otherwise the local gift activity opens.
                if (banner != null) {
                    BaseLingJiApplication.getApp().getPluginService().openUrl(getContext(), banner.getContent());
                } else {
                    startActivity(new Intent(getActivity(), NewUserGiftActivity.class));
                }
            }
        });
        quickCheckBox = view.findViewById(R.id.talvavan_quick_checkbox);
        final TextView privacy1 = view.findViewById(R.id.talvavan_quick_privacy_text1);
        final TextView privacy2 = view.findViewById(R.id.talvavan_quick_privacy_text2);
        privacy1.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The second argument picks which privacy page to show: 1 for the first text and 2
                // for the second.
                LingjiUser.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 1);
            }
        });
        privacy2.setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                LingjiUser.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 2);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // All three inputs are cleared of the keyboard, since any of them may hold focus depending
        // on the current login mode.
        BasePowerExtKt.hideKeyboardExt(phoneEditText);
        BasePowerExtKt.hideKeyboardExt(passwordEditText);
        BasePowerExtKt.hideKeyboardExt(codeEditText);
    }
}
