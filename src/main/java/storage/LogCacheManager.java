/*
 * Lazily created singleton around the private preference file "dataPickCache", holding two strings
 * under "logStr" and "logStrCache". Each save overwrites the previous value. The clean methods
 * write an empty string instead of removing the key, and the getters default to "", so a cleared
 * value reads the same as one never written.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.config2.AppConfig;

@SuppressWarnings("unused")
public class LogCacheManager {
	public static volatile LogCacheManager instance;
	
	public SharedPreferences prefs;
	
	public LogCacheManager() {
		// Requires AppConfig's global context to be available before the first getManager call.
		prefs = AppConfig.getConfig().getGlobalContext().getSharedPreferences("dataPickCache", Context.MODE_PRIVATE);
	}
	
	public static LogCacheManager getManager() {
		// Double-checked locking on a volatile field ensures getManager creates at most one
		// instance, even when several threads call it concurrently.
		if(instance==null) {
			synchronized (LogCacheManager.class) {
				if(instance==null) {
					instance = new LogCacheManager();
				}
			}
		}
		return instance;
	}
	
	public void cleanCacheLog() {
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a read straight after the clean already returns "".
		prefs.edit().putString("logStrCache", "").apply();
	}
	
	public void cleanLogString() {
		prefs.edit().putString("logStr", "").apply();
	}
	
	public String getCacheLog() {
		return prefs.getString("logStrCache", "");
	}
	
	public String getWantToUploadLogString() {
		return prefs.getString("logStr", "");
	}

	public void saveCacheLog(String logStrCache) {
		prefs.edit().putString("logStrCache", logStrCache).apply();
	}
	
	public void saveLogString(String msg){
		prefs.edit().putString("logStr", msg).apply();
	}
}
