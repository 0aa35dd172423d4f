/*
 * Binds one of the user's own lamps per row: the wish text, an optional offering-fude count, the
 * lamp name, the god name and a status line giving the days left. Days left are computed from
 * end_time against the current clock. That value picks both the status text and whether the lamp
 * is drawn lit or gray. A lit lamp gets the two shared back-light animations, a heart, a front
 * light and a fresh set of particles. Tapping the row opens the lamp detail. For one app id, and
 * only for a logged-in user, an offering button builds a ConsecrateData from the row and hands it
 * to the configured click handler.
 */
package app.lamp;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.lamp3.DotParticle;
import app.lamp3.Particle;
import app.login.MsgHandler;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ext.ResourceExtKt;
import oms.mmc.liba_md.LampConfig;
import oms.mmc.liba_md.R;
import oms.mmc.liba_md.activity.SuperLampDetailActivity;
import oms.mmc.liba_md.model.ConsecrateData;
import com.talvavan.mingdeng.model.MyLampModel;
import oms.mmc.liba_md.util.EventTracker;
import oms.mmc.liba_md.view.ShapeFlowView;
import oms.mmc.util.DebouncedClickListener;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import app.multitype.BaseViewHolder;

public class MyLampAdapter extends BaseItemAdapter<MyLampModel> {
    /**
     * These two animations are loaded once in the constructor and shared by every row. Each bind
     * starts the same two instances on that row's back-light views.
     */
    public Animation backLightAnimOne;
    public Animation backLightAnimTwo;

    public MyLampAdapter(Activity activity) {
        backLightAnimOne = AnimationUtils.loadAnimation(activity, R.anim.qfmd_zhuguang_back2);
        backLightAnimTwo = AnimationUtils.loadAnimation(activity, R.anim.qfmd_zhuguang_back4);
    }



    /**
     * adapter item view
     *
     * @return 布局id
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.qfmd_my_lamp_item;
    }

    @Override

    public void convertData(BaseViewHolder helper, MyLampModel item, int position) {
        helper.getTextView(R.id.qfmdMyLampItemYuanZhu)
                .setText(ResourceExtKt.getStringForResExt(R.string.md_yuanzhu) + item.getWish_bless());
        // end_time is a numeric string of seconds, scaled here to milliseconds; a null or
        // non-numeric value makes parseLong throw. days counts whole days left, truncated toward
        // zero. For example, 36 hours ahead gives 1, and both 12 hours ahead and 12 hours past
        // give 0. Only an end time more than a full day in the past gives a negative value.
        long beforEndTime = System.currentTimeMillis();
        long endTime = Long.parseLong(item.getEnd_time()) * 1000;
        long gapTime = endTime - beforEndTime;
        long days = gapTime / 1000 / 60 / 60 / 24;
        String lampName = item.getLamp_name();
        String lampImageUrl = item.getImage();
        // The count is hidden first so a recycled row does not keep another lamp's count. It is
        // shown again only for a non-empty value other than "0".
        helper.getView(R.id.vTvLampFuNum).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getOffering_fude()) && !"0".equals(item.getOffering_fude())) {
            helper.getView(R.id.vTvLampFuNum).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.vTvLampFuNum)
                    .setText(getActivity().getString(R.string.lj_md_format_gf_qft_fd, item.getAdvise_offering()
                            , item.getOffering_fude()));
        }
        helper.getTextView(R.id.qfmdMyLampItemLampName).setText(lampName);
        ImageView lampImageView = (ImageView) helper.getView(R.id.qfmdMyLampItemLampView);
        ImageView backLightView1 = (ImageView) helper.getView(R.id.qfmdMyLampBackLight1);
        ImageView backLightView2 = (ImageView) helper.getView(R.id.qfmdMyLampBackLight2);
        ImageView mXinView = (ImageView) helper.getView(R.id.qfmdMyLampXin);
        ImageView mFrontLightView = (ImageView) helper.getView(R.id.qfmdMyLampFrontLight);
        // The status line depends on days left. Above 7 it uses the coloured span below, 1 to 7
        // uses tip3, exactly 0 uses tip5 and a negative value uses tip4. For example, 10 days left
        // takes the span branch and 3 days left takes tip3.
        if (days > 7) {
            String tip = getActivity().getString(R.string.qfmd_my_lamp_item_tip2, days);
            int tipColor = ResourceExtKt.getColorForResExt(R.color.my_lamp_item_status1);
            int textColor = ResourceExtKt.getColorForResExt(R.color.my_lamp_item_text);
            SpannableString span = new SpannableString(tip);
            // The first two characters and the last one use the text color, and everything between
            // them uses the status color. The formatted tip must be at least three characters
            // long, or the span ranges are invalid.
            span.setSpan(new ForegroundColorSpan(textColor), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(tipColor), 2, tip.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(textColor), tip.length() - 1, tip.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.getTextView(R.id.qfmdMyLampItemLampStatus).setText(span);
        } else if (days > 0) {
            helper.getTextView(R.id.qfmdMyLampItemLampStatus).setText(getActivity()
                    .getString(R.string.qfmd_my_lamp_item_tip3, days));
            helper.getTextView(R.id.qfmdMyLampItemLampStatus).setTextColor(ResourceExtKt.getColorForResExt(R.color.my_lamp_item_status1));
        } else if(days == 0){
            helper.getTextView(R.id.qfmdMyLampItemLampStatus).setText(getActivity()
                    .getString(R.string.qfmd_my_lamp_item_tip5));
            helper.getTextView(R.id.qfmdMyLampItemLampStatus).setTextColor(ResourceExtKt.getColorForResExt(R.color.my_lamp_item_status1));

        } else {
            helper.getTextView(R.id.qfmdMyLampItemLampStatus).setText(getActivity()
                    .getString(R.string.qfmd_my_lamp_item_tip4));
            helper.getTextView(R.id.qfmdMyLampItemLampStatus).setTextColor(ResourceExtKt.getColorForResExt(R.color.my_lamp_item_status1));
        }
        ShapeFlowView mShapeFlowView = (ShapeFlowView) helper.getView(R.id.qfmdMyLampLiZi);
        // A lamp with 0 or more days left is drawn lit, with effects started and shown. A lamp
        // past that point gets the gray default drawable with an empty URL, and all its effects
        // are hidden.
        if (days >= 0) {
            ImageLoader2.getInstance().loadUrlImage(getActivity(), lampImageUrl, lampImageView, R.drawable.qifu_lamp_default);
            backLightView1.startAnimation(backLightAnimOne);
            backLightView2.startAnimation(backLightAnimTwo);
            backLightView1.setVisibility(View.VISIBLE);
            backLightView2.setVisibility(View.VISIBLE);
            mXinView.setVisibility(View.VISIBLE);
            mFrontLightView.setVisibility(View.VISIBLE);
            List<Particle> showList = new ArrayList<>();
            // Seven dot particles are rebuilt on every bind. Each gets a random value in [0, 13)
            // and 0.5F, and the list is handed to the flow view before it starts.
            for (int i = 0; i < 7; i++) {
                Particle item1 = new DotParticle(Math.random() * 13.0, 0.5F, mShapeFlowView);
                showList.add(item1);
            }
            mShapeFlowView.setShapeEntity(showList);
            mShapeFlowView.start();
            mShapeFlowView.setVisibility(View.VISIBLE);
        } else {
            ImageLoader2.getInstance().loadUrlImage(getActivity(), "", lampImageView, R.drawable.qifu_lamp_hui_default);
            backLightView1.setVisibility(View.GONE);
            backLightView2.setVisibility(View.GONE);
            mShapeFlowView.setVisibility(View.GONE);
            mXinView.setVisibility(View.GONE);
            mFrontLightView.setVisibility(View.GONE);
        }
        // A tap anywhere on the row opens the detail screen with both the lamp id and the list id.
        helper.getView(R.id.ly_item).setOnClickListener(v -> onLampItemClick(item, v));
        try {
            // The offering button appears only when the app id is "2000" and a user is logged in.
            // Any exception here, such as one from a null app id, is printed. The button is then
            // left in whatever state it already had.
            if (LampConfig.getInstance().getAppid().equals("2000") && MsgHandler.getMsgHandler().isLogin()) {
                helper.getView(R.id.qfmdMyLampItemGongfeng).setVisibility(View.VISIBLE);

                helper.getView(R.id.qfmdMyLampItemGongfeng).setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        EventTracker.onEvent("明灯_灯_点灯_供奉到祈福台：V1014_mingdeng_gongfeng_click");
                        EventTracker.onEvent("我的明灯_前往祈福台：v1052_wodemingdeng_qidutai");

                        // The row's model fields are copied into the ConsecrateData and passed,
                        // together with the adapter's activity, to the configured click handler.
                        // With no handler set, the tap only logs the two events.
                        ConsecrateData data = new ConsecrateData();
                        data.setListId(item.getList_id());
                        data.setEnd_time(item.getEnd_time());
                        data.setLampId(item.getLamp_id());
                        data.setLampName(item.getLamp_name());
                        data.setLampImage(item.getImage());
                        data.set_limit_offering(item.getIs_limit_offering());
                        data.setFudeNum(item.getOffering_fude());
                        data.setLimit_offering_data(item.getLimit_offering_data());
                        if (LampConfig.getInstance().getMdClickHandler() != null) {
                            LampConfig.getInstance().getMdClickHandler().clickNewGongFeng(getActivityOf(MyLampAdapter.this), data);
                        }

                    }
                });
            } else {
                helper.getView(R.id.qfmdMyLampItemGongfeng).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty god name clears the label, so a recycled row does not show the previous lamp's
        // god.
        if (TextUtils.isEmpty(item.getGod_name())) {
            helper.getTextView(R.id.qfmdMyLampItemdaxian).setText("");
        } else {
            helper.getTextView(R.id.qfmdMyLampItemdaxian).setText("供奉神像：" + item.getGod_name());
        }

    }

    /**
     * 我的明灯点击监听
     *
     * @param model
     * @param view
     */
    public final void onLampItemClick(MyLampModel model, View view) {

        // The event is logged even when the model is null; only the detail launch is skipped.
        EventTracker.onEvent(getActivity(), "明灯_灯_点灯_添加灯油：v1024_mingdeng_tianjiadengyou");
        if (model != null) {
            SuperLampDetailActivity.Companion.startActivity(getActivity(), model.getLamp_id(), model.getList_id());
        }
    }

    /**
     * A static accessor that lets the anonymous listener in convertData reach the outer adapter's
     * getActivity.
     */
    public static Activity getActivityOf(MyLampAdapter adapter) {
        return adapter.getActivity();
    }


}
