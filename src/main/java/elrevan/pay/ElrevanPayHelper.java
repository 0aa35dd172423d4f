/*
 * Builds a pay dialog of purchasable items for one contact, starts payment for the item the user
 * picks, and relays the payment result. payLiuyue, payLiunian and payMingPanItem each set
 * payTarget, fill the shared PayDialog with items and attach payClickListener. A click stores the
 * chosen item's services and hands PayParams to PayManager.goPay. The host must forward its
 * activity result to onActivityResult, which reaches onSuccess or onFail; onSuccess saves the
 * stored services against payTarget. Combined items join the product and service lists of single
 * items but take their price from a product ID of their own.
 */
package elrevan.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.style.ForegroundColorSpan;

import com.google.gson.JsonObject;
import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.SpanTextBuilder;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.ServiceModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import analytics2.EventTracker;
import analytics2.OnlineParamManager;
import app.contact.ContactInfo;
import app.endpoints2.ApiConfig;
import app.dramevex.FortunePayFragment;
import bazi.LunarCalendarConverter;
import dramevex.elrevan.ElrevanLiuYueHelper;

import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.manage.pay.LJSuperPayManage;
import oms.mmc.centerservice.manage.pay.PayDialog;
import oms.mmc.centerservice.manage.pay.PayManager;
import oms.mmc.centerservice.manage.pay.PayResultListener;
import oms.mmc.centerservice.util.CalendarUtil;
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

import org.json.JSONObject;

/**
 * Implements PayResultListener so that PayManager.handlePayResult can report back to this helper,
 * which then notifies the parent listener and the optional LJSuperPayManage listener.
 */
public class ElrevanPayHelper implements PayResultListener {
    public Activity activity;
    /**
     * Told of success or failure only after this helper has acted on the result; may be null.
     */
    public PayResultListener parentCallback;
    /**
     * Read once in the constructor and used as the current year wherever a year is compared or
     * offered as a package.
     */
    public int defaultYear = 0;
    /**
     * One dialog is created per helper and reused by every entry method, so each method resets its
     * text and items before showing it.
     */
    public PayDialog payDialog;
    /**
     * The services of the item being paid for. It is set just before payment starts, and onSuccess
     * saves these as the order's contents; while it is null, onSuccess does nothing.
     */
    public List<ServiceModel> services;
    /**
     * Optional listener told when a payment starts and when it finishes; every call on it is
     * null-checked.
     */
    public LJSuperPayManage.PayListener ljSuperPayCallback;

    /**
     * The contact being paid for. Each entry method sets it before payment can start, because the
     * click path and onSuccess read its id.
     */
    public ContactInfo payTarget;
    /**
     * Runs when the user picks an item: the dialog is closed first, then either the module is
     * opened or a payment is started for the item.
     */
    public PayDialog.PayClickCallback payClickListener = new PayDialog.PayClickCallback() {
        @Override
        public void onPay(PayDialog.PayItem item) {
            payDialog.dismiss();
            // An item of type 4 opens the module instead of paying, so services and payTarget stay
            // as they were and no order is started.
            if (item.getType() == 4) {
                SuperIntentManage.INSTANCE.openModule(activity, "ljvip", "1");
            } else {
                // Stored before goPay so that onSuccess saves the services of the item just
                // bought, not those of an earlier purchase.
                services = item.getServices();
                PayParams payParams = genPayParams(activity, payTarget.getId(), item.getProducts());
                // A non-empty prize ID turns coupons on and becomes the coupon rule; with an empty
                // ID the params keep whatever genPayParams set.
                if (!StringUtils.isEmpty(item.getPrizeId())) {
                    payParams.setCouponRule(item.getPrizeId());
                    payParams.setUseCoupon(true);
                    payParams.setCouponAppId("4");
                }
                // The item's own product ID becomes the price product, so a combined item is
                // charged its own price rather than the sum of its parts.
                if (!StringUtils.isEmpty(item.getProductId())) {
                    payParams.setPriceProductId(item.getProductId());
                }
                if(!StringUtils.isEmpty(item.getTitle())) {
                     payParams.setSubject(item.getTitle().toString());
                }
                EventTracker.onEvent(activity,"dramevex_elrevan_pay_dialog","支付紫微"+item.getTitle());
                // Told before goPay, so the listener hears of the start before control leaves for
                // payment.
                if (ljSuperPayCallback != null) {
                    ljSuperPayCallback.isStartPay(payParams.getSubject());
                }
                PayManager.goPay(activity, payParams);
            }
        }
    };

    /**
     * Both defaultYear and the dialog are fixed here; a helper created before the target year
     * changes keeps the old year.
     */
    public ElrevanPayHelper(Activity activity, PayResultListener callback) {
        this.activity = activity;
        parentCallback = callback;
        defaultYear = ApiConfig.getTargetNewYear();
        payDialog = new PayDialog(this.activity);
    }

    public void setLjSuperPayCallback(LJSuperPayManage.PayListener ljSuperPayCallback) {
        this.ljSuperPayCallback = ljSuperPayCallback;
    }

    /**
     * Wraps a month string as {"month": value}; the same shape is used for product parameters and
     * service params.
     */
    public JsonObject getLiuyueParams(String liuyue) {
        JsonObject params = new JsonObject();
        params.addProperty("month", liuyue);
        return params;
    }


    /**
     * Joins the lunar year with a two-digit month from changeLunarMonthNow; for year 2023 and a
     * converted month of 5 it gives "202305", and for 11 it gives "202311".
     */
    public static String genBuyLiuyueTime(Lunar target) {
        int year = target.getLunarYear();
        int changeLunarMonth = (int) target.getLunarMonth();
        int month = SuperDateManage.INSTANCE.changeLunarMonthNow(changeLunarMonth);
        String trueMonth = month >= 10 ? String.valueOf(month) : "0" + String.valueOf(month);
        return String.valueOf(year) + trueMonth;
    }

    /**
     * Every payment from this helper uses the same app ID and the "elrevan" key; only the contact
     * and the product list vary.
     */
    public static PayParams genPayParams(Context context, String contactId, List<PayParams.Products> products) {
        return PayParams.genPayParams(context, FortunePayFragment.APP_ID_V3, "elrevan", contactId, products);
    }

    /**
     * Same month parameter as the String overload, with the month worked out from a Lunar by
     * genBuyLiuyueTime.
     */
    public static JsonObject getLiuyueParams(Lunar target) {
        JsonObject params = new JsonObject();
        params.addProperty("month", genBuyLiuyueTime(target));
        return params;
    }

    /**
     * The year goes in as a string, so 2024 becomes {"year": "2024"}.
     */
    public JsonObject getLiuNianParams(int year) {
        JsonObject params = new JsonObject();
        params.addProperty("year", String.valueOf(year));
        return params;
    }

    /**
     * A type-1 item with no title, products or price; callers add it in front of the package
     * items, and the entry methods tie the dialog's color reversal to whether one was added.
     */
    public final PayDialog.PayItem buildPlaceholderItem() {
        PayDialog.PayItem item = new PayDialog.PayItem();
        item.setType(1);
        return item;
    }

    /**
     * Joins the five-product pingpan item with the one-product year item, giving six products and
     * six services. Only their lists are reused; prize ID and prices come from product ID index 8,
     * and no type is set.
     */
    public final PayDialog.PayItem buildPingpanYearItem(int year) {
        String title = activity.getString(R.string.elrevan_plug_pay_pingpan);
        String[] productIds = PayManager.ZI_WEI_PRODUCT_ID;

        PayDialog.PayItem pingpanItem = buildPingpanItem(title);
        PayDialog.PayItem yearItem = buildYearItem(year);

        PayDialog.PayItem pingpanYearItem = new PayDialog.PayItem();
        String title2 = title + "+" + activity.getString(R.string.elrevan_plug_liunian_detail_title, year);
        pingpanYearItem.setTitle(title2);

        List<PayParams.Products> productlist = new ArrayList<PayParams.Products>();
        productlist.addAll(pingpanItem.getProducts());
        productlist.addAll(yearItem.getProducts());
        pingpanYearItem.setProducts(productlist);

        List<ServiceModel> serviceList = new ArrayList<ServiceModel>();
        serviceList.addAll(pingpanItem.getServices());
        serviceList.addAll(yearItem.getServices());
        pingpanYearItem.setServices(serviceList);

        pingpanYearItem.setPrizeId("0702050");
        pingpanYearItem.setProductId(productIds[8]);
        pingpanYearItem.setVipPrice(PayManager.getVipPrice(activity, productIds[8]));
        pingpanYearItem.setPrice(PayManager.getPrice(activity, productIds[8]));
        return pingpanYearItem;
    }

    /**
     * Joins pingpan, year and month items into seven products and seven services in that order,
     * marked type 2 with a tip text and priced by product ID index 9.
     */
    public final PayDialog.PayItem buildPingpanYearMonthItem(int year, Lunar curLunar) {
        String title = activity.getString(R.string.elrevan_plug_pay_pingpan);
        String[] productIds = PayManager.ZI_WEI_PRODUCT_ID;

        PayDialog.PayItem pingpanItem = buildPingpanItem(title);
        PayDialog.PayItem yearItem = buildYearItem(year);
        PayDialog.PayItem monthItem = buildMonthItem(curLunar);

        PayDialog.PayItem pingpanYearMonth = new PayDialog.PayItem();
        pingpanYearMonth.setType(2);
        String title2 = title + "+" + activity.getString(R.string.elrevan_plug_liunian_detail_title, year) + "+本月分析";
        pingpanYearMonth.setTitle(title2);
        pingpanYearMonth.setDisTip("5\n折");

        List<PayParams.Products> productlist = new ArrayList<PayParams.Products>();
        productlist.addAll(pingpanItem.getProducts());
        productlist.addAll(yearItem.getProducts());
        productlist.addAll(monthItem.getProducts());
        pingpanYearMonth.setProducts(productlist);

        List<ServiceModel> serviceList = new ArrayList<ServiceModel>();
        serviceList.addAll(pingpanItem.getServices());
        serviceList.addAll(yearItem.getServices());
        serviceList.addAll(monthItem.getServices());
        pingpanYearMonth.setServices(serviceList);

        pingpanYearMonth.setPrizeId("0702052");
        pingpanYearMonth.setProductId(productIds[9]);
        pingpanYearMonth.setVipPrice(PayManager.getVipPrice(activity, productIds[9]));
        pingpanYearMonth.setPrice(PayManager.getPrice(activity, productIds[9]));
        return pingpanYearMonth;
    }

    /**
     * Needs at least three titles. Products and services are appended in the order item one, item
     * three, item two, and the bundle is priced by product ID index 2 rather than from its parts.
     */
    public final PayDialog.PayItem buildBundleItem(String[] titles) {
        String[] productIds = PayManager.ZI_WEI_PRODUCT_ID;

        PayDialog.PayItem itemOne = buildItemOne(titles);
        PayDialog.PayItem itemthree = buildItemThree(titles);
        PayDialog.PayItem itemTwo = buildItemTwo(titles);

        PayDialog.PayItem bundle = new PayDialog.PayItem();
        bundle.setType(2);
        bundle.setTitle(titles[0] + "+" + titles[1] + "+" + titles[2]);
        bundle.setDisTip("聚\n划算");

        List<PayParams.Products> productlist = new ArrayList<PayParams.Products>();
        productlist.addAll(itemOne.getProducts());
        productlist.addAll(itemthree.getProducts());
        productlist.addAll(itemTwo.getProducts());
        bundle.setProducts(productlist);

        List<ServiceModel> serviceList = new ArrayList<ServiceModel>();
        serviceList.addAll(itemOne.getServices());
        serviceList.addAll(itemthree.getServices());
        serviceList.addAll(itemTwo.getServices());
        bundle.setServices(serviceList);

        bundle.setPrizeId("0702022");
        bundle.setProductId(productIds[2]);
        bundle.setVipPrice(PayManager.getVipPrice(activity, productIds[2]));
        bundle.setPrice(PayManager.getPrice(activity, productIds[2]));
        return bundle;
    }

    /**
     * A single item built from index 0 of the point, service and prize arrays, but priced by
     * product ID index 1; the sibling builders pair their array index with a product ID index in
     * the same way.
     */
    public final PayDialog.PayItem buildItemOne(String[] titles) {
        String[] productIds = PayManager.ZI_WEI_PRODUCT_ID;

        PayDialog.PayItem item = new PayDialog.PayItem();
        item.setTitle(titles[0]);
        PayParams.Products products = new PayParams.Products();
        products.setId(PayManager.ELREVAN_POINT_V3[0]);
        item.setProducts(Collections.singletonList(products));

        ServiceModel service = new ServiceModel();
        service.setName(PayManager.ELREVAN_SERVICE_V3[0]);
        item.setServices(Collections.singletonList(service));
        item.setPrizeId(PayManager.ELREVAN_PRIZE[0]);
        item.setProductId(productIds[1]);
        item.setVipPrice(PayManager.getVipPrice(activity, productIds[1]));
        item.setPrice(PayManager.getPrice(activity, productIds[1]));
        return item;
    }

    /**
     * Uses index 1 of the point, service and prize arrays and titles[1], priced by product ID
     * index 12.
     */
    public final PayDialog.PayItem buildItemTwo(String[] titles) {
        String[] productIds = PayManager.ZI_WEI_PRODUCT_ID;

        PayDialog.PayItem item = new PayDialog.PayItem();
        item.setTitle(titles[1]);
        PayParams.Products products = new PayParams.Products();
        products.setId(PayManager.ELREVAN_POINT_V3[1]);
        item.setProducts(Collections.singletonList(products));

        ServiceModel service = new ServiceModel();
        service.setName(PayManager.ELREVAN_SERVICE_V3[1]);
        item.setServices(Collections.singletonList(service));
        item.setPrizeId(PayManager.ELREVAN_PRIZE[1]);
        item.setProductId(productIds[12]);
        item.setVipPrice(PayManager.getVipPrice(activity, productIds[12]));
        item.setPrice(PayManager.getPrice(activity, productIds[12]));
        return item;
    }

    /**
     * Uses index 2 of the point, service and prize arrays and titles[2], priced by product ID
     * index 0.
     */
    public final PayDialog.PayItem buildItemThree(String[] titles) {
        String[] productIds = PayManager.ZI_WEI_PRODUCT_ID;

        PayDialog.PayItem item = new PayDialog.PayItem();
        item.setTitle(titles[2]);
        PayParams.Products products = new PayParams.Products();
        products.setId(PayManager.ELREVAN_POINT_V3[2]);
        item.setProducts(Collections.singletonList(products));

        ServiceModel service = new ServiceModel();
        service.setName(PayManager.ELREVAN_SERVICE_V3[2]);
        item.setServices(Collections.singletonList(service));
        item.setPrizeId(PayManager.ELREVAN_PRIZE[2]);
        item.setProductId(productIds[0]);
        item.setVipPrice(PayManager.getVipPrice(activity, productIds[0]));
        item.setPrice(PayManager.getPrice(activity, productIds[0]));
        return item;
    }

    /**
     * Needs at least four titles; uses index 3 of each array and is priced by product ID index 3.
     */
    public final PayDialog.PayItem buildItemFour(String[] titles) {
        String[] productIds = PayManager.ZI_WEI_PRODUCT_ID;

        PayDialog.PayItem item = new PayDialog.PayItem();
        item.setTitle(titles[3]);
        PayParams.Products products = new PayParams.Products();
        products.setId(PayManager.ELREVAN_POINT_V3[3]);
        item.setProducts(Collections.singletonList(products));

        ServiceModel service = new ServiceModel();
        service.setName(PayManager.ELREVAN_SERVICE_V3[3]);
        item.setServices(Collections.singletonList(service));
        item.setPrizeId(PayManager.ELREVAN_PRIZE[3]);
        item.setProductId(productIds[3]);
        item.setVipPrice(PayManager.getVipPrice(activity, productIds[3]));
        item.setPrice(PayManager.getPrice(activity, productIds[3]));
        return item;
    }

    /**
     * Needs at least five titles; uses index 4 of each array and is priced by product ID index 13.
     */
    public final PayDialog.PayItem buildItemFive(String[] titles) {
        String[] productIds = PayManager.ZI_WEI_PRODUCT_ID;

        PayDialog.PayItem item = new PayDialog.PayItem();
        item.setTitle(titles[4]);
        PayParams.Products products = new PayParams.Products();
        products.setId(PayManager.ELREVAN_POINT_V3[4]);
        item.setProducts(Collections.singletonList(products));

        ServiceModel service = new ServiceModel();
        service.setName(PayManager.ELREVAN_SERVICE_V3[4]);
        item.setServices(Collections.singletonList(service));
        item.setPrizeId(PayManager.ELREVAN_PRIZE[4]);
        item.setProductId(productIds[13]);
        item.setVipPrice(PayManager.getVipPrice(activity, productIds[13]));
        item.setPrice(PayManager.getPrice(activity, productIds[13]));
        return item;
    }

    /**
     * Holds the first five point IDs and the first five service names, the same entries that
     * buildItemOne to buildItemFive use one at a time. Its prize comes from prize index 8 and its
     * price from product ID index 10.
     */
    public final PayDialog.PayItem buildPingpanItem(String title) {
        PayDialog.PayItem item = new PayDialog.PayItem();
        item.setTitle(title);
        List<PayParams.Products> products = new ArrayList<>(5);
        // Points 0 to 4 go in order, matching services 0 to 4 below, so product and service lists
        // line up by position.
        for (int i = 0; i < 5; i++) {
            PayParams.Products product = new PayParams.Products();
            product.setId(PayManager.ELREVAN_POINT_V3[i]);
            products.add(product);
        }
        item.setProducts(products);

        List<ServiceModel> services = new ArrayList<>(5);
        for (int i = 0; i < 5; i++) {
            ServiceModel service = new ServiceModel();
            service.setName(PayManager.ELREVAN_SERVICE_V3[i]);
            services.add(service);
        }
        item.setServices(services);
        item.setPrizeId(PayManager.ELREVAN_PRIZE[8]);
        item.setProductId(PayManager.ZI_WEI_PRODUCT_ID[10]);
        item.setVipPrice(PayManager.getVipPrice(activity, item.getProductId()));
        item.setPrice(PayManager.getPrice(activity, item.getProductId()));
        return item;
    }

    /**
     * The year rides on both the product and the service as {"year": ...}. Only the point ID
     * depends on the year; title, prize and price are the same for any year.
     */
    public final PayDialog.PayItem buildYearItem(int year) {
        int curYear = defaultYear;
        PayDialog.PayItem item = new PayDialog.PayItem();
        item.setTitle(activity.getString(R.string.elrevan_plug_liunian_detail_title, year));
        PayParams.Products curYearProduct = new PayParams.Products();
        curYearProduct.setParameters(getLiuNianParams(year));
        // With defaultYear 2024, asking for 2024 uses point index 6, and any other year, such as
        // 2023 or 2025, uses point index 5.
        if (year == curYear) {
            curYearProduct.setId(PayManager.ELREVAN_POINT_V3[6]);
        } else {
            curYearProduct.setId(PayManager.ELREVAN_POINT_V3[5]);
        }
        item.setProducts(Collections.singletonList(curYearProduct));

        ServiceModel curYearService = new ServiceModel();
        curYearService.setName(PayManager.ELREVAN_SERVICE_V3[5]);
        curYearService.setParams(getLiuNianParams(year));
        item.setServices(Collections.singletonList(curYearService));
        item.setPrizeId(PayManager.ELREVAN_PRIZE[6]);
        item.setProductId(PayManager.ZI_WEI_PRODUCT_ID[6]);
        item.setVipPrice(PayManager.getVipPrice(activity, item.getProductId()));
        item.setPrice(PayManager.getPrice(activity, item.getProductId()));
        return item;
    }

    /**
     * The title joins the two strings from CalendarUtil.getNongliAndYangli. The month parameter
     * comes from genBuyLiuyueTime on the same Lunar, and no prize ID is set.
     */
    public final PayDialog.PayItem buildMonthItem(Lunar curLunar) {
        String productIds[] = PayManager.ZI_WEI_PRODUCT_ID;

        PayDialog.PayItem item = new PayDialog.PayItem();
        String nongliAndYangli[] = CalendarUtil.getNongliAndYangli(curLunar);
        item.setTitle(nongliAndYangli[0] + nongliAndYangli[1]);
        PayParams.Products monthProducts = new PayParams.Products();
        monthProducts.setId(PayManager.ELREVAN_POINT_V3[7]);
        monthProducts.setParameters(getLiuyueParams(curLunar));
        item.setProducts(Collections.singletonList(monthProducts));

        ServiceModel monthService = new ServiceModel();
        monthService.setName(PayManager.ELREVAN_SERVICE_V3[6]);
        monthService.setParams(getLiuyueParams(curLunar));
        item.setServices(Collections.singletonList(monthService));
        item.setProductId(productIds[14]);
        item.setVipPrice(PayManager.getVipPrice(activity, productIds[14]));
        item.setPrice(PayManager.getPrice(activity, productIds[14]));
        return item;
    }

    /**
     * Year product first, then month product, marked type 2 with a tip and priced by product ID
     * index 7.
     */
    public final PayDialog.PayItem buildYearMonthItem(int year, Lunar curLunar) {
        String productIds[] = PayManager.ZI_WEI_PRODUCT_ID;

        PayDialog.PayItem yearItem = buildYearItem(year);
        PayDialog.PayItem monthItem = buildMonthItem(curLunar);

        PayDialog.PayItem yearMonth = new PayDialog.PayItem();
        yearMonth.setType(2);
        String title = activity.getString(R.string.elrevan_plug_liunian_detail_title, year) + "+本月分析";
        yearMonth.setTitle(title);
        yearMonth.setDisTip("买一\n送一");

        List<PayParams.Products> productList = new ArrayList<>();
        productList.addAll(yearItem.getProducts());
        productList.addAll(monthItem.getProducts());
        yearMonth.setProducts(productList);

        List<ServiceModel> serviceList = new ArrayList<>();
        serviceList.addAll(yearItem.getServices());
        serviceList.addAll(monthItem.getServices());
        yearMonth.setServices(serviceList);
        yearMonth.setPrizeId("0702051");
        yearMonth.setProductId(productIds[7]);
        yearMonth.setVipPrice(PayManager.getVipPrice(activity, productIds[7]));
        yearMonth.setPrice(PayManager.getPrice(activity, productIds[7]));
        return yearMonth;
    }

    /**
     * Shows the month-analysis dialog: package items first when the online switch allows them,
     * then the one-, three- and six-month items for the month of targetD.
     */
    public void payLiuyue(ContactInfo target, Calendar targetD, HashMap<Integer, String> umengEvents) {
        // The dialog is shared, so one that is already showing is closed before its content is
        // replaced.
        if (payDialog.isShowing()) {
            payDialog.dismiss();
        }
        this.payTarget = target;

        String textStr = activity.getString(R.string.elrevan_plug_pay_liuyue_dialog_message, target.getName());
        SpanTextBuilder textSpan = new SpanTextBuilder(textStr);
        // Colors the contact name on the assumption that it starts at character 8 of the formatted
        // message; a resource text with a different lead-in would color the wrong span.
        textSpan.setSpan(new ForegroundColorSpan(0xff7d2b14), 8, 8 + target.getName().length());
        textSpan.append("\n\n");
        textSpan.append(activity.getString(R.string.elrevan_plug_pay_liuyue_dialog_tixing), new ForegroundColorSpan(0xff7d2b14));
        payDialog.setPayText(textSpan);
        payDialog.setUmeng(umengEvents);
        payDialog.setPayText2(activity.getString(R.string.elrevan_plug_pay_liuyue_pay_tixing));

        // All month items and package items below are based on this Lunar date rather than on
        // today.
        Lunar lunar = LunarCalendarConverter.solarToLundar(targetD);
        List<PayDialog.PayItem> items = new ArrayList<>(6);

        int curYear = defaultYear;
        // The online key holds JSON that switches the package offers on or off. A missing key, bad
        // JSON or a missing "elrevan" field throws, and the catch leaves openTaocan true.
        String taocanJson = OnlineParamManager.getInstance().getKey(activity, "dramevex2018_taocan", "");
        // package offers stay on unless the online config turns them off
        boolean openTaocan = true;
        try {
            JSONObject jsonObject = new JSONObject(taocanJson);
            openTaocan = jsonObject.getBoolean("elrevan");
        } catch (Exception e) {
        }
        if (openTaocan) {
            boolean isPlaceholderShow = false;
            // When the current year is unpaid, a placeholder and the year-plus-month package are
            // offered.
            if (!target.isPayYear(curYear)) {
                items.add(buildPlaceholderItem());
                items.add(buildYearMonthItem(curYear, lunar));
                isPlaceholderShow = true;
            }
            // The larger package is offered only if no single part is paid either; the placeholder
            // is added at most once across both checks.
            if (!hasPayOne(target) && !target.isPayYear(curYear)) {
                if (!isPlaceholderShow) {
                    items.add(buildPlaceholderItem());
                    isPlaceholderShow = true;
                }
                items.add(buildPingpanYearMonthItem(curYear, lunar));
            }
            // Color reversal is on only when a placeholder was added; with packages turned off it
            // is always off.
            if (isPlaceholderShow) {
                payDialog.setColorReverse(true);
            } else {
                payDialog.setColorReverse(false);
            }
        } else {
            payDialog.setColorReverse(false);
        }

        List<PayDialog.PayItem> liuyuePayItems = getLiuyuePayItems(lunar);
        items.addAll(liuyuePayItems);

        EventTracker.onEvent(activity, "dramevex_elrevan_pay_dialog", "紫微流月页面套餐弹框");
        // The second argument is 0 for four or fewer items and 1 otherwise. With packages on, the
        // year unpaid and no part paid, there are 3 package entries plus 3 month items, so 6 items
        // give 1; with no package entries, 3 items give 0.
        payDialog.setPayItems(items, items.size() <= 4 ? 0 : 1);
        payDialog.setPayClickCallback(payClickListener);
        payDialog.show();
    }

    /**
     * Returns three items covering one, three and six months from the given month, each priced by
     * its own product ID (indexes 14, 11 and 4); the overload fills their products and services.
     */
    public List<PayDialog.PayItem> getLiuyuePayItems(Lunar lunar) {
        String strOne = ElrevanLiuYueHelper.getCurrentLunarMonthToSolorDate(lunar, false);
        String strThree = ElrevanLiuYueHelper.getCurrentLunarMonthToSolorDate(lunar, true);
        String strSix = ElrevanLiuYueHelper.getCurrentLunarMonthToSolorDate(lunar, 6);

        List<PayDialog.PayItem> items = new ArrayList<PayDialog.PayItem>(3);
        String[] productIds = PayManager.ZI_WEI_PRODUCT_ID;

        PayDialog.PayItem itemOne = new PayDialog.PayItem();
        String string = activity.getString(R.string.elrevan_plug_pay_liuyue_dialog_item4);
        SpanTextBuilder spanTextBuilder4 = new SpanTextBuilder(string);
        spanTextBuilder4.append("\n");
        spanTextBuilder4.append(strOne, new ForegroundColorSpan(0xff7d2b14));

        itemOne.setTitle(spanTextBuilder4);
        itemOne.setPrizeId("0702043");
        itemOne.setProductId(productIds[14]);
        itemOne.setVipPrice(PayManager.getVipPrice(activity, productIds[14]));
        itemOne.setPrice(PayManager.getPrice(activity, productIds[14]));
        // Fills in one month product and service and sets the type to 3; the price already set on
        // the item is left alone.
        getLiuyuePayItems(itemOne, lunar, 1);
        items.add(itemOne);

        PayDialog.PayItem itemThree = new PayDialog.PayItem();
        String string1 = activity.getString(R.string.elrevan_plug_pay_liuyue_dialog_item2);
        SpanTextBuilder spanTextBuilder23 = new SpanTextBuilder(string1);
        spanTextBuilder23.append("\n");
        spanTextBuilder23.append(strThree, new ForegroundColorSpan(0xff7d2b14));

        itemThree.setTitle(spanTextBuilder23);
        itemThree.setPrizeId("0702044");
        itemThree.setProductId(productIds[11]);
        itemThree.setVipPrice(PayManager.getVipPrice(activity, productIds[11]));
        itemThree.setPrice(PayManager.getPrice(activity, productIds[11]));
        getLiuyuePayItems(itemThree, lunar, 3);
        items.add(itemThree);

        PayDialog.PayItem itemSix = new PayDialog.PayItem();
        String string6 = activity.getString(R.string.elrevan_plug_pay_liuyue_dialog_item3);
        SpanTextBuilder spanTextBuilder6 = new SpanTextBuilder(string6);
        spanTextBuilder6.append("\n");
        spanTextBuilder6.append(strSix, new ForegroundColorSpan(0xff7d2b14));

        itemSix.setTitle(spanTextBuilder6);
        itemSix.setPrizeId("0702045");
        itemSix.setProductId(productIds[4]);
        itemSix.setVipPrice(PayManager.getVipPrice(activity, productIds[4]));
        itemSix.setPrice(PayManager.getPrice(activity, productIds[4]));
        getLiuyuePayItems(itemSix, lunar, 6);
        items.add(itemSix);

        return items;
    }

    /**
     * Writes one product and one service per month for length months starting at the converted
     * month of curLunar, rolling into the next year after month 12, and marks the item type 3.
     */
    public void getLiuyuePayItems(PayDialog.PayItem item, Lunar curLunar, int length) {
        List<PayParams.Products> products = new ArrayList<PayParams.Products>(length);
        List<ServiceModel> services = new ArrayList<ServiceModel>(length);
        int year = curLunar.getLunarYear();
        int w = (int) curLunar.getLunarMonth();
        // Starts one below the converted month because the loop increments before use, so the
        // first entry is the current month itself.
        int month = SuperDateManage.INSTANCE.changeLunarMonthNow(w) - 1;
        for (int i = 0; i < length; i++) {
            ++month;
            // Rollover example with year 2023, converted month 11 and length 3: month goes 11, 12,
            // then 13 becomes 1 of 2024, giving "202311", "202312", "202401".
            if (month > 12) {
                year++;
                month = 1;
            }
            PayParams.Products itemPro = new PayParams.Products();
            itemPro.setId(PayManager.ELREVAN_POINT_V3[7]);
            // The year is placed into the format pattern itself, so only the month is padded: 2024
            // and 3 give "202403".
            JsonObject params = getLiuyueParams(String.format(year + "%02d", month));
            itemPro.setParameters(params);
            products.add(itemPro);
            ServiceModel service = new ServiceModel();
            service.setName(PayManager.ELREVAN_SERVICE_V3[6]);

            service.setParams(getLiuyueParams(String.format(year + "%02d", month)));
            services.add(service);
        }
        item.setProducts(products);
        item.setServices(services);
        item.setType(3);
    }

    /**
     * Buys the yearly analysis for year. When packages are off or year is not defaultYear, payment
     * starts at once with no dialog; otherwise a dialog of year offers is shown.
     */
    public void payLiunian(ContactInfo target, int year) {
        this.payTarget = target;
        int currentYear = defaultYear;
        String taocanJson = OnlineParamManager.getInstance().getKey(activity, "dramevex2018_taocan", "");
        boolean openTaocan = true;
        try {
            JSONObject jsonObject = new JSONObject(taocanJson);
            openTaocan = jsonObject.getBoolean("elrevan");
        } catch (Exception e) {
        }
        // The direct path does not use the click listener, so services and the coupon settings are
        // set here in the same way payClickListener does.
        if (!openTaocan || year != currentYear) {
            PayDialog.PayItem payItem = buildYearItem(year);
            services = payItem.getServices();
            PayParams payParams = genPayParams(activity, target.getId(), payItem.getProducts());
            if (!StringUtils.isEmpty(payItem.getPrizeId())) {
                payParams.setCouponRule(payItem.getPrizeId());
                payParams.setUseCoupon(true);
                payParams.setCouponAppId("4");
            }
            // The subject is always replaced with this fixed text, whatever title the year item
            // carries.
            payParams.setSubject(year + "年紫微流年运势");
            if (ljSuperPayCallback != null) {
                ljSuperPayCallback.isStartPay(payParams.getSubject());
            }
            PayManager.goPay(activity, payParams);
        } else {
            if (payDialog.isShowing()) {
                payDialog.dismiss();
            }
            String text = activity.getString(R.string.elrevan_plug_pay_liunian_dialog_message, target.getName(), "" + year);
            SpanTextBuilder textSpan = new SpanTextBuilder(text);
            // Like payLiuyue, this assumes the name starts at a fixed offset of the formatted
            // message, here character 11.
            textSpan.setSpan(new ForegroundColorSpan(0xff7d2b14), 11, 11 + target.getName().length());
            payDialog.setPayText(textSpan);

            List<PayDialog.PayItem> items = new ArrayList<>(4);
            int count = 0;

            // The month checks below use this Lunar from Lunar.getInstance(), not a date passed by
            // the caller.
            Lunar lunar = Lunar.getInstance();
            items.add(buildYearItem(year));
            if (!hasPayOne(target)) {
                items.add(buildPingpanYearItem(year));
            }
            boolean isPlaceholderShow = false;
            // count holds the index of the offer set as the dialog's second argument. Here it is
            // the pingpan-year-month item, which is last at this point.
            if (!hasPayOne(target) && !target.payLiuyue((int) lunar.getLunarYear(), (int) lunar.getLunarMonth())) {
                items.add(buildPlaceholderItem());
                items.add(buildPingpanYearMonthItem(year, lunar));
                count = items.size() - 1;
                isPlaceholderShow = true;
            }
            // When both this block and the one above run, one placeholder serves both package
            // items.
            if (!target.payLiuyue((int) lunar.getLunarYear(), (int) lunar.getLunarMonth())) {
                if (!isPlaceholderShow) {
                    items.add(buildPlaceholderItem());
                }
                items.add(buildYearMonthItem(year, lunar));
                // count is set here only if the block above left it at 0. With no part paid and
                // the month unpaid, the items are year, pingpan-year, placeholder,
                // pingpan-year-month and year-month, so count stays 3. With a part paid and the
                // month unpaid, the items are year, placeholder and year-month, so count is 2. If
                // the month is paid, count stays 0.
                if (count <= 0) count = items.size() - 1;
            }

            EventTracker.onEvent(activity, "dramevex_elrevan_pay_dialog", "紫微19流年页面套餐弹框");
            payDialog.setPayItems(items, count);
            payDialog.setPayClickCallback(payClickListener);
            payDialog.show();
        }
    }

    /**
     * Shows the dialog for one paid section chosen by type. For 2, 4 and 6, the package items from
     * addTaocan come first; each listed type then adds the pingpan item if no part is paid, and
     * ends with that section's single item.
     */
    public void payMingPanItem(ContactInfo target, int type) {
        if (payDialog.isShowing()) {
            payDialog.dismiss();
        }

        this.payTarget = target;
        String title = activity.getString(R.string.elrevan_plug_pay_dialog_title, target.getName());

        SpanTextBuilder builder = new SpanTextBuilder(title);
        // The red span ends five characters before the end of the title and is as long as the
        // name; for a 20-character title and a 2-character name it covers 13 to 15.
        int index1 = builder.length() - 5;
        int index2 = builder.length() - 5 - target.getName().length();
        builder.setSpan(new ForegroundColorSpan(0xffff0000), index2, index1);

        payDialog.setPayTitle(builder);
        payDialog.setPayText(activity.getString(R.string.elrevan_plug_pay_dialog_message));
        String pingpanTitle = activity.getString(R.string.elrevan_plug_pay_pingpan);
        String[] titles = activity.getResources().getStringArray(R.array.elrevan_plug_pay_item_title);
        List<PayDialog.PayItem> items = new ArrayList<PayDialog.PayItem>();
        Lunar lunar = Lunar.getInstance();
        int curYear = defaultYear;
        String taocanJson = OnlineParamManager.getInstance().getKey(activity, "dramevex2018_taocan", "");
        boolean openTaocan = true;
        try {
            JSONObject jsonObject = new JSONObject(taocanJson);
            openTaocan = jsonObject.getBoolean("elrevan");
        } catch (Exception e) {
        }
        boolean isPlaceholderShow = false;
        switch (type) {
            case 2:
                // Dialog中的选项
                isPlaceholderShow = addTaocan(items, target, openTaocan, curYear, lunar, titles);
                if (!hasPayOne(target)) {
                    items.add(buildPingpanItem(pingpanTitle));
                }
                items.add(buildItemOne(titles));
                break;
            case 4:
                isPlaceholderShow = addTaocan(items, target, openTaocan, curYear, lunar, titles);
                if (!hasPayOne(target)) {
                    items.add(buildPingpanItem(pingpanTitle));
                }
                items.add(buildItemTwo(titles));
                break;
            case 6:
                isPlaceholderShow = addTaocan(items, target, openTaocan, curYear, lunar, titles);
                if (!hasPayOne(target)) {
                    items.add(buildPingpanItem(pingpanTitle));
                }
                items.add(buildItemThree(titles));
                break;
            // Types 9 and 12 add no package items but still set the placeholder flag.
            case 9:
                if (!hasPayOne(target)) {
                    items.add(buildPingpanItem(pingpanTitle));
                }
                items.add(buildItemFour(titles));
                isPlaceholderShow = true;
                break;
            case 12:
                if (!hasPayOne(target)) {
                    items.add(buildPingpanItem(pingpanTitle));
                }
                items.add(buildItemFive(titles));
                isPlaceholderShow = true;
                break;
        }
        if (isPlaceholderShow) {
            payDialog.setColorReverse(true);
        } else {
            payDialog.setColorReverse(true);
        }
        // The last item added is the section's own single item, and its title names the analytics
        // event.
        PayDialog.PayItem payItem = items.get(items.size() - 1);

        Object pid = new StringBuilder("紫微").append(payItem.getTitle()).append("弹框");
        EventTracker.onEvent(activity, "dramevex_elrevan_pay_dialog", pid.toString());
        // The second argument is 0 for two or fewer items and 1 otherwise.
        payDialog.setPayItems(items, items.size() <= 2 ? 0 : 1);
        payDialog.setPayClickCallback(payClickListener);
        payDialog.show();
    }

    /**
     * Adds package offers to list when openTaocan is true and reports whether a placeholder was
     * added, so the caller can set color reversal. The bundle is offered while none of the three
     * sections is paid; the pingpan-year-month package is offered only while no part, the year or
     * the current month is paid.
     */
    public boolean addTaocan(List<PayDialog.PayItem> list, ContactInfo target, boolean openTaocan, int curYear, Lunar lunar, String[] titles) {
        boolean isPlaceholderShow = false;
        if (openTaocan) {
            if (!hasPayHCS(target)) {   // 没有付过和事业感情财运
                list.add(buildPlaceholderItem());
                list.add(buildBundleItem(titles));

                isPlaceholderShow = true;
            }

            // 1. 已付年度流神 2. 已付套餐
            if (!hasPayOne(target) && !target.isPayYear(curYear) && !target.payLiuyue(lunar.getLunarYear(), lunar.getLunarMonth())) {
                // Shares one placeholder with the bundle when both offers are added.
                if (!isPlaceholderShow) {
                    list.add(buildPlaceholderItem());
                    isPlaceholderShow = true;
                }
                list.add(buildPingpanYearMonthItem(curYear, lunar));
            }
        }
        return isPlaceholderShow;
    }

    // 支付了和事业、感情、财运
    public boolean hasPayHCS(ContactInfo target) {
        // Checks three of the five flags that hasPayOne checks, so a true result here always means
        // hasPayOne is true as well.
        if (target.isPayHunyin() || target.isPayCaiyun() || target.isPayShiye()) {
            return true;
        }
        return false;
    }

    // 支付了其中一个，也就是说支付了套餐
    public boolean hasPayOne(ContactInfo target) {
        // True if any one of the five paid flags is set; the pingpan and larger package offers are
        // hidden in that case.
        if (target.isPayHunyin() || target.isPayShiye() || target.isPayCaiyun() || target.isPayJiankang() || target.isPayDashi()) {
            return true;
        }
        return false;
    }

    /**
     * Must be called from the host activity's result handling, or PayManager never reaches
     * onSuccess or onFail and the order is not saved.
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        PayManager.handlePayResult(context, requestCode, resultCode, data, this);
    }

    @Override
    public void onSuccess(String orderNo, String productType) {
        if (services == null) {
            return;
        }
        // The order is saved before either listener is told, so both see a recorded purchase.
        saveOrder(activity, services, orderNo, payTarget.getId());
        if (parentCallback != null) {
            parentCallback.onSuccess(orderNo, productType);
        }

        if (ljSuperPayCallback != null) {
            ljSuperPayCallback.finish(true, null, payTarget.getId(), services);
        }
    }

    @Override
    public void onFail() {
        if (parentCallback != null) {
            parentCallback.onFail();
        }
        if (ljSuperPayCallback != null) {
            ljSuperPayCallback.finish(false, null, null, null);
        }
    }


    /**
     * Records the order under the "elrevan" key and then updates the user's record for the same
     * contact.
     */
    public static void saveOrder(Context context, List<ServiceModel> services, String orderNo, String targetId) {
        RecordWrapperUtils.saveOrder(context, services, orderNo, targetId, "elrevan");
        LJUserManage.INSTANCE.paySaveRecord(context,targetId);
    }
}
