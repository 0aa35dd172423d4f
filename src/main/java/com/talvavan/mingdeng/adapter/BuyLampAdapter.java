/*
 * Binds a grid row of three lamps for a purchase list: each list item is itself a list of three
 * LampModel entries, shown as three slots. Each slot has a name, an image, a ribbon mask and a
 * button. A slot whose lamp has no lamp_id is treated as filler and hidden. Tapping the image or
 * button of a filled slot logs an event to two statistics services and opens LampDetailActivity
 * with that lamp. bindMask chooses the ribbon from the lamp's flag, and one fixed lamp id gets a
 * label of its own.
 */
package com.talvavan.mingdeng.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.lamp.core.util.StatisticsHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvavan.mingdeng.R;
import com.talvavan.mingdeng.activity.LampDetailActivity;
import com.talvavan.mingdeng.model.LampModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.umeng.analytics.MobclickAgent;

import image.loader.ImageLoader;

import java.util.List;

public class BuyLampAdapter extends BaseQuickAdapter<List<LampModel>,BaseViewHolder> {

    /**
     * Used both to load images and to start the detail screen.
     */
    public Activity activity;
    public BuyLampAdapter(Activity activity, @Nullable List<List<LampModel>> data) {
        super(R.layout.qfmd_buy_lamp_item_new, data);
        this.activity=activity;
    }

    @Override
    public void convert(BaseViewHolder helper, List<LampModel> lampModels) {
        // Rows are read from getData() by layout position rather than from the passed item, so an
        // empty data list or a null row returns before any binding.
        if(getData().size()==0){
            return;
        }
        List<LampModel> lampModelList = getData().get(helper.getLayoutPosition());
        if(lampModelList==null){
            return;
        }
        // Each row needs at least three entries, and a shorter list throws
        // IndexOutOfBoundsException here. Filler entries must still be non-null objects whose
        // lamp_id is null.
        final LampModel data1 = lampModelList.get(0);
        final LampModel data2 = lampModelList.get(1);
        final LampModel data3 = lampModelList.get(2);
        helper.setText(R.id.qfmdBuyLampName1,data1.getName());
        helper.setText(R.id.qfmdBuyLampName2,data2.getName());
        helper.setText(R.id.qfmdBuyLampName3,data3.getName());
        // The default lamp drawable is passed as the placeholder resource for each image.
        ImageLoader.getInstance().loadUrlImage(activity,data1.getImage(), helper.<ImageView>getView(R.id.qfmdBuyLampImage1),R.drawable.qifu_lamp_default);
        ImageLoader.getInstance().loadUrlImage(activity,data2.getImage(), helper.<ImageView>getView(R.id.qfmdBuyLampImage2),R.drawable.qifu_lamp_default);
        ImageLoader.getInstance().loadUrlImage(activity,data3.getImage(), helper.<ImageView>getView(R.id.qfmdBuyLampImage3),R.drawable.qifu_lamp_default);
        bindMask(data1,helper.<TextView>getView(R.id.qfmdBuyLampMask1));
        bindMask(data2,helper.<TextView>getView(R.id.qfmdBuyLampMask2));
        bindMask(data3,helper.<TextView>getView(R.id.qfmdBuyLampMask3));
        // The button and the image of a slot open the same lamp.
        bindCommitClick(helper.getView(R.id.qfmdBuyLampCommit1),data1);
        bindCommitClick(helper.getView(R.id.qfmdBuyLampCommit2),data2);
        bindCommitClick(helper.getView(R.id.qfmdBuyLampCommit3),data3);
        bindCommitClick(helper.getView(R.id.qfmdBuyLampImage1),data1);
        bindCommitClick(helper.getView(R.id.qfmdBuyLampImage2),data2);
        bindCommitClick(helper.getView(R.id.qfmdBuyLampImage3),data3);
        // Empty slots use INVISIBLE rather than GONE, so they keep their space and the filled
        // slots stay in their columns. Because views are recycled, the else branch must restore
        // the three views to VISIBLE. The mask's visibility there is left to bindMask.
        if(data1.getLamp_id()==null){
            helper.getView(R.id.qfmdBuyLampCommit1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampImage1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampName1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampMask1).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.qfmdBuyLampCommit1).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampImage1).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampName1).setVisibility(View.VISIBLE);
        }

        if(data2.getLamp_id()==null){
            helper.getView(R.id.qfmdBuyLampCommit2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampImage2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampName2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampMask2).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.qfmdBuyLampCommit2).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampImage2).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampName2).setVisibility(View.VISIBLE);
        }

        if(data3.getLamp_id()==null){
            helper.getView(R.id.qfmdBuyLampCommit3).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampImage3).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampName3).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampMask3).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.qfmdBuyLampCommit3).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampImage3).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampName3).setVisibility(View.VISIBLE);
        }
    }

    public final void bindCommitClick(View view, final LampModel data) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View button) {
                NBSActionInstrumentation.onClickEventEnter(button, this);
                // Clicks on a filler slot do nothing, in step with hiding it in convert.
                if(data.getLamp_id()!=null){
                    StatisticsHelper.onEvent(activity,"qfmd_qingdengge_diandeng_click",data.getName());
                    MobclickAgent.onEvent(button.getContext(), "qfmd_qingdengge_diandeng_click",data.getName());
                    Intent intent = new Intent(activity, LampDetailActivity.class);
                    intent.putExtra("lamp", data);
                    activity.startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public final void bindMask(LampModel data, TextView mask){
        // A non-zero flag gives a red ribbon with white text. Flags 1 to 4 each pick their own
        // label, and any other non-zero flag hides the ribbon: for example, flag 2 shows
        // qfmd_buy_lamp_item_mask2 and flag 5 shows nothing. With flag 0, only the lamp whose id
        // is "22" gets a ribbon, a yellow one with dark text.
        if(data.getFlag()!=0){
            mask.setVisibility(View.VISIBLE);

            mask.setBackgroundColor(Color.parseColor("#c82e1f"));
            mask.setTextColor(Color.parseColor("#ffffff"));
            if(data.getFlag()==1){
                mask.setText(R.string.qfmd_buy_lamp_item_mask1);
            }else if(data.getFlag()==2){
                mask.setText(R.string.qfmd_buy_lamp_item_mask2);
            }else if(data.getFlag()==3){
                mask.setText(R.string.qfmd_buy_lamp_item_mask3);
            }else if(data.getFlag()==4){
                mask.setText(R.string.qfmd_buy_lamp_item_mask4);
            }else{
                mask.setVisibility(View.GONE);
            }
        }else{
            if("22".equals(data.getLamp_id())){
                mask.setVisibility(View.VISIBLE);
                mask.setBackgroundColor(Color.parseColor("#f8cf7e"));
                mask.setText("公益");
                mask.setTextColor(Color.parseColor("#333333"));
            }else{
                mask.setVisibility(View.GONE);
            }
        }
    }
}
