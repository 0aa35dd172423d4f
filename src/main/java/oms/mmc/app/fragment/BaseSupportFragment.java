/*
 * Same delegate wiring as BaseFragment, but based on the Fragmentation library's SupportFragment.
 * The application, the version helper and events come from or go to one ActivityDelegate, which
 * receives the activity in onCreate. The page name is reported as paused or resumed both from the
 * lifecycle and from hide/show.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.activity.ActivityDelegate;
import app.activity.ActivityDelegateHost;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

import oms.mmc.app.MMCApplication;

import oms.mmc.versionHelper.VersionHelper;

public class BaseSupportFragment extends SupportFragment implements ActivityDelegateHost {
    /**
     * Delegate behind every ActivityDelegateHost method in this class.
     */
    public ActivityDelegate helper = new ActivityDelegate();

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Null when no root view exists yet or after it has been destroyed.
        if (getView() == null) {
            return null;
        }
        // Caller chooses T; a wrong type throws ClassCastException where the result is assigned.
        return (T) getView().findViewById(id);
    }

    public String getFragmentName() {
        // Simple name of the runtime subclass, reported to the delegate as the page name.
        return this.getClass().getSimpleName();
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
        helper.onCreate(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(Object eventId, HashMap<String, String> map) {
        helper.onEvent(eventId, map);
    }

    @Override
    public void onEvent(Object eventId) {
        helper.onEvent(eventId);
    }

    @Override
    public void onEvent(Object eventId, String key) {
        helper.onEvent(eventId, key);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show do not call onPause/onResume, so visibility changes are reported here in
        // the same way.
        if (hidden) {
            helper.onFragmentPause(getFragmentName());
        } else {
            helper.onFragmentResume(getFragmentName());
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false: the key is not handled unless a subclass overrides this.
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        helper.onFragmentPause(getFragmentName());
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.onFragmentResume(getFragmentName());
    }

}
