/*
 * Runs the animated yao-casting screen. onActivityCreated puts a YaoDrawer into the
 * SimpleAnimView's DrawManager, gives that manager to a YaoFlyController with this fragment as its
 * callback, and fades out the prompt text. onAction handles the callback events: the guide action
 * hooks up the sound checkbox and runs DrawGuideRunnable on the UI thread. Each fly-end action
 * appends its yao_info array to yaoInfoList and runs FlyQianEndRunnable. Events that arrive when
 * the fragment has no activity or is detached are dropped.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.anim.yao.YaoAnimCallback;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.anim.yao.YaoDrawer;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.anim.yao.YaoFlyController;
import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.core.DrawManager;

public class PlayFragment extends BaseFragment implements YaoAnimCallback {
	private SimpleAnimView animView;
	YaoFlyController drawController;
	SharedPreferences preferences;
	TextView promptText;
	CheckBox soundSwitch;
	/**
	 * Grows by one entry per fly-end event, in arrival order; nothing in this class clears it.
	 */
	ArrayList<int[]> yaoInfoList = new ArrayList<int[]>();

	@Override
	public String getFragmentName() {
		return "ZhouYiYuCeDaShi_Play";
	}
	
	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.zyyc_main_1, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		preferences = getActivity().getSharedPreferences("zyyc", Context.MODE_PRIVATE);
		soundSwitch = (CheckBox) findViewById(R.id.zyyc_sound_switch);
		animView = (SimpleAnimView) findViewById(R.id.zyyc_play_animat);
		DrawManager drawManager = ((SimpleAnimView) animView).getDrawManager();
		drawManager.addDrawable(new YaoDrawer());
		drawController = new YaoFlyController(drawManager);
		drawController.setCallback(this);
		promptText = (TextView) findViewById(R.id.zyyc_play_prompt);
		// The prompt waits 2000 ms, then fades from opaque to clear over 2000 ms, so it is gone
		// about four seconds after this call; AnimationEndListener handles the end.
		AlphaAnimation toWhiteAnim = new AlphaAnimation(1.0F, 0.0F);
		toWhiteAnim.setStartOffset(2000L);
		toWhiteAnim.setDuration(2000L);
		toWhiteAnim.setAnimationListener(new AnimationEndListener(this));
		promptText.startAnimation(toWhiteAnim);
		MobclickAgent.onEvent(getActivity(), "highincome_zhouyiyucedashi_analyse", "支付页面");
	}

	@Override
	public final void onAction(String action, Bundle bundle) {
		// Checking the activity first prevents a null activity in the runOnUiThread calls below.
		if(getActivity() != null && !isDetached()) {
			if (action.equals("ACTION_ONCREATE_DRAWGUIDE")) {
				soundSwitch.setOnCheckedChangeListener(new DrawGuideCheckListener(this));
				// runOnUiThread runs the runnable at once on the UI thread and otherwise queues it
				// there, so onAction can be called from any thread.
				getActivity().runOnUiThread(new DrawGuideRunnable(this));
			} else if ("ACTION_FLYQIAN_END".equals(action)) {
				// If the bundle has no yao_info entry, getIntArray returns null and that null is
				// added to the list.
				yaoInfoList.add(bundle.getIntArray("yao_info"));
				getActivity().runOnUiThread(new FlyQianEndRunnable(this));
			}
		} 
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
