/*
 * Shows a paged list of comments for the item whose id arrives as the "id" intent extra. onCreate
 * inflates the layout, wires up the list, the adapter and the load-more container in initView, and
 * then fetches page 1. Each load-more event bumps pageNumber and fetches the next page. Every
 * successful response is parsed from JSON with Gson: its has_more flag tells the container whether
 * to keep offering more, and its items are appended to the adapter. The remaining lifecycle
 * overrides wrap the base calls with tracing instrumentation.
 */
package oms.mmc.DaShi.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import base.lib.common.core.api.DaShiApi;
import app.activity3.BaseActivity;
import widget.loadmore.LoadMoreView;
import widget.loadmore.LoadMoreHandler;
import oms.mmc.DaShi.ui.adapter.EvaluateAdapter;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.EvaluateData;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;

@NBSInstrumented
public class EvaluateActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    private ListView commentListView;
    private EvaluateAdapter commentAdapter;

    private LoadMoreListViewContainer loadMoreContainer;
    /**
     * One-based page number sent with each request. It starts at 1 for the first load and only
     * grows, one step per load-more event.
     */
    private int pageNumber = 1;

    private void initView() {
        loadMoreContainer = findViewById(R.id.dashi_quest_loadmore_lmc);
        commentListView = findViewById(R.id.dashi_evaluate_extlv);
        commentAdapter = new EvaluateAdapter(getActivity(), R.layout.dashi_list_item_evaluate);
        commentListView.setAdapter(commentAdapter);

        // The container starts out assuming more pages exist, so reaching the bottom can trigger
        // onLoadMore before the first response has arrived.
        loadMoreContainer.setHasMore(true);
        loadMoreContainer.useDefaultFooter();

        loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreView loadMoreContainer) {
                // The page is advanced before the request, so requestComments always sends the new
                // value; three load-more events send pages 2, 3 and 4.
                pageNumber++;
                requestComments();
            }
        });
    }

    private void requestComments(){
        // A missing extra yields id 0, and that value is still sent with the request.
        long id = getIntent().getLongExtra("id", 0);
        DaShiApi.getInstance().RequestDaShiInfoComment(id, pageNumber, new HttpCallback<String>() {
            @Override public void onSuccess(String s) {

                Gson gson = new Gson();
                // The response body is mapped onto EvaluateData, so it must be JSON matching that
                // type.
                EvaluateData evaluateData = NBSGsonInstrumentation.fromJson(gson, s, EvaluateData.class);

                // The second argument to loadMoreFinish mirrors has_more: true keeps the footer
                // ready for another page, and false ends paging.
                if (evaluateData.isHas_more()){
                    loadMoreContainer.loadMoreFinish(false, true);
                }else {
                    loadMoreContainer.loadMoreFinish(false, false);
                }

                // Items are appended and never replace earlier pages, so the list grows in page
                // order as responses arrive.
                commentAdapter.addData(evaluateData.getItems());

            }
        });

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed after the content and first request
        // are set up, so the span covers the whole creation.
        NBSTraceEngine.startTracing(EvaluateActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashi_activity_evaluate_list);
        initView();
        // The fetch runs after initView because the callback uses loadMoreContainer and
        // commentAdapter, which are only assigned there.
        requestComments();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests registered under the "HTTP_TAG" tag when the screen is
        // destroyed.
        HttpClient.getInstance(this).cancelRequest("HTTP_TAG");
    }

    @Override
    public void setupTitle(TextView title) {
        super.setupTitle(title);
        title.setText(R.string.dashi_pingjia_all);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EvaluateActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EvaluateActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EvaluateActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EvaluateActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EvaluateActivity.class.getName());
        super.onStop();
    }
}
