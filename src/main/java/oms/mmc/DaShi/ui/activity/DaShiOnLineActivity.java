/*
 * Shows the online consultation screen: banner and picture images and a reply-time tip read from
 * cached values, a header button that opens the rules screen, and an order area. A tap on the
 * order area fetches the service description from the server into the service field.
 * checkLoginAndOrder then either sends that service as JSON to FillInfoActivity with request code
 * 110, or asks the user to log in. When FillInfoActivity returns RESULT_OK, the payment success
 * dialog from DaShiPayActivity is shown. The remaining lifecycle overrides only wrap the
 * superclass calls with performance tracing hooks.
 */
package oms.mmc.DaShi.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;

import framework.base.http.client.HttpCallback;
import framework.base.http.client.HttpClient;
import framework.base.http.client.error.HttpError;
import app.login.MsgHandler;

import lib.app.cache.CacheUtils;
import lib.app.common.base.api.DaShiApi;
import lib.app.common.base.dialog.LoadingDialog;
import lib.app.common.base.ui.activity.BaseTitleBarActivity;
import lib.app.common.base.util.ImageLoader2;
import lib.app.widget.CustomDialog;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.DaShiInfoData;

/**
 * 在线详情页面
 */
@NBSInstrumented
public class DaShiOnLineActivity extends BaseTitleBarActivity {

    public NBSTraceUnit _nbs_trace;
    public LinearLayout payOrderLayout;
    public ImageView bannerImage;
    public ImageView pic1Image;
    /**
     * Service description from the latest successful fetch; null until fetchOnlineInfo succeeds,
     * and read by checkLoginAndOrder when it builds the intent extras.
     */
    public DaShiInfoData.ServicesBean service;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code passed to startActivityForResult in checkLoginAndOrder, so only
        // a successful return from FillInfoActivity reaches the success dialog; cancels and other
        // request codes are ignored.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            //请求成功
            DaShiPayActivity.showPaySuccess(DaShiOnLineActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns after the
        // views are bound, so the measured span covers layout inflation and view setup.
        NBSTraceEngine.startTracing(DaShiOnLineActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashi_activity_online);
        // bindViews must run after setContentView, because every findViewById in it looks up views
        // in that layout.
        bindViews();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消网络请求
        HttpClient.getInstance(this).cancelRequest("HTTP_TAG");
    }

    public void initData() {
    }

    public void bindViews() {
        payOrderLayout = findViewById(R.id.lay_pay_order);
        bannerImage = findViewById(R.id.dashi_xinao_banner);
        pic1Image = findViewById(R.id.dashi_xinao_pic1);
        // Each image URL comes from the cache under a fixed key with an empty default, and the
        // bundled drawable of the same name is passed as the default image argument.
        ImageLoader2.getInstance().displayImage(CacheUtils.getInstance().getKey(this, "dashi_xinao_banner", ""), bannerImage, R.drawable.dashi_xinao_banner);
        ImageLoader2.getInstance().displayImage(CacheUtils.getInstance().getKey(this, "dashi_xinao_pic1", ""), pic1Image, R.drawable.dashi_xinao_pic1);

        payOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                fetchOnlineInfo();
                // The analytics event is sent on every tap before the fetch result is known, so it
                // counts taps rather than completed orders.
                MobclickAgent.onEvent(getActivity(), "V950_dashiwenda_dashizaixian_xiadan_click");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        TextView hourTv = (TextView) BaseTitleBarActivity.findView(this, R.id.tv_dashi_hour);
        // The tip text falls back to the bundled string resource when nothing is cached under this
        // key.
        String hourStr = CacheUtils.getInstance().getKey(this, "dashi_huifushijian_tip_bottom", getString(R.string.dashi_fanmangshijian_tip));
        hourTv.setText(hourStr);
    }


    /**
     * 拉取在线详情信息
     */

    public final void fetchOnlineInfo() {
        // A new loading dialog is created for each tap and dismissed on both the success and the
        // error path, so each request owns its own dialog.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        DaShiApi.getInstance().RequestDaShiOnlineInfo(new HttpCallback<String>() {
            @Override
            public void onSuccess(String json) {
                loadingDialog.dismiss();
                // The field is assigned before checkLoginAndOrder runs, because that method
                // serialises service into the intent and reads it from this field.
                service = NBSGsonInstrumentation.fromJson(new Gson(), json, DaShiInfoData.ServicesBean.class);
                checkLoginAndOrder();
            }

            @Override
            public void onError(HttpError error) {
                loadingDialog.dismiss();
                // On failure the service field keeps its previous value and no order screen opens;
                // only the server message is shown.
                Toast.makeText(DaShiOnLineActivity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 检查是否登录，执行下单逻辑
     */
    public final void checkLoginAndOrder() {
        // Logged-in users go straight to the info form. Others get a login prompt, and this class
        // does not resume the order after login, so a later tap starts again from the fetch.
        if (MsgHandler.getMsgHandler().isLogin()) {
            Intent intent = new Intent(this, FillInfoActivity.class);
            intent.putExtra("DATA_KEY", NBSGsonInstrumentation.toJson(new Gson(), service));
            intent.putExtra("STATE_KEY", "1");
            startActivityForResult(intent, 110);
        } else {
            // Declared final so the two button listeners below can dismiss it.
            final CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setContentView(R.layout.dramevex_score_login_dialog);
            Button login = dialog.findViewById(R.id.dramevex_dialog_login);
            Button cel = dialog.findViewById(R.id.dramevex_dialog_cancel);
            TextView title = dialog.findViewById(R.id.dramevex_score_login_text);
            title.setText(getString(R.string.dashi_login_tiwen));
            login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    // The prompt is dismissed before the login flow starts, so returning to this
                    // activity shows no stale dialog.
                    MsgHandler.getMsgHandler().getMsgClick().goLogin(DaShiOnLineActivity.this);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            cel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void initRightButton(Button halfButton) {
        super.initRightButton(halfButton);
        halfButton.setVisibility(View.VISIBLE);
        halfButton.setText(R.string.dashi_shuoming);
        halfButton.setTextColor(Color.parseColor("#D2A871"));
        halfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The rules screen is started without a result, so nothing here reacts when it
                // closes.
                Intent intent = new Intent(DaShiOnLineActivity.this, RuleActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public void initTitle(TextView title) {
        super.initTitle(title);
        title.setText(R.string.dashi_dashi_online);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, DaShiOnLineActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(DaShiOnLineActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(DaShiOnLineActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The agent is notified before super.onStart here and before super.onStop in onStop, so
        // start and stop are reported in the same order.
        NBSApplicationStateMonitor.getInstance().activityStarted(DaShiOnLineActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(DaShiOnLineActivity.class.getName());
        super.onStop();
    }

}
