/*
 * Binds the user's own lamps, one MyLampModel per row. Each row shows the blessing text, lamp name
 * and image, an offering count line, and a status line computed from the days left until the
 * lamp's end time. It also shows a glow built from two shared back-light animations and a particle
 * view. Rows whose end time passed at least a full day ago get a grey placeholder and no light
 * effects. Tapping the row logs an event and opens SuperLampDetailActivity with the lamp id and
 * list id. A second button, shown only after a config and login check, packs the lamp into
 * ConsecrateData for the LampConfig click handler.
 */
package oms.mmc.liba_md.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.login.MsgHandler;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.liba_md.R;
import oms.mmc.liba_md.activity.SuperLampDetailActivity;
import oms.mmc.liba_md.model.ConsecrateData;
import com.talvavan.mingdeng.model.MyLampModel;
import oms.mmc.liba_md.view.ShapeFlowView;

import oms.mmc.fortunetelling.independent.elrevan.ViewClickListener;
import oms.mmc.liba_md.LampConfig;
import oms.mmc.liba_md.util.EventTracker;
import app.lamp3.DotParticle;
import app.lamp3.Particle;

public class MyLampAdapter extends BaseQuickAdapter<MyLampModel, BaseViewHolder> {

    public Activity activity;
    public List<MyLampModel> models;

    /**
     * Both animations are loaded once in initAnimations and reused: every row with a lit lamp
     * starts these same two Animation instances on its back-light views.
     */
    public Animation backLightAnim1;
    public Animation backLightAnim2;

    public MyLampAdapter(Activity activity, List<MyLampModel> data) {
        super(R.layout.qfmd_my_lamp_item, data);
        this.activity = activity;
        this.models = data;
        // Must come after activity is assigned, because loadAnimation uses it as the context.
        initAnimations();
    }

    public static Activity activityOf(MyLampAdapter adapter) {
        return adapter.activity;
    }

    public final void initAnimations() {
        backLightAnim1 = AnimationUtils.loadAnimation(activity, R.anim.qfmd_zhuguang_back2);
        backLightAnim2 = AnimationUtils.loadAnimation(activity, R.anim.qfmd_zhuguang_back4);
    }

    @Override
    public void convert(BaseViewHolder helper, MyLampModel items) {
        final MyLampModel model = items;

        helper.setText(R.id.qfmdMyLampItemYuanZhu, activity.getString(R.string.md_yuanzhu) + model.getWish_bless());

        // end_time is parsed as whole seconds and scaled to milliseconds, and the difference is
        // truncated toward zero into days. For example, 10 days and 5 hours ahead gives 10, while
        // 5 hours ahead and 5 hours past both give 0. So day becomes negative only once a full day
        // has passed. A null or non-numeric end_time throws NumberFormatException, which nothing
        // here catches.
        long day = (1000 * Long.parseLong(model.getEnd_time()) - System.currentTimeMillis()) / 1000 / 60 / 60 / 24;

        //明灯相关
        String name = model.getLamp_name();
        String url = model.getImage();

        //默认隐藏功德金
        View fuNumView = helper.getView(R.id.vTvLampFuNum);
        // The count line is hidden first so a recycled row never shows a previous lamp's count. It
        // is shown again only when offering_fude is non-empty and not "0".
        fuNumView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(fuNumView, View.GONE);

        if (!TextUtils.isEmpty(model.getOffering_fude()) && !"0".equals(model.getOffering_fude())) {
            View fuNumShown = helper.getView(R.id.vTvLampFuNum);
            fuNumShown.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fuNumShown, View.VISIBLE);
            helper.setText(R.id.vTvLampFuNum, mContext.getString(
                    R.string.lj_md_format_gf_qft_fd, model.getAdvise_offering(), model.getOffering_fude()));
        }

        helper.setText(R.id.qfmdMyLampItemLampName, name);
        ImageView lampView = helper.getView(R.id.qfmdMyLampItemLampView);
        ImageView backLight1 = helper.getView(R.id.qfmdMyLampBackLight1);
        ImageView backLight2 = helper.getView(R.id.qfmdMyLampBackLight2);
        ImageView xin = helper.getView(R.id.qfmdMyLampXin);
        ImageView frontLight = helper.getView(R.id.qfmdMyLampFrontLight);

        // With more than 7 days left, the formatted text gets three color spans: the first two
        // characters and the last one in the plain text color, and everything between in the
        // status color. The text must be at least three characters long for these ranges to be
        // valid.
        if (day > 7) {
            String text = activity.getString(R.string.qfmd_my_lamp_item_tip2, day);
            int mTextColorResId1 = activity.getResources().getColor(R.color.my_lamp_item_status1);
            int mTextColorResId2 = mContext.getResources().getColor(R.color.my_lamp_item_text);
            SpannableString sp = new SpannableString(text);
            sp.setSpan(new ForegroundColorSpan(mTextColorResId2), 0, 2, Spannable
                    .SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(mTextColorResId1), 2, text.length() - 1, Spannable
                    .SPAN_INCLUSIVE_INCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(mTextColorResId2), text.length() - 1, text.length(), Spannable
                    .SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.qfmdMyLampItemLampStatus, sp);
        } else if (day > 0) {
            // The 1 to 7 day case, the day-zero case and the expired case each use a
            // single-colored string.
            helper.setText(R.id.qfmdMyLampItemLampStatus, activity.getString(R.string.qfmd_my_lamp_item_tip3, day));
            helper.setTextColor(R.id.qfmdMyLampItemLampStatus, activity.getResources().getColor(R.color
                    .my_lamp_item_status1));
        } else if (day == 0) {
            helper.setText(R.id.qfmdMyLampItemLampStatus, activity.getString(R.string.qfmd_my_lamp_item_tip5));
            helper.setTextColor(R.id.qfmdMyLampItemLampStatus, activity.getResources().getColor(R.color
                    .my_lamp_item_status1));
        } else {
            helper.setText(R.id.qfmdMyLampItemLampStatus, activity.getString(R.string.qfmd_my_lamp_item_tip4));
            helper.setTextColor(R.id.qfmdMyLampItemLampStatus, activity.getResources().getColor(R.color
                    .my_lamp_item_status1));
        }

        ShapeFlowView shapeFlowView = helper.getView(R.id.qfmdMyLampLiZi);
        //光影
        if (day >= 0) {
            // The lit state applies for day >= 0. The lamp image loads from its URL, both back
            // lights run the shared animations, and a fresh list of seven DotParticle objects is
            // handed to the ShapeFlowView and started on every bind.
            ImageLoader2.getInstance().loadUrlImage(activity, url, lampView, R.drawable.qifu_lamp_default);
            backLight1.startAnimation(backLightAnim1);
            backLight2.startAnimation(backLightAnim2);
            backLight1.setVisibility(View.VISIBLE);
            backLight2.setVisibility(View.VISIBLE);
            xin.setVisibility(View.VISIBLE);
            frontLight.setVisibility(View.VISIBLE);
            //光粒子
            List<Particle> shapeEntities = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                DotParticle entity = new DotParticle(Math.random() * 13, 0.5f, shapeFlowView);
                shapeEntities.add(entity);
            }
            shapeFlowView.setShapeEntity(shapeEntities);
            shapeFlowView.start();
            shapeFlowView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shapeFlowView, View.VISIBLE);
        } else {
            // The expired state loads an empty URL with the grey default drawable and sets every
            // light and particle view to GONE.
            ImageLoader2.getInstance().loadUrlImage(activity, "", lampView, R.drawable.qifu_lamp_hui_default);
            backLight1.setVisibility(View.GONE);
            backLight2.setVisibility(View.GONE);
            shapeFlowView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shapeFlowView, View.GONE);
            xin.setVisibility(View.GONE);
            frontLight.setVisibility(View.GONE);
        }

        helper.getView(R.id.ly_item).setOnClickListener(view -> onLampClick(model, view));
        // The offering button is shown only when LampConfig's app id equals "2000" and MsgHandler
        // reports a login; setGone(id, true) makes it visible and false removes it. Any exception
        // in this block is printed, and the rest of the row is still bound.
        try {
            if (LampConfig.getInstance().getAppid().equals("2000") &&
                    MsgHandler.getMsgHandler().isLogin()) {
                helper.setGone(R.id.qfmdMyLampItemGongfeng, true);
                helper.getView(R.id.qfmdMyLampItemGongfeng).setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        EventTracker.onEvent("明灯_灯_点灯_供奉到祈福台：V1014_mingdeng_gongfeng_click");
                        EventTracker.onEvent("我的明灯_前往祈福台：v1052_wodemingdeng_qidutai");
                        // The tap copies the lamp's list id, end time, lamp id, name, image, limit
                        // flag, offering count and limit data into a new ConsecrateData. It passes
                        // this, with the adapter's activity, to the configured click handler only
                        // if one is set.
                        ConsecrateData cData=new ConsecrateData();
                        cData.setListId(model.getList_id());
                        cData.setEnd_time(model.getEnd_time());
                        cData.setLampId(model.getLamp_id());
                        cData.setLampName(model.getLamp_name());
                        cData.setLampImage(model.getImage());
                        cData.set_limit_offering(model.getIs_limit_offering());
                        cData.setFudeNum(model.getOffering_fude());
                        cData.setLimit_offering_data(model.getLimit_offering_data());
                        if (LampConfig.getInstance().getMdClickHandler() != null) {
                            LampConfig.getInstance().getMdClickHandler().
                                    clickNewGongFeng(MyLampAdapter.activityOf(MyLampAdapter.this),cData);
                        }
                    }
                });
            }else{
                helper.setGone(R.id.qfmdMyLampItemGongfeng, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty or null god name clears the line so a recycled row drops an earlier value.
        if (TextUtils.isEmpty(model.getGod_name())) {
            helper.setText(R.id.qfmdMyLampItemdaxian, "");
        } else {
            helper.setText(R.id.qfmdMyLampItemdaxian, "供奉神像："+model.getGod_name());
        }
    }

    /**
     * Reports the click to VdsAgent and logs the event before the null check, so a null model is
     * still counted but opens nothing.
     */
    private void onLampClick(MyLampModel model, View view) {
        VdsAgent.lambdaOnClick(view);
        EventTracker.onEvent(mContext,"明灯_灯_点灯_添加灯油：v1024_mingdeng_tianjiadengyou");
        if (model != null) {
            SuperLampDetailActivity.Companion.startActivity(activity, model.getLamp_id(), model.getList_id());
        }
    }

}
