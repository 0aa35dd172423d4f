/*
 * Shows the user's prizes in a pull-to-refresh list that pages in more items at its end, fetched
 * through PayOrderManager.asyncRequestPrize with the PayIntentParams from the starting intent. A
 * refresh, whether pulled, run on each resume or started by the reload button, requests page 1 and
 * replaces the list, while load-more requests the next page and appends. parsePrizes rewrites
 * currentPage and totalPage from each response. Tapping a prize with status 0 or 4 returns its id
 * and display name and finishes.
 */
package oms.mmc.pay.prize;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import oms.mmc.R;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import widget.loadmore.LoadMoreView;
import widget.loadmore.LoadMoreHandler;

import ui.base.BaseFragmentActivity;

import prize.PrizeItem;
import prize.PrizeListAdapter;

import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;

public class MMCPrizeActivity extends BaseFragmentActivity implements View.OnClickListener {

	public LoadMoreListViewContainer loadMoreContainer;
	public ListView listView;
	public PrizeListAdapter adapter;
	public View reloadLayout;
	public LinearLayout prizeLayout;
	public Button reloadButton;
	public PtrClassicFrameLayout refreshFrame;
	/**
	 * One-based. Both counters are overwritten by every parsed response, and totalPage stays 0
	 * until the first one, so load-more before that requests nothing.
	 */
	public int currentPage = 1;
	public int totalPage = 0;
	public PayIntentParams intentParams;
	public PayOrderManager requester;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.oms_mmc_pay_prize);

		findViews();
		setupViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (refreshFrame != null) {

			// Every return to the activity reloads page 1; the refresh is posted with a 100 ms
			// delay rather than started inside onResume.
			refreshFrame.postDelayed(new Runnable() {

				@Override
				public void run() {
					refreshFrame.autoRefresh();
				}
			}, 100);
		}
	}

	/**
	 * 初始化view
	 */
	private void findViews() {
		reloadLayout = findViewById(R.id.dramevex_reload_lay);
		prizeLayout = findViewById(R.id.dramevex_prize_linearlayout);

		loadMoreContainer = findViewById(R.id.load_more_list_view_container);
		listView = findViewById(R.id.dramevex_prize_listview);

		refreshFrame = findViewById(R.id.dramevex_prize_rotate_header);

		reloadButton = findViewById(R.id.reload_button);
	}

	/**
	 * 初始化view data
	 */
	private void setupViews() {
		requester = PayOrderManager.getInstance(this);
		// requestPrizes reads this object's fields, so the intent must carry it under this key.
		intentParams = getIntent().getParcelableExtra("com_velviria_pay_intent_params");

		loadMoreContainer.useDefaultFooter();
		loadMoreContainer.setShowLoadingForFirstPage(true);
		loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {

			@Override
			public void onLoadMore(LoadMoreView container) {

				// The counter moves before the request, and the failure path moves it back. At
				// page 2 of 3, page 3 is requested. At 3 of 3 nothing is requested, and the second
				// argument is false because the counters match.
				if (currentPage < totalPage) {
					currentPage++;
					requestPrizes(currentPage);
				} else {
					loadMoreContainer.loadMoreFinish(false, currentPage != totalPage);
				}
			}
		});

		reloadButton.setOnClickListener(this);

		adapter = new PrizeListAdapter(getActivity(), R.layout.oms_mmc_prize_listview_item);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				PrizeItem item = (PrizeItem) parent.getAdapter().getItem(position);

				int status = item.getPrizestatus();

				// 只有状态为 0 或 4 的道具才可选中
				if (status == 0 || status == 4) {
					Intent intent = new Intent();
					intent.putExtra("prize", item.getPrizeid());

					// num is truncated to int. Price type "1" with a nonzero value joins name,
					// number and a string resource. Anything else appends the sale discount and a
					// suffix, or uses just the name when getSaleDiscount returns empty.
					int prizeValutNum = (int) item.getNum();
					if ("1".equals(item.getPriceType()) && prizeValutNum != 0) {
						intent.putExtra("prize_name", item.getPrizename() + prizeValutNum + getString(R.string.com_velviria_pay_act_time_coupon));
					} else {
						String saleDiscount = PrizeItem.getSaleDiscount(item.getNum());
						String saleDiscountTag = TextUtils.isEmpty(saleDiscount) ? item.getPrizename() : item.getPrizename() + saleDiscount + "折";
						intent.putExtra("prize_name", saleDiscountTag);
					}
					
					// The caller reads the "prize" and "prize_name" extras together with result
					// code 10001.
					setResult(10001, intent);
					finish();
				}
			}
		});

		// Before any response, shows the refresh frame and hides both prizeLayout and the reload
		// layout.
		showPrizes(null, true, false);

		listView.setAdapter(adapter);

		refreshFrame.setLastUpdateTimeRelateObject(this);
		refreshFrame.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {

				// Resets paging so a refresh always rebuilds the list from page 1 and re-enables
				// load-more.
				currentPage = 1;
				loadMoreContainer.setHasMore(true);

				requestPrizes(currentPage);
			}
		});
		refreshFrame.setResistance(1.7f);
		refreshFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshFrame.setDurationToClose(200);
		refreshFrame.setDurationToCloseHeader(1000);

		refreshFrame.setPullToRefresh(false);
		refreshFrame.setKeepHeaderWhenRefresh(true);
	}

	private void requestPrizes(final int page) {
		requester.asyncRequestPrize(
						intentParams.userid,
						intentParams.serverid,
						intentParams.prizeRuldid,
						page,
						intentParams.channel,
						intentParams.productid,
						new MMCPayController.OrderCallback() {

					@Override
					public void callback(String response, int status) {

						// Status 1 means success. A success is handled by the page that was
						// requested; a failure by currentPage when the response arrives.
						if (status == 1) {

							// Page 1 replaces the list and closes the refresh header. Later pages
							// append, then close load-more with the empty-response flag and
							// whether currentPage still differs from the parsed totalPage.
							if (page == 1) {
								showPrizes(response, false, false);
								refreshFrame.refreshComplete();
							} else {
								appendPrizes(response);
								loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(response), currentPage != totalPage);
							}
						} else {
							// A failed first page shows the reload layout. A failed later page
							// steps currentPage back, so the next load-more asks for the same page
							// again; both indicators stop either way.
							if (currentPage == 1) {
								showPrizes(null, false, true);
							} else {
								currentPage--;
							}
							refreshFrame.refreshComplete();
							loadMoreContainer.loadMoreFinish(false, true);
							Toast.makeText(getMMCApplication(), R.string.oms_mmc_web_net_no, Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * 解析数据
	 * @param response
	 * @return prizes data
	 */
	public final ArrayList<PrizeItem> parsePrizes(String response) {

		ArrayList<PrizeItem> prizes = new ArrayList<PrizeItem>();
		try {
			JSONObject jo = new JSONObject(response);
			currentPage = jo.optInt("current_page");
			totalPage = jo.optInt("total_page");

			JSONArray list_obj = new JSONArray(jo.optString("lists"));

			for (int i = 0; i < list_obj.length(); i++) {
				PrizeItem prize = new PrizeItem();
				JSONObject item_obj = list_obj.getJSONObject(i);
				prize.setPrizeid(item_obj.optString("prizeid"));
				prize.setPriceType(item_obj.optString("price_type"));
				prize.setPrizeruleid(item_obj.optString("prizeruleid"));
				prize.setCurl(item_obj.optString("curl"));
				prize.setPrizestatus(item_obj.optInt("prizestatus"));
				prize.setPrizename(item_obj.optString("prizename"));
				prize.setCode(item_obj.optString("code"));
				prize.setNum(item_obj.optLong("num"));
				prize.setOvertime(item_obj.optString("overtime"));
				prize.setTotallimit(item_obj.optInt("totallimit"));
				prize.setCurrentlimit(item_obj.optInt("currentlimit"));
				prize.setProductid_android(item_obj.optString("productid_android"));
				prize.setExtra(item_obj.optString("extra"));

				prizes.add(prize);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return prizes;
	}

	/**
	 * 展示道具
	 * @param response
	 *            网络获取到的结果
	 * @param isFirst
	 *            是否是第一次进入。
	 */
	public final void showPrizes(String response, boolean isFirst, boolean isError) {

		if (!TextUtils.isEmpty(response)) {

			ArrayList<PrizeItem> prizes = new ArrayList<PrizeItem>();
			prizes = parsePrizes(response);

			if (prizes != null && prizes.size() > 0) {

				adapter.setData(prizes);
				reloadLayout.setVisibility(View.GONE);
				prizeLayout.setVisibility(View.GONE);
				refreshFrame.setVisibility(View.VISIBLE);
			} else {
				adapter.setData(prizes);
				prizeLayout.setVisibility(View.VISIBLE);
				reloadLayout.setVisibility(View.GONE);
			}
		} else {
			refreshFrame.setVisibility(View.VISIBLE);
			if (isFirst && !isError) {// 初次进入
				prizeLayout.setVisibility(View.GONE);
				reloadLayout.setVisibility(View.GONE);
			} else if (!isFirst && !isError) {// 没有获取到数据
				prizeLayout.setVisibility(View.VISIBLE);
				reloadLayout.setVisibility(View.GONE);
			} else if (!isFirst && isError) {// 网络异常
				prizeLayout.setVisibility(View.GONE);
				reloadLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * append prizes data
	 * @param response
	 */
	public final void appendPrizes(String response) {

		// Adds whatever parsePrizes returns; an unparsable page adds nothing and leaves the page
		// counters unchanged.
		ArrayList<PrizeItem> prizes = new ArrayList<PrizeItem>();
		prizes = parsePrizes(response);
		adapter.addData(prizes);
	}

	@Override
	public void onClick(View v) {
		// Starts the same page-1 refresh as a pull.
		if (v == reloadButton) {
			refreshFrame.autoRefresh();
		}
	}
}
