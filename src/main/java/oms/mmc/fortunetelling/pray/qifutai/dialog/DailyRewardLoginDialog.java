/*
 * Shows the logged-out daily-reward popup and claims the reward once a login started from it
 * finishes. Tapping the confirm button starts the login flow, sets waitingLogin and dismisses the
 * dialog. The login result arrives later through a broadcast receiver that the caller registers
 * with registerUserChanger and removes with unregisterUserChanger, so the receiver outlives the
 * dialog. On a matching broadcast the receiver notifies the success listener and, while waiting,
 * requests the reward; if the claim succeeds, a local offering count goes up by one.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import app.endpoints2.UmengEventIds;
import app.login.MsgHandler;
import net.sydalor.ApiResult;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.LogUtil;

public class DailyRewardLoginDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set in initRewardViews during construction, so it is non-null before any broadcast can reach
     * the receiver.
     */
    private DrameVexApi rewardHttp;

    /**
     * True from the confirm tap until the server grants the reward, the server answers 20008, or
     * the receiver is unregistered. While true, a matching login broadcast with user info present
     * triggers a reward request.
     */
    private boolean waitingLogin;

    private OnLoginListener loginListener;

    private OnLoginSuccessListener loginSuccessListener;

    private Button confirmButton;

    public DailyRewardLoginDialog(Context context) {
        super(context);

        initViews();
    }

    private void initRewardViews() {
        TextView tip = findViewById(R.id.qifu_tip_reward);
        TextView libao = findViewById(R.id.qifu_libaotitle_reward);
        TextView flowername = findViewById(R.id.qifu_flowername_reward);
        TextView xiangname = findViewById(R.id.qifu_xiangname_reward);
        TextView fruitname = findViewById(R.id.qifu_fruitname_reward);
        TextView loginTip = findViewById(R.id.qifu_logintip_reward);

        ImageView libaoImg = findViewById(R.id.qifu_libao_reward);
        ImageView flowerImg = findViewById(R.id.qifu_flower_reward);
        ImageView xiangImg = findViewById(R.id.qifu_xiang_reward);
        ImageView fruitImg = findViewById(R.id.qifu_fruit_reward);

        tip.setText(getStringById(R.string.qifu_text1_reward_nologin));
        libao.setText(getStringById(R.string.qifu_text2_reward_nologin));
        loginTip.setText(getStringById(R.string.qifu_text3_reward_nologin));
        flowername.setText(getStringById(R.string.qifu_jintree_reward_nologin));
        xiangname.setText(getStringById(R.string.qifu_xiang_reward_nologin));
        fruitname.setText(getStringById(R.string.qifu_jvzi_reward_nologin));

        libaoImg.setImageResource(R.drawable.qifu_libao_dailyreward);
        flowerImg.setImageResource(R.drawable.gp_1123_flower_tc);
        xiangImg.setImageResource(R.drawable.gp_1125_xiang_tc);
        fruitImg.setImageResource(R.drawable.gp_1124_fruit_tc);

        if (rewardHttp == null) {
            rewardHttp = DrameVexApi.getInstance();
        }
    }

    private void initViews() {
        setContentView(R.layout.qifu_dailyreward_dialog);

        this.findViewById(R.id.qifu_close_reward).setOnClickListener(this);
        confirmButton = findViewById(R.id.qifu_get_rewardbtn);
        // This dialog listens on its own confirm button, so its onClick also receives taps that
        // are not the close button.
        confirmButton.setText(getStringById(R.string.qifu_get_reward_nologin));
        confirmButton.setOnClickListener(this);

        initRewardViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the close and confirm views get this listener, so every other click is the confirm
        // button.
        if (v.getId() == R.id.qifu_close_reward) {
            if (loginListener != null) {
                loginListener.onClose();
            }

            dismiss();
            EventTagUtils.onEvent("V950_qifutab_qifutai_denglutanchuang_guanbi_click");
        } else {
            MsgHandler.getMsgHandler().getMsgClick().goLogin(getContext());
            // Set after login is started so that the receiver, which stays registered after
            // dismiss, can tell this login came from the reward prompt.
            waitingLogin = true;
            MobclickAgent.onEvent(getContext(), UmengEventIds.GROUP_QIFUTAI_LOGIN, UmengEventIds.GROUP_QIFUTAI_LOGIN_CONFIRM);
            MobclickAgent.onEvent(getContext(), "UFE_login_1", "祈福台引导进入登录模块");

            if (loginListener != null) {
                loginListener.onClick();
            }

            dismiss();
            EventTagUtils.onEvent("V950_qifutab_qifutai_denglutanchuang_denglu_click");
        }
    }

    public void setOnLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public void setOnLoginSuccessListener(OnLoginSuccessListener successListener) {
        loginSuccessListener = successListener;
    }

    /**
     * Registers on the dialog's context, so broadcasts still arrive after the dialog is dismissed.
     * It has to be called before the user logs in for the reward to be claimed.
     */
    public void registerUserChanger() {
        IntentFilter loginfilter = new IntentFilter();
        loginfilter.addAction("mmc.talvavan.login.action");
        getContext().registerReceiver(loginReceiver, loginfilter);
    }

    /**
     * Clears waitingLogin even if unregistering fails. Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered; here that exception is
     * logged and ignored.
     */
    public void unregisterUserChanger() {
        waitingLogin = false;

        try {
            getContext().unregisterReceiver(loginReceiver);
        } catch (Exception e) {
            if (e.getLocalizedMessage() != null) {
                LogUtil.e("日志", e.getLocalizedMessage());
            }
        }
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String pkg = intent.getStringExtra("talvavan_login_pkg");

            // Only broadcasts whose package extra equals this app's package are handled. A missing
            // or empty extra is ignored.
            if (!TextUtils.isEmpty(pkg) && pkg.equals(context.getPackageName())) {
                // Fires on every matching broadcast, whether or not the login was started from
                // this dialog.
                if (loginSuccessListener != null) {
                    loginSuccessListener.onLogin();
                }

                if (waitingLogin) {
                    // Without user info the request is skipped and waitingLogin stays true, so a
                    // later broadcast can still claim the reward.
                    if (MsgHandler.getMsgHandler().getUserInFo() == null) {
                        return;
                    }

                    final String userId = MsgHandler.getMsgHandler().getUserId();

                    rewardHttp.RequestEverReward(userId, "1", new StringHttpCallback() {

                        @Override
                        public void onSuccess(String result) {
                            // A response that parses as not successful does nothing, so
                            // waitingLogin stays true.
                            if (HttpResponseParser.convertCodeData(result).isSuccess()) {
                                showToast(R.string.qifu_get_reward_success);
                                // Adds one unit of offering 157 to the local store after the
                                // server accepts the claim.
                                saveGongPing(157);

                                waitingLogin = false;
                            }
                        }

                        @Override
                        public void onError(ApiResult apiResult) {
                            if (isShowing()) {
                                dismiss();
                            }

                            // Only this server code ends the waiting state. Any other error keeps
                            // waitingLogin true, so the next matching login broadcast requests
                            // again.
                            if (apiResult.code == 20008) {
                                waitingLogin = false;

                                showToast(R.string.qifu_get_reward_one);
                            } else {
                                showToast(R.string.qifu_gethongyun_fail);
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Reads the stored count for offerID and saves a newly built record holding only the offer id
     * and the count plus one. For example, a stored 2 becomes 3, and no stored record becomes 1.
     */
    private void saveGongPing(int offerID) {
        UserGongPing gongping = QifutaiDbUtil.queryUserGongPingById(offerID);
        int nums = 0;

        if (gongping != null) {
            nums = gongping.getNums();
        }

        gongping = new UserGongPing();
        gongping.setOfferid(offerID);
        nums = nums + 1;
        gongping.setNums(nums);

        QifutaiDbUtil.saveUserGongPing(gongping);
    }

    /**
     * onClose fires before the close button dismisses the dialog. onClick fires after the confirm
     * button has started login.
     */
    public static interface OnLoginListener {
        public void onClose();

        public void onClick();
    }

    public static interface OnLoginSuccessListener {
        public void onLogin();
    }
}
