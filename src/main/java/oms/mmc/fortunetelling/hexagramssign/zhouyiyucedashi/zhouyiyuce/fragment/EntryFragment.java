/*
 * Entry screen of the Zhou Yi module: it shows today's solar date, lunar date, cyclical year,
 * month and day names and the almanac yi and ji items. It lets the user pick a subject from a
 * dialog and hands the other buttons to listener classes in this package. onCreate runs before
 * onActivityCreated in the fragment lifecycle and loads the titles, the HexagramHelper and
 * hexagramCodes that later steps read. A payment result comes back through onActivityResult with
 * request code 1022 and is relayed to the helper's payCallback. onPaySuccess regenerates
 * hexagramCodes and opens PlayFragment for the subject matched to the service id.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import oms.mmc.app.almanac.AlmanacCalculator;
import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.app.almanac.AlmanacTextUtil;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.widget.ListDialog;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.helper.HexagramHelper;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarConverter;
import oms.mmc.pay.PayCallback;

public class EntryFragment extends BaseFragment implements DialogInterface.OnClickListener, PayCallback, View.OnClickListener {
	private Button objectSelectButton;
	/**
	 * Index of the chosen subject; its default 0 matches the first title shown on the button.
	 */
	int selectedIndex;
	private UserService userService;
	HexagramHelper hexagramHelper;
	/**
	 * Subject titles from zyyc_titiles, loaded in onCreate; dialog indexes point into this array.
	 */
	String[] titles;
	/**
	 * Created in onCreate and created again on every successful payment.
	 */
	int[] hexagramCodes;

	@Override
	public String getFragmentName() {
		return "ZhouYiYuCeDaShi_Entry";
	}

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.zyyc_main_0, null);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		objectSelectButton = (Button) findViewById(R.id.zyyc_object_select);
		// titles is already filled here because onCreate runs first.
		objectSelectButton.setText(titles[0]);
		objectSelectButton.setOnClickListener(this);
		
		StringBuffer sb = new StringBuffer();
		Calendar cal = Calendar.getInstance();
		// The weekday name and number formatting follow the device's default locale.
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日" + " EEEE");
		sb.append(format.format(cal.getTime()) + "\n");
		sb.append(getString(R.string.zyyc_nongli));
		Lunar lunar = LunarConverter.solarToLunar(cal);
		sb.append(Lunar.getLunarDateString(getActivity(), lunar) + "\n");
		sb.append(getString(R.string.zyyc_ganzhi));
		
		// The same date template is reused with each placeholder replaced by the cyclical name for
		// that field; the month and day names get a leading space as a separator.
		String ganzhiDate = "yyyy年MM月dd日";
		ganzhiDate = ganzhiDate.replace("yyyy", Lunar.getCyclicalString(getActivity(), lunar.getCyclicalYear()));
		ganzhiDate = ganzhiDate.replace("MM", " "+Lunar.getCyclicalString(getActivity(), lunar.getCyclicalMonth()));
		ganzhiDate = ganzhiDate.replace("dd", " "+Lunar.getCyclicalString(getActivity(), lunar.getCyclicalDay()));
		sb.append(ganzhiDate + "\n");
		
		AlmanacCalculator mAlmanac = new AlmanacCalculator(getActivity());
		mAlmanac.type = 0;
		mAlmanac.detailed = true;
		AlmanacData yiji = mAlmanac.calculate(cal);
		// Each list of yi or ji items is joined onto one line after its label.
		sb.append(getString(R.string.zyyc_yi)).append(AlmanacTextUtil.join(yiji.yiItems) + "\n");
		sb.append(getString(R.string.zyyc_ji)).append(AlmanacTextUtil.join(yiji.jiItems) + "\n");

		TextView dateInfoText = (TextView) findViewById(R.id.tv_date_info);
		dateInfoText.setText(sb);
		
		((Button) findViewById(R.id.bt_to_yao)).setOnClickListener(new YaoClickListener(this));
		findViewById(R.id.bt_introduction).setOnClickListener(new IntroductionClickListener(this));
		((Button) findViewById(R.id.bt_dadefu)).setOnClickListener(new DadefuClickListener(this));
		((Button) findViewById(R.id.bt_history)).setOnClickListener(new HistoryClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for other request codes, or those arriving when no payCallback is set, are
		// ignored; a null Intent gives a null service id.
		if (requestCode == 1022 && hexagramHelper.payCallback != null) {
			String serviceId = data != null ? data.getStringExtra("service_id") : null;
			// Only RESULT_OK counts as success; a cancel or any other code is reported as a
			// failure with no message.
			if (resultCode == Activity.RESULT_OK) {
				hexagramHelper.payCallback.onPaySuccess(serviceId);
			} else {
				hexagramHelper.payCallback.onPayFailed(serviceId, null);
			}
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		selectedIndex = which;
		final String[] allTitles = getResources().getStringArray(R.array.zyyc_titiles);
		// The dialog's which indexes the same array that titles holds, so the button shows the
		// picked subject.
		objectSelectButton.setText(allTitles[selectedIndex]);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.zyyc_object_select) {
			final ListDialog dialog = new YaoKindDialog(this, getActivity());
			// Titles are added one at a time in array order, so a dialog row's position equals its
			// index in titles.
			for (int i = 0; i < titles.length; i++) {
				String title = titles[i];
				dialog.addItems(new String[] { title });
			}
			dialog.setDialogTitle(getString(R.string.zyyc_select_yao_kind));
			dialog.show();
			dialog.listener = this;
			dialog.setCanceledOnTouchOutside(true);
			// The current choice is highlighted when the dialog opens.
			dialog.setSelection(selectedIndex);
		}
	}
	
	private void startPlay(int selectPosition) {
		Fragment fragment = new PlayFragment();
		Bundle burdnl = new Bundle();
		// The subject index travels to PlayFragment under the key "selectPosition".
		burdnl.putInt("selectPosition", selectPosition);
		fragment.setArguments(burdnl);
		openFragment(fragment, null);
	}

	/** 供同包的监听器打开起卦页面 */
	static void openPlayFragment(EntryFragment fragment, int selectPosition) {
		fragment.startPlay(selectPosition);
	}
	
	@Override
	public final void onPayStart(String serviceId) {

	}

	@Override
	public final void onPayFailed(String serviceId, String payResultMessage) {

	}

	@Override
	public final void onPayCancel() {}

	@Override
	public final void onPaySuccess(String serviceId) {
		// Fresh codes are made before the subject is resolved from the service id and the casting
		// screen opens.
		hexagramCodes = HexagramHelper.createHexagramCodes();
		int selectPosition = HexagramHelper.getPositionByServiceId(serviceId);
		startPlay(selectPosition);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titles = getResources().getStringArray(R.array.zyyc_titiles);
		hexagramHelper = new HexagramHelper(getActivity(), this);
		hexagramCodes = HexagramHelper.createHexagramCodes();
		userService = ((BaseLingJiApplication)getApp()).getUserService();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
