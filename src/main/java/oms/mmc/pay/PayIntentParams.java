/*
 * Bundles what the payment screen needs for one purchase: user and product data, price display
 * settings, which payment channels are enabled, online order ids and in-app billing SKUs. startPay
 * puts the object into an Intent under COM_MMC_PAY_INTENT_PARAMS and starts the chosen Activity
 * for a result with request code 250. Parcel writing and the Parcel constructor must keep the same
 * field order and types, so a new field has to be added to both at the same position. isUrlOnline
 * decides from orderPlatformid and onLineOrderId whether the order can be bought online.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;

import oms.mmc.util.LogUtil;

/**
 * 调用支付的参数封装实体类
 */
public class PayIntentParams implements Parcelable {
    /**
     * 支付参数的关键字
     */
    public final static String COM_MMC_PAY_INTENT_PARAMS = "com_velviria_pay_intent_params";

    /**
     * 成功标示，用于支付结果的回调
     */
    public final static int PAY_STATUS_SUCCESS = 1001;

    /**
     * 支付结果的回调标示:失败
     */
    public final static int PAY_STATUS_FAIL = 1002;

    /**
     * 支付结果的回调标示:用户取消了
     */
    public final static int PAY_STATUS_NONE = 1003;

    /**
     * 支付结果的回调标示:取消
     */
    public final static int PAY_STATUS_CANCEL = 1003;

    /**
     * 支付结果的回调标示:未完成
     */
    public final static int PAY_STATUS_NO_FINISH = 1004;


    public String username;   //用户名
    public String userid;     //用户ID
    public String channel;    //渠道
    public String productid;  //产品ID
    public String serverid;
    /**
     * Written with writeParcelable and read back with ServiceContent's class loader; it may be
     * null.
     */
    public MMCPayController.ServiceContent serviceContent;   //产品服务
    public float productPrice;              //真实价格
    /**
     * These two start as empty strings rather than null, so toString and the Parcel carry ""
     * unless a caller sets them.
     */
    public String productOriginPrice = "";  //产品原价
    public String couponTitle = "";         //优惠活动
    public String productName;              //产品名
    public String productContent;
    public boolean isWxPayV3 = false;       //是否需要使用微信3.0支付,默认用false
    public String prizeid;
    public String prizeRuldid;
    public boolean enablePrize = false;

    public String orderId;                  //订单号

    /**
     * 获取在线参数的key
     */
    public String onLineParamsKey;

    /**
     * (true:支付宝支付可用,false：支付宝支付不可用),默认（true）可用
     */
    public boolean enableAliPay = true;

    /**
     * (true:微信支付可用,false：微信支付不可用),默认（true）可用
     */
    public boolean enabWxPay = true;

    /**
     * (true:银联支付可用,false：银联支付不可用),默认（true）可用
     */
    public boolean enabUnionPay = true;

    /**
     * 使用自定义商品名。<br>
     * 【注意】：默认不开启
     */
    public boolean useCustomerProName = false;

    /**
     * 隐藏价格，默认不开启
     */
    public boolean hiddenPrice = false;

    public boolean useAndroidM = false;

    /**
     * 在线订单号
     */
    public String onLineOrderId;

    /**
     * 在线订单的服务ID
     */
    public String onLineServerId;

    /**
     * 是否开启Google支付<br/>
     */
    public boolean enabGmPay = false;

    /**
     * 应用内付费的消耗品的ID
     */
    public String[] consumableSkus = null;

    /**
     * 应用内付费的非消耗品的ID
     */
    public String[] nonConsumableSkus = null;

    /**
     * 应用内的订阅付费的ID
     */
    public String[] subscribedSkus = null;

    /**
     * 订单平台ID，默认为1
     */
    public int orderPlatformid = 1;

    public String mmAppCode;

    /**
     * 是否为订阅支付
     */
    public boolean isGoogleSub;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Arrays.toString prints null for SKU arrays that were never set.
        return "PayIntentParams{" +
                "username='" + username + '\'' +
                ", userid='" + userid + '\'' +
                ", channel='" + channel + '\'' +
                ", productid='" + productid + '\'' +
                ", serverid='" + serverid + '\'' +
                ", serviceContent=" + serviceContent +
                ", productPrice=" + productPrice +
                ", productOriginPrice='" + productOriginPrice + '\'' +
                ", couponTitle='" + couponTitle + '\'' +
                ", productName='" + productName + '\'' +
                ", productContent='" + productContent + '\'' +
                ", isWxPayV3=" + isWxPayV3 +
                ", prizeid='" + prizeid + '\'' +
                ", prizeRuldid='" + prizeRuldid + '\'' +
                ", enablePrize=" + enablePrize +
                ", orderId='" + orderId + '\'' +
                ", onLineParamsKey='" + onLineParamsKey + '\'' +
                ", enableAliPay=" + enableAliPay +
                ", enabWxPay=" + enabWxPay +
                ", enabUnionPay=" + enabUnionPay +
                ", useCustomerProName=" + useCustomerProName +
                ", hiddenPrice=" + hiddenPrice +
                ", useAndroidM=" + useAndroidM +
                ", onLineOrderId='" + onLineOrderId + '\'' +
                ", onLineServerId='" + onLineServerId + '\'' +
                ", enabGmPay=" + enabGmPay +
                ", consumableSkus=" + Arrays.toString(consumableSkus) +
                ", nonConsumableSkus=" + Arrays.toString(nonConsumableSkus) +
                ", subscribedSkus=" + Arrays.toString(subscribedSkus) +
                ", orderPlatformid=" + orderPlatformid +
                ", mmAppCode='" + mmAppCode + '\'' +
                ", isGoogleSub='" + isGoogleSub + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte each, 1 or 0, and the Parcel constructor treats any nonzero
        // byte as true.
        dest.writeString(this.username);
        dest.writeString(this.userid);
        dest.writeString(this.channel);
        dest.writeString(this.productid);
        dest.writeString(this.serverid);
        // flags are passed on unchanged to serviceContent's own writeToParcel.
        dest.writeParcelable(this.serviceContent, flags);
        dest.writeFloat(this.productPrice);
        dest.writeString(this.productOriginPrice);
        dest.writeString(this.couponTitle);
        dest.writeString(this.productName);
        dest.writeString(this.productContent);
        dest.writeByte(this.isWxPayV3 ? (byte) 1 : (byte) 0);
        dest.writeString(this.prizeid);
        dest.writeString(this.prizeRuldid);
        dest.writeByte(this.enablePrize ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderId);
        dest.writeString(this.onLineParamsKey);
        dest.writeByte(this.enableAliPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabWxPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabUnionPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useCustomerProName ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hiddenPrice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useAndroidM ? (byte) 1 : (byte) 0);
        dest.writeString(this.onLineOrderId);
        dest.writeString(this.onLineServerId);
        dest.writeByte(this.enabGmPay ? (byte) 1 : (byte) 0);
        // A null array is written as null and createStringArray returns null for it, so unset SKU
        // lists survive the round trip as null.
        dest.writeStringArray(this.consumableSkus);
        dest.writeStringArray(this.nonConsumableSkus);
        dest.writeStringArray(this.subscribedSkus);
        dest.writeInt(this.orderPlatformid);
        dest.writeString(this.mmAppCode);
        dest.writeByte(this.isGoogleSub ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields keep their declared defaults: the three channel flags true, GM pay off,
     * orderPlatformid 1 and the price text fields empty.
     */
    public PayIntentParams() {
    }

    /**
     * Sets only the listed fields; channel, prize rule, order ids, SKUs and flags keep their
     * declared defaults.
     */
    public PayIntentParams(String username, String userid, String productid, String serverid,
                           MMCPayController.ServiceContent serviceContent, float productPrice,
                           String productName, String productContent, boolean isWxPayV3, String prizeid) {
        this.username = username;
        this.userid = userid;
        this.productid = productid;
        this.serverid = serverid;
        this.serviceContent = serviceContent;
        this.productPrice = productPrice;
        this.productName = productName;
        this.productContent = productContent;
        this.isWxPayV3 = isWxPayV3;
        this.prizeid = prizeid;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Example: the float productPrice sits
     * between serviceContent and productOriginPrice, so moving it on one side alone would misread
     * every field after it.
     */
    public PayIntentParams(Parcel in) {
        this.username = in.readString();
        this.userid = in.readString();
        this.channel = in.readString();
        this.productid = in.readString();
        this.serverid = in.readString();
        // The class loader is needed so the Parcel can find and build the ServiceContent class.
        this.serviceContent = in.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
        this.productPrice = in.readFloat();
        this.productOriginPrice = in.readString();
        this.couponTitle = in.readString();
        this.productName = in.readString();
        this.productContent = in.readString();
        this.isWxPayV3 = in.readByte() != 0;
        this.prizeid = in.readString();
        this.prizeRuldid = in.readString();
        this.enablePrize = in.readByte() != 0;
        this.orderId = in.readString();
        this.onLineParamsKey = in.readString();
        this.enableAliPay = in.readByte() != 0;
        this.enabWxPay = in.readByte() != 0;
        this.enabUnionPay = in.readByte() != 0;
        this.useCustomerProName = in.readByte() != 0;
        this.hiddenPrice = in.readByte() != 0;
        this.useAndroidM = in.readByte() != 0;
        this.onLineOrderId = in.readString();
        this.onLineServerId = in.readString();
        this.enabGmPay = in.readByte() != 0;
        this.consumableSkus = in.createStringArray();
        this.nonConsumableSkus = in.createStringArray();
        this.subscribedSkus = in.createStringArray();
        this.orderPlatformid = in.readInt();
        this.mmAppCode = in.readString();
        this.isGoogleSub = in.readByte() != 0;
    }

    /**
     * Android uses this creator when the params are taken back out of the Intent's Bundle.
     */
    public static final Creator<PayIntentParams> CREATOR = new Creator<PayIntentParams>() {
        public PayIntentParams createFromParcel(Parcel source) {
            return new PayIntentParams(source);
        }

        public PayIntentParams[] newArray(int size) {
            return new PayIntentParams[size];
        }
    };

    /**
     * 开始跳转支付界面
     * <p/>
     * 备注：需要在AndroidManifest.xml中配置{@link MMCPayActivity}
     *
     * @param activity        源界面，这里用于回调的使用
     * @param payIntentParams 封装参数
     */
    public static void startPay(Activity activity, PayIntentParams payIntentParams) {
        // Delegates with MMCPayActivity as the screen to open.
        startPay(activity, payIntentParams, MMCPayActivity.class);
    }

    /**
     * 开始跳转支付界面
     * <p/>
     * 备注：如果要更改界面，需要在AndroidManifest.xml中配置对应的Activity
     *
     * @param activity           源界面，这里用于回调的使用
     * @param payIntentParams    封装参数
     * @param payActivityCls     跳转的Activity
     */
    public static void startPay(Activity activity, PayIntentParams payIntentParams,
                                Class<?> payActivityCls) {
        // Null params fail here with an exception instead of starting the screen with no extras.
        if (payIntentParams == null) {
            throw new IllegalArgumentException("payIntentParams 不能为null");
        }

        Bundle bundle = new Bundle();
        // Stored under COM_MMC_PAY_INTENT_PARAMS, the key a receiving Activity must use to read
        // it; unparceling goes through CREATOR.
        bundle.putParcelable(COM_MMC_PAY_INTENT_PARAMS, payIntentParams);
        Intent intent = new Intent(activity, payActivityCls);
        intent.putExtras(bundle);
        try {
            // Request code 250 is what the calling Activity's onActivityResult receives for this
            // launch; a failed launch, such as an Activity missing from the manifest, is only
            // logged and startPay returns normally.
            activity.startActivityForResult(intent, 250);
        } catch (Exception e) {
            LogUtil.e("PayIntentParams", "开启支付Activity失败", e);
        }
    }

    /**
     * 当前订单是否可以在线上购买
     *
     * @param intentParams 传入的订单参数
     * @return 是否可以使用在线购买
     */
    public static boolean isUrlOnline(PayIntentParams intentParams) {
        // Both conditions must hold: orderPlatformid is 1 or 2, and onLineOrderId is non-empty.
        // Example: platform 1 with onLineOrderId "" gives false, while platform 2 with a non-empty
        // id gives true. intentParams must be non-null.
        return (intentParams.orderPlatformid == 1 || intentParams.orderPlatformid == 2) && !TextUtils.isEmpty(intentParams.onLineOrderId);
    }
}
