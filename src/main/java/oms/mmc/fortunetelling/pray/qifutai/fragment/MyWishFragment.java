/*
 * Shows the wishes linked to one userGodId, first from the local database and then from paged
 * server requests that also rewrite those local rows. Pull-to-refresh restarts at page 1, and the
 * load-more footer asks for the next page until the server's total page count is reached. Tapping
 * a wish opens a dialog to fulfil it; afterwards the list reloads from the database and offers a
 * new wish. A long press deletes the wish on the server and reloads page 1. Both actions need a
 * logged-in user, and a login broadcast that follows a tap made without login closes the page and
 * reopens the module.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import app.login.MsgHandler;
import app.login2.LoginHelper;

import app.http.SimpleResponseListener;
import app.dramevex.BroadcastUtils;
import net.sydalor.ApiResult;
import router.facade.LittleMonkFacade;

import data.model.BaseData;

import java.util.ArrayList;
import java.util.List;

import widget.loadmore.LoadMoreHandler;
import widget.loadmore.LoadMoreView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.pray.qifutai.activity.MyWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BackWishAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.dialog.WishBackDialog;
import oms.mmc.fortunetelling.pray.qifutai.dialog.WishFinishDialog;
import oms.mmc.fortunetelling.pray.qifutai.util.JsonUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuHelper;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的祈愿
 */
public class MyWishFragment extends BaseDramevexFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private SmartRefreshLayout refreshLayout;
	private LoadMoreListViewContainer loadMoreContainer;
	/**
	 * page is the page last requested or, after a response, the server's reported current page.
	 * totalPages stays 0 until a first response arrives, so no load-more request is sent before
	 * then.
	 */
	private int page = 1;
	private int totalPages = 0;
	private int pageSize = 0;               //每页加载的数目 默认不传
	private ImageView headImage;
	private List<Wish> wishes;              //愿望list
	private String userId;
	private God currentGod;                 //当前的供奉的神明
	private ListView listView;
	/**
	 * Read from the arguments in onCreate, or -1 if absent. It keys every local query and server
	 * request in this fragment.
	 */
	private long userGodId = -1;            //当前的供奉的列表id
	/**
	 * Set when a tap needs login. loginReceiver reopens the module only while this is true.
	 */
	private boolean loginPending;           //是否正在等待登录
	private int selectedPosition;           //上一次点击的列表位置
	private DrameVexApi wishHttp;             //网络请求接口
	private BackWishAdapter adapter;        //适配器
	private WishBackDialog wishDialog;      //还愿dialog
	private MyWishActivity wishActivity;    //当前ｆｒａｇｍｅｎｔ所在的宿主ａｃｔｉｖｉｔｙ

	/**
	 * Needs initView to have run, because loadWishesFromDb writes to the adapter. Local rows show
	 * at once, and autoRefresh then triggers onRefresh, which asks the server for page 1.
	 */
	private void initData() {
		loadWishesFromDb();
		refreshLayout.autoRefresh(300);
		final UserGod userGod = QifutaiDbUtil.queryUserGodById(userGodId);
		if (userGod != null) {
			currentGod = QifutaiDbUtil.queryGodById(userGod.getGodid());
			// With no god found, the method returns here and the go-wish button gets no listener.
			// With no userGod record, the listener is set but does nothing.
			if (currentGod == null) return;
			ImageLoader2.getInstance().displayImage(getActivity(), currentGod.getUrl(), headImage, R.drawable.qifu_qingxian);
		}
		//去祈愿
		findViewById(R.id.qifu_gowish_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventTagUtils.onEvent("我的祈福_去心愿：v1024_myqifu_yuanwang_qiu_xuyuan");
				if (userGod != null) {
					wishActivity.gotoMakeWish(userGod.getGodid(), userGod.getId());
					MobclickAgent.onEvent(getContext(),"V950_qifu_wodeyuanwang","去心愿");
				}
			}
		});
	}

	private void initView(View view) {
		refreshLayout = view.findViewById(R.id.dramevex_rotate_header);
		headImage = view.findViewById(R.id.qifu_gowish_headiv);
		loadMoreContainer = view.findViewById(R.id.load_more_list_view_container);
		listView = findViewById(R.id.qifu_mywish_list);
		if (adapter == null) {
			adapter = new BackWishAdapter(getActivity(), R.layout.qifu_item_mywish);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		// The refresh layout handles only pull-down; paging at the bottom is done by
		// loadMoreContainer.
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout layout) {
				loadMoreContainer.setHasMore(true);
				// Resetting paging makes the callback replace the list rather than append to it.
				page = 1;
				totalPages = 0;

				requestWishPage();
			}
		});
		loadMoreContainer.useDefaultFooter();
		loadMoreContainer.setHasMore(true);
		loadMoreContainer.setShowLoadingForFirstPage(true);
		loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreView container) {
				// The request runs after 1000 ms and only while page < totalPages. At page 2 of 3
				// it asks for page 3; at page 3 of 3 nothing is sent.
				loadMoreContainer.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (page < totalPages) {
							page++;
							requestWishPage();
						}
					}
				}, 1000);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.qifu_mywish_fragment, container, false);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments and the receiver are set up before the view exists. The receiver is
		// unregistered in onDestroy.
		userGodId = getArguments().getLong("userGodId", -1L);
		wishHttp = DrameVexApi.getInstance();
		TalvavanUserInFo inFo = MsgHandler.getMsgHandler().getUserInFo();
		if (inFo != null) {
			userId = inFo.getUserId();
		}
		if (wishes == null) {
			wishes = new ArrayList<>();
		}
		getActivity().registerReceiver(loginReceiver, new IntentFilter("mmc.talvavan.login.action"));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The host must be a MyWishActivity. initView must come before initData, which uses the
		// adapter and the views it sets up.
		wishActivity = (MyWishActivity) getActivity();
		initView(view);
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(loginReceiver);
	}

	/**
	 * 监听登录的广播
	 */
	private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			String talvavan_login_pkg = intent.getStringExtra("talvavan_login_pkg");
			// Only login broadcasts that carry this app's package name are handled; a missing or
			// different package is ignored.
			if (TextUtils.isEmpty(talvavan_login_pkg) || !talvavan_login_pkg.equals(context.getPackageName())) {
				return;
			}

			// Acts only if the login was started by a tap on a wish in this page.
			if (loginPending) {
				// 关闭当前页面，重新打开祈福台
				if (wishActivity != null) {
					wishActivity.finish();
				}
				SuperIntentManage.INSTANCE.openModule(getActivity(), ActionConstants.ACTION_QIFUTAI, "");
			}
		}
	};
	//------------------------网络请求------------------------

	/**
	 * 分页加载愿望列表
	 */
	private void requestWishPage() {
		wishHttp.RequestWishPage(userId, userGodId, page, pageSize, new WishPageCallback());
	}

	/**
	 * 分页加载愿望列表的回调
	 */
	private class WishPageCallback extends StringHttpCallback {
		@Override
		public void onSuccess(String t) {
			BaseData data = HttpResponseParser.convert2(t);
			refreshLayout.finishRefresh();
			if (data.isSuccess()) {
				try {
					JSONObject json = new JSONObject(data.getContent());
					String resultData = json.optString("data");

					List<Wish> wishList = JsonUtil.getInstance().jsonToList(Wish.class, resultData);
					// Captured before page is overwritten from the response, so the database sync
					// below still knows whether page 1 was requested.
					final int requestedPage = page;
					if (wishList != null && wishList.size() > 0) {
						// Page 1 replaces the shown list; later pages append to it.
						if (page == 1) {
							wishes.clear();
							wishes.addAll(wishList);
							adapter.setData(wishes);
						} else {
							wishes.addAll(wishList);
							adapter.setData(wishes);
						}
					} else if (requestedPage == 1) {            //服务器返回的愿望列表为空  删除当前的愿望列表的本地记录
						QifutaiDbUtil.deleteWish(userGodId);
						loadWishesFromDb();
					}
					// Paging state now follows the server. With total_pages 3 and pages 1, the
					// second argument to loadMoreFinish is true. At pages 3, or when both keys are
					// missing (0 < 0 fails), it is false and the footer is hidden.
					totalPages = json.optInt("total_pages");
					page = json.optInt("pages");
					if (page < totalPages) {
						loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(resultData), true);
					} else {
						loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(resultData), false);
						loadMoreContainer.getFootView().setVisibility(View.GONE);
					}

					if (wishList != null && wishList.size() > 0) {
						// Page 1 replaces the local rows for this userGodId; later pages are
						// added to them.
						if (requestedPage == 1) {
							QifutaiDbUtil.deleteWish(userGodId);
						}
						QifutaiDbUtil.saveWishList(wishList);
						if (LogUtil.Debug) {
							List<Wish> wishes = QifutaiDbUtil.queryAllWishBykey(userGodId);
							String wishLog = "wish      " + wishes.toString();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A malformed body, like a failed result, passes true as the second argument,
					// the same value used when more pages remain.
					loadMoreContainer.loadMoreFinish(false, true);
				}

			} else {
				loadMoreContainer.loadMoreFinish(false, true);
			}
		}

		@Override
		public void onError(ApiResult data) {
			// A network error stops the refresh, and shows a toast only while the host activity is
			// known.
			super.onError(data);
			if (wishActivity != null) {
				Toast.makeText(wishActivity, wishActivity.getString(R.string.dramevex_netword_unusual), Toast.LENGTH_SHORT).show();
			}
			refreshLayout.finishRefresh();
			loadMoreContainer.loadMoreFinish(true, true);
		}
	}

	/**
	 * 删除愿望的网络请求
	 */
	private void requestDeleteWish(String userId, long wishId, String userGodId) {
		// On success the list reloads from page 1, which also replaces the local rows. On failure
		// the server's message is shown.
		DrameVexApi.getInstance().RequestDelWish(wishId, userId, userGodId, new SimpleResponseListener<String>() {
			@Override
			public void onError(ApiResult data) {
				super.onError(data);
				Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_LONG).show();
			}

			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
				page = 1;
				totalPages = 0;
				requestWishPage();
				Toast.makeText(getActivity(), R.string.qifu_backwish_tip_del_sueecess, Toast.LENGTH_LONG).show();
			}
		});
	}

	//------------------------数据库操作-----------------------

	/**
	 * 从数据库中加载数据
	 */
	private void loadWishesFromDb() {
		// Relies on wishes being created in onCreate and the adapter in initView. The local
		// variable shadows the field, and only the field's contents are replaced, so the adapter
		// keeps the same list object.
		List<Wish> wishes = QifutaiDbUtil.queryAllWishBykey(userGodId);
		if (this.wishes != null && this.wishes.size() > 0) {
			this.wishes.clear();
		}
		this.wishes.addAll(wishes);
		adapter.setData(this.wishes);
	}

	//------------------------view listener--------------------

	/**
	 * 还愿的监听器
	 */
	private void setupDialogListener() {
		// Registered once, when onItemClick first creates the dialog.
		wishDialog.setOnBackWishListener(new WishBackDialog.OnBackWishListener() {
			@Override
			public void onBackWish(long backbalue) {
				if (MsgHandler.getMsgHandler().getUserInFo() != null) {
					new LoginHelper().getUserInFo(getActivity(), null);
				}       //同步用户信息

				// A value of zero skips the QifuHelper.setFuDeValues call.
				if (backbalue != 0) {
					QifuHelper.setFuDeValues(backbalue, userGodId);

				}

				loadWishesFromDb();                 //重新加载愿望的列表数据
				//跑马灯
				if (MsgHandler.getMsgHandler().getUserInFo() != null && currentGod != null) {
					BroadcastUtils.sendMarQueeBroadCast(BaseLingJiApplication.getApp().getString(R.string.qifu_main_marquee_text, MsgHandler.getMsgHandler().getUserInFo().getNickName(), currentGod.getName()), BaseLingJiApplication.getApp());
				}
				wishActivity.setRefreshUi();

				// currentGod is non-null here, because the dialog is only shown from onItemClick
				// after that check.
				final WishFinishDialog dialog = new WishFinishDialog(getActivity(), currentGod.getId().intValue(), true, backbalue);
				dialog.show();
				//再次心愿
				dialog.setByeBtn(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						wishActivity.gotoMakeWish(currentGod.getId(), userGodId);
						dialog.dismiss();
						EventTagUtils.onEvent("我的祈福_还愿_重新心愿：v1024_myqifu_xuyuan_restart");
					}
				});
				//继续供奉
				dialog.setContinueBtn(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						EventTagUtils.onEvent("我的祈福_还愿_继续供奉：v1024_myqifu_xuyuan_continue");
					}
				});
				// Counted once for each fulfilled wish, after the finish dialog is set up.
				LittleMonkFacade.addHaiYuanNumber(1);
			}
		});

	}

	/**
	 * 列表项的点击监听
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		EventTagUtils.onEvent("我的祈福_我要还愿：v1024_myqifu_haiyuan");
		// Without a logged-in user, the tap only starts login and sets loginPending, so the login
		// broadcast can reopen the module.
		if (MsgHandler.getMsgHandler().getUserInFo() == null) {
			MsgHandler.getMsgHandler().getMsgClick().goLogin(getActivity());
			Toast.makeText(wishActivity, R.string.qifu_backwish_login, Toast.LENGTH_SHORT).show();
			loginPending = true;
			return;
		}
		if (wishes == null || wishes.size() <= 0 || currentGod == null) {
			return;
		}

		selectedPosition = position;
		// The dialog and its listener are created once and reused; each tap only updates the god
		// name, wish id and userGodId.
		if (wishDialog == null) {
			wishDialog = new WishBackDialog(getActivity(), wishHttp, (BaseLingJiApplication) getActivity().getApplication());
			setupDialogListener();
		}
		// currentGod is checked above; it is null when no god was found for
		// userGodId.
		wishDialog.setmGodName(currentGod.getName());
		// position indexes wishes, the same list given to the adapter.
		wishDialog.setmWishId(wishes.get(position).getId());
		wishDialog.setUserGodId(userGodId);
		wishDialog.show();
	}

	/**
	 * 列表项的长按监听
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		// Returning true consumes the long press in every case, so onItemClick does not also fire
		// for it.
		if (MsgHandler.getMsgHandler().getUserInFo() == null) {
			MsgHandler.getMsgHandler().getMsgClick().goLogin(getActivity());
			Toast.makeText(wishActivity, R.string.qifu_backwish_login, Toast.LENGTH_SHORT).show();
			return true;
		}
		if (wishes == null || wishes.size() <= 0) {
			return true;
		}
		final Wish wish = wishes.get(position);
		new AlertDialog.Builder(getActivity()).setTitle(R.string.qifu_backwish_tip_title).setMessage(R.string.qifu_backwish_tip_del).setNegativeButton("否", null).setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The wish is captured when the long press happens and deleted when the user
				// confirms.
				requestDeleteWish(MsgHandler.getMsgHandler().getUserId(), wish.getId(), "" + wish.getUsergodid());
			}
		}).show();
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only this request and result code pair reloads from the database; other results are
		// ignored.
		if (requestCode == 503 && resultCode == 901) {
			loadWishesFromDb();
		}

	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
