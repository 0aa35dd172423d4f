/*
 * Sends analytics events to Umeng's MobclickAgent under fixed IDs. Each ID is "V" plus
 * getEventVersion, which ignores its context and always returns "100", plus a suffix, so every ID
 * here starts with "V100_". Methods that take a label, and onMainActivtyEvent, go through
 * logEvent, which resolves the name with getEventName. onEvent sends a map of attributes instead
 * of a label; the remaining methods call MobclickAgent directly with a fixed label or, in
 * cbgShengPinDetailEvent, with none. getAppVersionCode is a separate lookup of the installed
 * version code.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.util.LogUtil;

public class CbgEvents {

	/**
	 * The version is a constant and the context is unused; changing it renames every event ID at
	 * once, so "200" would turn "V100_denglu_click" into "V200_denglu_click".
	 */
	public static String getEventVersion(Context context) {
		return "100";
	}

	/**
	 * A Class gives its simple name, so CbgEvents.class becomes "CbgEvents"; anything else goes
	 * through String.valueOf, so a String passes unchanged and null becomes "null".
	 */
	public static String getEventName(Object event) {
		String eventName = String.valueOf(event);
		if (event instanceof Class) {
			eventName = ((Class<?>) event).getSimpleName();
		}
		return eventName;
	}

	/**
	 * The map is sent as event attributes rather than as a single label.
	 */
	public static void onEvent(Context context, Object event, HashMap<String, String> map) {
		MobclickAgent.onEvent(context, getEventName(event), map);
	}

	/**
	 * Only the event name is resolved; the label is passed exactly as given, and the StringBuilder
	 * line below produces no output.
	 */
	public static void logEvent(Context context, Object event, String label) {
		MobclickAgent.onEvent(context, getEventName(event), label);
		new StringBuilder().append("[events] ").append(getEventName(event)).append(" : ").append(label);
	}

	public static void onLoginEvent(Context context, String currentMode) {
		// The current mode becomes the label, so mode "x" logs event "V100_denglu_click" with
		// label "x".
		logEvent(context, "V" + getEventVersion(context) + "_" + "denglu_click", currentMode);
	}

	public static void onMainActivtyEvent(Context context) {
		// Goes through logEvent although its label is fixed, unlike the other fixed-label methods,
		// which call MobclickAgent directly.
		logEvent(context, "V" + CbgEvents.getEventVersion(context) + "_callerel_zhuye", "进入藏宝阁主页");
	}

	public static void onShouYeGongQingEvent(Context context, String currentHomeTab) {
		logEvent(context, "V" + getEventVersion(context) + "_shouye_gongqing_click", currentHomeTab);
	}

	public static void onShouYeGongQingAgainEvent(Context context) {
		// A direct MobclickAgent call: the ID string is used as built, with no getEventName step;
		// the other fixed-label methods work the same way.
		MobclickAgent.onEvent(context, "V" + getEventVersion(context) + "_shouye_zaiqingyizhun_click", "首页-再请一尊-点击");
	}

	public static void onShengPinDetailGongQingEvent(Context context) {
		MobclickAgent.onEvent(context, "V" + getEventVersion(context) + "_xingqingye_gongqing_click", "详情页-恭请圣品-点击");
	}

	public static String getAppVersionCode(Context context) {
		String appVersionCode = "";
		try {
			String packageName = context.getPackageName();
			PackageManager manager = context.getPackageManager();
			// The code comes from the installed package's PackageInfo read with flags 0; if the
			// lookup throws, the error is logged and "" is returned.
			PackageInfo info = manager.getPackageInfo(packageName, 0);
			appVersionCode = String.valueOf(info.versionCode);
			if (appVersionCode == null || appVersionCode.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			LogUtil.e("VersionInfo", "Exception", e);
		}
		return appVersionCode;
	}

	public static void tianxiexinxiYeEvent(Context context, String tag) {
		logEvent(context, "V" + getEventVersion(context) + "_xingqingye_gongqingdoajia_tianxie_click", tag);
	}

	public static void gongqingDaojiaEvent(Context context, String tag) {
		logEvent(context, "V" + getEventVersion(context) + "_xingqingye_gongqingdoajia_click", tag);
	}

	public static void gongqingdaojiaClickEvent(Context context) {
		MobclickAgent.onEvent(context, "V" + getEventVersion(context) + "_wodeshengpin_gongqingdaojai_click", "我的圣品-恭请到家-点击");
	}

	public static void jixugongqingClickEvent(Context context, String eventClick) {
		logEvent(context, "V" + getEventVersion(context) + "_xingqingye_jixugongqing_click", eventClick);
	}

	public static void shuoMingClickEvent(Context context, String eventClick) {
		logEvent(context, "V" + getEventVersion(context) + "_xingqingye_shuoming_click", eventClick);
	}

	public static void gongfengqifutaiClickEvent(Context context, String eventClick) {
		logEvent(context, "V" + getEventVersion(context) + "_xingqingye_gongfengqifutai_click", eventClick);
	}

	public static void cbgShengPinDetailEvent(Context context) {
		// The only event here sent with no label at all.
		MobclickAgent.onEvent(context, "V" + getEventVersion(context) + "_cangbao_shengpin_xiangqing");
	}

	public static void onClickTopType(Context context, String topType) {
		logEvent(context, "V" + getEventVersion(context) + "_shouye_dingbufenlei_click", topType);
	}

	public static void qiyuanBtnClickEvent(Context context) {
		MobclickAgent.onEvent(context, "V" + getEventVersion(context) + "_xingqingye_qiyaun_click", "详情页-祈愿-点击");
	}

	public static void GongXiaoClickEvent(Context context) {
		MobclickAgent.onEvent(context, "V" + getEventVersion(context) + "_xingqingye_gongxiao_click", "详情页-功效-点击");
	}

	public static void onMyGoodsEvent(Context context) {
		MobclickAgent.onEvent(context, "V" + getEventVersion(context) + "_wodeshengpin_click", "我的圣品-点击");
	}

	public static void tuijianWeiClickEvent(Context context, int tuijianwei) {
		// The slot number is appended to a fixed prefix, so slot 3 logs the label 推荐位3.
		logEvent(context, "V" + getEventVersion(context) + "_chenggongye_tuijian_click", "推荐位" + tuijianwei);
	}

	public static void myGoodsDetailOrderClickEvent(Context context) {
		MobclickAgent.onEvent(context, "V" + getEventVersion(context) + "_wodeshengpin_shengpindingdan_click", "我的圣品-圣品订单-点击");
	}

	public static void xiaotuClickEvent(Context context) {
		MobclickAgent.onEvent(context, "V" + getEventVersion(context) + "_xingqingye_xiaotu_click", "详情页-小图-点击");
	}

	public static void datuClickEvent(Context context) {
		MobclickAgent.onEvent(context, "V" + getEventVersion(context) + "_xingqingye_datu_sheweishuomian_click", "详情页-大图-设为桌面-点击");
	}

	public static void datuFinishClickEvent(Context context) {
		MobclickAgent.onEvent(context, "V" + getEventVersion(context) + "_xingqingye_datu_click", "详情页-大图(返回小图）-点击");
	}

	// 恭请圣品服务 选择
	public static void fuwuYeClickEvent(Context context, String eventClick) {
		// The chosen service is passed through as the label.
		logEvent(context, "V" + getEventVersion(context) + "_xingqingye_gongqing_fuwuxuanze_click", eventClick);
	}
}
