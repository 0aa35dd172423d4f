/*
 * Keeps per-user daily task and reward flags in one private SharedPreferences file held in static
 * fields, and runs the sign-in and ASO checks against the server. Each getter and setter calls
 * initPrefs before touching prefs; the file is opened once, and later calls ignore their context.
 * The date getters compare a stored date string with today's to tell whether a task is done.
 * checkScore and checkASO read the logged-in account and call DrameVexApi only when the stored
 * state says a check is still needed. They pass the reply to dealASO, which writes the sign-in
 * date or ASO flag back through the setters.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Calendar;

import app.login.MsgHandler;
import data.model.BaseData;
import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ext.ResourceExtKt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperViewExtKt;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;

/**
 * Daily task flags kept in the private "dramevex_scoretask_data" preferences file. Dates are stored
 * as DateUtil.getYYYYMMDate() strings, and "done today" means the stored string equals today's.
 */
public class ScorePrefs {

    /**
     * An empty array used only as the monitor for initPrefs.
     */
    public static final byte[] lock = new byte[0];
    public static final String PREFS_APP_DATA = "dramevex_scoretask_data";
    /**
     * Shared by every method and assigned by initPrefs; null until the first call.
     */
    public static SharedPreferences prefs;
    public static Calendar calendar = Calendar.getInstance();
    public static final String ORDERSYNCH = "order_synch";//是否完成订单同步

    /**
     * Double-checked so that concurrent first calls open the file only once. The first call needs
     * a non-null context; after that the argument is unused, so methods without their own null
     * check still work with a null context.
     */
    public static void initPrefs(Context context) {
        if (prefs == null) {
            synchronized (lock) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences(PREFS_APP_DATA, Context.MODE_PRIVATE);
                }
            }
        }
    }

    /**
     * 是否完成订单同步
     */
    public static boolean getOrdersynch(Context ctx) {
        if (ctx == null) {
            return false;
        }
        initPrefs(ctx);
        return prefs.getBoolean(ORDERSYNCH, false);
    }

    /**
     * 设置订单同步
     */
    public static void setOrdersynch(Context ctx, boolean isSynch) {
        if (ctx == null) {
            return;
        }
        initPrefs(ctx);
        // commit() writes to storage before returning, so the value is persisted once the call
        // ends.
        prefs.edit().putBoolean(ORDERSYNCH, isSynch).commit();
    }

    /**
     * 清空领取财运的日期
     */
    public static void setFreshCaiYunLiBao(Context context) {
        initPrefs(context);
        // An empty string never equals a date, so getEveryDayCaiYun reports the reward as
        // unclaimed again.
        prefs.edit().putString("qifucaiyunlibao", "").commit();
    }

    /**
     * 设置领取财运当日时间
     */
    public static void setCaiYunLiBao(Context context) {
        initPrefs(context);
        prefs.edit().putString("qifucaiyunlibao", DateUtil.getYYYYMMDate()).commit();
    }

    /**
     * 当日是否还未领取财运
     */
    public static boolean getEveryDayCaiYun(Context context) {
        initPrefs(context);
        // Returns true when the reward has not been claimed today. On that path it also resets
        // qifuUseCaiYun to false, so each new day starts without the free-claim mark.
        final String eveday = prefs.getString("qifucaiyunlibao", "");
        // A null read is handled the same way as a date other than today.
        if (eveday == null) {
            setNoUseCaiYun(context, false);
            return true;
        }
        boolean iscaiyun = eveday.equals(DateUtil.getYYYYMMDate());
        if (!iscaiyun) {
            setNoUseCaiYun(context, false);
            return true;
        }
        return false;
    }

    /**
     * Same test as the 财运 reward, on its own key and with no side effect on other flags; true
     * means not yet claimed today.
     */
    public static boolean getEveryDayHongYun(Context context) {
        initPrefs(context);
        final String eveday = prefs.getString("qifuhongyunlibao", "");
        if (eveday == null) {
            return true;
        }
        boolean ishongyun = eveday.equals(DateUtil.getYYYYMMDate());
        return !ishongyun;
    }

    /**
     * 设置领取红运当日时间
     */
    public static void setHongYunLiBao(Context context) {
        initPrefs(context);
        prefs.edit().putString("qifuhongyunlibao", DateUtil.getYYYYMMDate()).commit();
    }

    /**
     * The one-argument form records success as true.
     */
    public static void setCaiYunSuccess(Context context) {
        setCaiYunSuccess(context, true);
    }

    public static void setCaiYunSuccess(Context context, boolean success) {
        initPrefs(context);
        prefs.edit().putBoolean("qifucaisuccess", success).commit();
    }

    public static boolean getCaiYunSuccess(Context context) {
        initPrefs(context);
        return prefs.getBoolean("qifucaisuccess", false);
    }

    /**
     * 设置免领取财运标记
     */
    public static void setNoUseCaiYun(Context context, boolean success) {
        initPrefs(context);
        prefs.edit().putBoolean("qifuUseCaiYun", success).commit();
    }

    /**
     * 免领取财运标记
     */
    public static boolean getNoUseCaiYun(Context context) {
        initPrefs(context);
        return prefs.getBoolean("qifuUseCaiYun", false);
    }

    /**
     * 设置已补偿一次桌面财运符币
     */
    public static void setDeskBuchangFubi() {
        // Uses the application context, so it needs no caller context; the flag is only ever set
        // to true here, and only clean() removes it.
        initPrefs(BaseLingJiApplication.getContext());
        prefs.edit().putBoolean("deskbuchangfubi", true).commit();
    }

    /**
     * 判断是否补偿了桌面财运符币
     */
    public static boolean getIsDeskBuchangFubi() {
        initPrefs(BaseLingJiApplication.getContext());
        return prefs.getBoolean("deskbuchangfubi", false);
    }

    /**
     * 检查Aso
     */
    public static void checkASO(final Context context, final Boolean showToast) {
        // Nothing is sent unless a user with a non-empty account is logged in.
        if (context != null) {
            if (MsgHandler.getMsgHandler().getUserInFo() != null) {
                String account = MsgHandler.getMsgHandler().getUserInFo().getAccount();
                if (!TextUtils.isEmpty(account)) {
                    int isaso = getScoreUserAso(context);
                    // Once dealASO has stored 1, this check stops further ASO requests.
                    if (isaso != 1) {
                        DrameVexApi.getInstance().RequestCheckAso(account, new StringHttpCallback() {
                            @Override
                            public void onSuccess(String t) {
                                super.onSuccess(t);
                                dealASO(2, t, showToast); //处理ASO结果
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 检查签到
     */
    public static void checkScore(final Context context, final Boolean showToast) {
        if (context != null) {
            if (MsgHandler.getMsgHandler().getUserInFo() != null) {
                String account = MsgHandler.getMsgHandler().getUserInFo().getAccount();
                if (!TextUtils.isEmpty(account)) {
                    boolean isday = getSignInDay(context);
                    // getSignInDay is true while no sign-in is recorded for today, so the request
                    // repeats until a status 1 or -33 reply records the date.
                    if (isday) {
                        DrameVexApi.getInstance().RequestScoreHandle(ChannelInfo.INSTANCE.getAppChannel(), account, "", "3",
                                new StringHttpCallback() {
                                    @Override
                                    public void onSuccess(String t) {
                                        super.onSuccess(t);
                                        // S = 1 makes dealASO treat the reply as a sign-in result.
                                        dealASO(1, t, showToast);
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * ASO状态出来  签到处理
     *
     * @param S    1 为签到，其余为ASO
     */
    public static void dealASO(int S, String json, Boolean showToast) {
        if (json != null) {
            try {
                // A parse failure throws into the catch below, which only prints the trace, so a
                // malformed reply leaves the flags unchanged.
                BaseData baseData = HttpResponseParser.convert(json);
                // Status 1 means success for both kinds of check; any status other than 1 or -33
                // changes nothing.
                if (baseData.getStatus() == 1) {  //签到、本地ASO标志判断成功
                    if (S == 1) {
                        // Saving today's date makes getSignInDay false, so checkScore sends no
                        // further requests until the date changes.
                        setSignInDay(BaseLingJiApplication.getApp());
                        if (showToast) {
                            String el = ResourceExtKt.getStringForResExt(R.string.dramevex_add_scroce_login);
                            SuperViewExtKt.showToastExt(el, false);
                        }

                    } else {
                        String content = baseData.getContent();
                        //标志设置结果
                        if (baseData.getContent() != null && content.contains("1")) {
                            setScoreUserAso(BaseLingJiApplication.getApp(), 1);
                        } else {
                            setScoreUserAso(BaseLingJiApplication.getApp(), 0);
                        }

                    }
                } else if (baseData.getStatus() == -33) { //-33 今日已签到
                    if (S == 1) {//签到判断
                        setSignInDay(BaseLingJiApplication.getApp());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setSignInDay(Context context) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        prefs.edit().putString("score_signday_time", DateUtil.getYYYYMMDate()).commit();
    }

    /**
     * Reversed from the other date getters: true means no sign-in is recorded for today.
     */
    public static boolean getSignInDay(Context context) {
        if (context == null) {
            return false;
        }
        initPrefs(context);
        String days = prefs.getString("score_signday_time", "");
        if (days == null) {
            return true;
        }
        return !days.equals(DateUtil.getYYYYMMDate());
    }

    public static void setScoreUserAso(Context context, int istrue) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        prefs.edit().putInt("score_useraso", istrue).commit();
    }

    /**
     * -1 means unknown, either no context or never set; dealASO stores only 0 or 1.
     */
    public static int getScoreUserAso(Context context) {
        if (context == null) {
            return -1;
        }
        initPrefs(context);
        return prefs.getInt("score_useraso", -1);
    }

    public static void setScorePersonInfo(Context context, boolean istrue) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        prefs.edit().putBoolean("score_personinfo", istrue).commit();
    }

    public static boolean getScorePersonInfo(Context context) {
        if (context == null) {
            return false;
        }
        initPrefs(context);
        return prefs.getBoolean("score_personinfo", false);

    }

    public static void setQingFuTai(Context context) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        prefs.edit().putString("score_qifutai_time", DateUtil.getYYYYMMDate()).commit();
    }

    /**
     * True only when the stored date is today, meaning the task was done today.
     */
    public static boolean getQingFuTai(Context context) {
        if (context == null) {
            return false;
        }
        initPrefs(context);
        String days = prefs.getString("score_qifutai_time", "");
        return (days != null) ? days.equals(DateUtil.getYYYYMMDate()) : false;
    }

    public static void setQingFuTaiScore(Context context) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        prefs.edit().putString("score_qifutai", DateUtil.getYYYYMMDate()).commit();
    }

    /**
     * Same test as getQingFuTai, but on the separate score_qifutai key written by
     * setQingFuTaiScore.
     */
    public static boolean getQingFuTaiScore(Context context) {
        if (context == null) {
            return false;
        }
        initPrefs(context);
        String days = prefs.getString("score_qifutai", "");
        return (days != null) ? days.equals(DateUtil.getYYYYMMDate()) : false;
    }

    public static void setScoreEvent(Context context, boolean istrue) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        // The date and the flag go in two separate commits so that getScoreEvent can pair them;
        // the toast then shows today's date string.
        prefs.edit().putString("score_event_time", DateUtil.getYYYYMMDate()).commit();
        prefs.edit().putBoolean("score_event", istrue).commit();
        Toast.makeText(context, DateUtil.getYYYYMMDate(), Toast.LENGTH_LONG).show();
    }

    public static boolean getScoreEvent(Context context) {
        if (context == null) {
            return false;
        }
        initPrefs(context);
        String days = prefs.getString("score_event_time", "");
        // The stored flag counts only on the day it was written; on any other day this returns
        // false whatever the flag holds.
        if (days.equals(DateUtil.getYYYYMMDate())) {
            return prefs.getBoolean("score_event", false);
        }
        return false;
    }

    public static void clean(Context context) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        // Removes every key in the file, including order sync, the ASO flag and the desk
        // compensation flag, so all daily and one-time checks start over.
        prefs.edit().clear().commit();
    }
}
