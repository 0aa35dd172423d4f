/*
 * Binds a grid of lamps, three per row: each data item is a list whose first three LampModel
 * entries fill the name, image, tag icon and commit slots of one row layout. convert fills text
 * and images through ImageLoader2 and attaches the same click handling to each slot's commit
 * button and image through bindLampClick. It then shows or hides each slot's views depending on
 * whether that lamp has a lamp id. Tapping a slot whose lamp has an id logs an event and opens
 * SuperLampDetailActivity for that id, using the activity held by the adapter.
 */
package oms.mmc.liba_md.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.liba_md.R;
import oms.mmc.liba_md.activity.SuperLampDetailActivity;
import com.talvavan.mingdeng.model.LampModel;

import oms.mmc.liba_md.util.EventTracker;

public class BuyLampAdapter extends BaseQuickAdapter<List<LampModel>, BaseViewHolder> {

    /**
     * Serves as the context for image loading and as the launch source for detail screens; it is
     * set once in the constructor.
     */
    public Activity activity;

    public BuyLampAdapter(Activity activity, List<List<LampModel>> data) {
        super(R.layout.qfmd_buy_lamp_item_new, data);
        this.activity = activity;
    }

    /**
     * Static accessor that the anonymous click listener uses to reach the enclosing adapter's
     * activity.
     */
    public static Activity activityOf(BuyLampAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Reads the row from getData() by layout position instead of using the passed items; for an
     * unchanged list both refer to the same element. Every row must hold at least three lamps,
     * because get(0), get(1) and get(2) throw IndexOutOfBoundsException otherwise.
     */
    @Override
    public void convert(BaseViewHolder helper, List<LampModel> items) {
        // Guards the getData().get call below against an empty list.
        if (getData().size() == 0) {
            return;
        }
        List<LampModel> model = getData().get(helper.getLayoutPosition());

        // A null row returns early, so the recycled views keep whatever they were last bound to.
        if (model == null) {
            return;
        }
        //明灯集合
        LampModel lamp1 = model.get(0);
        LampModel lamp2 = model.get(1);
        LampModel lamp3 = model.get(2);

        helper.setText(R.id.qfmdBuyLampName1, lamp1.getName());
        helper.setText(R.id.qfmdBuyLampName2, lamp2.getName());
        helper.setText(R.id.qfmdBuyLampName3, lamp3.getName());

        // Lamp images fall back to the default drawable, while the flag icons below pass 0, so
        // they get no placeholder.
        int defaultRes = R.drawable.qifu_lamp_default;
        ImageLoader2.getInstance().loadUrlImage(activity, lamp1.getImage(), helper.getView(R.id.qfmdBuyLampImage1), defaultRes);
        ImageLoader2.getInstance().loadUrlImage(activity, lamp2.getImage(), helper.getView(R.id.qfmdBuyLampImage2),
                defaultRes);
        ImageLoader2.getInstance().loadUrlImage(activity, lamp3.getImage(), helper.getView(R.id.qfmdBuyLampImage3),
                defaultRes);

        ImageLoader2.getInstance().loadUrlImage(activity, lamp1.getFlag_icon(), helper.getView(R.id.vIvLampTag1), 0);
        ImageLoader2.getInstance().loadUrlImage(activity, lamp2.getFlag_icon(), helper.getView(R.id.vIvLampTag2), 0);
        ImageLoader2.getInstance().loadUrlImage(activity, lamp3.getFlag_icon(), helper.getView(R.id.vIvLampTag3), 0);

        // Listeners go on every slot, including empty ones; the lamp id check inside onClick makes
        // an empty slot do nothing when tapped.
        bindLampClick(helper.getView(R.id.qfmdBuyLampCommit1), lamp1);
        bindLampClick(helper.getView(R.id.qfmdBuyLampCommit2), lamp2);
        bindLampClick(helper.getView(R.id.qfmdBuyLampCommit3), lamp3);
        bindLampClick(helper.getView(R.id.qfmdBuyLampImage1), lamp1);
        bindLampClick(helper.getView(R.id.qfmdBuyLampImage2), lamp2);
        bindLampClick(helper.getView(R.id.qfmdBuyLampImage3), lamp3);


        //明灯是否存在
        if (lamp1.getLamp_id() == null) {
            // A null lamp id marks an empty slot. INVISIBLE hides its four views but keeps their
            // space, so the other two slots stay in their columns. Each setVisibility call is
            // mirrored to VdsAgent with the same value.
            View commit1 = helper.getView(R.id.qfmdBuyLampCommit1);
            commit1.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(commit1, View.INVISIBLE);
            View image1 = helper.getView(R.id.qfmdBuyLampImage1);
            image1.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(image1, View.INVISIBLE);
            View name1 = helper.getView(R.id.qfmdBuyLampName1);
            name1.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(name1, View.INVISIBLE);
            View mask1 = helper.getView(R.id.qfmdBuyLampMask1);
            mask1.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mask1, View.INVISIBLE);
        } else {
            // The visible branch must reset every view the hidden branch touched, because recycled
            // rows keep earlier visibility; the mask is reset here too.
            View commit1 = helper.getView(R.id.qfmdBuyLampCommit1);
            commit1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(commit1, View.VISIBLE);
            View image1 = helper.getView(R.id.qfmdBuyLampImage1);
            image1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(image1, View.VISIBLE);
            View name1 = helper.getView(R.id.qfmdBuyLampName1);
            name1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(name1, View.VISIBLE);
            View mask1 = helper.getView(R.id.qfmdBuyLampMask1);
            mask1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mask1, View.VISIBLE);
        }

        // The second slot follows the same show/hide rule as the first.
        if (lamp2.getLamp_id() == null) {
            View commit2 = helper.getView(R.id.qfmdBuyLampCommit2);
            commit2.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(commit2, View.INVISIBLE);
            View image2 = helper.getView(R.id.qfmdBuyLampImage2);
            image2.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(image2, View.INVISIBLE);
            View name2 = helper.getView(R.id.qfmdBuyLampName2);
            name2.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(name2, View.INVISIBLE);
            View mask2 = helper.getView(R.id.qfmdBuyLampMask2);
            mask2.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mask2, View.INVISIBLE);
        } else {
            View commit2 = helper.getView(R.id.qfmdBuyLampCommit2);
            commit2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(commit2, View.VISIBLE);
            View image2 = helper.getView(R.id.qfmdBuyLampImage2);
            image2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(image2, View.VISIBLE);
            View name2 = helper.getView(R.id.qfmdBuyLampName2);
            name2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(name2, View.VISIBLE);
            View mask2 = helper.getView(R.id.qfmdBuyLampMask2);
            mask2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mask2, View.VISIBLE);
        }

        // The third slot follows the same show/hide rule as the first.
        if (lamp3.getLamp_id() == null) {
            View commit3 = helper.getView(R.id.qfmdBuyLampCommit3);
            commit3.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(commit3, View.INVISIBLE);
            View image3 = helper.getView(R.id.qfmdBuyLampImage3);
            image3.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(image3, View.INVISIBLE);
            View name3 = helper.getView(R.id.qfmdBuyLampName3);
            name3.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(name3, View.INVISIBLE);
            View mask3 = helper.getView(R.id.qfmdBuyLampMask3);
            mask3.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mask3, View.INVISIBLE);
        } else {
            View commit3 = helper.getView(R.id.qfmdBuyLampCommit3);
            commit3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(commit3, View.VISIBLE);
            View image3 = helper.getView(R.id.qfmdBuyLampImage3);
            image3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(image3, View.VISIBLE);
            View name3 = helper.getView(R.id.qfmdBuyLampName3);
            name3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(name3, View.VISIBLE);
            View mask3 = helper.getView(R.id.qfmdBuyLampMask3);
            mask3.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mask3, View.VISIBLE);
        }
    }

    /**
     * VdsAgent.onClick runs first on every tap. Only a lamp with a non-null id then logs the click
     * event with its name and opens the detail screen with that id and a null second argument. The
     * lamp is captured when the row is bound, and each convert call replaces the listener, so a
     * recycled view always acts on its current lamp.
     */
    public final void bindLampClick(View view, final LampModel lamp) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (lamp.getLamp_id() != null) {
                    EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", lamp.getName());
                    SuperLampDetailActivity.Companion.startActivity(BuyLampAdapter.activityOf(BuyLampAdapter.this), lamp.getLamp_id(), null);
                }
            }
        });
    }
}
