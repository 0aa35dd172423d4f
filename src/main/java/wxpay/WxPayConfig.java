/*
 * Resolves pay credentials: app and partner ids come from static overrides set at runtime, falling
 * back to the app properties when the override is null or empty, while the API key always comes
 * from properties.
 */
package wxpay;

import android.content.Context;
import android.text.TextUtils;

import oms.mmc.util.AppUtil;

public class WxPayConfig {

	/**
	 * Process-wide; setting it affects every later lookup, including WxPay instances built
	 * afterwards.
	 */
	public static String APP_ID;
	public static String PARTNER_ID;

	public static String getWXApiKey(Context ctx) {
		return AppUtil.getAppProperties(ctx, "WX_API_KEY");
	}

	public static String getWXAppId(Context ctx) {
		if (TextUtils.isEmpty(getAppId())) {
			return AppUtil.getAppProperties(ctx, "WX_PAY_ID");
		} else {
			return getAppId();
		}
	}

	public static String getWXPartnerId(Context ctx) {
		if (TextUtils.isEmpty(getPartnerId())) {
			return AppUtil.getAppProperties(ctx, "WX_PARTNER_ID");
		} else {
			return getPartnerId();
		}
	}

	public static void setAppId(String appid) {
		APP_ID = appid;
	}

	public static void setPartnerId(String pid) {
		PARTNER_ID = pid;
	}

	public static String getAppId() {
		return APP_ID;
	}

	public static String getPartnerId() {
		return PARTNER_ID;
	}

}
