/*
 * Gathers shared constants: preference keys, directory names, broadcast action names, reminder,
 * share and navigation codes, and rating rule keys paired with numeric ids. Two helpers map a URL
 * to a file path in the image cache dir, which relies on AppConfig.init having run.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import payment.PropertyStore;

public class AppConstants {
    public static final String APPKEY = "YOUR_APP_KEY";
    public static final String APP_TYPE = "xiuxingzhe";//app name
    public static final String JINGWEN_ALLDIR_NAME = "jingwen";
    public static final String JILU_ALLDIR_NAME = "jilu";
    public static final String CACHE_DIR_NAME = "cache";
    public static final String DATA_CACHE_DIR_NAME = "datas";
    public static final String IMAGE_CACHE_DIR_NAME = "images";
    public static final String MUSIC_ALLDIR_NAME = "music";
    public static final String IS_LOGIN_IN_FIRST = "is_login_in_first";
    /**
     * Builds on the music directory name, giving "music/.cache" for a hidden subfolder under it.
     */
    public static final String MUSIC_CACHE_ALLDIR_NAME = MUSIC_ALLDIR_NAME + "/.cache";
    public static final String CHANYU_ALLDIR_NAME = "chanyu";
    public static final String USERINFO = "userinfo";
    public static final String WORK_LOCAL_USERDATA_FILE_NAME = "basedata";
    public static final String ACTION_USERDATA_CHANGE = "ACTION_xiuxing_userdata_change";
    public static final String ACTION_USER_AVATAR_CHANGE = "ACTION_xiuxing_user_avatar_change";
    public static final String ACTION_DAYTASK_LOCAL_DATA_REFRESH = "ACTION_daytask_local_data_refresh";
    /**
     * Not final, so any code can reassign it at runtime.
     */
    public static String CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";
    public static final String DALTEVEL_NEW = "daltevel_new";
    public static final String LIFE_REMIND_SETTINGS = "life_setting";
    public static final String HOLIDAY_REMIND_SETTINGS = "holiday_setting";
    /**
     * Reminder type codes 0 to 3.
     */
    public static final int REMIND_LIFO = 0;
    public static final int REMIND_CHANZUO = 1;
    public static final int REMIND_ZAOKE = 2;
    public static final int REMIND_WANKE = 3;
    /**
     * Three repeat-mode labels, indexed 0 to 2.
     */
    public static final String[] remind = {"提醒一次", "每天重复", "每周重复"};
    public static final String INTENT_JUMP_QDL = "intent_jump_qiandenglou";

    /**
     * Each rule key is paired with the numeric id that follows it; 71 and -71 differ only in sign.
     */
    public static final String HAOPING_RULE_GP_ID_71 = "comment10dijinglian";//低净莲
    public static final int HAOPING_GP_ID_71 = 71;
    public static final String HAOPING_RULE_GP_ID_MINUS_71 = "comment100fubi";//100福币
    public static final int HAOPING_GP_ID_MINUS_71 = -71;
    public static final String HAOPING_RULE_GP_ID_109 = "comment20zengfuxiang";//增福祥
    public static final int HAOPING_GP_ID_109 = 109;
    public static final String HAOPING_RULE_FANYING = "fanyin_";//凡音应答页
    public static final String HAOPING_RULE_WENKU = "wenku_";//文库
    public static final String HAOPING_RULE_DALTEVEL = "daltevel_";//做功课
    public static final String HAOPING_RULE_QIFUTAI_SHARE = "fenxiang";//祈福台分享

    /**
     * Share channel codes 1 to 5.
     */
    public static final int SHARE_WEIXIN = 1;
    public static final int SHARE_WEIXIN_MOMENT = 2;
    public static final int SHARE_SINA = 3;
    public static final int SHARE_QQ = 4;
    public static final int SHARE_QQ_ZONE = 5;

    public static final String GUIDE_PREFRENCE = "guide_prefrence";
    public static final String XIUXING_NOTIFICATION = "xiuxing_notification";
    public static final String ALARM_NOTIFICATION = "alarm_notification";

    public static final String RANK_TYPE = "type";
    public static final String RANK_GOD_ID = "god_id";


    public static final String SHARE_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=oms.mmc.fortunetelling.fojingdaquan";
    public static final String SHARE_URL_KEY = "share_url_key";

    /**
     * 0x64 is 100 in decimal.
     */
    public static final int GOD_LIST_REQUEST_CODE = 0x64;
    /**
     * Navigation target codes run from 1 to 6 across these constants, not in declaration order.
     */
    public static final int GO_DALTEVEL = 2;//做功课
    public static final int GO_WENKU = 3;//文库
    public static final int GO_SHENFODIAN = 4;//神佛殿
    public static final int GO_FANYING = 1;//凡音应答页

    public static final int GO_FUBI = 5;//耗福币界面

    public static final int GO_SHENFO_GIFT = 6;//赠送福祥净莲给神佛

    /**
     * Evaluated once when the class initialises, so a later change to external storage is not
     * picked up.
     */
    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    public static final String SONGKE_BAOKU_NEW = "songke_baoku_new";
    public static final String ACTION_MEDIA_SCANNER_SCAN_DIR = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";

    /**
     * Not final, so the database name can be reassigned before use.
     */
    public static String DB_NAME = "FJDQ_BASE_DB";

    public static final String DRAMEVEX_KEY_PAY_ORDER = "pay_order";
    public static final String DRAMEVEX_KEY_NOPAY_ORDER = "nopay_order";


    /**
     * @return 获得本地的文件路径
     */
    public static final String getUrlCacheFilePath(Context context,
                                                   String url) {
        // The same URL always maps to the same name, so repeated calls return one path.
        String filename = getUrlFileName(url);
        // getImageCacheDir creates the "images" folder if it is absent, so calling this has a
        // file-system side effect.
        File d = AppConfig.getImageCacheDir();
        File f = new File(d, filename);
        return f.getAbsolutePath();
    }


    /**
     * 做URL对应的MD5加密处理,用于存在应用的本地
     */
    public static final String getUrlFileName(String url) {
        // The name comes from PropertyStore.getMD5Str applied to the whole URL string, so URLs
        // that differ in any character get separate cache files.
        return PropertyStore.getMD5Str(url);
    }
}
