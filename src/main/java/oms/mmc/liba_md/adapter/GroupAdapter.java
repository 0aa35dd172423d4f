/*
 * Binds rows that each show up to two lamp packs from a GroupLampList: the first slot is always
 * filled, and the second only when its pack id is non-empty. A tap on a slot's commit button or
 * image goes through handleGroupClick to startGroupDetail, which opens
 * SuperGroupLampDetailActivity for that pack id. The tap then logs a click event with the pack's
 * name.
 */
package oms.mmc.liba_md.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.liba_md.R;
import oms.mmc.liba_md.activity.SuperGroupLampDetailActivity;
import com.talvavan.mingdeng.model.GroupLampList;
import com.talvavan.mingdeng.model.GroupLampModel;

import oms.mmc.liba_md.util.EventTracker;

public class GroupAdapter extends BaseQuickAdapter<GroupLampList, BaseViewHolder> {

    public Activity activity;

    public GroupAdapter(Activity activity, List<GroupLampList> data) {
        super(R.layout.qfmd_buy_lamp_item_group2, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final GroupLampList item) {
        // Any exception while binding, such as one from a null pack model, is caught and
        // discarded, so the row keeps whatever was bound before the throw.
        try {
            // An empty or null pack id hides the second slot with setVisible(false), which leaves
            // its space in place. Its listeners are set only when the slot is shown.
            if (TextUtils.isEmpty(item.getGroupLamp2().getPack_id())) {
                helper.setVisible(R.id.vRlLamp2, false);
            } else {
                helper.setVisible(R.id.vRlLamp2, true);
                helper.setText(R.id.qfmdBuyLampName2, item.getGroupLamp2().getName());
                ImageLoader2.getInstance().loadUrlImage(activity, item.getGroupLamp2().getLampThumbUrl(),
                        helper.getView(R.id.qfmdBuyLampImage2), 0);
                helper.getView(R.id.qfmdBuyLampCommit2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        GroupAdapter.handleGroupClick(GroupAdapter.this, item.getGroupLamp2());
                        EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", item.getGroupLamp2().getName());
                    }
                });

                helper.getView(R.id.qfmdBuyLampImage2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        GroupAdapter.handleGroupClick(GroupAdapter.this, item.getGroupLamp2());
                        EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", item.getGroupLamp2().getName());
                    }
                });

            }

            // The first slot has no pack id check here; startGroupDetail still ignores the click
            // when the pack id is empty.
            helper.setText(R.id.qfmdBuyLampName1, item.getGroupLamp1().getName());
            ImageLoader2.getInstance().loadUrlImage(activity, item.getGroupLamp1().getLampThumbUrl(),
                    helper.getView(R.id.qfmdBuyLampImage1), 0);

            helper.getView(R.id.qfmdBuyLampCommit1).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    GroupAdapter.handleGroupClick(GroupAdapter.this, item.getGroupLamp1());
                    EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", item.getGroupLamp1().getName());
                }
            });

            helper.getView(R.id.qfmdBuyLampImage1).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    GroupAdapter.handleGroupClick(GroupAdapter.this, item.getGroupLamp1());
                    EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", item.getGroupLamp1().getName());
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Static bridge that the anonymous listeners use to call startGroupDetail on the enclosing
     * adapter.
     */
    public static void handleGroupClick(GroupAdapter adapter, GroupLampModel model) {
        adapter.startGroupDetail(model);
    }

    /**
     * 跳转至群灯详情
     */
    public final void startGroupDetail(GroupLampModel model) {
        // An empty or null pack id opens nothing, but the calling listeners still log their event
        // afterwards.
        if (!TextUtils.isEmpty(model.getPack_id())) {
            SuperGroupLampDetailActivity.Companion.startActivity(activity, model.getPack_id());
        }
    }

}
