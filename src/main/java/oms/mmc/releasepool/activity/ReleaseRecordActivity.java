/*
 * Shows a user's release records as a paged list. onCreate builds the views and loads page 1, and
 * later pages are fetched when scrolling stops at the last row. recoverData is the single loading
 * path: for page 1 it clears the adapter, then it sends the paged request, and its callbacks
 * either append parsed records and update the footer and count title, or roll the page counter
 * back. The fields page, isLoading and requestSerial are shared between the scroll listener and
 * the callbacks, so only the newest request may change the list. The return button finishes the
 * activity, while the recovery button and a result for request code 0 both restart from page 1.
 */
package oms.mmc.releasepool.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velviria.base.http.HttpRequest;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import lib.core.net.client.HttpCallback;
import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequestManager;
import com.velviria.base.http.error.HttpError;
import app.login.MsgHandler;

import java.lang.reflect.Type;
import java.util.List;

import app.base.release.ReleasePoolLoadingView;
import app.base.release.RequestParams;
import app.base.release.ReleaseRecordAdapter;
import app.base.ui.BaseTopActivity;
import app.base.common.core.config.ProductConfig;
import app.base.common.core.image.ImageLoader2;
import app.base.device.DeviceUtils;

import oms.mmc.releasepool.R;
import oms.mmc.releasepool.bean.ReleaseRecordAnimalData;

import org.json.JSONObject;

/**
 * 放生记录界面
 */
@NBSInstrumented
public class ReleaseRecordActivity extends BaseTopActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    public RecyclerView recyclerView;
    public HttpRequestManager requestManager;
    public TalvavanUserInFo userInfo;
    /**
     * Owns the record list mAnimalData, the isHideFoot flag and the footer status; this activity
     * changes them directly and then calls notifyDataSetChanged itself.
     */
    public ReleaseRecordAdapter adapter;
    public TextView numberTitle;
    /**
     * Next page to request, 1-based; reset to 1 by every full reload, incremented only by the
     * scroll listener and stepped back when that page fails.
     */
    public int                 page     = 1;
    /**
     * Records per request, sent as per_page; a non-empty reply shorter than this is taken as the
     * last page.
     */
    public int                 pageSize = 10;
    public ReleasePoolLoadingView loadingView;
    /**
     * Set when a request is sent and cleared by the latest request's callback; while it is set,
     * the scroll listener starts no further page.
     */
    private boolean isLoading;
    /**
     * Incremented once per request; each callback compares its captured value with this and
     * returns early if a newer request was sent, e.g. a reload (serial 6) issued while page 3
     * (serial 5) is in flight turns the page-3 reply into a no-op.
     */
    private int requestSerial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(ReleaseRecordActivity.class.getName());
        super.onCreate(savedInstanceState);
        // The translucent status flag needs API 19 or higher, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.releasepool_activity_release_record);
        requestTopView(false);
        requestManager = HttpClient.getInstance(getApplicationContext());
        ImageLoader2.getInstance();
        // userInfo may be null; recoverData then sends an empty user_id.
        userInfo = MsgHandler.getMsgHandler().getUserInFo();

        // initView must run before recoverData, which dereferences adapter and recyclerView.
        initView();
        page = 1;
        recoverData(ReleaseRecordActivity.this, page);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    public final void initView() {

        TextView recordTitle = findViewById(R.id.record_title);
        recordTitle.getPaint().setFakeBoldText(true);

        recyclerView  = (RecyclerView) findViewById(R.id.release_record_recyclerview);
        numberTitle = findViewById(R.id.text_record_number_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReleaseRecordAdapter(ReleaseRecordActivity.this,requestManager,recyclerView);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_release_record_return).setOnClickListener(this);
        findViewById(R.id.btn_recovery).setOnClickListener(this);
        // This manager replaces the one set a few lines above; the scroll listener captures this
        // object, so it must stay the one attached to the list.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Position of the last visible row, refreshed on every onScrolled and read only when
            // scrolling stops.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only once scrolling is idle with the final adapter row in view, e.g. with
                // 10 rows lastVisibleItem must be 9.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisibleItem + 1 == adapter.getItemCount()) {
                    // No further page once the end has been reached (isHideFoot) or while a
                    // request is still pending.
                    if (adapter.isHideFoot || isLoading){
                        return;
                    }
                    recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    // footer status: loading more
                    adapter.changeMoreStatus(1);
                    // The page is incremented before the request and rolled back on error, so a
                    // failed page is requested again on the next scroll.
                    recoverData(ReleaseRecordActivity.this,++page);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 reloads the whole list from page 1, dropping what is shown.
        if (requestCode == 0){
            page = 1;
            recoverData(ReleaseRecordActivity.this,page);
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.btn_release_record_return) {
            finish();
        } else if (id == R.id.btn_recovery) {
            page = 1;
            recoverData(ReleaseRecordActivity.this, page);
            Toast.makeText(this,"正在恢复订单",Toast.LENGTH_SHORT).show();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Loads one page of records: page 1 is a full reload that empties the list and shows a loading
     * view, and any other page appends. The callbacks capture the page parameter, so they act on
     * the page requested even if the field changes meanwhile.
     */
    public void recoverData(final Context context, final int page){
        if (page == 1){
            adapter.mAnimalData.clear();
            // The previous loading view is stopped before a new one replaces it, so repeated
            // reloads don't leave an earlier one running.
            if (loadingView != null){
                loadingView.stopLoadingView();
            }
            loadingView = new ReleasePoolLoadingView(this);
            loadingView.startLoadingView();
            // The list stays hidden until a page-1 reply with records makes it visible.
            recyclerView.setVisibility(View.INVISIBLE);
            // Resets the footer so scrolling can load again after an earlier end-of-data state.
            adapter.isHideFoot = false;
            adapter.changeMoreStatus(0);
        }

        HttpRequest request = new HttpRequest.Builder("http://release.example/api/v1/free_logs")
                .setMethod(0)
                .addParam("user_id", userInfo == null ? "" : String.valueOf(userInfo.getUserId()))
                .addParam("device_id", DeviceUtils.getUniqueId(this))
                .addParam("app_id", ProductConfig.PRODUCTID)
                .addParam("current_page",page)
                .addParam("per_page",pageSize)
                .addParam("mmc_code_tag", RequestParams.getCodeTag())
                .addParam("mmc_operate_tag", RequestParams.getOperateTag(getActivity()))
                .addParam("mmc_package", RequestParams.getPackage(getActivity()))
                .addParam("mmc_channel", RequestParams.getChannel(getActivity()))
                .addParam("mmc_appid", RequestParams.getAppId())
                .addParam("mmc_lang", RequestParams.getLang())
                .addParam("mmc_platform", RequestParams.getPlatform())
                .build();
        final Gson gson = new Gson();
        final Type type = new TypeToken<List<ReleaseRecordAnimalData>>() {}.getType();
        // Captures this request's serial; only a callback whose serial is still the latest may
        // touch the UI.
        final int serial = ++requestSerial;
        isLoading = true;
        requestManager.jsonObjectRequest(request, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (serial != requestSerial){
                    return;
                }
                isLoading = false;
                // loadingView is non-null here because the first request is always a page-1 load,
                // and that load creates it.
                loadingView.stopLoadingView();
                List<ReleaseRecordAnimalData>   mylist;
                String arrayString = jsonObject.optString("data");
                // The "data" field is parsed as a JSON array of records; if it is missing or
                // empty, parsing may yield null, which is treated as an empty page.
                mylist = (List<ReleaseRecordAnimalData>) (!(gson instanceof Gson) ? gson.fromJson(arrayString, type)
                        : NBSGsonInstrumentation.fromJson(gson, arrayString, type));
                // An empty page 1 means there are no records at all; an empty later page means the
                // previous page was the last one.
                if (mylist == null || mylist.size() == 0){
                    if (page == 1){
                        Toast.makeText(ReleaseRecordActivity.this,"你没有历史订单",Toast.LENGTH_SHORT).show();
                    }else {

                        // footer status: no more data
                        adapter.changeMoreStatus(2);
                        adapter.isHideFoot = true;
                        adapter.notifyDataSetChanged();
                        Toast.makeText(ReleaseRecordActivity.this,"没有数据了",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // A short page, e.g. 7 records with pageSize 10, is treated as the end:
                    // isHideFoot stays true, so the scroll listener stops loading.
                    if (mylist.size() < pageSize){
                        adapter.changeMoreStatus(2);
                        adapter.isHideFoot = true;
                        adapter.notifyDataSetChanged();
                    }
                    adapter.changeMoreStatus(0);
                    adapter.mAnimalData.addAll(mylist);
                    adapter.notifyDataSetChanged();
                    // Only the first page scrolls to the top, fills the count title from
                    // total_free_num and reveals the list.
                    if (page == 1){
                        recyclerView.smoothScrollToPosition(0);
                        numberTitle.setText(String.format(getString(R.string.releasepool_release_text_2),jsonObject.optString("total_free_num")));
                        numberTitle.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(HttpError error) {
                super.onError(error);
                // Stale failures are ignored just like stale successes.
                if (serial != requestSerial){
                    return;
                }
                isLoading = false;
                // A failed first page only hides the loading view; the list remains invisible.
                if (page == 1){
                    loadingView.stopLoadingView();
                } else {
                    // Writes the field rather than the captured parameter, stepping it back so the
                    // next scroll asks for the same page; e.g. when page 4 fails, the field
                    // returns to 3 and the next scroll requests 4 again.
                    ReleaseRecordActivity.this.page = page - 1;
                    adapter.changeMoreStatus(0);
                }
                Toast.makeText(ReleaseRecordActivity.this,"无法获取数据",Toast.LENGTH_SHORT).show();
            }
        },this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under this activity, the same object passed as the last
        // argument of jsonObjectRequest.
        requestManager.cancelRequest(this);
    }

    /**
     * This and the following lifecycle overrides only bracket the superclass call with trace
     * instrumentation and add no behavior of their own.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ReleaseRecordActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ReleaseRecordActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ReleaseRecordActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ReleaseRecordActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ReleaseRecordActivity.class.getName());
        super.onStop();
    }
}
