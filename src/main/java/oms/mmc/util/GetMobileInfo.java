/*
 * Supplies the device model and a device identifier that is cached in the suanming preferences, so
 * every later call returns the same value.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import jason.animat.util.MyRandom;

public class GetMobileInfo {
	private Context context;
	public GetMobileInfo(Context context) {
		this.context=context;
	}
	public String GetIMEI(){
		SharedPreferences sp =context.getSharedPreferences("suanming", Context.MODE_PRIVATE);
		String IMEI=sp.getString("IMEI", null);
		if (IMEI==null) {
	        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
           	IMEI=tm.getDeviceId();//IMEI 
           	// When the platform gives no id, or one shorter than ten characters, builds one from
           	// the last ten digits of the current millisecond time plus five MyRandom.nextInt(10)
           	// values; for example, time 1234567890123 yields 4567890123 followed by those five.
           	if(IMEI==null||IMEI.length()<10){
           		String strTime=String.valueOf(System.currentTimeMillis());
           		IMEI=strTime.substring(strTime.length()-10,strTime.length());
           		IMEI=IMEI+""+MyRandom.nextInt(10)+""+MyRandom.nextInt(10)+""+MyRandom.nextInt(10)+""+MyRandom.nextInt(10)+""+MyRandom.nextInt(10);
           	}
           	SharedPreferences.Editor editor = context.getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();
			editor.putString("IMEI", IMEI);
			editor.commit();
		}
		return IMEI;
	}
   

	/**
	 * 手机型号：
	 */
	public String GetMODEL(){
		String MODEL=Build.MODEL;	
		return MODEL;
	}  
}
