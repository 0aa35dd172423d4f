/*
 * Singleton entry point that sets up the SDK. The two context-taking init overloads store the
 * application context in AppConfig, save the ids through SdkManager and register an
 * ActivityLifecycleTracker on the Application. The chainable setters save the channel, ids and
 * repository name through SdkManager in the same way, or set the toast and upload flags on this
 * instance.
 */
package app.config2;

import android.app.Application;
import android.content.Context;

import storage.SdkManager;
import app.tracking.ActivityLifecycleTracker;

public class SdkSettings {
	public SdkSettings() {
	}

	public static class SettingHolder {
		public static SdkSettings instance = new SdkSettings();

		public static SdkSettings getInstance() {
			return instance;
		}
	}

	public static SdkSettings getSetting() {
		return SettingHolder.getInstance();
	}

	public void init(Context context, String applicationId) {
		AppConfig.getConfig().init(context);
		SdkManager.getManager().saveAppId(applicationId);
		registerLifecycleCallbacks(context);
	}

	/**
	 * The application context is cast to Application, so it must come from a running app. Each
	 * call registers one more tracker, so calling init more than once adds duplicates.
	 */
	public final void registerLifecycleCallbacks(Context context) {
		((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
	}

	public void init(Context context, String applicationId, String productId) {
		AppConfig.getConfig().init(context);
		SdkManager.getManager().saveAppId(applicationId);
		SdkManager.getManager().saveProductId(productId);
		registerLifecycleCallbacks(context);
	}

	/** 是否打开吐司, 默认false，不显示*/
	public boolean isShowToast = false;
	/** 是否上传, 默认true*/
	public boolean upload = true;

	/**
	 * Uses the context stored earlier, so first(context) or a context-taking init must run before
	 * this; otherwise the context is null and the call throws.
	 */
	public SdkSettings init() {
		registerLifecycleCallbacks(AppConfig.getConfig().getGlobalContext());
		return this;
	}

	public SdkSettings first(Context context) {
		AppConfig.getConfig().init(context);
		return this;
	}

	/**
	 * 设置是否显示吐司
	 */
	public SdkSettings setShowToast(boolean isShowToast) {
		this.isShowToast = isShowToast;
		return this;
	}

	/**
	 * 设置渠道号
	 */
	public SdkSettings channel(String channel) {
		SdkManager.getManager().saveDefaultChannel(channel);
		return this;
	}

	/**
	 * 设置App_id
	 */
	public SdkSettings appId(String appId) {
		SdkManager.getManager().saveAppId(appId);
		return this;
	}

	/**
	 * 设置是否上传，默认是true
	 */
	public SdkSettings setUpload(boolean isShowToast) {
		this.upload = isShowToast;
		return this;
	}

	public boolean isShowToast() {
		return isShowToast;
	}

	public boolean isUpload() {
		return upload;
	}

	public SdkSettings depositoryName(String depositoryName) {
		SdkManager.getManager().saveDepositoryName(depositoryName);
		return this;
	}

	/**
	 * 设置product_id
	 */
	public SdkSettings productId(String productId) {
		SdkManager.getManager().saveProductId(productId);
		return this;
	}


}
