/*
 * Binds one row per GroupLampList, showing its two group lamps side by side, each with a name and
 * a thumbnail. The button and the image of each half open GroupLampDetailActivity for that half's
 * lamp and then log a click event with the lamp's name. All of the binding runs inside one try
 * block.
 */
package com.talvavan.mingdeng.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvavan.mingdeng.R;
import com.talvavan.mingdeng.activity.GroupLampDetailActivity;
import com.talvavan.mingdeng.model.GroupLampList;
import com.talvavan.mingdeng.model.GroupLampModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import common.lib.stat.EventUtil;

import image.loader.ImageLoader;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<GroupLampList,BaseViewHolder> {

    /**
     * Used to load thumbnails and to start the detail screen.
     */
    public Activity activity;
    public GroupAdapter(Activity activity, @Nullable List<GroupLampList> data) {
        super(R.layout.qfmd_buy_lamp_item_group2, data);
        this.activity=activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final GroupLampList data) {
        // Any exception during binding, such as a null getGroupLamp1 or getGroupLamp2, is caught
        // and dropped. The row then keeps whatever was bound before the failure, and the listeners
        // after that point are not set.
        try {
            helper.setText(R.id.qfmdBuyLampName1, data.getGroupLamp1().getName());
            helper.setText(R.id.qfmdBuyLampName2, data.getGroupLamp2().getName());
            // The placeholder argument here is 0, where the three-lamp grid passes its default
            // lamp drawable.
            ImageLoader.getInstance().loadUrlImage(activity, data.getGroupLamp1().getLampThumbUrl(), helper.<ImageView>getView(R.id.qfmdBuyLampImage1), 0);
            ImageLoader.getInstance().loadUrlImage(activity, data.getGroupLamp2().getLampThumbUrl(), helper.<ImageView>getView(R.id.qfmdBuyLampImage2), 0);
            // Each listener captures this bind's data item, and every bind sets fresh listeners,
            // so a recycled view never opens the lamp of its previous row.
            helper.getView(R.id.qfmdBuyLampCommit1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The detail screen is started before the event is logged, and both calls use
                    // the same half of the group.
                    openDetail(data.getGroupLamp1());
                    EventUtil.onEvent(activity, "qfmd_qingdengge_diandeng_click", data.getGroupLamp1().getName());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            helper.getView(R.id.qfmdBuyLampImage1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    openDetail(data.getGroupLamp1());
                    EventUtil.onEvent(activity, "qfmd_qingdengge_diandeng_click", data.getGroupLamp1().getName());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            helper.getView(R.id.qfmdBuyLampCommit2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    openDetail(data.getGroupLamp2());
                    EventUtil.onEvent(activity, "qfmd_qingdengge_diandeng_click", data.getGroupLamp2().getName());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            helper.getView(R.id.qfmdBuyLampImage2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    openDetail(data.getGroupLamp2());
                    EventUtil.onEvent(activity, "qfmd_qingdengge_diandeng_click", data.getGroupLamp2().getName());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }catch (Exception e){}
    }

    public final void openDetail(GroupLampModel data) {
        // The lamp is passed under the "lamp" extra, the same key the three-lamp grid uses for
        // LampDetailActivity.
        Intent intent = new Intent(activity, GroupLampDetailActivity.class);
        intent.putExtra("lamp", data);
        activity.startActivity(intent);
    }
}
