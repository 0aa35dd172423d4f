/*
 * Builds, launches and records payments for many paid features. Builder methods turn a purchase
 * (birth data, score points, blessing ids or caller JSON) into a versioned ServiceContent and a
 * fingerprint string. Launcher methods pack these into an Intent for DrameVexPayActivity and start
 * it for a result. Outcomes arrive through payCallback, which records the order, saves score
 * orders and forwards the result to the registered BackPressHandler, or through the PayCallback
 * methods, which rely on fields left by pay(). Query methods later read orders back by import type
 * and compare fingerprints, so each launcher and its matching query must keep producing identical
 * strings.
 */
package app.dramevex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Collection;
import java.util.List;

import app.data.ScoreOrderEntity;
import app.endpoints2.ApiConfig;
import app.endpoints2.UmengEventIds;
import oms.mmc.fortunetelling.baselibrary.DrameVexPayActivity;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.order.DrameVexOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderDbManager;
import oms.mmc.fortunetelling.baselibrary.util.DaoUtils;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.util.AppUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.RemoteConfigUtils;
import oms.mmc.app.fragment.BaseFragment;
import userdb.UserDataStore;
import wxpay.PayCallback;
import version.BackPressHandler;
import codec.BytesEncoder;

import org.json.JSONObject;

/**
 * Most helpers are static and need no instance. The pending-order fields, the listener and the
 * PayCallback overrides are per fragment, while jifenUserId and the listener slots are static and
 * shared by every caller in the process.
 */
public class FortunePayFragment extends BaseFragment implements PayCallback {

    /**
     * Both formatters use the default locale and time zone. fullDateFormat writes and parses the
     * second-precision dates kept inside service content JSON. hourDateFormat cuts a time down to
     * the hour for fingerprints, so births at 08:05 and 08:55 on the same day yield the same
     * fingerprint text.
     */
    public static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final SimpleDateFormat hourDateFormat = new SimpleDateFormat("yyyyMMddHH");

    /**
     * Import-type tags go into the "importtype" extra of every launch, and the order queries below
     * select stored orders by these same strings, so renaming one hides its earlier orders from
     * those queries.
     */
    public static final String IMPORT_TYPE_WISHINGTREE = "wishingtree";
    public static final String IMPORT_TYPE_GUANYINQIAN = "guanyinqian";
    public static final String IMPORT_TYPE_VIPLIBAO = "viplibao";
    public static final String IMPORT_TYPE_CALTETOR = "caltetor";
    public static final String IMPORT_TYPE_BAZIPAIPAN = "bazipaipan";
    public static final String IMPORT_TYPE_BAZIHEHUN = "bazihehun";
    public static final String IMPORT_TYPE_SHENGXIAOYUNCHENG = "yuncheng2014";
    public static final String IMPORT_TYPE_ZHOUYIYAOGUA = "zhouyiyaogua";
    public static final String IMPORT_TYPE_ELREVAN = "elrevan";
    public static final String IMPORT_TYPE_YIQIWEN = "yiqiwen";
    public static final String IMPORT_TYPE_JIFEN = "jifen";
    public static final String IMPORT_TYPE_QIFUMINGDENG = "qifumingdeng";
    public static final String IMPORT_TYPE_DADEFUYUN = "dadefuyun";

    public static final String SERVERCONTENT_KEY_DAYTYPE = "dayType";
    public static final String SERVERCONTENT_KEY_LISTID = "listId";
    public static final String SERVERCONTENT_KEY_LAMPNAME = "lampName";
    public static final String SERVERCONTENT_KEY_LAMPID = "lampId";
    public static boolean IS_TEST_URL;
    /**
     * The value table has six entries, the same length as DRAMEVEX_JIFEN_MONEY_CN and
     * DRAMEVEX_JIFEN_MONEY_HK.
     */
    public static int[] DRAMEVEX_JIFEN_VALUE = new int[]{600, 1880, 9688, 18800, 38800, 88800};
    /**
     * PRODUCTID is written into every order that addOrder saves.
     */
    public static String PRODUCTID = "2000";
    public static String APP_ID = "2000";
    public static String APP_ID_V3 = "10016";
    public static boolean IS_YIQIWEN = true;
    public static String DA_DE_URL = "https://h5.example/tools/fuzhou?channel=android_ljms_cn&nologin=0&norecom=0";

    /**
     * Each launcher that sets one of these static slots overwrites it, so only the listener from
     * the most recent launch of that kind is kept.
     */
    public static MMCPayController.EmptyPayListener wishingTreeCallback;
    public static MMCPayController.EmptyPayListener daDeSuiXiCallback;
    /**
     * Set by payJinfen just before launching, and read through getJifenUserId when payCallback
     * saves a score order. It stays 0 until payJinfen has run.
     */
    public static long jifenUserId;
    public static MMCPayController.EmptyPayListener qiFuMingDengCallback;

    /**
     * pay() fills these three fields: orderFingerprint from the fingerprint argument, orderSku
     * from the import type and pendingOrderId from the service id. addOrder and onPaySuccessed
     * read them later.
     */
    public String orderFingerprint;
    public String orderSku;
    public String pendingOrderId;
    public BaseLingJiApplication mBaseDrameVexApplication;
    /**
     * The static block swaps only the CN table for test prices in debug builds; the HK table
     * always keeps the values below.
     */
    public static float[] DRAMEVEX_JIFEN_MONEY_CN = new float[]{6.00f, 18.00f, 88.00f, 168.00f, 318.00f, 618.00f};
    public static float[] DRAMEVEX_JIFEN_MONEY_HK = new float[]{6.00f, 18.00f, 88.00f, 168.00f, 318.00f, 618.00f};

    /**
     * Five prices, replaced by test prices in debug builds and overwritten index by index by
     * umengPrice when a remote value is present.
     */
    public static float[] BZPP_PAY_MONEY_CN = new float[] {40.00f,
            38.00f,
            58.00f,
            35.00f,
            50.0f};


    /**
     * Each row holds three service ids that share a stem and end in _qingfu, _kaiguang and
     * _jiachi. Most stems begin with "ddfy_", which the DaDe launchers strip to form the sku. The
     * gounianpotaishu row has no such prefix, so its sku equals its full id.
     */
    public final static String [][] DADEFUYUN_TIANSHIFU = {
            {"ddfy_potaisui_qingfu", "ddfy_potaisui_kaiguang", "ddfy_potaisui_jiachi"},
            {"ddfy_wuguiyuncai_qingfu", "ddfy_wuguiyuncai_kaiguang", "ddfy_wuguiyuncai_jiachi"},
            {"ddfy_boyibaiboshengsheng_qingfu", "ddfy_boyibaiboshengsheng_kaiguang", "ddfy_boyibaiboshengsheng_jiachi"},
            {"ddfy_taohuabaozhan_qingfu", "ddfy_taohuabaozhan_kaiguang", "ddfy_taohuabaozhan_jiachi"},
            {"ddfy_zhaotaohua_qingfu", "ddfy_zhaotaohua_kaiguang", "ddfy_zhaotaohua_jiachi"},
            {"ddfy_huixinzhuanzhuanzhuaiyi_qingfu", "ddfy_huixinzhuanzhuanzhuaiyi_kaiguang", "ddfy_huixinzhuanzhuanzhuaiyi_jiachi"},
            {"ddfy_fufuqiqihehehuohuohuohaihehuhege_qingfu", "ddfy_fufuqiqihehehuohuohuohaihehuhege_kaiguang", "ddfy_fufuqiqihehehuohuohuohaihehuhege_jiachi"},
            {"ddfy_wufangtaozhai_qingfu", "ddfy_wufangtaozhai_kaiguang", "ddfy_wufangtaozhai_jiachi"},
            {"ddfy_suixigongdepingan_qingfu", "ddfy_suixigongdepingan_kaiguang", "ddfy_suixigongdepingan_jiachi"},
            {"ddfy_guansibaiboshengsheng_qingfu", "ddfy_guansibaiboshengsheng_kaiguang", "ddfy_guansibaiboshengsheng_jiachi"},
            {"ddfy_wuluyuncai_qingfu", "ddfy_wuluyuncai_kaiguang", "ddfy_wuluyuncai_jiachi"},
            {"ddfy_fengshuizhenzhaizhe_qingfu", "ddfy_fengshuizhenzhaizhe_kaiguang", "ddfy_fengshuizhenzhaizhe_jiachi"},
            {"ddfy_fangxiaoren_qingfu", "ddfy_fangxiaoren_kaiguang", "ddfy_fangxiaoren_jiachi"},
            {"ddfy_nvqiunanyinyuan_qingfu", "ddfy_nvqiunanyinyuan_kaiguang", "ddfy_nvqiunanyinyuan_jiachi"},
            {"ddfy_wenwenwucaishenzhaocai_qingfu", "ddfy_wenwenwucaishenzhaocai_kaiguang", "ddfy_wenwenwucaishenzhaocai_jiachi"},
            {"ddfy_nanqiunvyinyuan_qingfu", "ddfy_nanqiunvyinyuan_kaiguang", "ddfy_nanqiunvyinyuan_jiachi"},
            {"ddfy_babaziwuxinghanghangxinghengyongshen_qingfu", "ddfy_babaziwuxinghanghangxinghengyongshen_kaiguang", "ddfy_babaziwuxinghanghangxinghengyongshen_jiachi"},
            {"ddfy_jinbangtiming_qingfu", "ddfy_jinbangtiming_kaiguang", "ddfy_jinbangtiming_jiachi"},
            {"ddfy_zheneewuwumeng_qingfu", "ddfy_zheneewuwumeng_kaiguang", "ddfy_zheneewuwumeng_jiachi"},
            {"ddfy_xiaoererguanbaiboshasha_qingfu", "ddfy_xiaoererguanbaiboshasha_kaiguang", "ddfy_xiaoererguanbaiboshasha_jiachi"},
            {"ddfy_quhuixixianshenjuan_qingfu", "ddfy_quhuixixianshenjuan_kaiguang", "ddfy_quhuixixianshenjuan_jiachi"},
            {"ddfy_muzizizipingantiandingzheng_qingfu", "ddfy_muzizizipingantiandingzheng_kaiguang", "ddfy_muzizizipingantiandingzheng_jiachi"},
            {"ddfy_chuwanjianbing_qingfu", "ddfy_chuwanjianbing_kaiguang", "ddfy_chuwanjianbing_jiachi"},
            {"ddfy_changzhangshou_qingfu","ddfy_changzhangshou_kaiguang","ddfy_changzhangshou_jiachi"},
            {"ddfy_zhibingjiexieye_qingfu","ddfy_zhibingjiexieye_kaiguang","ddfy_zhibingjiexieye_jiachi"},
            {"ddfy_quchueewuwuxi_qingfu", "ddfy_quchueewuwuxi_kaiguang", "ddfy_quchueewuwuxi_jiachi"},
            {"ddfy_pingan_qingfu", "ddfy_pingan_kaiguang", "ddfy_pingan_jiachi"},
            {"ddfy_bihuozhenshasha_qingfu", "ddfy_bihuozhenshasha_kaiguang", "ddfy_bihuozhenshasha_jiachi"},
            {"ddfy_kaidianwangxuexiecai_qingfu", "ddfy_kaidianwangxuexiecai_kaiguang", "ddfy_kaidianwangxuexiecai_jiachi"},
            {"ddfy_bubugaosheng_qingfu", "ddfy_bubugaosheng_kaiguang", "ddfy_bubugaosheng_jiachi"},
            {"ddfy_huodepiancai_qingfu", "ddfy_huodepiancai_kaiguang", "ddfy_huodepiancai_jiachi"},
            {"ddfy_bafangzhaocai_qingfu", "ddfy_bafangzhaocai_kaiguang", "ddfy_bafangzhaocai_jiachi"},
            {"ddfy_qianguizhaocai_qingfu", "ddfy_qianguizhaocai_kaiguang", "ddfy_qianguizhaocai_jiachi"},
            {"ddfy_jiazhaizhaocai_qingfu", "ddfy_jiazhaizhaocai_kaiguang", "ddfy_jiazhaizhaocai_jiachi"},
            {"ddfy_cheliangchuxingpingan_qingfu", "ddfy_cheliangchuxingpingan_kaiguang", "ddfy_cheliangchuxingpingan_jiachi"},
            {"ddfy_wenchangkaoshi_qingfu", "ddfy_wenchangkaoshi_kaiguang", "ddfy_wenchangkaoshi_jiachi"},
            {"ddfy_chaoduyingling_qingfu", "ddfy_chaoduyingling_kaiguang", "ddfy_chaoduyingling_jiachi"},
            {"ddfy_guanyinsongzi_qingfu", "ddfy_guanyinsongzi_kaiguang", "ddfy_guanyinsongzi_jiachi"},
            {"ddfy_poxihemu_qingfu", "ddfy_poxihemu_kaiguang", "ddfy_poxihemu_jiachi"},
            {"ddfy_yan_potaisui_qingfu", "ddfy_yan_potaisui_kaiguang", "ddfy_yan_potaisui_jiachi"},
            {"ddfy_hou_potaisui_qingfu", "ddfy_hou_potaisui_kaiguang", "ddfy_hou_potaisui_jiachi"},
            {"ddfy_ji_potaisui_qingfu", "ddfy_ji_potaisui_kaiguang", "ddfy_ji_potaisui_jiachi"},
            {"ddfy_hejiapingan_qingfu", "ddfy_hejiapingan_kaiguang", "ddfy_hejiapingan_jiachi"},
            {"ddfy_gerenzhuanshu_qingfu", "ddfy_gerenzhuanshu_kaiguang", "ddfy_gerenzhuanshu_jiachi"},
            {"ddfy_zcfb_qingfu", "ddfy_zcfb_kaiguang", "ddfy_zcfb_jiachi"},
            {"ddfy_llds_qingfu", "ddfy_llds_kaiguang", "ddfy_llds_jiachi"},
            {"gounianpotaishu_qingfu", "gounianpotaishu_kaiguang", "gounianpotaishu_jiachi"},
            {"ddfy_tianguancifubao_qingfu", "ddfy_tianguancifubao_kaiguang", "ddfy_tianguancifubao_jiachi"},
            {"ddfy_ganqingshunli_qingfu", "ddfy_ganqingshunli_kaiguang", "ddfy_ganqingshunli_jiachi"} ,
            {"ddfy_guirenxiangzhu_qingfu", "ddfy_guirenxiangzhu_kaiguang", "ddfy_guirenxiangzhu_jiachi"},
            {"ddfy_fengxionghuaji_qingfu", "ddfy_fengxionghuaji_kaiguang", "ddfy_fengxionghuaji_jiachi"},
    };

    /**
     * Twelve rows with the same three-suffix shape as the table above, each stem beginning with
     * "ddfy_".
     */
    public final static String [][] DADEFUYUN_HUSHENFU = {
            {"ddfy_zhengyueshengrenfanfu_qingfu", "ddfy_zhengyueshengrenfanfu_kaiguang", "ddfy_zhengyueshengrenfanfu_jiachi"},
            {"ddfy_eryueshengrenfanfu_qingfu", "ddfy_eryueshengrenfanfu_kaiguang", "ddfy_eryueshengrenfanfu_jiachi"},
            {"ddfy_sanyueshengrenfanfu_qingfu", "ddfy_sanyueshengrenfanfu_kaiguang", "ddfy_sanyueshengrenfanfu_jiachi"},
            {"ddfy_siyueshengrenfanfu_qingfu", "ddfy_siyueshengrenfanfu_kaiguang", "ddfy_siyueshengrenfanfu_jiachi"},
            {"ddfy_wuyueshengrenfanfu_qingfu", "ddfy_wuyueshengrenfanfu_kaiguang", "ddfy_wuyueshengrenfanfu_jiachi"},
            {"ddfy_liuyueshengrenfanfu_qingfu", "ddfy_liuyueshengrenfanfu_kaiguang", "ddfy_liuyueshengrenfanfu_jiachi"},
            {"ddfy_qiyueshengrenfanfu_qingfu", "ddfy_qiyueshengrenfanfu_kaiguang", "ddfy_qiyueshengrenfanfu_jiachi"},
            {"ddfy_bayueshengrenfanfu_qingfu", "ddfy_bayueshengrenfanfu_kaiguang", "ddfy_bayueshengrenfanfu_jiachi"},
            {"ddfy_jiuyueshengrenfanfu_qingfu", "ddfy_jiuyueshengrenfanfu_kaiguang", "ddfy_jiuyueshengrenfanfu_jiachi"},
            {"ddfy_shiyueshengrenfanfu_qingfu", "ddfy_shiyueshengrenfanfu_kaiguang", "ddfy_shiyueshengrenfanfu_jiachi"},
            {"ddfy_shiyiyueshengrenfanfu_qingfu", "ddfy_shiyiyueshengrenfanfu_kaiguang", "ddfy_shiyiyueshengrenfanfu_jiachi"},
            {"ddfy_shieryueshengrenfanfu_qingfu", "ddfy_shieryueshengrenfanfu_kaiguang", "ddfy_shieryueshengrenfanfu_jiachi"},
    };

    /**
     * Each row is three prices in the same column order as the three service-id suffixes. The
     * static block replaces every entry with a test price in debug builds.
     */
    public static float[][] DADEFUYUN_TIANSHI_PAY_MONEY_CN = {
            {6.0f, 28.0f, 58.0f},
            {8.0f, 28.0f, 88.0f},
            {9.0f, 28.0f, 88.0f},
            {6.0f, 28.0f, 58.0f},
            {9.0f, 28.0f, 58.0f},
            {6.0f, 28.0f, 58.0f},
            {9.0f, 28.0f, 58.0f},
            {15.0f, 58.0f, 112.0f},
            {9.0f, 28.0f, 58.0f},
            {6.0f, 28.0f, 58.0f},
            {15.0f, 58.0f, 112.0f},
            {9.0f, 28.0f, 58.0f},
            {9.0f, 28.0f, 58.0f},
            {8.0f, 28.0f, 58.0f},
            {6.0f, 28.0f, 58.0f},
            {15.0f, 58.0f, 112.0f},
            {9.0f, 28.0f, 58.0f},
            {6.0f, 28.0f, 58.0f},
            {6.0f, 28.0f, 58.0f},
            {9.0f, 28.0f, 58.0f},
            {18.0f, 58.0f, 112.0f},
            {15.0f, 58.0f, 112.0f},
            {6.0f, 28.0f, 58.0f},
            {15.0f, 48.0f, 88.0f},
            {9.0f, 28.0f, 58.0f},
            {6.0f, 28.0f, 58.0f},
            {9.0f, 28.0f, 58.0f},
            {9.0f, 28.0f, 58.0f},
            {15.0f, 48.0f, 112.0f},
            {15.0f, 48.0f, 123.0f},
    };

    static {
        // Static initializers run once, in textual order, at class load, so this block runs after
        // the three CN tables above are built and its replacements win. Tables declared after this
        // block, the HK table and DRAMEVEX_JIFEN_VALUE keep their values, and umengPrice can still
        // overwrite BZPP_PAY_MONEY_CN later.
        if (LogUtil.Debug) {
            BZPP_PAY_MONEY_CN = new float[]  {0.01f,  0.01f, 0.01f,  0.01f, 0.01f};
            DRAMEVEX_JIFEN_MONEY_CN = new float[]{0.01f, 0.01f, 0.01f, 0.01f, 0.01f, 0.01f};
            DADEFUYUN_TIANSHI_PAY_MONEY_CN = new float[][]{
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
                    {0.01f, 0.01f, 0.01f},
            };
        }
    }

    public static String FBAG_ID = "fbag_id";
    public static String FBAG_TYPE = "fbag_type";
    public static String FBAG_PAYTYPE = "fbag_paytype";
    public static String FBAG_PAY_ID = "fbag_pay_id";
    public static String FBAG_PAY_TIME = "fbag_pay_time";
    public static String FBAG_UPDATE_PAY_TIME = "fbag_update_pay_time";

    /**
     * Service-id constants for the BaZi, zodiac and ZhouYi features; the ids actually charged are
     * whatever serviceId callers pass to the launchers.
     */
    public static final String BAZIHEHUN_SERVICE_ID = "bazihehun_buy_all";
    public static final String[] SHENGXIAO_2014_SERVICE_IDS = new String[] {
            "shengxiao_2017_liuyue_shu",
            "shengxiao_2017_liuyue_niu",
            "shengxiao_2017_liuyue_hu",
            "shengxiao_2017_liuyue_tu",
            "shengxiao_2017_liuyue_long",
            "shengxiao_2017_liuyue_she",
            "shengxiao_2017_liuyue_ma",
            "shengxiao_2017_liuyue_yang",
            "shengxiao_2017_liuyue_hou",
            "shengxiao_2017_liuyue_ji",
            "shengxiao_2017_liuyue_gou",
            "shengxiao_2017_liuyue_zhu",
    };
    public static final String[] BAZIPAIPAN_SERVICE_IDS = new String[]{
            "bzpp_shiyefenxi", "bzpp_jiankangfenxi", "bzpp_hunpeijianyi", "bzpp_shiyefenxi_jiankangfenxi",
            "bzpp_shiyefenxi_hunpeijianyi",
            "bzpp_jiankangfenxi_hunpeijianyi", "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi",
            "bzpp_2015yuncheng", "bzpp_shiyefenxi_2015yuncheng", "bzpp_jiankangfenxi_2015yuncheng", "bzpp_hunpeijianyi_2015yuncheng",
            "bzpp_shiyefenxi_jiankangfenxi_2015yuncheng", "bzpp_shiyefenxi_hunpeijianyi_2015yuncheng",
            "bzpp_jiankangfenxi_hunpeijianyi_2015yuncheng", "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng_seven_discount", "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng_eight_discount",
            "bzpp_2016yuncheng", "bzpp_shiyefenxi_2016yuncheng", "bzpp_jiankangfenxi_2016yuncheng", "bzpp_hunpeijianyi_2016yuncheng",
            "bzpp_shiyefenxi_jiankangfenxi_2016yuncheng", "bzpp_shiyefenxi_hunpeijianyi_2016yuncheng",
            "bzpp_jiankangfenxi_hunpeijianyi_2016yuncheng", "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2016yuncheng",
            "bzpp_caiyunfenxi", "bzpp_shiyefenxi_caiyunfenxi", "bzpp_jiankangfenxi_caiyunfenxi",
            "bzpp_hunpeijianyi_caiyunfenxi", "bzpp_2016yuncheng_caiyunfenxi", "bzpp_shiyefenxi_jiankangfenxi_caiyunfenxi",
            "bzpp_shiyefenxi_hunpeijianyi_caiyunfenxi", "bzpp_shiyefenxi_2016yuncheng_caiyunfenxi",
            "bzpp_jiankangfenxi_hunpeijianyi_caiyunfenxi", "bzpp_jiankangfenxi_2016yuncheng_caiyunfenxi",
            "bzpp_hunpeijianyi_2016yuncheng_caiyunfenxi", "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_caiyunfenxi",
            "bzpp_shiyefenxi_jiankangfenxi_2016yuncheng_caiyunfenxi", "bzpp_shiyefenxi_hunpeijianyi_2016yuncheng_caiyunfenxi",
            "bzpp_jiankangfenxi_hunpeijianyi_2016yuncheng_caiyunfenxi",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2016yuncheng_caiyunfenxi",
            "bzpp_mingpanall_and_liunianyuncheng_2017",
            "bzpp_mingpanall_and_liunianyuncheng_2017_and_10nianyuncheng",
            "bazi_quanpan_2018yunshi","bazi_quanpan_2018yunshi_10nianyuncheng"
    };

    public static final String[] ZHOUYI_SERVICE_IDS = new String[]{
            "zhouyi_shiye", "zhouyi_waichu", "zhouyi_hunlian", "zhouyi_yunshifenxi", "zhouyi_aiqing", "zhouyi_jinriyunshi", "zhouyi_caiyun",
            "zhouyi_jiayun", "zhouyi_qiuguan", "zhouyi_hunyin", "zhouyi_chuxing", "zhouyi_qiucai", "zhouyi_guansi", "zhouyi_all"
    };
    /**
     * Set once in onCreate and returned by isCN; it stays false if isCN is called before onCreate.
     */
    public boolean inChina;

    /**
     * When non-null, onPaySuccessed marks the score order with this id as paid in both stores. It
     * is not assigned anywhere in this class.
     */
    public String scoreOrderId;

    public boolean isCN() {
        return inChina;
    }

    @Override
    public void onInitFinished() {

    }

    /**
     * Listener for results reported by the pay controller. All three branches save the order
     * through addOrder. Score orders, recognised by the "is_score_order" marker in their content,
     * also get an analytics event and a ScoreOrderEntity row: status 1 on success, 0 on failure or
     * cancel.
     */
    public MMCPayController.EmptyPayListener payCallback = new MMCPayController.EmptyPayListener() {

        @Override
        public void onPaySuccessed(String orderId, String extra, String sku, ServiceContent content) {
            // A long toast tells the user about the success before the order is saved and before
            // the listener hears the outcome.
            Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_LONG).show();
            if (LogUtil.Debug) {
                new StringBuilder().append("Kestrel --->支付成功:").append(content);
                new StringBuilder().append("--->支付成功:").append(orderId);
            }
            // addOrder uses orderSku and orderFingerprint, which only pay() sets on this instance.
            // If pay() has not run, the saved order carries null in those fields.
            addOrder(orderId, sku, content);
            // A plain substring test on the raw content. The JSON built by getJifenServiceContent
            // contains this key, so score orders match, and any other content containing the same
            // text would match too.
            if (content.getContent().contains("is_score_order")) {
                try {
                    JSONObject obj = new JSONObject(content.getContent());
                    // optInt falls back to 0 when "score" is missing, so the event label ends in
                    // "0". A score of 600 appends "600" to the success label.
                    int score = obj.optInt("score", 0);
                    EventTagUtils.onEvent(UmengEventIds.GROUP_JIFEN_CLICK, UmengEventIds.GROUP_JIFEN_CLICK_SUCCESS + score);
                } catch (Exception e) {
                    // 统计失败时积分订单照常保存
                } finally {
                    // The entity is built in the finally block, so the score order is saved even
                    // when the JSON parse or the analytics call throws.
                    ScoreOrderEntity entity = new ScoreOrderEntity();
                    entity.setContent(content.getContent());
                    entity.setOrderid(orderId);
                    entity.setStatus(1);
                    // The user id comes from the static value stored by the last payJinfen call,
                    // not from the content JSON, even though that JSON carries a "userid" too.
                    entity.setUserid(getJifenUserId());
                    DaoUtils.saveScoreOrder(entity);
                }
            }
            // The order row was inserted by addOrder just above, so this status update can find it
            // by orderId.
            OrderDbManager.updateOrderStatus(BaseLingJiApplication.getContext(), orderId, 1);
            // This passes the sku, and handleSuccess hands that value to the listener's
            // onPaySuccess as its argument.
            FortunePayFragment.finishPaySuccess(FortunePayFragment.this, sku);
        }

        @Override
        public void onPayFailture(String orderId, String extra, String sku, ServiceContent content) {
            // On failure the shared preference is reset to -1 before anything else happens.
            PreferenceUtils.put(getActivity(), ApiConfig.NEWYEAR_PAY_TYPE, -1);
            // On failure and cancel the listener is told first and the order is recorded
            // afterwards, the reverse of the success branch. A listener that reads the order store
            // at once will not find this order yet.
            FortunePayFragment.finishPayFailure(FortunePayFragment.this);
            addOrder(orderId, sku, content);
            if (content.getContent().contains("is_score_order")) {
                try {
                    JSONObject obj = new JSONObject(content.getContent());
                    int score = obj.optInt("score", 0);
                    EventTagUtils.onEvent(UmengEventIds.GROUP_JIFEN_CLICK, UmengEventIds.GROUP_JIFEN_CLICK_FAIL + score);
                } catch (Exception e) {
                    // 统计失败时积分订单照常保存
                } finally {
                    ScoreOrderEntity entity = new ScoreOrderEntity();
                    entity.setContent(content.getContent());
                    entity.setOrderid(orderId);
                    // Status 0 marks a score order that did not complete; the cancel branch writes
                    // the same status.
                    entity.setStatus(0);
                    entity.setUserid(getJifenUserId());
                    DaoUtils.saveScoreOrder(entity);
                }
            }
        }

        @Override
        public void onPayCancel(String orderId, String extra, String sku, ServiceContent content) {
            // Cancel resets the same preference to -1 as failure does.
            PreferenceUtils.put(getActivity(), ApiConfig.NEWYEAR_PAY_TYPE, -1);
            FortunePayFragment.finishPayCancel(FortunePayFragment.this);
            addOrder(orderId, sku, content);
            if (content.getContent().contains("is_score_order")) {
                try {
                    JSONObject obj = new JSONObject(content.getContent());
                    int score = obj.optInt("score", 0);
                    // Unlike the success and failure branches, the cancel event goes straight to
                    // MobclickAgent with the activity instead of through EventTagUtils.
                    MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_JIFEN_CLICK, UmengEventIds.GROUP_JIFEN_CLICK_CANCEL + score);
                } catch (Exception e) {
                    // 统计失败时积分订单照常保存
                } finally {
                    ScoreOrderEntity entity = new ScoreOrderEntity();
                    entity.setContent(content.getContent());
                    entity.setOrderid(orderId);
                    entity.setStatus(0);
                    entity.setUserid(getJifenUserId());
                    DaoUtils.saveScoreOrder(entity);
                }
            }
        }
    };

    /**
     * Saves one order row. Both time arguments receive the same current millisecond value. The
     * status argument is 0, and the status is raised later through
     * OrderDbManager.updateOrderStatus. The row's import-type position receives orderSku, which
     * pay() sets to the import type.
     */
    public void addOrder(String orderId, String sku, ServiceContent content) {
        long currentTime = System.currentTimeMillis();
        DrameVexOrderData data = new DrameVexOrderData(orderId, "", "", PRODUCTID, sku,
                content.getContent(), content.getVersion(), orderSku, 0,
                orderFingerprint, currentTime, currentTime);
        OrderDbManager.addOrder(BaseLingJiApplication.getContext(), data);
    }

    /** The screen that waits for this pay's result. */
    private BackPressHandler versionPayListener;

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns off
     * notification.
     */
    public void setVersionPayListener(BackPressHandler listener) {
        this.versionPayListener = listener;
    }

    /**
     * The three handle methods forward to the listener and do nothing when none is registered, so
     * a result that arrives before registration is dropped.
     */
    public void handleSuccess(String orderId) {
        if (versionPayListener != null) {
            versionPayListener.onPaySuccess(orderId);
        }
    }

    public void handleFailure() {
        if (versionPayListener != null) {
            versionPayListener.onPayFailture();
        }
    }

    public void handleCancel() {
        if (versionPayListener != null) {
            versionPayListener.onPayCancel();
        }
    }

    /**
     * The static finishPay helpers exist so the anonymous payCallback can reach the instance
     * methods through an explicit reference.
     */
    public static void finishPaySuccess(FortunePayFragment pay, String sku) {
        pay.handleSuccess(sku);
    }

    public static void finishPayFailure(FortunePayFragment pay) {
        pay.handleFailure();
    }

    public static void finishPayCancel(FortunePayFragment pay) {
        pay.handleCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inChina is true only when AppUtil.getCountryCode returns 0; any other code counts as
        // outside China.
        inChina = AppUtil.getCountryCode(getActivity()) == 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Reads a comma-separated list from remote config and overwrites BZPP_PAY_MONEY_CN by
     * position. Each entry is parsed as a whole number and stored as a float. For example,
     * "40,38,58" replaces the first three prices and leaves the last two as they were. A
     * non-numeric entry makes Integer.valueOf throw.
     */
    public void umengPrice() {
        String data = RemoteConfigUtils.getData(getActivity(), "dramevex_bzpp_price");
        if (!data.equals("")) {
            String[] prices = data.split(",");
            for (int i = 0; i < prices.length; i++) {
                BZPP_PAY_MONEY_CN[i] = Integer.valueOf(prices[i]).intValue();
            }
        }
    }

    /**
     * A new formatter is built on each call, giving local time to the second. payJinfen uses the
     * result both as create_time in the content and as the order fingerprint.
     */
    public static String getTimeStr() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = format.format(new Date());
        return dateStr;
    }

    /**
     * Every fingerprint in this class passes through this encoder, and stored orders are matched
     * by comparing its output. Changing the encoding stops new fingerprints from matching orders
     * saved earlier.
     */
    public static String encodeFingerPrint(String origin) {
        return BytesEncoder.encode(origin);
    }

    /**
     * Adds the buyer from a BaZiPaiPan content JSON ("name", "gender", "date" in fullDateFormat)
     * to the local person store unless a person with the same getFingerPrint2 already exists. A
     * missing or malformed date makes parse throw, and the exception is printed so nothing is
     * added. The person list is loaded before the try block, so a failure there is not caught.
     */
    public static void importBaZiPaiPanUser(Context context, String content) {
        List<PersonMap> personMaps = UserDataStore.getPersons(BaseLingJiApplication.getContext());
        try {
            JSONObject obj = new JSONObject(content);
            String time = obj.optString("date");
            int gender = obj.optInt("gender");
            String name = obj.optString("name");
            Date date = fullDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The "EightCharacters" tag is shared with importBaZiHeHunUser, so both features add
            // the same kind of person.
            PersonMap person = PersonMap.newInstance(name, gender, calendar.getTimeInMillis(), 0, "EightCharacters");
            boolean isExisted = false;
            for (PersonMap p : personMaps) {
                // Duplicate detection relies only on getFingerPrint2; two JSON inputs that give
                // the same value add one person.
                if (p.getFingerPrint2().equals(person.getFingerPrint2())) {
                    isExisted = true;
                    break;
                }
            }
            if (!isExisted) {
                UserDataStore.addPerson(BaseLingJiApplication.getContext(), person);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as importBaZiPaiPanUser, except the new person is tagged "viplibao".
     */
    public static void importVipUser(Context context, String content) {
        List<PersonMap> personMaps = UserDataStore.getPersons(BaseLingJiApplication.getContext());
        try {
            JSONObject obj = new JSONObject(content);
            String time = obj.optString("date");
            int gender = obj.optInt("gender");
            String name = obj.optString("name");
            Date date = fullDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            PersonMap person = PersonMap.newInstance(name, gender, calendar.getTimeInMillis(), 0, "viplibao");
            boolean isExisted = false;
            for (PersonMap p : personMaps) {
                if (p.getFingerPrint2().equals(person.getFingerPrint2())) {
                    isExisted = true;
                    break;
                }
            }
            if (!isExisted) {
                UserDataStore.addPerson(BaseLingJiApplication.getContext(), person);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as importBaZiPaiPanUser with the "APPID_ELREVAN" tag. It also copies
     * "isUnknownTime" onto the person, and optBoolean gives false when that key is missing.
     */
    public static void importElreVanUser(Context context, String content) {
        List<PersonMap> personMaps = UserDataStore.getPersons(BaseLingJiApplication.getContext());
        try {
            JSONObject obj = new JSONObject(content);
            String time = obj.optString("date");
            int gender = obj.optInt("gender");
            String name = obj.optString("name");
            boolean isUnknownTime = obj.optBoolean("isUnknownTime");
            Date date = fullDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            PersonMap person = PersonMap.newInstance(name, gender, calendar.getTimeInMillis(), 0, "APPID_ELREVAN");
            // The flag is set before the duplicate check, so it is stored only on a newly added
            // person and never updates one that already exists.
            person.putBoolean("isUnknownTime", isUnknownTime);
            boolean isExisted = false;
            for (PersonMap p : personMaps) {
                if (p.getFingerPrint2().equals(person.getFingerPrint2())) {
                    isExisted = true;
                    break;
                }
            }
            if (!isExisted) {
                UserDataStore.addPerson(BaseLingJiApplication.getContext(), person);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Imports both partners of a BaZiHeHun content JSON as persons and then links them with one
     * RecordMap. The names are read with getString, so a missing name throws and nothing is
     * imported. Each partner and the pair record are added only when not already present.
     */
    public static void importBaZiHeHunUser(Context context, String content) {
        List<PersonMap> personMaps = UserDataStore.getPersons(BaseLingJiApplication.getContext());
        try {
            JSONObject obj = new JSONObject(content);
            String maleDate = obj.optString("maleDate");
            String femaleDate = obj.optString("femaleDate");
            String maleName = obj.getString("maleName");
            String femaleName = obj.getString("femaleName");
            Date date = fullDateFormat.parse(maleDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Gender is fixed by role: 1 for the male and 0 for the female, the same codes the
            // record matching below relies on.
            PersonMap male = PersonMap.newInstance(maleName, 1, calendar.getTimeInMillis(), 0, "EightCharacters");
            date = fullDateFormat.parse(femaleDate);
            calendar.setTime(date);
            PersonMap female = PersonMap.newInstance(femaleName, 0, calendar.getTimeInMillis(), 0, "EightCharacters");
            boolean isMaleExisted = false;
            boolean isFemaleExisted = false;
            // Each stored person can satisfy at most one of the two checks: the continue skips the
            // female check once the male check has matched.
            for (PersonMap p : personMaps) {
                if (!isMaleExisted && p.getFingerPrint2().equals(male.getFingerPrint2())) {
                    isMaleExisted = true;
                    continue;
                }
                if (!isFemaleExisted && p.getFingerPrint2().equals(female.getFingerPrint2())) {
                    isFemaleExisted = true;
                    continue;
                }
            }
            if (!isMaleExisted) {
                UserDataStore.addPerson(BaseLingJiApplication.getContext(), male);
            }
            if (!isFemaleExisted) {
                UserDataStore.addPerson(BaseLingJiApplication.getContext(), female);
            }

            // A record counts as existing only when its male and its female both match the new
            // pair's fingerprints.
            boolean isRecordExisted = false;
            List<RecordMap> records = UserDataStore.getRecords(BaseLingJiApplication.getContext());
            for (RecordMap rm : records) {
                Collection<PersonMap> pers = rm.getPersons();
                PersonMap mal = null;
                PersonMap fem = null;
                // A person with gender 0 is taken as the female and any other value as the male.
                // If a record holds several of one gender, the last one seen is used.
                for (PersonMap per : pers) {
                    if (per.getGender() == 0) {
                        fem = per;
                    } else {
                        mal = per;
                    }
                }
                // Records without both a male and a female are skipped.
                if (mal != null && fem != null) {
                    boolean isMatch = true;
                    if (!mal.getFingerPrint2().equals(male.getFingerPrint2())) {
                        isMatch = false;
                    }
                    if (!fem.getFingerPrint2().equals(female.getFingerPrint2())) {
                        isMatch = false;
                    }
                    if (isMatch) {
                        isRecordExisted = true;
                        break;
                    }
                }
            }
            if (!isRecordExisted) {
                RecordMap record = RecordMap.newInstance(male, female);
                UserDataStore.addRecord(BaseLingJiApplication.getContext(), record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every stored BaZiHeHun order, or whatever OrderDbManager returns when there is none.
     */
    public static List<DrameVexOrderData> getAllPayBaZhiHeHun(Context context) {
        List<DrameVexOrderData> datas = OrderDbManager.getOrderMapListByImportType(BaseLingJiApplication.getContext(), IMPORT_TYPE_BAZIHEHUN);
        return datas;
    }

    public static List<DrameVexOrderData> getAllPayBaZiPaiPan(Context context) {
        List<DrameVexOrderData> datas = OrderDbManager.getOrderMapListByImportType(BaseLingJiApplication.getContext(), IMPORT_TYPE_BAZIPAIPAN);
        return datas;
    }

    /**
     * Keeps only BaZiPaiPan orders whose stored fingerprint equals the one for this birthday and
     * gender. Matching works to the hour, so orders for the same day and hour match regardless of
     * minutes.
     */
    public static List<DrameVexOrderData> getPayBaZiPaiPan(Context context, long birthday, int gender) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthday);

        List<DrameVexOrderData> datas = OrderDbManager.getOrderMapListByImportType(BaseLingJiApplication.getContext(), IMPORT_TYPE_BAZIPAIPAN);

        String fingerPrint = getBaZiPaiPanFingerPrint(birthday, gender);

        List<DrameVexOrderData> newdatas = new ArrayList<DrameVexOrderData>();
        for (DrameVexOrderData data : datas) {
            if (fingerPrint.equals(data.getFingerprint())) {
                newdatas.add(data);
            }
        }

        return newdatas;
    }

    /**
     * Same matching as getPayBaZiPaiPan, but returns the distinct service ids bought for this
     * person. The HashSet removes repeat purchases and gives no ordering, and the array is empty
     * when nothing matches.
     */
    public static String[] getPayBaZiPaiPanServiceIds(Context context, long birthday, int gender) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthday);

        List<DrameVexOrderData> datas = OrderDbManager.getOrderMapListByImportType(BaseLingJiApplication.getContext(), IMPORT_TYPE_BAZIPAIPAN);
        String fingerPrint = getBaZiPaiPanFingerPrint(birthday, gender);
        HashSet<String> sets = new HashSet<String>();
        for (DrameVexOrderData data : datas) {
            if (fingerPrint.equals(data.getFingerprint())) {
                sets.add(data.getServiceId());
            }
        }

        String[] newdatas = sets.toArray(new String[0]);
        return newdatas;
    }

    /**
     * Distinct service ids of every zodiac-fortune order, with no fingerprint filter.
     */
    public static String[] getShenXiaoYunChengServiceIds(Context context) {
        List<DrameVexOrderData> datas = OrderDbManager.getOrderMapListByImportType(BaseLingJiApplication.getContext(), IMPORT_TYPE_SHENGXIAOYUNCHENG);
        HashSet<String> sets = new HashSet<String>();
        for (DrameVexOrderData data : datas) {

            sets.add(data.getServiceId());
        }


        String[] newdatas = sets.toArray(new String[0]);
        return newdatas;
    }

    /**
     * Distinct service ids of every ZhouYi order, with no fingerprint filter.
     */
    public static String[] getPayZhouYiYaoGuaServiceIds(Context context) {
        List<DrameVexOrderData> datas = OrderDbManager.getOrderMapListByImportType(BaseLingJiApplication.getContext(), IMPORT_TYPE_ZHOUYIYAOGUA);
        HashSet<String> sets = new HashSet<String>();
        for (DrameVexOrderData data : datas) {
            sets.add(data.getServiceId());
        }

        String[] newdatas = sets.toArray(new String[0]);
        return newdatas;
    }

    /**
     * Matching uses the ElreVan fingerprint, so a birth at a different minute of the same hour still
     * matches.
     */
    public static String[] getPayElreVanServiceIds(Context context, long birthday, int gender) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthday);

        List<DrameVexOrderData> datas = OrderDbManager.getOrderMapListByImportType(BaseLingJiApplication.getContext(), IMPORT_TYPE_ELREVAN);
        HashSet<String> sets = new HashSet<String>();
        String fingerPrint = getElreVanFingerPrint(birthday, gender);
        for (DrameVexOrderData data : datas) {
            if (fingerPrint.equals(data.getFingerprint())) {
                sets.add(data.getServiceId());
            }
        }

        String[] newdatas = sets.toArray(new String[0]);
        return newdatas;
    }

    /**
     * Distinct service ids of every DaDeFuYun order, with no fingerprint filter.
     */
    public static String[] getPayDaDeFuYunServiceIds(Context context) {
        List<DrameVexOrderData> datas = OrderDbManager.getOrderMapListByImportType(BaseLingJiApplication.getContext(),
                IMPORT_TYPE_DADEFUYUN);

        HashSet<String> sets = new HashSet<String>();
        for (DrameVexOrderData data : datas) {
            sets.add(data.getServiceId());
        }

        String[] newdatas = sets.toArray(new String[0]);
        return newdatas;
    }

    /**
     * Returns every stored VIP order, the orders that payVipLiBao files under
     * IMPORT_TYPE_VIPLIBAO.
     */
    public static List<DrameVexOrderData> getAllPayVipLiBao(Context context) {
        List<DrameVexOrderData> datas = OrderDbManager.getOrderMapListByImportType(BaseLingJiApplication.getContext(), IMPORT_TYPE_VIPLIBAO);
        return datas;
    }

    /**
     * True when any stored BaZiHeHun order was bought for this couple, matched to the hour for
     * both partners. An order whose content cannot be parsed is skipped, and the search continues
     * with the next order.
     */
    public static boolean isPayBaZhiHeHun(Context context, long maleBirthday, long femaleBirthday) {
        List<DrameVexOrderData> datas = OrderDbManager.getOrderMapListByImportType(BaseLingJiApplication.getContext(), IMPORT_TYPE_BAZIHEHUN);
        Calendar mc = Calendar.getInstance();
        mc.setTimeInMillis(maleBirthday);
        Calendar fc = Calendar.getInstance();
        fc.setTimeInMillis(femaleBirthday);

        for (DrameVexOrderData data : datas) {
            String content = data.getContent();
            try {
                JSONObject obj = new JSONObject(content);
                String maleDate = obj.optString("maleDate");
                String femaleDate = obj.optString("femaleDate");

                Date date = fullDateFormat.parse(maleDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Calendar paymc = calendar;

                date = fullDateFormat.parse(femaleDate);
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                Calendar payfc = calendar;

                // Both partners must match, in role order. Swapping the male and female birthdays
                // does not match an order saved the other way round.
                if (isSameBaZi(mc, paymc) && isSameBaZi(fc, payfc)) {
                    return true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Compares year, month, day and hour in each Calendar's own zone and ignores minutes and
     * seconds. For example, 08:10 and 08:59 on the same day give true, while 08:59 and 09:00 give
     * false.
     */
    public static boolean isSameBaZi(Calendar c1, Calendar c2) {
        int y = c1.get(Calendar.YEAR);
        int m = c1.get(Calendar.MONTH);
        int d = c1.get(Calendar.DAY_OF_MONTH);
        int hour = c1.get(Calendar.HOUR_OF_DAY);

        int payy = c2.get(Calendar.YEAR);
        int paym = c2.get(Calendar.MONTH);
        int payd = c2.get(Calendar.DAY_OF_MONTH);
        int payhour = c2.get(Calendar.HOUR_OF_DAY);

        return y == payy && m == paym && d == payd && hour == payhour;
    }

    /**
     * Builds "yyyyMMddHH#yyyyMMddHH" from the male and then the female birth time and encodes it,
     * so the argument order is part of the key.
     */
    public static String getBaZiHeHunFingerPrint(long male, long female) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(male);
        String maleDate = hourDateFormat.format(calendar.getTime());
        calendar.setTimeInMillis(female);
        String femaleDate = hourDateFormat.format(calendar.getTime());

        return encodeFingerPrint(maleDate + "#" + femaleDate);
    }

    /**
     * Parses "maleDate" and "femaleDate" from a BaZiHeHun content JSON and feeds them into the
     * long-based overload, so it gives the same fingerprint that payBaZiHeHun stored. It returns
     * null when parsing fails.
     */
    public static String getBaZiHeHunFingerPrint(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String maleDate = obj.optString("maleDate");
            String femaleDate = obj.optString("femaleDate");

            Date date = fullDateFormat.parse(maleDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            long male = calendar.getTimeInMillis();

            date = fullDateFormat.parse(femaleDate);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            long female = calendar.getTimeInMillis();

            return getBaZiHeHunFingerPrint(male, female);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This produces the same value as getBaZiPaiPanFingerPrint(long, int), because
     * getElreVanFingerPrint builds the identical "yyyyMMddHH#gender" string. It returns null if the
     * JSON or its "date" field cannot be parsed.
     */
    public static String getBaZiPaiPanFingerPrint(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String date = obj.optString("date");
            int gender = obj.optInt("gender");

            Date d = fullDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            long time = calendar.getTimeInMillis();
            return getElreVanFingerPrint(time, gender);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encodes the birth hour (yyyyMMddHH) joined by "#" to the gender digit. payVipLiBao stores
     * this value, and getPayBaZiPaiPan compares against it.
     */
    public static String getBaZiPaiPanFingerPrint(long time, int gender) {// 这个cgender
        // 特指0女1男
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        String date = hourDateFormat.format(calendar.getTime());

        return encodeFingerPrint(date + "#" + gender);
    }

    /**
     * The ElreVan and BaZiPaiPan fingerprints share one formula, so for the same birth hour and
     * gender they return equal strings.
     */
    public static String getElreVanFingerPrint(long time, int gender) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        String date = hourDateFormat.format(calendar.getTime());

        return encodeFingerPrint(date + "#" + gender);
    }

    /**
     * Parses "date" and "gender" from an ElreVan content JSON; optInt gives gender 0 when the key
     * is missing. It returns null when the JSON or the date cannot be parsed.
     */
    public static String getElreVanFingerPrint(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String date = obj.optString("date");
            int gender = obj.optInt("gender");

            Date d = fullDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            long time = calendar.getTimeInMillis();
            return getElreVanFingerPrint(time, gender);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The five serviceId-only fingerprint helpers all encode the bare service id, so the same id
     * gives the same fingerprint under any of them.
     */
    public static String getShengXiaoYunChengFingerPrint(String serviceId) {
        return encodeFingerPrint(serviceId);
    }

    public static String getDaDeFuYunFingerPrint(String serviceId) {
        return encodeFingerPrint(serviceId);
    }

    public static String getZhouYiYaoGuaFingerPrint(String serviceId) {
        return encodeFingerPrint(serviceId);
    }

    public static String getCalteTorFingerPrint(String serviceId) {
        return encodeFingerPrint(serviceId);
    }

    public static String getQiFuMingDengFingerPrint2(String serviceId) {
        return encodeFingerPrint(serviceId);
    }

    /**
     * Builds the version 1 content for a score purchase. payCallback detects score orders by the
     * "is_score_order" key added here. Exceptions from put are swallowed, so a failed put leaves
     * the content with fewer keys.
     */
    public static MMCPayController.ServiceContent getJifenServiceContent(int score, long userid, String time) {
        JSONObject json = new JSONObject();
        try {
            json.put("score", score);
            json.put("userid", userid);
            // The user id is written under both "userid" and "username".
            json.put("username", userid);
            json.put("create_time", time);
            json.put("is_score_order", true);
        } catch (Exception e) {

        }
        String jsonStr = json.toString();
        MMCPayController.ServiceContent content = new
                MMCPayController.ServiceContent(1, jsonStr);
        return content;
    }

    /**
     * Dates are written in fullDateFormat, which importBaZiHeHunUser, isPayBaZhiHeHun and
     * getBaZiHeHunFingerPrint(String) parse back.
     */
    public static MMCPayController.ServiceContent getBaZiHeHunServiceContent(String maleName,
                                                                             long male,
                                                                             String femaleName,
                                                                             long female) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(male);
        Date date = calendar.getTime();
        String maleDate = fullDateFormat.format(date);
        calendar.setTimeInMillis(female);
        date = calendar.getTime();
        String femaleDate = fullDateFormat.format(date);

        JSONObject json = new JSONObject();
        try {
            json.put("maleName", maleName);
            json.put("maleDate", maleDate);
            json.put("femaleName", femaleName);
            json.put("femaleDate", femaleDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String jsonStr = json.toString();
        MMCPayController.ServiceContent content = new
                MMCPayController.ServiceContent(1, jsonStr);
        return content;
    }

    /**
     * The DaDeFuYun content is built with version 2, unlike the version 1 used for the BaZi, ElreVan
     * and score contents.
     */
    public static MMCPayController.ServiceContent getDaDeFuYunServiceContent(String id,
                                                                             int jiachiNumber,
                                                                             long firstJiachiTime,
                                                                             long firstQingfuTime,
                                                                             long firstKaiGuangTime,
                                                                             long lastTime) {
        // Readers of this JSON must use the key strings themselves: for example, firstQingfuTime
        // is stored under "firstQingFu", not under the constant's name.
        JSONObject json = new JSONObject();
        try {
            json.put(DADEFUYUN_KEY_ID, id);
            json.put(DADEFUYUN_KEY_JIACHINUMBER, jiachiNumber);
            json.put(DADEFUYUN_KEY_FIRSTJIACHITIME, firstJiachiTime);
            json.put(DADEFUYUN_KEY_FIRSTQINGFUTIME, firstQingfuTime);
            json.put(DADEFUYUN_KEY_FIRSTKAIGUANGTIME, firstKaiGuangTime);
            json.put(DADEFUYUN_KEY_LASTTIME, lastTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        MMCPayController.ServiceContent content = new MMCPayController.ServiceContent(2, jsonStr);
        return content;
    }

    /**
     * JSON keys used by getDaDeFuYunServiceContent. As compile-time constants they are available
     * to the method above even though they are declared later.
     */
    public static final String DADEFUYUN_KEY_JIACHINUMBER = "jiachiNumber";
    public static final String DADEFUYUN_KEY_FIRSTJIACHITIME = "firstJiachiTime";
    public static final String DADEFUYUN_KEY_FIRSTQINGFUTIME = "firstQingFu";
    public static final String DADEFUYUN_KEY_FIRSTKAIGUANGTIME = "firstKaiGuang";
    public static final String DADEFUYUN_KEY_LASTTIME = "lastTime";
    public static final String DADEFUYUN_KEY_ID = "id";


    /**
     * Parallel arrays with four entries each: shopPrices[i] is the price for the product id at
     * shopJFD[i].
     */
    public static final float[] shopPrices = new float[]{30.00f, 88.00f, 168.00f, 328.00f};
    public static final String[] shopJFD = new String[]{"com.ggwan.lingjimiaoshuan.qfmd30",
            "com.ggwan.lingjimiaoshuan.qfmd90",
            "com.ggwan.lingjimiaoshuan.qfmd180",
            "com.ggwan.lingjimiaoshuan.qfmd365"};

    /**
     * "isUnknownTime" is given the formatted date string here, while the ElreVan builders store a
     * boolean under the same key.
     */
    public static MMCPayController.ServiceContent getBaZiPaiPanServiceContent(String name,
                                                                              int gender,
                                                                              long birthday) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthday);

        Date date = calendar.getTime();
        // The birth time is written to the second, while the fingerprints built from it keep only
        // the hour.
        String time = fullDateFormat.format(date);
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("gender", gender);
            json.put("date", time);
            json.put("isUnknownTime", time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        MMCPayController.ServiceContent content = new
                MMCPayController.ServiceContent(1, jsonStr);
        return content;
    }

    /**
     * Wraps caller-built JSON unchanged as version 2 content. The CalteTor, Garratix and related
     * launchers use this path.
     */
    public static MMCPayController.ServiceContent getCalteTorServiceContent(JSONObject json) {
        String jsonStr = json.toString();
        MMCPayController.ServiceContent content = new
                MMCPayController.ServiceContent(2, jsonStr);
        return content;
    }

    /**
     * Builds the version 1 ElreVan content; importElreVanUser and getElreVanFingerPrint(String)
     * read these same keys back.
     */
    public static MMCPayController.ServiceContent getElreVanServiceContent(String name,
                                                                         int gender,
                                                                         long birthday,
                                                                         boolean isUnknownTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthday);

        Date date = calendar.getTime();
        String time = fullDateFormat.format(date);
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("gender", gender);
            json.put("date", time);
            // Stored as a JSON boolean, which importElreVanUser reads with optBoolean.
            json.put("isUnknownTime", isUnknownTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        MMCPayController.ServiceContent content = new
                MMCPayController.ServiceContent(1, jsonStr);
        return content;
    }

    /**
     * Extra JSON keys used only by monthly ElreVan content; they hold the two time arguments and
     * the effect string.
     */
    public static final String ELREVAN_LIUYUE_EFFECTIVE_START = "liuyue_pay_time1";
    public static final String ELREVAN_LIUYUE_EFFECTIVE_END = "liuyue_pay_time2";
    public static final String ELREVAN_LIUYUE_EFFECTIVE_MONTH = "liuyue_pay_effective_month";

    /**
     * Same fields as getElreVanServiceContent plus t1, t2 and effect. The first four keys are
     * shared, so ElreVan readers can handle both kinds of content.
     */
    public static MMCPayController.ServiceContent getElreVanLiuYueServiceContent(String name,
                                                                               int gender,
                                                                               long birthday,
                                                                               long t1, long t2, String effect,
                                                                               boolean isUnknownTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthday);

        Date date = calendar.getTime();
        String time = fullDateFormat.format(date);
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("gender", gender);
            json.put("date", time);
            json.put("isUnknownTime", isUnknownTime);
            json.put(ELREVAN_LIUYUE_EFFECTIVE_START, t1);
            json.put(ELREVAN_LIUYUE_EFFECTIVE_END, t2);
            json.put(ELREVAN_LIUYUE_EFFECTIVE_MONTH, effect);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        MMCPayController.ServiceContent content = new
                MMCPayController.ServiceContent(1, jsonStr);
        return content;
    }

    /**
     * Delegates with prizeId set to null. The value passed as this method's last parameter becomes
     * the "prizeruleid" extra.
     */
    public static Intent buildPayIntent(Context context,
                                        String serviceId,
                                        String sku,
                                        MMCPayController.ServiceContent content,
                                        String importType,
                                        String shopName,
                                        String shopContent,
                                        float price,
                                        String fingerprint,
                                        String prizeId) {
        return buildPayIntentWithPrize(context,
                serviceId,
                sku,
                content,
                importType,
                shopName,
                shopContent,
                price,
                fingerprint,
                null,
                prizeId);
    }

    /**
     * The intent carries an order id and platform id but no price, shop or fingerprint extras. The
     * shopName and shopContent parameters fill "prizeid" and "prizeruleid".
     */
    public static Intent buildYiQiWenPayIntent(Context context,
                                               String serviceId,
                                               String sku,
                                               MMCPayController.ServiceContent content,
                                               String importType,
                                               String shopName,
                                               String shopContent,
                                               int currentAppID,
                                               String orderId,
                                               boolean isYiQiWen) {
        Intent intent = new Intent(context, DrameVexPayActivity.class);
        intent.putExtra("importtype", importType);
        intent.putExtra("service_content", content);
        intent.putExtra("service_id", serviceId);
        intent.putExtra("sku", sku);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_platform_id", currentAppID);
        intent.putExtra("prizeid", shopName);
        intent.putExtra("prizeruleid", shopContent);
        intent.putExtra("isyiqiwen", isYiQiWen);

        return intent;
    }

    /**
     * The extra keys are read by DrameVexPayActivity. Renaming any key here separates the sender
     * from the reader.
     */
    public static Intent buildPayIntentWithPrize(Context context,
                                                 String serviceId,
                                                 String sku,
                                                 MMCPayController.ServiceContent content,
                                                 String importType,
                                                 String shopName,
                                                 String shopContent,
                                                 float price,
                                                 String fingerprint,
                                                 String prizeId,
                                                 String prizeRuleId) {
        // The price travels as a float extra and the fingerprint as a string. Any argument may be
        // null, and the extra is then stored as null.
        Intent intent = new Intent(context, DrameVexPayActivity.class);
        intent.putExtra("importtype", importType);
        intent.putExtra("service_content", content);
        intent.putExtra("service_id", serviceId);
        intent.putExtra("sku", sku);
        intent.putExtra("shopname", shopName);
        intent.putExtra("shopcontent", shopContent);
        intent.putExtra("fingerprint", fingerprint);
        intent.putExtra("price", price);
        intent.putExtra("prizeid", prizeId);
        intent.putExtra("prizeruleid", prizeRuleId);
        return intent;
    }

    public void pay(Activity activity,
                    MMCPayController.ServiceContent content,
                    String serviceId,
                    int sku,
                    String importType,
                    String shopName) {
    }

    /**
     * Forwards to the prize overload with null prize ids.
     */
    public void pay(Activity activity,
                    String serviceId,
                    MMCPayController.ServiceContent content,
                    String sku,
                    String importType,
                    String shopName,
                    String shopContent,
                    float price, String fingerprint,
                    int platformId) {
        pay(activity, serviceId, content, sku, importType, shopName, shopContent, price, fingerprint, platformId, null, null);
    }

    /**
     * Forwards with online set to true.
     */
    public void pay(Activity activity,
                    String serviceId,
                    MMCPayController.ServiceContent content,
                    String sku,
                    String importType,
                    String shopName,
                    String shopContent,
                    float price, String fingerprint,
                    int platformId,
                    String prizeId,
                    String prizeRuleId) {
        pay(true, activity, serviceId, content, sku, importType, shopName, shopContent, price, fingerprint, platformId, prizeId, prizeRuleId);
    }

    /**
     * Launches nothing itself. It stores the service id, fingerprint and import type in instance
     * fields that addOrder and onPaySuccessed read when a result arrives, so it must run before
     * those callbacks.
     */
    public void pay(boolean online,
                    Activity activity,
                    String serviceId,
                    MMCPayController.ServiceContent content,
                    String sku,
                    String importType,
                    String shopName,
                    String shopContent,
                    float price, String fingerprint,
                    int platformId,
                    String prizeId,
                    String prizeRuleId) {
        new StringBuilder().append("是否走离线支付").append(online);
        // pendingOrderId receives the service id, which onPaySuccessed later hands to the
        // listener.
        pendingOrderId = serviceId;
        orderFingerprint = fingerprint;
        orderSku = importType;
    }

    /**
     * PayCallback success: marks the pending score order, if any, as paid in both stores, then
     * notifies the listener with pendingOrderId. The orderId argument is not used for either step.
     */
    @Override
    public void onPaySuccessed(String orderId) {
        // The query result is used directly, so a scoreOrderId must refer to a score order that
        // has already been saved.
        if (scoreOrderId != null) {
            ScoreOrderEntity entity = DaoUtils.queryOrderByOrderId(scoreOrderId);
            entity.setStatus(1);
            DaoUtils.updateScoreOrder(entity);
            OrderDbManager.updateOrderStatus(BaseLingJiApplication.getContext(), scoreOrderId, 1);
        }
        // Without an earlier pay() call on this instance, pendingOrderId is null and the listener
        // is not notified of success.
        if (pendingOrderId != null) {
            handleSuccess(pendingOrderId);
        }
    }

    /**
     * Only the listener is told; no order or preference is touched on this path, unlike
     * payCallback.onPayCancel.
     */
    @Override
    public void onPayCancel(String orderId) {
        handleCancel();
    }

    /**
     * Only the listener is notified; the failure message is not passed on.
     */
    @Override
    public void onPayFailture(String orderId, String messsage) {
        if (LogUtil.Debug) {
            new StringBuilder().append("--->微信支付失败:").append(scoreOrderId);
        }
        handleFailure();
    }

    /**
     * Stores the listener in the static wishingTreeCallback slot, then starts the pay activity for
     * a result with the given request code.
     */
    public static void payWishingtree(MMCPayController.EmptyPayListener listener,
                                      MMCPayController.ServiceContent content,
                                      Activity activity,
                                      int reqcode,
                                      String serviceId,
                                      String shopName,
                                      String shopContent,
                                      float compute,
                                      String prizeID,
                                      String prizeRuleID) {
        wishingTreeCallback = listener;
        // The sku is the service id with every "xys_" removed (replaceAll, regex-based), so
        // "xys_abc" gives "abc". The fingerprint is still computed from the full id.
        Intent intent = buildPayIntentWithPrize(activity,
                serviceId,
                serviceId.replaceAll("xys_", ""),
                content,
                IMPORT_TYPE_WISHINGTREE,
                shopName,
                shopContent,
                compute,
                getCalteTorFingerPrint(serviceId),
                prizeID,
                prizeRuleID);

        activity.startActivityForResult(intent, reqcode);
    }

    /**
     * Uses key as the service id and as the prize rule id, with prizeId set to null. The sku
     * strips "ddfy_", so "ddfy_pingan_qingfu" becomes "pingan_qingfu".
     */
    public static void payDaDeSuiXi(Activity activity,
                                    MMCPayController.EmptyPayListener listener,
                                    int requestCode,
                                    String key,
                                    ServiceContent serviceContent,
                                    String shopName,
                                    String shopContent,
                                    float price) {
        // Overwrites the static daDeSuiXiCallback slot before launching.
        daDeSuiXiCallback = listener;
        Intent intent = buildPayIntentWithPrize(activity,
                key,
                key.replaceAll("ddfy_", ""),
                serviceContent,
                IMPORT_TYPE_DADEFUYUN,
                shopName,
                shopContent,
                price,
                getDaDeFuYunFingerPrint(key),
                null,
                key);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches a fixed 0.01 payment under the literal import type "dashiwenda". The service id
     * must have at least seven characters or the substring call throws. The derived value reaches
     * the intent's "prizeruleid" extra through buildPayIntent, and "abc_1234567" gives "1234567".
     */
    public static void payDaShiWenDa(Activity activity,
                                     int reqcode,
                                     String serviceId,
                                     MMCPayController.ServiceContent content) {
        // 取服务ID末尾7位作为奖励规则ID
        String prizeRuleId = serviceId.substring(serviceId.length() - 7, serviceId.length());
        Intent intent = buildPayIntent(activity,
                serviceId,
                serviceId,
                content,
                "dashiwenda",
                "",
                "",
                0.01f,
                encodeFingerPrint(serviceId),
                prizeRuleId);
        activity.startActivityForResult(intent, reqcode);
    }


    /**
     * Builds version 2 DaDeFuYun content from the blessing timestamps and launches it. Service ids
     * from DADEFUYUN_TIANSHIFU without the "ddfy_" prefix keep their full id as the sku.
     */
    public static void payDaDeFuYun(Activity activity,
                                    int reqcode,
                                    String serviceId,
                                    String shopName,
                                    String shopContent,
                                    float compute,
                                    String id,
                                    String prizeID,
                                    String prizeRuleID,
                                    int jiachiNumber,
                                    long firstJiachiTime,
                                    long firstQingfuTime,
                                    long firstKaiGuangTime,
                                    long lastTime) {
        // The id argument goes into the content JSON, while serviceId drives the sku and
        // fingerprint; the two are independent values.
        ServiceContent serverContent = getDaDeFuYunServiceContent(
                id,
                jiachiNumber,
                firstJiachiTime,
                firstQingfuTime,
                firstKaiGuangTime,
                lastTime
        );

        // The fingerprint uses the full serviceId, and getPayDaDeFuYunServiceIds lists ids from
        // orders filed under this import type.
        Intent intent = buildPayIntentWithPrize(activity,
                serviceId,
                serviceId.replaceAll("ddfy_", ""),
                serverContent,
                IMPORT_TYPE_DADEFUYUN,
                shopName,
                shopContent,
                compute,
                getDaDeFuYunFingerPrint(serviceId),
                prizeID,
                prizeRuleID);
        activity.startActivityForResult(intent, reqcode);
    }

    /**
     * Garratix orders use the full serviceId as the sku and are filed under the guanyinqian import
     * type.
     */
    public static void payGarratix(JSONObject serverContent,
                                   Activity activity,
                                   int reqcode,
                                   String serviceId,
                                   String shopName,
                                   String shopContent,
                                   float compute,
                                   String prizeID,
                                   String prizeRuleID) {
        // The caller's JSON becomes version 2 content unchanged, the same wrapping used by
        // payCalteTor.
        MMCPayController.ServiceContent content = getCalteTorServiceContent(serverContent);
        Intent intent = buildPayIntentWithPrize(activity,
                serviceId,
                serviceId,
                content,
                IMPORT_TYPE_GUANYINQIAN,
                shopName,
                shopContent,
                compute,
                getCalteTorFingerPrint(serviceId),
                prizeID,
                prizeRuleID);
        activity.startActivityForResult(intent, reqcode);

    }

    /**
     * Same as payGarratix except the sku strips every "rbys_" and the import type is caltetor;
     * "rbys_abc" gives "abc".
     */
    public static void payCalteTor(JSONObject serverContent,
                                     Activity activity,
                                     int reqcode,
                                     String serviceId,
                                     String shopName,
                                     String shopContent,
                                     float compute,
                                     String prizeID,
                                     String prizeRuleID) {
        MMCPayController.ServiceContent content = getCalteTorServiceContent(serverContent);
        Intent intent = buildPayIntentWithPrize(activity,
                serviceId,
                serviceId.replaceAll("rbys_", ""),
                content,
                IMPORT_TYPE_CALTETOR,
                shopName,
                shopContent,
                compute,
                getCalteTorFingerPrint(serviceId),
                prizeID,
                prizeRuleID);
        activity.startActivityForResult(intent, reqcode);

    }

    /**
     * Stores the listener in the static qiFuMingDengCallback slot. compute is unboxed, so it must
     * not be null.
     */
    public static void payQiFuMingDeng(Activity activity,
                                        MMCPayController.EmptyPayListener pay,
                                        int reqcode,
                                        ServiceContent serviceInfo,
                                        String serviceId,
                                        Float compute,
                                        String shopName,
                                        String shopContent,
                                        String prizeID) {
        qiFuMingDengCallback = pay;
        // The sku equals the service id. The "shopname" and "shopcontent" extras both receive
        // shopName, shopContent goes into "prizeid" and prizeID into "prizeruleid".
        Intent intent = buildPayIntentWithPrize(activity,
                serviceId,
                serviceId,
                serviceInfo,
                IMPORT_TYPE_QIFUMINGDENG,
                shopName,
                shopName,
                compute.floatValue(),
                getQiFuMingDengFingerPrint2(serviceId),
                shopContent,
                prizeID);
        activity.startActivityForResult(intent, reqcode);

    }

    /**
     * The content is an empty version 1 string; only the service id identifies the purchase, and
     * getShenXiaoYunChengServiceIds lists the ids bought.
     */
    public static void payShengXiaoYunCheng(Activity activity,
                                             int reqcode,
                                             String serviceId,
                                             String shopName,
                                             String shopContent,
                                             float compute,
                                             String prizeID) {
        MMCPayController.ServiceContent content = new
                MMCPayController.ServiceContent(1, "");
        Intent intent = buildPayIntent(activity,
                serviceId,
                serviceId,
                content,
                IMPORT_TYPE_SHENGXIAOYUNCHENG,
                shopName,
                shopContent,
                compute,
                getShengXiaoYunChengFingerPrint(serviceId),
                prizeID);
        activity.startActivityForResult(intent, reqcode);

    }

    /**
     * As with the zodiac launcher, the content is empty and the fingerprint is the encoded service
     * id; getPayZhouYiYaoGuaServiceIds reads these orders.
     */
    public static void payZhouYiYaoGua(Activity activity,
                                        int reqcode,
                                        String serviceId,
                                        String shopName,
                                        String shopContent,
                                        float compute,
                                        String prizeID) {
        MMCPayController.ServiceContent content = new
                MMCPayController.ServiceContent(1, "");

        Intent intent = buildPayIntent(activity,
                serviceId,
                serviceId,
                content,
                IMPORT_TYPE_ZHOUYIYAOGUA,
                shopName,
                shopContent,
                compute,
                getZhouYiYaoGuaFingerPrint(serviceId),
                prizeID);
        activity.startActivityForResult(intent, reqcode);
    }

    /**
     * The ElreVan fingerprint is computed from the same date and gender that go into the content, so
     * getPayElreVanServiceIds can find the order later.
     */
    public static void payElreVan(Activity activity,
                                int reqcode,
                                String serviceId,
                                String shopName,
                                String shopContent,
                                float compute,
                                String name,
                                int gender,
                                long date,
                                String prizeID,
                                String prizeRuleID, boolean isUnknownTime) {
        // The content and the fingerprint come from the same name, gender and date arguments, so
        // the stored order and later lookups agree.
        MMCPayController.ServiceContent content = getElreVanServiceContent(name, gender, date, isUnknownTime);

        Intent intent = buildPayIntentWithPrize(activity,
                serviceId,
                serviceId,
                content,
                IMPORT_TYPE_ELREVAN,
                shopName,
                shopContent,
                compute,
                getElreVanFingerPrint(date, gender),
                prizeID,
                prizeRuleID);
        activity.startActivityForResult(intent, reqcode);
    }

    /**
     * Monthly ElreVan orders share the ElreVan import type and fingerprint with full ElreVan orders.
     */
    public static void payElrevanLiuyue(Activity activity,
                                      int reqcode,
                                      String serviceId,
                                      String shopName,
                                      String shopContent,
                                      float compute,
                                      String name,
                                      int gender,
                                      long date,
                                      long t1,
                                      long t2,
                                      String effect,
                                      String prizeID,
                                      String prizeRuleID, boolean isUnknownTime) {
        // The extra monthly fields go only into the content; the fingerprint ignores t1, t2 and
        // effect, so monthly and full orders for the same person share a fingerprint.
        MMCPayController.ServiceContent content = getElreVanLiuYueServiceContent(name, gender, date, t1, t2, effect, isUnknownTime);

        Intent intent = buildPayIntentWithPrize(activity,
                serviceId,
                serviceId,
                content,
                IMPORT_TYPE_ELREVAN,
                shopName,
                shopContent,
                compute,
                getElreVanFingerPrint(date, gender),
                prizeID,
                prizeRuleID);
        activity.startActivityForResult(intent, reqcode);
    }

    /**
     * Reuses the BaZiPaiPan content and fingerprint formulas but files the order under
     * IMPORT_TYPE_VIPLIBAO, with no prize rule id.
     */
    public static void payVipLiBao(Activity activity,
                                   int reqcode,
                                   String serviceId,
                                   String shopName,
                                   String shopContent,
                                   float compute,
                                   String name,
                                   int gender,
                                   long date) {
        MMCPayController.ServiceContent content = getBaZiPaiPanServiceContent(name, gender, date);
        Intent intent = buildPayIntent(activity,
                serviceId,
                serviceId,
                content,
                IMPORT_TYPE_VIPLIBAO,
                shopName,
                shopContent,
                compute,
                getBaZiPaiPanFingerPrint(date, gender),
                null);
        activity.startActivityForResult(intent, reqcode);
    }

    /**
     * The fingerprint is built male-first from the two birthdays, matching
     * getBaZiHeHunFingerPrint(String) on the saved content. The last parameter travels as the
     * "prizeruleid" extra.
     */
    public static void payBaZiHeHun(Activity activity,
                                     int reqcode,
                                     String serviceId,
                                     String shopName,
                                     String shopContent,
                                     float compute,
                                     String maleName,
                                     long maleDate,
                                     String femaleName,
                                     long femaleDate,
                                     String prdouctId) {
        MMCPayController.ServiceContent content = getBaZiHeHunServiceContent(maleName, maleDate, femaleName, femaleDate);

        Intent intent = buildPayIntent(activity,
                serviceId,
                serviceId,
                content,
                IMPORT_TYPE_BAZIHEHUN,
                shopName,
                shopContent,
                compute,
                getBaZiHeHunFingerPrint(maleDate, femaleDate),
                prdouctId);
        activity.startActivityForResult(intent, reqcode);
    }

    /**
     * Uses finalID as both service id and sku. The content is version 1 and holds just the
     * import-type string.
     */
    public static void payYiQiWen(Activity activity,
                                   int requestCode,
                                   String finalID,
                                   int currentPlatformId,
                                   String orderIds,
                                   boolean fromYiQiWen) {
        Intent intent = buildYiQiWenPayIntent(activity,
                finalID,
                finalID,
                new MMCPayController.ServiceContent(1, IMPORT_TYPE_YIQIWEN),
                IMPORT_TYPE_YIQIWEN,
                "",
                "",
                currentPlatformId, orderIds, fromYiQiWen);
        activity.startActivityForResult(intent, requestCode);

    }

    //我的积分支付
    public static void payJinfen(Activity activity,
                                 int requestCode,
                                 String finalID,
                                 String shopName,
                                 String shopContent,
                                 float shopPrice,
                                 int jifenPoint,
                                 long userid,
                                 String prdodctId) {

        // Must be set before launching, because payCallback reads it when the result arrives; a
        // later payJinfen call replaces it.
        jifenUserId = userid;
        String time = getTimeStr();
        // The same timestamp string fills create_time in the content and the fingerprint argument,
        // and the product id travels as the "prizeruleid" extra.
        Intent intent = buildPayIntent(activity,
                finalID,
                finalID,
                getJifenServiceContent(jifenPoint, userid, time),
                IMPORT_TYPE_JIFEN,
                shopName,
                shopContent,
                shopPrice,
                time,
                prdodctId);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Returns the user id from the last payJinfen call, or 0 if none has run in this process.
     */
    public static long getJifenUserId() {
        return jifenUserId;
    }
}
