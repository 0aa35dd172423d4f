/*
 * Activity built on BaseSuperActivity that hands lifecycle and event-tracking calls to an
 * ActivityDelegate and sends key presses to the most recently registered BaseSupportFragment.
 * Fragment replacement depends on what is already shown: with no support fragment in the fragment
 * manager, the target becomes the root of the given layout; otherwise the top support fragment
 * performs the replacement. Registration order on fragmentStack decides which fragment sees keys
 * first.
 */
package ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Stack;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import androidx.fragment.app.Fragment;

import analytics2.EventTracker;
import app.activity.ActivityDelegate;
import app.activity.ActivityDelegateHost;
import fragment2.BaseSuperActivity;
import oms.mmc.app.MMCApplication;
import oms.mmc.app.fragment.BaseSupportFragment;
import oms.mmc.versionHelper.VersionHelper;

/**
 * Fragment Activity
 *
 */
public class BaseSupportActivity extends BaseSuperActivity implements ActivityDelegateHost {

    public Stack<BaseSupportFragment> fragmentStack;
    public ActivityDelegate helper = new ActivityDelegate();

    /**
     * 是否使用Fragment.
     *
     * @return true:使用Fragment
     */
    public boolean useFragment() {
        return true;
    }

    /**
     * 替换root
     *
     * @param layoutId     id
     * @param to           fragment
     * @param isAddBackPop 是否添加返回
     */
    public void replaceFragment(int layoutId, ISupportFragment to, boolean isAddBackPop) {
        // Example: on an empty screen the first call loads the root, and a second call finds that
        // root and asks it to replace itself with the new target.
        ISupportFragment topFragment = getTopFragment();
        if (topFragment == null) {
            loadRootFragment(layoutId, (Fragment) to, isAddBackPop, false);
        } else {
            // If the top fragment implements ISupportFragment but is not a SupportFragment, no
            // replacement happens and layoutId is unused.
            if (topFragment instanceof SupportFragment) {
                ((SupportFragment) topFragment).replaceFragment(to, isAddBackPop);
            }
        }
    }

    /** The last added fragment of the screen's own stack that is a support fragment, or null. */
    public ISupportFragment getTopFragment() {
        // Ordinary fragments nearer the end are skipped, and an empty list, or one with no support
        // fragment, returns null.
        java.util.List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    public void replaceFragment(int layoutId, ISupportFragment to) {
        replaceFragment(layoutId, to, true);
    }

    public void replaceFragmentNo(int layoutId, ISupportFragment to) {
        // Same as replaceFragment but passes false, so no back entry is added.
        replaceFragment(layoutId, to, false);
    }

    public void registerKeyEvent(BaseSupportFragment fragment) {
        if (fragmentStack == null) {
            fragmentStack = new Stack<BaseSupportFragment>();
        }

        fragmentStack.push(fragment);
    }

    /**
     * Removes the first matching entry only; calling it before any registration does nothing.
     */
    public void unregisterKeyEvent(BaseSupportFragment fragment) {
        if (fragmentStack != null) {
            fragmentStack.remove(fragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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

        // useFragment is true here, so the branch that also reports the local class name runs only
        // for a subclass returning false.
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
        if (fragmentStack == null || fragmentStack.isEmpty()) {
            return false;
        }

        // peek leaves the fragment on the stack, so it keeps receiving keys until it unregisters.
        BaseSupportFragment bf = fragmentStack.peek();
        if (bf == null) {
            return false;
        }
        return bf.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuit: the framework's key handling runs only when the top fragment does not
        // consume the key.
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
