/*
 * Turns navigation requests into screen launches, web pages and WeChat mini-program calls. The
 * central method is the three-argument openModule, a long if-else chain that matches an action
 * name against ActionConstants and reads its data string in one of three ways: passed through as
 * is, parsed as an int, or split on "###". The other entry points feed into it: openAction unpacks
 * numeric codes, openAdDataModel unpacks ad payloads, and the static openPlugin maps legacy
 * package-name strings to actions or URLs through the shared singleton. URLs always go through
 * gotoOnlineListPage, which may first ask for login or a bound phone.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.callerel.activity.CbgChoiceActivity;
import com.velviria.belnetor.activity.BelnetorActivity;
import com.velviria.belnetor.activity.LuoFeiActivity;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.garratix.activity.GarraTixListActivity;
import com.velviria.garratix.activity.SignDetailActivity;
import com.velviria.garratix.activity.SignMainActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import oms.mmc.fortunetelling.RankingActivity;
import oms.mmc.CalteTor.UI.Activity.MainActivity;
import oms.mmc.app.chat_room.activity.ChatFreeDetailActivity;
import oms.mmc.app.chat_room.activity.ChatOrderActivity;
import oms.mmc.app.chat_room.activity.ChatRoomActivity;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.arouter.module_power.IARoutePowerService;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.centerservice.ui.activity.LjFragmentActivity;
import oms.mmc.centerservice.util.SupportWebLauncher;
import oms.mmc.fortunetelling.baselibrary.ext.ResourceExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperViewExtKt;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.ApkDownloader;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.util.WebUrls;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.ClassRoomActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MingLiWallActivity;
import oms.mmc.fortunetelling.corelibrary.activity.PrizeActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserOrderAcitvity;
import oms.mmc.fortunetelling.corelibrary.activity.UserScoreActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserScoreRecordActivity;
import oms.mmc.fortunetelling.corelibrary.activity.WebBrowserActivity;
import oms.mmc.fortunetelling.corelibrary.activity.newest.AgreementActivity;
import oms.mmc.fortunetelling.corelibrary.activity.newest.PrivateAgreementActivity;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeMessageFragment;
import oms.mmc.fortunetelling.independent.elrevan.fragment.XueTangFragment;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_main.ZalroRenMainActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserInfoActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.BuddhaNumRecordActivity;
import oms.mmc.lib_im.activity.TeacherUserOrderRecordActivity;
import oms.mmc.lib_im.tab.OrderTab;
import oms.mmc.liba_bzpp.activity.BzZwSetActivity;
import oms.mmc.liba_bzpp.activity.HoroscopeMainActivity;
import oms.mmc.liba_bzpp.activity.RookieMonthActivity;
import oms.mmc.liba_bzpp.activity.RookieYearActivity;
import oms.mmc.liba_bzpp.fragment.RookieCauseFragment;
import oms.mmc.liba_bzpp.fragment.RookieLoveFragment;
import oms.mmc.liba_bzpp.fragment.RookieMarriageFragment;
import oms.mmc.liba_bzpp.fragment.RookieMoneyFragment;
import oms.mmc.liba_bzpp.fragment.RookiePersonFragment;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.liba_power.tool.activity.ToolFunReadActivity;
import oms.mmc.main.ui.activity.MainSearchActivity;
import oms.mmc.main.ui.activity.MoreUtilActivity;
import oms.mmc.main.ui.activity.PersonManageActivity;
import oms.mmc.main.ui.fragment.VipInterestsFragment;
import oms.mmc.meirixiuxing.activity.DayTaskActivity;
import oms.mmc.mine.setting.LjSettingActivity;
import oms.mmc.mine.vip.center.VipCenterActivity;
import oms.mmc.mine.vip.center.VipIntroActivity;
import oms.mmc.mine.vip.center.record.VipCenterRecordFragment;
import oms.mmc.qifumainview.DalteVelActivity;
import oms.mmc.widget.MMCAlertDialog;
import oms.mmc.zwplus.activity.ZWLifeChartActivity;
import oms.mmc.zwplus.activity.ZWMainActivity;
import oms.mmc.zwplus.activity.ZWMonthChartActivity;
import oms.mmc.zwplus.activity.ZWYearChartActivity;
import oms.mmc.zwplus.fragment.ZWMultiLifeAnalyseFragment;

import org.json.JSONObject;

import app.callback8.DialogStringCallback;
import app.endpoints2.ApiConfig;
import app.fragment.FragmentDisplayHelper;
import app.http3.ApiResponse;
import app.dramevex.FortunePayFragment;
import app.login.LoginHost;
import app.login.MsgHandler;
import app.elvevex.cache.WishNavigator;
import analytics2.OnlineParamManager;

/**
 * Lazily created singleton, needed by the static openPlugin to reach the instance methods; most
 * routing decisions depend on login state held in MsgHandler and LoginManage and on remote
 * switches read from OnlineParamManager.
 */
public class ModuleRouter implements app.dramevex.ModuleRouter {
    /**
     * Written only inside the synchronized block below; volatile makes a fully built instance
     * visible to every thread that reads it.
     */
    public static volatile ModuleRouter instance;

    /**
     * Takes the class lock on every call, not only the first, so concurrent callers all get the
     * same single instance.
     */
    public static ModuleRouter getInstance() {
        synchronized (ModuleRouter.class) {
            if (instance == null) {
                instance = new ModuleRouter();
            }
            return instance;
        }
    }

    /**
     * Handles two numeric codes. With "102", data is a URL. With "110", data is JSON holding
     * "modulename" and an optional "data". Any other code is ignored without feedback.
     */
    @Override
    public void openAction(Context mContext, String action, String data) {
        // Sends the raw data string to the web page path, where an empty string returns at once.
        if ("102".equals(action)) {
            gotoOnlineListPage(mContext, data);
        } else if ("110".equals(action)) {
            // getString throws if "modulename" is absent, so such JSON, or a payload that is not
            // JSON, is caught and only logged. A missing "data" key becomes "" through optString,
            // which the module branches treat as "no extra data".
            try {
                JSONObject jsonObjectAction = new JSONObject(data);
                openModule(mContext, jsonObjectAction.getString("modulename"), jsonObjectAction.optString("data"));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }

    }

    /**
     * The two-argument form treats contentData as a legacy package name and drops openPlugin's
     * boolean result.
     */
    @Override
    public void openModule(Context mContext, String contentData) {
        openPlugin(mContext, contentData);
    }

    /**
     * Main dispatcher. A null or empty actionCode goes straight to the final "not supported"
     * toast, as does any name no branch matches. Branches that look up an ARouteServices service
     * mostly skip the call, silently, when the service is null. Many branches start activities
     * directly from mContext; where NEW_TASK is added, a non-Activity context can launch them too.
     */
    @Override
    public void openModule(Context mContext, String actionCode, String actionCodeData) {
        if (!TextUtils.isEmpty(actionCode)) {
            if (actionCode.equals(ActionConstants.ACTION_ZIWEIDOUSHU)) {
                // Empty data opens the main chart screen. Otherwise the data is read as
                // "key###value", for example "1###abc", which gives typeKey "1" and typeVal "abc".
                if (TextUtils.isEmpty(actionCodeData)) {
                    mContext.startActivity(new Intent(mContext, ZWMainActivity.class));
                } else {
                    String[] split = actionCodeData.split("###");
                    // Reads the two parts with getArrayItemExt instead of indexing split directly,
                    // so data without "###" is passed to that helper with index 1 past the end.
                    String typeKey = SuperChangeExtKt.getArrayItemExt(split, 0);
                    String typeVal = SuperChangeExtKt.getArrayItemExt(split, 1);
                    // Keys "1" to "6" each log an event before navigating. Key "2" and any unknown
                    // key both open ZWMainActivity, but only "2" logs.
                    if ("1".equals(typeKey)) {
                        EventTagUtils.onEvent("紫微命盘_2020流年分析：v1024_elrevan_lnfx");
                        ZWYearChartActivity.Companion.startActivity(
                                mContext, typeVal);
                    } else if ("2".equals(typeKey)) {
                        EventTagUtils.onEvent("紫微命盘_流日命宫：v1024_elrevan_lrmg");
                        mContext.startActivity(
                                new Intent(mContext, ZWMainActivity.class));
                    } else if ("3".equals(typeKey)) {
                        EventTagUtils.onEvent("紫微命盘_查看命盘：v1024_elrevan_ckmp");
                        mContext.startActivity(
                                new Intent(mContext, ZWLifeChartActivity.class));
                    } else if ("4".equals(typeKey)) {
                        EventTagUtils.onEvent("紫微命盘_流月运势：v1024_elrevan_lyys");
                        mContext.startActivity(
                                new Intent(mContext, ZWMonthChartActivity.class));
                    } else if ("5".equals(typeKey)) {
                        EventTagUtils.onEvent("紫微命盘_命盘分析：v1024_elrevan_mpfx");
                        // Only key "5" converts typeVal, through changePositionToGWPosition,
                        // before handing it to BzZwSetActivity with the constant 1.
                        BzZwSetActivity.Companion.startUI(mContext, 1, ZWMultiLifeAnalyseFragment.Companion.changePositionToGWPosition(typeVal));
                    } else if ("6".equals(typeKey)) {
                        EventTagUtils.onEvent("紫微命盘_紫微学堂：v1024_elrevan_zwxt");
                        FragmentDisplayHelper.goDisplay(mContext,
                                XueTangFragment.class, null);
                    } else {
                        mContext.startActivity(
                                new Intent(mContext, ZWMainActivity.class));
                    }
                }
            } else if (actionCode.equals(ActionConstants.ACTION_BAZIHEHUN)) {
                // The lookup runs twice, once for the null check and once for the call. If no
                // service is registered, nothing happens.
                if (ARouteServices.INSTANCE.getARouteServiceForBZPPMain() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                            .goToHeHun(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_XINGZUOYUNCHENG)) {
                // Reads the base URL from online params, falling back to
                // WebUrls.XING_ZUO_YUN_CHENG, and always appends the literal "1" before opening
                // it.
                gotoOnlineListPage(mContext,
                        OnlineParamManager.getInstance().getKey(mContext, "dramevex_xingzuo_url",
                                WebUrls.XING_ZUO_YUN_CHENG) + "1");
            } else if (actionCode.equals(ActionConstants.ACTION_QIFUTAI)) {
                // Requires login through LoginManage. Otherwise it shows the login tip instead of
                // opening the screen, and actionCodeData is dropped.
                if (LoginManage.INSTANCE.isLogin()) {
                    BuddhaActivity.Companion.startActivity(mContext, actionCodeData);
                } else {
                    LoginManage.INSTANCE.showLoginTip(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_LAOHUANGLI)) {
                // Same target and flags as the ACTION_BELNETOR branch further down.
                Intent intent35 = new Intent(mContext, BelnetorActivity.class);
                intent35.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent35);
            } else if (actionCode.equals(ActionConstants.ACTION_DADEFUYUN)) {
                // The remote key "dramevex_dade_url" overrides the default
                // FortunePayFragment.DA_DE_URL. openPlugin uses that same default directly for the
                // "fate.fu" package.
                gotoOnlineListPage(mContext,
                        OnlineParamManager.getInstance().getKey(mContext, "dramevex_dade_url",
                                FortunePayFragment.DA_DE_URL));
            } else if (actionCode.equals(ActionConstants.ACTION_BAZIPAIPAN)) {
                if (ARouteServices.INSTANCE.getARouteServiceForBZPPMain() != null) {
                    // Non-empty data selects a sub-page. Empty data goes to the bazi main screen
                    // instead (the else below).
                    if (!StringUtils.isEmpty(actionCodeData)) {
                        // When the remote switch "lj_return_bazi_main" is the string "true" and no
                        // HoroscopeMainActivity is alive, goToBzMain is started first, before the
                        // sub-page navigation in the switch below.
                        if ("true".equals(OnlineParamManager.getInstance().getKey(mContext,
                                "lj_return_bazi_main", "false")) && !AppManager.INSTANCE.checkIsExistActivity(HoroscopeMainActivity.class)) {
                            ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                    .goToBzMain(mContext);
                        }
                        // Data values "0" to "9" and "11" each pick one page. "5" and "6" both
                        // open the innate chart, at indexes 0 and 3. Any other value, such as
                        // "10", matches no case, so at most the main screen from the step above
                        // opens.
                        switch (actionCodeData) {
                            case "5":
                                EventTagUtils.onEvent("八字排盘_八字命盘：v1024_bazi_bzmp");
                                ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                        .goToInnateChart(mContext, 0);
                                break;
                            case "0":
                                EventTagUtils.onEvent("八字排盘_性格特征：v1024_bazi_xgtz");
                                ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                        .goToRealCharacter(mContext);
                                break;
                            case "9":
                                EventTagUtils.onEvent("八字排盘_本月运程：v1024_bazi_byyc");
                                ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                        .goToMonthExplain(mContext);
                                break;
                            case "1":
                                EventTagUtils.onEvent("八字排盘_婚恋建议：v1024_bazi_hljy");
                                ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                        .goToLoveSuggest(mContext, 0);
                                break;
                            case "2":
                                EventTagUtils.onEvent("八字排盘_事业分析：v1024_bazi_syfx");
                                ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                        .goToCauseExplain(mContext);
                                break;
                            case "3":
                                EventTagUtils.onEvent("八字排盘_健康养生：v1024_bazi_jkys");
                                ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                        .goToHealthGood(mContext);
                                break;
                            case "4":
                                EventTagUtils.onEvent("八字排盘_财运分析：v1024_bazi_cyfx");
                                ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                        .goToMoneyExplain(mContext);
                                break;
                            case "6":
                                EventTagUtils.onEvent("八字排盘_先天命运：v1024_bazi_xtmy");
                                ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                        .goToInnateChart(mContext, 3);
                                break;
                            case "7":
                                EventTagUtils.onEvent("八字排盘_大运流年：v1024_bazi_dyln");
                                ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                        .goToDaYunPP(mContext, 0);
                                break;
                            case "8":
                                EventTagUtils.onEvent("八字排盘_2020年运程：v1024_bazi_20yc");
                                ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                        .goToYearExplain(mContext);
                                break;
                            // "11" is the only case with no event logged, and it reaches the same
                            // goToHeHun as ACTION_BAZIHEHUN.
                            case "11":
                                ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                        .goToHeHun(mContext);
                                break;
                        }
                    } else {
                        ARouteServices.INSTANCE.getARouteServiceForBZPPMain()
                                .goToBzMain(mContext);
                    }
                }
            } else if (actionCode.equals(ActionConstants.ACTION_JIANGPING)) {
                // This branch treats "logged in" as MsgHandler having user info, not isLogin(),
                // and sends the user to login otherwise.
                if (MsgHandler.getMsgHandler().getUserInFo() != null) {
                    Intent intent = new Intent(mContext, PrizeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    MsgHandler.getMsgHandler().getMsgClick().goLogin(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_QIFUMINGDENG)
                    || actionCode.equals("qifumingdeng")) {
                if (ARouteServices.INSTANCE.getARouteServiceForMDMain() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForMDMain()
                            .goToMingDeng(mContext, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_ZAIXIANJIBAI)) {
                mContext.startActivity(new Intent(mContext, ZalroRenMainActivity.class));
            } else if (actionCode.equals(ActionConstants.ACTION_RIBENFUDAI)) {
                mContext.startActivity(new Intent(mContext, MainActivity.class));
            } else if (actionCode.equals(ActionConstants.ACTION_XUYUANSHU)
                    || actionCode.equals("xuyuanshu")) {
                // Empty data opens the default wish screen. The same screen is the fallback
                // whenever parsing below throws.
                if (StringUtils.isEmpty(actionCodeData)) {
                    WishNavigator.showAldaLor(mContext);
                } else {
                    try {
                        // "a###b" form: both parts must parse as ints. Only a == 101 with b != -1
                        // navigates. For example "101###5" opens the choose-detail page for 5 with
                        // the constant 1, "101###-1" does nothing, and "101###" splits to a single
                        // element, so reading index 1 throws and the catch opens the default
                        // screen.
                        if (actionCodeData.contains("###")) {
                            String[] msg_content1 = actionCodeData.split("###");
                            int msg_content1_temp = Integer.parseInt(msg_content1[0]);
                            int msg_content2_temp_int = Integer.parseInt(msg_content1[1]);
                            if (msg_content1_temp == 101 && msg_content2_temp_int != -1) {
                                WishNavigator.showElveVexChooseDetail(mContext,
                                        msg_content2_temp_int, 1);
                            }
                        } else {
                            // Single-number form: 101, 102 and 103 each open one screen. Another
                            // number, such as 104, opens nothing, and non-numeric text falls to
                            // the catch.
                            int msg_content1_int = Integer.valueOf(actionCodeData);
                            if (msg_content1_int == 101) {
                                WishNavigator.showElveVexPayList(mContext);
                            } else if (msg_content1_int == 102) {
                                WishNavigator.showMyWishActivity(mContext);
                            } else if (msg_content1_int == 103) {
                                WishNavigator.showBangActivity(mContext);
                            }
                        }
                    } catch (Exception e) {
                        WishNavigator.showAldaLor(mContext);
                    }
                }
            } else if (actionCode.equals(ActionConstants.ACTION_FUDEBANG)) {
                mContext.startActivity(new Intent(mContext, RankingActivity.class));
            } else if (actionCode.equals(ActionConstants.ACTION_CALLEREL)
                    || actionCode.equals("callerel")) {
                // Both branches start CbgChoiceActivity with NEW_TASK. Non-empty data must be a
                // decimal integer, stored as "ext_data_8". This parseInt sits outside any try, so
                // a NumberFormatException here leaves openModule.
                if (StringUtils.isEmpty(actionCodeData)) {
                    Intent intent1 = new Intent(mContext, CbgChoiceActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(mContext, CbgChoiceActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra("ext_data_8", Integer.parseInt(actionCodeData));
                    mContext.startActivity(intent1);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_CALRAVIO)) {
                // The wall screen is started before the check, so when the qi-fu shield is on and
                // the user is logged out, the login screen is launched after it.
                mContext.startActivity(new Intent(mContext, MingLiWallActivity.class));
                if (SuperShieldManage.INSTANCE.isShieldQiFu()
                        && !MsgHandler.getMsgHandler().isLogin()) {
                    MsgHandler.getMsgHandler().getMsgClick().goLogin(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_SCORE)) {
                // Logged-out users get the login-tip toast, then the login screen.
                // ACTION_MASTER_ASK_ORDER, ACTION_USER_DATA and ACTION_MY_PRIZE repeat the same
                // pattern.
                if (MsgHandler.getMsgHandler().isLogin()) {
                    mContext.startActivity(new Intent(mContext, UserScoreActivity.class));
                } else {
                    SuperViewExtKt.showToastExt(R.string.lj_base_login_tip, false);
                    MsgHandler.getMsgHandler().getMsgClick().goLogin(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_VIP)) {
                // Since && binds tighter than ||, this reads as (not VIP and sale card closed) OR
                // (sale card open and not VIP and VipIntroActivity is the top activity and data
                // non-empty). For example, a non-VIP with the sale card open, viewed from any
                // other screen, falls to the else and reaches the VIP center, unless the
                // pure-version switch shows a toast.
                if ((!LoginManage.INSTANCE.isVip() && !LoginManage.INSTANCE.isOpenSaleCard())
                        || (LoginManage.INSTANCE.isOpenSaleCard() && !LoginManage.INSTANCE.isVip())
                        && AppManager.INSTANCE.checkTopActivityName(
                        VipIntroActivity.class.getName()) && !TextUtils.isEmpty(actionCodeData)) {
                    VipIntroActivity.Companion.startActivity(mContext, actionCodeData);
                } else {
                    if (SuperShieldManage.INSTANCE.isPureVersion()) {
                        SuperViewExtKt.showToastExt("该功能暂未开通", false);
                    } else {
                        VipCenterActivity.Companion.startActivity(mContext, actionCodeData);
                    }
                }
            } else if (ActionConstants.ACTION_COUPON.equals(actionCode)) {
                // Needs user info; without it the login dialog is shown. mContext is cast to
                // Activity both for the dialog callback and for showLoginTipDialog, so this action
                // must come from an Activity context.
                if (MsgHandler.getMsgHandler().getUserInFo() != null) {
                    DrameVexApi.getInstance().RequestCoupons(actionCodeData,
                            new DialogStringCallback((Activity) mContext) {
                                // On success a toast confirms the claim and the prize screen
                                // opens, with NEW_TASK added.
                                @Override
                                public void onSuccess(
                                        ApiResponse response) {
                                    Toast.makeText(mContext, "领取成功",
                                            Toast.LENGTH_SHORT).show();
                                    Intent intent3 = new Intent(mContext,
                                            PrizeActivity.class);
                                    intent3.addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent3);
                                }

                                // Every failure shows the same "already claimed" toast, whatever
                                // the response holds.
                                @Override
                                public void onError(
                                        ApiResponse<String> response) {
                                    Toast.makeText(mContext, "您已领过该优惠券",
                                            Toast.LENGTH_SHORT).show();

                                }

                                // A cached response is not treated as a success; it goes through
                                // onError, so it shows the "already claimed" toast and does not
                                // open the prize screen.
                                @Override
                                public void onCacheSuccess(
                                        ApiResponse<String> response) {
                                    onError(response);
                                }
                            });
                } else {
                    showLoginTipDialog((Activity) mContext);
                }
            } else if (ActionConstants.ACTION_WX.equals(actionCode)) {
                // Data is "userName###path" or just a userName. The -1 limit keeps a trailing
                // empty part, so "abc###" gives path "" instead of an index error, and
                // "abc###pages/x" gives userName "abc" and path "pages/x".
                if (actionCodeData.contains("###")) {
                    String path[] = actionCodeData.split("###", -1);
                    openWeChatMiniProgram(mContext, path[0], path[1]);
                } else {
                    openWeChatMiniProgram(mContext, actionCodeData, "");
                }
            } else if (actionCode.equals(ActionConstants.ACTION_INSTALL_APK)) {
                // The true flag is passed to ApkDownloader.check. The cast requires an Activity
                // context.
                ApkDownloader.check((Activity) mContext, true);
            } else if (actionCode.equals(ActionConstants.ACTION_ZUO_CHAN)) {
                // Forwards the raw data string under the "data" extra, without parsing it.
                Intent intent6 = new Intent(mContext, DalteVelActivity.class);
                intent6.putExtra("data", actionCodeData);
                intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent6);
            } else if (actionCode.equals(ActionConstants.ACTION_COMPASS)) {
                Intent intent5 = new Intent(mContext, LuoFeiActivity.class);
                intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A number in the data becomes the "position" extra. Bad text is caught and
                // logged, and the compass still opens, without the extra.
                try {
                    if (!TextUtils.isEmpty(actionCodeData)) {
                        intent5.putExtra("position",
                                Integer.parseInt(actionCodeData));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mContext.startActivity(intent5);
            } else if (actionCode.equals(ActionConstants.ACTION_NICE_SIGN)) {
                try {
                    // Same "key###value" split as the ziwei branch: "1" opens the list, "2###id"
                    // opens the detail for id, and anything else opens the main sign screen.
                    // Exceptions thrown here are only logged.
                    if (TextUtils.isEmpty(actionCodeData)) {
                        mContext.startActivity(
                                new Intent(mContext, SignMainActivity.class));
                    } else {
                        String[] split = actionCodeData.split("###");
                        String typeKey = SuperChangeExtKt.getArrayItemExt(split, 0);
                        String typeVal = SuperChangeExtKt.getArrayItemExt(split, 1);
                        if ("1".equals(typeKey)) {
                            mContext.startActivity(
                                    new Intent(mContext, GarraTixListActivity.class));
                        } else if ("2".equals(typeKey)) {
                            SignDetailActivity.Companion.startActivity(
                                    mContext, typeVal);
                        } else {
                            mContext.startActivity(
                                    new Intent(mContext, SignMainActivity.class));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (actionCode.equals(ActionConstants.ACTION_FESTIVAL_HELPER)) {
                // Opened through the HL route service with no data.
                ARouteServices.INSTANCE.getARouteServiceForHL().goToSolveTorUi(mContext);

            } else if (actionCode.equals(ActionConstants.ACTION_CLASSROOM)) {
                Intent intentt = new Intent(mContext, ClassRoomActivity.class);
                intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intentt);
            } else if (actionCode.equals(ActionConstants.ACTION_BELNETOR)) {
                Intent intent = new Intent(mContext, BelnetorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else if (actionCode.equals(ActionConstants.ACTION_YUNSHI_DAY)) {
                mContext.startActivity(new Intent(mContext, SuperMainActivity.class));
            } else if (actionCode.equals(ActionConstants.ACTION_BZ_CHOICE_RECORD)) {
                // The raw data goes in the "data" extra. No NEW_TASK flag is set here, unlike many
                // sibling branches.
                Intent intent = new Intent(mContext, PersonManageActivity.class);
                intent.putExtra("data", actionCodeData);
                mContext.startActivity(intent);
            } else if (actionCode.equals(ActionConstants.ACTION_MASTER_ASK_ORDER)) {
                if (MsgHandler.getMsgHandler().isLogin()) {
                    Intent intent1 = new Intent(mContext, ChatOrderActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent1);
                } else {
                    SuperViewExtKt.showToastExt(R.string.lj_base_login_tip, false);
                    MsgHandler.getMsgHandler().getMsgClick().goLogin(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_MAIN_SEARCH)) {
                mContext.startActivity(
                        new Intent(mContext, MainSearchActivity.class));
            } else if (actionCode.equals(ActionConstants.ACTION_MAIN_MESSAGE)) {
                // The message fragment gets a null first argument and the dramevex_bg colour, then
                // runs inside LjFragmentActivity under the "xiaoxi" title string.
                Bundle action_main_message = HomeMessageFragment.Companion.getInstanceBundle(
                        null, ResourceExtKt.getColorForResExt(
                                R.color.dramevex_bg));
                LjFragmentActivity.Companion.startActivity(mContext,
                        HomeMessageFragment.class, action_main_message,
                        ResourceExtKt.getStringForResExt(
                                R.string.lj_service_xiaoxi));
            } else if (actionCode.equals(ActionConstants.ACTION_MASTER_FREE_ASK)) {
                Intent intent = new Intent(mContext,
                        ChatFreeDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The data string is passed as an id under "extra_key_id", without any check.
                intent.putExtra("extra_key_id", actionCodeData);
                mContext.startActivity(intent);
            } else if (actionCode.equals(ActionConstants.ACTION_USER_ORDER)) {
                // Same pattern as the compass branch: a numeric string selects the "tab" extra,
                // and bad text still opens the order list on its default tab.
                Intent intent = new Intent(mContext, UserOrderAcitvity.class);
                try {
                    if (!TextUtils.isEmpty(actionCodeData)) {
                        intent.putExtra("tab", Integer.parseInt(actionCodeData));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mContext.startActivity(intent);
            } else if (actionCode.equals(ActionConstants.ACTION_MASTER_CHAT)) {
                Intent intent = new Intent(mContext, ChatRoomActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The uid travels in a nested Bundle stored under "intentValueKey", not as a
                // top-level extra.
                Bundle data = new Bundle();
                data.putString("uid", actionCodeData);
                intent.putExtra("intentValueKey", data);
                mContext.startActivity(intent);
            } else if (actionCode.equals(ActionConstants.ACTION_MEIRIXIUXING)) {
                mContext.startActivity(new Intent(mContext, DayTaskActivity.class));
            } else if (actionCode.equals(ActionConstants.ACTION_AGREEMENT)) {
                try {
                    // id starts at 0, so empty data or "0" opens the private agreement, and any
                    // other integer, such as "3", opens AgreementActivity for that id. Non-numeric
                    // text throws before any launch, so nothing opens.
                    int id = 0;
                    if (!TextUtils.isEmpty(actionCodeData)) {
                        id = Integer.parseInt(actionCodeData);
                    }
                    if (id == 0) {
                        mContext.startActivity(
                                new Intent(mContext, PrivateAgreementActivity.class));
                    } else {
                        AgreementActivity.Companion.startActivity(
                                mContext, id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (actionCode.equals(ActionConstants.ACTION_TALUOZHANBU)) {
                try {
                    // Non-empty data is handed to goTarotActivity; empty data opens the tarot main
                    // screen. An exception from the service, including an unregistered one, is
                    // caught and logged.
                    if (!TextUtils.isEmpty(actionCodeData)) {
                        ARouteServices.INSTANCE.getARouteServiceForPower()
                                .goTarotActivity(mContext, actionCodeData);
                    } else {
                        ARouteServices.INSTANCE.getARouteServiceForPower()
                                .goTarotMainActivity(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (actionCode.equals(ActionConstants.ACTION_SETTING_MY)) {
                Intent intent = new Intent(mContext, LjSettingActivity.class);
                // The launch is wrapped so that an exception from startActivity is logged instead
                // of leaving openModule.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (actionCode.equals(ActionConstants.ACTION_USER_DATA)) {
                if (MsgHandler.getMsgHandler().isLogin()) {
                    mContext.startActivity(new Intent(mContext, UserInfoActivity.class));
                } else {
                    SuperViewExtKt.showToastExt(R.string.lj_base_login_tip, false);
                    MsgHandler.getMsgHandler().getMsgClick().goLogin(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_MY_PRIZE)) {
                if (MsgHandler.getMsgHandler().isLogin()) {
                    mContext.startActivity(new Intent(mContext, PrizeActivity.class));
                } else {
                    SuperViewExtKt.showToastExt(R.string.lj_base_login_tip, false);
                    MsgHandler.getMsgHandler().getMsgClick().goLogin(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_ZHOUGONGJIEMENG)) {
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goDreamActivity(mContext, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_XINGZUOPAIPAN)) {
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goXzPPActivity(mContext, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_SHOUMIANSHIBIE)) {
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goAiReportMain(mContext, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_MORE_UNIT)) {
                mContext.startActivity(new Intent(mContext, MoreUtilActivity.class));
            } else if (actionCode.equals(ActionConstants.ACTION_SCORE_DETAIL)) {
                mContext.startActivity(new Intent(mContext, UserScoreRecordActivity.class));
            } else if (actionCode.equals(ActionConstants.ACTION_FUDE_NUM_DETAIL)) {
                mContext.startActivity(new Intent(mContext, BuddhaNumRecordActivity.class));
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_TIANFU)) {
                // Each tool action maps to a fixed (int, int) pair for ToolFunGatherActivity.
                // Across this file the second value is different in every call and together they
                // cover 0 through 24, so a new tool entry needs an unused pair.
                ToolFunGatherActivity.Companion.startUI(mContext, 2, 6);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_TEZHI)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 2, 7);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_YIXINGYUAN)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 5, 8);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_SHENGXIAO)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 2, 9);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_ELREVAN)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 5, 10);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_XINGZUO)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 2, 11);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_BIRTHDAY_FLOWER)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 3, 0);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_BIRTHDAY_TOTEM)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 3, 1);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_BIRTHDAY_PASSWORD)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 3, 2);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_CHANGE_BEAUT)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 3, 3);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_MBTI_TEST)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 1, 20);
            } else if (actionCode.equals(ActionConstants.ACTION_WUTAIRENGE)) {
                //五太人格
                ToolFunGatherActivity.Companion.startUI(mContext, 1, 15);
            } else if (actionCode.equals(ActionConstants.ACTION_GEXINGJIANFEISHU)) {
                //个性鉴飞书
                ToolFunGatherActivity.Companion.startUI(mContext, 1, 16);
            } else if (actionCode.equals(ActionConstants.ACTION_DONGWURENGE)) {
                //动物人格
                ToolFunGatherActivity.Companion.startUI(mContext, 1, 18);
            } else if (actionCode.equals(ActionConstants.ACTION_JIUXINGRENGE)) {
                //九型人格
                ToolFunGatherActivity.Companion.startUI(mContext, 1, 19);
            } else if (actionCode.equals(ActionConstants.ACTION_QIANYISHITOUSHE)) {
                //潜意识投射
                ToolFunGatherActivity.Companion.startUI(mContext, 1, 17);
            } else if (actionCode.equals(ActionConstants.ACTION_QILUN)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 2, 12);
            } else if (actionCode.equals(ActionConstants.ACTION_OUKA)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 4, 13);
            } else if (actionCode.equals(ActionConstants.ACTION_CAIHONGKA)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 4, 14);
            } else if (actionCode.equals(ActionConstants.ACTION_YULEJIEDU)) {
                // The only tool action here that opens ToolFunReadActivity instead of the gather
                // screen.
                ToolFunReadActivity.Companion.startUI(mContext);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_DAANZHISHU)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 4, 24);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_TOTEM_EXPLAIN)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 4, 21);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_LOVE_TEST)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 4, 22);
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_MATCH_BLOOD)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 4, 23);
            }  //vip权益 start
            else if (actionCode.equals(ActionConstants.ACTION_VIP_FUN_REPORT)) {
                // The VIP interest pages share VipInterestsFragment and differ only by
                // "extra_key_type", 0 for the fun report and 1 for the personality test, each with
                // its own title string.
                Bundle bundle = new Bundle();
                bundle.putInt("extra_key_type", 0);
                LjFragmentActivity.Companion.startActivity(mContext, VipInterestsFragment.class, bundle,
                        ResourceExtKt.getStringForResExt(R.string.lj_service_quweibaogaoquanyi));
            } else if (actionCode.equals(ActionConstants.ACTION_VIP_GEXINGBAOGAO)) {
                Bundle bundle = new Bundle();
                bundle.putInt("extra_key_type", 1);
                LjFragmentActivity.Companion.startActivity(mContext, VipInterestsFragment.class, bundle,
                        ResourceExtKt.getStringForResExt(R.string.lj_service_gexingjiancequanyi));
            } else if (actionCode.equals(ActionConstants.ACTION_VIP_LIULANJILV)) {
                // The browsing-record page gets no arguments, only a title.
                LjFragmentActivity.Companion.startActivity(mContext, VipCenterRecordFragment.class, null,
                        ResourceExtKt.getStringForResExt(R.string.lj_service_liulanjilu));
            } else if (actionCode.equals(ActionConstants.ACTION_VIP_FUN_RENGEJIEDU)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 3, 4);
            } else if (actionCode.equals(ActionConstants.ACTION_VIP_FUN_LINGHUNJIEDU)) {
                ToolFunGatherActivity.Companion.startUI(mContext, 3, 5);
            }  //vip权益 end
            else if (actionCode.equals(ActionConstants.ACTION_ASK_AI)) {
                //大咖问卜
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    // The same goToAskMainUI serves both asking flows: "1" here and "2" for
                    // ACTION_USER_ASK_SUBMIT_QUESTION, each passing the data along.
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goToAskMainUI(mContext, "1", actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_ASK_ORDER_DETAIL)) {
                //订单详情
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goAskAiDetailActivity(mContext, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_CALLING_DETAIL)) {
                //calling解读详情
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    // The false flag is passed together with the data to goToCallingResult.
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .goToCallingResult(mContext,
                                    actionCodeData, false);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_ASK_ORDER_LIST)) {
                //我的订单 问卜订单进入
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goAskOrderActivity(mContext, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_USER_CHAT_TEACHER_LIST)) {
                //对话列表
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .goToUserTeacherList(mContext, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_USER_CHAT_ROOM)) {
                //用户对话聊天室
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    // The plain chat-room entry passes null as the second argument. The calling
                    // entry below passes 1 instead; the remaining two arguments are null in both.
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .goToUserChat(mContext,
                                    actionCodeData, null, null,
                                    null);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_USER_CHAT_ROOM_CALL)) {
                //用户对话聊天室 - 从calling进入
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .goToUserChat(mContext,
                                    actionCodeData, 1, null, null);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_USER_ASK_SUBMIT_QUESTION)) {
                //用户去提问
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goToAskMainUI(mContext, "2", actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_TEACHER_CHAT_ROOM)) {
                //大咖对话聊天室
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .goToTeacherChat(mContext, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_TEACHER_QUICK_LIST)) {
                //大咖快捷回复列表
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .goToQuickList(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_TEACHER_QUICK_DETAILS)) {
                //快捷回复详情
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .goToQuickDetails(mContext, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_TEACHER_ORDER_LIST)) {
                //大咖订单列表
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .goToTeacherOrderList(mContext, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_TEACHER_EVALUATE_LIST)) {
                //大咖评价列表
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .goToTeacherEvaluateList(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_OPEN_MAIN)) {
                if (ARouteServices.INSTANCE.getARouteServiceForCoreMain() != null) {
                    // The data is passed through as the target for the main screen. The two
                    // fortune branches below pass their own action constant in its place, always
                    // with false.
                    ARouteServices.INSTANCE.getARouteServiceForCoreMain()
                            .openMainActivity(mContext, actionCodeData, false);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_OPEN_MAIN_FORTUNE_DAY)) {
                // 进入首页，进行单个运势显示
                if (ARouteServices.INSTANCE.getARouteServiceForCoreMain() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForCoreMain()
                            .openMainActivity(mContext,
                                    ActionConstants.ACTION_OPEN_MAIN_FORTUNE_DAY,
                                    false);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_OPEN_MAIN_FORTUNE_WEEK)) {
                // 进入首页，进行单个运势显示
                if (ARouteServices.INSTANCE.getARouteServiceForCoreMain() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForCoreMain()
                            .openMainActivity(mContext,
                                    ActionConstants.ACTION_OPEN_MAIN_FORTUNE_WEEK,
                                    false);
                }
            }

            // 沉浸 start
            else if (actionCode.equals(ActionConstants.ACTION_TOOL_WOODEN_FISH)) {
                //木鱼
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    // The relax screens are picked by index: 2 here, then 3, 0 and 1. Only index 0
                    // (nature sounds) receives the data string.
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goToRelaxUI(mContext, 2, null);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_TOOL_BEAD)) {
                //念珠
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goToRelaxUI(mContext, 3, null);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_LINGTINGZIRAN)) {
                //听听自然
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goToRelaxUI(mContext, 0, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_CHUOPOPAOPAO)) {
                //戳泡泡
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goToRelaxUI(mContext, 1, null);
                }
            } // 沉浸 end
            else if (actionCode.equals(ActionConstants.ACTION_USER_TEACHER_DETAIL)) {
                //大咖详情
                if (ARouteServices.INSTANCE.getARouteServiceForPower() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPower()
                            .goToAskTeacherUI(mContext, actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_ROOKIE_GERENFENXI)) {
                //新手入门 - 人生分析
                LjFragmentActivity.Companion.startActivity(mContext, RookiePersonFragment.class,
                        null, null);
            } else if (actionCode.equals(ActionConstants.ACTION_ROOKIE_NIANAIFENXI)) {
                //新手入门 - 恋爱分析
                LjFragmentActivity.Companion.startActivity(mContext, RookieLoveFragment.class,
                        null, null);
            } else if (actionCode.equals(ActionConstants.ACTION_ROOKIE_JINQIANGUIHUA)) {
                //新手入门 - 金钱规划
                LjFragmentActivity.Companion.startActivity(mContext, RookieMoneyFragment.class,
                        null, null);
            } else if (actionCode.equals(ActionConstants.ACTION_ROOKIE_SHIYEFENXI)) {
                //新手入门 - 事业分析
                LjFragmentActivity.Companion.startActivity(mContext, RookieCauseFragment.class,
                        null, null);
            } else if (actionCode.equals(ActionConstants.ACTION_ROOKIE_HUNYINXINFU)) {
                //新手入门 - 婚姻幸福
                LjFragmentActivity.Companion.startActivity(mContext, RookieMarriageFragment.class,
                        null, null);
            } else if (actionCode.equals(ActionConstants.ACTION_ROOKIE_NIANDUZHINAN)) {
                //新手入门 - 年度指南
                RookieYearActivity.Companion.startUI(mContext, null, null);
            } else if (actionCode.equals(ActionConstants.ACTION_ROOKIE_YUEDUZHINAN)) {
                //新手入门 - 月度指南
                RookieMonthActivity.Companion.startUI(mContext, null);
            } else if (actionCode.equals(ActionConstants.ACTION_TEACHER_WECHAT_HELPER)) {
                // 微信大咖助手
                if (ARouteServices.INSTANCE.getARouteServiceForPluginsMain() != null) {
                    // Opens the mini program keyed "2" with no extra data, and only when the
                    // plugins service is registered.
                    ARouteServices.INSTANCE.getARouteServiceForPluginsMain()
                            .openMiniProgram(mContext, "2",
                                    null);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_TEACHER_SEE_ASK_RECORD_1)) {
                // 查看订单
                TeacherUserOrderRecordActivity.Companion.startUI(mContext,
                        actionCodeData,
                        OrderTab.Connect.INSTANCE);
            } else if (actionCode.equals(ActionConstants.ACTION_TEACHER_SEE_ASK_RECORD_2)) {
                // 查看订单
                TeacherUserOrderRecordActivity.Companion.startUI(mContext,
                        actionCodeData,
                        OrderTab.Graphics.INSTANCE);
            } else if (actionCode.equals(ActionConstants.ACTION_USER_CHAT_CHOICE_RECORD)) {
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    // ACTION_USER_CHAT_CHOICE_RECORD and ACTION_USER_RECORD_MANAGE both end up in
                    // this same sendRecordDataForUserChat call.
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .sendRecordDataForUserChat(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_USER_CHAT_HAOPING)) {
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .inputEvaluateForUserChat(mContext,
                                    actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_USER_RECORD_MANAGE)) {
                if (ARouteServices.INSTANCE.getARouteServiceForIM() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForIM()
                            .sendRecordDataForUserChat(mContext);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_USER_OPEN_MINIPRO_DIALOG)) {

                // Three mini-program actions reach the plugins service: one shows a dialog, one
                // opens by the given key, and one opens the WeChat mini app. Each passes the data
                // unchanged.
                if (ARouteServices.INSTANCE.getARouteServiceForPluginsMain() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPluginsMain()
                            .showOpenMiniProgram(mContext,
                                    actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_USER_OPEN_MINIPRO)) {
                //打开小程序
                if (ARouteServices.INSTANCE.getARouteServiceForPluginsMain() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPluginsMain()
                            .openMiniProgram(mContext, actionCodeData,
                                    null);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_OPEN_WECHAT_MINI_APP)) {
                if (ARouteServices.INSTANCE.getARouteServiceForPluginsMain() != null) {
                    ARouteServices.INSTANCE.getARouteServiceForPluginsMain()
                            .openWeChatMiniApp(mContext,
                                    actionCodeData);
                }
            } else if (actionCode.equals(ActionConstants.ACTION_USER_CONTACT_SERVICE)) {
                SupportWebLauncher.goQiYuWeb(mContext);
            } else if (actionCode.equals(ActionConstants.ACTION_USER_MY_FOLLOW)) {
                // This branch checks login with LoginManage and sends logged-out users to
                // SuperIntentManage's login screen. It still does nothing if the power service is
                // missing.
                if (LoginManage.INSTANCE.isLogin()) {
                    IARoutePowerService powerService = ARouteServices.INSTANCE.getARouteServiceForPower();
                    if (powerService != null) {
                        powerService.goToAskMyCare(mContext);
                    }
                } else {
                    SuperIntentManage.INSTANCE.goToLogin(mContext);
                }
            } else {
                // A non-empty action that matches no branch ends here, with the same toast as an
                // empty action.
                Toast.makeText(mContext, "当前版本不支持此功能", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(mContext, "当前版本不支持此功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A new IWXAPI is created on each call from the context and the app id string, and the request
     * is sent without checking sendReq's boolean result.
     */
    public final void openWeChatMiniProgram(Context mContext, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; //小程序原始id
        req.path = path;            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
        api.sendReq(req);

    }

    //登录提示去登录的弹窗
    public final void showLoginTipDialog(final Activity activity) {
        final MMCAlertDialog dialog = new MMCAlertDialog(activity);
        dialog.setContentView(R.layout.dramevex_score_login_dialog);
        Button loginBtn = dialog.findViewById(R.id.dramevex_dialog_login);
        Button cancelBtn = dialog.findViewById(R.id.dramevex_dialog_cancel);
        TextView desc = dialog.findViewById(R.id.dramevex_score_login_text);
        desc.setText(activity.getString(R.string.dramevex_login_tip_text13));
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login host may be null, and then the click only closes the dialog.
                // Dismissing happens in either case.
                LoginHost loginHost = MsgHandler.getMsgHandler().getMsgClick();
                if (loginHost != null) {
                    loginHost.goLogin(activity);
                }
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Matches the whole string exactly, so a sub-package or a class name with a suffix falls
     * through. It returns true for each known name, after routing it to openModule or openUrl, and
     * returns false with a "plugin offline" toast for unknown names. With a null name or context
     * it returns false and shows nothing.
     */
    public static boolean openPlugin(Context context,String packageName) {
        if (packageName != null && context != null) {
            if (packageName.equals("oms.mmc.fortunetelling.more")) {
                // Every module is opened with "", which picks each action's no-data path, such as
                // the main ziwei or bazi screen.
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_CALRAVIO, "");
                return true;
            }else if (packageName.equals("oms.mmc.fortunetelling.fate.fu")) {
                ModuleRouter.getInstance().openUrl(context,
                        FortunePayFragment.DA_DE_URL);
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian")) {
                ModuleRouter.getInstance().openUrl(context, WebUrls.HUANG_DA_XIAN);
                return true;

            } else if (packageName.equals("oms.mmc.fortunetelling.hexagramssign.guanyinlingqian")) {
                ModuleRouter.getInstance().openUrl(context, WebUrls.GUAN_YIN_LING_QIAN);
                return true;
            }else if(packageName.equals("oms.mmc.fortunetelling.divination.zhugecezi")){
                ModuleRouter.getInstance().openUrl(context,WebUrls.ZHU_GE_CE_ZI);
                return true;
            }else if (packageName.equals("oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi")) {
                ModuleRouter.getInstance().openUrl(context, WebUrls.ZHOU_YI_BU_GUA);
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.tools.zeri")) {
                ModuleRouter.getInstance().openUrl(context, WebUrls.ZE_RI);
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.loverspair.namepair")) {
                ModuleRouter.getInstance().openUrl(context, WebUrls.XING_MING_PEI_DUI);
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.hesperian_fate.mbti")) {
                ModuleRouter.getInstance().openUrl(context, WebUrls.MBTI);
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.tarot.triangle")) {
                ModuleRouter.getInstance().openUrl(context, WebUrls.TA_LUO);
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.loverspair.bazihehun")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_BAZIHEHUN, "");
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.pray.qifutai")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_QIFUTAI, "");
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.hexagramssing.zhougong")) {
                ModuleRouter.getInstance().openUrl(context,WebUrls.ZHOU_GONG_JIE_MENG);
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.independent.elrevan")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_ZIWEIDOUSHU, "");
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.tradition_fate.eightcharacters")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_BAZIPAIPAN, "");
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.qifumingdeng")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_QIFUMINGDENG, "");
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.zalroren.activity.zalroren_main")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_ZAIXIANJIBAI, "");
                return true;
            } else if (packageName.equals("oms.mmc.CalteTor.UI.Activity")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_RIBENFUDAI, "");
                return true;
            } else if (packageName.equals("oms.mmc.WishingTree.UI.Activity.WtTreeActivity")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_XUYUANSHU, "");
                return true;
            }  else if (packageName.equals("oms.mmc.aldalor.ui.activity.WtTreeActivity")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_XUYUANSHU, "");
                return true;
            } else if (packageName.equals("oms.mmc.fortunetelling.corelibrary.activity")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_SCORE, "");
                return true;
            } else if (packageName.equals("oms.mmc.gongdebang.rankuser")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_FUDEBANG, "");
                return true;
            } else if (packageName.equals("oms.mmc.meirixiuxing.activity")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_MEIRIXIUXING, "");
                return true;
            } else if (packageName.equals("com.velviria.callerel.activity.CbgChoiceActivity")) {
                ModuleRouter.getInstance().openModule(context,
                        ActionConstants.ACTION_CALLEREL, "");
                return true;
            } else {
                Toast.makeText(context, "该插件已下线", Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Does nothing unless the type, the data and the context are all present. Unknown types show
     * the "not supported" toast, and all parsing and launch errors are only logged.
     */
    @Override
    public void openAdDataModel(Context mContext, String actionType, String actionData) {
        if (!TextUtils.isEmpty(actionType) && mContext != null && !TextUtils.isEmpty(actionData)) {
            if ("internal-url".equals(actionType)) {
                gotoOnlineListPage(mContext, actionData);
            } else if ("model".equals(actionType)) {
                try {
                    JSONObject jSONObject = new JSONObject(actionData);
                    // Unlike openAction, a JSON object with no "modulename" key is skipped by this
                    // check and never reaches openModule.
                    if (jSONObject.has("modulename")) {
                        String modulename = jSONObject.getString("modulename");
                        openModule(mContext, modulename, jSONObject.optString("data"));
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else if ("app".equals(actionType)) {
                try {
                    // Class.forName confirms the class exists before building an explicit intent
                    // by name. A missing class, or a launch failure, is caught and logged with
                    // nothing opened.
                    Class.forName(actionData);
                    Intent intent = new Intent();
                    intent.setClassName(mContext, actionData);
                    mContext.startActivity(intent);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            } else {
                SuperViewExtKt.showToastExt(R.string.lj_service_no_support_power, false);
            }
        }
    }

    @Override
    public void openUrl(Context mContext, String url) {
        gotoOnlineListPage(mContext, url);
    }

    /**
     * Same as the three-argument form with an empty title.
     */
    public static void gotoOnlineListPage(final Context mContext, String url) {
        gotoOnlineListPage(mContext, url, "");
    }

    public static void gotoOnlineListPage(final Context mContext, String webUrl,
                                          String webTitle) {
        // An empty or null URL returns at once, so none of the gating below runs.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        // Three conditions must all hold for the login and phone gating: the IS_YIQIWEN flag, the
        // URL starting with the remote prefix (default ApiConfig.BASE_YQW_URL), and the remote
        // switch "yiqiweiLoginDialog", which defaults to false.
        boolean isShowLoginDialog = OnlineDataManager.getOnOffConfig("other", "yiqiweiLoginDialog", false);
        String yqwUrlStart = OnlineParamManager.getInstance().getKey(mContext, "dramevex_yiqiwen_url_start", ApiConfig.BASE_YQW_URL);
        // In test mode every occurrence of the fixed host is replaced by the test base URL. This
        // happens before the prefix check, so that check sees the rewritten URL.
        if (FortunePayFragment.IS_TEST_URL && webUrl.startsWith("https://h5.consult.example")) {
            webUrl = webUrl.replace("https://h5.consult.example", ApiConfig.BASE_YQW_URL_TEST);
        }
        if (FortunePayFragment.IS_YIQIWEN && webUrl.startsWith(yqwUrlStart) && isShowLoginDialog) {
            TalvavanUserInFo talvavanUserInFo = MsgHandler.getMsgHandler().getUserInFo();
            // A gated URL with no user info shows the login tip and opens no page.
            if (talvavanUserInFo == null) {
                LoginManage.INSTANCE.showLoginTip(mContext);
            } else {
                // A phone of "0" or "" is treated as unbound: the bind-phone dialog is shown
                // instead of the page. Only a user with a real phone reaches the browser.
                if ("0".equals(talvavanUserInFo.getPhone()) || talvavanUserInFo.getPhone().equals("")) {
                    showBindPhoneDialog(mContext, R.string.dramevex_bindphone_yiqiwen_tip,
                            talvavanUserInFo.getUserId());
                } else {
                    WebBrowserActivity.goBrowser(mContext,
                            SuperIntentManage.INSTANCE.getCommonWebIntentParams(webUrl, webTitle));
                }
            }
        } else {
            // Ungated URLs open directly, with the title passed to the common web intent params.
            WebBrowserActivity.goBrowser(mContext,
                    SuperIntentManage.INSTANCE.getCommonWebIntentParams(webUrl, webTitle));
        }
    }

    //显示手机绑定提示弹窗
    public static void showBindPhoneDialog(final Context context, int text_id, final String userid) {
        // Reuses the login dialog layout. The confirm button is relabelled and, like cancel, only
        // dismisses, so the userid parameter is not read in this method.
        final MMCAlertDialog dialog = new MMCAlertDialog(context);
        dialog.setContentView(R.layout.dramevex_score_login_dialog);
        Button loginBtn = dialog.findViewById(R.id.dramevex_dialog_login);
        Button cancelBtn = dialog.findViewById(R.id.dramevex_dialog_cancel);
        TextView desc = dialog.findViewById(R.id.dramevex_score_login_text);
        desc.setText(text_id);
        loginBtn.setText("确定");
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
