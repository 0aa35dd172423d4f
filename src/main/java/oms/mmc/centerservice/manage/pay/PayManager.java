/*
 * Builds payment parameters, starts payments and keeps a local price table, alongside static
 * tables of point, prize, service, operate and product ids. goNewPay, both goPay overloads and
 * startV3Pay run the PayParams through dealPayParams, which fills user, VIP, channel and app
 * fields and attaches event-tracking callbacks. payOrder skips that step. Results come back one of
 * two ways: through a launcher callback (goNewPay to handlePayLauncherResult), or through
 * onActivityResult with request code 567 (goPay to handlePayResult). getPriceInfo stores the
 * server price JSON under PRICE_KEY, and getPriceProductBean, getPrice and getVipPrice parse that
 * stored string on every call.
 */
package oms.mmc.centerservice.manage.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.PayResultCallback;
import com.talvavan.pay.callback.PayInfoSimpleAdapter;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayCallbackModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.singlepay.MMCV3Pay;

import java.util.List;

import app.http.callback.StringCallback;
import channel.ChannelConfig;
import app.dramevex.FortunePayFragment;
import functions.TwoArgCallback;
import app.callback4.ResultListener;
import app.login.MsgHandler;
import app.http3.ApiResponse;

import kotlin.Unit;

import oms.mmc.actresult.launcher.StartActivityLauncher;
import oms.mmc.centerservice.manage.EventTracker;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.centerservice.toufang.ChannelAdDispatch;
import oms.mmc.centerservice.util.JsonUtilsKt;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.PayPriceProductBeanItem;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.web.WebIntentParams;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has only static members and keeps no fields of its own. Its shared state lives in preferences
 * under PRICE_KEY and in the static channel name set on PayParams.
 */
public class PayManager {

    public static final String KEY_LIUNIAN = "year";
    public static final String KEY_LIUYUE = "month";
    /**
     * getPriceInfo writes the raw price response body under this preference key, and all three
     * price readers parse it. Until one fetch has succeeded they return null or an empty string.
     */
    public static final String PRICE_KEY = "dramevex_price_key_sp";

    //购买结果SPkey
    public static final String PAY_SUCCESS_ORDER_DATA = "lj_pay_success_order_data";

    //福袋点位
    public static String[] CALTETOR_POINT_V3 = new String[]{"100160005", "100160006"};
    /**
     * Has two entries, the same count as CALTETOR_POINT_V3 above.
     */
    public static String[] CALTETOR_POINT_PRIZE_V3 = new String[]{"0711001", "0711002"};

    //灵机点位
    public static final String PAYPOINT_GARRATIX_GUANGONG = "100160058";
    public static final String PAYPOINT_GARRATIX_HDX = "100160059";
    /**
     * The two service ids follow the same order as the two point constants above.
     */
    public static final String PAYSERICEID_GARRATIX_GUANGONG = "107";
    public static final String PAYSERICEID_GARRATIX_HDX = "108";

    //灵机付币
    public static final String[] DRAMEVEX_JIFEN_IDS_V3 = new String[]{
            "100160047", "100160048", "100160049",
            "100160050", "100160051", "100160052"
    };
    public static final String[] DRAMEVEX_JIFEN_PRIZE = new String[]{
            "0705001", "0705002", "0705003",
            "0705004", "0705005", "0705006"
    };
    /**
     * Entries line up by index with DRAMEVEX_JIFEN_IDS_V3, DRAMEVEX_JIFEN_PRIZE and FU_BI_PRODUCT_ID,
     * for example index 1 is 1880 and fubi_1880, so all four arrays must keep the same order and
     * length.
     */
    public static int[] DRAMEVEX_JIFEN_VALUE = new int[]{
            600, 1880, 9688, 18800,
            38800, 88800
    };

    /**
     * Holds 35 entries, the same count as BAZI_OPERATE_ID, so a position in one list has a partner
     * at the same position in the other. Adding or removing an entry here needs the matching
     * change there.
     */
    public static final String[] BAZI_POINT_V1 = new String[]{
            "bzpp_shiyefenxi"
            , "bzpp_jiankangfenxi"
            , "bzpp_hunpeijianyi"
            , "bzpp_shiyefenxi_jiankangfenxi"
            , "bzpp_shiyefenxi_hunpeijianyi"

            , "bzpp_jiankangfenxi_hunpeijianyi"
            , "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi"
            , "bzpp_caiyunfenxi"
            , "bzpp_shiyefenxi_caiyunfenxi"
            , "bzpp_jiankangfenxi_caiyunfenxi"

            , "bzpp_hunpeijianyi_caiyunfenxi"
            , "bzpp_shiyefenxi_jiankangfenxi_caiyunfenxi"
            , "bzpp_shiyefenxi_hunpeijianyi_caiyunfenxi"
            , "bzpp_jiankangfenxi_hunpeijianyi_caiyunfenxi"
            , "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_caiyunfenxi"

            //十年大运
            , "bzpp_10nianyuncheng"
            , "bzpp_shiyefenxi_10nianyuncheng"
            , "bzpp_jiankangfenxi_10nianyuncheng"
            , "bzpp_hunpeijianyi_10nianyuncheng"

            , "bzpp_shiyefenxi_jiankangfenxi_10nianyuncheng"
            , "bzpp_shiyefenxi_hunpeijianyi_10nianyuncheng"
            , "bzpp_jiankangfenxi_hunpeijianyi_10nianyuncheng"
            , "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_10nianyuncheng"

            //财运 + 十年大运
            , "bzpp_caiyunfenxi_10nianyuncheng"
            , "bzpp_caiyunfenxi_shiyefenxi_10nianyuncheng"
            , "bzpp_caiyunfenxi_hunlianfenxi_10nianyuncheng"
            , "bzpp_caiyunfenxi_jiankangfenxi_10nianyuncheng"

            , "bzpp_caiyunfenxi_shiyefenxi_jiankangfenxi_10nianyuncheng"
            , "bzpp_caiyunfenxi_shiyefenxi_hunlianfenxi_10nianyuncheng"
            , "bzpp_caiyunfenxi_jiankangfenxi_hunlianfenxi_10nianyuncheng"
            , "bzpp_caiyunfenxi_shiyefenxi_jiankangfenxi_hunlianfenxi_10nianyuncheng"

            //2017流年运程
            , "bzpp_mingpanall_and_liunianyuncheng_2017"
            , "bzpp_mingpanall_and_liunianyuncheng_2017_and_10nianyuncheng"

            //2018流年运程
            , "bazi_quanpan_2018yunshi"
            , "bazi_quanpan_2018yunshi_10nianyuncheng"
    };

    /**
     * Holds 45 entries, the same count as BAZI_OPERATE_ID_OLD. The seven_discount and
     * eight_discount points sit at positions 15 and 16, counted from 0.
     */
    public static final String[] BAZI_POINT_V1_OLD = new String[]{
            "bzpp_shiyefenxi"
            , "bzpp_jiankangfenxi"
            , "bzpp_hunpeijianyi"
            , "bzpp_shiyefenxi_jiankangfenxi"
            , "bzpp_shiyefenxi_hunpeijianyi"

            , "bzpp_jiankangfenxi_hunpeijianyi"
            , "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi"

            , "bzpp_2015yuncheng"
            , "bzpp_shiyefenxi_2015yuncheng"
            , "bzpp_jiankangfenxi_2015yuncheng"

            , "bzpp_hunpeijianyi_2015yuncheng"
            , "bzpp_shiyefenxi_jiankangfenxi_2015yuncheng"
            , "bzpp_shiyefenxi_hunpeijianyi_2015yuncheng"

            , "bzpp_jiankangfenxi_hunpeijianyi_2015yuncheng"
            , "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng"
            , "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng_seven_discount"
            , "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng_eight_discount"

            , "bzpp_2016yuncheng"
            , "bzpp_shiyefenxi_2016yuncheng"
            , "bzpp_jiankangfenxi_2016yuncheng"

            , "bzpp_hunpeijianyi_2016yuncheng"
            , "bzpp_shiyefenxi_jiankangfenxi_2016yuncheng"
            , "bzpp_shiyefenxi_hunpeijianyi_2016yuncheng"

            , "bzpp_jiankangfenxi_hunpeijianyi_2016yuncheng"
            , "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2016yuncheng"

            , "bzpp_caiyunfenxi"
            , "bzpp_shiyefenxi_caiyunfenxi"
            , "bzpp_jiankangfenxi_caiyunfenxi"

            , "bzpp_hunpeijianyi_caiyunfenxi"
            , "bzpp_2016yuncheng_caiyunfenxi"
            , "bzpp_shiyefenxi_jiankangfenxi_caiyunfenxi"

            , "bzpp_shiyefenxi_hunpeijianyi_caiyunfenxi"
            , "bzpp_shiyefenxi_2016yuncheng_caiyunfenxi"
            , "bzpp_jiankangfenxi_hunpeijianyi_caiyunfenxi"

            , "bzpp_jiankangfenxi_2016yuncheng_caiyunfenxi"
            , "bzpp_hunpeijianyi_2016yuncheng_caiyunfenxi"
            , "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_caiyunfenxi"

            , "bzpp_shiyefenxi_jiankangfenxi_2016yuncheng_caiyunfenxi"
            , "bzpp_shiyefenxi_hunpeijianyi_2016yuncheng_caiyunfenxi"
            , "bzpp_jiankangfenxi_hunpeijianyi_2016yuncheng_caiyunfenxi"
            , "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2016yuncheng_caiyunfenxi"

            , "bzpp_mingpanall_and_liunianyuncheng_2017"
            , "bzpp_mingpanall_and_liunianyuncheng_2017_and_10nianyuncheng"

            , "bazi_quanpan_2018yunshi"
            , "bazi_quanpan_2018yunshi_10nianyuncheng"
    };

    public static final String BAZI_POINT_2017_LIUNIAN = "baziyunshi_liunian_single";
    public static final String BAZI_POINT_2018_LIUNIAN = "bazi_2018yunshi";
    public static final String BAZI_POINT_2018ALL_LIUYUE = "consumableSkusLiuyue_2018";
    public static final String BAZI_POINT_LIUYUE = "baziyunshi_liuyueyuncheng";

    /**
     * Values are compared and stored as plain ints, and every literal fits in int range, so no L
     * suffix is needed. Each value sits at the same position as its point in BAZI_POINT_V1.
     */
    public static final int[] BAZI_OPERATE_ID = new int[]{
            0x100
            , 0x1000
            , 0x10000
            , 0x1100
            , 0x10100

            , 0x11000
            , 0x11100
            , 0x10000000
            , 0x10000100
            , 0x10001000

            , 0x10010000
            , 0x10001100
            , 0x10010100
            , 0x10011000
            , 0x10011100

            //十年大运
            , 0x1000000
            , 0x1000100
            , 0x1001000
            , 0x1010000

            , 0x1001100
            , 0x1010100
            , 0x1011000
            , 0x1011100

            //财运 + 十年大运
            , 0x11000000
            , 0x11000100
            , 0x11010000
            , 0x11001000

            , 0x11001100
            , 0x11010100
            , 0x11011000
            , 0x11011100

            //2017流年运程
            , 0x10011101
            , 0x11011101

            //2018流年运程
            , 0x10011108
            , 0x11011108
    };

    /**
     * Positions 14, 15 and 16 all hold 0x1011100. The full 2015 point and its two discount points
     * in BAZI_POINT_V1_OLD therefore share one id, and a lookup from id back to point cannot tell
     * them apart.
     */
    public static final int[] BAZI_OPERATE_ID_OLD = new int[]{
            0x100
            , 0x1000
            , 0x10000
            , 0x1100
            , 0x10100

            , 0x11000
            , 0x11100

            , 0x1000000
            , 0x1000100
            , 0x1001000

            , 0x1010000
            , 0x1001100
            , 0x1010100

            , 0x1011000
            , 0x1011100
            , 0x1011100
            , 0x1011100

            , 0x10
            , 0x110
            , 0x1010

            , 0x10010
            , 0x1110
            , 0x10110

            , 0x11010
            , 0x11110

            , 0x1
            , 0x101
            , 0x1001

            , 0x10001
            , 0x11
            , 0x1101

            , 0x10101
            , 0x111
            , 0x11001

            , 0x1011
            , 0x10011
            , 0x11101

            , 0x1111
            , 0x10111
            , 0x11011
            , 0x11111

            , 0x10011101
            , 0x11011101

            , 0x10011108
            , 0x11011108
    };

    //八字的
    public static final String HEHUN_POINT_V1 = "bazihehun_buy_all";
    /**
     * Point and service id for the V3 purchase. They are single strings rather than arrays, unlike
     * the other V3 groups.
     */
    public static final String HEHUN_POINT_V3 = "100160054";
    public static final String HEHUN_SERVICE_V3 = "hehun_all";


    /**
     * Holds 13 point ids, while BAZI_POINT_V3_UNBIND, BAZI_PRIZE and BAZI_SERVICE_V3 hold 12 each.
     * This list has 100160020 between 100160016 and 100160116, and the unbind list has no entry in
     * that slot.
     */
    public static String[] BAZI_POINT_V3 = new String[]{
            "100160007", "100160008", "100160009",       //八字 ：全面分析、事业分析、健康分析
            "100160010", "100160011", "100160012", "100160013", "100160014", //八字：婚配分析、流年、财运、十年大运、事业+财运
            "100160015", "100160016",
            "100160020",    //八字：全面分析+流年 + 十年大运
            "100160116",    //八字：2018流年
            "100160118",    //八字：全盘 + 2018流年
    };


    /**
     * Holds 12 entries, matching the counts of BAZI_PRIZE and BAZI_SERVICE_V3 below.
     */
    public static String[] BAZI_POINT_V3_UNBIND = new String[]{
            "100160100", "100160101", "100160102",  //未绑定八字：全面分析、事业分析、健康分析
            "100160103", "100160104", "100160105", "100160106", "100160107", //未绑定八字：婚配分析、流年、财运、十年大运、事业+财运
            "100160108", "100160109",
            "100160117",    //未绑定八字：2018流年
            "100160119",    //未绑定八字：全盘 + 2018流年
    };

    //对应的奖励ID
    public static final String[] BAZI_PRIZE = new String[]{
            "0701058", "0701024", "0701007",
            "0701008", "0701061", "0701063",
            "0701009", "0701009", "0701009", "0701009",
            "0701042",
            "0701014"
    };

    //新服务点位对应的服务ID
    public static final String[] BAZI_SERVICE_V3 = new String[]{
            "ten_year_luck", "fortune_analysis", "career_analysis",
            "keep_health", "bazi_year", "emotion_analysis",
            "emotion_development", "love_opportunity", "marriage_opportunity", "bazi_month",
            "bazi_empty_vip",
            "bazi_empty_level_2"
    };

    /**
     * Holds 41 entries, and ELREVAN_OPERATE_ID below also holds 41.
     */
    public static final String[] ELREVAN_POINT_V1 = new String[]{
            "hunyinganqingqing"
            , "shiyefazhan"
            , "caiyunzhuangkuang"
            , "jiankangzhuyi"
            , "dadaishizengyan"

            , "hunyinganqingqingshiyefazhan"
            , "hunyinganqingqingcaiyunzhuangkuang"
            , "hunyinganqingqingjiankangzhuyi"
            , "hunyinganqingqingdadaishizengyan"
            , "shiyefazhancaiyunzhuangkuang"

            , "shiyefazhanjiankangzhuyi"
            , "shiyefazhandadaishizengyan"
            , "caiyunzhuangkuangjiankangzhuyi"
            , "caiyunzhuangkuangdadaishizengyan"
            , "jiankangzhuyidadaishizengyan"

            , "hunyinganqingqingshiyefazhancaiyunzhuangkuang"
            , "hunyinganqingqingshiyefazhanjiankangzhuyi"
            , "hunyinganqingqingshiyefazhandadaishizengyan"
            , "hunyinganqingqingcaiyunzhuangkuangjiankangzhuyi"
            , "hunyinganqingqingcaiyunzhuangkuangdadaishizengyan"

            , "hunyinganqingqingjiankangzhuyidadaishizengyan"
            , "shiyefazhancaiyunzhuangkuangjiankangzhuyi"
            , "shiyefazhancaiyunzhuangkuangdadaishizengyan"
            , "shiyefazhanjiankangzhuyidadaishizengyan"
            , "caiyunzhuangkuangjiankangzhuyidadaishizengyan"

            , "hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyi"
            , "hunyinganqingqingshiyefazhancaiyunzhuangkuangdadaishizengyan"
            , "hunyinganqingqingshiyefazhanjiankangzhuyidadaishizengyan"
            , "hunyinganqingqingcaiyunzhuangkuangjiankangzhuyidadaishizengyan"
            , "shiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan"

            , "hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan"

            //2015 2016 2015&2016 流年运程
            , "liunianyuncheng_2015"
            , "liunianyuncheng_2016"
            , "liunianyuncheng2015_2016"

            //2017 2016&&2017 流年运程
            , "liunianyuncheng_2017"
            , "liunianyuncheng2016_2017"

            //2018 流年
            , "elrevan_2018liunian"

            //新的七折打折和八折打折
            , "hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan_seven_discount"
            , "hunyinganqingqingshiyefazhancaiyunzhuangkuangjiankangzhuyidadaishizengyan_eight_discount"

            //紫微斗数流年运程
            , "mingpanall_and_liunianyuncheng_2017"
            , "elrevan_quanpan_2018liunian"
    };

    /**
     * Index-aligned with ELREVAN_POINT_V1. The two discount entries use -1 rather than an id, and
     * values above int range need the L suffix.
     */
    public static long[] ELREVAN_OPERATE_ID = new long[]{
            0x1
            , 0x10
            , 0x100
            , 0x1000
            , 0x10000

            , 0x11
            , 0x101
            , 0x1001
            , 0x10001
            , 0x110

            , 0x1010
            , 0x10010
            , 0x1100
            , 0x10100
            , 0x11000

            , 0x111
            , 0x1011
            , 0x10011
            , 0x1101
            , 0x10101

            , 0x11001
            , 0x1110
            , 0x10110
            , 0x11010
            , 0x11100

            , 0x1111
            , 0x10111
            , 0x11011
            , 0x11101
            , 0x11110

            , 0x11111

            //2015 2016 2015&2016 流年运程
            , 0x100000
            , 0x1000000
            , 0x1100000

            //2017 2016&&2017 流年运程
            , 0x10000000
            , 0x11000000

            //2018 流年运程
            , 0x100000000L

            //七折 八折
            , -1L
            , -1L

            //紫微斗数流年运程
            , 0x10011111L
            , 0x100011111L
    };
    /*
     紫微流月详解*/
    public static final String[] ELREVAN_LIUYUE_POINT_V1 = new String[]{
            "liuyue_detail_one_month",
            "liuyue_detail_three_month",
            "liuyue_detail_six_month"
    };

    //紫微斗数V3支付点位
    public static final String[] ELREVAN_POINT_V3 = new String[]{
            "100160040", "100160041", "100160042", "100160043", "100160044",
            "100160045", "100160046", "100160053"
    };

    //对应的奖励ID
    public static final String[] ELREVAN_PRIZE = new String[]{
            "0702002", "0702008", "0702009", "0702010", "0702011",
            "0702047", "0702049", "0702043", "0702001"
    };


    /**
     * Holds 7 service ids, while ELREVAN_POINT_V3 holds 8 point ids and ELREVAN_PRIZE holds 9
     * prize ids, so these three lists do not pair up by position across their full length.
     */
    public static final String[] ELREVAN_SERVICE_V3 = new String[]{
            "marriage", "cause", "fortune", "health", "master",
            "elrevan_year", "elrevan_month"
    };

    //VIP续费价格ID
    public static final String VIP_RENEW_PRICE_ID = "vip_renew";

    //许愿树点位
    public static final String[] XU_YUAN_SHU_PRIZE = new String[]{
            "0712001", "0712002"
    };

    //放生池点位
    public static final String[] FANG_SHENG_CHI_PRIZE = new String[]{
            "0713001", "0713002", "0713003", "0713004", "0713005"
    };

    // 小程序传过来的参数
    public static final String IM_BAZI = "bazipaipan";
    public static final String IM_HEHUN = "bazihehun";
    public static final String IM_ELREVAN = "elrevan";
    public static final String IM_TOOLS = "tools";
    public static final String IM_FUBAG = "caltetor";

    //微信 小程序支持的 支付ids
    public static final String[] BA_ZI_PRODUCT_ID = new String[]{"bazi_2019liuyue", "bazi_caiyunfenxi", "bazi_hunlianjianyi", "bazi_jiankangyangsheng", "bazi_liunian", "bazi_liunian2019", "bazi_liunian2019_yue", "bazi_liuyueyuncheng", "bazi_quanpan_liunian2019", "bazi_quanpan_liunian2019_yue", "bazi_quanpanfenxi", "bazi_shiniandayun", "bazi_shiyefenxi"};
    public static final String[] FU_BI_PRODUCT_ID = new String[]{"fubi_600", "fubi_1880", "fubi_9688", "fubi_18800", "fubi_38800", "fubi_88800"};
    public static final String[] ZI_WEI_PRODUCT_ID = new String[]{"elrevan_caifu", "elrevan_hunyin", "elrevan_hunyin_shiye_caiyun", "elrevan_jiankang", "elrevan_liugeyue", "elrevan_liunian", "elrevan_liunian2019", "elrevan_liunian2019_yue", "elrevan_quanpan_liunian2019", "elrevan_quanpan_liunian2019_yue", "elrevan_quanpanfenxi", "elrevan_sangeyue", "elrevan_shiye", "elrevan_wendashi", "elrevan_yigeyue"};

    /**
     * Fills a caller's PayParams in place and returns that same object, so the caller's reference
     * is changed too. isMutlipeId is a boxed Boolean that is unboxed at the if below, so passing
     * null throws NullPointerException. skuId and channel matter only for click tracking in the
     * callback attached here.
     */
    public static PayParams dealPayParams(PayParams payParams,
                                          Boolean isMutlipeId, String skuId, String channel) {
        //测试时金额设为0.01
        if (LogUtil.Debug && MmkvStore.INSTANCE.getBoolData("key_is_month_1", false)) {
            // Applies only in debug builds where the key_is_month_1 flag is set in MMKV. It then
            // overrides the charged amount for every product.
            payParams.setCustomAmount(0.01f);
        }
        //用户ID
        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            // The user ids are filled only when user info is present. Otherwise any ids already on
            // payParams are left as they were.
            payParams.setUserId(MsgHandler.getMsgHandler().getUserId());
            payParams.setDramevexUserId(MsgHandler.getMsgHandler().getUserInFo().getUserCenterId());
        }

        //是否显示VIP信息
        if (LoginManage.INSTANCE.isVip()) {
            payParams.setShowVipIntro(false);
            // A VIP keeps any price type the caller already chose, and "vip" is only a default
            // when none is set.
            if (TextUtils.isEmpty(payParams.getPriceType())) {
                payParams.setPriceType("vip");
            }
        } else {
            // For a non-VIP user only the "vip" price type is cleared, so other price types pass
            // through unchanged.
            if (!TextUtils.isEmpty(payParams.getPriceType()) && "vip".equals(payParams.getPriceType())) {
                payParams.setPriceType(null);
            }
            payParams.setShowVipIntro(true);
        }
        if (!StringUtils.isEmpty(ChannelConfig.channelName)) {
            // setChannelName is called on the class, not on payParams, so the channel name is
            // shared by all PayParams rather than set per request. An empty channel name leaves
            // the previous value in place.
            PayParams.setChannelName(ChannelConfig.channelName);
        }
        payParams.setAdhibitionId(FortunePayFragment.APP_ID);
        // With true, the products list is serialized to JSON into productString and the list is
        // cleared. The pay screen then receives products as one string. goPay uses this mode,
        // while goNewPay and startV3Pay pass false and keep the list.
        if (isMutlipeId) {
            payParams.setProductString(JsonUtils.toJson(payParams.getProducts()));
            payParams.setProducts(null);
        }
        // The adapter captures skuId and channel from this call, so click events are attributed to
        // the values given when the params were prepared.
        payParams.setPayInfoCallback(new PayInfoSimpleAdapter() {

            @Override
            public void onPayViewCreated(PayCallbackModel payCallback) {
            }

            @Override
            public void onPayViewDestroy(PayCallbackModel payCallback) {
            }

            @Override
            public void onPayBtnClick(PayCallbackModel payCallback) {
                // H5 online tracking needs both skuId and channel to be non-empty. If either is
                // missing, both the order-pay and the VIP-renew click events are recorded instead.
                // startV3Pay and goPay always take this second branch because they pass null.
                if (!TextUtils.isEmpty(skuId) && !TextUtils.isEmpty(channel)) {
                    EventTracker.INSTANCE.clickEventForOrderPayH5Online(payCallback, skuId, channel);
                } else {
                    EventTracker.INSTANCE.clickEventForOrderPay(payCallback);
                    EventTracker.INSTANCE.clickEventForOrderVipRenewPay(payCallback);
                }

            }

            @Override
            public void onPaySuccess(PayCallbackModel payCallback) {
                // Reports each successful payment made with these params to the channel ad
                // dispatcher.
                ChannelAdDispatch.INSTANCE.uploadPaid();
            }
        });
        return payParams;
    }



    public static void updatePrice(final Context c, final boolean isNetWork) {
        // Refreshes the stored prices without notifying anyone when the request finishes.
        getPriceInfo(c, null, isNetWork);
    }

    // 获取各种价格并保存到本地
    public static void getPriceInfo(final Context c, final PaySuccessCallback callback, final boolean isNetWork) {
        // isNetWork is passed to the request inverted, so true goes to getPriceReq as false.
        PayRequest.getPriceReq(c, "price", new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                // Overwrites the whole stored price table with the new body. Only onSuccess is
                // overridden here, so a failed request leaves the old table in place and never
                // calls callback.
                PreferenceUtils.put(c, PRICE_KEY, response.body());
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }, !isNetWork);
    }

    /**
     * Parses the full stored price list on every call and returns the first item whose product id
     * equals productId. It returns null when nothing is stored, nothing matches or parsing throws.
     */
    public static PayPriceProductBeanItem getPriceProductBean(String productId) {
        // Reads through the application context, so unlike getPrice it needs no Context argument.
        String localPrice = (String) PreferenceUtils.get(BaseLingJiApplication.getApp(), PRICE_KEY, "");
        if (!StringUtils.isEmpty(localPrice)) {
            try {
                List<PayPriceProductBeanItem> payPriceProductBeans = (List<PayPriceProductBeanItem>) (List) JsonUtils.fromJson(localPrice, new TypeToken<List<PayPriceProductBeanItem>>() {
                }.getType());
                for (PayPriceProductBeanItem product : payPriceProductBeans) {
                    // productId must not be null. A null would throw here, be caught below, and
                    // make the method return null.
                    if (productId.equals(product.getProduct_id())) {
                        return product;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //原价 当前支付的产品(多个中选择第一个)
    public static String getPrice(Context c, String procuctId) {
        // Returns the original_price of the first stored entry whose product_id equals procuctId,
        // with ".00" removed, or an empty string otherwise.
        String localPrice = (String) PreferenceUtils.get(c, PRICE_KEY, "");
        if (!StringUtils.isEmpty(localPrice)) {
            try {
                JSONArray array = new JSONArray(localPrice);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    // getString throws if an entry has no product_id. The catch below then ends
                    // the whole search with an empty string, even if a later entry would have
                    // matched.
                    if (procuctId.equals(json.getString("product_id"))) {
                        String original_price = json.getString("original_price");
                        // Trims whole-number prices for display. For example "68.00" becomes "68",
                        // while "9.90" is returned unchanged.
                        if (original_price.contains(".00")) {
                            original_price = original_price.replace(".00", "");
                        }
                        return original_price;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty string here means no stored prices, no matching product, or a parse error.
        return "";

    }

    /**
     * Works like getPrice but reads the vip field of the matching entry, with the same ".00"
     * trimming and the same empty-string result on miss or error.
     */
    public static String getVipPrice(Context c, String procuctId) {
        String localPrice = (String) PreferenceUtils.get(c, PRICE_KEY, "");
        if (!StringUtils.isEmpty(localPrice)) {
            try {
                JSONArray array = new JSONArray(localPrice);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    if (procuctId.equals(json.getString("product_id"))) {
                        String original_price = json.getString("vip");
                        if (original_price.contains(".00")) {
                            original_price = original_price.replace(".00", "");
                        }
                        return original_price;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";

    }

    /**
     * 提交支付请求到支付结果页面
     *
     * @param payParams 支付参数
     */
    public static void goNewPay(Activity activity, StartActivityLauncher launcher, PayParams payParams, String skuId, String channel, PayResultCallback callback) {
        // When the online config requires login to buy and the user is logged out, the login
        // screen opens and no payment starts. callback is never invoked on this path.
        if (!MsgHandler.getMsgHandler().isLogin() && OnlineDataManager.getShouldMustLoginWhenBuy()) {
            MsgHandler.getMsgHandler().getMsgClick().goLogin(activity);
            return;
        }
        // Products stay a list here because false is passed. The launcher's result goes to
        // handlePayLauncherResult with the caller's callback, so no onActivityResult handling is
        // needed.
        PayParams.startPayLauncher(activity, dealPayParams(payParams, false, skuId, channel), PayActivity.class, launcher, new TwoArgCallback<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, Intent data) {
                handlePayLauncherResult(resultCode, data, callback);
                // The Kotlin function type expects Unit, and the value returned here is discarded.
                return null;
            }
        });
    }

    public static void goPay(final Activity activity, PayParams payParams) {
        // Uses request code 567, the only code handlePayResult accepts. The calling Activity must
        // forward its onActivityResult to handlePayResult for the result to be delivered.
        goPay(activity, payParams, 567);
    }

    /**
     * Only RESULT_OK with a non-null Intent reaches the callback. A cancelled screen or missing
     * data produces neither onPaySuccess nor onPayFail.
     */
    public static void handlePayLauncherResult(int resultCode, Intent data, PayResultCallback callback) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing pay_status extra reads as 0, which is handled as a failure.
                int status = data.getIntExtra("pay_status", 0);
                // Status 2 is the only value treated as success. Any other value, including 0,
                // goes to onPayFail with a null argument.
                if (status == 2) {
                    String orderStr = data.getStringExtra("pay_order_data");
                    if (callback != null) {
                        // The order JSON is parsed only when a callback exists, so with no
                        // callback the extra is never read as an order.
                        PayOrderModel orderModel = JsonUtils.fromJson(orderStr, PayOrderModel.class);
                        callback.onPaySuccess(orderModel);
                    }
                } else {
                    if (callback != null) {
                        callback.onPayFail(null);
                    }
                }
            }
        }
    }

    public static void handlePayResult(Context context, int requestCode, int resultCode, Intent data, PayResultListener resultListener) {
        // Ignores results for any request code other than 567, so an Activity can pass every
        // result through here without sorting them first.
        if (requestCode == 567) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int status = data.getIntExtra("pay_status", 0);
                    // Same status rule as handlePayLauncherResult: 2 is success, and anything
                    // else, including a missing extra, is failure.
                    if (status == 2) {
                        String orderStr = data.getStringExtra("pay_order_data");
                        PayOrderModel orderModel = JsonUtilsKt.jsonToBean(orderStr, new TypeToken<PayOrderModel>() {
                        });
                        // If the order JSON is absent or does not parse into an object, the
                        // listener still gets onSuccess, but with an empty order id.
                        String orderId = orderModel != null ? orderModel.getOrderId() : "";
                        // Comes from a separate extra and may be null if the pay screen did not
                        // set it.
                        String productId = data.getStringExtra("pay_order_data_productId");
                        if (resultListener != null) {
                            //新的支付，返回购买结果
                            EventTagUtils.onEvent("支付组件_支付成功：v1029_pay_sucess");
                            resultListener.onSuccess(orderId, productId);
                        }
                    } else {
                        if (resultListener != null) {
                            EventTagUtils.onEvent("支付组件_支付失败：v1029_pay_fail");
                            resultListener.onFail();
                        }
                    }
                }
            }
        }
    }

    /**
     * getPriceInfo calls this after the new price table has been stored, so the getters already
     * see the new prices when onSuccess runs.
     */
    public interface PaySuccessCallback {
        void onSuccess();
    }

    public static void payOrder(final Activity activity, String orderId, MMCV3Pay.PayWay payWay, ResultListener listener) {
        // WebIntentParams serves only as a holder for the product id read back on the next line.
        WebIntentParams params = new WebIntentParams();
        params.setProductId(FortunePayFragment.APP_ID);

        // The order is paid against FortunePayFragment.APP_ID as product id but with APP_ID_V3 as app id.
        // dealPayParams is not applied, so no VIP, channel or pay-callback fields are set on this
        // path.
        PayParams payParams = PayParams.genPayParams(params.getProductId(), orderId);
        payParams.setAppId(FortunePayFragment.APP_ID_V3);
        // There is no login gate here, unlike goPay and goNewPay. A logged-out user pays the order
        // without a user id.
        if (MsgHandler.getMsgHandler().isLogin()) {
            payParams.setUserId(MsgHandler.getMsgHandler().getUserId());
        }
        // The chosen payWay goes straight to MMCV3Pay, and the result arrives only through
        // listener.
        MMCV3Pay.getInstance().startPay(activity, payParams, payWay, listener);
    }

    /**
     * Applies dealPayParams with no skuId or channel, so pay-button clicks record the order-pay
     * and VIP-renew events. It has no login gate and reports through listener rather than an
     * Activity result.
     */
    public static void startV3Pay(Activity activity, PayParams payParams, MMCV3Pay.PayWay payWay, ResultListener listener) {
        payParams = dealPayParams(payParams, false, null, null);
        MMCV3Pay.getInstance().startPay(activity, payParams, payWay, listener);
    }

    public static void goPay(final Activity activity, PayParams payParams, int requestcode) {
        // The login gate runs before the null check. A null payParams from a logged-out user, when
        // login is required, therefore returns silently instead of throwing.
        if (!MsgHandler.getMsgHandler().isLogin() && OnlineDataManager.getShouldMustLoginWhenBuy()) {
            MsgHandler.getMsgHandler().getMsgClick().goLogin(activity);
            return;
        }
        if (payParams == null) {
            throw new IllegalArgumentException("payParams 不能为null");
        }
        Bundle bundle = new Bundle();
        // Passes true, so the products list is sent as the serialized productString. The params
        // travel as a Serializable extra under the key the pay screen reads.
        bundle.putSerializable("com_velviria_pay_intent_params", dealPayParams(payParams, true, null, null));
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtras(bundle);
        try {
            // requestcode must equal 567 for handlePayResult to report the result.
            activity.startActivityForResult(intent, requestcode);
        } catch (Exception e) {
            // A failure to start the screen is only logged. The caller gets no result and no
            // exception.
            LogUtil.e(PayParams.class.getSimpleName(), "开启支付Activity失败", e);
        }
    }

}
