/*
 * Builds the main tab's home screen: a header with a banner carousel and a function grid, a card
 * list in a RecyclerView, and a floating hover button. Each section is first drawn from DataCache.
 * HTTP requests then refresh it, and their callbacks write new content back to DataCache under the
 * same key and redraw from it. The version fields link the two sides: the load methods set them
 * from cached data, and the requests send them and compare replies against them. onLoadData also
 * runs a throttled upload of per-module usage counts, with its schedule kept in preferences, and
 * fetches hover-button activities only while the configured activity window is open.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;
import com.velviria.core.log.LogUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oms.mmc.codec.PayloadCodec;
import oms.mmc.util.AppConfig;
import oms.mmc.util.DeviceUtil;
import oms.mmc.util.PrefsUtil;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.config.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.dao.CacheEntry;
import oms.mmc.fortunetelling.baselibrary.http.AppInfo;
import oms.mmc.fortunetelling.baselibrary.http.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.http.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.result.ParseResult;
import oms.mmc.fortunetelling.baselibrary.logpick.ClickLogManager;
import oms.mmc.fortunetelling.baselibrary.logpick.base.UserClickLog;
import oms.mmc.fortunetelling.baselibrary.logpick.collector.ClickLogCallback;
import oms.mmc.fortunetelling.baselibrary.logpick.collector.ClickLogCollector;
import oms.mmc.fortunetelling.baselibrary.model.ModelItem;
import oms.mmc.fortunetelling.baselibrary.model.NewsItem;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.util.AppUtil;
import oms.mmc.fortunetelling.baselibrary.util.DataCache;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import image.ImageLoader;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.fortunetelling.baselibrary.widget.DrameVexNewsView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.adapter.main.CardAdapter;
import oms.mmc.fortunetelling.corelibrary.adapter.main.FunctionGridAdapter;
import oms.mmc.fortunetelling.corelibrary.bean.FunctionBarEntity;
import oms.mmc.fortunetelling.corelibrary.bean.MingliCardEntity;
import oms.mmc.fortunetelling.corelibrary.core.MingLiDataManager;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.corelibrary.util.PrefsNameUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the banner click listener so that banner taps are logged and opened here; the
 * View.OnClickListener method is empty.
 */
public class MingliFragment2 extends LoadFragment implements View.OnClickListener, DrameVexNewsView.OnBannerItemClickListener {

    private LinearLayout headView;

    private DrameVexNewsView newsView;
    private GridViewForScrollView gridView;
    private FunctionGridAdapter functionAdapter;
    private CardAdapter cardAdapter;
    /**
     * Holds the card list last read from the cache; loadCardColumn copies it into the adapter's
     * own item list.
     */
    List<MingliCardEntity.MingliCardItem> cardItems;

    // 悬浮按钮相关
    private ImageView hoverImage;

    /**
     * Version of the cached function-bar data, 0 until loadFunctionBar reads a cache entry. It is
     * sent as the version parameter, and a fetched payload is stored only when its version is
     * larger.
     */
    private long functionBarVersion = 0;
    /**
     * Same role as functionBarVersion, for the card column.
     */
    private long cardVersion = 0;

    private Gson gson;
    /**
     * Creates one Gson on first use and reuses it at all three parse sites.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    /**
     * 用户相关信息对象
     */
    private AppInfo appInfo;
    /**
     * Read at the start of onLoadData. Its id, when present, is sent with the usage upload;
     * otherwise the user id is null.
     */
    private UserInfo userInfo;

    // limit
    private long nowSeconds = System.currentTimeMillis() / 1000;
    /**
     * Default activity window in Unix seconds. It is compared with nowSeconds, which is taken once
     * when the fragment object is built. onCreate may replace both bounds from preferences.
     */
    private long activityStartTime = 1465142400;
    private long activityEndTime = 1467302400;

    /**
     * Cleared in onCreate when nowSeconds falls outside the window; onLoadData requests
     * hover-button data only while it is true.
     */
    private boolean activityValid = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preference holds a JSON object with starttime and endtime in seconds. A missing
        // field keeps its default bound, and malformed JSON leaves both defaults in place.
        String activityTime = PrefsUtil.getString(getActivity(), "activity_time");
        try {
            if (!StringUtils.isEmpty(activityTime)) {
                JSONObject activityJson = new JSONObject(activityTime);
                activityStartTime = activityJson.optLong("starttime", 1465142400);
                activityEndTime = activityJson.optLong("endtime", 1467302400);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The window includes its start and excludes its end: with start 100 and end 200, now 100
        // is valid and now 200 is not.
        if (nowSeconds < activityStartTime || nowSeconds >= activityEndTime) {
            activityValid = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadPage() {
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dramevex_fragment_mingli_calravio2, container, false);
    }

    @Override
    protected void onInitView(View view) {

        // Inflated with no parent so it can be handed to the card adapter as a list header instead
        // of being added to the fragment layout.
        headView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dramevex_fragment_mingli_calravio_head, null, false);

        newsView = (DrameVexNewsView) headView.findViewById(R.id.main_dramevex_news_viwe);
        newsView.setOnBannerItemClickListener(this);

        gridView = (GridViewForScrollView) headView.findViewById(R.id.grid_view_calravio_main);
        functionAdapter = new FunctionGridAdapter(getActivity(), R.layout.dramevex_mingli_calravio_item);
        gridView.setAdapter(functionAdapter);
        gridView.setOnItemClickListener(functionAdapter);

        hoverImage = (ImageView) view.findViewById(R.id.dramevex_hoverIv);

        RecyclerView rclv = (RecyclerView) view.findViewById(R.id.calravio_rclv);
        rclv.setLayoutManager(new LinearLayoutManager(getActivity()));

        cardAdapter = new CardAdapter(getActivity());

        // The header is set before the adapter is attached to the RecyclerView, so the first
        // layout already includes it.
        cardAdapter.headerView = headView;
        cardAdapter.notifyItemInserted(0);
        rclv.setAdapter(cardAdapter);

        cardAdapter.onItemClickListener = new MingliCardClickListener(this);
    }

    /**
     * The three load calls run before any request is built, so the version fields already hold the
     * cached versions when they are sent as parameters.
     */
    @Override
    protected void onLoadData() {


        // 获取本地用户信息
        userInfo = UserController.getInstance().getLocalUserInfo();

        // 获取 banner 数据
        loadNews();

        // 获取功能数据
        loadFunctionBar();

        // 获取卡片数据
        loadCardColumn();


        // 获取 app info
        appInfo = AppInfo.Holder.getInstance();

        // 请求接口获取配置信息
        HttpRequest.Builder bannerBuilder = new HttpRequest.Builder(ApiUrls.MAIN_BANNER_URL);
        bannerBuilder.method = 1;
        bannerBuilder.signKey = ApiUrls.SIGN_KEY;
        bannerBuilder.addParam("appkey", AppInfo.getAppKey());
        // The fanti flag is 1 when the user setting selects traditional Chinese, otherwise 0; the
        // function and card requests send the same flag.
        if (UserSettings.getInstance().isTraditionalChinese()) {
            bannerBuilder.addParam("fanti", "1");
        } else {
            bannerBuilder.addParam("fanti", "0");
        }
        bannerBuilder.addParam("channel", AppInfo.getChannel());
        // Category 0 makes ConfigCallback cache the reply under main_banner and redraw the
        // carousel. The banner is requested on every load, unlike the throttled function and card
        // data below.
        HttpRequestManager.getInstance(BaseLingJiApplication.getApp()).execute(bannerBuilder.build(), new ConfigCallback(0));


        ClickLogCollector collector = ClickLogCollector.getInstance();

        HttpClient requestManager = HttpRequestManager.getInstance(BaseLingJiApplication.getApp());
        HttpRequest.Builder builder = new HttpRequest.Builder("http://api.fortune.example/v3/position.json");
        builder.method = 0;
        // The reply goes to ClickLogCallback together with the shared ClickLogCollector; nothing
        // in this class reads it.
        requestManager.execute(builder.build(), new ClickLogCallback(collector));

        UserSettings setting = UserSettings.getInstance();
        long now = System.currentTimeMillis();
        // Last check time in milliseconds. The default of -1 makes the difference huge on the
        // first run, so the refresh below always happens then.
        long lastUpdateTime = setting.prefs.getLong("key_check_main_ui_data_time_v950", -1);
        // The threshold is 7,200,000 ms. Example: a last check 121 minutes ago triggers the
        // refresh, while one 90 minutes ago skips it.
        if (now - lastUpdateTime > 2 * 60 * 60 * 1000) {
            // 大于2小时更新数据
            HttpRequest.Builder functionBuilder = new HttpRequest.Builder(ApiUrls.FUNCTION_BAR_URL);
            functionBuilder.method = 1;
            functionBuilder.signKey = ApiUrls.SIGN_KEY;
            functionBuilder.addParam("appkey", AppInfo.getAppKey());
            functionBuilder.addParam("channel", AppInfo.getChannel());
            functionBuilder.addParam("imsi", DeviceUtil.getImsi(BaseLingJiApplication.getApp()));
            // Sends the version that loadFunctionBar read from the cache, or 0 when nothing was
            // cached.
            functionBuilder.addParam("version", functionBarVersion);
            functionBuilder.addParam("appid", "2000");
            functionBuilder.addParam("appversion", AppUtil.getVersionCode(BaseLingJiApplication.getApp()));
            if (UserSettings.getInstance().isTraditionalChinese()) {
                functionBuilder.addParam("fanti", "1");
            } else {
                functionBuilder.addParam("fanti", "0");
            }
            functionBuilder.addParam("platform", "1");
            HttpRequestManager functionManager = HttpRequestManager.getInstance(BaseLingJiApplication.getApp());
            if (AppConfig.DEBUG) {
                // In debug builds the request parameters are logged before the request is sent.
                AppUtil.logRequest("jdoe \u83b7\u53d6\u5b50\u5206\u7c7b\u6570\u636e",
                        ApiUrls.FUNCTION_BAR_URL, functionBuilder.build().body.params);
            }
            // Category 1 caches the reply under main_function_bar, but only when its version beats
            // functionBarVersion.
            functionManager.execute(functionBuilder.build(), new ConfigCallback(1));

            HttpRequest.Builder cardBuilder = new HttpRequest.Builder(ApiUrls.CARD_COLUMN_URL);
            cardBuilder.method = 1;
            cardBuilder.signKey = ApiUrls.SIGN_KEY;
            cardBuilder.addParam("appkey", AppInfo.getAppKey());
            cardBuilder.addParam("channel", AppInfo.getChannel());
            cardBuilder.addParam("imsi", DeviceUtil.getImsi(BaseLingJiApplication.getApp()));
            cardBuilder.addParam("version", cardVersion);
            cardBuilder.addParam("appid", "2000");
            cardBuilder.addParam("appversion", AppUtil.getVersionCode(BaseLingJiApplication.getApp()));
            if (UserSettings.getInstance().isTraditionalChinese()) {
                cardBuilder.addParam("fanti", "1");
            } else {
                cardBuilder.addParam("fanti", "0");
            }
            cardBuilder.addParam("platform", "1");
            HttpRequestManager cardManager = HttpRequestManager.getInstance(BaseLingJiApplication.getApp());
            if (AppConfig.DEBUG) {
                AppUtil.logRequest("jdoe \u83b7\u53d6\u5b50\u5206\u7c7b\u6570\u636e",
                        ApiUrls.CARD_COLUMN_URL, cardBuilder.build().body.params);
            }
            // Category 2 does the same for main_card_column and cardVersion.
            cardManager.execute(cardBuilder.build(), new ConfigCallback(2));

            // The stamp is written once both requests are queued, whatever their outcome, so a
            // failed fetch is retried only after another two hours.
            setting.setMainUiDataCheckTime(now);
        } else if (now - lastUpdateTime < -2 * 60 * 60 * 1000) {
            setting.setMainUiDataCheckTime(now);
        }

        // The label lets any break upload jump past the rest of this try block straight to the
        // hover-button request. Exceptions, such as a failed cast, are printed and also skip the
        // upload.
        upload:
        try {
            // 上传功能使用情况
            Boolean isOldVersion = (Boolean) PreferenceUtils.get(getActivity(), "uploadPlugData_old", true);
            // uploadPlugData_time is the schedule's base time. It is set on the first run and
            // again when the cycle in UploadPlugDataCallback wraps.
            long uploaodTime = (Long) PreferenceUtils.get(getActivity(), "uploadPlugData_time", 0L);
            int uploadNextTime;
            // On the first run, records the base time and uploads now with an interval of 1 day.
            if (uploaodTime == 0) {
                PreferenceUtils.put(getActivity(), "uploadPlugData_time", System.currentTimeMillis());
                uploadNextTime = 1;
            } else {
                uploadNextTime = (Integer) PreferenceUtils.get(getActivity(), "uploadPlugData_nexttime", 1);
                // The interval counts from the base time, not from the last upload. Example: with
                // nexttime 7 and a base time five days ago, 5 days is less than 7 days, so the
                // upload is skipped.
                if (System.currentTimeMillis() - uploaodTime < uploadNextTime * 24L * 60 * 60 * 1000) {
                    break upload;
                }
            }
            JSONArray array = new JSONArray();
            String userId = null;
            if (userInfo != null) {
                userId = "" + userInfo.getId();
            }

            // Old mode reports counts from the preferences file named by PrefsNameUtil: one object
            // per key, with the key as modelId and its value as nums. Every value there must be an
            // Integer, or the cast throws and the upload is skipped.
            if (isOldVersion) {
                Context activity = getActivity();
                Map<String, ?> map = activity.getSharedPreferences(PrefsNameUtil.getPrefsName(activity), 0).getAll();
                if (map.size() > 0) {
                    for (Map.Entry<String, ?> entry : map.entrySet()) {
                        String key = entry.getKey();
                        int times = (Integer) entry.getValue();
                        JSONObject json = new JSONObject();
                        json.put("modelId", key);
                        json.put("nums", times);
                        array.put(json);
                    }
                } else {
                    // An empty file means nothing to report, so no request is sent and the
                    // schedule stays unchanged.
                    break upload;
                }
            } else {
                // New mode sends -1 as the next-time value and lists every model from
                // MingLiDataManager with nums 0.
                uploadNextTime = -1;

                List<ModelItem> models = MingLiDataManager.getModelList();
                if (models.size() > 0) {
                    for (int i = 0; i < models.size(); i++) {
                        JSONObject json = new JSONObject();
                        ModelItem item = models.get(i);

                        json.put("modelId", item.modelId);
                        json.put("nums", 0);
                        array.put(json);
                    }
                } else {
                    break upload;
                }
            }

            String data = array.toString();
            // The JSON array text is encoded by PayloadCodec before it is passed to
            // uploadPlugData.
            String encData = PayloadCodec.encode(data);

            // Mode 1 marks an old-mode upload; UploadPlugDataCallback advances the schedule only
            // in that mode.
            AppInfo.uploadPlugData(DeviceUtil.getImsi(getActivity()), userId, uploadNextTime, encData, new UploadPlugDataCallback(isOldVersion ? 1 : 0));
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Uses the window check from onCreate. Outside the window no hover data is requested
            // and showHoverButton is never called, so the button keeps its layout visibility.
            boolean getHoverButtonInfo = activityValid;
            if (getHoverButtonInfo) {
                HttpRequest.Builder hoverBuilder = new HttpRequest.Builder(ApiUrls.HOVER_BUTTON_URL);
                hoverBuilder.method = 1;
                hoverBuilder.signKey = ApiUrls.SIGN_KEY;
                hoverBuilder.addParam("appid", "2000");
                hoverBuilder.addParam("appkey", AppInfo.getAppKey());
                HttpRequestManager.getInstance(BaseLingJiApplication.getApp()).execute(hoverBuilder.build(), new HoverButtonCallback());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取首页新数据
     */
    private class ConfigCallback extends HttpCallback {

        /**
         * Selects the section: 0 for the banner, 1 for the function bar, 2 for the card column.
         * The constructor always replaces the initial value.
         */
        private int category = -520;

        public ConfigCallback(int category) {
            super();
            this.category = category;
        }

        @Override
        public void onResponse(HttpResponse response) {
            // The body bytes are turned into a string with ISO-8859-1, which maps each byte to one
            // char, before ResponseParser reads the status and content.
            ParseResult result = ResponseParser.parse(new String(response.data, Charset.forName("ISO-8859-1")));
            int status = result.getStatus();
            try {
                // Only status 1 is cached; any other status leaves the cache untouched.
                boolean isSucceed = status == 1;
                if (isSucceed) {
                    CacheEntry cacheEntry = new CacheEntry();
                    String content = result.getContent();

                    switch (category) {
                        case 0:
                            cacheEntry.key = "main_banner";
                            cacheEntry.content = content;
                            break;
                        case 1:
                            FunctionBarEntity functionBarEntity = getGson().fromJson(content, FunctionBarEntity.class);
                            // A payload with no data, or with a version not above the loaded one,
                            // returns before saving. Example: with loaded version 5, a server
                            // version of 5 returns, while 6 is saved.
                            if (functionBarEntity.getData() != null && functionBarEntity.getVersion() > functionBarVersion) {
                                cacheEntry.key = "main_function_bar";
                                cacheEntry.content = content;
                            } else {
                                return;
                            }
                            break;
                        case 2:
                            MingliCardEntity cardEntity = getGson().fromJson(content, MingliCardEntity.class);
                            if (cardEntity.getData() != null && cardEntity.getVersion() > cardVersion) {
                                cacheEntry.key = "main_card_column";
                                cacheEntry.content = content;
                            } else {
                                return;
                            }
                            break;
                    }
                    cacheEntry.dirty = false;

                    DataCache.save(cacheEntry);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(HttpError volleyError) {
            super.onError(volleyError);
        }

        /**
         * Rereads the section from DataCache, so it shows whatever is cached there; a rejected
         * payload leaves the screen on the old data.
         */
        @Override
        public void onSuccess(String msg) {
            try {
                switch (category) {
                    case 0:
                        loadNews();
                        break;
                    case 1:
                        loadFunctionBar();
                        break;
                    case 2:
                        loadCardColumn();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 加载 newsView 数据
     */
    private void loadNews() {
        // An empty or missing cache entry leaves the carousel unchanged.
        String content = DataCache.get("main_banner");
        if (!StringUtils.isEmpty(content)) {
            List<NewsItem> items = ResponseParser.parseNewsList(content);
            newsView.setNewsList(items);
        }
    }

    /**
     * 加载 gridView 数据
     */
    private void loadFunctionBar() {
        String content = DataCache.get("main_function_bar");
        if (!StringUtils.isEmpty(content)) {
            FunctionBarEntity entity = getGson().fromJson(content, FunctionBarEntity.class);
            // Sets functionBarVersion from the cache; the next request sends this value and
            // ConfigCallback compares against it.
            functionBarVersion = entity.getVersion();
            functionAdapter.setData(entity.getData());
        }
    }

    /**
     * 加载 cardColumn 数据
     */
    private void loadCardColumn() {
        String content = DataCache.get("main_card_column");
        if (!StringUtils.isEmpty(content)) {
            MingliCardEntity cardEntity = getGson().fromJson(content, MingliCardEntity.class);
            cardVersion = cardEntity.getVersion();

            cardItems = new ArrayList<>();
            cardItems = cardEntity.getData();

            // Items are replaced inside the adapter's existing list rather than by swapping in a
            // new list, and then the whole list is redrawn.
            cardAdapter.items.clear();
            cardAdapter.items.addAll(cardItems);
            cardAdapter.notifyDataSetChanged();
        }
    }

    // 读取缓存的悬浮按钮配置并显示
    private void showHoverButton() {
        // Reads the array saved by HoverButtonCallback.onResponse. Each element holds startTime
        // and endTime in seconds, plus iconUrl, action and actioncontent.
        String content = DataCache.get("tenyear_hover_button");

        if (LogUtil.DEBUG) {
            LogUtil.d("Dramevex", "hoverbutton content：" + content);
        }
        if (!StringUtils.isEmpty(content)) {
            try {
                JSONArray activities = new JSONArray(content);
                for (int i = 0; i < activities.length(); i++) {
                    JSONObject activity = (JSONObject) activities.get(i);
                    long startTime = activity.optLong("startTime");
                    long endTime = activity.optLong("endTime");

                    long nowSeconds = System.currentTimeMillis() / 1000;
                    // Both ends are inclusive, and a missing time reads as 0, so an entry without
                    // endTime never matches. When several entries match, the last one sets the
                    // listener and icon; when none match, visibility is left unchanged.
                    if (nowSeconds >= startTime && nowSeconds <= endTime) {

                        String iconUrl = activity.optString("iconUrl");
                        final String actionUrl = activity.optString("action");
                        final String actionContent = activity.optString("actioncontent");

                        // 修改按钮样式
                        hoverImage.setOnClickListener(new HoverButtonClickListener(this, actionUrl, actionContent));
                        ImageLoader loader = null;
                        ((ImageLoader)loader).getLoader().displayImage(iconUrl, hoverImage);

                        hoverImage.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                // Any parse or display error hides the button.
                hoverImage.setVisibility(View.GONE);
            }
        } else {
            // With no cached data the button is hidden.
            hoverImage.setVisibility(View.GONE);
        }
    }

    // 上传使用次数
    private final class UploadPlugDataCallback extends HttpCallback {

        /**
         * 1 for an upload in old mode and 0 for new mode, as chosen in onLoadData.
         */
        private int mode;

        public UploadPlugDataCallback(int mode_) {
            mode = mode_;
        }

        @Override
        public void onSuccess(String resultJson) {
            super.onSuccess(resultJson);
            ParseResult parseResult = ResponseParser.parse(resultJson);
            boolean isSuccess = parseResult.isSuccess();
            try {
                if (isSuccess) {
                    // In new mode a successful upload stores false for uploadPlugData_old, so
                    // later loads stay in new mode.
                    if (mode == 0) {
                        PreferenceUtils.put(getActivity(), "uploadPlugData_old", false);
                    } else if (mode == 1){
                        // Old mode steps the interval through 1, 7, 14 and 28 days, then back to 1
                        // with a new base time; any other stored value is written back unchanged.
                        // Example: the first upload on day 0 stores 7. Uploads then fall on days
                        // 7, 14 and 28, and the day-28 success stores 1 with a new base, so the
                        // next upload is due a day later.
                        int nexttime = (Integer)PreferenceUtils.get(getActivity(), "uploadPlugData_nexttime", 1);
                        if (nexttime == 1) {
                            nexttime = 7;
                        } else if (nexttime == 7) {
                            nexttime = 14;
                        } else if (nexttime == 14) {
                            nexttime = 28;
                        } else if (nexttime == 28) {
                            nexttime = 1;
                            PreferenceUtils.put(getActivity(), "uploadPlugData_time", System.currentTimeMillis());
                        }
                        PreferenceUtils.put(getActivity(), "uploadPlugData_nexttime", nexttime);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    // 获取并显示悬浮窗口
    private final class HoverButtonCallback extends HttpCallback {

        @Override
        public void onResponse(HttpResponse response) {
            super.onResponse(response);
            // Uses the same ISO-8859-1 decoding as ConfigCallback, and a successful reply is
            // cached under tenyear_hover_button for showHoverButton.
            String decodeContent = new String(response.data, Charset.forName("ISO-8859-1"));
            ParseResult parseResult = ResponseParser.parse(decodeContent);
            boolean isSucceed = parseResult.isSuccess();

            if (isSucceed) {
                CacheEntry cacheEntry = new CacheEntry();
                String content = parseResult.getContent();
                cacheEntry.key = "tenyear_hover_button";
                cacheEntry.content = content;
                DataCache.save(cacheEntry);
            }
        }

        @Override
        public void onError(HttpError volleyError) {
            super.onError(volleyError);
            // A failed request still shows the button from whatever was cached earlier.
            showHoverButton();
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            ParseResult parseResult = ResponseParser.parse(result);
            final boolean isSuccess = parseResult.isSuccess();
            // The button is refreshed only when the parsed result reports success.
            if (isSuccess) {
                showHoverButton();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBannerItemClick(String actionUrl) {
        // Logs the tap, with actionUrl as the module name and the current time, before opening the
        // action.
        ClickLogManager.getInstance(getContext()).addLog(new UserClickLog(UserClickLog.ActionPurpose.SCAN)
                .setModuleName(actionUrl).setModuleType(UserClickLog.ButtonType.GOTO).scanLog
                .setTime(System.currentTimeMillis()).createBaseLog(getContext()));

        MainActivity.openAction(getActivity(), actionUrl);
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // newsView is null until onInitView runs, which is why this and the other lifecycle
        // methods check for null.
        if (newsView != null) {
            newsView.startAutoScroll();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (newsView != null) {
            newsView.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (newsView != null) {
            newsView.startAutoScroll();
        }
        // Redraws the grid and cards from the cache on each resume, picking up any newer cached
        // content; the adapters are null before onInitView.
        if (functionAdapter != null) {
            loadFunctionBar();
        }
        if (cardAdapter != null) {
            loadCardColumn();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (newsView != null) {
            newsView.stopAutoScroll();
        }
    }
}
