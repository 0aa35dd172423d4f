/*
 * AppCompat counterpart of BaseActivity2: it forwards app access, version lookups and events to an
 * ActivityDelegate and reports push statistics once created. Pause and resume depend on
 * useFragment. With the default false, the delegate gets a per-class call with the local class
 * name before its general call; when a subclass returns true, only the general call runs.
 */
package base.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import analytics2.EventTracker;
import app.activity.ActivityDelegate;
import app.activity.ActivityDelegateHost;
import oms.mmc.app.MMCApplication;
import oms.mmc.versionHelper.VersionHelper;

public class EventReporter extends AppCompatActivity implements ActivityDelegateHost {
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

        // When true, the per-class pause call is skipped; the general pause runs in both branches.
        if (useFragment()) {
            helper.onPause();
        } else {
            helper.onFragmentPause(getLocalClassName());
            helper.onPause();
        }
    }

    /**
     * 是否采用了Fragment的View结构
     *
     * @return bool
     */
    public boolean useFragment() {
        // Read on every pause and resume, so a value that changed between them would leave the
        // per-class resume and pause calls unpaired.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (useFragment()) {
            helper.onResume();
        } else {
            helper.onFragmentResume(getLocalClassName());
            helper.onResume();
        }
    }
}
