package oms.mmc.app.core;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.tools.Umeng;
import oms.mmc.util.Util;

/**
 * Sends lifecycle and custom events to Umeng; every call does nothing while Umeng use is off.
 */
public class BaseUIHelper implements BaseUIInterface {

	Activity mActivity;
	Umeng mUmeng = Umeng.getUmeng();

	public void onCreate(Activity activity) {
		mActivity = activity;
		if (mUmeng.isUseUmeng()) {
			// Umeng error reporting is turned on for each activity that is created.
			MobclickAgent.onError(activity);
		}
	}

	public void onResume() {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onResume(mActivity);
		}
	}
	
	public void onFragmentResume(String name) {
		// Fragment screens are tracked as named Umeng events; a null or empty name is skipped so
		// no nameless event is started.
		if (mUmeng.isUseUmeng() && !Util.isEmpty(name)) {
			MobclickAgent.onEventBegin(mActivity, name);
		}
	}
	
	public void onPause() {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onPause(mActivity);
		}
	}
	
	public void onFragmentPause(String name) {
		if (mUmeng.isUseUmeng() && !Util.isEmpty(name)) {
			// Must get the same name as onFragmentResume so the begin and end events match.
			MobclickAgent.onEventEnd(mActivity, name);
		}
	}

	@Override
	public void onEvent(Object obj) {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onEvent(mActivity, getObjectString(obj));
		}
	}

	@Override
	public void onEvent(Object obj, HashMap<String, String> map) {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onEvent(mActivity, getObjectString(obj), map);
		}
	}
	
	@Override
	public void onEvent(Object eventId, String label) {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onEvent(mActivity, getObjectString(eventId), label);
		}
	}

	@Override
	public void onEventEnd(Object obj) {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onEventEnd(mActivity, getObjectString(obj));
		}
	}

	@Override
	public void onEventBegin(Object eventId) {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onEventBegin(mActivity, getObjectString(eventId));
		}
	}

	@Override
	public void onEventBegin(Object eventId, String label) {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onEventBegin(mActivity, getObjectString(eventId), label);
		}
	}

	@Override
	public void onKVEventBegin(Object eventId, HashMap<String, String> map, String ekvFlag) {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onKVEventBegin(mActivity, getObjectString(eventId), map, ekvFlag);
		}
	}

	@Override
	public void onEventEnd(Object eventId, String label) {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onEventEnd(mActivity, getObjectString(eventId), label);
		}
	}

	@Override
	public void onKVEventEnd(Object eventId, String ekvFlag) {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onKVEventEnd(mActivity, getObjectString(eventId), ekvFlag);
		}
	}
	
	/**
	 * Example: passing MainActivity.class gives "MainActivity"; passing null gives "null".
	 */
	private String getObjectString(Object obj) {
		String name = String.valueOf(obj);
		if (obj instanceof Class) {
			Class<?> calzz = (Class<?>) obj;
			name = calzz.getSimpleName();
		}
		return name;
	}
}
