/*
 * Binds each MyLampModel into a row of R.layout.qfmd_my_lamp_item. For each row, convert finds the
 * catalog LampModel with the same lamp_id to get the row's name and image. It turns end_time into
 * whole days left, then picks one of three status texts and either a lit look (animated back
 * lights, particles, catalog image) or a grey look with those views hidden. A click on the row
 * opens LampDetailActivity with both models. An offering button is wired only when an app id check
 * and a login check both pass. nameList, set separately through setNameList, adds an optional
 * per-position label.
 */
package com.talvavan.mingdeng.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvavan.mingdeng.R;
import com.talvavan.mingdeng.activity.LampDetailActivity;
import com.talvavan.mingdeng.model.LampModel;
import com.talvavan.mingdeng.model.MyLampModel;
import com.talvavan.mingdeng.view.ShapeFlowView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import sdk.lamp.core.LampSdk;
import sdk.lamp.core.analytics.LampEventReporter;
import sdk.lamp.core.particle.ParticleShape;
import sdk.lamp.core.particle.ShapeEntity;
import sdk.account.login.api.bridge.LoginMsgCenter;

import java.util.ArrayList;
import java.util.List;

import image.loader.ImageLoader;

import base.common.event.EventReporter;
import base.common.listener.OnSingleClickListener;

public class MyLampAdapter extends BaseQuickAdapter<MyLampModel, BaseViewHolder> {

    /**
     * Shared by every row: the same two Animation instances, loaded once in initAnimations, are
     * started on each lit row's back-light views.
     */
    public Animation lightAnimation1;
    public Animation lightAnimation2;
    /**
     * Catalog searched by lamp_id in convert and in both click handlers; the first match wins, and
     * every entry needs a non-null lamp_id because equals is called on it.
     */
    public List<LampModel> lampModels;
    /**
     * Same list reference as the adapter data passed to super; convert only compares its size with
     * nameList.
     */
    public List<MyLampModel> myLamps;
    public Activity activity;
    /**
     * Optional, one entry per position in myLamps, and ignored unless its size equals
     * myLamps.size(). It is read when a row is bound, so rows already on screen keep their old
     * label until they are bound again.
     */
    public List<String> nameList;

    public MyLampAdapter(Activity activity, @Nullable List<MyLampModel> data, List<LampModel> lampModels) {
        super(R.layout.qfmd_my_lamp_item, data);
        this.activity = activity;
        this.lampModels = lampModels;
        this.myLamps = data;
        // initAnimations uses activity as its context, so it must run after activity is assigned.
        initAnimations();
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    /**
     * Loads the two back-light animations from resources; calling it again replaces the shared
     * instances for rows bound afterwards.
     */
    public final void initAnimations() {
        lightAnimation1 = AnimationUtils.loadAnimation(activity, R.anim.qfmd_zhuguang_back2);
        lightAnimation2 = AnimationUtils.loadAnimation(activity, R.anim.qfmd_zhuguang_back4);
    }

    /**
     * Runs on every bind of a reused row view, which is why each branch below sets every view's
     * visibility instead of relying on layout defaults.
     */
    @Override
    public void convert(BaseViewHolder helper, final MyLampModel item) {
        helper.setText(R.id.qfmdMyLampItemYuanZhu,
                activity.getString(R.string.md_yuanzhu) + item.getWish_bless());
        // end_time is epoch seconds as a decimal string, multiplied by 1000 to compare with
        // currentTimeMillis; a null or non-numeric value makes parseLong throw.
        long lastTime = Long.parseLong(item.getEnd_time()) * 1000 - System.currentTimeMillis();
        // Integer division truncates toward zero, giving whole days: 9.5 days left gives 9. A lamp
        // that ended 5 hours ago gives -5/24 → 0, which still counts as lit below. Only a full day
        // past end_time gives -1.
        lastTime = lastTime / 1000 / 60 / 60 / 24;
        // Stay empty when no catalog entry matches, so the row gets a blank name.
        String name = "";
        String image = "";
        for (int i = 0; i < lampModels.size(); i++) {
            if (lampModels.get(i).getLamp_id().equals(item.getLamp_id())) {
                name = lampModels.get(i).getName();
                image = lampModels.get(i).getImage();
                break;
            }
        }
        helper.setText(R.id.qfmdMyLampItemLampName, name);

        ImageView lampIV = (ImageView) helper.getView(R.id.qfmdMyLampItemLampView);
        ImageView bgIV = (ImageView) helper.getView(R.id.qfmdMyLampBackLight1);
        ImageView bg2IV = (ImageView) helper.getView(R.id.qfmdMyLampBackLight2);
        ImageView heartLight = (ImageView) helper.getView(R.id.qfmdMyLampXin);
        ImageView frontLight = (ImageView) helper.getView(R.id.qfmdMyLampFrontLight);
        // Three cases: more than 7 days left, 0 to 7 days, and negative (ended).
        if (lastTime > 7) {
            String tipText = activity.getString(R.string.qfmd_my_lamp_item_tip2, lastTime);
            int colorText1 = activity.getResources().getColor(R.color.my_lamp_item_status1);
            int colorText2 = mContext.getResources().getColor(R.color.my_lamp_item_text);
            SpannableString ss = new SpannableString(tipText);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(colorText2);
            // The first two characters and the last one get my_lamp_item_text, and everything
            // between gets my_lamp_item_status1; a 10-character tip gets ranges [0,2), [2,9) and
            // [9,10). The tip must have at least 3 characters for these ranges to be valid.
            ss.setSpan(foregroundColorSpan1, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorText1);
            ss.setSpan(foregroundColorSpan, 2, tipText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(colorText2);
            ss.setSpan(foregroundColorSpan3, tipText.length() - 1, tipText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.qfmdMyLampItemLampStatus, ss);
        } else if (lastTime >= 0) {
            helper.setText(R.id.qfmdMyLampItemLampStatus,
                    activity.getString(R.string.qfmd_my_lamp_item_tip3, lastTime));
            helper.setTextColor(R.id.qfmdMyLampItemLampStatus,
                    activity.getResources().getColor(R.color.my_lamp_item_status1));
        } else {
            helper.setText(R.id.qfmdMyLampItemLampStatus,
                    activity.getString(R.string.qfmd_my_lamp_item_tip4));
            helper.setTextColor(R.id.qfmdMyLampItemLampStatus,
                    activity.getResources().getColor(R.color.my_lamp_item_status1));
        }

        ShapeFlowView shapeFlowView = helper.getView(R.id.qfmdMyLampLiZi);
        // Lit rows load the catalog image with qifu_lamp_default as placeholder; ended rows use
        // qifu_lamp_hui_default and hide the back lights, heart, front light and particle view.
        if (lastTime >= 0) {
            ImageLoader.getInstance().loadUrlImage(activity, image, lampIV, R.drawable.qifu_lamp_default);
            bgIV.startAnimation(lightAnimation1);
            bg2IV.startAnimation(lightAnimation2);
            bgIV.setVisibility(View.VISIBLE);
            bg2IV.setVisibility(View.VISIBLE);
            heartLight.setVisibility(View.VISIBLE);
            frontLight.setVisibility(View.VISIBLE);
            List<ShapeEntity> list = new ArrayList<>();
            // Seven new particles per bind, each with a random first argument in [0, 13); the list
            // replaces whatever the reused ShapeFlowView held before start.
            for (int i = 0; i < 7; i++) {
                list.add(new ParticleShape(Math.random() * 13, 0.5f, shapeFlowView));
            }
            shapeFlowView.setShapeEntity(list);
            shapeFlowView.start();
            shapeFlowView.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.getInstance().loadUrlImage(activity, "", lampIV, R.drawable.qifu_lamp_hui_default);
            bgIV.setVisibility(View.GONE);
            bg2IV.setVisibility(View.GONE);
            shapeFlowView.setVisibility(View.GONE);
            heartLight.setVisibility(View.GONE);
            frontLight.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the one from the view's previous item, so
        // a click always refers to this item.
        helper.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                LampEventReporter.onEvent(mContext, "明灯_灯_点灯_添加灯油：v1024_mingdeng_tianjiadengyou");
                //查找灯
                LampModel currentLampModel = null;
                // Same lookup as above; if nothing matches, currentLampModel stays null and that
                // null is put into the intent.
                for (int i = 0; i < lampModels.size(); i++) {
                    if (lampModels.get(i).getLamp_id().equals(item.getLamp_id())) {
                        currentLampModel = lampModels.get(i);
                        break;
                    }
                }
                Intent intent = new Intent(activity, LampDetailActivity.class);
                // Both models go in as Serializable extras, so LampDetailActivity must read them
                // under the keys lamp and myLamp.
                intent.putExtra("lamp", currentLampModel);
                intent.putExtra("myLamp", item);
                activity.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //仅在应用id为2000且已登录时显示供奉入口
        if (LampSdk.getInstance().getAppid().equals("2000") && LoginMsgCenter.getMsgHandler().isLogin()) {
            // In this library's BaseViewHolder the boolean is the visible flag, so true shows the
            // entry and false hides it.
            helper.setGone(R.id.qfmdMyLampItemGongfeng, true);
            helper.getView(R.id.qfmdMyLampItemGongfeng).setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    LampModel currentLampModel = null;
                    for (int i = 0; i < lampModels.size(); i++) {
                        if (lampModels.get(i).getLamp_id().equals(item.getLamp_id())) {
                            currentLampModel = lampModels.get(i);
                            break;
                        }
                    }
                    EventReporter.onEvent(activity, "V1014_mingdeng_gongfeng_click");
                    // The matched catalog entry, or null when none matches, is passed with this
                    // item to the click handler from LampSdk.
                    LampSdk.getInstance().getMdClickHandler().clickGongFeng(activity, currentLampModel, item);
                }
            });
        } else {
            helper.setGone(R.id.qfmdMyLampItemGongfeng, false);
        }
        //供奉神像名称
        if (nameList != null && nameList.size() == myLamps.size()) {
            // Indexed by adapter position, so nameList must stay in the same order as the data.
            if (TextUtils.isEmpty(nameList.get(helper.getAdapterPosition()))) {
                helper.setText(R.id.qfmdMyLampItemdaxian, "");
            } else {
                helper.setText(R.id.qfmdMyLampItemdaxian,
                        "供奉神像：" + nameList.get(helper.getAdapterPosition()));
            }
        }
    }


}
