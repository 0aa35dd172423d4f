/*
 * Forwards its lifecycle callbacks and every analytics event call to one BaseUIHelper, so
 * subclasses get event reporting without extra code. The helper's onCreate must run before its
 * onResume or onPause, because it stores the activity that those calls report against.
 */
package oms.mmc.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

import oms.mmc.app.core.BaseUIHelper;
import oms.mmc.app.core.BaseUIInterface;

public class BaseActivity extends Activity implements BaseUIInterface{

	/**
	 * Each activity has its own helper, so timed events that begin here must also end on this
	 * activity.
	 */
	BaseUIHelper mActivityHelper = new BaseUIHelper();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate and before any event call, because the helper keeps this
		// activity and passes it to every report.
		mActivityHelper.onCreate(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mActivityHelper.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mActivityHelper.onPause();
	}
	
	@Override
	public void onEvent(Object obj) {
		mActivityHelper.onEvent(obj);
	}
	
	@Override
	public void onEvent(Object obj, HashMap<String, String> map) {
		mActivityHelper.onEvent(obj,map);
	}
	
	@Override
	public void onEvent(Object eventId, String label) {
		mActivityHelper.onEvent(eventId,label);
	}
	
	@Override
	public void onEventBegin(Object obj) {
		mActivityHelper.onEventBegin(obj);
	}
	
	@Override
	public void onEventBegin(Object eventId, String label) {
		mActivityHelper.onEventBegin(eventId,label);
	}
	
	@Override
	public void onKVEventBegin(Object eventId, HashMap<String, String> map,
			String ekvFlag) {
		mActivityHelper.onKVEventBegin(eventId,map,ekvFlag);
	}
	
	@Override
	public void onEventEnd(Object eventId) {
		mActivityHelper.onEventEnd(eventId);
	}
	
	@Override
	public void onEventEnd(Object eventId, String label) {
		mActivityHelper.onEventEnd(eventId,label);
	}
	
	@Override
	public void onKVEventEnd(Object eventId, String ekvFlag) {
		mActivityHelper.onKVEventEnd(eventId,ekvFlag);
	}
}
