/*
 * Activity base that hands app access, version lookups and analytics events to an
 * ActivityDelegate, and reports push statistics through EventTracker once created. Pause and
 * resume each call the platform first, then the delegate's per-class call with the local class
 * name, then its general call.
 */
package base.ui;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

import analytics2.EventTracker;
import app.activity.ActivityDelegate;
import app.activity.ActivityDelegateHost;
import oms.mmc.app.MMCApplication;

import oms.mmc.versionHelper.VersionHelper;

public class BaseActivity2 extends Activity implements ActivityDelegateHost {
    /**
     * Created at construction; onCreate passes it this activity before push statistics are
     * reported.
     */
    public ActivityDelegate helper = new ActivityDelegate();

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public MMCApplication getMMCApplication() {
        return helper.getMMCApplication();
    }

    @Override
    public VersionHelper getVersionHelper() {
        return helper.getVersionHelper();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.onCreate(this);
        EventTracker.umengPushStatistics(this);
    }

    @Override
    public void onEvent(Object id) {
        helper.onEvent(id);
    }

    @Override
    public void onEvent(Object id, HashMap<String, String> map) {
        helper.onEvent(id, map);
    }

    @Override
    public void onEvent(Object id, String value) {
        helper.onEvent(id, value);
    }

    @Override
    public void onPause() {
        super.onPause();
        // getLocalClassName gives the class name without the app package prefix, so each activity
        // class is reported under its own short name.
        helper.onFragmentPause(getLocalClassName());
        helper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.onFragmentResume(getLocalClassName());
        helper.onResume();
    }
}
