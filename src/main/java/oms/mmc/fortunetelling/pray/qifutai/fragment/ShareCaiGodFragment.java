/*
 * Shows the prize passed in the arguments, either a cash amount or a coupon name. It also keeps a
 * per-user daily share count in shared preferences. The share title, content, link and interval
 * start from string resources and can be overridden by the online config. The share button is
 * hidden when no link is configured. The activity ends either when the share callback reports
 * anything other than status 3, or when onResume sees that the configured interval has passed
 * since the last share. resultPending decides whether the activity returns RESULT_OK or shows a
 * success toast.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import sdk.module.login.account.user.LingjiUser;

import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.fortunetelling.pray.qifutai.modul.QftPrizeModel;
import oms.mmc.dramevex.plug.R;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import plug.core.base.common.share.ShareHelper;
import plug.core.base.common.util.SpUtils;
import plug.core.base.common.util.StringUtils;
import plug.core.base.common.util.ThreadUtils;
import svga.NetworkUtils;
import com.velviria.core.share.util.Event;
import plug.core.config.ConfigManager;
import oms.mmc.lib_im.activity.ActivityUtils;

public class ShareCaiGodFragment extends BaseMMCFragment implements View.OnClickListener {
    public static final String ONLINE_SHARE = "newyear_redbag_share";
    public Button shareButton;
    public TextView contentText;
    public TextView smallText;
    public TextView timesText;
    public TextView ruleText; // 活动规则描述
    /**
     * onViewCreated appends the user id to both keys, so each user has their own date and count.
     */
    public String spkey_date = "dramevex_qft_red_date"; // sp中日期的键
    public String spkey_times = "dramevex_qft_red_times"; // sp中分享次数的键
    public TalvavanUserInFo userInfo; // 用户实体信息
    /**
     * Stays true until the daily share count reaches 5; from then on finishShareFlow shows a toast
     * instead of setting RESULT_OK.
     */
    public boolean resultPending = true; // 分享结果状态
    /**
     * Starts at construction time, so the first onResume finishes the flow only if the interval
     * has already passed since the fragment was created.
     */
    public long lastShareTime = System.currentTimeMillis(); //上次分享的时间
    public int shareIntervalSeconds = 3; //配置的间隔时间
    @Nullable
    public String shareTitle;
    @Nullable
    public String shareContent;
    @Nullable
    public String shareUrl;

    public static final String EXTRA_PRIZE = "extraPrize";


    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qifu_fragment_share_caigod, container, false);
        return view;
    }

    @Override
    public void initViews() {
        TextView fengTv = (TextView) findViewById(R.id.qifu_share_title);
        contentText = (TextView) findViewById(R.id.qifu_share_content);
        smallText = (TextView) findViewById(R.id.qifu_share_sm);
        shareButton = (Button) findViewById(R.id.qifu_share_chai_btn);
        timesText = (TextView) findViewById(R.id.qifu_share_chai_tv);
        TextView activeTitle = (TextView) findViewById(R.id.qifu_share_active_title);
        ruleText = (TextView) findViewById(R.id.qifu_share_active_content);
        // 活动信息配置更新
        String text = ConfigManager.getInstance().getKey(getActivity(), "dramevex_qft_prize_rule", "");
        if (!StringUtils.isEmpty(text)) {
            // In the configured rule text, each '#' stands for a line break.
            text = text.replace('#', '\n');
            ruleText.setText(text);
        }

        shareButton.setOnClickListener(this);
    }

    @Override
    public void setupTopBarTitle(TextView textView) {
        super.setupTopBarTitle(textView);
        textView.setText(R.string.qifu_share_home_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 请求广告
        requestAds(false);
        requestAdsSize(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A logged-in user is required here, because the user id is read at once.
        userInfo = LingjiUser.getMsgHandler().getUserInFo();
        spkey_date += userInfo.getUserId();
        spkey_times += userInfo.getUserId();

        // initViews must run before showPrize and loadShareConfig, since both write to the views
        // it finds.
        initViews();
        showPrize();

        loadShareConfig();
    }

    public final void loadShareConfig() {
        shareTitle = getMMCApplication().getString(R.string.qifu_share_out_title);
        shareContent = getMMCApplication().getString(R.string.qifu_share_out_content);
        try {
            // The config value is JSON with the keys shareTime, title, content, imgUrl and url.
            // Missing or empty values keep the defaults set above.
            String json = ConfigManager.getInstance().getKey(getMMCApplication(), ONLINE_SHARE, "");
            if (!TextUtils.isEmpty(json)) {
                JSONObject object = new JSONObject(json);
                int shareTime = object.optInt("shareTime");
                String title = object.optString("title");
                String content = object.optString("content");
                String imgUrl = object.optString("imgUrl");
                String url = object.optString("url");

                // A shareTime of zero or less, which includes a missing key, keeps the current
                // interval.
                if (shareTime > 0) {
                    shareIntervalSeconds = shareTime;
                }

                if (!TextUtils.isEmpty(title)) {
                    shareTitle = title;
                }

                if (!TextUtils.isEmpty(content)) {
                    shareContent = content;
                }

                if (!TextUtils.isEmpty(url)) {
                    shareUrl = url;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // There is no default link, so without a configured url the share button is hidden.
        int visibility = TextUtils.isEmpty(shareUrl) ? View.GONE : View.VISIBLE;
        shareButton.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(shareButton, visibility);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v == shareButton) {
            goShare();
            NetworkUtils.tongji(getMMCApplication(), Event.UM_PIGYEAR_SHARE_CK, "分享按钮点击");
        }
    }

    public final void goShare() {
        // Records the start of the share so onResume can measure how long the user was away.
        lastShareTime = System.currentTimeMillis();

        ShareHelper.ShareListener wrapper = new ShareHelper.ShareListener() {


            @Override
            public void shareFinish(@Nullable String result, final int status, @Nullable String failError) {
                // The share result may arrive off the main thread, so handling is posted to the UI
                // thread.
                ThreadUtils.runOnUiThread(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        // Status 3 is logged as a failed share and leaves the page open; every
                        // other status finishes the flow.
                        if (status == 3) {
                            if (ActivityUtils.isFinishing(getActivity())) { // Activity被销毁
                                return;
                            }
                            NetworkUtils.tongji(getMMCApplication(), Event.UM_PIGYEAR_SHARE_CK, "分享失败");
                        } else {
                            finishShareFlow();

                        }

                    }
                });
            }
        };
        ShareHelper.INSTANCE.showShareUrl(shareTitle, shareContent, shareUrl, null, null, null, wrapper);

    }

    @Override
    public void onResume() {
        super.onResume();
        //分享完跳回来
        if ((System.currentTimeMillis() - lastShareTime) / 1000 >= shareIntervalSeconds) {//有配置的时间间隔之上就算分享成功
            finishShareFlow();
        }

    }

    /**
     * 分享后回调
     */
    public final void finishShareFlow() {

        if (ActivityUtils.isFinishing(getActivity())) { // Activity被销毁
            return;
        }
        if (resultPending) {
            getActivity().setResult(Activity.RESULT_OK);
        } else {
            Toast toast = Toast.makeText(getActivity(), R.string.dramevex_qft_share_success, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);


            NetworkUtils.tongji(getMMCApplication(), Event.UM_PIGYEAR_SHARE_CK, "分享成功");
        }
        // Both branches end the host activity.
        getActivity().finish();
    }

    public final void updateDailyShareCount() {
        // 判断是否过期
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdr.format(new Date()); //当前日期
        // If no date is stored, today's date is the default, so a first visit counts as the same
        // day and the count becomes 0 + 1 = 1.
        String tmpDate = (String) SpUtils.get(getActivity(), spkey_date, currentDate);
        if (currentDate.equals(tmpDate)) { //时间为同一天
            int shareTimes = (Integer) SpUtils.get(getActivity(), spkey_times, 0) + 1; //自增1

            SpUtils.put(getActivity(), spkey_times, shareTimes);
            // For example, a stored count of 4 on the same day becomes 5. That reaches the limit,
            // changes the texts and clears resultPending.
            if (shareTimes >= 5) { // 达到次数限制
                timesText.setText(R.string.dramevex_qft_share_times_over);
                shareButton.setText(R.string.dramevex_qft_share);
                resultPending = false;
            }
        } else { //新的一天
            // On a new day the count restarts at 1 without checking the limit.
            SpUtils.put(getActivity(), spkey_times, 1);
        }
        // Today's date is stored on every call, so the next call compares against it.
        SpUtils.put(getActivity(), spkey_date, currentDate);
    }


    public final void showPrize() {
        // Each time the view is created with arguments, it counts as one visit toward the daily
        // limit before the prize is shown.
        if (getArguments() != null) {
            updateDailyShareCount();
        } else {
            return;
        }
        QftPrizeModel qftPrize = (QftPrizeModel) getArguments().getSerializable(EXTRA_PRIZE);
        // A cash prize shows its amount with the yuan suffix at 34 sp, and a coupon shows its name
        // at 22 sp. Any other award type only shows an error toast.
        if ("cash".equals(qftPrize.getAward_type())) { //现金
            contentText.setText(qftPrize.getAward().getExtendsX().getAmount() + "元");
            contentText.setTextSize(34);
            smallText.setText(R.string.dramevex_qft_prize_carch);
        } else if ("coupon".equals(qftPrize.getAward_type())) { //优惠券
            contentText.setText(qftPrize.getAward().getExtendsX().getName());
            contentText.setTextSize(22);
            smallText.setText(R.string.dramevex_qft_prize_couple);
        } else { //服务器返回数据错误
            Toast toast = Toast.makeText(getActivity(), "系统错误，请稍后重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

    }
}
