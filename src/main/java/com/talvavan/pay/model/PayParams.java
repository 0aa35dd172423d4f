/*
 * Holds the data for one payment request (app, order, products, module, entity or record, coupon,
 * subscription and display options) and launches the payment screen with it. The static
 * genPayParams and getPayParams factories fill the core fields and call setChannel, which stamps a
 * channel built from the analytics channel plus the process-wide name suffix. Every start method
 * passes through prepareIntent, which flattens the product list into productString, clears
 * products, and puts this object and a Google flag into the Intent extras. The launch then goes
 * either through startActivityForResult with a fixed request code, or through a result launcher
 * that hands the result code and data Intent to a TwoArgCallback.
 */
package com.talvavan.pay.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.talvavan.pay.PayActivity;
import com.talvavan.pay.callback.PayInfoCallback;
import com.talvavan.pay.http.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import oms.mmc.actresult.core.ActivityResultApiExKt;
import oms.mmc.actresult.launcher.StartActivityLauncher;
import oms.mmc.util.LogUtil;

import functions.TwoArgCallback;

import analytics2.EventTracker;

/**
 * 支付参数
 */

public class PayParams extends HttpBaseModel {
    /**
     * Extra keys shared with the receiving screen; prepareIntent stores this object under
     * COM_MMC_PAY_INTENT_PARAMS and the Google flag under COM_MMC_PAY_IS_GOOGLE_PAY.
     */
    public static final String COM_MMC_PAY_INTENT_PARAMS_EXTRA_RECOMMEND_PRODUCT_PARAMS = "com_velviria_pay_intent_params_extra_recommend_product_params";
    public static final String COM_MMC_PAY_INTENT_PARAMS = "com_velviria_pay_intent_params";

    public static final String COM_MMC_PAY_IS_GOOGLE_PAY = "com_velviria_pay_is_google_pay";

    /**
     * Values for entityName; the factories here use ENITY_NAME_USER by default, and others are
     * chosen by callers.
     */
    public static final String ENITY_NAME_ARCHIVE = "archive";
    public static final String ENITY_NAME_USER = "user";
    public static final String ENITY_NAME_CONTACT = "contact";
    public static final String ENITY_NAME_QIMING = "qiming";
    public static final String ENITY_NAME_HEHUN = "couple_contact";
    public static final String ENITY_NAME_RELATION_CONTACT = "relation_contact";
    public static final String ENITY_NAME_JIEYI = "jieyi";
    public static final String ENITY_NAME_UNIQUEWT = "unique_wt";
    public static final String ENITY_NAME_UNIQUECBG = "unique_cbg";
    public static final String ENITY_NAME_UNIQUE = "unique";


    /**
     * Values for the module field, passed in as moduleName by callers of the factories.
     */
    public static final String MODULE_NAME_GONGDE = "gongde";
    public static final String MODULE_NAME_VIP = "vip";
    public static final String MODULE_NAME_HEHUN = "hehun";
    public static final String MODULE_NAME_HEPAN = "hepan";
    public static final String MODULE_NAME_JIEYI = "jieyi";
    public static final String MODULE_NAME_QIMING = "qiming";
    public static final String MODULE_NAME_TREE = "wishingtree";
    public static final String MODULE_NAME_CALLEREL = "callerel";
    public static final String MODULE_NAME_TOOLS = "tools";
    public static final String MODULE_NAME_FENGSHUI = "fengshui";
    public static final String MODULE_NAME_DADE = "dade";
    public static final String MODULE_NAME_MINGDENG = "mingdeng";
    public static final String MODULE_NAME_FANGSHENG = "fangshengchi";

    public static final String MODULE_NAME_BAZI = "bazi";
    public static final String MODULE_NAME_ELREVAN = "elrevan";
    public static final String MODULE_NAME_HUANGDAXIAN = "huangdaxian";
    public static final String MODULE_NAME_ZAIXIAN = "native_zaixian";
    public static final String MODULE_NAME_FUBI = "fubi";
    public static final String MODULE_NAME_NCOIN = "ncoin";

    public static final String MODULE_NAME_FUDAI = "fudai";

    /**
     * Keeps the serialized form stable while this object travels in a Bundle; change it only
     * together with an incompatible change to the fields.
     */
    private static final long serialVersionUID = 496449460800217174L;

    /**
     * Values for orderPlatformid; new instances start at ORDER_PLATFORM_ONLINE.
     */
    public static final int ORDER_PLATFORM_ONLINE = 1;
    public static final int ORDER_PLATFORM_YQW = 2;

    /**
     * Request code used only by the deprecated startPay and startGooglePay paths; callers match it
     * in onActivityResult.
     */
    public static final int COM_MMC_PAY_INTENT_REQ_CODE = 567;

    /**
     * Serialized under the JSON key "id", not "orderId".
     */
    @SerializedName("id")
    private String orderId;

    //是否是google内购
    private boolean isGoogleSub;

    //价格id
    private String priceProductId;

    //订阅-商品ID
    private String sku;

    //老的Token
    private String oldToken;

    //升级订阅-老的商品sku
    private String oldSubSku;

    //价格类型
    private String priceType;

    // 用户id
    private String dramevexUserId;

    //支付渠道（1.线上  2.盈见我）
    private int orderPlatformid = ORDER_PLATFORM_ONLINE;

    //是否显示VIP介绍
    private boolean showVipIntro;

    //是否有默认自动关闭支付页面timer
    private boolean defCountdown;

    //是否是跳过验证订单模式
    private boolean isSkipVerify;

    /**
     * 回调接口
     */
    private PayInfoCallback payInfoCallback;

    /**
     * 唯一识别
     */
    @SerializedName("installation_id")
    private String installationId;

    /**
     * 产品信息
     */
    @SerializedName("products")
    private List<Products> products;

    /**
     * 对上面实体类进行转化的字符串
     */
    private String productString;

    /**
     * 问题记录Id
     */
    @SerializedName("record_id")
    private String recordId;
    /**
     * 实体名
     */
    @SerializedName("entity_name")
    private String entityName;
    /**
     * 用户档案
     */
    @SerializedName("entity_attributes")
    private RecordModel entityAttributes;
    /**
     * 模块名
     */
    @SerializedName("module")
    private String module;

    /**
     * 用户id
     */
    @SerializedName("user_id")
    private String userId;

    /**
     * 默认支付标题
     */
    @SerializedName("subject")
    private String subject;

    /**
     * 默认支付描述
     */
    @SerializedName("description")
    private String description;

    /**
     * 优惠券id
     */
    private String couponId;

    /**
     * 优惠券规则id
     */
    private String couponRule;
    /**
     * 优惠券应用appId
     */
    private String couponAppId;
    /**
     * 优惠券扩展字段
     */
    private String couponExtend;
    /**
     * 优惠券扩展字段2
     */
    private String couponExtend2;
    /**
     * 是否使用了优惠券
     */
    private boolean useCoupon;

    /**
     * 额外的参数
     */
    private String extendInfo;

    /**
     * 广告类型
     */
    private String adhibitionId;

    /**
     * 自定义金额
     */
    private Float customAmount;

    /**
     * 渠道
     */
    @SerializedName("channel")
    private String channel;

    /**
     * 渠道名字
     */
    private static String name;

    /**
     * 城市
     */
    @SerializedName("location")
    private String location;

    /**
     * 应用id
     */
    private String appId;

    /**
     * Sets the static suffix that setChannel appends; it is shared by every instance in the
     * process and, being static, is not carried when the object is serialized.
     */
    public static void setChannelName(String channelName) {
        name = channelName;
    }

    /**
     * Builds a minimal instance for an existing order: only appId and orderId are set, and unlike
     * the other factories it does not call setChannel, so channel stays null.
     */
    public static PayParams genPayParams(String appId, String orderId) {
        PayParams payParams = new PayParams();
        payParams.setAppId(appId);
        payParams.setOrderId(orderId);
        return payParams;
    }

    /**
     * Builds a single-product request for the user entity: the product gets a parameters object
     * {"id": toolsId}, the entity attributes are an empty RecordModel, and the channel is stamped.
     * The product list comes from Collections.singletonList, so adding to or removing from
     * getProducts() afterwards throws UnsupportedOperationException.
     */
    public static PayParams getPayParams(Context context, String appId, String moduleName, String productId, String toolsId) {
        Products products = new Products();
        products.setId(productId);
        JsonObject likeJsonObject = new JsonObject();
        likeJsonObject.addProperty("id", toolsId);
        products.setParameters(likeJsonObject);
        RecordModel recordModel = new RecordModel();

        PayParams payParams = new PayParams();
        payParams.setAppId(appId);
        payParams.setProducts(Collections.singletonList(products));
        payParams.setEntityName(PayParams.ENITY_NAME_USER);
        payParams.setEntityAttributes(recordModel);
        payParams.setModule(moduleName);
        setChannel(context, payParams);
        return payParams;
    }

    /**
     * Builds the channel as the analytics channel, plus "_" and the static name when that name is
     * non-empty. Example: channel "store" with name "pro" gives "store_pro"; with name null or ""
     * it stays "store".
     */
    public static void setChannel(Context context, PayParams payParams) {
        String channel = EventTracker.getUmengChannel(context);
        if (!TextUtils.isEmpty(name)) {
            channel += "_" + name;
        }
        payParams.setChannel(channel);
    }

    /**
     * Common step of every launch path. A null payParams throws IllegalArgumentException; the
     * start methods call this outside their try blocks, so that exception reaches the caller.
     */
    private static Intent prepareIntent(Activity context, PayParams payParams, Class<?> activityClass, boolean isGoogle) {
        if (payParams == null) {
            throw new IllegalArgumentException("payParams 不能为null");
        }
        Bundle bundle = new Bundle();
        // The product list is carried as a JSON string and the list field is cleared, so the
        // caller's instance is changed: after launching, getProducts() returns null. Reusing the
        // same instance for a second launch serializes that null list over productString, so set
        // the products again first.
        payParams.setProductString(JsonUtils.toJson(payParams.getProducts()));
        payParams.setProducts(null);
        bundle.putSerializable(COM_MMC_PAY_INTENT_PARAMS, payParams);
        bundle.putBoolean(COM_MMC_PAY_IS_GOOGLE_PAY, isGoogle);
        Intent intent = new Intent(context, activityClass);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Legacy launch with the Google flag set to true; the result comes back through
     * onActivityResult with COM_MMC_PAY_INTENT_REQ_CODE.
     */
    @Deprecated
    public static void startGooglePay(Activity context, PayParams payParams, Class<?> activityClass) {
        Intent intent = prepareIntent(context, payParams, activityClass, true);
        try {
            // Failures to start, such as a missing activity declaration, are logged and swallowed,
            // so the caller gets no result and no exception.
            context.startActivityForResult(intent, COM_MMC_PAY_INTENT_REQ_CODE);
        } catch (Exception e) {
            LogUtil.e("PayParams", "开启支付Activity失败", e);
        }
    }

    /**
     * Launches through the given StartActivityLauncher and forwards the result code and data
     * Intent to callback; launch failures are logged and swallowed as in the legacy path.
     */
    public static void startGooglePayLauncher(Activity context, PayParams payParams, Class<?> activityClass, StartActivityLauncher startActivityLauncher, TwoArgCallback<Integer, Intent, Unit> callback) {
        Intent intent = prepareIntent(context, payParams, activityClass, true);
        try {
            startActivityLauncher.launch(intent, callback::invoke);
        } catch (Exception e) {
            LogUtil.e("PayParams", "开启支付Activity失败", e);
        }
    }

    /**
     * Legacy launch with the Google flag set to false; otherwise the same as startGooglePay.
     */
    @Deprecated
    public static void startPay(Activity context, PayParams payParams, Class<?> activityClass) {
        Intent intent = prepareIntent(context, payParams, activityClass, false);
        try {
            context.startActivityForResult(intent, COM_MMC_PAY_INTENT_REQ_CODE);
        } catch (Exception e) {
            LogUtil.e("PayParams", "开启支付Activity失败", e);
        }
    }

    /**
     * Registers and launches through the library's result API on the FragmentActivity. There is no
     * try/catch here, so any exception from registration or launch propagates to the caller.
     */
    public static void startPayLauncher(FragmentActivity context, PayParams payParams, Class<?> activityClass, TwoArgCallback<Integer, Intent, Unit> callback) {
        Intent intent = prepareIntent(context, payParams, activityClass, false);
        ActivityResultApiExKt.registerForActivityResult(context, intent, callback::invoke);
    }

    /**
     * Same as startPayLauncher on a FragmentActivity, but with the Google flag set to true and the
     * target fixed to PayActivity; the wildcard callback types accept callbacks typed on
     * supertypes of Integer and Intent.
     */
    public static void startNewGMPayLauncher(FragmentActivity fragmentActivity, PayParams payParams, TwoArgCallback<? super Integer, ? super Intent, Unit> callback) {
        Intent intent = prepareIntent(fragmentActivity, payParams, PayActivity.class, true);
        ActivityResultApiExKt.registerForActivityResult(fragmentActivity, intent, callback::invoke);
    }

    /**
     * The remaining overloads fix the target to PayActivity and delegate to the matching overload
     * that takes an activity class.
     */
    public static void startGooglePayLauncher(Activity activity, PayParams payParams, StartActivityLauncher startActivityLauncher, TwoArgCallback<Integer, Intent, Unit> callback) {
        startGooglePayLauncher(activity, payParams, PayActivity.class, startActivityLauncher, callback);
    }

    @Deprecated
    public static void startGooglePay(Activity activity, PayParams payParams) {
        startGooglePay(activity, payParams, PayActivity.class);
    }

    public static void startPayLauncher(FragmentActivity context, PayParams payParams, TwoArgCallback<Integer, Intent, Unit> callback) {
        startPayLauncher(context, payParams, PayActivity.class, callback);
    }

    @Deprecated
    public static void startPay(Activity context, PayParams payParams) {
        startPay(context, payParams, PayActivity.class);
    }

    public static void startPayLauncher(Activity activity, PayParams payParams, StartActivityLauncher startActivityLauncher, TwoArgCallback<Integer, Intent, Unit> callback) {
        startPayLauncher(activity, payParams, PayActivity.class, startActivityLauncher, callback);
    }

    /**
     * Non-Google counterpart of startGooglePayLauncher, with the same logging of launch failures.
     */
    public static void startPayLauncher(Activity activity, PayParams payParams, Class<?> activityClass, StartActivityLauncher startActivityLauncher, TwoArgCallback<Integer, Intent, Unit> callback) {
        Intent intent = prepareIntent(activity, payParams, activityClass, false);
        try {
            startActivityLauncher.launch(intent, callback::invoke);
        } catch (Exception e) {
            LogUtil.e("PayParams", "开启支付Activity失败", e);
        }
    }

    /**
     * Record-based factory for one product id. With exactly one String argument, Java picks this
     * overload over the varargs one; both produce a one-element list, but this list is immutable
     * while the varargs list is an ArrayList.
     */
    public static PayParams genPayParams(Context context, String appId, String moduleName, String questionId, String productsId) {
        Products products = new Products();
        products.setId(productsId);
        List<Products> products1 = Collections.singletonList(products);
        return genPayParams(context, appId, moduleName, questionId, products1);
    }

    /**
     * Wraps an already built product (for example one carrying parameters) in an immutable
     * one-element list.
     */
    public static PayParams genPayParams(Context context, String appId, String moduleName, String questionId, Products products) {
        return genPayParams(context, appId, moduleName, questionId, Collections.singletonList(products));
    }

    /**
     * One product per id, in argument order; calling with no ids gives an empty, mutable list
     * rather than null.
     */
    public static PayParams genPayParams(Context context, String appId, String moduleName, String questionId, String... productsIds) {
        List<Products> products = new ArrayList<>();
        for (String productId : productsIds) {
            Products products1 = new Products();
            products1.setId(productId);
            products.add(products1);
        }
        return genPayParams(context, appId, moduleName, questionId, products);
    }

    /**
     * Fills appId, products, recordId and module and stamps the channel; entityName and
     * entityAttributes stay null here, unlike the entity-based overload below.
     */
    public static PayParams genPayParams(Context context, String appId, String moduleName, String questionId, List<Products> products) {
        PayParams payParams = new PayParams();
        payParams.setAppId(appId);
        payParams.setProducts(products);
        payParams.setRecordId(questionId);
        payParams.setModule(moduleName);
        setChannel(context, payParams);
        return payParams;
    }

    /**
     * Entity-based variant: sets entityName and entityAttributes instead of recordId and otherwise
     * matches the record-based factory.
     */
    public static PayParams genPayParams(Context context, String appId, String moduleName, String entityName, RecordModel record, List<Products> products) {
        PayParams payParams = new PayParams();
        payParams.setAppId(appId);
        payParams.setProducts(products);
        payParams.setEntityName(entityName);
        payParams.setEntityAttributes(record);
        payParams.setModule(moduleName);
        setChannel(context, payParams);
        return payParams;
    }

    /**
     * 产品
     */
    public static class Products implements Serializable {

        /**
         * Fixed version id for serialized products; prepareIntent sends products as JSON, but the
         * class can still be serialized directly.
         */
        private static final long serialVersionUID = 2551092995027758081L;
        /**
         * 产品id
         */
        private String id;
        /**
         * 额外的参数
         */
        private JsonObject parameters;

        public Products() {
            
        }

        public Products(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public JsonObject getParameters() {
            return parameters;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParameters(JsonObject parameters) {
            this.parameters = parameters;
        }

        /**
         * Multi-line debug text with the id and the parameters JSON.
         */
        @Override
        public String toString() {
            return new StringBuffer("Products{\n")
                    .append("id='").append(id).append('\'').append('\n')
                    .append("parameters=").append(parameters).append('\n')
                    .append('}').toString();
        }
    }

    public String getAdhibitionId() {
        return adhibitionId;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getCouponAppId() {
        return couponAppId;
    }

    public String getCouponExtend() {
        return couponExtend;
    }

    public String getCouponExtend2() {
        return couponExtend2;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponRule() {
        return couponRule;
    }

    /**
     * Boxed type: null means no custom amount was given, which is different from an amount of 0.
     */
    public Float getCustomAmount() {
        return customAmount;
    }

    public String getDescription() {
        return description;
    }

    public RecordModel getEntityAttributes() {
        return entityAttributes;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public String getInstallationId() {
        return installationId;
    }

    public String getDramevexUserId() {
        return dramevexUserId;
    }

    public String getLocation() {
        return location;
    }

    public String getModule() {
        return module;
    }

    public String getOldSubSku() {
        return oldSubSku;
    }

    public String getOldToken() {
        return oldToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderPlatformid() {
        return orderPlatformid;
    }

    public PayInfoCallback getPayInfoCallback() {
        return payInfoCallback;
    }

    public String getPriceProductId() {
        return priceProductId;
    }

    public String getPriceType() {
        return priceType;
    }

    /**
     * Holds the JSON of the product list only after prepareIntent has run; before that it is null
     * unless set directly.
     */
    public String getProductString() {
        return productString;
    }

    /**
     * Null after a launch, because prepareIntent clears it once productString has been written.
     */
    public List<Products> getProducts() {
        return products;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSku() {
        return sku;
    }

    public String getSubject() {
        return subject;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDefCountdown() {
        return defCountdown;
    }

    public boolean isGoogleSub() {
        return isGoogleSub;
    }

    public boolean isShowVipIntro() {
        return showVipIntro;
    }

    public boolean isSkipVerify() {
        return isSkipVerify;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public void setAdhibitionId(String adhibitionId) {
        this.adhibitionId = adhibitionId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCouponAppId(String couponAppId) {
        this.couponAppId = couponAppId;
    }

    public void setCouponExtend(String couponExtend) {
        this.couponExtend = couponExtend;
    }

    public void setCouponExtend2(String couponExtend2) {
        this.couponExtend2 = couponExtend2;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponRule(String couponRule) {
        this.couponRule = couponRule;
    }

    public void setCustomAmount(Float customAmount) {
        this.customAmount = customAmount;
    }

    public void setDefCountdown(boolean defCountdown) {
        this.defCountdown = defCountdown;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEntityAttributes(RecordModel entityAttributes) {
        this.entityAttributes = entityAttributes;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setGoogleSub(boolean googleSub) {
        isGoogleSub = googleSub;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void setDramevexUserId(String dramevexUserId) {
        this.dramevexUserId = dramevexUserId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOldSubSku(String oldSubSku) {
        this.oldSubSku = oldSubSku;
    }

    public void setOldToken(String oldToken) {
        this.oldToken = oldToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPlatformid(int orderPlatformid) {
        this.orderPlatformid = orderPlatformid;
    }

    public void setPayInfoCallback(PayInfoCallback payInfoCallback) {
        this.payInfoCallback = payInfoCallback;
    }

    /**
     * Unlike most setters, this one and setPriceType and setSku return this so calls can be
     * chained.
     */
    public PayParams setPriceProductId(String priceProductId) {
        this.priceProductId = priceProductId;
        return this;
    }

    public PayParams setPriceType(String priceType) {
        this.priceType = priceType;
        return this;
    }

    /**
     * Replaces any existing list with a new mutable list holding the single given product; a null
     * argument yields a list with one null entry, not an empty list.
     */
    public void setProduct(Products products) {
        this.products = new ArrayList<>();
        this.products.add(products);
    }

    public void setProductString(String productString) {
        this.productString = productString;
    }

    /**
     * Keeps the caller's list instance as is; lists from the singletonList-based factories cannot
     * be resized afterwards.
     */
    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setShowVipIntro(boolean showVipIntro) {
        this.showVipIntro = showVipIntro;
    }

    public void setSkipVerify(boolean skipVerify) {
        isSkipVerify = skipVerify;
    }

    public PayParams setSku(String sku) {
        this.sku = sku;
        return this;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Debug text covering only some fields: appId, orderId, channel suffix inputs, the
     * subscription fields, productString and the coupon rule and extend fields are left out.
     */
    @Override
    public String toString() {
        return new StringBuffer("PayParams{\n")
                .append("installationId='").append(installationId).append('\'').append('\n')
                .append("products=").append(products).append('\n')
                .append("recordId='").append(recordId).append('\'').append('\n')
                .append("entityName='").append(entityName).append('\'').append('\n')
                .append("entityAttributes=").append(entityAttributes).append('\n')
                .append("module='").append(module).append('\'').append('\n')
                .append("userId='").append(userId).append('\'').append('\n')
                .append("subject='").append(subject).append('\'').append('\n')
                .append("description='").append(description).append('\'').append('\n')
                .append("couponId='").append(couponId).append('\'').append('\n')
                .append("extendInfo=").append(extendInfo).append('\n')
                .append("channel='").append(channel).append('\'').append('\n')
                .append("location='").append(location).append('\'').append('\n')
                .append('}').toString();
    }
}
