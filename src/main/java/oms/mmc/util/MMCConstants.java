/*
 * Shared string constants: ad network type names, working and log directories on external storage,
 * web page addresses, package names, and keys for intents, a broadcast action and manifest
 * meta-data.
 */
package oms.mmc.util;

import android.os.Environment;

import java.io.File;

public interface MMCConstants {

	String AD_TYPE_ADMOB = "ADMOB";
	String AD_TYPE_MMBRIDGE = "MMBRIDGE";
	String AD_TYPE_JUZI = "JUZI";
	String AD_TYPE_ADSMOGO = "ADSMOGO";
	
	String WORK_BASE_DIR_NAME = "Immortal";
	String WORK_LOG_DIR_NAME = ".log";
	String DEFAULT_SDCARD_WORK_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + WORK_BASE_DIR_NAME;
	/**
	 * Resolves to the external storage root followed by Immortal/.log, computed once when the
	 * interface is initialized.
	 */
	String DEFAULT_SDCARD_LOG_DIR = DEFAULT_SDCARD_WORK_DIR + File.separator + WORK_LOG_DIR_NAME;
	
	String MARKET_URL = "http://m.portal.example/ljms/Html/Shop/index.html";
	String QING_SUAN_URL = "http://m.portal.example/Bazi/zonghe";
	String MIAO_XUN_URL = "http://m.portal.example/";
	
	String WECHAT_PACKAGE = "com.tencent.mm";
	String BROWSER_PACKAGE = "com.android.browser";
	String FEED_BACK_URL = "http://m.portal.example/Index/message";
	String DRAMEVEX_WECHAT_URL = "http://weixin.qq.com/r/3XXr5EHET38wh1CHnyD5";
	
	String BROADCASE_DATABASE_CREATE = "oms.mmc.broadcase.DATABASE_CREATE";
	String INTENT_TITLE = "title";
	String INTENT_TOP_LAYOUT = "topbarview_layout";
	String INTETN_IS_SHOW_AD = "isshowad";
	String MANIFEST_AD_TYPE = "AD_TYPE";
	String MANIFEST_UMENG_APPKEY = "UMENG_APPKEY";
	String MANIFEST_UMENG_CHANNEL = "UMENG_CHANNEL";
	
}
