/*
 * Lazily created singleton around the private preference file "dataPick", storing device and
 * account identifier strings under fixed keys. Each saveX writes the key that the matching getX
 * reads, and every getter returns "" when its key is absent. Writes use apply, so the in-memory
 * value changes at once and a getter called straight afterwards in the same process already sees
 * it, while the write to disk finishes in the background.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.config2.AppConfig;

@SuppressWarnings("unused")
public class SdkManager {
	public static volatile SdkManager instance;
	
	public SharedPreferences prefs;
	
	public SdkManager() {
		// Needs AppConfig's global context to be set before the first getManager call.
		prefs = AppConfig.getConfig().getGlobalContext().getSharedPreferences("dataPick", Context.MODE_PRIVATE);
	}
	
	public static SdkManager getManager() {
		// The null check is repeated inside the lock so that two threads passing the outer check
		// do not both construct an instance; the volatile field makes the finished instance
		// visible to other threads.
		if(instance==null) {
			synchronized (SdkManager.class) {
				if(instance==null) {
					instance = new SdkManager();
				}
			}
		}
		return instance;
	}
	
	public String getAndroidID() {
		return prefs.getString("android_id", "");
	}
	
	public String getAppId() {
		return prefs.getString("app_id", "");
	}
	
	public String getAppPhone() {
		return prefs.getString("app_phone", "");
	}
	
	/**
	 * Reads "user_center_id", the key saveUserCenterId writes.
	 */
	public String getAppUserCenterId() {
		return prefs.getString("user_center_id", "");
	}
	
	public String getAppUserId() {
		return prefs.getString("app_user_id", "");
	}

	public String getDefaultChannel() {
		return prefs.getString("def_channel", "");
	}
	
	public String getIMEI() {
		return prefs.getString("imei", "");
	}
	
	/**
	 * Reads "app_ltv_id", the key saveLtvId writes.
	 */
	public String getLtvId() {
		return prefs.getString("app_ltv_id", "");
	}

	public String getMAC() {
		return prefs.getString("mac", "");
	}
	
	public String getProductId() {
		return prefs.getString("product_id", "");
	}
	
	/**
	 * Saving an empty string stores "" rather than removing the key, which getAndroidID cannot
	 * tell apart from an unset value.
	 */
	public void saveAndroidID(String anrID){
		prefs.edit().putString("android_id", anrID).apply();
	}
	
	public void saveAppId(String appId){
		prefs.edit().putString("app_id", appId).apply();
	}
	
	public void saveAppPhone(String phone){
		prefs.edit().putString("app_phone", phone).apply();
	}
	
	public void saveAppUserId(String userId) {
		prefs.edit().putString("app_user_id", userId).apply();
	}
	
	public void saveDefaultChannel(String channel){
		prefs.edit().putString("def_channel", channel).apply();
	}
	
	/**
	 * Writes under "depository_name", a key that none of this class's getters read.
	 */
	public void saveDepositoryName(String name) {
		prefs.edit().putString("depository_name", name).apply();
	}
	
	public void saveIMEI(String imeistr) {
		prefs.edit().putString("imei", imeistr).apply();
	}
	
	public void saveLtvId(String id) {
		prefs.edit().putString("app_ltv_id", id).apply();
	}
	
	public void saveMAC(String mac) {
		prefs.edit().putString("mac", mac).apply();
	}
	
	public void saveProductId(String productId) {
		prefs.edit().putString("product_id", productId).apply();
	}
	
	public void saveUserCenterId(String userCenterId) {
		prefs.edit().putString("user_center_id", userCenterId).apply();
	}
}
