/*
 * Shows the signed-in user's score events in a pull-to-refresh list, fed from a cache entry under
 * the key "event_url". Without a local user it opens the login screen and finishes. Otherwise it
 * first fills the list from the cache, then posts a delayed task. A server reply is parsed and
 * saved into the same cache key, and a failure re-reads the cache and shows the reload screen when
 * the cache is empty.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.LogUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.nio.charset.Charset;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.config.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.dao.CacheEntry;
import oms.mmc.fortunetelling.baselibrary.http.AppInfo;
import oms.mmc.fortunetelling.baselibrary.http.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.http.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.result.ParseResult;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import base.ui.BaseTopBarActivity;
import oms.mmc.fortunetelling.baselibrary.util.DataCache;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.event.ScoreEventAdapter;
import oms.mmc.fortunetelling.corelibrary.bean.ScoreEventEntity;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.util.TextUtil;

/**
 * 活动界面
 */
public class ScoreEventActivity extends BaseTopBarActivity {

    private View reloadLayout;

    private View contentLayout;

    PtrClassicFrameLayout refreshLayout;

    ScoreEventAdapter adapter;

    private Gson gson;

    private ListView listView;

    private AppInfo dataHelper;

    UserInfo userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_activity_score_event);

        reloadLayout = findViewById(R.id.dramevex_reload_lay);
        Button button = (Button) findViewById(R.id.reload_button);
        // The reload button is handled by ReloadClickListener, which is given this activity.
        button.setOnClickListener(new ReloadClickListener(this));
        contentLayout = findViewById(R.id.dramevex_content);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.dramevex_scoreEvent_rotate_header);
        listView = (ListView) findViewById(R.id.dramevex_scoreEvent_listview);
        userInfo = UserController.getInstance().getLocalUserInfo();
        if (userInfo == null) {
            // Without a user there is nothing to request, so the user is sent to log in and this
            // screen closes.
            Toast.makeText(getApplication(), R.string.dramevex_login_tips, Toast.LENGTH_SHORT).show();
            try {
                Intent it = new Intent(getActivity(), LoginActivity.class);
                startActivity(it);
                finish();
            } catch (Exception e) {
                LogUtil.error("Dramevex", e.getMessage());
            }
        } else {
            dataHelper = AppInfo.Holder.getInstance();
            adapter = new ScoreEventAdapter(getActivity(), R.layout.dramevex_score_event_listview_item);

            // ignore=true means an empty cache keeps the content layout shown, not the reload
            // screen, on first open.
            loadEventData(true);

            listView.setAdapter(adapter);

            refreshLayout.setLastUpdateTimeRelateObject(this);
            refreshLayout.setPtrHandler(new RefreshHandler(this));


            refreshLayout.setResistance(1.7f);
            refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            refreshLayout.setDurationToClose(200);
            refreshLayout.setDurationToCloseHeader(1000);
            // With pull-to-refresh off, the refresh starts on release instead of while the header
            // is still being pulled; the header stays visible while refreshing.
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setKeepHeaderWhenRefresh(true);

            // Posted after a 100 ms delay.
            refreshLayout.postDelayed(new LoadEventRunnable(this), 100);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the list from the cached JSON under "event_url" and shows the content layout. With an
     * empty cache, ignore decides whether the reload screen replaces the content; it stays hidden
     * when ignore is true.
     */
    final void loadEventData(boolean ignore) {
        String data = DataCache.get("event_url");
        if (!TextUtil.isEmpty(data)) {
            if (gson == null) {
                gson = new Gson();
            }
            // The cached text is expected to be JSON for a ScoreEventEntity, whose data list goes
            // into the adapter.
            ScoreEventEntity eventEntity = gson.fromJson(data, ScoreEventEntity.class);
            adapter.setData(eventEntity.getData());
            reloadLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            if (!ignore) {
                reloadLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        }
    }

    final void requestEventData() {
        // Without a user no request is made at all.
        if (userInfo != null) {
            String userName = userInfo.getUserName();
            EventRequestCallback callback = new EventRequestCallback();
            HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.scoreEventUrl);
            builder.method = 1;
            builder.options = ApiUrls.defaultOptions;
            // The server gets the user's name as userId, together with the app key.
            builder.addParam("userId", userName);
            builder.addParam("appkey", AppInfo.getAppKey());
            HttpRequestManager.getInstance(BaseLingJiApplication.getInstance()).execute(builder.build(), callback);
        }
    }

    @Override
    protected void setupTopRightBottom(Button button) {
        super.setupTopRightBottom(button);
        // The rules button is fully set up but hidden, so it takes only a visibility change to
        // show it.
        button.setVisibility(View.GONE);
        button.setText(R.string.dramevex_drawer_list_jifen_intro);
        button.setTextColor(Color.parseColor("#D2A871"));
        button.setTextSize(15);
        button.setOnClickListener(new RulesClickListener(this));
    }

    @Override
    protected void setupTopTitle(TextView titleView) {
        super.setupTopTitle(titleView);
        titleView.setText(getString(R.string.dramevex_drawer_list_jifen_activity));
    }

    protected final class EventRequestCallback extends HttpCallback {
        public EventRequestCallback() {
        }

        @Override
        public final void onSuccess(String s) {
            // A parsed success hands off to RetryRunnable with no delay; any other result falls
            // back to the cache and shows the network error toast.
            ParseResult parseResult = ResponseParser.parse(s);
            if (LogUtil.isDebug) {
                LogUtil.debug("Dramevex", "result:" + parseResult.getContent());
            }
            if (parseResult.isSuccess()) {
                refreshLayout.postDelayed(new RetryRunnable(EventRequestCallback.this), 0);
            } else {
                loadEventData(false);
                refreshLayout.c();
                Toast.makeText(getMMCApplication(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public final void onResponse(HttpResponse response) {
            // The raw bytes are decoded as ISO-8859-1 before parsing.
            String parseResponseString = new String(response.data, Charset.forName("ISO-8859-1"));
            ParseResult result = ResponseParser.parse(parseResponseString);
            // Only status 1 updates the cache; the saved content is what loadEventData later reads
            // under "event_url".
            if (result.getStatus() == 1) {
                CacheEntry entry = new CacheEntry();
                entry.value = result.getContent();
                entry.expired = false;
                entry.key = "event_url";
                DataCache.save(entry);
            }
        }

        @Override
        public final void onError(HttpError error) {
            // On a failed request the list comes from the cache, and ignore=false shows the reload
            // screen when the cache is empty.
            loadEventData(false);
            refreshLayout.c();
            Toast.makeText(getMMCApplication(), R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
        }
    }
}
