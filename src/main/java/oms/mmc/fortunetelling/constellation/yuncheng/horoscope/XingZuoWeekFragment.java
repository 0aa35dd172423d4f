/*
 * Shows one constellation's weekly horoscope. onCreate picks the constellation from the local
 * user, or 4 when there is none, and builds the cache. initViews binds every view, and loadData
 * renders any cached JSON before it requests fresh data. WeekHoroscopeCallback parses a successful
 * response into weekData, writes the raw JSON back under the same cache key and calls showWeekData
 * again, so the network copy replaces the cached one on screen. loadData depends on prefs and
 * constellation from onCreate, and showWeekData depends on the views bound in initViews.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velviria.base.http.error.HttpError;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.AppRecommendAdapter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.http.AppInfo;
import oms.mmc.fortunetelling.baselibrary.http.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.http.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.parse.ParseResult;
import oms.mmc.fortunetelling.baselibrary.http.parse.WeekResult;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.model.WeekData;
import oms.mmc.fortunetelling.baselibrary.stats.EventIds;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.AppRecommendManager;
import oms.mmc.fortunetelling.baselibrary.util.ConstellationUtils;
import oms.mmc.fortunetelling.baselibrary.util.DataCache;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.fortunetelling.constellation.yuncheng.HoroscopeFormatter;
import oms.mmc.fortunetelling.constellation.yuncheng.horoscope.cache.HoroscopeCache;
import oms.mmc.dramevex.plug.R;

public class XingZuoWeekFragment extends LoadFragment {
    /**
     * Stays 0 until onCreate assigns it; it selects both the cache key and the request, so it must
     * be set before loadData runs.
     */
    int constellation = 0;
    private GridViewForScrollView recentGrid;
    private AppRecommendAdapter recentAdapter;
    /**
     * Built in onCreate from the application's user service; its store holds the raw weekly JSON
     * for each constellation.
     */
    private HoroscopeCache prefs;
    private UserInfo userInfo;
    private CardView recentCard;
    public HoroscopeListener.LoadCallback callback = new DefaultLoadCallback(this);
    private AppInfo dataService;


    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.horoscope_week, container, false);
    }

    @Override
    protected final void loadData() {
        // Show the cached week horoscope first, then request a fresh one
        String data = prefs.store.getString("yuncheng_week" + constellation);
        if (!StringUtils.isEmpty(data)) {
            // The cached text is wrapped in a ParseResult with type 1 so that WeekResult.parse
            // reads it the same way as a network result; the request below sends the same type
            // value 1.
            ParseResult jsonResult = new ParseResult();
            jsonResult.setData(data);
            jsonResult.setType(1);
            weekData = WeekResult.parse(jsonResult).data;
            showWeekData();
        }
        // Sent even when cached data was shown. showWeekData is the only place here that hides the
        // loading layout, so without a cache the screen waits for this response.
        AppInfo.requestHoroscope(1, constellation, new WeekHoroscopeCallback());
    }

    @Override
    protected final void initViews(View view) {
        jiankanImage = (ImageView) view.findViewById(R.id.xingzuo_image_week_jiankan);
        loveHaveImage = (ImageView) view.findViewById(R.id.xingzuo_image_week_love_have);
        loveNoImage = (ImageView) view.findViewById(R.id.xingzuo_image_week_love_no);
        workImage = (ImageView) view.findViewById(R.id.xingzuo_image_week_work);
        xingyuImage = (ImageView) view.findViewById(R.id.xingzuo_image_week_xingyu);
        zhongtiImage = (ImageView) view.findViewById(R.id.xingzuo_image_week_zhongti);
        iconImage = (ImageView) view.findViewById(R.id.xingzuo_imgae_icon);

        backdayText = (TextView) view.findViewById(R.id.xingzuo_tv_week_backday);
        jiankanText = (TextView) view.findViewById(R.id.xingzuo_tv_week_jiankan);
        loveHaveText = (TextView) view.findViewById(R.id.xingzuo_tv_week_love_have);
        loveNoText = (TextView) view.findViewById(R.id.xingzuo_tv_week_love_no);
        reddayText = (TextView) view.findViewById(R.id.xingzuo_tv_week_redday);
        titleText = (TextView) view.findViewById(R.id.xingzuo_tv_week_title);
        workText = (TextView) view.findViewById(R.id.xingzuo_tv_week_work);
        xingyuText = (TextView) view.findViewById(R.id.xingzuo_tv_week_xingyu);
        zhongtiText = (TextView) view.findViewById(R.id.xingzuo_tv_week_zhongti);
        nameText = (TextView) view.findViewById(R.id.dramevex_xingzuo_name);
        dateTimeText = (TextView) view.findViewById(R.id.xingzuo_tv_datetime);
        scrollView = (ScrollView) view.findViewById(R.id.horoscope_day_scrollview);
        loadingLayout = (LinearLayout) view.findViewById(R.id.loading);
        changeButton = (Button) view.findViewById(R.id.xingzuo_change_btn);
        changeButton.setOnClickListener(new ChangeClickListener(this));

        // The recommendation grid is set up only when a "main_app_tuijian" entry is cached;
        // otherwise recentGrid, recentCard and recentAdapter stay null. The card starts hidden and
        // showWeekData reveals it.
        if (!StringUtils.isEmpty(DataCache.get("main_app_tuijian"))) {
            recentGrid = (GridViewForScrollView) view.findViewById(R.id.grid_view_recent_main);
            recentCard = (CardView) view.findViewById(R.id.dramevex_recently_used);
            recentCard.setVisibility(View.GONE);
            recentAdapter = new AppRecommendAdapter(getActivity(), R.layout.dramevex_tuijian_item);
            recentGrid.setAdapter(recentAdapter);
            // The same list is given to both the adapter and the click listener, so a tapped
            // position maps to the entry the grid shows.
            List<AppTuiJianEntity.DataBean.AppData> appData = AppRecommendManager.getInstance().getApps("oms.mmc.fortunetelling.constellation.yuncheng");
            recentAdapter.setData(appData);
            recentGrid.setOnItemClickListener(new RecentClickListener(this, appData));
        }
    }

    private ImageView zhongtiImage;
    private ImageView loveNoImage;
    private ImageView loveHaveImage;
    private ImageView jiankanImage;
    private ImageView workImage;
    private ImageView xingyuImage;
    private ImageView iconImage;
    private TextView titleText;
    private TextView zhongtiText;
    private TextView reddayText;
    private TextView backdayText;
    private TextView loveNoText;
    private TextView loveHaveText;
    private TextView jiankanText;
    private TextView workText;
    private TextView xingyuText;
    private TextView nameText;
    private TextView dateTimeText;
    /**
     * Parsed weekly data; null until the cache or the network supplies it, and showWeekData does
     * nothing while it is null.
     */
    private WeekData weekData;
    private ScrollView scrollView;
    private LinearLayout loadingLayout;
    private Button changeButton;

    /**
     * Copies every field of weekData into its view. Icon values go through ConstellationResources
     * to drawable ids, and text values go through HoroscopeFormatter. It first swaps the loading
     * layout for the scroll view. Any exception thrown while filling is printed, and the views not
     * yet reached keep their previous content.
     */
    public void showWeekData() {
        if (weekData != null) {
            try {
                scrollView.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                jiankanImage.setImageResource(ConstellationResources.getImage(weekData.jiankanIcon));
                loveHaveImage.setImageResource(ConstellationResources.getImage(weekData.loveHaveIcon));
                loveNoImage.setImageResource(ConstellationResources.getImage(weekData.loveNoIcon));
                workImage.setImageResource(ConstellationResources.getImage(weekData.workIcon));
                xingyuImage.setImageResource(ConstellationResources.getImage(weekData.xingyuIcon));
                zhongtiImage.setImageResource(ConstellationResources.getImage(weekData.zhongtiIcon));
                iconImage.setImageResource(ConstellationResources.getIcon(constellation));
                dateTimeText.setText(HoroscopeFormatter.format(getActivity(), weekData.dateTime) + getString(R.string.dramevex_xingzuo_yunshi));
                backdayText.setText(HoroscopeFormatter.format(getActivity(), weekData.backDay));
                jiankanText.setText(HoroscopeFormatter.format(getActivity(), weekData.jiankanText));
                loveHaveText.setText(HoroscopeFormatter.format(getActivity(), weekData.loveHaveText));
                loveNoText.setText(HoroscopeFormatter.format(getActivity(), weekData.loveNoText));
                reddayText.setText(HoroscopeFormatter.format(getActivity(), weekData.redDay));
                titleText.setText(HoroscopeFormatter.format(getActivity(), weekData.title));
                workText.setText(HoroscopeFormatter.format(getActivity(), weekData.workText));
                xingyuText.setText(HoroscopeFormatter.format(getActivity(), weekData.xingyuText));
                zhongtiText.setText(HoroscopeFormatter.format(getActivity(), weekData.zhongtiText));
                nameText.setText(ConstellationUtils.getName(getActivity(), constellation));
                // Revealed last; recentCard is assigned only in the recommendation branch of
                // initViews.
                recentCard.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched from AppInfo.Holder; the request in loadData goes through the static
        // AppInfo.requestHoroscope instead.
        dataService = AppInfo.Holder.getInstance();
        UserService userService = ((BaseLingJiApplication) getActivity().getApplication()).getUserService();
        prefs = new HoroscopeCache(userService);
        userInfo = userService.getLocalUserInfo();
        // Without a local user the fragment falls back to constellation 4 and logs the
        // default-constellation label; otherwise it uses the user's constellation and logs two
        // labels.
        if (userInfo == null) {
            constellation = 4;
            MobclickAgent.onEvent(getActivity(), EventIds.HOROSCOPE_EVENT, EventIds.LABEL_DEFAULT_CONSTELLATION);
        } else {
            constellation = userInfo.getConstellation();
            MobclickAgent.onEvent(getActivity(), EventIds.HOROSCOPE_EVENT, EventIds.LABEL_HAS_USER);
            MobclickAgent.onEvent(getActivity(), EventIds.HOROSCOPE_EVENT, EventIds.LABEL_USER_CONSTELLATION);
        }
    }

    /**
     * Handles the weekly horoscope response. onError only defers to HttpCallback, which leaves
     * whatever the cache put on screen.
     */
    private final class WeekHoroscopeCallback extends HttpCallback {

        public WeekHoroscopeCallback() {
        }

        @Override
        public final void onError(HttpError httpError) {
            super.onError(httpError);
        }

        @Override
        public final void onSuccess(String response) {
            try {
                ParseResult jsonResult = ResponseParser.parse(response);

                // Only a successful parse replaces weekData and the cache, so a failed response
                // keeps the earlier data; exceptions during parsing are printed and ignored.
                if (jsonResult.isSuccess()) {
                    new StringBuilder("今天运程：").append(jsonResult.getData());
                    WeekResult result = WeekResult.parse(jsonResult);
                    weekData = result.data;
                    // Stores the raw JSON rather than the parsed object, so loadData can parse it
                    // again next time through the same WeekResult path.
                    prefs.store.putString("yuncheng_week" + constellation, jsonResult.getData());
                    showWeekData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
