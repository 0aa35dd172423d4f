/*
 * Shows a grid of twelve zodiac panels plus a master panel and opens the matching detail screen
 * when one is tapped. createContentView inflates the layout and makes this fragment the click
 * listener of all thirteen panels, so onClick tells them apart by view identity. The master panel
 * opens ShengXiaoMasterFragment2017 in FragmentDisplayActivity; a zodiac panel logs an analytics
 * event and opens ShengXiaoResultFragment2017 with a zodiac id and IS2017YEAR set to false. Either
 * way the "launch_class" extra of the hosting activity's intent is passed on to the new intent.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.ShengXiaoPayHelper;
import oms.mmc.dramevex.plug.R;

public class EntryFragment2017 extends BaseDrameVexMMCFragment implements View.OnClickListener {
	private LinearLayout masterLayout;
	private LinearLayout mouseLayout;
	private LinearLayout cowLayout;
	private LinearLayout tigerLayout;
	private LinearLayout rabbitLayout;
	private LinearLayout dragonLayout;
	private LinearLayout snakeLayout;
	private LinearLayout horseLayout;
	private LinearLayout sheepLayout;
	private LinearLayout monkeyLayout;
	private LinearLayout chickenLayout;
	private LinearLayout dogLayout;
	private LinearLayout pigLayout;

	/**
	 * Only these thirteen panels get this listener, and onClick compares against exactly these
	 * fields, so a new panel needs both a field here and a branch there.
	 */
	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.sxyc_fragment_entry_2017, null);
		masterLayout = (LinearLayout) layout.findViewById(R.id.master);

		mouseLayout = (LinearLayout) layout.findViewById(R.id.layout_mouse);
		cowLayout = (LinearLayout) layout.findViewById(R.id.layout_cow);
		tigerLayout = (LinearLayout) layout.findViewById(R.id.layout_tiger);
		rabbitLayout = (LinearLayout) layout.findViewById(R.id.layout_rabbit);
		dragonLayout = (LinearLayout) layout.findViewById(R.id.layout_dragon);
		snakeLayout = (LinearLayout) layout.findViewById(R.id.layout_snake);
		horseLayout = (LinearLayout) layout.findViewById(R.id.layout_horse);
		sheepLayout = (LinearLayout) layout.findViewById(R.id.layout_sheep);
		monkeyLayout = (LinearLayout) layout.findViewById(R.id.layout_monkey);
		chickenLayout = (LinearLayout) layout
				.findViewById(R.id.layout_chicken);
		dogLayout = (LinearLayout) layout.findViewById(R.id.layout_dog);
		pigLayout = (LinearLayout) layout.findViewById(R.id.layout_pig);

		mouseLayout.setOnClickListener(this);
		cowLayout.setOnClickListener(this);
		tigerLayout.setOnClickListener(this);
		rabbitLayout.setOnClickListener(this);
		dragonLayout.setOnClickListener(this);
		snakeLayout.setOnClickListener(this);
		horseLayout.setOnClickListener(this);
		sheepLayout.setOnClickListener(this);
		monkeyLayout.setOnClickListener(this);
		chickenLayout.setOnClickListener(this);
		dogLayout.setOnClickListener(this);
		pigLayout.setOnClickListener(this);
		masterLayout.setOnClickListener(this);
		return layout;
	}

	@Override
	protected final void setupTitle(TextView textView) {
		super.setupTitle(textView);
		textView.setText(R.string.app_2018_name);
	}

	@Override
	public String getFragmentName() {
		return "ShengXiaoYunCheng_Entry";
	}

	@Override
	public void onClick(View v) {
		// The result bundle and intent are prepared before the branch; the master path builds its
		// own and leaves these unused.
		Bundle bundle = new Bundle();
		Intent intent = FragmentDisplayActivity.createIntent(getActivity(),
				ShengXiaoResultFragment2017.class, bundle);
		intent.putExtra("launch_class",
				getActivity().getIntent().getStringExtra("launch_class"));
		bundle.putBoolean("IS2017YEAR", false);

		if (v == masterLayout) {
			Bundle masterBundle = new Bundle();
			Intent masterIntent = FragmentDisplayActivity.createIntent(getActivity(),
					ShengXiaoMasterFragment2017.class, masterBundle);
			masterIntent.putExtra("launch_class",
					getActivity().getIntent().getStringExtra("launch_class"));
			startActivity(masterIntent);
			return;
		} else {
			// Starts empty, so a view matching no branch still sends the event with an empty name
			// and leaves no SEHGXIAOID entry in the bundle.
			String zodiacName = "";
			// The id counts backwards through the zodiac order from monkey as 1: sheep 2, horse 3,
			// snake 4, dragon 5, rabbit 6, tiger 7, cow 8, mouse 9, pig 10, dog 11, chicken 12.
			// The analytics name comes from zodiacNames in mouse-first order instead, so tapping
			// tiger stores id 7 and reports zodiacNames[2].
			if (v == monkeyLayout) {
				bundle.putInt("SEHGXIAOID", 1);
				zodiacName = ShengXiaoPayHelper.zodiacNames[8];
			} else if (v == chickenLayout) {
				bundle.putInt("SEHGXIAOID", 12);
				zodiacName = ShengXiaoPayHelper.zodiacNames[9];
			} else if (v == dogLayout) {
				bundle.putInt("SEHGXIAOID", 11);
				zodiacName = ShengXiaoPayHelper.zodiacNames[10];

			} else if (v == pigLayout) {
				bundle.putInt("SEHGXIAOID", 10);
				zodiacName = ShengXiaoPayHelper.zodiacNames[11];

			} else if (v == mouseLayout) {
				bundle.putInt("SEHGXIAOID", 9);
				zodiacName = ShengXiaoPayHelper.zodiacNames[0];

			} else if (v == cowLayout) {
				bundle.putInt("SEHGXIAOID", 8);
				zodiacName = ShengXiaoPayHelper.zodiacNames[1];

			} else if (v == tigerLayout) {
				bundle.putInt("SEHGXIAOID", 7);
				zodiacName = ShengXiaoPayHelper.zodiacNames[2];

			} else if (v == rabbitLayout) {
				bundle.putInt("SEHGXIAOID", 6);
				zodiacName = ShengXiaoPayHelper.zodiacNames[3];

			} else if (v == dragonLayout) {
				bundle.putInt("SEHGXIAOID", 5);
				zodiacName = ShengXiaoPayHelper.zodiacNames[4];

			} else if (v == snakeLayout) {
				bundle.putInt("SEHGXIAOID", 4);
				zodiacName = ShengXiaoPayHelper.zodiacNames[5];

			} else if (v == horseLayout) {
				bundle.putInt("SEHGXIAOID", 3);
				zodiacName = ShengXiaoPayHelper.zodiacNames[6];

			} else if (v == sheepLayout) {
				bundle.putInt("SEHGXIAOID", 2);
				zodiacName = ShengXiaoPayHelper.zodiacNames[7];

			}

			// The master panel returns before this point, so only zodiac taps send this event.
			MobclickAgent.onEvent(getActivity(),
					"V920_2018gounianshengxiao_suoyou_click",
					zodiacName);
			// When PreferenceUtils yields false for "sjmarkurl" (false is also the default
			// passed), the "setup_9" flag in the private "url_manager_file" preferences is written
			// as false before the result screen opens; apply() saves it asynchronously.
			if(!(Boolean) PreferenceUtils.getValue(getContext(), "sjmarkurl", false)){
				getContext().getSharedPreferences("url_manager_file",
						Context.MODE_PRIVATE).edit().putBoolean("setup_9", false).apply();
			}
			startActivity(intent);
		}

	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
	}
}
