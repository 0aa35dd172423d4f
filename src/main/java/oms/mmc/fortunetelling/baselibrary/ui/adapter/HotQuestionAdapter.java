/*
 * Binds each entry to a row showing its name, icon, comment count, asker count and a coupon line
 * shared by all rows. A query button logs an event chosen by the adapter's type and opens a detail
 * page for the entry id. The coupon text is read from an online parameter once in the constructor
 * and again by updateSp. After three seconds, updateSp rebinds every row with the new text.
 */
package oms.mmc.fortunetelling.baselibrary.ui.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.ShangCeBean;

import app.endpoints2.ApiConfig;
import analytics2.OnlineParamManager;
import analytics2.EventTracker;

public class HotQuestionAdapter extends BaseQuickAdapter<ShangCeBean.DataBean, BaseViewHolder> {
    public Activity activity;

    /**
     * Chooses the click event name. The values 0 to 3 each map to one event, and any other value
     * logs nothing but still opens the page.
     */
    public int type;
    public String couponContent;

    public HotQuestionAdapter(Activity activity, int layoutResId, int type) {
        super(layoutResId);
        this.activity = activity;
        this.type = type;
        couponContent = OnlineParamManager.getInstance().getKey(BaseLingJiApplication.getContext(), "dramevex_shance_youhuijuan_content", "");

    }


    @Override
    public void convert(final BaseViewHolder helper, final ShangCeBean.DataBean item) {

        try {
            //优惠券的底部字体是否显示
            if (TextUtils.isEmpty(couponContent)) {
                // INVISIBLE keeps the subtitle's layout space, so rows keep the same height
                // whether or not a coupon text is set.
                helper.getView(R.id.masterSubtitle).setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(helper.getView(R.id.masterSubtitle), View.INVISIBLE);
            } else {
                helper.getView(R.id.masterSubtitle).setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(helper.getView(R.id.masterSubtitle), View.VISIBLE);
            }
            ((TextView) helper.getView(R.id.masterSubtitle)).setText(couponContent);//占卜师副标题
            ((TextView) helper.getView(R.id.masterCommentCount)).setText(item.getComment() + "\u8bc4\u8bba");//占卜师评论次数
            ((TextView) helper.getView(R.id.masterTitle)).setText(item.getName());//占卜师标题
            ((TextView) helper.getView(R.id.masterQuestionNum)).setText(item.getTest_count() + "\u4eba\u95ee");//提问人数
            ImageLoader2.getInstance().loadUrlImage(activity, item.getIcon(), (ImageView) helper.getView(R.id.masterImg), R.drawable.ysf_image_placeholder_fail);//占卜师头像
            helper.getView(R.id.masterQueryNow).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    switch (type) {
                        case 0:
                            // The event value is "shance_wenti" + 1-based adapter position + "-" +
                            // name, so the third row named X sends "shance_wenti3-X". The position
                            // is read at click time, so it matches the row's current place.
                            EventTracker.onEvent(activity, "v10010_shouye_wenti", "shance_wenti" + (helper.getAdapterPosition() + 1) + "-" + item.getName());
                            break;
                        case 1:
                            EventTracker.onEvent(activity, "v10010_shouye_yunshi_riyunshi", "shance_wenti" + (helper.getAdapterPosition() + 1) + "-" + item.getName());
                            break;
                        case 2:
                            EventTracker.onEvent(activity, "v10010_shouye_yunshi_zhouyunshi", "shance_wenti" + (helper.getAdapterPosition() + 1) + "-" + item.getName());
                            break;
                        case 3:
                            EventTracker.onEvent(activity, "v10010_shouye_mingzhuxiangqingye", "shance_wenti" + (helper.getAdapterPosition() + 1) + "-" + item.getName());
                            break;
                    }
                    // For example, id 7 opens BASE_YQW_URL + "/ScDetail?id=7" under the fixed
                    // channel.
                    ApiConfig.openUrlChangeChannel(activity, ApiConfig.BASE_YQW_URL + "/ScDetail?id=" + item.getId(), "dramevex_ljms-az-sy");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            helper.itemView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(helper.itemView, View.GONE);
        }

    }


    public void updateSp() {


        // new Handler() binds to the calling thread's Looper, so updateSp must be called on a
        // thread that has one. The delayed rebind then runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                couponContent = OnlineParamManager.getInstance().getKey(BaseLingJiApplication.getContext(), "dramevex_shance_youhuijuan_content", "");
                // Rebinds all rows so convert applies the new couponContent to each subtitle's
                // visibility and text.
                notifyDataSetChanged();
            }
        }, 3 * 1000);
    }


}
