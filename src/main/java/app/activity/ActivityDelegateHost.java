/*
 * Contract implemented by ActivityDelegate: access to the activity, its MMCApplication and version
 * helper, plus three event-reporting overloads keyed by any object.
 */
package app.activity;

import android.app.Activity;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;
import oms.mmc.versionHelper.VersionHelper;

public interface ActivityDelegateHost  {

	public Activity getActivity();
	
	public MMCApplication getMMCApplication();
	
	public VersionHelper getVersionHelper();

	
	public void onEvent(Object key);
	public void onEvent(Object key, HashMap<String, String> map);
	public void onEvent(Object key, String item);
}
