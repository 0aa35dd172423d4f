/*
 * Payment fragment that lets FortunePayFragment handle each pay call first, then builds
 * PayIntentParams from the order details and starts the payment flow with
 * PayIntentParams.startPay. When a result returns in onActivityResult, it goes to payCallback and
 * to whichever of three static FortunePayFragment callbacks are set. It is then checked for prize
 * handling. A result code of 1001 sends a request that updates the prize status on the server for
 * the current user, or for an empty user id when no user info exists.
 */
package app.dramevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import payment.PayResultHelper;

public class PayActivity2 extends FortunePayFragment {

    public final void onPrizeResult(int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        PayIntentParams params = data.getParcelableExtra("com_velviria_pay_intent_params");
        String orderId = params.orderId;
        // Only result code 1001 reaches the server; without user info the request carries an empty
        // user id.
        if (resultCode == 1001) {
            String userid;
            // 更改服务器奖品状态
            if (MsgHandler.getMsgHandler().getUserInFo() != null) {
                userid = MsgHandler.getMsgHandler().getUserId();
            } else {
                userid = "";
            }
            // The success callback does nothing with the reply.
            DrameVexApi.getInstance().RequestPrizeEditStatus(userid, params.prizeid, new StringHttpCallback() {
                @Override
                public void onSuccess(String result) {

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // payCallback always receives the result; the three static callbacks get the same result
        // only when set. The prize step runs last either way.
        PayResultHelper.setPayResult(resultCode, data, payCallback);

        if (FortunePayFragment.qiFuMingDengCallback != null) {
            PayResultHelper.setPayResult(resultCode, data, FortunePayFragment.qiFuMingDengCallback);
        }
        if (FortunePayFragment.wishingTreeCallback != null) {
            PayResultHelper.setPayResult(resultCode, data, FortunePayFragment.wishingTreeCallback);
        }
        if (FortunePayFragment.daDeSuiXiCallback != null) {
            PayResultHelper.setPayResult(resultCode, data, FortunePayFragment.daDeSuiXiCallback);

        }
        onPrizeResult(resultCode, data);

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 新版付款
     *
     * @param inChina           为false时以serverid作为线上订单号
     * @param activity
     * @param serverid          服务id
     * @param serviceContent    服务id对应的内容
     * @param productId         产品id
     * @param cls               为"dashiwenda"时关闭银联支付
     * @param productName       商品名称
     * @param productContent    商品描述
     * @param productPrice      商品价格
     * @param out_trade_no
     * @param orderPlatformType
     */
    @Override
    public void pay(boolean inChina, Activity activity, String serverid, MMCPayController.ServiceContent serviceContent, String productId, String cls, String productName, String productContent, float productPrice, String out_trade_no, int orderPlatformType, String prizeid, String prizeRuldid) {

        // The superclass runs first with every argument; PRODUCTID, used below, is inherited.
        super.pay(inChina, activity, serverid, serviceContent, productId, cls, productName, productContent, productPrice, out_trade_no, orderPlatformType,prizeid, prizeRuldid);
        // 新的支付
        new StringBuilder().append("\u89c4\u5219\u8ba1\u8d39\u70b9id:-->").append(prizeRuldid).append(":").append(serverid);
        PayIntentParams params = new PayIntentParams();
        params.productid = PRODUCTID;                               //产品id
        params.serverid = serverid;                                 //服务id
        params.serviceContent = serviceContent;                     //serverid对应的服务内容
        params.productName = productName;                           //商品名称
        params.productContent = productContent;                     //商品描述
        params.productPrice = productPrice;                         //商品价格
        params.isWxPayV3 = true;                                    //使用新版微信支付
        params.prizeid = prizeid;                                   //奖品id
        params.enableAliPay = true;                                 //是否开启支付宝支付
        params.enablePrize = true;                               //是否开启奖品
        params.prizeRuldid = prizeRuldid;                           //规则计费点的参数
        params.enabWxPay = true;                                    //是否开启微信支付
        // Only a cls exactly equal to "dashiwenda" turns UnionPay off; a null cls throws a
        // NullPointerException here.
        if (cls.equals("dashiwenda"))
            params.enabUnionPay = false;                          //是否开启银联支付
        else
            params.enabUnionPay = true;
        params.useAndroidM = true;                                  //是否使用安卓M支付
        params.onLineParamsKey = "new_payment";                                      //线上参数key
        params.channel = ChannelInfo.INSTANCE.getAppChannel();                                   //渠道名称
        // This replaces the useAndroidM value set above: it ends up true only on API 23 and later,
        // e.g. SDK_INT 22 gives false.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            params.useAndroidM = false;
        } else {
            params.useAndroidM = true;
        }
        // User fields are filled only when user info exists; otherwise they keep their
        // PayIntentParams defaults.
        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            String userId = MsgHandler.getMsgHandler().getUserId();
            params.username = String.valueOf(userId);
            params.userid = userId;
        }
        // When inChina is false, the service id doubles as the online order id and the platform id
        // is forced to 0.
        if (!inChina) {
            params.onLineOrderId = serverid;
            params.orderPlatformid = 0;
        }
        // getActivity() is used rather than the activity argument, so the fragment must be
        // attached when this runs.
        PayIntentParams.startPay(getActivity(), params);

    }


    /**
     * Entry point for an order that already has an online order id. Product name and description
     * are fixed strings, prizes and UnionPay are off, and the caller's order id and platform id
     * pass through unchanged. accessToken reaches only the superclass.
     */
    @Override
    public void pay(Activity activity, MMCPayController.ServiceContent serviceContent, String serverid, int orderPlatformid, String onLineOrderId, String accessToken) {
        super.pay(activity, serviceContent, serverid, orderPlatformid, onLineOrderId, accessToken);
        PayIntentParams params = new PayIntentParams();
        params.productName = "\u6613\u8d77\u95ee"; //商品名称
        params.productContent = "\u6613\u8d77\u95ee";  //商品描述
        params.productid = PRODUCTID;             //产品id
        params.serverid = serverid;               //服务id
        params.serviceContent = serviceContent;  //serverid对应的服务内容
        params.isWxPayV3 = true;                //使用新版微信支付
        params.enableAliPay = true;             //是否开启支付宝支付
        params.enablePrize = false;           //是否开启奖品
        params.enabWxPay = true;                //是否开启微信支付
        params.enabUnionPay = false;             //是否开启银联支付
        params.onLineOrderId = onLineOrderId;
        params.onLineParamsKey = "new_payment";                                      //线上参数key
        params.channel = ChannelInfo.INSTANCE.getAppChannel();                                   //渠道名称
        params.orderPlatformid = orderPlatformid;
        if (android.os.Build.VERSION.SDK_INT < 23) {
            params.useAndroidM = false;
        } else {
            params.useAndroidM = true;
        }
        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            String userId = MsgHandler.getMsgHandler().getUserId();
            params.username = String.valueOf(userId);
            params.userid = userId;
        }
        PayIntentParams.startPay(getActivity(), params);


    }
}
