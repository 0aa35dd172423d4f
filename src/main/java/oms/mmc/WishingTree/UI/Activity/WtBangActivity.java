/*
 * Shows a wish ranking screen: a scrolling, paged list of other users' prayer rankings plus a
 * header pager with the current user's own wishes and a tip bar prompting them to make one.
 * onCreate registers for events, reads the user id, binds the views and starts an automatic
 * refresh, then fills both areas from the local cache before asking the server for fresh data.
 * Paging state (pageIndex, hasMore) is shared between the refresh/load-more listener and the
 * loadRank callback. A login broadcast or a successful-plate event reloads the user's wishes with
 * the current userId.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import g.q.a.i.Response;
import g.s.l.a.b.AccountManager;
import g.x.a.a.a.RefreshLayout;
import g.x.a.a.d.OnRefreshLoadMoreListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.UI.view.UserBangPagerView;
import oms.mmc.WishingTree.bean.ListBean;
import oms.mmc.WishingTree.bean.ListBeanOrder;
import oms.mmc.WishingTree.bean.TreeMyWishBean;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import p.a.b.a.WishStatKeys;
import p.a.b.b.a.WishBaseActivity;
import p.a.b.b.b.WishLoadingDialog;
import p.a.b.c.WishEventBus;
import p.a.b.c.WishJsonParser;
import p.a.b.c.WishNavigator;
import p.a.b.d.WishBangAdapter;
import p.a.b.f.ElveVexSuccEvent;
import p.a.b.h.WishApi;
import p.a.b.h.b.WishJsonCallback;
import p.a.b.h.b.WishStringCallback;
import p.a.b.i.k.WishCacheDb;
import p.a.h.a.s.DeviceIdUtil;
import p.a.h.a.s.StatisticsUtil;

import r.a.a.Subscribe;

/**
 * 许愿排行榜界面
 */
public class WtBangActivity extends WishBaseActivity implements View.OnClickListener {

    private UserBangPagerView userPagerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Raw JSON read from the "wtMyWish" cache key; only read in loadMyWishCache.
     */
    private String myWishCache;
    private WishBangAdapter adapter;
    /**
     * 1-based page of the rank list: reset to 1 on refresh, raised on load-more and stepped back
     * when that load fails.
     */
    private int pageIndex = 1;
    /**
     * Cleared when a page comes back as an empty array; drives both the toast text and whether
     * load-more stays enabled.
     */
    private boolean hasMore = true;
    /**
     * Stays empty when no account info is available; sent as-is with the rank and wish requests.
     */
    private String userId="";
    private RelativeLayout goWishLayout;
    private TextView tipTextView;
    private Button tipButton;
    private String deviceUuid;
    /**
     * Comparator created on first use and reused for every later sort of the wish list.
     */
    private ListBeanOrder listOrder;
    private WishLoadingDialog loadingDialog;

    /**
     * Null events and events whose getIsGoPlateSucc is false are ignored; only a success reloads
     * the user's own wishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoPlateSuccEvent(ElveVexSuccEvent event) {
        if (event != null) {
            boolean isGoPlateSuccess = event.getIsGoPlateSucc();
            if (isGoPlateSuccess) {
                requestMyWish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aldalor_activity_bang);
        WishEventBus.register(this);
        loadUserInfo();
        bindViews();
        setupData();
        // Listens for the login action so the screen can switch to the newly logged-in user; it is
        // unregistered in onDestroy.
        registerReceiver(loginReceiver, new IntentFilter("mmc.talvavan.login.action"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
        WishEventBus.unregister(this);
        // Cancels outstanding network requests by their tag names when the screen goes away.
        WishApi.requestCancle("requestOtherRank", "requestPrayZan", "requestMyWish", "requestPraiseAvatar");
    }

    /**
     * Always asks for page 1 of the user's wishes; only success is handled, so a failure leaves
     * the header as it was.
     */
    private void requestMyWish() {
        WishApi.requestMyWish(userId,deviceUuid, 1, new WishJsonCallback<TreeMyWishBean>() {
            @Override
            public void onSuccess(Response<TreeMyWishBean> response) {
                TreeMyWishBean myWishBean = response.body();
                showMyWish(myWishBean);
            }
        });
    }

    /**
     * Drops, in place, every entry whose sort is "0", then picks one of three outcomes. Example:
     * sorts "0","3","1" leave two entries, which are sorted and shown with the tip hidden. If
     * every entry was "0", the empty-wish placeholder and tip state 2 are shown. A null or empty
     * list shows the no-prayer placeholder with tip state 1.
     */
    private void showMyWish(TreeMyWishBean myWishBean) {
        List<ListBean> list=myWishBean.getList();
        if(list!=null && !list.isEmpty()){
            Iterator<ListBean> it = list.iterator();
            while(it.hasNext()){
                String sort = it.next().getSort();
                if("0".equals(sort))
                    it.remove();
            }
            if(list.isEmpty()){
                updateTipView(2);
                userPagerView.setListBean(createEmptyWishBean());
            }else {
                if(listOrder==null)
                    listOrder=new ListBeanOrder();
                Collections.sort(list,listOrder);
                updateTipView(0);
                userPagerView.setList(list);
            }
        }else{
            updateTipView(1);
            userPagerView.setListBean(createNoPrayBean());
        }
    }

    /**
     * State 1 shows the prompt and the button and makes the tip bar clickable. State 2 shows the
     * "no list" text without the button. Any other value hides the bar and returns before the
     * final visibility line.
     */
    private void updateTipView(int state) {
        switch (state) {
            case 1:
                tipTextView.setText(R.string.aldalor_bang_tip_praywish);
                goWishLayout.setOnClickListener(this);
                tipButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                tipTextView.setText(R.string.aldalor_bang_not_list);
                tipButton.setVisibility(View.GONE);
                break;
            default:
                goWishLayout.setVisibility(View.GONE);
                return;
        }
        goWishLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The two placeholders share wish_id -2 and differ only in order_status, 2 here against 1 in
     * createNoPrayBean, matching tip states 2 and 1.
     */
    public ListBean createEmptyWishBean() {
        ListBean listBean = new ListBean();
        listBean.setWish_id(-2);
        listBean.setOrder_status(2);
        return listBean;
    }

    public ListBean createNoPrayBean() {
        ListBean listBean = new ListBean();
        listBean.setWish_id(-2);
        listBean.setOrder_status(1);
        return listBean;
    }

    /**
     * Fetches page pageIndex and parses the body as a JSON array. An empty array clears hasMore.
     * Page 1 is cached under "wtMyRank", replaces the adapter list and sets hasMore back to true;
     * later pages are appended.
     */
    public void loadRank() {
        WishApi.requestOtherRank(userId,deviceUuid, pageIndex, new WishStringCallback<String>() {
            @Override
            public void onSuccess(Response response) {
                super.onSuccess(response);
                try {
                    String json = response.body().toString();
                    JSONArray rootArray = new JSONArray(json);
                    if (rootArray.length() < 1) hasMore = false;
                    if (rootArray.length() > 0) {
                        if (pageIndex == 1) {
                            WishCacheDb.getInstance().insertCache("wtMyRank", json);
                            adapter.setList(WishJsonParser.parsePrayBangList(json));
                            hasMore = true;
                        } else {
                            adapter.addAll(WishJsonParser.parsePrayBangList(json));
                        }
                    }
                } catch (Exception err) {
                    // A parse failure is only printed; the code below still runs, so the refresh
                    // and load-more indicators are finished either way.
                    err.printStackTrace();
                }
                int msgId = hasMore ? R.string.Wishingtree_loading_tip4 : R.string.Wishingtree_loading_tip7;

                toast(msgId);
                // Load-more stays enabled only while the last response held at least one item.
                refreshLayout.setEnableLoadMore(hasMore);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again. Example: a failed load of page 3 returns pageIndex to 2; page 1 is
                // never lowered.
                if (pageIndex > 1) pageIndex--;

                toast(R.string.Wishingtree_loading_tip5);
            }
        });
    }
    /**
     * If there is no account info, userId keeps its empty default.
     */
    private void loadUserInfo(){
        TalvavanUserInFo uif = AccountManager.getMsgHandler().getUserInFo();
        if (uif != null)
            userId = uif.getUserId();// 获取用户id
    }
    /**
     * Needs bindViews to have run first, because recyclerView and userPagerView are assigned
     * there.
     */
    public void setupData() {
        deviceUuid = DeviceIdUtil.getDeviceUUID(this);
        adapter = new WishBangAdapter(this);
        adapter.setmUserId(userId);
        recyclerView.setAdapter(adapter);

        TalvavanUserInFo uif = AccountManager.getMsgHandler().getUserInFo();
        if (uif != null) {
            userPagerView.setUserAvatar(uif.getAvatar());
            userPagerView.setUserName(uif.getNickName());
        }

        // Hides the tip bar before the cache and network results decide which state to show.
        updateTipView(0);
        // The user's cached wishes load first, then the cached ranking, so both areas have content
        // before the network replies.
        loadMyWishCache();
        loadRankCache();
    }

    public void bindViews() {
        userPagerView = e(R.id.aldalor_bang_userpager);
        refreshLayout = e(R.id.aldalor_bang_trefresh);
        goWishLayout = e(R.id.aldalor_bang_gowish);

        a(R.id.aldalor_bang_back, this);
        a(R.id.aldalor_bang_shuoming, this);
        tipButton= e(R.id.aldalor_bang_tip_btn);
        tipTextView= e(R.id.aldalor_bang_tip_tv);

        refreshLayout.setEnableLoadMore(hasMore);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadRank();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadRank();
                MobclickAgent.onEvent(getActivity(), WishStatKeys.WT_HOME_MYBANG_XIALA);
            }
        });
        // Starts the first page-1 rank load through the onRefresh callback above.
        refreshLayout.autoRefresh();

        recyclerView = e(R.id.aldalor_bang_rv);
        // Vertical list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void loadRankCache() {
        // Whatever the parser makes of the cached ranking JSON replaces the adapter contents; the
        // network page 1 overwrites it later.
        String json = WishCacheDb.getInstance().getCacheFromDb("wtMyRank");
        adapter.setList(WishJsonParser.parsePrayBangList(json));
    }

    private void loadMyWishCache() {
        myWishCache = WishCacheDb.getInstance().getCacheFromDb("wtMyWish");
        TreeMyWishBean myWishBean;
        // The cached value is used only when it is non-empty, is not the literal text "null" and
        // parses into a bean; otherwise the no-prayer placeholder is shown.
        if (!TextUtils.isEmpty(myWishCache) && !"null".equals(myWishCache) && (myWishBean = WishJsonParser.fromJson(myWishCache)) != null) {
            showMyWish(myWishBean);
        } else {
            userPagerView.setListBean(createNoPrayBean());
            updateTipView(1);
        }
        // Runs whether or not the cache was usable, so fresh data always replaces the cached view.
        requestMyWish();
    }
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (intent == null)
                return;
            // The broadcast carries the package of the app that logged in; empty or missing values
            // are ignored.
            String pkg = intent.getStringExtra("talvavan_login_pkg");
            if (TextUtils.isEmpty(pkg))
                return;
            // Only logins made for this app trigger a reload of the ranking, the adapter's user
            // id, the user's wishes and the header avatar and name.
            if(pkg.equals(ctx.getPackageName())){
                try {
                    TalvavanUserInFo uif = AccountManager.getMsgHandler().getUserInFo();
                    if (uif != null) {
                        userId = uif.getUserId();// 获取用户id

                        refreshLayout.autoRefresh();
                        adapter.setmUserId(userId);
                        requestMyWish();
                        userPagerView.setUserAvatar(uif.getAvatar());
                        userPagerView.setUserName(uif.getNickName());
                    }
                }catch (Exception e){
                    // Failures while reading account info or reloading are only printed.
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.aldalor_bang_back) {
            // Each branch sends a fixed statistics event label before acting.
            StatisticsUtil.onEvent("\u8bb8\u613f\u6811_\u8bb8\u613f\u6392\u884c\u699c_\u8fd4\u56de\uff1av1024_xys_xyphb_back");
            finish();
        } else if (viewId == R.id.aldalor_bang_gowish) {
            StatisticsUtil.onEvent("\u8bb8\u613f\u6811_\u8bb8\u613f\u6392\u884c\u699c_\u524d\u5f80\u8bb8\u613f\uff1av1024_xys_xyphb_xuyuan");
            WishNavigator.showElveVexPayList(this);
        } else {
            // Any other clicked id, which here is the explanation view, shows the loading dialog.
            // The dialog is built on first use and is not shown a second time while it is already
            // visible.
            StatisticsUtil.onEvent("\u8bb8\u613f\u6811_\u8bb8\u613f\u6392\u884c\u699c_\u8bf4\u660e\uff1av1024_xys_xyphb_shuoming");
            if(loadingDialog==null)
                loadingDialog=new WishLoadingDialog(getActivity());
            if(!loadingDialog.isShowing())
                loadingDialog.show();
        }
    }
}
