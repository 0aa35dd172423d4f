/*
 * Score screen: shows the user's score, lets the user pick one of six charge packages and pay,
 * lists tasks, and reconciles pay orders cached in DataCache. selectedIndex links the six
 * clickable items to the parallel arrays PayUtils.SCORES, PRODUCT_IDS, PRICES and
 * PayConfig.PAY_CODES, so each of those needs at least six entries. On each resume with a user,
 * orders with status 1 trigger an add-score request, status 0 orders trigger an order query, and
 * status 2 orders are skipped. AddScoreCallback marks a credited order as status 2 and adds to the
 * displayed score. OrderQueryCallback deletes the cached row when the query succeeds. initData
 * uses the views bound in initViews, so binding must come first.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.score;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.HttpListener;
import com.velviria.base.http.HttpResult;
import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.LogUtil;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.codec.PayloadCodec;
import oms.mmc.common.AppConfig;
import oms.mmc.common.NetworkUtil;
import oms.mmc.fortunetelling.baselibrary.config.EventIds;
import oms.mmc.fortunetelling.baselibrary.core.PayConfig;
import oms.mmc.fortunetelling.baselibrary.core.PayUtils;
import oms.mmc.fortunetelling.baselibrary.dao.PendingOrder;
import oms.mmc.fortunetelling.baselibrary.http.AppInfo;
import oms.mmc.fortunetelling.baselibrary.http.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.http.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.result.ParseResult;
import oms.mmc.fortunetelling.baselibrary.util.DataCache;
import oms.mmc.fortunetelling.baselibrary.util.ScoreUtils;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.score.TaskAdapter;
import oms.mmc.fortunetelling.corelibrary.activity.ScoreTipsActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserScoreActivity;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.pray.qifutai.dialog.LoadingDialog;
import oms.mmc.pay.PayManager;
import oms.mmc.pay.PaySigner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreChargeFragment extends LoadFragment implements View.OnClickListener,AdapterView.OnItemClickListener {

	private LinearLayout chargeItem1;
	private LinearLayout chargeItem2;
	private LinearLayout chargeItem3;
	private LinearLayout chargeItem4;
	private LinearLayout chargeItem5;
	private LinearLayout chargeItem6;
	
	UserController userController;
	UserInfo userInfo;
	private UserScoreActivity scoreActivity;
	/**
	 * Index 0 through 5 into the pay arrays. The default 0 matches chargeItem1, which initViews
	 * highlights.
	 */
	private int selectedIndex;
	
	private int score;
	/**
	 * Set from each status-1 order in onResume and read by AddScoreCallback.onSuccess when it adds
	 * to score. After the loop, it holds the value from the last status-1 order handled.
	 */
	int pendingScore;
	
	TextView scoreText;
	private ListView listView;
	TaskAdapter taskAdapter;
	PtrClassicFrameLayout refreshLayout;
	private Dialog loadingDialog;
	PayManager payManager;
	private List<String> pendingTasks = new ArrayList<String>();
	List<String> taskNames = new ArrayList<String>();
	
	@Override
	public final View createContentView(LayoutInflater inflater,ViewGroup container) {
		View view = inflater.inflate(R.layout.dramevex_score_task_fragment_layout, container, false);
		MobclickAgent.onEvent(getActivity(), EventIds.SCORE_CHARGE_OPEN_EVENT, EventIds.SCORE_CHARGE_OPEN_LABEL);
		return view;
	}

	@Override
	protected final void initViews(View view) {
		scoreActivity = (UserScoreActivity)getActivity();
		
		listView = (ListView)view.findViewById(R.id.dramevex_score_task_listview);
		refreshLayout = (PtrClassicFrameLayout)view.findViewById(R.id.dramevex_score_task_rotate_header);
		
		View headView = LayoutInflater.from(getActivity()).inflate(R.layout.dramevex_score_task_fragment_headview, null);
		// The header holds the score text, the charge items and the pay button. Because it takes
		// list position 0, task rows start at position 1.
		listView.addHeaderView(headView);
		listView.setOnItemClickListener(this);
		
		scoreText = (TextView)headView.findViewById(R.id.dramevex_user_score_tv);
		
		chargeItem1 = (LinearLayout)headView.findViewById(R.id.dramevex_score_charge_item1);
		chargeItem2 = (LinearLayout)headView.findViewById(R.id.dramevex_score_charge_item2);
		chargeItem3 = (LinearLayout)headView.findViewById(R.id.dramevex_score_charge_item3);
		chargeItem4 = (LinearLayout)headView.findViewById(R.id.dramevex_score_charge_item4);
		chargeItem5 = (LinearLayout)headView.findViewById(R.id.dramevex_score_charge_item5);
		chargeItem6 = (LinearLayout)headView.findViewById(R.id.dramevex_score_charge_item6);
		
		chargeItem1.setOnClickListener(this);
		chargeItem2.setOnClickListener(this);
		chargeItem3.setOnClickListener(this);
		chargeItem4.setOnClickListener(this);
		chargeItem5.setOnClickListener(this);
		chargeItem6.setOnClickListener(this);
		
		highlightChargeItem(chargeItem1);
		
		Button payButton = (Button)headView.findViewById(R.id.dramevex_go_pay_btn);
		payButton.setOnClickListener(this);
	}

	/**
	 * Resets all six items to the normal background and black text, then marks only the given item
	 * with the selected background and white text.
	 */
	private void highlightChargeItem(ViewGroup selectedItem){
		chargeItem1.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);
		chargeItem2.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);
		chargeItem3.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);
		chargeItem4.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);
		chargeItem5.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);
		chargeItem6.setBackgroundResource(R.drawable.dramevex_charge_item_bg_n);

		setChildTextColor(chargeItem1, getResources().getColor(R.color.dream_color_black));
		setChildTextColor(chargeItem2, getResources().getColor(R.color.dream_color_black));
		setChildTextColor(chargeItem3, getResources().getColor(R.color.dream_color_black));
		setChildTextColor(chargeItem4, getResources().getColor(R.color.dream_color_black));
		setChildTextColor(chargeItem5, getResources().getColor(R.color.dream_color_black));
		setChildTextColor(chargeItem6, getResources().getColor(R.color.dream_color_black));

		selectedItem.setBackgroundResource(R.drawable.dramevex_charge_item_bg_s);
		setChildTextColor(selectedItem, getResources().getColor(R.color.oms_mmc_white));
	}

	/**
	 * Expects children 0 and 1 of the item to be TextViews (price, then score). Any other layout
	 * throws ClassCastException here.
	 */
	private static void setChildTextColor(ViewGroup container,int color){
		TextView priceText = (TextView)container.getChildAt(0);
		TextView scoreText = (TextView)container.getChildAt(1);
		priceText.setTextColor(color);
		scoreText.setTextColor(color);
	}

	/**
	 * Showing creates the dialog and its spinning animation only once, while it is null. Hiding
	 * dismisses it and nulls it, so the next show builds a fresh dialog. If the dialog is not
	 * showing, hiding does nothing and it is kept.
	 */
	public final void showLoading(boolean isShow){
		if(isShow){
			if(loadingDialog == null){
				loadingDialog = new LoadingDialog(getActivity());
				loadingDialog.setContentView(oms.mmc.dramevex.plug.R.layout.dramevex_loading_layout);
				loadingDialog.setCanceledOnTouchOutside(false);
				ImageView loadingView = (ImageView)loadingDialog.findViewById(oms.mmc.dramevex.plug.R.id.loading_circle_iv);
				loadingView.startAnimation(AnimationUtils.loadAnimation(getMMCApplication(), oms.mmc.dramevex.plug.R.anim.default_loading));
			}
			loadingDialog.show();
		}else{
			if(loadingDialog != null && loadingDialog.isShowing()){
				loadingDialog.dismiss();
				loadingDialog = null;
			}
		}
	}

	@Override
	protected final void initData() {
		userController = UserController.getInstance();
		userInfo = userController.getLocalUserInfo();

		// Requires a local user: a null userInfo throws here.
		scoreText.setText(getString(R.string.dramevex_user_score)+userInfo.getSocre());
		score = userInfo.getSocre();
		
		// The profile-completion score is granted at most once, tracked by ScoreUtils, and only
		// when checkUserInfo passes.
		if(!ScoreUtils.isUserInfoScoreAdded(getActivity()) && userInfo.checkUserInfo()){
			ScoreUtils.addUserInfoScore(getActivity());
		}
		
		taskAdapter = new TaskAdapter(getActivity(), R.layout.dramevex_score_task_listview_item);
		listView.setAdapter(taskAdapter);
		
		// The task adapter starts with an empty list, cleared here on each initData.
		if (pendingTasks != null) {
			pendingTasks.clear();
			taskAdapter.setData(pendingTasks);
		}

        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new ScoreRefreshHandler(this));
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View view) {
		// Item taps store their index for the pay button. For example, tapping item 3 sets
		// selectedIndex to 2, and paying then uses PRODUCT_IDS[2], PRICES[2], SCORES[2] and
		// PAY_CODES[2].
		if(view.getId() == R.id.dramevex_score_charge_item1){
			highlightChargeItem(chargeItem1);
			selectedIndex = 0;
		}else if(view.getId() == R.id.dramevex_score_charge_item2){
			highlightChargeItem(chargeItem2);
			selectedIndex = 1;
		}else if(view.getId() == R.id.dramevex_score_charge_item3){
			highlightChargeItem(chargeItem3);
			selectedIndex = 2;
		}else if(view.getId() == R.id.dramevex_score_charge_item4){
			highlightChargeItem(chargeItem4);
			selectedIndex = 3;
		}else if(view.getId() == R.id.dramevex_score_charge_item5){
			highlightChargeItem(chargeItem5);
			selectedIndex = 4;
		}else if(view.getId() == R.id.dramevex_score_charge_item6){
			highlightChargeItem(chargeItem6);
			selectedIndex = 5;
		}else if(view.getId() == R.id.dramevex_go_pay_btn){
			// Without a network, only a toast is shown and no pay call or analytics event is made.
			if(!NetworkUtil.isNetworkAvailable(getActivity())){
				Toast.makeText(scoreActivity, scoreActivity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
			}else{
				MobclickAgent.onEvent(getActivity(), EventIds.SCORE_CHARGE_PAY_EVENT, EventIds.SCORE_CHARGE_PAY_LABEL+PayUtils.SCORES[selectedIndex]);
				String payType = getActivity().getString(R.string.dramevex_pay_info_label12);
				// The product label is the score count plus a fixed suffix. It is joined to the
				// pay type with "-" and used for both text arguments.
				String product = PayUtils.SCORES[selectedIndex]+getString(R.string.dramevex_pay_info_label4);
				PayUtils.pay(getActivity(), PayUtils.PRODUCT_IDS[selectedIndex],
						payType+"-"+product,
						payType+"-"+product,
						PayUtils.PRICES[selectedIndex],
						PayUtils.SCORES[selectedIndex],
						userInfo.getId(),
						PayConfig.PAY_CODES[selectedIndex]);
			}	
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView,View view,int position,long arg) {
		Intent i = new Intent(activity,ScoreTipsActivity.class);
		// Subtracts 1 for the header row, so the first task row, at position 1, opens tips type 0.
		i.putExtra("tips_type", position-1);
		activity.startActivity(i);
	}

	final class AddScoreCallback implements HttpListener{

		/**
		 * onResume passes the order id in this field, and onSuccess uses it as the DataCache order
		 * lookup key.
		 */
		private String userIdText;
		/**
		 * Stored but not read: onSuccess adds the fragment's pendingScore instead.
		 */
		private int addedScore;
		
		public AddScoreCallback(String userIdText, int addedScore) {
			this.userIdText = userIdText;
			this.addedScore = addedScore;
		}

		@Override
		public final void onFinish() {
			// Hides the loading dialog that onResume opened, once the request ends.
			if(loadingDialog != null){
				showLoading(false);
			}
		}

		@Override
		public final void onError(HttpError error) {
			
		}

		@Override
		public final void onResponse(HttpResult results) {
			new StringBuilder("AddScoreListener-httpResponse-").append(results.toString());
		}

		@Override
		public final void onSuccess(Object result) {
			ParseResult parseResult = ResponseParser.parse((String)result);
			if(parseResult.isSuccess()){
				PendingOrder pendingOrder = DataCache.getOrder(userIdText);
				if(pendingOrder != null){
					// Status 2 makes later onResume passes skip this order, so the score is not
					// requested again.
					pendingOrder.status = 2;//更新状态为匹配成功
					DataCache.updateOrder(pendingOrder);
				}

				// The displayed score is updated locally from pendingScore before the user info
				// reload below finishes.
				score = score + pendingScore;
				scoreText.setText(getString(R.string.dramevex_user_score)+score);

				Toast.makeText(getActivity(), getString(R.string.dramevex_add_score_success), Toast.LENGTH_LONG).show();
				
				//刷新本地用户对象的积分字段
				userController.loadUserInfo();
				userInfo = userController.getLocalUserInfo();
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Reconciliation and pay setup only run when initData found a local user.
		if (userInfo != null) {
			List<PendingOrder> pendingOrders = DataCache.getOrders(userInfo.getId());
			for (PendingOrder order : pendingOrders) {
				if(order.status == 1){//已成功匹配订单，发起积分订单请求
					try {
						String orderNo = order.content;
						// The order's content is JSON whose score field, defaulting to 0, is the
						// amount to add. If it does not parse, the catch skips this order.
						int orderScore = new JSONObject(orderNo).optInt("score", 0);
						pendingScore = orderScore;
						//显示loading，并回调更新积分
						showLoading(true);
						
						final AppInfo taskScoreLoader = AppInfo.Holder.getInstance();
						String userId = "" + userInfo.getId();
						String orderId = order.orderId;
						// The order id is the cache key AddScoreCallback later uses to mark the
						// order as credited.
						taskScoreLoader.addScore(userId, orderScore,orderId,new AddScoreCallback(orderId, orderScore));
					} catch (Exception e) {
						if(AppConfig.DEBUG){
							e.printStackTrace();
						}
					}
				}else if(order.status == 0){//等待处理订单，发起订单查询请求
					try {
						final JSONObject jsonObject = new JSONObject();
						final JSONArray jsonArray = new JSONArray();
						final String orderId = order.orderId;
						final long orderRowId = order.id;
						// Builds {"order_array":[orderId]}, encodes it with PayloadCodec, and
						// signs the encoded payload. The query sends the payload together with its
						// signature.
						jsonArray.put(0, orderId);
						jsonObject.put("order_array", jsonArray);
						
						String payload = PayloadCodec.encode(jsonObject.toString());
						final String signer = PaySigner.sign(payload);
						LogUtil.debug("jsonArray:" + jsonObject.toString());
						final AppInfo taskScoreLoader = AppInfo.Holder.getInstance();
						// The callback gets the local row id, not the order id, because
						// DataCache.deleteOrder takes the row id.
						taskScoreLoader.queryOrders(payload, signer, new OrderQueryCallback(orderRowId));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else if(order.status == 2){//已匹配成功的订单，不作处理
					
				}
			}
			// The pay manager is created once with ScorePayCallback, but init runs on every
			// resume.
			if(payManager == null){
				//初始化支付SDK
				payManager = new PayManager(getActivity(),new ScorePayCallback(this));
			}
			payManager.init();
		}
	}

    /**
     * Status 1 from the query deletes the cached order row. An error or any other status leaves
     * the row in place, so the next onResume queries it again.
     */
    protected final class OrderQueryCallback extends HttpCallback {
        private long orderId;

        public OrderQueryCallback(long orderId) {
            this.orderId = orderId;
        }

        @Override
        public final void onError(HttpError error) {
        }

        @Override
        public final void onSuccess(String result) {
            if (LogUtil.isDebug) {
                LogUtil.log("Dramevex", "result" + result);
            }
            ParseResult parseResult = ResponseParser.parse(result);
            if (parseResult.getStatus() == 1) {
                DataCache.deleteOrder(orderId);
            }
        }
    }
	
}
