/*
 * Shows the signed-in user's wishes in a three-column grid, paged from the server with
 * pull-to-refresh and load-more. The first page is cached under the "wtMyWish" key and read back
 * on start, so the grid fills before the network answers. A login broadcast, a return broadcast or
 * a FreePlateEvent only set shouldRefresh, and onResume turns that into a refresh from page one,
 * while other EventBus events patch single items through the adapter. Manage mode swaps the two
 * header buttons' roles and the adapter's cancel marks. Hanging a wish pushes its expiry three
 * days past network time, and returning one goes through a confirm dialog and WishReturnManager.
 */
package oms.mmc.aldalor.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import app.http3.ApiResponse;

import java.util.List;

import app.login.MsgHandler;

import oms.mmc.fortunetelling.baselibrary.ext.SuperViewExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.util.DateUtils;
import oms.mmc.util.LogUtil;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.ListBean;
import oms.mmc.aldalor.bean.PageBean;
import oms.mmc.aldalor.bean.TreeMyWishBean;
import oms.mmc.aldalor.bean.UserReturnWishBean;
import oms.mmc.aldalor.dataset.WishDetailDataSet;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import oms.mmc.WishingTree.wrapper.pay.WishReturnPayWrapper;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import aldalor.ui.MyWishAdapter;

import wishbase.BaseWishActivity;

import app.callback.ApiCallback;

import app.wish.ItemClickListener;
import app.wish.WishActionListener;
import app.wish.WishStatEvents;

import aldalor.contract.ReturnWishModel;

import app.aldalor.impl.ElveVexTypeTable;
import app.aldalor.impl.WishReturnManager;
import app.aldalor.impl.AldaLorApiCache;

import on.ConfirmDialog;
import on.LoadingDialog;

import event.FreePlateEvent;
import event.PraiseEvent;
import event.WishInstallEvent;
import event.WishReturnEvent;
import event.WishUpdateEvent;
import event.WishUserUpdateEvent;

import mmc.aldalor.WishRequests;

import app.elvevex.cache.EventBusUtil;
import app.elvevex.cache.WishNavigator;

/**
 * 我的愿望
 */
public class WtMyWishActivity extends BaseWishActivity implements View.OnClickListener {


    private MyWishAdapter adapter;
    /**
     * When true the back button reads "complete", the manage button becomes delete and
     * pull-to-refresh is off.
     */
    private boolean manageMode = false;
    /**
     * Starts true so load-more is available before the first page arrives; afterwards it is set
     * from the server's page info.
     */
    private boolean hasMore = true;
    /**
     * Drives only the manage button's visibility; set from the cache in loadCachedWishes and from
     * each server page.
     */
    private boolean hasWishes;

    /**
     * 1-based page of the last request: onRefresh resets it to 1, onLoadMore raises it before
     * requesting, onError steps it back, and a successful response overwrites it with the server's
     * value.
     */
    private int currentPage = 1;
    private int totalPages = 1;

    /**
     * Non-cancelable spinner shared by the hang and return flows; each flow dismisses it in its
     * own success and error callbacks.
     */
    public LoadingDialog wtLoadDialog;
    private ConfirmDialog returnDialog;
    /**
     * Last wish the user asked to return; the confirm dialog's OK listener reads it when pressed,
     * not when the dialog was built.
     */
    private ListBean returnItem;

    private Gson gson;
    private TextView backButton;
    private TextView manageButton;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Deferred-refresh flag; set by the receiver and FreePlateEvent, consumed and cleared in
     * onResume.
     */
    private boolean shouldRefresh;

    /**
     * Empty until login info is found; passed as the user id of every page request.
     */
    private String userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus is registered before the views exist, so a handler that touches adapter or
        // recyclerView relies on no event arriving before initAdapter finishes.
        EventBusUtil.register(this);
        setContentView(R.layout.aldalor_activity_mywish);
        SuperViewExtKt.setStatusBarColorExt(this, 0);
        // Runs before initViews so userId is already set when initViews starts the first refresh.
        initLoginAndReceiver();
        initViews();
        // Must follow initViews: updateUiState inside it uses the buttons and refreshLayout found
        // there, and the gson it creates is what fetchMyWish later uses to write the cache.
        initAdapter();
    }

    private void initLoginAndReceiver() {

        TalvavanUserInFo info = MsgHandler.getMsgHandler().getUserInFo();
        if (info != null) {
            userId = info.getUserId();
        }

        // One receiver handles both the login action and the wish-return action; it is
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("mmc.talvavan.login.action");
        intentFilter.addAction("lj_action_wish_return_hope");
        registerReceiver(loginReceiver, intentFilter);
    }

    /**
     * Neither action refreshes at once; both only mark shouldRefresh, so the reload waits until
     * the activity is resumed.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            if (intent.getAction() == null) {
                return;
            }

            String action = intent.getAction();
            switch (action) {
                case "mmc.talvavan.login.action":
                    // Login broadcasts are ignored unless they name this app's own package, and
                    // also when no user info can be read afterwards.
                    String pkg = intent.getStringExtra("talvavan_login_pkg");
                    if (TextUtils.isEmpty(pkg)) {
                        return;
                    }

                    if (!pkg.equals(context.getPackageName())) {
                        return;
                    }
                    TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();

                    if (userInFo == null) {
                        return;
                    }
                    // Stored so the next page request carries the newly logged-in user.
                    userId = userInFo.getUserId();
                    shouldRefresh = true;
                    break;

                case "lj_action_wish_return_hope":
                    shouldRefresh = true;
                    break;
            }
        }

    };

    /**
     * 跳转详情后 ， 根据是否种树成功 ， 刷新数据
     */

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void GoPlateSuccEvent(FreePlateEvent event) {
        if (null != event) {
            // The flag is only set here, never cleared, so an event reporting failure keeps a
            // refresh that was still pending.
            shouldRefresh = shouldRefresh || event.getIsGoPlateSucc();
        }
    }

    /**
     * 跳转详情后 ,通知悬挂成功
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HoldOnAgainEvent(WishUpdateEvent event) {
        // The adapter locates the item by its list id as a string and marks it hung, without a
        // server reload.
        adapter.setHoldTreeSucc(String.valueOf(event.getListId()));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEventUpdateUserWishInfo(WishUserUpdateEvent event) {
        // Scrolls to the top, then autoRefresh fires onRefresh, which resets paging to page one.
        recyclerView.smoothScrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    /**
     * 愿望退回成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onReturnWishSuccess(WishReturnEvent event) {
        // Marks the returned item by list id, the same way the hang and praise handlers do.
        adapter.setBackWishSucc(String.valueOf(event.getListId()));
    }

    /**
     * 点赞愿望
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void LikeWishEvent(PraiseEvent event) {
        adapter.setLikeWishSucc(String.valueOf(event.getListId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, after a login broadcast while another screen is on top, the list reloads
        // once when the user comes back and the flag is cleared so later resumes don't reload
        // again.
        if (shouldRefresh) {
            recyclerView.smoothScrollToPosition(0);
            refreshLayout.autoRefresh();
            shouldRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WishRequests.requestCancle("requestMyWish", "requestUpdateUser");
        EventBusUtil.unregister(this);
        // Pairs with registerReceiver in initLoginAndReceiver.
        unregisterReceiver(loginReceiver);
        WishRequests.requestCancle("requestMyWish", "requestUpdateUser");
    }

    private void initViews() {
        // Guarded so the dialog is only built once even if this method runs again.
        if (wtLoadDialog == null) {
            wtLoadDialog = new LoadingDialog(this);
            wtLoadDialog.setWtCancelable(false);
        }

        refreshLayout = (SmartRefreshLayout) j(R.id.aldalor_mywish_trl);
        recyclerView = (RecyclerView) j(R.id.aldalor_mywish_rv);
        // Three columns; each wish occupies one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        backButton = (TextView) k(R.id.aldalor_mywish_back, this);
        manageButton = (TextView) k(R.id.vTvManage, this);

        refreshLayout.setEnableRefresh(true);
        // hasMore is still its initial true here, so load-more starts enabled.
        refreshLayout.setEnableLoadMore(hasMore);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout2) {
                // A pull-down always restarts from page one; the first-page branch of fetchMyWish
                // then replaces the list and the cache.
                currentPage = 1;
                totalPages = 1;
                fetchMyWish();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout2) {
                // Incremented before the request; if it fails, onError steps back, e.g. a failed
                // load of page 3 leaves currentPage at 2 so the next pull-up asks for 3 again.
                currentPage++;
                fetchMyWish();
            }
        });
        // Starts the first network load; its result replaces whatever loadCachedWishes put in the
        // grid.
        refreshLayout.autoRefresh();
    }

    private WishActionListener getWishOptionListener() {
        return new WishActionListener() {

            @Override
            public void onClickHang(Object object) {
                final ListBean bean = (ListBean) object;
                if (object == null) {
                    return;
                }
                final String holdId = bean.getList_id();
                // Shown before the time lookup and dismissed only inside the update request's
                // callbacks.
                wtLoadDialog.show();
                //获取网络时间
                DateUtils.getInternetTime(getApplicationContext(), new DateUtils.TimeCallback() {
                    @Override
                    public void getTime(long serverTime) {
                        // 悬挂三天后过期，单位换算为秒
                        final long expireTs = (serverTime + 259200000L) / 1000;
                        // expireTs is in seconds: for a serverTime of 1,000,000 ms it is
                        // (1,000,000 + 259,200,000) / 1000 = 260,200.
                        WishRequests.requestUpdateUser(holdId, "", "", -1, expireTs, new ApiCallback<UserReturnWishBean>() {
                            @Override
                            public void onError(ApiResponse<UserReturnWishBean> response) {
                                super.onError(response);
                                wtLoadDialog.dismiss();
                                toast(R.string.aldalor_hangtree_fail);
                            }

                            @Override
                            public void onSuccess(ApiResponse<UserReturnWishBean> response) {
                                wtLoadDialog.dismiss();
                                // The local item gets the same expiry that was sent, so the grid
                                // shows it hung without a refetch.
                                bean.setExpired_at(expireTs);
                                adapter.notifyDataSetChanged();
                                toast(R.string.aldalor_hangtree_succ);
                                // This activity's receiver listens for the return action, not this
                                // install action, so the broadcast does not flag its own list for
                                // refresh.
                                SuperIntentManage.INSTANCE.sendBroadcast(WtMyWishActivity.this, new Intent("lj_action_wish_install_hope"));
                                WishInstallEvent.send(true);
                                EventTagUtils.onEvent(WishStatEvents.WT_MYWISH_HOLD_CLICK);
                            }
                        });
                    }
                });
            }

            @Override
            public void onClickReturn(final Object object) {
                EventTagUtils.onEvent(WishStatEvents.WT_MYWISH_BACK_CLICK);

                // The dialog is built only on the first click; its OK listener returns the wish
                // that was clicked last, and later clicks reuse that dialog.
                returnItem = (ListBean) object;
                if (returnDialog == null) {
                    returnDialog = new ConfirmDialog(getActivity());
                    returnDialog.render(R.string.wishingtree_bag_pay_ask3,
                            new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onClickOk() {
                                    returnWish(returnItem);
                                }

                                @Override
                                public void onClickCancel() {
                                    returnDialog.dismiss();
                                }
                            });
                }

                // Skips show() when the reused dialog is already up, so a quick second click
                // doesn't open it twice.
                if (returnDialog != null && !returnDialog.isShowing()) {
                    returnDialog.show();
                }
            }

            @Override
            public void onClickBuy() {
                WishNavigator.showElveVexPayList(getActivity());
                EventTagUtils.onEvent(WishStatEvents.WT_MYWISH_GOBUY_CLICK);
            }
        };
    }

    private void initAdapter() {
        adapter = new MyWishAdapter(this);
        recyclerView.setAdapter(adapter);

        // 加载缓存数据
        loadCachedWishes();

        // 更新UI状态
        updateUiState();

        adapter.setOnItemClickLitener(new ItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, View posterView, int position) {
                final ListBean bean = (ListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }

                int wishId = bean.getWish_id();
                int level = bean.getLevel();

                // Plate details come from the local table keyed by the wish id and level.
                ElveVexTypeWrapper plateInfo = ElveVexTypeTable.getInstance()
                        .queryPlateInfoByWishIdAndLevel(wishId, level);

                // Long.valueOf throws NumberFormatException if the item's list id is not numeric.
                WishNavigator.showElveVexDetail(getActivity(), 2,
                        new WishDetailDataSet(plateInfo, bean.getWish_name(), bean.getWish_content(),
                                bean.getDisplay(), bean.getStatus(), Long.valueOf(bean.getList_id()), bean.getExpired_at(), String.valueOf(bean.getLevel())));


                // 清除愿望赠送气泡提醒
                if (bean.getUnread_praise_num() > 0) {
                    // Only sent while unread praise is pending; there is no onError override, so
                    // on failure the local count and the bubble stay.
                    WishRequests.requestUpdateUser(bean.getList_id(), "", "", 0, -1L, new ApiCallback<UserReturnWishBean>() {
                        @Override
                        public void onSuccess(ApiResponse<UserReturnWishBean> response) {
                            SuperIntentManage.INSTANCE.sendBroadcast(WtMyWishActivity.this,
                                    new Intent("lj_action_wish_install_hope"));
                            // Clears the count locally so the bubble disappears without reloading
                            // the page.
                            bean.setUnread_praise_num(0L);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        // Hang, return and buy actions from grid items are handled by the listener built in
        // getWishOptionListener.
        adapter.setOtherClickListener(getWishOptionListener());
    }

    private void loadCachedWishes() {
        // This instance is kept in the field and reused by fetchMyWish to serialize page one into
        // the cache.
        gson = new Gson();
        // Same key that fetchMyWish writes, so the cache always holds the most recent first page.
        String jsonCache = AldaLorApiCache.getInstance().getCacheFromDb("wtMyWish");

        if (gson == null) {

            return;
        }

        // Gson returns null for a null string, so a missing cache ends at the null check below.
        TreeMyWishBean bean = gson.fromJson(jsonCache, TreeMyWishBean.class);
        if (bean == null) {
            return;
        }

        List<ListBean> list = bean.getList();
        if (list == null || list.isEmpty()) {
            return;
        }

        hasWishes = true;
        // The grid shows stale cached items until the first refresh replaces them.
        adapter.setBags(bean.getList());
    }

    private void updateUiState() {
        if (!manageMode) {
            backButton.setText(R.string.Wishingtree_back);
            manageButton.setText(R.string.aldalor_manage);
        } else {
            backButton.setText(R.string.aldalor_compelete);
            manageButton.setText(R.string.aldalor_delete);
        }
        updateManageVisibility();
        // Load-more is on only when more pages remain, in manage mode and outside it.
        refreshLayout.setEnableLoadMore(hasMore);
        // Pull-to-refresh is off in manage mode so the list is not reloaded under the items being
        // selected.
        refreshLayout.setEnableRefresh(!manageMode);
    }

    private void updateManageVisibility() {
        if (hasWishes) {
            manageButton.setVisibility(View.VISIBLE);
        } else {
            manageButton.setVisibility(View.GONE);
        }
    }

    private void fetchMyWish() {

        // The request sends both the user id and the device id, so it still works with an empty
        // userId.
        WishRequests.requestMyWish(userId, AppManager.getDeviceID(), currentPage, new ApiCallback<TreeMyWishBean>() {
            @Override
            public void onSuccess(ApiResponse<TreeMyWishBean> response) {
                TreeMyWishBean bean = response.body();
                if (null != bean) {
                    List<ListBean> wishList = bean.getList();
                    // An empty or null first page hides the manage button; this mirrors
                    // loadCachedWishes, which returns early and leaves hasWishes false on an empty
                    // cache.
                    if (wishList != null && wishList.size() > 0) {
                        hasWishes = true;
                    } else if (currentPage == 1) {
                        hasWishes = false;
                    }
                    // Only page one replaces the list and rewrites the cache; later pages are
                    // appended and never cached.
                    if (currentPage == 1) {
                        String jsonString = gson.toJson(bean);
                        AldaLorApiCache.getInstance().insertCache(
                                "wtMyWish", jsonString);
                        adapter.setBags(wishList);
                    } else {
                        adapter.addBags(wishList);
                    }
                    PageBean pageBean = bean.getPage();
                    if (null != pageBean) {
                        // The server's page numbers win over the local counter: current 2 of 5
                        // keeps load-more on, current 5 of 5 turns it off.
                        currentPage = pageBean.getCurrent();
                        totalPages = pageBean.getTotal_page();
                        if (totalPages > currentPage) {
                            hasMore = true;
                            refreshLayout.setEnableLoadMore(hasMore);
                        } else {
                            hasMore = false;
                            refreshLayout.setEnableLoadMore(hasMore);
                        }

                    }
                    // Needed because a non-empty page may have just set hasWishes to true.
                    updateManageVisibility();
                } else {
                    LogUtil.w("xuyuanshu  body :  我的愿望牌子数据null");
                }


                // Both finish calls run, so whichever spinner (pull-down or pull-up) started this
                // request stops, even when the body is null.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(ApiResponse<TreeMyWishBean> response) {
                super.onError(response);
                // Page one is never stepped below 1, so a failed refresh still restarts at 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                updateManageVisibility();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                toast(R.string.aldalor_data_fail);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back button leaves the screen in normal mode but only exits manage mode when it is
        // on.
        if (id == R.id.aldalor_mywish_back) {
            if (!manageMode) {
                finish();
            } else {
                manageMode = false;
                updateUiState();
                adapter.setIsShowCancel(false);
            }
        } else if (id == R.id.vTvManage) {
            //manage completed delete
            if (!manageMode) {
                manageMode = true;
                updateUiState();
                adapter.setIsShowCancel(true);
                EventTagUtils.onEvent(WishStatEvents.WT_MYWISH_MANAGE_CLICK);
            } else {
                // In manage mode this button is labelled delete and hands deletion of the selected
                // items to the adapter.
                adapter.setDelete();
            }
        }
    }

    private void returnWish(final ListBean item) {
        // WishReturnManager shows the spinner through onApiStart and the success and error
        // callbacks dismiss it.
        WishReturnManager.getInstance().returnWish(item.getList_id(),
                new ReturnWishModel.ReturnWishCallback() {
                    @Override
                    public void onReturnWishSuccess(UserReturnWishBean bean) {
                        wtLoadDialog.dismiss();
                        WishReturnPayWrapper wpw = new WishReturnPayWrapper();
                        wpw.setListId(bean.getList_id());
                        wpw.setShopName(bean.getWish_name());
                        // The content comes from the local item, while the id, name and level come
                        // from the server's reply.
                        wpw.setShopContent(item.getWish_content());
                        wpw.setPayWishLevel(Integer.valueOf(bean.getLevel()));
                        wpw.setUserId(String.valueOf(MsgHandler.getMsgHandler().getUserId()));
                        wpw.setDeviceId(AppManager.getDeviceID());
                        // Status is set to 2 on the local item before the adapter refresh, so the
                        // grid shows the return without a reload.
                        item.setStatus(2);
                        WishNavigator.showBackWishActivity(WtMyWishActivity.this.getActivity(), wpw);
                        adapter.notifyDataSetChanged();
                        // Same install signal the hang flow sends, so other listeners refresh
                        // after a return as well.
                        WishInstallEvent.send(true);
                        EventTagUtils.onEvent(WishStatEvents.WT_MYWISH_BACK_CLICK);
                        toast(R.string.wishingtree_return_wish_success);
                    }

                    @Override
                    public void onApiError() {
                        wtLoadDialog.dismiss();
                        toast(R.string.wishingtree_return_wish_fail);
                    }

                    @Override
                    public void onApiStart() {
                        wtLoadDialog.show();
                    }
                });
    }
}
