/*
 * Builds the web addresses used to share fortune and chart results. Each URL carries the same app,
 * channel, device and language parameters as ApiClient sends. It adds the user's name, gender and
 * birthday, plus a nav_index pair from Index that picks the tab the page opens on.
 */
package oms.mmc.mingpanyunshi.util;

import android.net.Uri;

import oms.mmc.util.DeviceUtil;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.CoreConstants;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.util.AppTagUtil;

public class ShareUtil {

    public static final class Index {

        /**
         * Each value is a ready-made query pair, appended after "&"; e.g. TOMORROW is
         * "nav_index=2".
         */
        public static final String TODAY = "nav_index=" + 1;        //分享今日
        public static final String TOMORROW = "nav_index=" + 2;     //分享明日
        public static final String WEEK = "nav_index=" + 3;         //分享本周
        public static final String MONTH = "nav_index=" + 4;        //分享本月

    }

    public static final String releaseDomain = "https://share.fortune.example/";
    public static final String testDomain = "http://sandbox.share.fortune.example/";
    /**
     * Both share URLs are built on the release host selected here.
     */
    public static final String domain = releaseDomain;


    /**
     * Example: name "A B", gender "male" and birth 123 end as
     * "...&name=A%20B&gender=male&birthday=123&model_id=1&nav_index=4&share=yes". Traditional
     * script sends "zh_hk" here, where ApiClient sends "fanti".
     */
    public static String getYunShiShareUrl(String userName, String gender, long birth) {
        // The name is URL-encoded; other values go in unencoded. This
        // URL always opens the MONTH tab.
        String url = domain + "mingpanyunshi/yunshi.html?" +
                "mmc_code_tag=" + AppTagUtil.getCodeTag(BaseLingJiApplication.getContext()) +
                "&mmc_operate_tag=" + AppTagUtil.getCodeTag(BaseLingJiApplication.getContext()) +
                "&mmc_package=" + BaseLingJiApplication.getContext().getApplicationContext().getPackageName() +
                "&mmc_channel=" + ApiClient.getChannel() +
                "&mmc_appid=" + CoreConstants.APP_ID +
                "&mmc_lang=" + (UserSettings.getInstance().isTraditional() ? "zh_hk" : "zh_cn") +
                "&mmc_platform=Android" +
                "&mmc_devicesn=" + DeviceUtil.getDeviceSn(BaseLingJiApplication.getContext()) +
                "&name=" + Uri.encode(userName) +
                "&gender=" + gender +
                "&birthday=" + birth +
                "&model_id=" + "1" +
                "&" + Index.MONTH +
                "&share=" + "yes";
        return url;
    }

    /**
     * Takes the same parameters as getYunShiShareUrl but leaves out model_id, and uses nav_index=3
     * so the page opens on the WEEK tab; only the name is URL-encoded.
     */
    public static String getMingPanShareUrl(String userName, String gender, long birth) {
        String url = domain + "mingpanyunshi/mingpan.html?share=yes" +
                "&name=" + Uri.encode(userName) +
                "&gender=" + gender +
                "&birthday=" + birth +
                "&mmc_code_tag=" + AppTagUtil.getCodeTag(BaseLingJiApplication.getContext()) +
                "&mmc_operate_tag=" + AppTagUtil.getCodeTag(BaseLingJiApplication.getContext()) +
                "&mmc_package=" + BaseLingJiApplication.getContext().getApplicationContext().getPackageName() +
                "&mmc_channel=" + ApiClient.getChannel() +
                "&mmc_appid=" + CoreConstants.APP_ID +
                "&mmc_lang=" + (UserSettings.getInstance().isTraditional() ? "zh_hk" : "zh_cn") +
                "&mmc_platform=Android" +
                "&mmc_devicesn=" + DeviceUtil.getDeviceSn(BaseLingJiApplication.getContext()) +
                "&" + Index.WEEK +
                "&share=" + "yes";
        return url;
    }

}
