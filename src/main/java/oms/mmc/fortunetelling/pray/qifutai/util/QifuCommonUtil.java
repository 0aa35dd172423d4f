/*
 * Static helpers for a cached server clock, the app version, red text spans, day counting, URL
 * path joining, network checks and analytics events. initServeTime fetches internet time
 * asynchronously and stores it in seconds under the same preference key that getCurServeTime
 * reads. Until that callback has run, getCurServeTime falls back to the device clock.
 */
package oms.mmc.fortunetelling.pray.qifutai.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.DateUtils;
import oms.mmc.util.NetworkInfoUtils;

/**
 * 项目共用的工具类
 */
public class QifuCommonUtil {

    /**
     * 获取缓存的服务器时间（秒）
     */
    public static long getCurServeTime(Context context) {
        // The default is also in seconds, so both paths return the same unit.
        return (Long) PreferenceUtils.get(context, "serve_time", System.currentTimeMillis() / 1000);
    }

    /**
     * 初始化服务器时间
     */
    public static void initServeTime(final Context context) {
        try {
            DateUtils.getInternetTime(context, new DateUtils.TimeCallback() {
                @Override
                public void getTime(long time) {
                    // A non-positive time counts as a failed fetch and is replaced by the device
                    // clock in milliseconds, before the shared division to seconds.
                    if (time <= 0) time = System.currentTimeMillis();
                    time = time / 1000;
                    PreferenceUtils.put(context, "serve_time", time);
                }
            });
        } catch (Exception e) {
            // Failures to start the request are only logged, and the cached value stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * 获取应用版本号
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns 0 if the package lookup fails.
        return versionCode;
    }


    public static void printlnRequestInfo(String baseUrl, Map<String, Object> params) {
        StringBuilder buffer = new StringBuilder();
        String url = baseUrl + "\n";
        buffer.append("URL:" + url);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null)
                continue;
            buffer.append(entry.getKey()).append(':').append(entry.getValue()).append(";\n");
        }
    }

    public static Spannable setBackgroundRed(Context mContext,
                                             CharSequence greenString) {
        // Colours the whole text from index 0 to its length. The exclusive flags keep text later
        // inserted at either edge uncoloured.
        Spannable spannableString = new SpannableString(greenString);
        spannableString.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(
                        R.color.oms_mmc_red)), 0, greenString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 计算过期天数
     */
    public static int getOutDateDay(long outDate) {
        long curTime = Calendar.getInstance().getTimeInMillis();
        if (curTime > outDate)
            return 0;
        // Gives whole days left, truncated by the int cast: 36 hours remaining gives 1.5, returned
        // as 1. Less than a day left gives 0, and so does a past time.
        return (int) ((double) (outDate - curTime) / (24 * 60 * 60 * 1000));
    }

    public static String[] getFormatDate(long beginTime) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(beginTime);
        String strTime = DateUtil.getFormatString("yyyy-MM-dd", mCalendar.getTime());
        // Splitting the yyyy-MM-dd string gives three zero-padded parts: year, month and day.
        String[] array = strTime.split("-");
        return array;
    }
    public static String getMethodUrl(Map<String,String> apiPaths){
        StringBuilder sb = new StringBuilder();
        // Values are joined in the map's iteration order, null values are skipped, and the
        // trailing slash is dropped. For example, values a and b give "a/b", while an empty map or
        // all-null values give an empty string.
        for (Map.Entry<String, String> urlItem : apiPaths.entrySet()) {
            if (urlItem.getValue() != null) {
                sb.append(urlItem.getValue()).append('/');
            }
        }
        if(sb.length()>0){
            String retPath = sb.toString();
            return retPath.substring(0, retPath.length() - 1);
        }
        return sb.toString();
    }

    public static boolean checkNetStatus(Context context){
        return NetworkInfoUtils.hasNetWorkStatus(context, false);
    }

    public static Spannable setBackgroundRed(Context context, String str, String patternStr) {
        int start = str.indexOf(patternStr) + 1;
        Spannable spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.oms_mmc_red)), 8, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    public static void tongji(Context context, String id) {
        // Forwards the event id to Umeng's MobclickAgent; the overload below also passes a label.
        MobclickAgent.onEvent(context, id);
    }
    public static void tongji(Context context, String id, String lable) {
        MobclickAgent.onEvent(context, id, lable);
    }

}
