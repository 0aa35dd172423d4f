/*
 * Shows the completed wishes for one user god. Rows cached in the local database are shown first.
 * A pull-to-refresh then fetches page 1 from the server, and load-more fetches later pages. Each
 * successful page response replaces the adapter data and rewrites that god's database cache, so
 * the cache follows what has been loaded. A long press asks for confirmation, deletes the wish on
 * the server and reloads from page 1. When the host activity is a MyWishActivity, it handles
 * make-wish navigation and UI refresh requests.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.http.SimpleResponseListener;
import app.login.MsgHandler;
import data.model.BaseData;
import widget.loadmore.LoadMoreHandler;
import widget.loadmore.LoadMoreView;
import net.sydalor.ApiResult;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.pray.qifutai.activity.MyWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.CompleteWishAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.util.JsonUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class WishCompletedFragment extends BaseDramevexFragment {


    public CompleteWishAdapter adapter;

    /**
     * Id of the user god whose wishes are listed. It is read from the arguments in onCreate and is
     * -1 when the key is absent.
     */
    public long userGodId = -1;

    /**
     * Backing list for the adapter, and the list the long-press handler indexes by position. A
     * page-1 response replaces it, and later pages are appended to it.
     */
    public List<CompleteWish> completedWishes = new ArrayList<CompleteWish>();

    public ListView listView;
    public LoadMoreListViewContainer loadMoreContainer;
    public SmartRefreshLayout refreshLayout;
    public DrameVexApi wishApi;

    /**
     * Paging state. currentPage is overwritten by the server's pages value on each response.
     * totalPages starts at 0, so load-more sends nothing until the first response sets it.
     */
    public int currentPage = 1;
    public int totalPages = 0;
    public int pageSize = 1;
    public String userId;

    public Context context;
    public MyWishActivity wishActivity;
    public ImageView headImage;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initData, because initData configures the list, refresh layout
        // and load-more container that initView looks up.
        initView();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a result from an activity started with request code 503. A 901 result asks the
        // host activity to refresh its UI; if the host is not a MyWishActivity, nothing happens.
        if (requestCode == 503 && resultCode == 901) {
            if (wishActivity != null) {
                wishActivity.setRefreshUi();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // getArguments() must be non-null here. A missing userGodId key yields -1.
        userGodId = getArguments().getLong("userGodId", -1);
        if (context instanceof MyWishActivity) {
            wishActivity = (MyWishActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qifu_activity_pray_progress, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        // 加载用户信息
        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            // userId stays null when no user is logged in, and that null is passed to every page
            // request.
            userId = MsgHandler.getMsgHandler().getUserId();
        }
        wishApi = DrameVexApi.getInstance();

        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setHasMore(true);
        loadMoreContainer.setShowLoadingForFirstPage(true);
        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreView loadMoreTarget) {
                // With totalPages still 0, or on the last page, a load-more event sends no
                // request. Example: after a response with pages 1 and total_pages 3, currentPage
                // becomes 2 and page 2 is requested.
                if (currentPage < totalPages) {
                    currentPage++;
                    requestWishPage(currentPage);
                }
            }
        });

        // The adapter must exist before loadLocalWishes runs, because that call hands it the
        // cached rows before the list is attached.
        adapter = new CompleteWishAdapter(context, R.layout.qifu_wishcompleted_item);

        // 本地缓存
        loadLocalWishes();

        listView.setAdapter(adapter);
        // The refresh layout only handles pull-to-refresh; paging goes through the load-more
        // container.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and turns load-more back on, since the last page
                // response may have turned it off.
                currentPage = 1;
                loadMoreContainer.setHasMore(true);
                requestWishPage(currentPage);
            }
        });
        // Starts a refresh after 300 ms, which fires the listener above and so the first network
        // request.
        refreshLayout.autoRefresh(300);
    }

    public final void loadLocalWishes() {
        completedWishes = QifutaiDbUtil.queryCompleteWishByGodId(userGodId);
        // A null or empty query result leaves the adapter untouched.
        if (completedWishes != null && completedWishes.size() > 0) {
            adapter.setData(completedWishes);
        }
    }

    /**
     * When the god row is missing the head image is left as it is; the view lookups below still run.
     */
    private void initView() {
        UserGod userGod = QifutaiDbUtil.queryUserGodById(userGodId);

        headImage = findViewById(R.id.qifu_gowish_headiv);
        // 加载神灵信息
        if (userGod != null) {
            God god = QifutaiDbUtil.queryGodById(userGod.getGodid());
            if (god != null) {
                ImageLoader2.getInstance().displayImage(getActivity(), god.getUrl(), headImage, R.drawable.qifu_qingxian);
            }
        }

        refreshLayout = findViewById(R.id.dramevex_rotate_header);
        loadMoreContainer = findViewById(R.id.load_more_list_view_container);
        listView = findViewById(R.id.qifu_progress_list);

        // 去立愿
        findViewById(R.id.qifu_gowish_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wishActivity != null && userGod != null) {
                    MobclickAgent.onEvent(getContext(), "V950_qifu_wodeyuanwang","去心愿");
                    // userGod may be null when no row matched userGodId; the click then does nothing.
                    wishActivity.gotoMakeWish(userGod.getGodid(), userGod.getId());
                }
            }
        });

        // 长按删除
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // If no user is logged in, this opens login and shows a toast instead of the
                // delete dialog.
                if (MsgHandler.getMsgHandler().getUserInFo() == null) {
                    MsgHandler.getMsgHandler().getMsgClick().goLogin(getActivity());
                    Toast.makeText(wishActivity, R.string.qifu_backwish_login, Toast.LENGTH_SHORT).show();
                } else {
                    if (completedWishes != null && completedWishes.size() > 0) {
                        //提示框
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.qifu_backwish_tip_title)
                                .setMessage(R.string.qifu_backwish_tip_del)//设置显示的内容
                                .setNegativeButton("否", null)
                                .setPositiveButton("是",
                                        new android.content.DialogInterface.OnClickListener() {//添加确定按钮
                                            @Override
                                            public void onClick(android.content.DialogInterface dialog, int which) {//确定按钮的响应事件
                                                // position indexes completedWishes, the list the
                                                // adapter displays. The user god id is sent as a
                                                // string.
                                                requestDeleteWish(MsgHandler.getMsgHandler().getUserId(),
                                                        completedWishes.get(position).getId(),
                                                        completedWishes.get(position).getUsergodid() + "");
                                            }

                                        }).show();
                    }
                }
                // Returning true consumes the long press in every branch.
                return true;
            }
        });
    }

    private void requestDeleteWish(String userId, long wishId, String usergid) {
        DrameVexApi.getInstance().RequestDelWish(wishId, userId, usergid, new SimpleResponseListener<String>() {
            @Override
            public void onError(ApiResult result) {
                super.onError(result);
                Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // After a delete succeeds, the list restarts from page 1 so the deleted wish drops
                // out.
                currentPage = 1;
                loadMoreContainer.setHasMore(true);
                requestWishPage(currentPage);
                Toast.makeText(getActivity(), R.string.qifu_backwish_tip_del_sueecess, Toast.LENGTH_LONG).show();
            }
        });
    }


    private void requestWishPage(int p) {
        // pageSize is 1, so each request asks for one item per page. Each request gets its own
        // CompleteWishCallback.
        wishApi.RequestWishPage(userId, userGodId, p, pageSize, new CompleteWishCallback());
    }


    /**
     * Handles one page response and updates the list, the paging state, the load-more footer and
     * the database cache. Every failure path finishes the refresh and leaves load-more marked as
     * having more pages.
     */
    public class CompleteWishCallback extends StringHttpCallback {
        @Override
        public void onError(ApiResult result) {

            refreshLayout.finishRefresh();
            loadMoreContainer.loadMoreFinish(false, true);
        }

        @Override
        public void onSuccess(String response) {
            BaseData baseBean = HttpResponseParser.convert2(response);
            if (baseBean.isSuccess()) {
                try {
                    JSONObject jsonObject = new JSONObject(baseBean.getContent());
                    String data = jsonObject.optString("data");
                    // Page 1 starts over: the adapter is first given the cleared list, then the
                    // field is replaced by the parsed data. Later pages are appended instead.
                    if (currentPage == 1) {
                        completedWishes.clear();
                        adapter.setData(completedWishes);
                        completedWishes = JsonUtil.getInstance().jsonToList(CompleteWish.class, data);
                        completedWishes.size();
                    } else {
                        completedWishes.addAll(JsonUtil.getInstance().jsonToList(CompleteWish.class, data));
                    }
                    // Both counters come from the response, and a missing key gives 0 through
                    // optInt.
                    totalPages = jsonObject.optInt("total_pages");
                    currentPage = jsonObject.optInt("pages");
                    refreshLayout.finishRefresh();
                    // The first argument tells the container whether this page's data string was
                    // empty; the second tells it whether more pages remain. On the last page the
                    // footer is also hidden.
                    if (currentPage < totalPages) {
                        loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(data), true);
                    } else {
                        loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(data), false);
                        loadMoreContainer.getFootView().setVisibility(View.GONE);
                    }

                    // The cache for this god is replaced by the whole accumulated list, not just
                    // this page. An empty result leaves both the cache and the adapter as they
                    // were.
                    if (completedWishes != null && completedWishes.size() > 0) {

                        QifutaiDbUtil.deleteCompleteWishByGodId((int) userGodId);
                        QifutaiDbUtil.saveCompleteWishList(completedWishes);
                        // 更新UI
                        adapter.setData(completedWishes);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    refreshLayout.finishRefresh();
                    loadMoreContainer.loadMoreFinish(false, true);
                }
            } else {
                refreshLayout.finishRefresh();
                loadMoreContainer.loadMoreFinish(false, true);
            }

        }
    }
}
