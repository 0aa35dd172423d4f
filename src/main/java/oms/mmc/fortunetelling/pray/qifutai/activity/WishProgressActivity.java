/*
 * Shows one user-god record's prayer progress: a header with its date and day and heart counts
 * from the local database, and a paged list of progress log entries loaded from the server.
 * initView builds the list with a header view, and initData reads the launch extras, sets up
 * paging and the scroll listener, fills the header, then asks for the first page. Each
 * ProgressCallback response is grouped by calendar day into rows of up to four entries and added
 * to progressData, and loadedCount advances by the raw entry count for the next page. A return
 * from ReWishActivity with SUCCESS_CODE under request code 101 marks the record complete and
 * offers a dialog that can open MakeWishActivity.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.activity3.BaseActivity;
import app.login.MsgHandler;
import data.model.BaseData;
import net.sydalor.ApiResult;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import widget.loadmore.LoadMoreHandler;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import widget.loadmore.LoadMoreView;
import oms.mmc.fortunetelling.pray.qifutai.adapter.WishRecordAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dialog.WishFinishDialog;
import oms.mmc.fortunetelling.pray.qifutai.modul.WishPrayProgress;
import oms.mmc.fortunetelling.pray.qifutai.modul.WishPrayProgressData;
import oms.mmc.fortunetelling.pray.qifutai.util.JsonUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.NetworkInfoUtils;

import org.json.JSONObject;

public class WishProgressActivity extends BaseActivity implements
        OnClickListener {
    public Long userGodId;
    public ListView progressList;
    public LoadMoreListViewContainer loadMoreContainer;
    public TextView lastDaysView;
    public TextView godNameView, godDateView;
    public TextView totalDaysView;
    public TextView heartsView;
    public View avatarLayout;
    public View stableLayout;
    public int godId, wishId;
    public String userId;
    /**
     * Read from the "complete" launch extra and defaults to false.
     */
    public boolean isComplete = false;
    public SimpleDateFormat dateFormat;
    public WishRecordAdapter progressAdapter;
    public List<WishPrayProgress> progressLogs;
    /**
     * Grouped rows from every page loaded so far; each response appends to it and the adapter is
     * given the whole list again.
     */
    public List<WishPrayProgressData> progressData = new ArrayList<WishPrayProgressData>();

    /**
     * loadedCount counts raw log entries received and is the start offset of the next request;
     * totalRows is the "row" value of the latest response.
     */
    public int loadedCount = 0, totalRows = 0;
    public DrameVexApi httpClient;
    /**
     * Shows the fixed avatar bar once the header's stable section reaches the top of the list.
     * Example: list top at y 200 and stable section at y 150 give an offset of -50, so the avatar
     * is shown; at y 260 the offset is 60 and it is hidden.
     */
    public OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            int location[] = new int[2];
            progressList.getLocationInWindow(location);
            int topStart = location[1];
            stableLayout.getLocationInWindow(location);
            int offset = location[1] - topStart;
            if (offset <= 0) {
                avatarLayout.setVisibility(View.VISIBLE);
            } else {
                avatarLayout.setVisibility(View.INVISIBLE);
            }
        }
    };

    private void initData() {
        // Without network no load-more handler is installed, so only the first request below can
        // run, and it is still sent.
        if (NetworkInfoUtils.hasNetWorkStatus(this, false)) {
            loadMoreContainer.useDefaultFooter();
            loadMoreContainer.setShowLoadingForFirstPage(true);
            loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {

                @Override
                public void onLoadMore(LoadMoreView state) {
                    // The next start offset is the number of rows loaded so far; a total of 0
                    // means nothing more is loaded.
                    if (totalRows != 0 && totalRows > loadedCount) {
                        requestProgress(loadedCount);
                    }
                }
            });

        } else {
            Toast.makeText(this, getString(R.string.qifu_netwrok_unavailable_2), Toast.LENGTH_LONG).show();
        }

        // Used by fillHeader, so it must exist before that call.
        dateFormat = new SimpleDateFormat(getString(R.string.qifu_date_format), Locale.CHINA);
        Intent intent = getIntent();
        userGodId = intent.getLongExtra("usergodId", 0);
        isComplete = intent.getBooleanExtra("complete", false);

        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            // With no logged-in user userId stays null, and requestProgress then sends the text
            // "null".
            userId = MsgHandler.getMsgHandler().getUserId();
        }

        httpClient = DrameVexApi.getInstance();

        loadMoreContainer.setOnScrollListener(scrollListener);
        // fillHeader sets godId and wishId, which requestProgress sends, so it must run before the
        // first request.
        fillHeader();

        requestFirstPage();
    }

    public final void requestFirstPage() {
        // loadedCount is still 0 here, so the first page starts at offset 0.
        requestProgress(loadedCount);
    }

    private void initView() {
        setContentView(R.layout.qifu_activity_my_wish);


        avatarLayout = this.findViewById(R.id.layout_stable_avatar);

        loadMoreContainer = findViewById(R.id.load_more_list_view_container);
        progressList = findViewById(R.id.qifu_wish_progress_list);
        progressAdapter = new WishRecordAdapter(this, R.layout.qifu_item_wish_progress);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The header is inflated without a parent and added before setAdapter, which keeps it as
        // the list's first row.
        View headerView = inflater.inflate(R.layout.qifu_activity_my_wish_head, null);


        stableLayout = headerView.findViewById(R.id.layout_stable);
        progressList.addHeaderView(headerView);
        progressList.setAdapter(progressAdapter);
        lastDaysView = headerView.findViewById(R.id.qifu_days_last);
        totalDaysView = headerView.findViewById(R.id.qifu_days_total);
        heartsView = headerView.findViewById(R.id.qifu_hearts);
        godNameView = headerView.findViewById(R.id.qifu_god_name);
        godDateView = headerView.findViewById(R.id.qifu_god_date);
    }

    /**
     * Reads the user-god row for userGodId, takes godId and wishId from it, and fills the header
     * views. A god id with no God row leaves the name view unchanged.
     */
    public final void fillHeader() {
        UserGod userGod = QifutaiDbUtil.queryUserGodById(userGodId);
        godId = userGod.getGodid();
        wishId = userGod.getWishid();
        God god = QifutaiDbUtil.queryGodById(godId);

        if (god != null) {
            String name = god.getName();
            godNameView.setText(name);
        }

        Long time = userGod.getCreate_time();
        // create_time is in seconds; 1,600,000,000 becomes 1,600,000,000,000 ms. The Long is
        // unboxed before multiplying, so the product is a long.
        String date = dateFormat.format(new Date(time * 1000));
        godDateView.setText(date);
        totalDaysView.setText(String.valueOf(userGod.getTotal_days()));
        lastDaysView.setText(String.valueOf(userGod.getContinue_days()));
        heartsView.setText(String.valueOf(userGod.getHearts()));
    }

    @Override
    public void setupTitle(TextView centerTextView) {
        centerTextView.setText(R.string.qifu_my_pray_progress);

    }

    @Override
    public void setupLeftButton(Button backButton) {
        super.setupLeftButton(backButton);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    public final void showProgressList(List<WishPrayProgressData> datas) {
        // An empty list hides the stable header section and leaves the adapter's current data as
        // it is.
        if (datas.size() > 0) {
            progressAdapter.setData(datas);
            progressAdapter.notifyDataSetChanged();

            stableLayout.setVisibility(View.VISIBLE);
        } else {
            stableLayout.setVisibility(View.INVISIBLE);
        }

    }

    private void requestProgress(int start) {
        // Every page uses a callback built with page 1; the offset alone selects which rows come
        // back.
        httpClient.RequestWishProcess(userId + "", wishId, start, new ProgressCallback(1));


    }

    @SuppressWarnings("unchecked")
    public class ProgressCallback extends StringHttpCallback {
        public int page = 1;

        public ProgressCallback(int page) {
            this.page = page;
        }

        @Override
        public void onSuccess(String t) {

            BaseData datas = HttpResponseParser.convertData(t);

            if (datas.isSuccess()) {
                try {
                    JSONObject jsObj = new JSONObject(datas.getContent());
                    // A missing "row" gives 0, which onLoadMore treats as nothing more to load.
                    totalRows = jsObj.optInt("row");
                    String str = jsObj.optString("log");
                    progressLogs = JsonUtil
                            .getInstance().jsonToList(WishPrayProgress.class,
                                    str);
                    //同一天的记录合并到一条，最多四条内容

                    for (int i = 0; i < progressLogs.size(); i++) {
                        WishPrayProgressData realData = new WishPrayProgressData();
                        realData.setCreate_time(progressLogs.get(i).getCreate_time());
                        realData.setType0(progressLogs.get(i).getType());
                        realData.setContent0(progressLogs.get(i).getContent());
                        // Same-day entries fill slots 1 to 3 in order, and i still advances once
                        // all are full, so a fifth entry of that day is skipped. Example: days
                        // A,A,A,A,A,B give row A with the first four entries and then row B.
                        while (i + 1 < progressLogs.size()) {
                            long createTime1 = progressLogs.get(i).getCreate_time();
                            String date1 = DateUtil.dateToStr(new Date(createTime1 * 1000));
                            long createTime2 = progressLogs.get(i + 1).getCreate_time();
                            String date2 = DateUtil.dateToStr(new Date(createTime2 * 1000));
                            // Days are compared as formatted strings from DateUtil.dateToStr, so
                            // two times fall together only when their formatted text is equal.
                            if (date1.equals(date2)) {
                                if (realData.getContent1() == null) {
                                    realData.setType1(progressLogs.get(i + 1).getType());
                                    realData.setContent1(progressLogs.get(i + 1).getContent());
                                } else if (realData.getContent2() == null) {
                                    realData.setType2(progressLogs.get(i + 1).getType());
                                    realData.setContent2(progressLogs.get(i + 1).getContent());
                                } else if (realData.getContent3() == null) {
                                    realData.setType3(progressLogs.get(i + 1).getType());
                                    realData.setContent3(progressLogs.get(i + 1).getContent());
                                }
                                i++;
                            } else {
                                break;
                            }
                        }

                        progressData.add(realData);
                    }
                    // Counts raw entries, not grouped rows: ten entries grouped into four rows
                    // still move the next offset by ten.
                    loadedCount += progressLogs.size();
                    showProgressList(progressData);
                    // With a total of 0 the footer view is hidden as well; in both branches the
                    // first flag passed is whether the "log" string was empty.
                    if (totalRows == 0) {
                        boolean isLastPage = TextUtils.isEmpty(str);
                        loadMoreContainer.loadMoreFinish(isLastPage, false);
                        loadMoreContainer.getFootView().setVisibility(View.GONE);
                    } else {
                        loadMoreContainer.loadMoreFinish(TextUtils.isEmpty(str), true);
                    }
                } catch (Exception ex) {
                    // A parse failure here makes no loadMoreFinish call on the container.
                    ex.printStackTrace();
                }

            } else {
                // A failed status and a transport error end loading the same way, with flags false
                // and true.
                loadMoreContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onError(ApiResult result) {
            loadMoreContainer.loadMoreFinish(false, true);
        }
    }

    /**
     * Opens MakeWishActivity for the same god and user-god record with wish type 0.
     */
    public final void openMakeWish() {
        Intent intent = new Intent(getActivity(), MakeWishActivity.class);
        intent.putExtra("godId", godId);
        intent.putExtra("usergodId", userGodId);
        intent.putExtra("wishType", 0);
        startActivity(intent);
    }

    public final void showFinishDialog() {
        // When no user-god id is known, the last local row whose god id matches godId is used.
        if (userGodId == 0) {
            List<UserGod> userGods = QifutaiDbUtil.queryAllUserGods();
            for (UserGod g : userGods) {
                if (g.getGodid() == godId) {
                    userGodId = g.getId();
                }
            }
        }

        final WishFinishDialog dialog = new WishFinishDialog(this, godId);
        dialog.setContentView(R.layout.qifu_wish_finish_dialog);
        dialog.show();

        dialog.setByeBtn(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The wish screen is started before the dialog is dismissed; this activity stays
                // open beneath it.
                openMakeWish();
                dialog.dismiss();
            }
        });

        dialog.setContinueBtn(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is non-null here because ReWishActivity sets SUCCESS_CODE only together with its
        // result intent.
        if (requestCode == 101 && resultCode == ReWishActivity.SUCCESS_CODE) {
            Long usergodId = data.getLongExtra("usergodId", 0);
            int wishId = data.getIntExtra("wishId", 0);
            UserGod currentGod = QifutaiDbUtil.queryUserGodById(usergodId);
            if (currentGod != null) {
                currentGod.setWishid(wishId);
                // Besides the new wish id, the local row is marked complete with value 1 before
                // the finish dialog is shown.
                currentGod.setIs_complete(1);
                QifutaiDbUtil.saveUserGod(currentGod);
            }
            showFinishDialog();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
