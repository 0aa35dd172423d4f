/*
 * Personal-info header of the user center. Based on MsgHandler's login state, it shows either the
 * logged-in user's avatar and nickname or two sign-in tips. refreshUserInfo runs after the views
 * are bound in onViewCreated and again in onRestart, and stores that state in isLoggedIn. onClick
 * uses it to send a tap on the login row to the profile or to login. The order row always opens
 * the user's orders through the LoginHost fetched in onViewCreated.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.mob.tools.gui.AsyncImageView;

import app.login.LoginHost;
import app.login.MsgHandler;

import app.login2.LoginHelper;

import oms.mmc.util.AppUtil;

/**
 * 用户中心个人信息
 */
public class UserCenterFragment extends BaseLoginFragment implements View.OnClickListener {
    public RelativeLayout loginLayout;
    public AsyncImageView avatarImage;
    public TextView nameText;
    public TextView tipText;
    public FrameLayout orderLayout;
    public TextView tipText2;
    /**
     * Starts true, but refreshUserInfo overwrites it in onViewCreated before any click can be
     * handled.
     */
    public boolean isLoggedIn = true; // 是否已经登录
    public LoginHost msgClick;

    public LoginHelper loginResultHandler;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.talvavan_personal_frag, container, false);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginResultHandler = new LoginHelper();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched before initView and refreshUserInfo so onClick sees the current host. A null
        // host makes login-row taps do nothing.
        msgClick = MsgHandler.getMsgHandler().getMsgClick();

        initTitleBar();
        initView(view);
        refreshUserInfo();
    }

    public void initView(View view) {
        loginLayout = view.findViewById(R.id.talvavan_user_center_login_layout);
        loginLayout.setOnClickListener(this);
        avatarImage = view.findViewById(R.id.talvavan_user_center_img);
        // Corner radius of 20dp, converted to pixels for the current screen density.
        avatarImage.setRound(AppUtil.dipTopx(getActivity(), 20.0F));
        nameText = view.findViewById(R.id.talvavan_user_center_name);
        tipText = view.findViewById(R.id.talvavan_user_center_tip);
        tipText2 = view.findViewById(R.id.talvavan_user_center_tip2);
        orderLayout = view.findViewById(R.id.talvavan_user_center_order_layout);
        orderLayout.setOnClickListener(this);
    }

    public void initTitleBar() {
        getLoginTitleBar().setTitle(R.string.talvavan_login_login_user_center);
    }

    @Override
    public void onRestart() {
        refreshUserInfo();
    }

    public void refreshUserInfo() {
        isLoggedIn = MsgHandler.getMsgHandler().isLogin();

        if (isLoggedIn) {
            nameText.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
            tipText2.setVisibility(View.GONE);
            // The placeholder is set first, so a user with no avatar URL or no user info does not
            // keep a previous image.
            avatarImage.execute(null, R.drawable.talvavan_login_user_img, R.drawable.talvavan_login_user_img);

            TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
            // With null user info, the name view is shown but keeps whatever text it already had.
            if (userInFo != null) {
                String avatarUrl = userInFo.getAvatar();
                if (!TextUtils.isEmpty(avatarUrl)) {
                    avatarImage.execute(avatarUrl, R.drawable.talvavan_login_user_img, R.drawable.talvavan_login_user_img);
                }

                String name = userInFo.getNickName();
                if (!TextUtils.isEmpty(name)) {
                    nameText.setText(name);
                } else {
                    nameText.setText("暂未设置昵称");
                }
            }
        } else {
            // The logged-out branch leaves the avatar unchanged.
            nameText.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
            tipText2.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields bound in initView.
        if (v == loginLayout) {
            if (msgClick != null) {
                if (isLoggedIn) {
                    msgClick.goProfile(getActivity(), false);
                } else {
                    msgClick.goLogin(getActivity());
                }
            }
        } else if (v == orderLayout) {
            msgClick.goUserOrder(getActivity());
        }
    }
}
