/*
 * Returns device identifiers. getIMEI caches its first result in the "Mobile" preferences, so each
 * later call returns that stored value whatever isRandom is. getDeviceSn hands the work to
 * DeviceIdUtils.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.Random;

public class DeviceUtil {
	
	public static String getIMEI(Context context, boolean isRandom) {
		SharedPreferences sp = context.getSharedPreferences("Mobile", Context.MODE_PRIVATE);
		String imei = sp.getString("IMEI", null);
		if (imei == null) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
			
			if ((imei == null || imei.length()<10) && isRandom) {
				String timestr = System.currentTimeMillis()+"";
				String time10 = timestr.substring(timestr.length()-10, timestr.length());
				Random ra = new Random();
				
				imei = "t" + time10 + ra.nextInt(10) + ra.nextInt(10) + ra.nextInt(10) + ra.nextInt(10) + ra.nextInt(10);
			}
			// The value is stored even when isRandom is false, and a short or null ID from the
			// phone is kept as it is.
			sp = context.getSharedPreferences("Mobile",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("IMEI", imei);
			editor.commit();
		}
		return imei;
	}

	/** The device's serial number as the MMC requests send it: the app's stored unique device id. */
	public static String getDeviceSn(Context context) {
		return DeviceIdUtils.getDeviceId(context);
	}
}
