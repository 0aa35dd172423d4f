/*
 * Builds payment requests, starts the pay screen and turns its result into callbacks, and it keeps
 * a cached server price list for per-product price lookups. A purchase goes through dealPayParams,
 * which fills in user ids, VIP price type, channel and a click-analytics hook. It is then launched
 * either through a ResultLauncher (goNewPay, answered by handlePayLauncherResult) or through
 * startActivityForResult with request code 567 (goPay, answered by handlePayResult), while
 * payOrder hands off to MMCV3Pay directly. getPriceInfo stores the raw price JSON under PRICE_KEY,
 * and getPrice, getVipPrice and getPriceProductBean parse that cache, so they return empty or null
 * until a price request has succeeded. The remaining fields are lookup tables of point, prize,
 * service and product ids.
 */
package oms.mmc.fortunetelling.baselibrary.core.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.callback.PayInfoSimpleAdapter;
import com.talvavan.pay.model.PayCallbackModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.singlepay.MMCV3Pay;

import app.base.channel.config.ChannelConfig;
import app.base.launcher.compat.ResultLauncher;
import app.base.log.LogUtil;
import app.base.module.common.analytics.AnalyticsHelper;
import app.base.module.common.pay.PayConstants;
import app.base.module.common.pay.callback.OnPayResultCallback;
import app.base.module.common.util.EventUtil;
import app.base.module.common.util.LoginConfig;
import app.base.module.common.util.PreferenceStore;
import app.base.module.common.util.SpUtil;
import app.base.module.common.util.StringUtil;

import i.q.a.d.f_2;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lib.pay.sdk.PayCallback;
import lib.pay.sdk.listener.V3PayListener;
import lib.pay.sdk.util.JsonUtil;
import lib.pay.sdk.util.PayRequest;
import lib.user.center.msg.core.LingjiUser;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.PayPriceProductBeanItem;
import oms.mmc.web.WebIntentParams;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static. The shared state this class touches lives elsewhere: the PRICE_KEY entry
 * in SpUtil storage and the static channel name on PayParams. BAZI_OPERATE_ID gives one hex digit
 * per module: 0x100 shiyefenxi, 0x1000 jiankangfenxi, 0x10000 hunpeijianyi, 0x1000000
 * 10nianyuncheng and 0x10000000 caiyunfenxi. So bzpp_shiyefenxi_jiankangfenxi at index 3 is 0x100
 * + 0x1000 = 0x1100. BAZI_OPERATE_ID_OLD gives the seven- and eight-discount bundles the same
 * 0x1011100 as the full bundle, so the id alone cannot tell those three apart.
 */
public class PayManager {

    public static final String IM_BAZI = "bazipaipan";         // 八字排盘
    public static final String IM_HEHUN = "bazihehun";         // 八字合婚分析
    public static final String IM_ELREVAN = "elrevan";            // 紫微分析
    public static final String IM_TOOLS = "tools";            // 占卜工具
    public static final String IM_FUBAG = "caltetor";       // 福袋

    /**
     * 我们的智能秒付APPID信息
     */
    public static final String APP_ID = "2000";
    /**
     * payOrder reads PayConstants.APP_ID and PayConstants.APP_ID_V3, not APP_ID or this field, so
     * editing these two values does not change what payOrder sends.
     */
    public static final String APP_ID_V3 = "10016";

    /**
     * 我们的计费点信息
     */

    // 福袋
    public static String[] CALTETOR_POINT_V3 = {"100160005", "100160006"};

    /**
     * Index-aligned with CALTETOR_POINT_V3.
     */
    public static String[] CALTETOR_POINT_PRIZE_V3 = {"0711001", "0711002"};

    /**
     * This is the intent extra that handlePayLauncherResult reads for the paid order's JSON.
     * handlePayResult reads a different extra, pay_order_data, so a result has to go to the
     * handler that matches how the pay screen was started.
     */
    public static final String PAY_SUCCESS_ORDER_DATA = "lj_pay_success_order_data";
    /**
     * The service ids and pay points below pair up by suffix: GUANGONG uses 107 with 100160058,
     * and HDX uses 108 with 100160059.
     */
    public static final String PAYSERICEID_GARRATIX_GUANGONG = "107";
    public static final String PAYSERICEID_GARRATIX_HDX = "108";
    public static final String PAYPOINT_GARRATIX_GUANGONG = "100160058";
    public static final String PAYPOINT_GARRATIX_HDX = "100160059";
    // 许愿树
    public static final String[] XU_YUAN_SHU_PRIZE = {"0712001", "0712002"};
    /**
     * Prize codes are grouped by their first four digits. 0701 is used by BAZI_PRIZE, 0702 by
     * ELREVAN_PRIZE, 0705 by DRAMEVEX_JIFEN_PRIZE, 0711 by CALTETOR_POINT_PRIZE_V3, 0712 by
     * XU_YUAN_SHU_PRIZE, 0713 by this list and 0716 by DRAMEVEX_VIP.
     */
    public static final String[] FANG_SHENG_CHI_PRIZE = {"0713001", "0713002", "0713003", "0713004", "0713005"};

    // 第一版的灵机积分列表
    public static final String[] DRAMEVEX_JIFEN_PRIZE = {"0705001", "0705002", "0705003", "0705004", "0705005", "0705006"};


    // 第三版的灵机积分列表
    public static final String[] DRAMEVEX_JIFEN_IDS_V3 = {"100160047", "100160048", "100160049", "100160050", "100160051", "100160052"};
    /**
     * Index-aligned with DRAMEVEX_JIFEN_IDS_V3 and FU_BI_PRODUCT_ID. For example, index 1 pairs
     * 100160048 with 1880 and fubi_1880.
     */
    public static int[] DRAMEVEX_JIFEN_VALUE = {600, 1880, 9688, 18800, 38800, 88800};

    public static final String DRAMEVEX_VIP = "0716001";

    /**
     * ================================================================================
     * 八字
     * 1. 第一版的八字支付点
     * 2. 所有的八字功能项及对应的ID
     * 3. 第三版的八字支付点
     */

    /**
     * ==============================拆分点旧=============================================
     */
    public static final String[] BAZI_POINT_V1 =
            {
                    "bzpp_shiyefenxi",
                    "bzpp_jiankangfenxi",
                    "bzpp_hunpeijianyi",

                    "bzpp_shiyefenxi_jiankangfenxi",
                    "bzpp_shiyefenxi_hunpeijianyi",
                    "bzpp_jiankangfenxi_hunpeijianyi",

                    "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi",

                    "bzpp_caiyunfenxi",
                    "bzpp_shiyefenxi_caiyunfenxi",
                    "bzpp_jiankangfenxi_caiyunfenxi",
                    "bzpp_hunpeijianyi_caiyunfenxi",

                    "bzpp_shiyefenxi_jiankangfenxi_caiyunfenxi",
                    "bzpp_shiyefenxi_hunpeijianyi_caiyunfenxi",
                    "bzpp_jiankangfenxi_hunpeijianyi_caiyunfenxi",

                    "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_caiyunfenxi",

                    // 十年大运
                    "bzpp_10nianyuncheng", // 十年

                    "bzpp_shiyefenxi_10nianyuncheng",
                    "bzpp_jiankangfenxi_10nianyuncheng",
                    "bzpp_hunpeijianyi_10nianyuncheng",

                    "bzpp_shiyefenxi_jiankangfenxi_10nianyuncheng",
                    "bzpp_shiyefenxi_hunpeijianyi_10nianyuncheng",
                    "bzpp_jiankangfenxi_hunpeijianyi_10nianyuncheng",
                    "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_10nianyuncheng",


                    // 财运 十年大运
                    "bzpp_caiyunfenxi_10nianyuncheng", // 十年

                    "bzpp_caiyunfenxi_shiyefenxi_10nianyuncheng",
                    "bzpp_caiyunfenxi_hunlianfenxi_10nianyuncheng",
                    "bzpp_caiyunfenxi_jiankangfenxi_10nianyuncheng",

                    "bzpp_caiyunfenxi_shiyefenxi_jiankangfenxi_10nianyuncheng", // 事业 健康

                    "bzpp_caiyunfenxi_shiyefenxi_hunlianfenxi_10nianyuncheng",// 婚恋 事业
                    "bzpp_caiyunfenxi_jiankangfenxi_hunlianfenxi_10nianyuncheng",// 婚恋 健康

                    "bzpp_caiyunfenxi_shiyefenxi_jiankangfenxi_hunlianfenxi_10nianyuncheng", // 事业 健康 婚恋

                    "bzpp_mingpanall_and_liunianyuncheng_2017",
                    "bzpp_mingpanall_and_liunianyuncheng_2017_and_10nianyuncheng",

                    "bazi_quanpan_2018yunshi",
                    "bazi_quanpan_2018yunshi_10nianyuncheng",
            };
    // 八字操作ID
    public static final int[] BAZI_OPERATE_ID = {
            0x100,
            0x1000,
            0x10000,

            0x1100,
            0x10100,
            0x11000,

            0x11100,

            0x10000000,
            0x10000100,
            0x10001000,
            0x10010000,

            0x10001100,
            0x10010100,
            0x10011000,

            0x10011100,


            0x1000000,
            0x1000100,
            0x1001000,
            0x1010000,

            0x1001100,
            0x1010100,
            0x1011000,

            0x1011100,

            0x11000000,
            0x11000100,
            0x11010000,
            0x11001000,

            0x11001100,
            0x11010100,
            0x11011000,

            0x11011100,

            0x10011101,
            0x11011101,
            0x10011108,

            0x11011108
    };

    /**
     * ==============================打包点旧=============================================
     */
    public static final String[] BAZI_POINT_V1_OLD =
            {
                    "bzpp_shiyefenxi",
                    "bzpp_jiankangfenxi",
                    "bzpp_hunpeijianyi",

                    "bzpp_shiyefenxi_jiankangfenxi",
                    "bzpp_shiyefenxi_hunpeijianyi",
                    "bzpp_jiankangfenxi_hunpeijianyi",
                    "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi",

                    "bzpp_2015yuncheng",

                    "bzpp_shiyefenxi_2015yuncheng",
                    "bzpp_jiankangfenxi_2015yuncheng",
                    "bzpp_hunpeijianyi_2015yuncheng",

                    "bzpp_shiyefenxi_jiankangfenxi_2015yuncheng",
                    "bzpp_shiyefenxi_hunpeijianyi_2015yuncheng",
                    "bzpp_jiankangfenxi_hunpeijianyi_2015yuncheng",
                    "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng",

                    "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng_seven_discount",
                    "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng_eight_discount",

                    "bzpp_2016yuncheng",

                    "bzpp_shiyefenxi_2016yuncheng",
                    "bzpp_jiankangfenxi_2016yuncheng",
                    "bzpp_hunpeijianyi_2016yuncheng",

                    "bzpp_shiyefenxi_jiankangfenxi_2016yuncheng",
                    "bzpp_shiyefenxi_hunpeijianyi_2016yuncheng",
                    "bzpp_jiankangfenxi_hunpeijianyi_2016yuncheng",
                    "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2016yuncheng",

                    "bzpp_caiyunfenxi",

                    "bzpp_shiyefenxi_caiyunfenxi",
                    "bzpp_jiankangfenxi_caiyunfenxi",
                    "bzpp_hunpeijianyi_caiyunfenxi",

                    "bzpp_2016yuncheng_caiyunfenxi",

                    "bzpp_shiyefenxi_jiankangfenxi_caiyunfenxi",
                    "bzpp_shiyefenxi_hunpeijianyi_caiyunfenxi",
                    "bzpp_shiyefenxi_2016yuncheng_caiyunfenxi",

                    "bzpp_jiankangfenxi_hunpeijianyi_caiyunfenxi",
                    "bzpp_jiankangfenxi_2016yuncheng_caiyunfenxi",
                    "bzpp_hunpeijianyi_2016yuncheng_caiyunfenxi",
                    "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_caiyunfenxi",
                    "bzpp_shiyefenxi_jiankangfenxi_2016yuncheng_caiyunfenxi",
                    "bzpp_shiyefenxi_hunpeijianyi_2016yuncheng_caiyunfenxi",
                    "bzpp_jiankangfenxi_hunpeijianyi_2016yuncheng_caiyunfenxi",
                    "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2016yuncheng_caiyunfenxi",

                    "bzpp_mingpanall_and_liunianyuncheng_2017",
                    "bzpp_mingpanall_and_liunianyuncheng_2017_and_10nianyuncheng",

                    "bazi_quanpan_2018yunshi",
                    "bazi_quanpan_2018yunshi_10nianyuncheng",
            };
    // 八字操作ID
    public static final int[] BAZI_OPERATE_ID_OLD = {
            0x100,
            0x1000,
            0x10000,
            0x1100,
            0x10100,
            0x11000,
            0x11100,

            0x1000000,
            0x1000100,
            0x1001000,
            0x1010000,

            0x1001100,
            0x1010100,
            0x1011000,

            0x1011100,
            0x1011100,
            0x1011100,

            0x10,
            0x110,
            0x1010,
            0x10010,
            0x1110,
            0x10110,
            0x11010,

            0x11110,

            0x1,
            0x101,
            0x1001,
            0x10001,
            0x11,

            0x1101,
            0x10101,
            0x111,
            0x11001,
            0x1011,
            0x10011,
            0x11101,
            0x1111,
            0x10111,
            0x11011,
            0x11111,
            0x10011101,
            0x11011101,
            0x10011108,
            0x11011108
    };
    /**
     * ==============================拆分点=============================================
     */

    // 新的点
    public static String[] BAZI_POINT_V3 =
            {
                    "100160007",
                    "100160008",
                    "100160009",

                    "100160010",
                    "100160011",
                    "100160012",

                    "100160013",

                    "100160014",

                    "100160015",
                    "100160016",

                    "100160020",


                    "100160116",
                    "100160118",



            };

    /**
     * This holds the same 100160xxx numbering family as BAZI_POINT_V3 but is a separate table;
     * nothing in this class maps one array onto the other by index.
     */
    public static String[] BAZI_POINT_V3_UNBIND =
            {
                    "100160100",
                    "100160101",
                    "100160102",

                    "100160103",
                    "100160104",
                    "100160105",

                    "100160106",

                    "100160107",

                    "100160108",
                    "100160109",

                    "100160117",


                    "100160119",


            };


    /**
     * Four consecutive entries repeat 0701009, so searching this array for a code cannot tell
     * those positions apart; any pairing has to go from index to code, not from code back to
     * index.
     */
    public static final String[] BAZI_PRIZE =
            {
                    "0701058",
                    "0701024",
                    "0701007",
                    "0701008",
                    "0701061",
                    "0701063",
                    "0701009",
                    "0701009",
                    "0701009",
                    "0701009",

                    "0701042",
                    "0701014",

            };

    /**
     * 第三版的服务点
     */
    public static final String[] BAZI_SERVICE_V3 =
            {
                    "ten_year_luck",     //十年运程
                    "fortune_analysis",  //财运分析
                    "career_analysis",   //事业分析
                    "keep_health",       //保持健康
                    "bazi_year",         //年运势
                    "emotion_analysis",  //情感分析
                    "emotion_development", //情感发展
                    "love_opportunity",   //爱情契机
                    "marriage_opportunity", //婚恋契机
                    "bazi_month",     //流月运程
                    "bazi_empty_vip",
                    "bazi_empty_level_2"
            };

    /**
     * ==============================紫微命盘=============================================
     */
    public static final String[] ELREVAN_POINT_V1 =
            {
                    "hunyinganqingqing",
                    "shiyefazhan",
                    "caiyunzhuangkuang",
                    "jiankangzhuyi",
                    "dadaishizengyan",
                    "hunyinganqingqingshiyefazhan",
                    "hunyinganqingqingcaiyunzhuangkuang",
                    "hunyinganqingqingjiankangzhuyi",
                    "hunyinganqingqingdadaishizengyan",
                    "shiyefazhancaiyunzhuangkuang",
                    "shiyefazhanjiankangzhuyi",
                    "shiyefazhandadaishizengyan",
                    "caiyunzhuangkuangjiankangzhuyi",
                    "caiyunzhuangkuangdadaishizengyan",
                    "jiankangzhuyidadaishizengyan",
                    "hunyinganqingqingshiyefazhancaiyunzhuangkuang",
                    "hunyinganqingqingshiyefazhanjiankangzhuyi",
                    "hunyinganqingqingshiyefazhandadaishizengyan",
                    "hunyinganqingqingcaiyunzhuangkuangjiankangzhuyi",
                    "hunyinganqingqingcaiyunzhuangkuangdadaishizengyan",
                    "hunyinganqingqingjiankangzhuyidadaishizengyan",
                    "shiyefazhancaiyunzhuangkuangjiankangzhuyi",
                    "shiyefazhancaiyunzhuangkuangdadaishizengyan",
                    "shiyefazhanjiankangzhuyidadaishizengyan",
                    "caiyunzhuangkuangjiankangzhuyidadaishizengyan",
                    "hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyi",
                    "hunyinganqingqingshiyefazhancaiyunzhuangkuangdadaishizengyan",
                    "hunyinganqingqingshiyefazhanjiankangzhuyidadaishizengyan",
                    "hunyinganqingqingcaiyunzhuangkuangjiankangzhuyidadaishizengyan",
                    "shiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan",
                    "hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan",
                    "liunianyuncheng_2015",
                    "liunianyuncheng_2016",
                    "liunianyuncheng2015_2016",
                    "liunianyuncheng_2017",
                    "liunianyuncheng2016_2017",
                    "elrevan_2018liunian",
                    "hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan_seven_discount",
                    "hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan_eight_discount",

                    "mingpanall_and_liunianyuncheng_2017",
                    "elrevan_quanpan_2018liunian",

            };

    /**
     * Each hex digit marks one module, as the line comments show: 0x1 hunyin, 0x10 shiye, 0x100
     * caiyun, 0x1000 jiankang and 0x10000 dadaishi. Combined points add these digits, e.g. 0x11 =
     * 0x1 + 0x10. The index must stay aligned with ELREVAN_POINT_V1.
     */
    public static long[] ELREVAN_OPERATE_ID =
            {
                    1,//hunyinganqingqing,
                    0x10,//shiyefazhan,
                    0x100,//caiyunzhuangkuang,
                    0x1000,//jiankangzhuyi,
                    0x10000,//dadaishizengyan,
                    0x11,//hunyinganqingqingshiyefazhan,
                    0x101,//hunyinganqingqingcaiyunzhuangkuang,
                    0x1001,//hunyinganqingqingjiankangzhuyi,
                    0x10001,//hunyinganqingqingdadaishizengyan,
                    0x110,//shiyefazhancaiyunzhuangkuang,
                    0x1010,//shiyefazhanjiankangzhuyi,
                    0x10010,//shiyefazhandadaishizengyan,
                    0x1100,//caiyunzhuangkuangjiankangzhuyi,
                    0x10100,//caiyunzhuangkuangdadaishizengyan,
                    0x11000,//jiankangzhuyidadaishizengyan,
                    0x111,//hunyinganqingqingshiyefazhancaiyunzhuangkuang,
                    0x1011,//hunyinganqingqingshiyefazhanjiankangzhuyi,
                    0x10011,//hunyinganqingqingshiyefazhandadaishizengyan,
                    0x1101,//hunyinganqingqingcaiyunzhuangkuangjiankangzhuyi,
                    0x10101,//hunyinganqingqingcaiyunzhuangkuangdadaishizengyan,
                    0x11001,//hunyinganqingqingjiankangzhuyidadaishizengyan,
                    0x1110,//shiyefazhancaiyunzhuangkuangjiankangzhuyi,
                    0x10110,//shiyefazhancaiyunzhuangkuangdadaishizengyan,
                    0x11010,//shiyefazhanjiankangzhuyidadaishizengyan,
                    0x11100,//caiyunzhuangkuangjiankangzhuyidadaishizengyan,
                    0x1111,//hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyi,
                    0x10111,//hunyinganqingqingshiyefazhancaiyunzhuangkuangdadaishizengyan,
                    0x11011,//hunyinganqingqingshiyefazhanjiankangzhuyidadaishizengyan,
                    0x11101,//hunyinganqingqingcaiyunzhuangkuangjiankangzhuyidadaishizengyan,
                    0x11110,//shiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan,
                    0x11111,//hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan,

                    0x100000L,   // liunianyuncheng_2015,
                    0x1000000L,   // liunianyuncheng_2016,
                    0x1100000L,   // liunianyuncheng2015_2016,

                    0x10000000L,   // liunianyuncheng_2017,
                    0x11000000L,  // liunianyuncheng2016_2017,

                    0x100000000L,   // elrevan_2018liunian

                    -1L,   // hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan_seven_discount,
                    -1L,   // hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan_eight_discount,

                    0x10011111L,   // mingpanall_and_liunianyuncheng_2017

                    0x100011111L,   // elrevan_quanpan_2018liunian

            };

    /**
     * 紫微流月支付点
     */
    public static final String[] ELREVAN_LIUYUE_POINT_V1 =
            {
                    "liuyue_detail_one_month",
                    "liuyue_detail_three_month",
                    "liuyue_detail_six_month",
            };

    /**
     * 第三版的紫微点
     */
    public static final String[] ELREVAN_POINT_V3 =
            {

                    "100160040",
                    "100160041",
                    "100160042",
                    "100160043",
                    "100160044",
                    "100160045",
                    "100160046",

                    "100160053",

            };
    public static final String[] ELREVAN_PRIZE =
            {
                    "0702002",
                    "0702008",
                    "0702009",
                    "0702010",
                    "0702011",
                    "0702047",
                    "0702049",
                    "0702043",
                    "0702001",

            };
    /**
     * 第三版的服务点
     */
    public static final String[] ELREVAN_SERVICE_V3 =
            {
                    "marriage",     //婚恋
                    "cause",        //事业
                    "fortune",      //财运
                    "health",       //健康
                    "master",       //大运
                    "elrevan_year",    //紫微年
                    "elrevan_month",   //流月运程
            };
    /**
     * ==============================紫微命盘 end=============================================
     */


    /**
     * =======================================合婚功能点start============================================
     */
    public static final String HEHUN_POINT_V1 = "bazihehun_buy_all";
    /**
     * Hehun is a single purchase, so its V1 point, V3 point and V3 service are each one string
     * rather than an array like the bazi and elrevan tables.
     */
    public static final String HEHUN_POINT_V3 = "100160054";
    public static final String HEHUN_SERVICE_V3 = "hehun_all";
    /**
     * =======================================合婚功能点end============================================
     */
    public static final String BAZI_POINT_2017_LIUNIAN = "baziyunshi_liunian_single";       // 八字17流年

    public static final String BAZI_POINT_2018_LIUNIAN = "bazi_2018yunshi";       // 八字18流年

    // 八字流月运程
    public static final String BAZI_POINT_LIUYUE = "baziyunshi_liuyueyuncheng";
    public static final String KEY_LIUYUE = "month";

    // 八字流年运程
    public static final String KEY_LIUNIAN = "year";
    public static final String BAZI_POINT_2018ALL_LIUYUE = "consumableSkusLiuyue_2018";
    public static final String VIP_RENEW_PRICE_ID = "vip_renew";
    /**
     * getPriceInfo stores the raw price-list JSON under this key, and getPrice, getVipPrice and
     * getPriceProductBean read it back. Each new successful request overwrites the previous value.
     */
    public static final String PRICE_KEY = "dramevex_price_key_sp";

    /**
     * Entries are sorted alphabetically by name, as are the ZI_WEI_PRODUCT_ID entries below.
     */
    public static final String[] BA_ZI_PRODUCT_ID = {
            "bazi_2019liuyue",
            "bazi_caiyunfenxi",
            "bazi_hunlianjianyi",
            "bazi_jiankangyangsheng",
            "bazi_liunian",
            "bazi_liunian2019",
            "bazi_liunian2019_yue",
            "bazi_liuyueyuncheng",
            "bazi_quanpan_liunian2019",
            "bazi_quanpan_liunian2019_yue",
            "bazi_quanpanfenxi",
            "bazi_shiniandayun",
            "bazi_shiyefenxi"
    };

    /**
     * Each id ends with the amount at the same index in DRAMEVEX_JIFEN_VALUE.
     */
    public static final String[] FU_BI_PRODUCT_ID = {
            "fubi_600",
            "fubi_1880",
            "fubi_9688",
            "fubi_18800",
            "fubi_38800",
            "fubi_88800"
    };

    public static final String[] ZI_WEI_PRODUCT_ID = {
            "elrevan_caifu",
            "elrevan_hunyin",
            "elrevan_hunyin_shiye_caiyun",
            "elrevan_jiankang",
            "elrevan_liugeyue",
            "elrevan_liunian",
            "elrevan_liunian2019",
            "elrevan_liunian2019_yue",
            "elrevan_quanpan_liunian2019",
            "elrevan_quanpan_liunian2019_yue",
            "elrevan_quanpanfenxi",
            "elrevan_sangeyue",
            "elrevan_shiye",
            "elrevan_wendashi",
            "elrevan_yigeyue"
    };


    /**
     * 在此处处理支付相关参数
     */

    public static PayParams dealPayParams(PayParams payParams, Boolean isBundle, final String skuId, final String channel) {
        //在此拦截获取或处理支付参数

        //debug模式下可设置支付1分钱
        if (LogUtil.Debug && PreferenceStore.INSTANCE.getBoolData("key_is_month_1", false)) {
            // This debug-only override applies when LogUtil.Debug is on and the key_is_month_1
            // preference is true: the order amount becomes 0.01 whatever the point's price is. The
            // Debug flag is checked first in the &&, so with it off the preference is never read.
            payParams.setCustomAmount(0.01f);
        }
        //设置用户信息
        if (LingjiUser.getMsgHandler().getUserInFo() != null) {
            // User ids are copied only when a user-info object exists. With no user info, any ids
            // the caller already put on payParams are left as they were.
            payParams.setUserId(LingjiUser.getMsgHandler().getUserId());
            payParams.setDramevexUserId(LingjiUser.getMsgHandler().getUserInFo().getUserCenterId());
        }

        //设置vip状态
        if (LingjiUser.getMsgHandler().getUserInFo() != null && LingjiUser.getMsgHandler().getUserInFo().isVip()) {
            // In the VIP branch the VIP intro is hidden, and priceType becomes "vip" only if the
            // caller left it empty; a non-empty priceType the caller set is kept unchanged.
            payParams.setShowVipIntro(false);
            if (TextUtils.isEmpty(payParams.getPriceType())) {
                payParams.setPriceType("vip");
            }
        } else {
            // In the non-VIP branch, which also covers missing user info, a leftover "vip"
            // priceType is cleared to null, so the VIP price type never reaches a non-VIP order.
            // Any other price type passes through, and the VIP intro is shown.
            if (!TextUtils.isEmpty(payParams.getPriceType()) && "vip".equals(payParams.getPriceType())) {
                payParams.setPriceType(null);
            }
            payParams.setShowVipIntro(true);
        }

        // setChannelName is a static setter on PayParams, so the channel is shared across all
        // PayParams rather than stored on this instance. It is overwritten only when ChannelConfig
        // has a non-empty name; otherwise the last value set stays.
        if (!StringUtil.isEmpty(ChannelConfig.channelName)) {
            PayParams.setChannelName(ChannelConfig.channelName);
        }
        //设置产品信息
        if (isBundle) {
            // In bundle mode, which goPay uses, the product list is serialized into productString
            // and the list field is nulled, so whoever reads these params sees the products only
            // as that JSON string. Both goNewPay overloads pass false and keep the list object.
            payParams.setProductString(JsonUtil.toJson(payParams.getProducts()));
            payParams.setProducts(null);
        }

        // This replaces any pay-info callback the caller had set. Only button clicks are reported;
        // view creation and destruction do nothing. skuId and channel are captured from this call,
        // so the H5 online event fires only when both are non-empty, which happens through the
        // second goNewPay overload. Otherwise two events fire: the plain order-pay click and the
        // VIP-renew click.
        payParams.setPayInfoCallback(new PayInfoSimpleAdapter() {

            @Override
            public void onPayViewCreated(PayCallbackModel model) {
            }

            @Override
            public void onPayViewDestroy(PayCallbackModel model) {
            }

            @Override
            public void onPayBtnClick(PayCallbackModel payCallbackModel) {
                if (!TextUtils.isEmpty(skuId) && !TextUtils.isEmpty(channel)) {
                    AnalyticsHelper.INSTANCE.clickEventForOrderPayH5Online(payCallbackModel, skuId, channel);
                } else {
                    AnalyticsHelper.INSTANCE.clickEventForOrderPay(payCallbackModel);
                    AnalyticsHelper.INSTANCE.clickEventForOrderVipRenewPay(payCallbackModel);
                }
            }
        });

        // This returns the same instance it was given, changed in place, so the caller's original
        // reference and the returned one point to the same object.
        return payParams;
    }


    /**
     * Refreshes the cached price list without a completion callback. showLog is passed as
     * getPriceInfo's isOfficeChannel argument, which getPriceInfo negates before handing it to
     * PayRequest.
     */
    public static void updatePrice(Context context, boolean showLog) {
        getPriceInfo(context, null, showLog);
    }

    // 获取价格后进行保存 方便后续相关使用
    public static void getPriceInfo(final Context context, final PriceCallback callback, boolean isOfficeChannel) {
        // On success, the raw response body is saved under PRICE_KEY, replacing the earlier cache,
        // and only then is callback run, so it can read the new prices straight away. Only
        // onSuccess is overridden here, so the cache and callback are touched only on success. The
        // last argument passed is the negation of isOfficeChannel.
        PayRequest.getPriceReq(context, "price", new f_2() {
            @Override
            public void onSuccess(i.q.a.i.a<String> response) {
                SpUtil.put(context, PRICE_KEY, response.body());

                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }, !isOfficeChannel);
    }

    /**
     * This is called only after a fresh price list has been saved. There is no failure method, so
     * a caller waiting on it hears nothing when the request does not succeed.
     */
    public interface PriceCallback {
        void onSuccess();
    }

    /**
     * 获取单点的价格
     *
     * @param context   上下文
     * @param productId 点的id
     */
    public static String getPrice(Context context, String productId) {
        // Scans the cached JSON array for the first entry whose product_id equals productId and
        // returns its original_price with every ".00" removed: "68.00" gives "68", while "68.50"
        // stays "68.50". It returns "" when nothing is cached, when no entry matches, or when
        // parsing throws. That includes a missing product_id or original_price field and a null
        // productId, all of which throw inside the try and are caught.
        String datas = (String) SpUtil.get(context, PRICE_KEY, "");
        if (!StringUtil.isEmpty(datas)) {
            try {
                JSONArray array = new JSONArray(datas);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (productId.equals(object.getString("product_id"))) {
                        return object.getString("original_price").replace(".00", "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 获取VIP的单点的价格
     *
     * @param context   上下文
     * @param productId 点的id
     */
    public static String getVipPrice(Context context, String productId) {
        // Same lookup as getPrice, but it reads the "vip" field. For example, an entry with
        // original_price "98.00" and vip "68.00" gives "98" from getPrice and "68" here. The
        // empty-string fallback is the same: no cache, no match, or a parse error.
        String datas = (String) SpUtil.get(context, PRICE_KEY, "");
        if (!StringUtil.isEmpty(datas)) {
            try {
                JSONArray array = new JSONArray(datas);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (productId.equals(object.getString("product_id"))) {
                        return object.getString("vip").replace(".00", "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 获取单点的价格信息
     *
     * @param productId 点的id
     */
    @SuppressWarnings("unchecked")
    public static PayPriceProductBeanItem getPriceProductBean(String productId) {
        // Reads the same cache, but through the application context instead of a passed-in one,
        // and parses it with Gson into typed items instead of walking raw JSON. The anonymous
        // TypeToken keeps the List element type, which plain List.class would lose. It returns the
        // first item whose product id matches, or null when there is no cache, no match, or any
        // exception.
        String datas = (String) SpUtil.get(BaseLingJiApplication.getApp(), PRICE_KEY, "");
        String dataMessage = "getPriceProductBean:" + datas;
        if (!StringUtil.isEmpty(datas)) {
            try {
                Type listType = new TypeToken<List<PayPriceProductBeanItem>>() {}.getType();
                List<PayPriceProductBeanItem> payPriceProductBeanItemList = (List<PayPriceProductBeanItem>) JsonUtil.fromJson(datas, listType);
                for (PayPriceProductBeanItem freeProductsBeanItem:payPriceProductBeanItemList
                     ) {
                    if (productId.equals(freeProductsBeanItem.getProduct_id())) {
                        String itemMessage = "getPriceProductBean:" + freeProductsBeanItem.toString();
                        return freeProductsBeanItem;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 支付界面跳转
     *
     * @param context     上下文
     * @param launcher    启动器
     * @param payParams   支付参数
     * @param payCallback 支付结果的回调
     */
    public static void goNewPay(Activity context, ResultLauncher launcher, PayParams payParams, PayCallback payCallback) {
        // Login gate: when buying requires login and the user is not logged in, the login screen
        // opens and no payment starts, so payCallback is never called for this attempt.
        if (!LingjiUser.getMsgHandler().isLogin() && LoginConfig.getShouldMustLoginWhenBuy()) {
            LingjiUser.getMsgHandler().getMsgClick().goLogin(context);
            return;
        }
        // isBundle is false, so the product list stays an object. skuId and channel are null, so
        // button clicks log the plain order-pay and VIP-renew events.
        payParams = dealPayParams(payParams, false, null, null);
        // The result comes back through this launcher function rather than onActivityResult, so
        // request code 567 and handlePayResult play no part here. Returning null fills the Kotlin
        // Function2's Unit return type.
        PayParams.startPayLauncher(context, payParams, PayActivity.class, launcher, new Function2<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, Intent data) {
                //处理支付结果回调
                handlePayLauncherResult(resultCode, data, payCallback);
                return null;
            }
        });
    }

    /**
     * This overload is for purchases that carry a skuId and channel. It matches the one above
     * except that both values go to dealPayParams, whose click hook then logs the H5 online event
     * when both are non-empty.
     */
    public static void goNewPay(Activity context, ResultLauncher launcher, PayParams payParams, String skuId, String channel, PayCallback payCallback) {
        if (!LingjiUser.getMsgHandler().isLogin() && LoginConfig.getShouldMustLoginWhenBuy()) {
            LingjiUser.getMsgHandler().getMsgClick().goLogin(context);
            return;
        }
        payParams = dealPayParams(payParams, false, skuId, channel);
        PayParams.startPayLauncher(context, payParams, PayActivity.class, launcher, new Function2<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, Intent data) {
                //处理支付结果回调
                handlePayLauncherResult(resultCode, data, payCallback);
                return null;
            }
        });
    }

    public static void goPay(Activity activity, PayParams payParams) {
        // The login gate runs before the null check, so a null payParams is rejected only when no
        // login redirect happens first.
        if (!LingjiUser.getMsgHandler().isLogin() && LoginConfig.getShouldMustLoginWhenBuy()) {
            LingjiUser.getMsgHandler().getMsgClick().goLogin(activity);
            return;
        }
        if (payParams == null) throw new IllegalArgumentException("payParams 不能为null");
        Bundle extras = new Bundle();
        // isBundle is true here, so the products are moved into productString and the list is
        // nulled before the params are placed in the intent.
        payParams = dealPayParams(payParams, true, null, null);
        extras.putSerializable("com_velviria_pay_intent_params", payParams);
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtras(extras);
        try {
            // Request code 567 is what handlePayResult checks, so the calling activity's
            // onActivityResult has to pass the result there. If the activity fails to start, the
            // error is only logged and no result or callback follows.
            activity.startActivityForResult(intent, 567);
        } catch (Exception e) {
            LogUtil.e("PayParams", "开启支付Activity失败", e);
        }
    }

    /**
     * 处理支付结果的回调
     *
     * @param resultCode  结果码
     * @param data        数据
     * @param payCallback 支付结果的回调
     */
    public static void handlePayLauncherResult(int resultCode, Intent data, PayCallback payCallback) {
        // Only RESULT_OK with a non-null intent is looked at; a cancelled or empty result returns
        // without calling either onPaySuccess or onPayFail. pay_status defaults to 0, so a missing
        // status counts as failure; only 2 means success.
        if (resultCode == Activity.RESULT_OK && data != null) {
            int payStatus = data.getIntExtra("pay_status", 0);
            if (payStatus == 2) {//支付成功
                // The order JSON comes from the PAY_SUCCESS_ORDER_DATA extra and is parsed into
                // PayOrderModel only when a callback exists to receive it.
                String orderData = data.getStringExtra(PAY_SUCCESS_ORDER_DATA);
                if (payCallback != null) {
                    PayOrderModel orderModel = JsonUtil.fromJson(orderData, PayOrderModel.class);
                    payCallback.onPaySuccess(orderModel);
                }

            } else {//失败
                // Every status other than 2, including the default 0, reports failure with a null
                // argument, so onPayFail carries no reason.
                if (payCallback != null) payCallback.onPayFail(null);
            }
        }
    }


    public static void handlePayResult(int requestCode, int resultCode, Intent data, OnPayResultCallback onPayResultCallback) {
        // This is the onActivityResult counterpart of goPay. Request code 567, RESULT_OK and a
        // non-null intent must all hold; otherwise the result is ignored without any callback. It
        // reads pay_order_data and pay_order_data_productId rather than PAY_SUCCESS_ORDER_DATA and
        // passes both strings to the callback unparsed.
        if (requestCode == 567 && resultCode == Activity.RESULT_OK && data != null) {
            int payStatus = data.getIntExtra("pay_status", 0);
            if (payStatus == 2) {//支付成功
                String orderData = data.getStringExtra("pay_order_data");
                String productId = data.getStringExtra("pay_order_data_productId");

                if (onPayResultCallback != null) {
                    // The analytics events are sent only when a callback is supplied, so passing
                    // null skips both the event and the notification, on success and on failure
                    // alike.
                    EventUtil.onEvent("支付组件_支付成功：v1029_pay_sucess");
                    onPayResultCallback.onSuccess(orderData, productId);
                }
            } else {//失败
                if (onPayResultCallback != null) {
                    EventUtil.onEvent("支付组件_支付失败：v1029_pay_fail");
                    onPayResultCallback.onFail();
                }
            }
        }
    }


    /**
     * MMCV3Pay 支付调用
     */
    public static void payOrder(Activity context, String productId, MMCV3Pay.PayWay payWay, final V3PayListener callback) {
        // WebIntentParams only carries PayConstants.APP_ID through setProductId and getProductId
        // into genPayParams as its first argument; the caller's productId is the second argument.
        WebIntentParams webIntentParams = new WebIntentParams();
        webIntentParams.setProductId(PayConstants.APP_ID);

        PayParams params = PayParams.genPayParams(webIntentParams.getProductId(), productId);
        // Unlike the goNewPay and goPay paths, this one skips dealPayParams, so no VIP price type,
        // channel name or click analytics are applied. The user id is set only when logged in;
        // otherwise it stays as genPayParams set it.
        params.setAppId(PayConstants.APP_ID_V3);
        //设置用户信息
        if (LingjiUser.getMsgHandler().isLogin())
            params.setUserId(LingjiUser.getMsgHandler().getUserId());
        // Payment runs inside MMCV3Pay with the caller's listener, so results arrive on callback
        // and never pass through handlePayResult or handlePayLauncherResult.
        MMCV3Pay.getInstance().startPay(context, params, payWay, callback);
    }

    //后台设置vip判断
    public static boolean isVipFree() {
        // This is the same VIP test dealPayParams uses. When no user info is available it returns
        // false, so that case counts as non-VIP.
        if (LingjiUser.getMsgHandler().getUserInFo() != null)
            return LingjiUser.getMsgHandler().getUserInFo().isVip();
        return false;
    }
}
