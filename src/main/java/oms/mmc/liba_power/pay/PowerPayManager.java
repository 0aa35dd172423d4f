package oms.mmc.liba_power.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dramevex.FortunePayFragment;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.manage.pay.PayManager;

/**
 * Pays for and checks the paid items of the power module for one contact: the constellation
 * match readings, the four tarot spreads and the AI palm and face reports. An item counts as paid
 * when the contact holds an order for its service (the month reading also for the same month).
 * Payment goes through the pay screen; its result comes back through onActivityResult, which saves
 * the order on the contact and tells the listener.
 */
public class PowerPayManager {

    /** Told about the outcome of a payment started here. */
    public interface PayListener {
        void paySuccess(String orderId, String productId, List<ServiceModel> services);

        default void payFail() {
        }
    }

    public interface PayCallback extends PayListener {
    }

    public interface PayResultListener extends PayListener {
    }

    public static final String MODULE_XZPP = "xzpp";
    public static final String MODULE_TAROT = "tarot";
    public static final String MODULE_AI = "ai";

    /** Service (and pay point) of each pay code, by code: 1 to 3 match, 4 to 7 tarot, 8 to 11 AI. */
    private static final String[] SERVICES = {
            null,
            "xzpp_money",
            "xzpp_cause",
            "xzpp_love",
            "tarot_ganqing",
            "tarot_shiye",
            "tarot_caiyun",
            "tarot_shenghuo",
            "ai_hand_finger",
            "ai_hand_veins",
            "ai_face_senses",
            "ai_face_zonghe",
    };
    private static final String SERVICE_XZPP_MONTH = "xzpp_month";

    private final Context context;
    private final PayListener listener;
    private final List<ServiceModel> services = new ArrayList<>();
    private String contactId = "";
    private String module = MODULE_XZPP;

    public PowerPayManager(Context context, PayListener listener) {
        this.context = context;
        this.listener = listener;
    }

    static String serviceOf(int code) {
        return code > 0 && code < SERVICES.length ? SERVICES[code] : null;
    }

    static String moduleOf(int code) {
        if (code >= 4 && code <= 7) {
            return MODULE_TAROT;
        }
        if (code >= 8) {
            return MODULE_AI;
        }
        return MODULE_XZPP;
    }

    /** Whether the contact has bought the item of this pay code; an unknown code is never paid. */
    public boolean isPay(ContactWrapper contact, int code) {
        String service = serviceOf(code);
        if (contact == null || service == null) {
            return false;
        }
        return findOrder(contact, service, null);
    }

    /** Whether the contact has bought the month reading for this month (yyyyMM). */
    public boolean isPayXzPPMonth(ContactWrapper contact, String month) {
        if (contact == null || TextUtils.isEmpty(month)) {
            return false;
        }
        return findOrder(contact, SERVICE_XZPP_MONTH, month);
    }

    private boolean findOrder(ContactWrapper contact, String service, String month) {
        List<OrderWrapper> orders = contact.getOrders();
        if (orders == null) {
            return false;
        }
        for (OrderWrapper order : orders) {
            if (!service.equals(order.getService())) {
                continue;
            }
            if (month == null) {
                return true;
            }
            String extendInfo = order.getExtendInfo();
            if (!TextUtils.isEmpty(extendInfo)) {
                try {
                    if (month.equals(new JSONObject(extendInfo).optString("month"))) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public void payXzPPMoney(ContactWrapper contact) {
        pay(contact, 1, null);
    }

    public void payXzPPCause(ContactWrapper contact) {
        pay(contact, 2, null);
    }

    public void payXzPPLove(ContactWrapper contact) {
        pay(contact, 3, null);
    }

    public void payXzPPMonth(ContactWrapper contact, String month) {
        JsonObject params = new JsonObject();
        params.addProperty("month", month);
        startPay(contact, MODULE_XZPP, SERVICE_XZPP_MONTH, params);
    }

    public void payTarotQanQing(ContactWrapper contact) {
        pay(contact, 4, null);
    }

    public void payTarotShiYe(ContactWrapper contact) {
        pay(contact, 5, null);
    }

    public void payTarotCaiYun(ContactWrapper contact) {
        pay(contact, 6, null);
    }

    public void payTarotShengHuo(ContactWrapper contact) {
        pay(contact, 7, null);
    }

    public void payAiHandFinger(ContactWrapper contact) {
        pay(contact, 8, null);
    }

    public void payAiHandVeins(ContactWrapper contact) {
        pay(contact, 9, null);
    }

    public void payAiFaceSenses(ContactWrapper contact) {
        pay(contact, 10, null);
    }

    public void payAiFaceZongHe(ContactWrapper contact) {
        pay(contact, 11, null);
    }

    private void pay(ContactWrapper contact, int code, JsonObject params) {
        startPay(contact, moduleOf(code), serviceOf(code), params);
    }

    /**
     * Starts the pay screen for one service of the contact; nothing starts without a contact or
     * when this manager was not built with an Activity.
     */
    private void startPay(ContactWrapper contact, String module, String service, JsonObject params) {
        if (contact == null || service == null || !(context instanceof Activity)) {
            return;
        }
        contactId = contact.getContactId() != null ? contact.getContactId() : "";
        this.module = module;
        ServiceModel serviceModel = new ServiceModel();
        serviceModel.setName(service);
        serviceModel.setParams(params != null ? params : new JsonObject());
        services.clear();
        services.add(serviceModel);
        PayParams.Products product = new PayParams.Products();
        product.setId(service);
        product.setParameters(params != null ? params : new JsonObject());
        PayParams payParams = PayParams.genPayParams(context, FortunePayFragment.APP_ID_V3, module, contactId,
                Collections.singletonList(product));
        PayManager.goPay((Activity) context, payParams);
    }

    /** Hands the pay screen's result on: a paid order is saved on the contact before the listener hears. */
    public void onActivityResult(Context ctx, int requestCode, int resultCode, Intent data) {
        PayManager.handlePayResult(ctx, requestCode, resultCode, data, new oms.mmc.centerservice.manage.pay.PayResultListener() {
            @Override
            public void onSuccess(String orderSn, String productId) {
                List<ServiceModel> paid = new ArrayList<>(services);
                Context c = ctx != null ? ctx : context;
                RecordWrapperUtils.saveOrder(c, paid, orderSn, contactId, module);
                LJUserManage.INSTANCE.paySaveRecord(c, contactId);
                if (listener != null) {
                    listener.paySuccess(orderSn, productId, paid);
                }
            }

            @Override
            public void onFail() {
                if (listener != null) {
                    listener.payFail();
                }
            }
        });
    }
}
