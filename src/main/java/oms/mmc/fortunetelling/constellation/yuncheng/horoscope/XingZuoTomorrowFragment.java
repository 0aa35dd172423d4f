/*
 * Shows one constellation's horoscope for the next day, using the same layout, cache and request
 * as the today page but reading the tomorrow part of the result. onCreate chooses the
 * constellation from the locally stored user or falls back to index 4, and builds the cache and
 * data store. initViews binds widgets, writes a header dated one day ahead and wires the change
 * button and optional recommendation grid. onLoadData renders the cached result through fillViews,
 * then requests fresh data that TomorrowResponseHandler parses, saves and renders. tomorrowInfo
 * and constellation are shared across these steps, so onCreate must precede onLoadData and
 * initViews must precede fillViews.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.adapter.AppsrecommendAdapter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.constant.EventIds;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.model.DailyInfo;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.net.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.net.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.model.HoroscopeResult;
import oms.mmc.fortunetelling.baselibrary.net.model.ParseResult;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.ConstellationNames;
import oms.mmc.fortunetelling.baselibrary.util.DataCache;
import oms.mmc.fortunetelling.baselibrary.util.RecommendManager;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.fortunetelling.constellation.yuncheng.HoroscopeFormatter;
import oms.mmc.fortunetelling.constellation.yuncheng.horoscope.cache.HoroscopeCache;
import oms.mmc.dramevex.plug.R;
import oms.mmc.text.LinkTextParser;

/**
 * Renders the tomorrow entry of a horoscope result; every lookup is keyed by the constellation
 * chosen in onCreate.
 */
public class XingZuoTomorrowFragment extends LoadFragment {

    private AppInfo requestManager;
    private LinkTextParser textParser;
    private ImageView bodyImage;
    private TextView adviceText;
    private ScrollView scrollView;
    private LinearLayout loadingLayout;
    private TextView wealthReviewText;
    /**
     * Null until a cached or downloaded result is parsed; while null, fillViews leaves the loading
     * layout showing.
     */
    private DailyInfo tomorrowInfo;
    private TextView monthReviewText;
    private HoroscopeDataStore dataStore;
    private TextView luckText;
    private TextView nobleText;
    private TextView itemText;
    private GridViewForScrollView gridView;
    private UserInfo userInfo;
    private TextView interpretText;
    private TextView suggestText;
    private TextView workText;
    private ImageView workImage;
    private TextView constellationNameText;
    private TextView directionText;
    private TextView dateTimeText;
    /**
     * Stores the raw response content per constellation; onLoadData parses it again on the next
     * load.
     */
    private HoroscopeCache horoscopeRepository;
    private TextView loveText;
    private CardView recentCard;
    private TextView xiaorenText;
    private TextView luckThingText;
    private ImageView wealthImage;
    private ImageView healthImage;
    private ImageView loveImage;
    private TextView luckFoodText;
    private ImageView socialImage;
    private TextView daySuggestText;
    private TextView luckDressText;
    private TextView luckDrinkText;
    private Button changeButton;
    private ImageView iconImage;
    private TextView wealthText;
    private TextView loveReviewText;
    private TextView kaiyunText;
    private TextView dayAdviceText;
    private AppsrecommendAdapter adapter;
    /**
     * Constellation index shared by the cache key, the request, the data store lookup and the name
     * and icon lookups.
     */
    int constellation = 0;

    /**
     * Binds all widgets that fillViews writes, so it has to run before fillViews or those fields
     * are null.
     */
    @Override
    protected final void initViews(View v) {
        loveReviewText = (TextView) v.findViewById(R.id.xingzuo_tv_dianpin_aiqing);
        wealthReviewText = (TextView) v.findViewById(R.id.xingzuo_tv_dianpin_caiyun);
        monthReviewText = (TextView) v.findViewById(R.id.xingzuo_tv_dianping_shiyue);
        nobleText = (TextView) v.findViewById(R.id.xingzuo_tv_guiren);
        suggestText = (TextView) v.findViewById(R.id.xingzuo_tv_suggest);
        itemText = (TextView) v.findViewById(R.id.xingzuo_tv_wuping);
        healthImage = (ImageView) v.findViewById(R.id.xingzuo_image_jiankan);
        loveImage = (ImageView) v.findViewById(R.id.xingzuo_image_aiqing);
        wealthImage = (ImageView) v.findViewById(R.id.xingzuo_image_licai);
        socialImage = (ImageView) v.findViewById(R.id.xingzuo_image_shangtan);
        workImage = (ImageView) v.findViewById(R.id.xingzuo_image_work);
        bodyImage = (ImageView) v.findViewById(R.id.xingzuo_image_zhongti);
        iconImage = (ImageView) v.findViewById(R.id.xingzuo_imgae_icon);
        interpretText = (TextView) v.findViewById(R.id.xingzuo_tv_jieshijiese);
        directionText = (TextView) v.findViewById(R.id.xingzuo_tv_fangwei);
        daySuggestText = (TextView) v.findViewById(R.id.xingzuo_tv_day_suggest);
        luckText = (TextView) v.findViewById(R.id.dramevex_xingzuo_luck);
        constellationNameText = (TextView) v.findViewById(R.id.dramevex_xingzuo_name);
        dateTimeText = (TextView) v.findViewById(R.id.xingzuo_tv_datetime);
        workText = (TextView) v.findViewById(R.id.xingzuo_tv_day_work_text);
        loveText = (TextView) v.findViewById(R.id.xingzuo_tv_day_aiqing_text);
        adviceText = (TextView) v.findViewById(R.id.xingzuo_tv_day_zhenyan);
        luckDressText = (TextView) v.findViewById(R.id.dramevex_xingzuo_luck_dress);
        wealthText = (TextView) v.findViewById(R.id.xingzuo_tv_day_licai_text);
        luckDrinkText = (TextView) v.findViewById(R.id.dramevex_xingzuo_luck_drink);
        luckFoodText = (TextView) v.findViewById(R.id.dramevex_xingzuo_luck_food);
        xiaorenText = (TextView) v.findViewById(R.id.xingzuo_tv_day_xiaoren_text);
        luckThingText = (TextView) v.findViewById(R.id.xingzuo_tv_luck_thing);
        changeButton = (Button) v.findViewById(R.id.xingzuo_change_btn);
        dayAdviceText = (TextView) v.findViewById(R.id.xingzuo_day_zhenyan);
        kaiyunText = (TextView) v.findViewById(R.id.xingzuo_kaiyun_text);
        scrollView = (ScrollView) v.findViewById(R.id.horoscope_day_scrollview);
        loadingLayout = (LinearLayout) v.findViewById(R.id.loading);
        // The header date is moved one day ahead before formatting it as zero-padded month and day
        // plus a suffix string.
        Calendar mTime = Calendar.getInstance();
        // Converts the current time to whole seconds and adds 86400 seconds, one day; sub-second
        // precision is dropped.
        long mills= 86400L +(mTime.getTimeInMillis()/1000);
        // Setting the shifted time lets Calendar roll month and year, for example 23:30 on a
        // month's last day becomes the first of the next month.
        mTime.setTimeInMillis(mills*1000);
        String month = String.valueOf(mTime.get(Calendar.MONTH) + 1);
        // Calendar.MONTH is zero-based, so the +1 above gives the calendar month; single digits
        // are padded, for example 5 becomes "05".
        month = month.length() == 1 ? ("0" + month) : month;
        String day = String.valueOf(mTime.get(Calendar.DAY_OF_MONTH));
        day = day.length() == 1 ? ("0" + day) : day;
        String str = month + "/" + day + getString(R.string.dramevex_xingzuo_yunshi);
        dateTimeText.setText(str);
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list fragment is looked up by tag; if it is not present the click has no
                // effect and logs nothing.
                XingzuoListFragment f = (XingzuoListFragment) getActivity().getSupportFragmentManager().findFragmentByTag(YunchengConstantUtil.HOROSCOPE_NAV_DRAWER_TAG);
                if (f != null) {
                    // Hands over the shown constellation so the list can open from it.
                    f.showFragment(constellation);
                    MobclickAgent.onEvent(getActivity(), EventIds.EVENT_HOROSCOPE,
                            EventIds.HOROSCOPE_CHANGE);
                }
            }
        });

        // Both the card and the grid are looked up only here, inside the check for a
        // recommendation cache.
        if (!StringUtils.isEmpty(DataCache.get("main_app_tuijian"))) { //有推荐应用缓存时才显示推荐列表
            gridView = (GridViewForScrollView) v.findViewById(R.id.grid_view_recent_main);
            recentCard = (CardView) v.findViewById(R.id.dramevex_recently_used);
            // Hidden until fillViews has rendered data, then made visible there.
            recentCard.setVisibility(View.GONE);
            adapter = new AppsrecommendAdapter(getActivity(), R.layout.dramevex_tuijian_item);
            gridView.setAdapter(adapter);
            // The same list is handed to the adapter and read in the click handler, so a grid
            // position is a list index.
            final List<AppTuiJianEntity.DataBean.AppData> mData = RecommendManager.getInstance().getAppList("oms.mmc.fortunetelling.constellation.yuncheng");

            adapter.setData(mData);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i is used as an index into mData, which assumes the adapter shows
                    // mData unchanged and in order.
                    AppTuiJianEntity.DataBean.AppData data = mData.get(i);
                    data.onClick();
                    // Logs the tapped app with parameters built from that entry and the fixed
                    // value 2.
                    MobclickAgent.onEventValue(getActivity(), EventIds.TOOLS.getId(), RecommendManager.getInstance().getEventParams(data), 2);
                }
            });
        }
    }

    /**
     * Replaces the loading layout with the scroll view and copies each tomorrowInfo field into its
     * widget. Exceptions in the try are printed and swallowed, so a failure partway leaves earlier
     * widgets updated and later ones untouched.
     */
    public final void fillViews() {
        if (tomorrowInfo != null) {
            scrollView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            try {
                // The shared layout is also used by the today page, so the tomorrow label is
                // written into suggestText here.
                suggestText.setText(getString(R.string.dramevex_xingzuo_torrmorw));
                constellationNameText.setText(ConstellationNames.getName(getActivity(), constellation));
                iconImage.setImageResource(ConstellationResources.getIcon(constellation));
                // Level fields become drawables through ConstellationResources.getLevelImage and
                // are set as backgrounds.
                loveImage.setBackgroundResource(ConstellationResources.getLevelImage(tomorrowInfo.loveLevel));
                nobleText.setText(tomorrowInfo.nobleConstellation);//贵人星座
                healthImage.setBackgroundResource(ConstellationResources.getLevelImage(tomorrowInfo.healthLevel));//健康
                wealthImage.setBackgroundResource(ConstellationResources.getLevelImage(tomorrowInfo.wealthLevel));//财运
                workImage.setBackgroundResource(ConstellationResources.getLevelImage(tomorrowInfo.workLevel));//工作运
                bodyImage.setBackgroundResource(ConstellationResources.getLevelImage(tomorrowInfo.overallLevel));//总体
                socialImage.setBackgroundResource(ConstellationResources.getLevelImage(tomorrowInfo.socialLevel));//人际
                daySuggestText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.summary));//每日建议
                // Concatenating with an empty string turns the luck value into text.
                luckText.setText(tomorrowInfo.luckValue + "");//运势值
                workText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.work));//工作
                loveText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.love));//爱情
                // With an empty motto both its label and text are hidden rather than shown empty.
                if (!StringUtils.isEmpty(tomorrowInfo.motto)) {
                    dayAdviceText.setVisibility(View.VISIBLE);
                    adviceText.setVisibility(View.VISIBLE);
                    adviceText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.motto));//真言
                } else {
                    dayAdviceText.setVisibility(View.GONE);
                    adviceText.setVisibility(View.GONE);
                }
                luckDressText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.luckyDress));//穿衣
                wealthText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.wealth));//财运
                luckDrinkText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.luckyDrink));//饮品
                luckFoodText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.luckyFood));//食物
                xiaorenText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.xiaoren));//小人
                luckThingText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.luckyThing));//开运建议
                // Both interpretation parts are joined and formatted as one text.
                interpretText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.interpretPart1 + "" + tomorrowInfo.interpretPart2));//未来解读
                directionText.setText(HoroscopeFormatter.format(getActivity(), tomorrowInfo.direction));//方位
                // Per-constellation extra content; the "tile" entry is parsed into clickable link
                // spans.
                Map<String, String> data = dataStore.getData(constellation);
                if (data != null) {
                    SpannableStringBuilder str2 = textParser.parse(data.get("tile"));
                    // Without LinkMovementMethod the parsed link spans would not respond to taps.
                    itemText.setMovementMethod(LinkMovementMethod.getInstance());
                    itemText.setText(str2);
                } else {
                    // When there is no data only the header is hidden; itemText is left as it was.
                    kaiyunText.setVisibility(View.GONE);
                }
                recentCard.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        // Uses the same layout as the today fragment, which is why both bind identical view ids.
        return inflater.inflate(R.layout.horoscope_today, container, false);
    }

    /**
     * Shows the cached result at once, then always requests the latest data from the server.
     */
    @Override
    protected final void onLoadData() {
        String cacheString = horoscopeRepository.get(constellation);
        if (!StringUtils.isEmpty(cacheString)) {
            HoroscopeResult result = HoroscopeResult.parse(cacheString);
            // Reads the tomorrow part of the same cached content that the today page reads its
            // today part from.
            tomorrowInfo = result.tomorrow;
        }
        fillViews();
        // The handler later overwrites tomorrowInfo and refills the views with the fresh reply.
        AppInfo.requestHoroscope(constellation, new TomorrowResponseHandler());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates the link parser, cache and data store that onLoadData and fillViews rely on, so
        // it must run first.
        super.onCreate(savedInstanceState);
        requestManager = AppInfo.Holder.getInstance();
        textParser = new LinkTextParser(getMMCApplication());
        // The application is cast to BaseLingJiApplication to get the user service used by the
        // cache and the user lookup.
        BaseLingJiApplication drameVexApplication = (BaseLingJiApplication) getActivity().getApplication();
        UserService drameVexUserService = drameVexApplication.getUserService();
        horoscopeRepository = new HoroscopeCache(drameVexUserService);
        userInfo = drameVexUserService.getLocalUserInfo();
        if (userInfo == null) {
            // Without a stored user, index 4 is used and only the default-constellation event is
            // logged.
            constellation = 4;//默认星座
            MobclickAgent.onEvent(getActivity(), EventIds.EVENT_HOROSCOPE,
                    EventIds.HOROSCOPE_DEFAULT);
        } else {
            constellation = userInfo.getConstellation();
            MobclickAgent.onEvent(getActivity(), EventIds.EVENT_HOROSCOPE,
                    EventIds.HOROSCOPE_TOMORROW);
            MobclickAgent.onEvent(getActivity(), EventIds.EVENT_HOROSCOPE,
                    EventIds.HOROSCOPE_USER);
        }
        dataStore = new HoroscopeDataStore(getActivity());
    }

    /**
     * Handles the server reply for the tomorrow page; errors go to the base callback and leave the
     * view unchanged.
     */
    private final class TomorrowResponseHandler extends HttpCallback {
        TomorrowResponseHandler() {
        }

        @Override
        public final void onError(com.velviria.base.http.error.HttpError response) {
            super.onError(response);
        }

        @Override
        public final void onSuccess(String result) {
            try {
                ParseResult modelResult = ResponseParser.parse(result);
                // An unsuccessful reply is ignored, so the cached display stays.
                if (!modelResult.isSuccess()) {
                    return;
                }

                StringBuilder s = new StringBuilder("");
                s.append(modelResult.getContent());
                HoroscopeResult mHoroscopeResult =
                        HoroscopeResult.parse(modelResult.getContent());
                // Saves the raw content under the current constellation, the same form onLoadData
                // parses back.
                horoscopeRepository.save(modelResult.getContent(), constellation);
                tomorrowInfo = mHoroscopeResult.tomorrow;
                // Re-renders with the fresh data; parsing or display exceptions are only printed.
                fillViews();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Only onFailed does anything, logging a load-failed event; the other two callbacks are empty.
     */
    public HoroscopeListener.LoadCallback listener = new HoroscopeListener.LoadCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailed() {
            MobclickAgent.onEvent(getActivity(), EventIds.EVENT_HOROSCOPE,
                    EventIds.HOROSCOPE_LOAD_FAILED);
        }

        @Override
        public void onFinished() {
        }
    };
}
