/*
 * Shows one zodiac's yearly reading as an expandable list that stays hidden behind a pay prompt
 * until paid for. It must live under a ShengXiaoResultYearFragment2017, whose pay helper handles
 * payment state, payment and callbacks. onCreate reads the zodiac id and year flag, settles the
 * price and registers for pay callbacks; onViewCreated binds the views and starts LoadYearTask,
 * which builds the adapter off the main thread and then calls updatePayView. A successful payment
 * calls updatePayView again.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.ConfigUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.ShengXiaoPayHelper;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.adapter.ShengXiaoExpandAdapter;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.data.ShengXiaoDataLoader;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.view.ExpendListView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.pay.PayCallback;

public class ShengXiaoLiuNianFragment2017 extends BaseFragment implements View.OnClickListener, PayCallback {
	boolean is2017Year;

	List<String> shortItems = new ArrayList<String>();
	List<String> fullItems = new ArrayList<String>();
	private ShengXiaoExpandAdapter adapter;

	private ExpendListView listView;
	private LinearLayout payTipsLayout;
	private TextView payHintView;//提示内容
	private LinearLayout payButton;//付费按钮
	private float price = 12;
	private int zodiacId;

	/**
	 * The cast throws ClassCastException when the parent fragment is of any other type.
	 */
	private ShengXiaoPayHelper getResultFragment(){
		return ((ShengXiaoResultYearFragment2017)getParentFragment()).getPayHelper();
	}
	
	@SuppressWarnings("deprecation")
	public final void updatePayView() {
		if (is2017Year) {
			payHintView.setText(getString(R.string.sxyc_2018_pay_message_2017));
			if(getResultFragment().isPaid(zodiacId,!is2017Year)){
				listView.setVisibility(View.VISIBLE);
				payTipsLayout.setVisibility(View.GONE);
			}else{
				listView.setVisibility(View.GONE);
				payTipsLayout.setVisibility(View.VISIBLE);
			}
			return;
		}
		payHintView.setText(getString(R.string.sxyc_2018_pay_message_2018));
		if(getResultFragment().isPaid(zodiacId,!is2017Year)){
			listView.setVisibility(View.VISIBLE);
			payTipsLayout.setVisibility(View.GONE);
		}else{
			listView.setVisibility(View.GONE);
			payTipsLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onPayCancel() {}

	@Override
	public final void onPayFailed(String userid) {}

	@Override
	public final void onPayStart(String userid, String key) {}

	@Override
	public final void onPaySuccess(String key) {
		if (!isDetached()) {
			updatePayView();
		}
	}
	@Override
	public void onClick(View v) {
		if (v == payButton) {
			// In debug builds the charge drops to 0.01 and stays there for later taps.
			if(LogUtil.isDebug)price = 0.01f;
			getResultFragment().pay(getActivity(),zodiacId,price,!is2017Year);
			if (!is2017Year) { // 友盟分析
				MobclickAgent.onEvent(
						getActivity(),
						"V920_2018gounianshengxiao_suoyou_jiesuo_click");
			}
			return;
		} 
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		if (getArguments() != null) {
			is2017Year = getArguments().getBoolean("IS2017YEAR");
			zodiacId = getArguments().getInt("SEHGXIAOID");
		}
		if(LogUtil.isDebug){
			String log3 = "生肖运程index:";
			log3 += zodiacId;
		}
		// Example: a non-2017 fragment starts at 18; an empty config value keeps 18, while "28"
		// sets 28. Integer.valueOf takes only whole numbers, so other text throws
		// NumberFormatException out of onCreate.
		price = is2017Year ? 12 : 18;
		String drameVexPriceStr = ConfigUtil.getValue(getActivity(),
				is2017Year ? "dramevex_shengxiao_price_cn"
						: "dramevex_shengxiao_gouprice_cn");
		if (!drameVexPriceStr.equals("")) {
			price = Integer.valueOf(drameVexPriceStr).intValue();
		}
		getResultFragment().addPayCallback(this);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sxyc_fragment_shengxiao_2017, null);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = (ExpendListView) findViewById(R.id.expend_listview);
		payTipsLayout = (LinearLayout) findViewById(R.id.sxyc_pay_tips_view);
		payHintView = (TextView) findViewById(R.id.pay_hint);
		payButton = (LinearLayout) findViewById(R.id.pay_button_pay);
		payButton.setOnClickListener(this);
		View headerView = getActivity().getLayoutInflater().inflate(R.layout.sxyc_list_group_expend, null);
		listView.setHeaderView(headerView);
		new LoadYearTask().execute();
	}

	private final class LoadYearTask extends AsyncTask<String, Void, String> {
		LoadYearTask() {
		}

		@Override
		protected String doInBackground(String... params) {
			return loadData();
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				listView.setAdapter(adapter);
				updatePayView();
			} catch (Exception e) {

			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		private String loadData() {
			try {
				List<String> items = null;
				int yearNum = is2017Year ? 4 : 5;
				items = ShengXiaoDataLoader.loadYearItems(getActivity(), yearNum,
						zodiacId);
				shortItems.clear();
				fullItems.clear();
				// Every item goes into fullItems, but only items longer than seven characters
				// after trimming add a seven-character head to shortItems, so the lists can differ
				// in size: "  abcdefghij " adds "abcdefg", while "abc" adds nothing there.
				for (String item : items) {
					fullItems.add(item);
					if (item.toString().trim() != null
							&& item.toString().trim().length() > 7) {
						shortItems.add(item.toString().trim().substring(0, 7));
					}
				}
				adapter = new ShengXiaoExpandAdapter(
						getActivity(), listView , shortItems, fullItems, zodiacId);
				adapter.showAll = true;
			} catch (Exception e) {

			}
			// Returns null in every case; an exception above is swallowed and leaves adapter
			// unchanged, null on a first load.
			return null;
		}
	}
	
	
}
