/*
 * Shows the daily-reward popup in one of two forms chosen by the login flag given at construction:
 * every text and image comes from either a logged-in or a logged-out resource set. The constructor
 * inflates the layout and fills every view at once, so the dialog is complete before show(). The
 * close button is handled here (analytics, then dismiss). The reward button's action is supplied
 * by the caller through setOnClickListener.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.dramevex.plug.R;

public class DailyRewardDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Fixed at construction; it selects which resource of each string and drawable pair the views
     * receive.
     */
    private boolean login;
    private Button rewardButton;

    public DailyRewardDialog(Context context, boolean login) {
        super(context);
        this.login = login;
        init();
    }

    /**
     * setContentView has to come first: findViewById can only return these views after the layout
     * has been inflated.
     */
    private void init() {
        setContentView(R.layout.qifu_dailyreward_dialog);

        this.findViewById(R.id.qifu_close_reward).setOnClickListener(this);
        rewardButton = findViewById(R.id.qifu_get_rewardbtn);
        // Apart from updateRewardViews, this button text is the only view that depends on the
        // login flag.
        rewardButton.setText(getStringById(login ? R.string.qifu_get_reward_login : R.string.qifu_get_reward_nologin));

        updateRewardViews();
    }

    private void updateRewardViews() {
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

        tip.setText(getStringById(login ? R.string.qifu_text1_reward_login : R.string.qifu_text1_reward_nologin));
        libao.setText(getStringById(login ? R.string.qifu_text2_reward_login : R.string.qifu_text2_reward_nologin));
        loginTip.setText(getStringById(login ? R.string.qifu_text3_reward_login : R.string.qifu_text3_reward_nologin));
        flowername.setText(getStringById(login ? R.string.qifu_jintree_reward_login : R.string.qifu_jintree_reward_nologin));
        xiangname.setText(getStringById(login ? R.string.qifu_xiang_reward_login : R.string.qifu_xiang_reward_nologin));
        fruitname.setText(getStringById(login ? R.string.qifu_jvzi_reward_login : R.string.qifu_jvzi_reward_nologin));

        libaoImg.setImageResource(login ? R.drawable.qifu_caiyun_dailreward : R.drawable.qifu_libao_dailyreward);
        flowerImg.setImageResource(login ? R.drawable.gp_1127_flower_tc : R.drawable.gp_1123_flower_tc);
        xiangImg.setImageResource(login ? R.drawable.gp_1129_xiang_tc : R.drawable.gp_1125_xiang_tc);
        fruitImg.setImageResource(login ? R.drawable.gp_1128_fruit_tc : R.drawable.gp_1124_fruit_tc);
    }

    /**
     * Attaches the caller's action to the reward button only. The close button keeps this dialog
     * as its listener, so closing still dismisses whatever the caller passes.
     */
    public void setOnClickListener(View.OnClickListener clickListener) {
        if (rewardButton != null) {
            rewardButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is routed here, because the reward button's listener is the
        // caller's. The second analytics event is sent only in the logged-in form.
        if (v.getId() == R.id.qifu_close_reward) {
            EventTagUtils.onEvent("祈福台领取贡品弹窗关闭：v1024_qifutai_gongpin_close");
            if(login){
                MobclickAgent.onEvent(getContext(), "V950_qifu_denglulibaotanchuang_click", "关闭");
            }
            dismiss();
        }
    }
}
