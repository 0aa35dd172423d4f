/*
 * Shows one zodiac's monthly readings in an expandable list gated behind a pay prompt, loading
 * month items and reacting to tab visibility. It must sit under a ShengXiaoResultYearFragment2017,
 * whose pay helper holds payment state and sends callbacks. onCreate reads the arguments, settles
 * the price and registers for callbacks; onViewCreated binds views, registers again and starts a
 * LoadMonthTask kept in loadTask so setUserVisibleHint can cancel or restart it. After loading,
 * updatePayView chooses between list and pay prompt.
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

public class ShengXiaoLiuYueFragment2017 extends BaseFragment implements View.OnClickListener, PayCallback {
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
	 * Assigned only in onViewCreated and setUserVisibleHint, so it is null before the view exists.
	 */
	private LoadMonthTask loadTask;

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
			// Debug builds charge 0.01, and the lowered price stays for later taps.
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
		// Defaults to 12 for the 2017 reading and 18 otherwise; a non-empty config value replaces
		// it, and since Integer.valueOf takes only whole numbers, text such as "12.5" throws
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
		// Inflating against container without attaching keeps the root's XML layout parameters.
		return inflater.inflate(R.layout.sxyc_fragment_shengxiao_2017, container,false);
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
		getResultFragment().addPayCallback(this);
		loadTask = new LoadMonthTask();
		loadTask.execute();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Both branches need loadTask, which exists only after onViewCreated, so hints that arrive
		// before the view is built change nothing.
		super.setUserVisibleHint(isVisibleToUser);
		// Leaving the tab cancels loading so a late result is not applied to a hidden page; coming
		// back reloads only if that cancel kept the list from being filled.
		if(!getUserVisibleHint() && loadTask != null){
			// A cancelled AsyncTask skips onPostExecute, so this task never sets the list's
			// adapter; passing true also interrupts the background thread.
			loadTask.cancel(true);
		} else if (isVisibleToUser && loadTask != null && loadTask.isCancelled()
				&& listView.getExpandableListAdapter() == null) {
			loadTask = new LoadMonthTask();
			loadTask.execute();
		}
	}

	private final class LoadMonthTask extends AsyncTask<String, Void, String> {
		LoadMonthTask() {
		}

		@Override
		protected String doInBackground(String... params) {
			return loadData();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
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
				int yearNum = is2017Year ? 2 : 3;
				items = ShengXiaoDataLoader.loadMonthItems(
						getActivity(), yearNum,
						zodiacId);
				shortItems.clear();
				fullItems.clear();
				// The first ten items (indexes 0 to 9) keep 11 characters in shortItems and later
				// ones keep 12, so the item at index 10 contributes its first 12 characters. An
				// item shorter than its cut makes substring throw; the catch swallows it, leaving
				// the lists partly filled and adapter unchanged.
				int len = 11;
				for (int i = 0; i < items.size(); i++) {
					String item = items.get(i);
					if (i > 9) {
						len = 12;
					}
					shortItems.add(item.substring(0, len));
					fullItems.add(item);
				}
				adapter = new ShengXiaoExpandAdapter(
						getActivity(), listView, shortItems, fullItems, zodiacId);
				adapter.showAll = true;
			} catch (Exception e) {

			}
			return null;
		}
	}
}
