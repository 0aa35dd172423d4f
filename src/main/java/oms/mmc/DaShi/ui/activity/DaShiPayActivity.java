/*
 * Runs a master Q&A payment and then submits the matching order. The static pay method copies an
 * existing order item into a DaShiPayData, serialises it into the launch intent and starts this
 * screen. onCreate parses that data back and hands off to PayHelper at once. When payment returns,
 * onActivityResult records the channel in payType, then either submits the order to one of two
 * endpoints or finishes with RESULT_CANCELED. Which path it takes depends on the result code, on
 * whether a new order id appeared, and on isRetry. showPaySuccess is a static dialog helper that
 * other screens can show.
 */
package oms.mmc.DaShi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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

import framework.base.http.client.HttpCallback;
import framework.base.http.client.error.HttpError;

import lib.app.common.base.api.DaShiApi;
import lib.app.common.base.dialog.CommonDialog;
import lib.app.common.base.dialog.LoadingDialog;
import lib.app.common.base.pay.PayHelper;
import lib.app.common.base.ui.activity.BaseTitleBarActivity;
import lib.app.payment.PayOrderUtils;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.DaShiOrderData;
import oms.mmc.DaShi.model.data.DaShiPayData;
import oms.mmc.pay.MMCPayController;

/**
 * 大师问答支付页面
 */
@NBSInstrumented
public class DaShiPayActivity extends BaseTitleBarActivity {

    /**
     * Request code both for starting this screen from pay() and for the payment flow started in
     * onCreate; onActivityResult only acts on results carrying this value.
     */
    public static final int PAY_RESULT_CODE = 10000;
    public static final String DATA_KEY = "data";
    /**
     * Only the presence of this extra matters: any non-null value makes onCreate set isRetry, and
     * pay() always sets it.
     */
    public static final String STATE_KEY = "state";
    public NBSTraceUnit _nbs_trace;
    public DaShiPayData payData;
    public String payType;
    /**
     * Last order id read from PayOrderUtils; compared after payment to tell whether the payment
     * flow stored a new order id.
     */
    public String lastOrderId = "";
    /**
     * True when the launch intent carried STATE_KEY; then a payment that does not return RESULT_OK
     * never submits an order, even if a new order id appeared.
     */
    public boolean isRetry = false;

    public static void pay(Activity activity, DaShiOrderData.ItemsBean data, String uid) {
        DaShiPayData payData = new DaShiPayData();
        // An order type of "online" marks the data as online, which later routes submission to
        // submitOrder; any other type goes to submitXiangCeOrder.
        payData.setOnline(data.getOrder().getOrder_type().equals("online"));
        payData.setUid(uid);
        payData.setChannel("Android");
        payData.setName(data.getAsk().getName());
        payData.setGender(data.getAsk().getGender());
        payData.setBirthday(data.getAsk().getBirthday());
        payData.setBirthday_str(data.getAsk().getBirthday_str());
        payData.setIs_lunar(data.getAsk().getIs_lunar());
        payData.setContent(data.getAsk().getContent());
        payData.setPay_id(data.getOrder().getPay_id());
        // A non-empty image attachment list is sent as a JSON array string; an empty list becomes
        // an empty string.
        if (data.getAsk().getImg_attachs().size() > 0) {
            payData.setAttachments(NBSGsonInstrumentation.toJson(new Gson(), data.getAsk().getImg_attachs()));
        } else {
            payData.setAttachments("");
        }
        payData.setMaster_id(data.getAsk().getMaster_id());
        payData.setService_id(data.getOrder().getService_id());
        Intent intent = new Intent(activity, DaShiPayActivity.class);
        intent.putExtra(DaShiPayActivity.DATA_KEY, NBSGsonInstrumentation.toJson(new Gson(), payData));
        intent.putExtra(DaShiPayActivity.STATE_KEY, "1");
        // Started for PAY_RESULT_CODE so the caller receives the RESULT_OK or RESULT_CANCELED set
        // by the submit and finish paths below.
        activity.startActivityForResult(intent, PAY_RESULT_CODE);
    }

    /**
     * 启动支付
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(DaShiPayActivity.class.getName());
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra(STATE_KEY) != null) {
            isRetry = true;
        }
        // Captured before payment starts, so the comparison in onActivityResult reflects only
        // changes made during this payment.
        lastOrderId = PayOrderUtils.getLastOrderId(this);
        // The same JSON string is parsed into payData here and passed unparsed as the service
        // content of the payment below.
        payData = NBSGsonInstrumentation.fromJson(new Gson(), getIntent().getStringExtra(DATA_KEY), DaShiPayData.class);
        //支付进行
        PayHelper.payDaShiWenDa(this, PAY_RESULT_CODE, payData.getPay_id(), new MMCPayController.ServiceContent(1, getIntent().getStringExtra(DATA_KEY)));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public final void submitOrder(boolean isPay) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        // Not cancelable, so the user cannot dismiss the spinner while the order request is in
        // flight; with the back key also blocked, the screen stays until a callback finishes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // payType must already be set by onActivityResult, and the last order id is read again at
        // call time instead of being taken from the lastOrderId field.
        DaShiApi.getInstance().RequestDaShiOrder(payData.getUid(), payData.getMaster_id(), payData.getName(), payData.getGender(), payData.getBirthday(), payData.getBirthday_str(), payData.getIs_lunar(), payData.getContent(), payData.getPay_id(), payType, payData.getAttachments(), PayOrderUtils.getLastOrderId(this), new HttpCallback<String>() {
            @Override
            public void onSuccess(String json) {
                loadingDialog.dismiss();
                // isPay only selects the result code: true reports RESULT_OK, and false reports
                // RESULT_CANCELED even though the order request succeeded.
                if (isPay) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }

            @Override
            public void onError(HttpError error) {
                // Any request failure closes the screen with RESULT_CANCELED after a toast, so the
                // caller gets the same result code as for a payment that did not succeed.
                loadingDialog.dismiss();
                Toast.makeText(DaShiPayActivity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    public final void submitXiangCeOrder(boolean isPay) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Same flow as submitOrder for orders that are not online, but through a different
        // endpoint that also takes the service id, with the arguments in a different order.
        DaShiApi.getInstance().RequestDaShiXiangCeOrder(payData.getUid(), payData.getName(), payData.getGender(), payData.getBirthday(), payData.getBirthday_str(), payData.getIs_lunar(), payData.getContent(), payData.getAttachments(), payData.getPay_id(), payType, payData.getMaster_id(), payData.getService_id(), PayOrderUtils.getLastOrderId(this), new HttpCallback<String>() {
            @Override
            public void onSuccess(String json) {
                loadingDialog.dismiss();
                if (isPay) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }

            @Override
            public void onError(HttpError error) {
                loadingDialog.dismiss();
                Toast.makeText(DaShiPayActivity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The channel is read from the controller's static flow before the request code is
        // checked; for UNIONPAY or any other flow, payType keeps its previous value, which is null
        // if none was set.
        if (MMCPayController.mFlow == MMCPayController.MMCPayFlow.WECHAT) {
            payType = "weixin";
        } else if (MMCPayController.mFlow == MMCPayController.MMCPayFlow.ALIPAY) {
            payType = "alipay";
        } else if (MMCPayController.mFlow == MMCPayController.MMCPayFlow.UNIONPAY) {
            // 银联支付不记录支付方式
        } else if (MMCPayController.mFlow == MMCPayController.MMCPayFlow.GMPAY) {
            payType = "gm";
        }
        // Trace: launched without STATE_KEY, payment does not return RESULT_OK, but the order id
        // moved from A to B, so the order is still submitted with isPay false; launched through
        // pay(), the same case just finishes. An unchanged id always finishes with
        // RESULT_CANCELED.
        if (requestCode == PAY_RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (payData.isOnline()) {
                    submitOrder(true);
                } else {
                    submitXiangCeOrder(true);
                }
            } else {
                if (lastOrderId.equals(PayOrderUtils.getLastOrderId(this))) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                } else {
                    if (!isRetry) {
                        if (payData.isOnline()) {
                            submitOrder(false);
                        } else {
                            submitXiangCeOrder(false);
                        }
                    } else {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                }
            }
            // Refreshed after every result for this request code, so a later result is compared
            // against the newest id.
            lastOrderId = PayOrderUtils.getLastOrderId(this);
        }
    }

    /**
     * 支付成功后显示
     */
    public static void showPaySuccess(Activity activity) {
        // Static so other screens can show it over their own activity; the dialog is final so both
        // click listeners can dismiss it.
        final CommonDialog dialog = new CommonDialog(activity);
        View viewDialog = View.inflate(activity,
                R.layout.dashi_dialog_show_ecore, null);
        //去订单点击
        TextView orderTv = viewDialog.findViewById(R.id.tv_order);
        orderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the order list and then closes the dialog; the calling activity stays open
                // underneath.
                Intent intent = new Intent(activity, DaShiOrderActivity.class);
                activity.startActivity(intent);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.setContentView(viewDialog);
        dialog.show();
    }

    /**
     * With no super call, back never finishes this screen; it closes only through the finish()
     * calls in onActivityResult and the submit callbacks.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, DaShiPayActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(DaShiPayActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(DaShiPayActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The agent is notified before super.onStart here, matching onStop below, which notifies
        // before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(DaShiPayActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(DaShiPayActivity.class.getName());
        super.onStop();
    }
}
