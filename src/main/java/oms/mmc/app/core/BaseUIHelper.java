/*
 * Sends activity lifecycle, page and custom event reports to the Umeng analytics agent. Each call
 * does nothing when Umeng.isUseUmeng() is false. onCreate must come first, because it stores the
 * activity that all later reports use. Event ids may be any object; getObjectString turns them
 * into names. Begin and end calls meet in two maps keyed by id and flag.
 */
package oms.mmc.app.core;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import oms.mmc.tools.Umeng;
import oms.mmc.util.Util;

public class BaseUIHelper implements BaseUIInterface {

	Activity mActivity;
	Umeng mUmeng = Umeng.getUmeng();

	public void onCreate(Activity activity) {
		mActivity = activity;
		if (mUmeng.isUseUmeng()) {
			// Set once per activity creation, and only when analytics is on.
			MobclickAgent.setCatchUncaughtExceptions(true);
		}
	}

	public void onResume() {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onResume(mActivity);
		}
	}
	
	public void onFragmentResume(String name) {
		// A null or empty page name is skipped, so page start and end stay balanced only when the
		// same name is passed to both.
		if (mUmeng.isUseUmeng() && !Util.isEmpty(name)) {
			MobclickAgent.onPageStart(name);
		}
	}
	
	public void onPause() {
		if (mUmeng.isUseUmeng()) {
			MobclickAgent.onPause(mActivity);
		}
	}
	
	public void onFragmentPause(String name) {
		if (mUmeng.isUseUmeng() && !Util.isEmpty(name)) {
			MobclickAgent.onPageEnd(name);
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
			endTimedEvent(getObjectString(obj), null);
		}
	}

	@Override
	public void onEventBegin(Object eventId) {
		if (mUmeng.isUseUmeng()) {
			beginTimedEvent(getObjectString(eventId), null, null);
		}
	}

	@Override
	public void onEventBegin(Object eventId, String label) {
		if (mUmeng.isUseUmeng()) {
			beginTimedEvent(getObjectString(eventId), label, null);
		}
	}

	@Override
	public void onKVEventBegin(Object eventId, HashMap<String, String> map, String ekvFlag) {
		if (mUmeng.isUseUmeng()) {
			beginTimedEvent(getObjectString(eventId), ekvFlag, map);
		}
	}

	@Override
	public void onEventEnd(Object eventId, String label) {
		if (mUmeng.isUseUmeng()) {
			endTimedEvent(getObjectString(eventId), label);
		}
	}

	@Override
	public void onKVEventEnd(Object eventId, String ekvFlag) {
		if (mUmeng.isUseUmeng()) {
			endTimedEvent(getObjectString(eventId), ekvFlag);
		}
	}
	
	private String getObjectString(Object obj) {
		// A null id becomes the text "null". A Class gives its simple name, so passing
		// BaseActivity.class reports "BaseActivity".
		String name = String.valueOf(obj);
		if (obj instanceof Class) {
			Class<?> calzz = (Class<?>) obj;
			name = calzz.getSimpleName();
		}
		return name;
	}

	// Timed events: the analytics SDK has no begin/end calls, so the start time is kept here and
	// the end reports the event with its duration (ms) as the value.
	private final HashMap<String, Long> mEventStarts = new HashMap<String, Long>();
	private final HashMap<String, HashMap<String, String>> mEventMaps = new HashMap<String, HashMap<String, String>>();

	private void beginTimedEvent(String eventId, String flag, HashMap<String, String> map) {
		// Begin and end match only when id and flag are equal. onKVEventBegin("pay", map, "k")
		// stores "pay#k", which onKVEventEnd("pay", "k") finds. A begin without a flag stores
		// "pay#null", which only a one-argument end matches. A second begin on the same key
		// replaces the start time.
		String key = eventId + "#" + flag;
		mEventStarts.put(key, System.currentTimeMillis());
		if (map != null) {
			mEventMaps.put(key, map);
		}
	}

	private void endTimedEvent(String eventId, String flag) {
		String key = eventId + "#" + flag;
		Long start = mEventStarts.remove(key);
		// An end with no matching begin, or a second end, reports nothing.
		if (start == null) {
			return;
		}
		HashMap<String, String> map = mEventMaps.remove(key);
		// A map stored at begin is sent as given, without a label entry. Otherwise a map holding
		// only the flag under "label" is built.
		if (map == null) {
			map = new HashMap<String, String>();
			if (flag != null) {
				map.put("label", flag);
			}
		}
		// The duration is cast to int: a begin at 1000 ms and an end at 3500 ms report 2500.
		MobclickAgent.onEventValue(mActivity, eventId, map, (int) (System.currentTimeMillis() - start));
	}
}
