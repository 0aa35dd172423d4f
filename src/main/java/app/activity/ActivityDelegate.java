/*
 * Holds the activity given to onCreate and passes lifecycle, page and event calls to EventTracker
 * with it. onCreate has to run first, because getMMCApplication reads the activity field and would
 * throw while it is null. The fragment page calls use only the page name.
 */
package app.activity;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import analytics2.EventTracker;
import oms.mmc.app.MMCApplication;
import oms.mmc.versionHelper.VersionHelper;

public class ActivityDelegate implements ActivityDelegateHost {
	public Activity activity;

	@Override
	public Activity getActivity() {
		return this.activity;
	}
	
	@Override
	public MMCApplication getMMCApplication() {
		Context context = activity.getApplicationContext();
		if (context instanceof MMCApplication) {
			return (MMCApplication) context;
		}
		// Null when the application object is not an MMCApplication, and getVersionHelper uses
		// this result without checking it.
		return null;
	}
	
	@Override
	public VersionHelper getVersionHelper() {
		return getMMCApplication().getMMCVersionHelper();
	}
	
	
	public void onCreate(Activity activity) {
		this.activity = activity;
	}
	
	public void onResume() {
		EventTracker.onResume(activity);
	}
	
	public void onPause() {
		EventTracker.onPause(activity);
	}

	@Override
	public void onEvent(Object object,HashMap<String, String> map) {
		// EventTracker.getObjectString turns the key object into the event id, and the map is
		// passed through unchanged.
		EventTracker.onEvent(activity, EventTracker.getObjectString(object), map);
	
	}

	@Override
	public void onEvent(Object object) {
		EventTracker.onEvent(activity,EventTracker.getObjectString(object));
		
	}

	@Override
	public void onEvent(Object object, String item) {
		EventTracker.onEvent(activity,EventTracker.getObjectString(object), item);
		
	}
	
	
	public void onFragmentResume(String fragmentName){
		EventTracker.onPageStart(fragmentName);
	}
	
	
	public void onFragmentPause(String fragmentName){
		EventTracker.onPageEnd(fragmentName);
	}
	
}
