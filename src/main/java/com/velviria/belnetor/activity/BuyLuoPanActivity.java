/*
 * Runs a purchase screen that lists items built from string-array resources and offers a buy
 * button whose label is styled around an online-configured price. onCreate has to read the helper
 * flag before initView, which hides both buttons from it. It also has to build luoPanItems before
 * setupRecyclerView hands that list to the adapter. A buy-button click starts payment through
 * PayManager, whose screen results come back via onActivityResult; onPaySuccess then uploads order
 * records, and reUnloadOrder offers a retry dialog. An unlock broadcast caught by UnlockBro opens
 * LuoFeiActivity and closes this screen, and the receiver is unregistered in onDestroy.
 */
package com.velviria.belnetor.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.FengShuiRecordModel;
import com.velviria.belnetor.dialog.WealthStayDialog;

import com.google.gson.JsonObject;
import shared.modules.fengshui.adapter.LuoPanBuyAdapter;
import shared.modules.fengshui.base.BaseActivity;
import shared.modules.fengshui.bean.LuoPanBuyBean;
import shared.modules.fengshui.listener.OnOrderUploadListener;
import shared.modules.fengshui.listener.OnPayListener;
import shared.modules.fengshui.util.JiXiangLuoPanHelper;
import shared.modules.fengshui.util.OrderUploadHelper;
import shared.modules.fengshui.util.PayManager;
import shared.modules.fengshui.util.TongjiUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import platform.base.analytics.OnlineConfig;
import platform.base.log.Logger;

public class BuyLuoPanActivity extends BaseActivity implements OnPayListener, OnOrderUploadListener,
        LuoPanBuyAdapter.OnBuyListener, View.OnClickListener {


    public PayManager payManager;


    public LuoPanBuyAdapter luoPanAdapter;//列表适配器
    public RecyclerView luoPanList;//列表
    public Button buyButton;//购买按钮
    public Button vipBuyButton;
    public List<LuoPanBuyBean> luoPanItems;//列表数据源
    public JiXiangLuoPanHelper jiXiangHelper;
    public boolean payJiXiangLuoPan = false;
    //解锁成功后广播接收者
    public UnlockBro unlockReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_luo_pan);
        // The activity is passed in as context and as the OnPayListener whose onPaySuccess and
        // onPayFail handle the outcome.
        payManager = new PayManager(this);
        jiXiangHelper = new JiXiangLuoPanHelper(this);
        // Read before initView, which uses this flag to decide whether both buy buttons are
        // hidden.
        payJiXiangLuoPan = jiXiangHelper.getPayJiXiangLuoPan();
        requestTopView(true);
        // Registered early so an unlock broadcast arriving while the screen builds still reaches
        // UnlockBro.
        registerUnlockReceiver();
        initView();
        loadLuoPanData();
        // Must follow loadLuoPanData, because the adapter is given the luoPanItems list built
        // there.
        setupRecyclerView();
        bindClickListeners();
    }

    @Override
    public void setTopTitle(TextView view) {
        super.setTopTitle(view);
        view.setText("定坐向");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch logs this instead of letting teardown fail.
        try {
            unregisterReceiver(unlockReceiver);
        } catch (Exception e) {
            Log.e("errorLog", "reason：" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press shows the WealthStayDialog and clears the flag, so the second press
        // falls through to the normal back handling.
        if (canShowStayDialog) {
            DialogFragment stayDialog = new WealthStayDialog();
            FragmentManager fragmentManager = getSupportFragmentManager();
            String tag = getClass().getSimpleName();
            stayDialog.show(fragmentManager, tag);
            // The VdsAgent calls here and elsewhere only report the UI event to the GrowingIO SDK;
            // the dialog is already shown by the line above.
            VdsAgent.showDialogFragment(stayDialog, fragmentManager, tag);
            canShowStayDialog = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starts true and is only cleared by onBackPressed, so the stay dialog appears at most once
     * per activity instance.
     */
    public boolean canShowStayDialog = true;

    /**
     * 初始化布局
     */
    public final void initView() {
        luoPanList = findViewById(R.id.luopan_buy_list);
        buyButton = findViewById(R.id.alc_luopan_buy);
        vipBuyButton = findViewById(R.id.alc_vip_buy);
        // When the helper flag is set, both buttons are removed from layout, though the label
        // below is still built.
        if (payJiXiangLuoPan) {
            buyButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(buyButton, View.GONE);
            vipBuyButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vipBuyButton, View.GONE);
        }

        try {
            // The price comes from online config with "18" as the fallback, so the label is built
            // unless the config returns an empty string.
            String caiWeiPrice = OnlineConfig.getInstance().getKey(this, "fslp_caiwei_price", "18");
            if (!caiWeiPrice.isEmpty()) {
                SpannableString string1 = new SpannableString(getString(R.string.luopan_pay_caiewi_txt));
                string1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE9CC")), 0, string1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The true argument makes the size dp rather than pixels: 14dp bold for the first
                // line, 10dp for the price line.
                AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(14, true);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                string1.setSpan(absoluteSizeSpan1, 0, string1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                string1.setSpan(styleSpan, 0, string1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                SpannableString string2 = new SpannableString(getString(R.string.luopan_pay_caiewi_price));
                string2.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE9CC")), 0, string2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(10, true);
                string2.setSpan(absoluteSizeSpan2, 0, string2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // With the default price "18" this part reads "18元)", appended right after the
                // price label on the second line.
                SpannableString string3 = new SpannableString(caiWeiPrice + "元)");
                string3.setSpan(new ForegroundColorSpan(Color.parseColor("#FFBA5F")), 0, string3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                string3.setSpan(absoluteSizeSpan2, 0, string3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // The button text becomes: bold title, newline, price label, then the price in a
                // different color.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(string1);
                builder.append("\n");
                builder.append(string2);
                builder.append(string3);

                buyButton.setText(builder);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 加载列表数据
     */
    public final void loadLuoPanData() {
        luoPanItems = new ArrayList<>();
        String[] details = getResources().getStringArray(R.array.luopan_position_detail);
        String[] titles = getResources().getStringArray(R.array.luopan_buy_title);
        String[] sub = getResources().getStringArray(R.array.luopan_position_sub);
        int[] icons = new int[]{
                R.mipmap.cai_img,
                R.mipmap.xi_img,
                R.mipmap.yang_img,
                R.mipmap.ying_img,
                R.mipmap.sheng_img
        };
        // On a mismatch the method returns with luoPanItems still empty, so the adapter shows no
        // rows instead of crashing.
        if (titles.length != details.length) {
            Logger.e("title与detail长度必须匹配");
            return;
        }
        // Index i is also used on sub and the five icons, so those arrays need at least
        // titles.length entries or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < titles.length; i++) {
            LuoPanBuyBean item = new LuoPanBuyBean(titles[i], details[i], icons[i], sub[i]);
            luoPanItems.add(item);
        }

    }

    /**
     * 装载适配器
     */
    public final void setupRecyclerView() {
        // The activity is both the context and the OnBuyListener the adapter calls back.
        luoPanAdapter = new LuoPanBuyAdapter(this, this);
        luoPanAdapter.setLuoPanBuyBenas(luoPanItems);
        luoPanList.setLayoutManager(new LinearLayoutManager(this));
        luoPanList.setAdapter(luoPanAdapter);
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        buyButton.setOnClickListener(this);
        vipBuyButton.setOnClickListener(this);
    }

    /**
     * 注册解锁成功广播接收者
     */
    public final void registerUnlockReceiver() {
        unlockReceiver = new UnlockBro();
        IntentFilter syncOrderFilter = new IntentFilter();
        syncOrderFilter.addAction("com.velviria.fengshui.pass.receiver.syncorder");
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching UnlockBro.
        ContextCompat.registerReceiver(this, unlockReceiver, syncOrderFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 发起支付接口调用
     */
    @Override
    public void goToPay() {
        // Builds a single-product order whose product carries a "degree" parameter of "-1".
        // PayManager receives it, and the result comes back through onPaySuccess or onPayFail.
        List<PayParams.Products> products = new ArrayList<>();
        String productId = "100350038";
        JsonObject parameters = new JsonObject();
        parameters.addProperty("degree", "-1");
        PayParams.Products product = new PayParams.Products();
        product.setId(productId);
        product.setParameters(parameters);
        products.add(product);
        PayParams params = PayParams.genPayParams(this, "10035", "fengshui", "user", new RecordModel(), products);
        payManager.goPay(getActivity(), params, "");
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // vipBuyButton also routes clicks here, but only the buyButton branch records an event and
        // starts payment.
        if (v == buyButton) {
            TongjiUtil.addTongji(this, "cawei_buy_bottom_btn_click");
            goToPay();
        }

    }


    @Override
    public void onPayFail() {

    }

    @Override
    public void onPaySuccess(PayOrderModel orderModel) {
        try {
            // The same "fengshui_jishen" tag is used for both the record list and the upload JSON,
            // which is keyed by the paid order's id.
            List<FengShuiRecordModel> fengShuiRecords = OrderUploadHelper.getFengShuiRecordModel(orderModel, "fengshui_jishen");
            final JSONObject json = OrderUploadHelper.getUploadStr("fengshui_jishen", orderModel.getOrderId());
            // This activity is the OnOrderUploadListener, so a failed upload lands in
            // reUnloadOrder with the same json and records.
            OrderUploadHelper.getInstant().startUploadData(getActivity(), json, fengShuiRecords, this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (payManager != null) {
            // Forwards results from the payment screen so PayManager can finish the flow and
            // report to this activity.
            payManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void reUnloadOrder(final JSONObject json, final List<FengShuiRecordModel> fengShuiRecords) {
        // The three events share one key and differ by label: dialog shown, retry tapped, cancel
        // tapped.
        TongjiUtil.addTongji(getApplicationContext(), "reunload_order_alert_show", "显示弹窗");
        String msg = OnlineConfig.getInstance().getKey(this, "payAlert", "订单内容上传失败，请重试或联系客服");

        final AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(msg)
                .setTitle("温馨提示").setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface arg0, int arg1) {
                        VdsAgent.onClick(this, arg0, arg1);
                        TongjiUtil.addTongji(getApplicationContext(), "reunload_order_alert_show", "点击重试");
                        // Retry resends the original json and records with this activity as
                        // listener again, so a repeated failure shows this dialog again.
                        OrderUploadHelper.getInstant().startUploadData(getActivity(), json, fengShuiRecords, BuyLuoPanActivity.this);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface arg0, int arg1) {
                        VdsAgent.onClick(this, arg0, arg1);
                        TongjiUtil.addTongji(getApplicationContext(), "reunload_order_alert_show", "点击取消");
                    }
                });
        VdsAgent.showAlertDialogBuilder(builder, builder.show());
    }

    /**
     * 解锁成功广播接收者
     */
    public class UnlockBro extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // SINGLE_TOP reuses LuoFeiActivity if it is already on top, and the paySuccess extra
            // tells it the unlock happened.
            Intent toLuoFei = new Intent(BuyLuoPanActivity.this, LuoFeiActivity.class);
            toLuoFei.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            toLuoFei.putExtra("paySuccess", true);
            startActivity(toLuoFei);
            // Finishing removes the purchase screen, so back from LuoFeiActivity does not return
            // here.
            finish();
        }
    }
}
