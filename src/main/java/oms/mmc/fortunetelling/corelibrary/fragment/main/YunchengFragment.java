/*
 * Builds the main fortune screen: buildCardList assembles a list of cards that a CardListAdapter
 * shows in a RecyclerView, under a banner ad that hides while scrolling. Which cards appear
 * depends on the logged-in user, remote on/off switches, the default person id, the shield-prayer
 * config and a card order list stored as JSON under "CARD_LIST_SP_3". Receivers registered in
 * onCreate and removed in onDestroy either rebuild the list at once or set needRefresh so that
 * onResume rebuilds it. A static bubble popup lets the user hide one ordered card by rewriting
 * that stored list and broadcasting a user-data change.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velviria.belnetor.activity.BelnetorActivity;
import com.velviria.belnetor.activity.LuoFeiActivity;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.garratix.activity.NiceSignActivity;

import ext.account.login.api.handler.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lib.app.config.ChannelUtils;
import lib.app.config.KeyValueStore;
import lib.app.fortune.base.broadcast.UserDataBroadcaster;
import lib.app.fortune.base.http.UserIdManager;
import lib.app.fortune.base.listener.HidingScrollListener;
import lib.app.fortune.base.qifu.ShieldQiFuConfig;
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener;
import lib.app.fortune.base.ui.fragment.BaseFragment;
import lib.app.fortune.base.util.AdImageHelper;
import lib.app.fortune.base.util.DialogManager;
import lib.app.fortune.base.util.SpHelper;
import lib.app.fortune.core.card.item.CardItem;
import lib.app.fortune.core.card.item.ContentCard;
import lib.app.fortune.core.card.item.FeatureCard;
import lib.app.fortune.core.card.item.FooterCard;
import lib.app.fortune.core.card.item.FreeAskCard;
import lib.app.fortune.core.card.item.HuangliCard;
import lib.app.fortune.core.card.item.LingqianCard;
import lib.app.fortune.core.card.item.NewUserCard;
import lib.app.fortune.core.card.item.QifuEntryCard;
import lib.app.fortune.core.card.item.QifutaiCard;
import lib.app.fortune.core.card.item.ToolsCard;
import lib.app.fortune.core.card.item.TopCard;
import lib.app.fortune.core.card.item.UserCard;
import lib.app.fortune.core.card.item.XingzuoCard;
import lib.app.fortune.core.card.item.ZiweiCard;
import lib.app.fortune.core.helper.BannerAdHelper;
import lib.app.fortune.core.helper.HuangLiInitializer;
import lib.app.fortune.core.helper.LingQianInitializer;
import lib.app.fortune.core.list.adapter.CardListAdapter;
import lib.app.fortune.person.data.store.PageTrackUtils;

import oms.mmc.fortunetelling.baselibrary.recyclerview.ScrollLinearLayoutManager;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.ClassRoomActivity;
import oms.mmc.fortunetelling.corelibrary.activity.FestivalHelperActivity;
import oms.mmc.fortunetelling.corelibrary.bean.CardInfoBean;

public class YunchengFragment extends BaseFragment {
	public RecyclerView recyclerView;
	public TalvavanUserInFo userInfo;
	public CardListAdapter adapter;
	// 标识是否要刷新恢复数据
	public boolean needRefresh = false;
	// 标识是否需要刷新列表的显示
	public boolean needNotify = false;
	// 标识列表是否能滑动
	public boolean canMove = false;
	// 头部轮播广告是否隐藏
	public boolean bannerHidden = false;
	public ImageView bannerImage;
	public ScrollLinearLayoutManager layoutManager;

	public BroadDataChange dataChangeReceiver;
	public BroadQifuChange qifuChangeReceiver;
	public QifuEntryCard qifuCard;

	/**
	 * Static, so it is shared by every instance and by the static bubble methods; it holds the
	 * last bubble shown so the next show call or hideBubblePop can dismiss it.
	 */
	public static PopupWindow popupWindow;

	/**
	 * Sign of the card whose bubble was opened last, or -1. Repeated calls with the same sign
	 * toggle: sign 3 opens the bubble (mNum=3), sign 3 again only dismisses it (mNum=-1), then
	 * sign 1 opens a new one (mNum=1).
	 */
	public static int mNum = -1;

	public interface BubbleClickListener {
		void onClick();
	}

	/**
	 * Only dismisses; mNum is left as it is, so the next showBubblePop with the same sign just
	 * resets it to -1 and shows nothing.
	 */
	public static void hideBubblePop() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 显示气泡
	 */
	public static void showBubblePop(final Context context, View moreView, int mCardNum) {

		// Skips finishing activities, while a non-Activity context passes. The null listener makes
		// a click run the default path that hides the card in the stored list.
		if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
			showBubblePop(context, moreView, mCardNum, null);
		}
	}

	/**
	 * 显示气泡
	 */
	public static void showBubblePop(final Context context, View moreView,
									 final int sign, final BubbleClickListener listener) {
		// Any open bubble is dismissed first, whether or not the toggle below then shows a new
		// one.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}

		if (mNum == sign) {
			mNum = -1;
		} else {
			mNum = sign;

			popupWindow = new PopupWindow(context);
			View view = LayoutInflater.from(context).inflate(R.layout.dramevex_yuncheng_bubble_pop, null);
			view.findViewById(R.id.tv_bubble_card).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();

					// Default click path: reads the stored order list, sets show=false on the
					// first entry whose sign matches, then saves and broadcasts the change. If no
					// entry matches, nothing is written or broadcast.
					if (listener == null) {
						String mJson = (String) SpHelper.get(context, "CARD_LIST_SP_3", "");
						List<CardInfoBean> beanillist = new Gson().fromJson(mJson, new TypeToken<List<CardInfoBean>>() {
						}.getType());

						for (CardInfoBean infoBean :
								beanillist) {
							if (infoBean.getSign() == sign) {
								infoBean.setShow(false);

								String json = new Gson().toJson(beanillist);
								SpHelper.put(context, "CARD_LIST_SP_3", json);

								UserDataBroadcaster.sendUserDataChangeBroadcast(context);
								break;
							}
						}
					} else {
						listener.onClick();
					}
				}
			});
			popupWindow.setContentView(view);
			popupWindow.setBackgroundDrawable(new ColorDrawable());
			popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			// Full width and wrap-content height, anchored below moreView.
			popupWindow.showAsDropDown(moreView, Gravity.TOP, 0, 0);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any broadcast reaching this receiver rebuilds the card list at once while the fragment
		// is attached.
		dataChangeReceiver = new BroadDataChange();
		LingQianInitializer.registerGarraTixChanger(hostActivity, dataChangeReceiver);
		// One receiver covers login, person update and the "pingjiao" action; loginReceiver tells
		// them apart by action and package extra.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("mmc.talvavan.login.action");
		// 修改人物后的 广播
		intentFilter.addAction("oms.mmc.fortunetelling.corelibrary.activity.updatePerson");
		intentFilter.addAction("oms.mmc.fortunetelling.baselibrary.pingjiao");
		getActivity().registerReceiver(loginReceiver, intentFilter);
		qifuChangeReceiver = new BroadQifuChange();
		UserDataBroadcaster.registerGoQifutai(hostActivity, qifuChangeReceiver);
		// The adapter and its first card list are built before any view exists; initData attaches
		// it later, and each refresh after that replaces the data through setAndNotiData.
		adapter = new CardListAdapter(getActivity(), buildCardList());
		requestUserLevelData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (dataChangeReceiver != null && hostActivity != null) {
			LingQianInitializer.unregisterGarraTixChanger(hostActivity, dataChangeReceiver);
		}
		if (qifuChangeReceiver != null && hostActivity != null) {
			UserDataBroadcaster.unregisterGoQifutai(hostActivity, qifuChangeReceiver);
		}
		// Must pair with the registerReceiver call in onCreate on the same activity.
		getActivity().unregisterReceiver(loginReceiver);
	}

	@Override
	public View onInflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dramevex_fragment_user_yuncheng, container, false);
		return view;
	}

	@Override
	public void onLoadPage() {
	}

	@Override
	public void onInitView(View view) {
		initView(view);
	}

	@Override
	public void onInitData() {
		initData();
	}

	public final void initData() {
		// recyclerView is assigned in initView, so this must run after it.
		recyclerView.setAdapter(adapter);
	}

	public final void initView(View view) {
		// Each of these buttons only starts a fixed activity.
		view.findViewById(R.id.test).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), BelnetorActivity.class);
				startActivity(intent);
			}
		});
		view.findViewById(R.id.testTwo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), LuoFeiActivity.class);
				startActivity(intent);
			}
		});
		view.findViewById(R.id.testThree).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), NiceSignActivity.class);
				startActivity(intent);
			}
		});
		view.findViewById(R.id.testFour).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), FestivalHelperActivity.class);
				startActivity(intent);
			}
		});

		view.findViewById(R.id.testFive).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), ClassRoomActivity.class);
				startActivity(intent);

				// Also requests class-room data with the arguments 1 and 13; a cached response is
				// sent to the same onSuccess handler as a network response.
				UserIdManager.getInstance().requestClassRoom(1,13,new g.q.a.d.e_2<String>() {
					@Override
					public void onCacheSuccess(g.q.a.i.a_2<String> response) {
						super.onCacheSuccess(response);
						onSuccess(response);
					}

					@Override
					public void onSuccess(g.q.a.i.a_2<String> response) {

					}

					@Override
					public void onError(g.q.a.i.a_2<String> response) {
						super.onError(response);
					}
				});
			}
		});

		//初始化控件
		recyclerView = (RecyclerView) view.findViewById(R.id.dramevex_yuncheng_recycler_view);
		view.findViewById(R.id.view_line);
		layoutManager = new ScrollLinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);

		// 添加 广告
		bannerImage = (ImageView) view.findViewById(R.id.iv_banner);
		// The banner type comes from the key-value store, defaulting to the empty string, and
		// BannerAdHelper fills the top banner from it.
		String type = KeyValueStore.getInstance().getKey(getActivity(), "dramevex_banner_data", "");
		BannerAdHelper.getInstance().setAdData(getActivity(), recyclerView, bannerImage, type);
		ImageView imageView = (ImageView) findViewById(R.id.iv_banner_bottom);

		String type2 = KeyValueStore.getInstance().getKey(getActivity(), "dramevex_banner_bottom_data", "");
		BannerAdHelper.getInstance().setAdBannerData(getActivity(), imageView, type2);

		// onHide always hides the banner, but onShow brings it back only while bannerHidden is
		// false, which keeps it hidden once the list has come to rest at its end.
		recyclerView.addOnScrollListener(new HidingScrollListener() {
			@Override
			public void onHide() {
				bannerImage.setVisibility(View.GONE);
			}

			@Override
			public void onShow() {
				if (!bannerHidden) {
					bannerImage.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// True means the list is at its end, despite the name: with extent 800, offset
					// 1200 and range 2000 we get 2000 >= 2000. Then vertical scrolling is turned
					// off in the layout manager and the banner is pinned hidden. Otherwise
					// scrolling is turned back on and the pin is released. canMove is set to false
					// in both branches.
					boolean canScrollDown = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
					if (canScrollDown) {
						((ScrollLinearLayoutManager) getRecyclerView().getLayoutManager()).setmCanVerticalScroll(false);
						setCanMove(false);
						// 隐藏头部Banner
						bannerImage.setVisibility(View.GONE);
						bannerHidden = true;
					} else {
						((ScrollLinearLayoutManager) getRecyclerView().getLayoutManager()).setmCanVerticalScroll(true);
						setCanMove(false);
						// 撤消Banner 隐藏
						bannerHidden = false;
					}
				}
			}
		});

		// 屏蔽祈福
		ShieldQiFuConfig.INSTANCE.addShieldQiFuStatusListener(YunchengFragment.class.getName(), new ShieldQiFuStatusListener() {
			@Override
			public void shieldQiFuStatusChange(boolean isShield) {
				// Any change in shield status rebuilds the whole list, because the prayer cards
				// for signs 2 and 13 depend on isShieldQiFu. The listener is keyed by class name,
				// and onDestroyView removes it by that key.
				getAdapter().setAndNotiData(buildCardList());
			}
		});
	}

	@Override
	public void onResetView() {
		super.onResetView();
	}

	public void requestUserLevelData() {
	}

	/**
	 * The order is fixed: Top, User, optional Tools, NewUser, FreeAsk and Ziwei, then the
	 * user-ordered cards, Feature, Content, optional QifuEntry and Footer last. It also refreshes
	 * the userInfo field and may replace qifuCard.
	 */
	public final List<CardItem> buildCardList() {
		userInfo = AccountManager.getMsgHandler().getUserInFo();
		List<CardItem> yunchengList = new ArrayList<>();

		CardItem item;
		if (userInfo == null) {
			yunchengList.add(new TopCard());
			item = new UserCard();
		} else {
			yunchengList.add(new TopCard());
			item = new UserCard();
		}

		yunchengList.add(item);

		// 卡片显隐开关
		boolean topItemOnOff2 = AdImageHelper.getOnOffConfig(AdImageHelper.ConfigType.TYPE_CARD, "tools", true);
		if (topItemOnOff2) {
			yunchengList.add(new ToolsCard());
		}

		if (userInfo != null) {
			// Register time is compared in seconds. The limit is 3*24*60*60 = 259200 s, so an
			// account registered 100000 s ago gets NewUserCard and one registered 300000 s ago
			// does not.
			long countDown = (System.currentTimeMillis() / 1000) - userInfo.getRegisterTime();
			if (countDown <= 3 * 24 * 60 * 60) {
				yunchengList.add(new NewUserCard());
			}
		}

		// 卡片显隐开关
		boolean topItemOnOff = AdImageHelper.getOnOffConfig(AdImageHelper.ConfigType.TYPE_CARD, "freeAsk", true);
		if (topItemOnOff) {
			yunchengList.add(new FreeAskCard());
		}

		// 个人排盘

		String currentPersionId = PageTrackUtils.getDefaultPersonId(getActivity());
		// The Ziwei card needs both a non-empty default person id and the "elrevan" switch, which
		// defaults to on.
		if (currentPersionId != null && !currentPersionId.isEmpty()) {
			// 卡片显隐开关
			boolean  topItemOnOff4 = AdImageHelper.getOnOffConfig(AdImageHelper.ConfigType.TYPE_CARD, "elrevan", true);
			if (topItemOnOff4) {
				yunchengList.add(new ZiweiCard());
			}
		}

		List<CardInfoBean> beanillist = new ArrayList<>();
		// On first run, the stored order is seeded and saved. Xingzuo (sign 3) is order 1, belnetor
		// (sign 1) order 3, qifutai (sign 2) order 4 and garratix (sign 13) order 5. Later runs
		// read the saved list, so user hiding and reordering persist.
		if (SpHelper.get(getActivity(), "CARD_LIST_SP_3", "").equals("")) {

			beanillist.add(new CardInfoBean(3, getString(R.string.dramevex_yuncheng_zingzuo), 1, true));
			beanillist.add(new CardInfoBean(1, getString(R.string.dramevex_yuncheng_belnetor), 3, true));
			beanillist.add(new CardInfoBean(2, getString(R.string.dramevex_yuncheng_qifutai), 4, true));
			beanillist.add(new CardInfoBean(13, getString(R.string.dramevex_garratix), 5, true));

			String json = new Gson().toJson(beanillist);
			SpHelper.put(getActivity(), "CARD_LIST_SP_3", json);
		} else {
			// Later runs read the saved list, which the bubble click may have changed.
			String mJson = (String) SpHelper.get(getActivity(), "CARD_LIST_SP_3", "");
			beanillist = new Gson().fromJson(mJson, new TypeToken<List<CardInfoBean>>() {
			}.getType());
		}
		//按照order大小进行排序
		Collections.sort(beanillist, new Comparator<CardInfoBean>() {
			@Override
			public int compare(CardInfoBean o1, CardInfoBean o2) {
				// Sorts ascending by order number, and Collections.sort keeps equal numbers in
				// their stored order. The seeded orders 1, 3, 4, 5 give Xingzuo, Huangli, Qifutai,
				// Lingqian.
				if (o1.getNumber() > o2.getNumber()) {
					return 1;
				} else if (o1.getNumber() == o2.getNumber()) {
					return 0;
				} else {
					return -1;
				}
			}
		});

		// Maps each sign to a card. An entry with show=false adds nothing. Sign 8 maps to no card,
		// and signs 2 and 13 also add nothing while prayer is shielded. Unknown signs are skipped.
		for (int i = 0; i < beanillist.size(); i++) {
			CardItem entity = null;

			if (beanillist.get(i).getSign() == 3 && beanillist.get(i).isShow() == true) {
				entity = new XingzuoCard();
			} else if (beanillist.get(i).getSign() == 8 && beanillist.get(i).isShow() == true) {

			} else if (beanillist.get(i).getSign() == 1 && beanillist.get(i).isShow() == true) {
				entity = new HuangliCard();
			} else if (beanillist.get(i).getSign() == 2 && beanillist.get(i).isShow() == true) {
				if (!ShieldQiFuConfig.INSTANCE.isShieldQiFu()) {
					entity = new QifutaiCard();
				}
			} else if(beanillist.get(i).getSign() == 13) {
				if(beanillist.get(i).isShow() == true) {
					if (!ShieldQiFuConfig.INSTANCE.isShieldQiFu()) {
						entity = new LingqianCard();
					}
				}
			}
			if (entity != null) {
				yunchengList.add(entity);
			}
		}

		yunchengList.add(new FeatureCard());

		yunchengList.add(new ContentCard());

		// Added when the flag stored under DialogManager.SP_KEY is true, which it is by default.
		// The qifuCard field keeps a reference so loginReceiver can remove this card on the
		// "pingjiao" action.
		Boolean isQiFuQuan = (Boolean) SpHelper.get(getActivity(), DialogManager.SP_KEY, true);
		if (isQiFuQuan) {
			qifuCard = new QifuEntryCard();
			yunchengList.add(qifuCard);
		}

		"华为版".equals(ChannelUtils.getUmengChannel(hostActivity));
		TalvavanUserInFo user = AccountManager.getMsgHandler().getUserInFo();
		if (user != null) {
			user.isVip();
		}
		// The footer is always the last card.
		yunchengList.add(new FooterCard());

		return yunchengList;
	}

	/**
	 * Only non-"pingjiao" broadcasts whose package extra equals this app's package cause a
	 * rebuild; others are ignored. A resumed fragment rebuilds at once. Otherwise needRefresh
	 * defers the rebuild to onResume, and only a redraw of the current data is done now.
	 */
	public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) return;
			if (intent.getAction().equals("oms.mmc.fortunetelling.baselibrary.pingjiao")) {
				getAdapter().removeItem(getQifuCard());
			} else {
				String pkg = intent.getStringExtra("talvavan_login_pkg");
				if (!TextUtils.isEmpty(pkg) && pkg.equals(context.getPackageName())) {
					intent.getIntExtra("talvavan_login_type", 0);
					if (!YunchengFragment.this.isAdded()) return;
					if (YunchengFragment.this.isResumed()) {
						getAdapter().setAndNotiData(buildCardList());
					} else {
						needRefresh = true;
						getAdapter().notifyDataSetChanged();
					}
				}
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Huangli data is cached on every resume. needRefresh is cleared before the rebuild, and
		// needNotify only redraws the data already shown.
		if (adapter != null) {
			//需要调用一次缓存黄历
			HuangLiInitializer.initBelneTorData(getMMCApplication());
			if (needRefresh) {
				needRefresh = false;
				adapter.setAndNotiData(buildCardList());
			}
			if (needNotify) {
				adapter.notifyDataSetChanged();
				needNotify = false;
			}
		}
	}

	@Override
	public void onDestroyView() {
		// Removes the shield listener that initView added, under the same class-name key.
		super.onDestroyView();
		// 屏蔽祈福
		ShieldQiFuConfig.INSTANCE.removeShieldQiFuStatusListener(YunchengFragment.class.getName());
	}

	/**
	 * Rebuilds right away even when the fragment is not resumed, unlike BroadQifuChange.
	 */
	public class BroadDataChange extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!YunchengFragment.this.isAdded()) return;
			getAdapter().setAndNotiData(buildCardList());
		}
	}

	/**
	 * Only marks the list stale, so onResume rebuilds it.
	 */
	public class BroadQifuChange extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!YunchengFragment.this.isAdded()) return;
			needRefresh = true;
		}
	}

	/**
	 * Jumps to the first card with the banner hidden, and turns back on the vertical scrolling
	 * that the end-of-list branch may have turned off.
	 */
	public void scorllToHead() {
		bannerImage.setVisibility(View.GONE);
		recyclerView.scrollToPosition(0);
		layoutManager.setmCanVerticalScroll(true);
	}

	/**
	 * Does nothing until the view and its layout manager exist. Otherwise it keeps the canMove
	 * field in step with the layout manager's scroll flag.
	 */
	public void setRecyclerViewCanMove(boolean canMove) {
		if (recyclerView != null && recyclerView.getLayoutManager() != null) {
			((ScrollLinearLayoutManager) recyclerView.getLayoutManager()).setmCanVerticalScroll(canMove);
			this.canMove = canMove;
		}
	}

	/**
	 * Updates only the field; the layout manager's scroll flag is left unchanged.
	 */
	private void setCanMove(boolean canMove) {
		this.canMove = canMove;
	}

	private RecyclerView getRecyclerView() {
		return recyclerView;
	}

	private CardListAdapter getAdapter() {
		return adapter;
	}

	private QifuEntryCard getQifuCard() {
		return qifuCard;
	}
}
