/*
 * Shows the local user's prize list page by page, with pull-to-refresh, load-more paging and
 * separate empty and reload views. initViews binds the views, initData picks the channel and wires
 * the handlers, and loadPrizeData sends one page request whose answer goes to PageCallback. That
 * callback replaces the list through showResult for page 1 and appends to it for later pages.
 * currentPage and totalPage are shared between loadPrizeData's callers and the callback, and each
 * parsed response overwrites them. onResume posts a RefreshRunnable 100 ms after the fragment
 * resumes.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.prize;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velviria.base.http.HttpManager;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.LogUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.config.UrlConfig;
import oms.mmc.fortunetelling.baselibrary.core.PendingState;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.corelibrary.bean.PrizeEntity;
import oms.mmc.fortunetelling.baselibrary.http.AppInfo;
import oms.mmc.fortunetelling.baselibrary.http.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.http.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.result.ParseResult;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.SharedPrefsUtil;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.prize.PrizeAdapter;
import oms.mmc.fortunetelling.corelibrary.activity.ScoreEventActivity;
import oms.mmc.fortunetelling.corelibrary.core.UserController;

import org.json.JSONObject;

public class PrizeFragment extends LoadFragment implements View.OnClickListener {
    private AppInfo requestHelper;
    UserInfo userInfo;
    private Gson gson;
    PtrClassicFrameLayout refreshLayout;
    ListView listView;
    private PrizeAdapter adapter;
    private View reloadLayout;
    private LinearLayout prizeLayout;
    LoadMoreListViewContainer loadMoreContainer;
    private Button reloadButton;
    private Button gotoEventButton;
    String channel;
    /**
     * Starts at 1 and is overwritten from current_page in each parsed response. PageCallback reads
     * it to tell a first-page answer from a load-more answer.
     */
    int currentPage = 1;
    int totalPage = 0;

    /**
     * Non-empty JSON replaces the adapter data and shows only the list. An empty result keeps the
     * list visible and picks the other views by flag: (first, no error) hides both, as initData's
     * startup call does; (not first, no error) shows the empty prize layout; (not first, error)
     * shows the reload layout. The pair (first, error) matches no branch and leaves visibility
     * unchanged.
     */
    private void showResult(String result, boolean isFirst, boolean isError) {
        LogUtil.log("DrameVexMiaoSuan", "奖品数据" + result);
        if (!TextUtils.isEmpty(result)) {
            PrizeEntity entity = getGson().fromJson(result, PrizeEntity.class);
            currentPage = entity.getCurrent_page();
            totalPage = entity.getTotal_page();
            adapter.setData(entity.getLists());
            reloadLayout.setVisibility(View.GONE);
            prizeLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            if (isFirst && !isError) {
                prizeLayout.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.GONE);
            } else if (!isFirst && !isError) {
                prizeLayout.setVisibility(View.VISIBLE);
                reloadLayout.setVisibility(View.GONE);
            } else if (!isFirst && isError) {
                prizeLayout.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates the Gson instance lazily on first use and reuses it after that.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    // 请求指定页的奖品数据，第一页时记录请求时间戳
    void loadPrizeData(int page) {
        // userInfo must be non-null here, or this line throws. initData skips most setup without a
        // user, but it wires the load-more handler before that check.
        long userId = userInfo.getId();
        if (page == 1) {
            SharedPrefsUtil.put(getActivity(), "new_timestamp_sp_param", Calendar.getInstance().getTimeInMillis() / 1000L);
        }
        String channel = this.channel;
        PageCallback callback = new PageCallback();
        HttpRequest.Builder builder = new HttpRequest.Builder(UrlConfig.PRIZE_LIST_URL);
        builder.method = 1;
        builder.cacheMode = UrlConfig.CACHE_MODE;
        builder.addParam("page", Integer.valueOf(page));
        builder.addParam("userid", Long.valueOf(userId));
        builder.addParam("appkey", AppInfo.getAppKey());
        builder.addParam("channel", channel);
        // Every page sends the timestamp stored when page 1 was requested, so all pages of one
        // listing share it. If nothing has been stored yet, the current time in seconds is used
        // instead.
        builder.addParam("timestamp",
                Long.valueOf(((Long) SharedPrefsUtil.get(BaseLingJiApplication.getApp(), "new_timestamp_sp_param",
                Long.valueOf(Calendar.getInstance().getTimeInMillis() / 1000L))).longValue()));
        // build() is called twice, once for this log line and once for the request itself.
        LogUtil.debug(UrlConfig.PRIZE_LIST_URL + "?" + builder.build().requestParams.paramMap.toString());
        HttpManager.getInstance(BaseLingJiApplication.getApp()).request(builder.build(), callback);
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_prize_fragment_layout, container, false);
    }

    @Override
    protected final void initData() {
        // 获取渠道号
        UserSettings instance = UserSettings.getInstance();
        // A custom channel, when UserSettings reports one, takes precedence over the default
        // channel.
        channel = instance.channel;
        if (instance.isCustomChannel()) {
            channel = instance.customChannel;
        }

        // 分页
        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setShowLoadingForFirstPage(true);
        loadMoreContainer.setLoadMoreHandler(new PrizeLoadMoreHandler(this));

        requestHelper = AppInfo.Holder.getInstance();

        userInfo = UserController.getInstance().getLocalUserInfo();

        // Without a local user, the adapter, click listeners and refresh handler are never set up,
        // and the screen stays inert.
        if (userInfo != null) {
            reloadButton.setOnClickListener(this);
            gotoEventButton.setOnClickListener(this);
            adapter = new PrizeAdapter(getActivity(), R.layout.dramevex_prize_listview_item);
            listView.setOnItemClickListener(new ItemClickHandler(this));
            // Initial state: the list is visible while both the empty layout and the reload layout
            // are hidden.
            showResult(null, true, false);
            listView.setAdapter(adapter);
            refreshLayout.setLastUpdateTimeRelateObject(this);
            refreshLayout.setPtrHandler(new PrizeRefreshHandler(this));

            // Ultra pull-to-refresh tuning. Refresh triggers once the pull passes 1.2 times the
            // header height, and pulling meets 1.7x resistance. Because pull-to-refresh is false,
            // refresh fires on release rather than mid-pull. The header stays visible while
            // refreshing. Both close durations are in milliseconds.
            refreshLayout.setResistance(1.7f);
            refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            refreshLayout.setDurationToClose(200);
            refreshLayout.setDurationToCloseHeader(1000);
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setKeepHeaderWhenRefresh(true);

        }
    }

    @Override
    protected final void initViews(View view) {
        reloadLayout = view.findViewById(R.id.dramevex_reload_lay);
        prizeLayout = (LinearLayout) view.findViewById(R.id.dramevex_prize_linearlayout);
        loadMoreContainer = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_container);
        listView = (ListView) view.findViewById(R.id.dramevex_prize_listview);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.dramevex_prize_rotate_header);
        reloadButton = (Button) view.findViewById(R.id.reload_button);
        gotoEventButton = (Button) view.findViewById(R.id.dramevex_prize_goto_event);
    }

    @Override
    public void onClick(View v) {
        // Any exception from starting the event activity is caught and only logged.
        if (v == gotoEventButton) {
            Intent intent = new Intent(getActivity(), ScoreEventActivity.class);
            try {
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.error(e.getMessage());
            }
        } else if (v == reloadButton) {
            // Reload goes through autoRefresh, so it takes the same handler path as a manual pull.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Inner class: it reads and writes the fragment's paging fields and views directly.
     */
    protected final class PageCallback extends HttpCallback {

        public PageCallback() {}

        @Override
        public final void onError(HttpError result) {
            new StringBuilder("Rowan prize:result").append(result);
            // A failed first page shows the reload view. A failed later page only steps
            // currentPage back by one. Both paths then close the refresh and load-more indicators
            // and show a network toast.
            if (currentPage == 1) {
                showResult(null, false, true);
            } else {
                currentPage--;
            }
            refreshLayout.refreshComplete();
            loadMoreContainer.loadMoreFinish(false, true);
            Toast.makeText(getMMCApplication(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onSuccess(String result) {
            ParseResult parseResult = ResponseParser.parse(result);
            if (parseResult.getStatus() == 1) {
                // The response is dropped when the fragment is no longer attached, so views are
                // not touched after detach.
                if (isAdded()) {
                    if (currentPage == 1) {
                        String cacheKey = "";
                        try {
                            JSONObject json = new JSONObject(parseResult.getData());
                            // total_page of 0 or missing leaves cacheKey empty, and showResult
                            // then shows the empty prize layout. With total_page 3, the raw data
                            // is passed on and replaces the list.
                            if (json.optInt("total_page") > 0) {
                                cacheKey = parseResult.getData();
                            }
                            showResult(cacheKey, false, false);
                            refreshLayout.refreshComplete();
                        } catch (Exception e) {
                            // If the JSON does not parse, refreshComplete is skipped, and the
                            // refresh header stays open.
                            e.printStackTrace();
                        }
                    } else {
                        PrizeEntity entity = getGson().fromJson(parseResult.getData(),
                                PrizeEntity.class);
                        currentPage = entity.getCurrent_page();
                        totalPage = entity.getTotal_page();
                        adapter.addData(entity.getLists());
                        // Later pages are appended, not replaced. The second argument is false
                        // only on the last page: for example, current_page 3 of total_page 3 gives
                        // false, while 2 of 3 gives true.
                        loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(parseResult.getData()), currentPage != totalPage);
                    }
                }
            } else {
                // A non-success status takes the error path. Both the refresh and the load-more
                // indicators are closed here.
                showResult(null, false, true);
                refreshLayout.refreshComplete();
                loadMoreContainer.loadMoreFinish(false, true);
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers resumes that happen before initViews has bound the layout.
        if (refreshLayout != null) {
            refreshLayout.postDelayed(new RefreshRunnable(this), 100);
        }
        // Clears the shared PendingState's current entry on every resume.
        PendingState.getInstance().current = null;
    }
}
