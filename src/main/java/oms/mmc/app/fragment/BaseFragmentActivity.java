package oms.mmc.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Stack;

import oms.mmc.app.core.BaseUIHelper;
import oms.mmc.app.core.BaseUIInterface;

/**
 * Activity base that forwards lifecycle and analytics events to BaseUIHelper and routes key
 * presses to the most recently registered fragment before the activity sees them.
 */
public class BaseFragmentActivity extends FragmentActivity implements BaseUIInterface {
	/**
	 * Created lazily on the first registerKeyEvent, so it stays null until a fragment registers;
	 * every reader checks for null.
	 */
	private Stack<BaseFragment> mFragmentStack;
	
	BaseUIHelper mActivityHelper = new BaseUIHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The helper is given the activity only after super.onCreate has run.
		mActivityHelper.onCreate(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mActivityHelper.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mActivityHelper.onResume();
	}
	
	/**
	 * 记录事件，交给BaseUIHelper处理
	 * Record an event, handled by BaseUIHelper
	 * @param evnet_id
	 */
	@Override
	public void onEvent(Object evnet_id) {
		mActivityHelper.onEvent(evnet_id);
	}
	
	@Override
	public void onEvent(Object evnet_id, HashMap<String, String> information) {
		mActivityHelper.onEvent(evnet_id, information);
    }
	
	@Override
	public void onEvent(Object evnet_id, String label) {
		mActivityHelper.onEvent(evnet_id, label);
    }
	
	/**
	 * 计算时长
	 * Calculation period
	 * @param evnet_id
	 */
	@Override
	public void onEventBegin(Object evnet_id) {
		mActivityHelper.onEventBegin(evnet_id);
	}
	
	@Override
	public void onEventBegin(Object evnet_id, String label) {
		mActivityHelper.onEventBegin(evnet_id, label);
	}

	/**
	 * 计算时长
	 * Calculation period
	 * @param event_id
	 * @param information
	 * @param eKVFortmat
	 */
	@Override
	public void onKVEventBegin(Object event_id, HashMap<String, String> information ,String eKVFortmat){
		mActivityHelper.onKVEventBegin(event_id, information, eKVFortmat);
	}
	
	@Override
	public void onEventEnd(Object event_id) {
		mActivityHelper.onEventEnd(event_id);
	}
	
	@Override
	public void onEventEnd(Object event_id, String label) {
		mActivityHelper.onEventEnd(event_id, label);
	}

	@Override
	public void onKVEventEnd(Object event_id, String eKVFormat) {
		mActivityHelper.onKVEventEnd(event_id, eKVFormat);
	}
	
	/**
	 * 替换Fragment。采用默认的动画效果：{@link FragmentTransaction#TRANSIT_FRAGMENT_OPEN}
	 *  Replacement Fragment. Adopting the default animation effect: {@link FragmentTransaction#TRANSIT_FRAGMENT_OPEN}
	 * @param layoutid 被替换的layout的id. The layout ID is replaced
	 * @param fragment 替换的Fragment. Replacement Fragment
	 */
	public void replaceFragment(int layoutid, Fragment fragment) {
		replaceFragment(layoutid, fragment, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, null);
	}
	
	/**
	 * 替换Fragment，并加入返回栈
	 * Replacement Fragment, added to the back stack
	 * @param layoutid 被替换的layout的id. The layout ID is replaced
	 * @param fragment 替换的Fragment. Replacement Fragment
	 * @param transit 动画效果. Transition animation
	 * @param BackStackName 此次事务在返回栈中的名称，可为null。
	 *                   Name of this transaction in the back stack, may be null.
	 */
	public void replaceFragment(int layoutid, Fragment fragment, int transit, String BackStackName){
		// Every replace is added to the back stack, so Back or popBackStack returns to the
		// previous fragment instead of leaving the activity.
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(layoutid, fragment);
		ft.setTransition(transit);
		ft.addToBackStack(BackStackName);
		ft.commit();
	}
	
	/**
	 * 注册KeyEvent。只能注册需要响应KeyDown的Fragment
	 * Registration KeyEvent. Only register a Fragment that needs to respond to KeyDown
	 * @param keyEventFragment
	 */
	public void registerKeyEvent(BaseFragment keyEventFragment) {
		// A fragment registered twice is pushed twice, and remove drops only the first match, so
		// one unregister leaves it on the stack.
		if (mFragmentStack == null) {
			mFragmentStack = new Stack<BaseFragment>();
		}
		
		mFragmentStack.push(keyEventFragment);
	}
	
	/**
	 * 消除KeyEvent的注册。
	 * Eliminate registrations KeyEvent.
	 * @param keyEventFragment
	 */
	public void unregisterKeyEvent(BaseFragment keyEventFragment) {
		if (mFragmentStack != null) {
			// Removing a fragment that was never registered, or calling this before any
			// registration, does nothing.
			mFragmentStack.remove(keyEventFragment);
		}
	}
	
	/**
	 * Returns false when no fragment is registered or the top entry is null, so the caller falls
	 * back to the activity's own handling.
	 */
	protected boolean onFragmentKeyEvent(int keyCode, KeyEvent event) {
		boolean handle = false;
		// 交给最后注册的fragment处理。
		// Hand the event to the most recently registered fragment.
		if (mFragmentStack != null && mFragmentStack.size() != 0) {
			// Only the top fragment is asked; fragments lower in the stack never see the key even
			// when the top one returns false.
			BaseFragment lastFragment = mFragmentStack.peek();
			if (lastFragment != null) {
				handle =  lastFragment.onKeyDown(keyCode, event);
			}
		}

		return handle;
	}
	
	/**
	 * BaseActivity Key事件。先将KeyEvent交给注册的Fragment处理，未处理时交给Activity。
	 * 
	 * BaseActivity Key events. The KeyEvent is first given to the registered Fragment,
	 * and to the Activity if not handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true here consumes the key, so the default activity handling such as Back
		// never runs for it.
		if (!onFragmentKeyEvent(keyCode, event)) {
			return super.onKeyDown(keyCode, event);
		}else {
			return true;
		}
	}
	
}
