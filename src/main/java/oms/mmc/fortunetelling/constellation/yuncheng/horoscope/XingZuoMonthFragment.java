/*
 * Shows one zodiac sign's monthly horoscope as formatted text sections, level icons, a sign icon
 * and an optional grid of recommended apps. onCreate picks the sign from the local user, or 4 when
 * there is none, and builds the cache, text formatter and tile store. initView looks up the views
 * and writes the month heading. loadData first paints any cached text and then asks the server.
 * Both paths end in refreshViews, which fills the views only once horoscope is set, and the server
 * callback writes fresh text back to the cache under the key loadData reads.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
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

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.adapter.RecommendAppAdapter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.constant.EventIds;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.net.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.net.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.entity.HoroscopeData;
import oms.mmc.fortunetelling.baselibrary.net.entity.ParseResult;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.ConstellationUtils;
import oms.mmc.fortunetelling.baselibrary.util.DataCache;
import oms.mmc.fortunetelling.baselibrary.util.RecommendAppHelper;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.fortunetelling.constellation.yuncheng.HoroscopeFormatter;
import oms.mmc.fortunetelling.constellation.yuncheng.horoscope.data.HoroscopeCache;
import oms.mmc.dramevex.plug.R;
import oms.mmc.text.LinkSpanBuilder;

/**
 * 月运
 *
 */
public class XingZuoMonthFragment extends LoadFragment {
    HoroscopeListener dataSource;
    private LinkSpanBuilder textFormatter;
    private HoroscopeDataStore tileLoader;
    private HoroscopeCache cache;
    private Calendar calendar;

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.horoscope_month, container, false);
    }

    @Override
    protected final void loadData() {
        // 加载月运：先显示缓存，再请求网络
        String yuncheng = cache.store.getString("yuncheng_moth" + constellation);
        if (!StringUtils.isEmpty(yuncheng)) {
            // The callback below caches the raw content of a successful reply, so here it is
            // wrapped in a ParseResult with code 1 and goes through the same
            // HoroscopeData.fromResult path as a network result.
            ParseResult monthResult = new ParseResult();
            monthResult.setContent(yuncheng);
            monthResult.setCode(1);
            horoscope = HoroscopeData.fromResult(monthResult);
            refreshViews();
        }

        // The request is sent even when the cache already filled the views, so a successful reply
        // replaces the cached text; 2 is the request type, passed through unchanged.
        AppInfo.loadHoroscope(2, constellation, new MonthHoroscopeCallback());
    }

    // 月运
    private TextView aiqingText;
    private TextView caiyunText;
    private TextView wupingText;
    private TextView xinyuwuText;
    private TextView zhongtiText;
    private TextView nameText;
    private TextView dateTimeText;

    // 月运
    private ImageView aiqingImage;
    private ImageView caiyunImage;
    private ImageView iconImage;
    private ImageView zhongtiImage;

    private ScrollView scrollView;
    private LinearLayout loadingView;
    private Button changeButton;
    private UserInfo userInfo;
    private HoroscopeData horoscope;
    private RecommendAppAdapter recentAdapter;
    private GridViewForScrollView recentGrid;
    private CardView recentCard;
    @Override
    protected final void initView(View view) {
        aiqingText = (TextView) view.findViewById(R.id.xingzuo_tv_moth_aiqing);
        caiyunText = (TextView) view.findViewById(R.id.xingzuo_tv_moth_caiyun);
        jianyaText = (TextView) view.findViewById(R.id.xingzuo_tv_moth_jianya);
        wupingText = (TextView) view.findViewById(R.id.xingzuo_tv_moth_wuping);
        xinyuwuText = (TextView) view.findViewById(R.id.xingzuo_tv_moth_xinyuwu);
        zhongtiText = (TextView) view.findViewById(R.id.xingzuo_tv_moth_zhongti);

        nameText = (TextView) view.findViewById(R.id.dramevex_xingzuo_name);
        dateTimeText = (TextView) view.findViewById(R.id.xingzuo_tv_datetime);

        // Calendar.MONTH counts from 0, hence the +1; a single digit gets a leading zero, so March
        // (2) becomes "03" before the two heading strings are appended.
        String monthString = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (monthString.length() == 1) {
            monthString = "0" + monthString;
        }
        monthString += getString(R.string.dramevex_xingzuo_moth) + getString(R.string.dramevex_xingzuo_yunshi);
        dateTimeText.setText(monthString);

        aiqingImage = (ImageView) view.findViewById(R.id.xingzuo_image_moth_aiqing);
        caiyunImage = (ImageView) view.findViewById(R.id.xingzuo_image_moth_caiyun);
        iconImage = (ImageView) view.findViewById(R.id.xingzuo_imgae_icon);
        zhongtiImage = (ImageView) view.findViewById(R.id.xingzuo_image_moth_zhongti);

        scrollView = (ScrollView) view.findViewById(R.id.horoscope_day_scrollview);
        loadingView = (LinearLayout) view.findViewById(R.id.loading);

        changeButton = (Button) view.findViewById(R.id.xingzuo_change_btn);
        
        changeButton.setOnClickListener(new MonthRefreshClickListener(this));

        // The recommended-app section is set up only when cached recommendation data exists; the
        // card starts hidden and refreshViews shows it once horoscope data is on screen.
        if (!StringUtils.isEmpty(DataCache.get("main_app_tuijian"))) {
            recentGrid = (GridViewForScrollView) view.findViewById(R.id.grid_view_recent_main);
            recentCard = (CardView) view.findViewById(R.id.dramevex_recently_used);
            recentCard.setVisibility(View.GONE);
            recentAdapter = new RecommendAppAdapter(getActivity(), R.layout.dramevex_tuijian_item);
            recentGrid.setAdapter(recentAdapter);

            List<AppTuiJianEntity.DataBean.AppData> list = RecommendAppHelper.getInstance().getApps("oms.mmc.fortunetelling.constellation.yuncheng");

            recentAdapter.setData(list);

            // The listener gets the same list the adapter shows, so a clicked position maps to the
            // matching app.
            recentGrid.setOnItemClickListener(new MonthItemClickListener(this, list));
        }
    }

    /**
     * Sign number used for the cache key, the request, the name and the icon; onCreate sets it
     * from the user, or to 4 when there is none.
     */
    int constellation = 0;

    /**
     * Does nothing until horoscope is set, then swaps the loading view for the scroll view and
     * fills every section. Any exception inside is printed and swallowed, so views filled before
     * the failing line keep their new content.
     */
    public final void refreshViews() {
        if (horoscope != null) {
            try {
                scrollView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);

                aiqingText.setText(HoroscopeFormatter.format(getActivity(), horoscope.aiqing));
                caiyunText.setText(HoroscopeFormatter.format(getActivity(), horoscope.caiyun));
                jianyaText.setText(HoroscopeFormatter.format(getActivity(), horoscope.jianya));
                zhongtiText.setText(HoroscopeFormatter.format(getActivity(), horoscope.zhongti));
                xinyuwuText.setText(HoroscopeFormatter.format(getActivity(), horoscope.xinyuwu));

                nameText.setText(ConstellationUtils.getName(getActivity(), constellation));

                aiqingImage.setImageResource(ConstellationResources.getLevelImage(horoscope.aiqingLevel));
                caiyunImage.setImageResource(ConstellationResources.getLevelImage(horoscope.caiyunLevel));
                zhongtiImage.setImageResource(ConstellationResources.getLevelImage(horoscope.zhongtiLevel));
                iconImage.setImageResource(ConstellationResources.getConstellationIcon(constellation));

                // The text for wupingText comes from the tile store under the "tile" key;
                // LinkMovementMethod lets the link spans built from it respond to taps. With no
                // map, the view with id textView5 is hidden instead.
                Map<String, String> map = tileLoader.load(constellation);
                if (map != null) {
                    String wupingString = map.get("tile");
                    SpannableStringBuilder spannable = textFormatter.build(wupingString);
                    wupingText.setMovementMethod(LinkMovementMethod.getInstance());
                    wupingText.setText(spannable);
                } else {
                    findViewById(R.id.textView5).setVisibility(View.GONE);
                }

                recentCard.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private TextView jianyaText;
    private AppInfo dataSourceInfo;

    public HoroscopeListener.LoadCallback callback = new MonthLoadListener(this);

    /**
     * Handles the server reply requested in loadData. On a successful parse result it replaces
     * horoscope, stores the raw content under the cache key loadData reads, and redraws. An
     * unsuccessful result leaves the current display as it is, exceptions are printed, and onError
     * only defers to HttpCallback.
     */
    private final class MonthHoroscopeCallback extends HttpCallback {
        @Override public final void onError(HttpError e) {
            super.onError(e);
        }

        @Override public final void onSuccess(String content) {
            try {
                ParseResult result = ResponseParser.parse(content);
                if (result.isSuccess()) {
                    new StringBuilder("今天运程：").append(result.getContent());
                    horoscope = HoroscopeData.fromResult(result);

                    cache.store.putString("yuncheng_moth" + constellation, result.getContent());
                    refreshViews();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs before the fragment's view is created, so calendar, cache, tileLoader and constellation
     * are ready when initView and loadData use them. The cast requires the host application to be
     * a BaseLingJiApplication.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataSourceInfo = AppInfo.Holder.getInstance();
        textFormatter = new LinkSpanBuilder(getMMCApplication());
        BaseLingJiApplication app = (BaseLingJiApplication) getActivity().getApplication();
        UserService userService = app.getUserService();
        cache = new HoroscopeCache(userService);
        userInfo = userService.getLocalUserInfo();

        // Without a local user, the sign falls back to 4 and one analytics event is sent. With a
        // user, the sign comes from the profile and two events are sent.
        if (userInfo == null) {
            constellation = 4;
            MobclickAgent.onEvent(getActivity(), EventIds.XINGZUO_EVENT_ID, EventIds.XINGZUO_LABEL_NO_USER);
        } else {
            constellation = userInfo.getConstellation();

            MobclickAgent.onEvent(getActivity(), EventIds.XINGZUO_EVENT_ID, EventIds.XINGZUO_LABEL_HAS_USER);
            MobclickAgent.onEvent(getActivity(), EventIds.XINGZUO_EVENT_ID, EventIds.XINGZUO_LABEL_USER_CONSTELLATION);
        }

        // Captured once here, so the month heading shows the month in which the fragment was
        // created.
        calendar = Calendar.getInstance();
        tileLoader = new HoroscopeDataStore(getActivity());
    }
}
