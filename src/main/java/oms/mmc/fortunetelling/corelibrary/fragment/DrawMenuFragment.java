/*
 * Side drawer menu with a header for the current user (avatar, name, score) and entries for
 * orders, prizes, score activities, score intro and settings. initView finds the views, sets click
 * handlers and registers a BroadUserInfo receiver, so a user-info broadcast leads to
 * refreshUserInfo; loadData runs the first refresh; and q() unregisters the receiver. The userInfo
 * field, written by refreshUserInfo and by the receiver, decides both how the header looks and
 * what a click does. When it is null, the prize and score entries open a login dialog instead of
 * their screen, and the header opens login instead of the profile.
 */
package oms.mmc.fortunetelling.corelibrary.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoadHelper;
import oms.mmc.fortunetelling.baselibrary.util.StringUtil;
import oms.mmc.fortunetelling.baselibrary.widget.RoundImageView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.LoginActivity;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.fortunetelling.corelibrary.activity.ScoreEventActivity;
import oms.mmc.fortunetelling.corelibrary.activity.SettingActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserInfoActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserOrderAcitvity;
import oms.mmc.fortunetelling.corelibrary.activity.UserScoreActivity;
import oms.mmc.fortunetelling.corelibrary.core.UserInfoCenter;
import oms.mmc.widget.CommonDialog;

/**
 * 侧拉菜单
 */
public final class DrawMenuFragment extends BaseFragment implements View.OnClickListener {
    /**
     * onClick tells these entries apart by object identity, so each field must hold the exact view
     * that received the click listener.
     */
    private View myOrderView;
    private View prizeView;
    private View jifenActivityView;
    private View jifenIntroView;
    private View settingView;
    /**
     * refreshUserInfo sets this badge INVISIBLE on every call.
     */
    private RoundTextView orderCountView;

    private RoundImageView headPortrait;
    private LinearLayout headTextLayout;
    private TextView userNameView;
    private TextView userScoreView;
    private FrameLayout userLayout;

    private DrawMenuFragment$BroadUserInfo broadUserInfo;
    /**
     * Package-private so BroadUserInfo can write it; null is treated as logged out.
     */
    UserInfo userInfo;
    ImageView headPortraitBg;

    /**
     * Created on the first showLoginTip call and reused after that.
     */
    CommonDialog loginDialog;

    @Override
    public final void o() {
        super.o();
        // The listener is built with this fragment and attached to headPortraitBg, which initView
        // must already have found.
        headPortraitBg.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passing false makes inflate return the menu layout's own root rather than attaching it
        // to viewGroup.
        return inflater.inflate(R.layout.dramevex_fragment_drawer_menu_layout, viewGroup, false);
    }

    @Override
    protected final void loadData() {
        refreshUserInfo();
    }

    @Override
    protected final void initView(View rootView) {
        broadUserInfo = new DrawMenuFragment$BroadUserInfo(this);
        // Paired with the unregister in q(); the receiver calls refreshUserInfo, which uses the
        // views found below.
        UserInfoCenter.registerUserInfoReceiver(context, broadUserInfo);

        myOrderView = rootView.findViewById(R.id.my_order_dramevex_drawer);
        myOrderView.setOnClickListener(this);
        orderCountView = (RoundTextView) rootView.findViewById(R.id.dramevex_order_count_tv);

        prizeView = rootView.findViewById(R.id.jiang_ping_dramevex_drawer);
        prizeView.setOnClickListener(this);

        jifenActivityView = rootView.findViewById(R.id.jifen_activity_dramevex_drawer);
        jifenActivityView.setOnClickListener(this);

        jifenIntroView = rootView.findViewById(R.id.jifen_intro_dramevex_drawer);
        jifenIntroView.setOnClickListener(this);

        settingView = rootView.findViewById(R.id.setting_dramevex_drawer);
        settingView.setOnClickListener(this);

        headPortrait = (RoundImageView) rootView.findViewById(R.id.dramevex_head_portrait);
        headPortraitBg = (ImageView) rootView.findViewById(R.id.dramevex_head_portrait_bg);
        headTextLayout = (LinearLayout) rootView.findViewById(R.id.dramevex_head_text_info);
        userNameView = (TextView) rootView.findViewById(R.id.dramevex_user_name);
        userScoreView = (TextView) rootView.findViewById(R.id.dramevex_user_score_tv);
        userLayout = (FrameLayout) rootView.findViewById(R.id.dramevex_menu_user_layout);

        // The header is the only entry onClick matches by id rather than by reference.
        userLayout.setOnClickListener(this);
    }

    @Override
    public final void q() {
        super.q();
        // The guard skips unregistering when initView never created the receiver or when no
        // context is available.
        if (broadUserInfo != null && context != null) {
            UserInfoCenter.unregisterUserInfoReceiver(context, broadUserInfo);
        }
    }

    @Override
    public final void onClick(View view) {
        // Orders and settings open with no login check; for the others, userInfo decides. Any
        // exception thrown by a(intent) is caught, and only its stack trace is printed.
        if (view == myOrderView) {
            MobclickAgent.onEvent(activity, "me_order_orderclick");
            Intent intent = new Intent(activity, UserOrderAcitvity.class);
            try {
                a(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == prizeView) {
            if (userInfo != null) {
                Intent intent = new Intent(activity, PrizeActivity.class);
                MobclickAgent.onEvent(activity, "me_coupon");
                try {
                    a(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Tip type codes: 0 for the score activity, 1 for the score intro, 2 for prizes;
                // showLoginTip maps each one to its own string.
                showLoginTip(2);
            }
        } else if (view == jifenActivityView) {
            if (userInfo != null) {
                Intent intent = new Intent(activity, ScoreEventActivity.class);
                MobclickAgent.onEvent(activity, "me_activity");
                try {
                    a(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showLoginTip(0);
            }
        } else if (view == jifenIntroView) {
            if (userInfo != null) {
                Intent intent = new Intent(activity, UserScoreActivity.class);
                MobclickAgent.onEvent(activity, "积分说明点击次数");
                try {
                    a(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showLoginTip(1);
            }
        } else if (view == settingView) {
            Intent intent = new Intent(activity, SettingActivity.class);
            MobclickAgent.onEvent(activity, "me_settings");
            try {
                a(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.dramevex_menu_user_layout) {
            //判断是否登录
            Intent intent;
            // The header opens UserInfoActivity for a known user and LoginActivity otherwise.
            if (userInfo != null) {
                intent = new Intent(activity, UserInfoActivity.class);
            } else {
                intent = new Intent(activity, LoginActivity.class);
            }
            try {
                a(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void refreshUserInfo() {
        // Re-reads the user from UserInfoCenter on every call, so the field and the header always
        // match the center.
        userInfo = UserInfoCenter.getInstance().getUserInfo();
        orderCountView.setVisibility(View.INVISIBLE);
        if (userInfo != null) {

            // With an empty image URL the avatar is left as it was, and the logged-in branch never
            // resets headPortraitBg.
            if (!StringUtil.isEmpty((CharSequence) userInfo.getImagUrl())) {
                ImageLoadHelper.getInstance().loadImage(userInfo.getImagUrl(), headPortrait, R.drawable.dramevex_default_user_img_big);
            }

            headTextLayout.setBackgroundResource(R.drawable.dramevex_yinying_top_bottom);
            userNameView.setTextColor(g().getColor(R.color.oms_mmc_white));
            // A shadow of radius 3, offset 2 px right and down, in black at alpha 0x7F (about half
            // opacity), keeps white text readable on the avatar background.
            userNameView.setShadowLayer(3f, 2f, 2f, Color.parseColor("#7F000000"));

            userScoreView.setTextColor(g().getColor(R.color.oms_mmc_white));
            userScoreView.setShadowLayer(3f, 2f, 2f, Color.parseColor("#7F000000"));

            userNameView.setText(userInfo.getName());
            // Shows the score string resource followed directly by the score number, e.g. resource
            // text plus 250 gives that text ending in 250.
            userScoreView.setText(a(R.string.dramevex_user_score) + userInfo.getSocre());
            userScoreView.setVisibility(View.VISIBLE);

        } else {

            headPortrait.setImageResource(R.drawable.dramevex_default_user_img_big);
            headPortraitBg.setImageResource(R.drawable.dramevex_main_menu);

            headTextLayout.setBackgroundResource(R.drawable.oms_mmc_transparent);
            userNameView.setTextColor(g().getColor(R.color.dramevex_login_button2));
            // A radius of 0 makes Paint remove the shadow layer, so the logged-out text has no
            // shadow.
            userNameView.setShadowLayer(0f, 2f, 2f, Color.parseColor("#7F000000"));

            userScoreView.setTextColor(g().getColor(R.color.dramevex_topview_button_text_color));
            userScoreView.setShadowLayer(0f, 2f, 2f, Color.parseColor("#7F000000"));

            userNameView.setText(R.string.dramevex_login_tip_login);
            userScoreView.setText(a(R.string.dramevex_user_score)+"100");
            // The placeholder score text is set but INVISIBLE, so it keeps its layout space
            // without being shown.
            userScoreView.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * 显示登录提示对话框
     */
    private void showLoginTip(int type) {
        if (loginDialog == null) {
            loginDialog = new CommonDialog(activity);
        }

        // The content view is set again on every call, so the buttons and text below are looked up
        // and rebound each time the dialog opens.
        loginDialog.setContentView(R.layout.dramevex_score_login_dialog);
        Button loginButton = (Button) loginDialog.findViewById(R.id.dramevex_dialog_login);
        Button cancelButton = (Button) loginDialog.findViewById(R.id.dramevex_dialog_cancel);
        TextView tipText = (TextView) loginDialog.findViewById(R.id.dramevex_score_login_text);

        // A type other than 0, 1 or 2 leaves the tip text as the layout defines it.
        if (type == 0) {
            tipText.setText(a(R.string.dramevex_login_tip_text6));

        } else if (type == 1) {
            tipText.setText(a(R.string.dramevex_login_tip_text4));

        } else if (type == 2) {
            tipText.setText(a(R.string.dramevex_login_tip_text7));
        }

        // Each call attaches new listener objects, each given this fragment.
        loginButton.setOnClickListener(new LoginClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));

        loginDialog.show();
    }
}
