/*
 * Shows a reward dialog to a user who is not logged in and offers a login button. The constructor
 * fills the layout's texts and images and gets the UserService, a UserinfoChaneBroadcast receiver
 * and the AppInfo holder instance. Pressing the login button starts login, sets loginPending,
 * records analytics events, notifies the optional LoginListener and closes the dialog. The caller
 * must call registerUserListener for the receiver to hear user changes. While loginPending is set
 * and a local user exists, each change triggers a user data request. unregisterUserListener
 * detaches the receiver and clears the flag.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constants.EventIds;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.helper.AppInfo;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.data.QifuDatabase;
import oms.mmc.dramevex.plug.R;

public final class NoLoginDialog extends BaseDialog implements View.OnClickListener {
    private Button rewardButton;
    /**
     * Package-private so the static helpers can reset it. Only a login click sets it;
     * unregisterUserListener and clearLoginPending clear it.
     */
    boolean loginPending;
    /**
     * Optional; a null listener is skipped on click.
     */
    public LoginListener loginListener;
    private UserService userService;
    private AppInfo sharedHelper;
    private UserinfoChaneBroadcast userinfoReceiver;

    /**
     * Inner, not static, because onReceive reads the enclosing dialog's loginPending and
     * userService.
     */
    public class UserinfoChaneBroadcast extends BroadcastReceiver {
        public UserinfoChaneBroadcast() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // 点击登录后用户信息变化时才发起请求
            if (loginPending && userService != null && userService.getLocalUserInfo() != null) {
                // Here this is the receiver, not the dialog, so the callback gets the broadcast
                // object.
                AppInfo.requestUserData(userService.getLocalUserInfo().getId(), "1", new UserinfoRequestCallback(this));
            }
        }
    }

    /**
     * Fields are filled at the end of the constructor. userService can still be null if the
     * application returns none, which is why register and unregister check it.
     */
    public NoLoginDialog(Context context) {
        super(context);
        setContentView(R.layout.qifu_dailyreward_dialog);
        findViewById(R.id.qifu_close_reward).setOnClickListener(this);
        this.rewardButton = (Button) findViewById(R.id.qifu_get_rewardbtn);
        this.rewardButton.setText(getString(R.string.qifu_get_reward_nologin));
        this.rewardButton.setOnClickListener(this);

        TextView tip_dailyreward = (TextView) findViewById(R.id.qifu_tip_reward);
        TextView libaotitle_dailyreward = (TextView) findViewById(R.id.qifu_libaotitle_reward);
        TextView flowername_dailyreward = (TextView) findViewById(R.id.qifu_flowername_reward);
        TextView xiangname_dailyreward = (TextView) findViewById(R.id.qifu_xiangname_reward);
        TextView fruitname_dailyreward = (TextView) findViewById(R.id.qifu_fruitname_reward);
        TextView logintip_dailyreward = (TextView) findViewById(R.id.qifu_logintip_reward);

        ImageView libaoimage_dailyreward = (ImageView) findViewById(R.id.qifu_libao_reward);
        ImageView flowerBitmap_dailyreward = (ImageView) findViewById(R.id.qifu_flower_reward);
        ImageView xiangBitmap_dailyreward = (ImageView) findViewById(R.id.qifu_xiang_reward);
        ImageView jvziBitmap_dailyreward = (ImageView) findViewById(R.id.qifu_fruit_reward);

        // 设置文字
        tip_dailyreward.setText(getString(R.string.qifu_text1_reward_nologin));
        libaotitle_dailyreward.setText(getString(R.string.qifu_text2_reward_nologin));
        logintip_dailyreward.setText(getString(R.string.qifu_text3_reward_nologin));
        flowername_dailyreward.setText(getString(R.string.qifu_jintree_reward_nologin));
        xiangname_dailyreward.setText(getString(R.string.qifu_xiang_reward_nologin));
        fruitname_dailyreward.setText(getString(R.string.qifu_jvzi_reward_nologin));

        // 设置图片
        libaoimage_dailyreward.setImageResource(R.drawable.qifu_libao_dailyreward);
        flowerBitmap_dailyreward.setImageResource(R.drawable.gp_1123_flower_tc);
        xiangBitmap_dailyreward.setImageResource(R.drawable.gp_1125_xiang_tc);
        jvziBitmap_dailyreward.setImageResource(R.drawable.gp_1124_fruit_tc);
        if (userService == null) userService = BaseLingJiApplication.getInstance().getUserService();
        if (userinfoReceiver == null) userinfoReceiver = new UserinfoChaneBroadcast();
        if (sharedHelper == null) sharedHelper = AppInfo.Holder.getInstance();
    }

    /**
     * Always returns false, so a caller can reset the flag and yield false in one expression.
     */
    static boolean clearLoginPending(NoLoginDialog dialog) {
        dialog.loginPending = false;
        return false;
    }

    // 供品157的数量加一并保存
    static void addLoginRewardOffering() {
        // A null result means no row exists yet for offering 157, so the count starts at 0.
        // Example: a stored 2 is saved as 3; a missing row is saved as 1.
        UserGongPing ping = QifuDatabase.getGongPing(157);
        int nums = 0;
        if (ping != null) {
            nums = ping.getNums();
        }
        // Only offerid and nums are set on the saved object; it does not copy any other field from
        // the loaded row.
        UserGongPing newPing = new UserGongPing();
        newPing.setOfferid(157);
        nums++;
        newPing.setNums(nums);
        QifuDatabase.saveGongPing(newPing);
    }

    /**
     * The flag is cleared only when both objects exist, so with a null userService a pending login
     * survives.
     */
    public final void unregisterUserListener() {
        if (this.userService != null && this.userinfoReceiver != null) {
            this.userService.unregisterUserChanger(this.userinfoReceiver);
            this.loginPending = false;
        }
    }

    public final void registerUserListener() {
        if (this.userService != null && this.userinfoReceiver != null) this.userService
                .registerUserChanger(this.userinfoReceiver);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onClick(View v) {
        // Only the close view and the reward button get this listener, so the else branch handles
        // the reward button.
        if (v.getId() == R.id.qifu_close_reward) {
            this.dismiss();
            MobclickAgent.onEvent(getContext(), "V950_qifutab_qifutai_denglutanchuang_guanbi_click");
        } else {
            // loginPending is set right after login starts so that a later user-change broadcast
            // leads to a data request.
            BaseLingJiApplication.getInstance().startLogin();
            this.loginPending = true;
            MobclickAgent.onEvent(getContext(), EventIds.LOGIN_EVENT, EventIds.LOGIN_FROM_QIFUTAI);
            MobclickAgent.onEvent(getContext(), "UFE_login_1", "祈福台引导进入登录模块");
            if (this.loginListener != null) loginListener.onLogin();
            this.dismiss();
            MobclickAgent.onEvent(getContext(), "V950_qifutab_qifutai_denglutanchuang_denglu_click");
        }
    }

    public static interface LoginListener {
        void onLogin();
    }
}
