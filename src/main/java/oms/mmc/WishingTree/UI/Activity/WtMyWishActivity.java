/*
 * Shows the user's wishes in a three-column grid with pull-to-refresh and paged load-more.
 * onCreate registers for bus events, reads the logged-in user id, registers a login receiver,
 * builds the views and then the adapter, which first fills from the "wtMyWish" cache.
 * requestMyWish loads the current page: page 1 replaces the list and rewrites the cache, and later
 * pages append. The server's page info then updates page, totalPage and canLoadMore. Manage mode
 * swaps the button labels, shows cancel marks and disables refresh. Bus events and login
 * broadcasts either patch single items or set needRefresh, which onResume applies.
 */
package oms.mmc.WishingTree.UI.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.login.MsgHandler;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.bean.ListBean;
import oms.mmc.WishingTree.bean.PageBean;
import oms.mmc.WishingTree.bean.TreeMyWishBean;
import oms.mmc.WishingTree.bean.UserReturnWishBean;
import oms.mmc.WishingTree.dataset.WishDetailDataSet;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import oms.mmc.WishingTree.wrapper.pay.WishReturnPayWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import platform.shared.host.app.util.DeviceUtil;
import platform.shared.host.app.util.StatisticsUtil;
import platform.shared.tools.DeviceIdHelper;
import platform.shared.tools.Logger;
import platform.shared.wishtree.adapter.MyWishAdapter;
import platform.shared.wishtree.common.WishItemClickListener;
import platform.shared.wishtree.common.WishStatKeys;
import platform.shared.wishtree.data.WishDataCallbacks;
import platform.shared.wishtree.data.repository.WishCacheDb;
import platform.shared.wishtree.data.repository.WishPlateRepository;
import platform.shared.wishtree.data.repository.WishRepository;
import platform.shared.wishtree.event.WishBackSuccEvent;
import platform.shared.wishtree.event.WishHoldTreeEvent;
import platform.shared.wishtree.event.WishLikeEvent;
import platform.shared.wishtree.event.WishPlateSuccEvent;
import platform.shared.wishtree.event.WishRefreshEvent;
import platform.shared.wishtree.event.WishUserInfoEvent;
import platform.shared.wishtree.net.WishApi;
import platform.shared.wishtree.net.callback.WishJsonCallback;
import platform.shared.wishtree.util.WishEventBus;
import platform.shared.wishtree.util.WishNavigator;
import platform.shared.wishtree.view.base.WishBaseActivity;
import platform.shared.wishtree.view.dialog.WishConfirmDialog;
import platform.shared.wishtree.view.dialog.WishLoadingDialog;

/**
 * 我的愿望
 */
public class WtMyWishActivity extends WishBaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public Button backButton;
    public Button manageButton;

    public MyWishAdapter adapter;
    public WishLoadingDialog wtLoadDialog;

    /**
     * While true, the back button leaves manage mode instead of finishing, and the manage button
     * deletes instead of entering manage mode.
     */
    public boolean isManageMode = false;

    /**
     * Starts true so the first load-more is allowed. After each loaded page it is recomputed from
     * the server's page counts.
     */
    public boolean canLoadMore = true;
    /**
     * Incremented before a load-more request and decremented if that request fails. After a
     * success it is overwritten with the server's current page.
     */
    public int page = 1;//当前页码
    public int totalPage = 1;//总页码
    /**
     * Stays empty until login info is available, either at start or from the login broadcast.
     */
    public String userId = "";//当前用户id

    /**
     * Set by the login receiver and by the plate event. onResume consumes it, so each trigger
     * causes at most one scroll-to-top and refresh.
     */
    public boolean needRefresh;
    /**
     * Created in loadCache and reused by requestMyWish to serialize page 1 into the cache, so
     * loadCache must run before any success callback.
     */
    public Gson gson;
    /**
     * Drives manage-button visibility. It becomes true when the cache or any loaded page has
     * items, and false when page 1 comes back empty.
     */
    public boolean hasCacheList;
    /**
     * Built once and reused; WishActionListener binds its confirm listener to the wish tapped
     * last.
     */
    public WishConfirmDialog confirmDialog;//归还愿望对话框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration is undone in onDestroy; the @Subscribe methods below receive events only
        // between the two calls.
        WishEventBus.register(this);

        setContentView(R.layout.aldalor_activity_mywish);
        // Registers the login receiver that onDestroy unregisters, so every created activity must
        // pass through here.
        initUserData();
        // Must run before initAdapter, which uses recyclerView, and before updateButtons, which
        // uses the buttons and refreshLayout.
        initViews();
        initAdapter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消所有请求
        WishApi.requestCancle("requestMyWish", "requestUpdateUser");
        WishEventBus.unregister(this);
        // Pairs with the registerReceiver call in initUserData.
        unregisterReceiver(loginReceiver);
        WishApi.requestCancle("requestMyWish", "requestUpdateUser");


    }

    //获取登录用户数据
    public final void initUserData() {
        TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
        // Without login info, userId keeps its initial value and the list is requested with the
        // device id alone.
        if (userInFo != null) {
            userId = userInFo.getUserId();
        }
        // 注册登录的广播监听器
        registerReceiver(loginReceiver, new IntentFilter("mmc.talvavan.login.action"));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The refresh is deferred until the screen is visible again; the flag is cleared so it
        // runs once.
        if (needRefresh) {
            recyclerView.smoothScrollToPosition(0);
            refreshLayout.autoRefresh();
            needRefresh = false;
        }
    }

    public void initAdapter() {
        adapter = new MyWishAdapter(this);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter exists because it fills the adapter directly, and before
        // updateButtons so hasCacheList is already known.
        loadCache();

        // Applies the non-manage labels and shows or hides the manage button from the cache
        // result.
        updateButtons();
        adapter.setOnItemClickLitener(new WishItemClickListener() {
            @Override
            public void onItemClick(View view, View view1, int position) {
                final ListBean item = (ListBean) adapter.getItem(position);
                // A position with no item is ignored.
                if (item == null) return;

                ElveVexTypeWrapper elveVexTypeWrapper;
                //根据木牌类型找到对应木牌
                int wishId = item.getWish_id();
                int level = item.getLevel();

                // Finds the plate style for the item by its wish id and level so the detail screen
                // can draw it.
                elveVexTypeWrapper = WishPlateRepository.getInstance().queryPlateInfoByWishIdAndLevel(wishId, level);
                WishNavigator.showElveVexDetail(getActivity(), 2,
                        new WishDetailDataSet(elveVexTypeWrapper,
                                item.getWish_name(), item.getWish_content(), item.getDisplay(),
                                item.getStatus(), Long.valueOf(item.getList_id()),
                                item.getExpired_at(), String.valueOf(item.getLevel())));

                // The update is sent only when unread praises exist. On success the local count is
                // zeroed and the grid redrawn, so the badge clears without a reload.
                if (item.getUnread_praise_num() > 0) {
                    WishApi.requestUpdateUser(item.getList_id(), "", "", 0, -1, new WishJsonCallback<UserReturnWishBean>() {
                        @Override
                        public void onSuccess(Response<UserReturnWishBean> response) {
                            item.setUnread_praise_num(0);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // Buy, return and hang taps on items are routed to WishActionListener, which calls back
        // into this activity.
        adapter.setOtherClickListener(new WishActionListener(this));

    }

    /**
     * 初始化UI
     */
    public void initViews() {
        // The loading dialog is built once and cannot be cancelled by the user. Hang and return
        // flows close it themselves in their callbacks.
        if (null == wtLoadDialog) {
            wtLoadDialog = new WishLoadingDialog(this);
            wtLoadDialog.setWtCancelable(false);
        }
        refreshLayout = (SmartRefreshLayout) findView(R.id.aldalor_mywish_trl);
        recyclerView = (RecyclerView) findView(R.id.aldalor_mywish_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        backButton = (Button) findViewWithClick(R.id.aldalor_mywish_back, this);
        manageButton = (Button) findViewWithClick(R.id.aldalor_mywish_manage, this);

        refreshLayout.setEnableRefresh(true);
        // Uses the initial true value; each loaded page updates it later.
        refreshLayout.setEnableLoadMore(canLoadMore);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. onError moves it back if the request
                // fails.
                page++;
                requestMyWish();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so onSuccess takes the replace-and-cache
                // path.
                page = 1;
                totalPage = 1;
                requestMyWish();
            }
        });
        // Starts the first load. SmartRefreshLayout's autoRefresh calls onRefresh above.
        refreshLayout.autoRefresh();
    }

    /**
     * 加载木牌缓存
     */
    public final void loadCache() {
        gson = new Gson();
        // Reads the same key that requestMyWish writes after a successful page 1.
        String cache = WishCacheDb.getInstance().getCacheFromDb("wtMyWish");
        if (null != gson) {
            // Gson returns null for null or empty JSON, so a missing cache falls through the next
            // check.
            TreeMyWishBean bean = gson.fromJson(cache, TreeMyWishBean.class);
            if (bean != null) {
                List<ListBean> list = bean.getList();
                // An empty cached list leaves hasCacheList false and the adapter untouched.
                if (list == null || list.isEmpty()) {
                    return;
                }
                hasCacheList = true;
                adapter.setBags(bean.getList());
            }
        }
    }

    //设置管理按钮是否隐藏
    public final void applyManageVisibility() {
        // Example: cache or page 1 had items gives VISIBLE; page 1 returned an empty list gives
        // GONE.
        manageButton.setVisibility(hasCacheList ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the back and manage buttons use this listener, so the else branch is the manage
        // button.
        int id = v.getId();
        //返回键
        if (id == R.id.aldalor_mywish_back) {
            if (!isManageMode) {
                finish();
            } else {
                // In manage mode, back only leaves manage mode and hides the cancel marks; the
                // screen stays open.
                isManageMode = false;
                updateButtons();
                adapter.setIsShowCancel(false);
            }
        } else {
            //管理
            if (!isManageMode) {
                // Entering manage mode swaps the labels, disables refresh and shows the cancel
                // marks. A second tap on the same button deletes.
                isManageMode = true;
                updateButtons();
                adapter.setIsShowCancel(true);

                StatisticsUtil.onEvent(WishStatKeys.WT_MYWISH_MANAGE_CLICK);

            } else {
                //删除
                adapter.setDelete();
            }
        }
    }

    //更新按钮UI
    public final void updateButtons() {
        if (!isManageMode) {
            backButton.setText(R.string.Wishingtree_back);
            manageButton.setText(R.string.aldalor_manage);
            manageButton.setBackgroundResource(R.drawable.aldalor_bg_home_title);
        } else {
            backButton.setText(R.string.aldalor_compelete);
            manageButton.setText(R.string.aldalor_delete);
            manageButton.setBackgroundResource(R.drawable.aldalor_bg_delete_title);
        }
        applyManageVisibility();
        // Load-more follows canLoadMore in manage mode and outside it.
        if (isManageMode) {
            refreshLayout.setEnableLoadMore(canLoadMore);
        } else {
            refreshLayout.setEnableLoadMore(canLoadMore);
        }
        // Pull-to-refresh is off in manage mode, so the list cannot reload while items are being
        // marked.
        refreshLayout.setEnableRefresh(!isManageMode);
    }

    //请求我的愿望数据
    public final void requestMyWish() {
        // Requests the page currently held in the page field, sending both the user id and the
        // device UUID.
        WishApi.requestMyWish(userId, DeviceUtil.getDeviceUUID(this), page, new WishJsonCallback<TreeMyWishBean>() {

            @Override
            public void onSuccess(Response<TreeMyWishBean> response) {
                TreeMyWishBean body = response.body();
                if (body != null) {
                    // The success toast is shown for every page that returns a body, including
                    // load-more pages.
                    toast(R.string.aldalor_data_succ);

                    List<ListBean> bagsSucc = body.getList();
                    // An empty or null first page sets hasCacheList false, which hides the manage
                    // button.
                    if (bagsSucc != null && bagsSucc.size() > 0) {
                        // Any non-empty page turns hasCacheList on; an empty later page leaves it
                        // as it was.
                        hasCacheList = true;
                    } else if (page == 1) {
                        hasCacheList = false;
                    }

                    // Only page 1 is cached, as the whole response body. Later pages are appended
                    // to the adapter but never written to the cache.
                    if (page == 1) {
                        String s = gson.toJson(body);
                        WishCacheDb.getInstance().insertCache("wtMyWish", s);
                        adapter.setBags(bagsSucc);
                    } else {
                        adapter.addBags(bagsSucc);
                    }

                    // This local variable hides the page field, which is why the field is reached
                    // through WtMyWishActivity.this.
                    PageBean page = body.getPage();
                    if (page != null) {
                        WtMyWishActivity.this.page = page.getCurrent();
                        totalPage = page.getTotal_page();
                        // Example: current 2 of 3 allows load-more; current 3 of 3 turns it off.
                        if (totalPage > WtMyWishActivity.this.page) {
                            canLoadMore = true;
                        } else {
                            canLoadMore = false;
                        }
                        refreshLayout.setEnableLoadMore(canLoadMore);
                    }

                    applyManageVisibility();

                } else {
                    // With a null body, list, cache and paging stay unchanged, but the indicators
                    // below are still stopped.
                    Logger.w("xuyuanshu  body :  我的愿望牌子数据null");
                }

                // Both indicators are finished whichever gesture started the request, so neither
                // spinner stays running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Response<TreeMyWishBean> response) {
                super.onError(response);
                // Example: a failed request for page 3 resets page to 2, so the next load-more
                // asks for page 3 again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                applyManageVisibility();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                toast(R.string.aldalor_data_fail);
            }
        });
    }

    /**
     * Built as a field initializer, so it exists before onCreate registers it.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String pkg = intent.getStringExtra("talvavan_login_pkg");
            // Only broadcasts that name this app's own package are acted on.
            if (!TextUtils.isEmpty(pkg) && pkg.equals(context.getPackageName())) {
                TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
                if (userInFo != null) {
                    userId = userInFo.getUserId();
                    // The new user's list is loaded in onResume, not immediately.
                    needRefresh = true;
                }
            }
        }

    };

    //更新用户的许愿信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateUserWishInfo(WishUserInfoEvent event) {
        // Scrolls to the top, then reloads from page 1 through the refresh listener.
        recyclerView.smoothScrollToPosition(0);
        refreshLayout.autoRefresh();

    }

    //点赞
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LikeWishEvent(WishLikeEvent event) {
        // The event's list id is turned into a string to match the adapter's item ids.
        adapter.setLikeWishSucc(String.valueOf(event.getListId()));
    }

    //重新挂树
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HoldOnAgainEvent(WishHoldTreeEvent event) {
        adapter.setHoldTreeSucc(String.valueOf(event.getListId()));
    }

    //归还愿望
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnWishSuccess(WishBackSuccEvent event) {
        adapter.setBackWishSucc(String.valueOf(event.getListId()));
    }


    //问前往木牌
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoPlateSuccEvent(WishPlateSuccEvent event) {
        if (event != null) {
            // The flag is only set here, never cleared, so a false value keeps a refresh that was
            // still pending.
            needRefresh = needRefresh || event.getIsGoPlateSucc();
        }
    }

    /**
     * Called from the return confirm dialog with the item that was tapped last.
     */
    public final void returnWish(final ListBean bean) {
        WishRepository.getInstance().returnWish(
                bean.getList_id(),
                new WishDataCallbacks.WishReturnCallback() {
                    @Override
                    public void onApiStart() {
                        // The loading dialog is closed in both the success and the error callback.
                        wtLoadDialog.show();
                    }

                    @Override
                    public void onReturnWishSuccess(UserReturnWishBean data) {
                        wtLoadDialog.dismiss();
                        WishReturnPayWrapper wrapper = new WishReturnPayWrapper();
                        wrapper.setListId(data.getList_id());
                        wrapper.setShopName(data.getWish_name());
                        wrapper.setShopContent(bean.getWish_content());
                        // The level from the response is parsed as an int, so a non-numeric level
                        // throws NumberFormatException.
                        wrapper.setPayWishLevel(Integer.valueOf(data.getLevel()));
                        wrapper.setUserId(String.valueOf(MsgHandler.getMsgHandler().getUserId()));

                        String uniqueId = DeviceIdHelper.getUniqueId(getActivity());
                        wrapper.setDeviceId(uniqueId);

                        // The status is changed locally before notifying the adapter, so the item
                        // redraws without a reload.
                        bean.setStatus(2);
                        WishNavigator.showBackWishActivity(getActivity(), wrapper);
                        adapter.notifyDataSetChanged();
                        //通知刷新
                        WishRefreshEvent.send(true);
                        StatisticsUtil.onEvent(WishStatKeys.WT_MYWISH_BACK_CLICK);

                        toast(R.string.wishingtree_return_wish_success);
                    }

                    @Override
                    public void onApiError() {
                        wtLoadDialog.dismiss();
                        toast(R.string.wishingtree_return_wish_fail);
                    }
                }
        );
    }
}
