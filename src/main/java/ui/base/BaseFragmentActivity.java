/*
 * Fragment host activity that hands lifecycle and event-tracking calls to an ActivityDelegate and
 * routes key presses to the most recently registered BaseFragment before the framework sees them.
 * Fragments call registerKeyEvent and unregisterKeyEvent to join and leave that stack, and
 * replaceFragment swaps fragments inside a given container with or without a back stack entry.
 */
package ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Stack;

import analytics2.EventTracker;
import app.activity.ActivityDelegate;
import app.activity.ActivityDelegateHost;
import oms.mmc.app.MMCApplication;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.versionHelper.VersionHelper;

public class BaseFragmentActivity extends FragmentActivity implements ActivityDelegateHost {

    /**
     * Created lazily on the first registration; the top entry receives key events.
     */
    public Stack<BaseFragment> fragmentStack;
    public ActivityDelegate helper = new ActivityDelegate();

    /**
     * 是否使用Fragment.
     *
     * @return true:使用Fragment
     */
    public boolean useFragment() {
        return true;
    }

    public void replaceFragment(int rootLayoutId, Fragment fragment) {
        replaceFragment(rootLayoutId, fragment, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, null);
    }

    /**
     * addToBack names the back stack entry and may be null; commit schedules the transaction
     * rather than running it at once.
     */
    public void replaceFragment(int rootLayoutId, Fragment fragment, int animation, String addToBack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(rootLayoutId, fragment);
        transaction.setTransition(animation);
        transaction.addToBackStack(addToBack);
        transaction.commit();
    }

    /**
     * Same swap without a transition or back stack entry, so back does not restore the replaced
     * fragment.
     */
    public void replaceFragmentNo(int rootLayoutId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(rootLayoutId, fragment);
        transaction.commit();
    }

    public void registerKeyEvent(BaseFragment fragment) {
        if (fragmentStack == null) {
            fragmentStack = new Stack<BaseFragment>();
        }

        fragmentStack.push(fragment);
    }

    /**
     * Removes only the first matching entry, so a fragment registered twice stays registered once;
     * unregistering before any registration does nothing.
     */
    public void unregisterKeyEvent(BaseFragment fragment) {
        if (fragmentStack != null) {
            fragmentStack.remove(fragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The delegate is given this activity as its host after the framework's onCreate has run.
        helper.onCreate(this);

        // 友盟
        EventTracker.umengPushStatistics(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // useFragment is true here, so only a subclass returning false reaches the branch that
        // also reports this class's local name to the delegate.
        if (useFragment()) {
            helper.onResume();
        } else {
            helper.onFragmentPause(getLocalClassName());
            helper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (useFragment()) {
            helper.onPause();
        } else {
            helper.onFragmentPause(getLocalClassName());
            helper.onPause();
        }
    }

    // 把按键事件交给最近注册的Fragment处理
    public boolean dispatchFragmentKeyDown(int keyCode, KeyEvent event) {
        if (fragmentStack == null || fragmentStack.size() == 0) {
            return false;
        }

        BaseFragment bf = fragmentStack.peek();
        // A null entry pushed onto the stack is treated like having no listener.
        if (bf == null) {
            return false;
        }
        return bf.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The framework handles the key only when no fragment is registered or the top fragment
        // returns false.
        return dispatchFragmentKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEvent(Object eventStringID) {
        helper.onEvent(eventStringID);
    }

    @Override
    public void onEvent(Object eventStringID, HashMap<String, String> map) {
        helper.onEvent(eventStringID, map);
    }

    @Override
    public void onEvent(Object accumulatedEvent, String label) {
        helper.onEvent(accumulatedEvent, label);
    }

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
}
