/*
 * Shows a scrollable page of almanac cards for one day, with a tab strip that follows the list.
 * onCreate reads the day and a starting tab from the intent and loads an AlmanacData for that day.
 * It then calls loadCards, whose build*Card methods each turn parts of that data plus string-array
 * resources into one card bean in detailItems. DetailAdapter renders TYPE_CSHA beans as one or two
 * title/content blocks, and the others as a four-column title grid over a list of titled rows. Tab
 * taps scroll the list and user scrolling moves the tab indicator, with the touchActive flag
 * keeping the two from feeding back into each other.
 */
package com.velviria.belnetor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ToolbarActivity;

import com.google.android.material.tabs.TabLayout;
import com.velviria.alg.lunar.Lunar;
import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.AlmanacData;
import com.velviria.belnetor.bean.HlDetailBaseBean;
import com.velviria.belnetor.bean.HlDetailBean;
import com.velviria.belnetor.bean.HlDetailCShaBean;
import com.velviria.belnetor.customview.SubscribeRecyclerView;
import com.velviria.belnetor.manager.RFLinearLayoutManager;
import com.velviria.belnetor.util.AlmanacDataUtil;
import com.velviria.belnetor.util.AlmanacUtils;
import com.velviria.belnetor.util.ResourceUtils;
import com.velviria.belnetor.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Activity that holds the card list and tab state. Every build*Card method reads almanacData, so
 * loadCards can only run after onCreate has assigned it.
 */
public class BelnetorDetailActivity extends ToolbarActivity {

    /**
     * View-type code for cards drawn with a title grid and a row list (CardViewHolder);
     * onCreateViewHolder treats any other value as the text-block layout.
     */
    public static int TYPE_NORMAL = 0;
    /**
     * View-type code for text-block cards with one required and one optional title/content pair;
     * buildChongShaCard, buildTaishenCard and buildLuckyZodiacCard set it on their beans.
     */
    public static int TYPE_CSHA = 1;

    /**
     * Application context passed to loadStringArray by the builders; it is assigned in onCreate
     * before loadCards runs.
     */
    public Context context;
    /**
     * Almanac values for the selected day; every card builder reads from it.
     */
    public AlmanacData almanacData;
    /**
     * Cards in display order, filled once by loadCards and read by position in the adapter; the
     * tab mapping treats positions 0 and 1 as one tab.
     */
    public List<HlDetailBaseBean> detailItems = new ArrayList<>();
    public TabLayout tabLayout;
    public SubscribeRecyclerView recyclerView;
    public RFLinearLayoutManager layoutManager;
    /**
     * Tab labels, one fewer than the titled cards, because the first two titles are joined into a
     * single tab.
     */
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Day to show, in epoch milliseconds; it falls back to the current time when the intent has no
     * ext_data extra.
     */
    public long dateMillis;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        enableDefaultDarkStatusBar = true;
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.alc_activity_hl_detail);
        tabLayout = findViewById(R.id.alc_hldetail_tabs);
        recyclerView = findViewById(R.id.alc_hldetail_recycler);
        setActionBarTitle(R.string.alc_hldetail_title);

        // Vertical and not reversed. It is kept in a field because moveToPosition and the scroll
        // listener both work through it.
        layoutManager = new RFLinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        // ext_data carries the day in milliseconds and ext_data_1 the index of the tab to open.
        // initialPosition keeps that tab index until the scroll listener starts overwriting it
        // with list positions.
        if (getIntent() != null) {
            dateMillis = getIntent().getLongExtra("ext_data", System.currentTimeMillis());
            initialPosition = getIntent().getIntExtra("ext_data_1", 0);
        }
        // Calendar in the default time zone. clear() resets every field, then setTimeInMillis
        // recomputes them all from dateMillis.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(dateMillis);
        almanacData = AlmanacDataUtil.getFullData(getActivity(), calendar);

        // Must run before the tab loop below, because it fills tabTitles as well as detailItems.
        loadCards();

        // Scrollable mode lets the strip hold more tabs than fit across the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles.get(i));
            // The tag stores the tab's own index so the listener can map it back to a list
            // position.
            tab.setTag(i);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = (int) tab.getTag();
                // Clearing touchActive keeps the scroll caused by this jump from moving the tab
                // indicator again through onScrolled.
                touchActive = false;
                // Tab 0 covers cards 0 and 1, so every later tab t opens card t + 1. For example,
                // tab 2 scrolls to card 3 and tab 0 to card 0.
                if (position != 0) {
                    position += 1;
                }
                moveToPosition(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        recyclerView.setAdapter(new DetailAdapter());
        recyclerView.setLayoutManager(layoutManager);

        // Marks the start of a user drag. Returning false lets the RecyclerView handle the event
        // as usual.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchActive = true;
                }
                return false;
            }
        });
        // Only scrolling that began with a touch updates the tabs, so jumps triggered by tab taps
        // are ignored here.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (touchActive) {
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    Log.d("xxx", "positon111: " + pos);
                    // initialPosition serves here as the last seen first-visible card, so the tab
                    // strip moves only when that card changes, not on every scroll pixel.
                    if (initialPosition != pos) {
                        Log.d("xxx", "positon: " + pos);
                        // Card p maps back to tab p - 1, the inverse of the tab listener's t + 1;
                        // for example, card 3 selects tab 2 and card 1 selects tab 0.
                        tabLayout.setScrollPosition(pos - 1, 0, true);
                    }
                    initialPosition = pos;
                }

            }
        });

        // After 500 ms on the main thread, shows the starting tab and scrolls the list to its card
        // with the same mapping: tab 0 goes to card 0, and tab t goes to card t + 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayout.setScrollPosition(initialPosition, 0, true);
                if (initialPosition == 0) {
                    recyclerView.scrollToPosition(initialPosition);
                } else {
                    recyclerView.scrollToPosition(initialPosition + 1);
                }
            }
        }, 500);
        requestTopView(true);
    }

    /**
     * True while scrolling comes from the user: set on ACTION_DOWN and cleared when a tab is
     * selected.
     */
    public boolean touchActive;
    /**
     * Starts as the tab index from ext_data_1, then the scroll listener replaces it with the first
     * visible card position.
     */
    public int initialPosition;//记录初始位置

    @Override
    public void initTitleView(TextView titleView) {
        super.initTitleView(titleView);
        titleView.setText("黄历详情");
    }

    /**
     * Places card n at the top edge with zero offset, then sets stack-from-end on the layout
     * manager; both happen on every tab selection.
     */
    public void moveToPosition(int n) {
        layoutManager.scrollToPositionWithOffset(n, 0);
        layoutManager.setStackFromEnd(true);

    }


    /**
     * Adapter over detailItems. A normal card builds new nested adapters and layout managers on
     * each bind, so rebinding replaces its inner lists instead of updating them.
     */
    public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than TYPE_NORMAL falls through to the text-block layout.
            if (viewType == TYPE_NORMAL) {
                return new CardViewHolder(getLayoutInflater().inflate(R.layout.alc_hl_rv_item_detail, parent, false));
            } else {
                return new CshaViewHolder(getLayoutInflater().inflate(R.layout.alc_hl_rv_item_detail_csha, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The bean's own type code picks the layout, so the casts in onBindViewHolder hold
            // only when getType matches the bean's class.
            return detailItems.get(position).getType();
        }

        @SuppressLint("StringFormatMatches")
        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
            // Any exception while binding, such as a failed cast, is printed, and the holder keeps
            // whatever it showed before.
            try {
                final HlDetailBaseBean baseBean = detailItems.get(position);
                if (getItemViewType(position) == TYPE_CSHA) {
                    final HlDetailCShaBean detailBean = (HlDetailCShaBean) baseBean;
                    CshaViewHolder viewHolder1 = (CshaViewHolder) viewHolder;
                    viewHolder1.titleView.setText(detailBean.getTopTitle());
                    viewHolder1.middleTitle.setText(detailBean.getTitle());
                    viewHolder1.middleContent.setText(detailBean.getContent());
                    // The second pair is optional. An empty or null twoTitle hides both of its
                    // views, and the else branch shows them again because holders are recycled.
                    if (TextUtils.isEmpty(detailBean.getTwoTitle())) {
                        viewHolder1.twoTitle.setVisibility(View.GONE);
                        viewHolder1.twoContent.setVisibility(View.GONE);
                    } else {
                        viewHolder1.twoTitle.setVisibility(View.VISIBLE);
                        viewHolder1.twoContent.setVisibility(View.VISIBLE);
                        viewHolder1.twoTitle.setText(detailBean.getTwoTitle());
                        viewHolder1.twoContent.setText(detailBean.getTwoContent());
                    }

                } else {
                    HlDetailBean detailBean = (HlDetailBean) baseBean;
                    CardViewHolder viewHolder1 = (CardViewHolder) viewHolder;
                    viewHolder1.titleView.setText(detailBean.getTopTitle());
                    // Four titles per grid row, with the rows beneath in a plain vertical list.
                    viewHolder1.topRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
                    viewHolder1.topRecycler.setAdapter(new TopTitleAdapter(detailBean.getTitleList()));
                    viewHolder1.bottomRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                    viewHolder1.bottomRecycler.setAdapter(new BottomAdapter(detailBean.getContentList()));
                    // Position 1 hides the divider above its title, and every other normal card
                    // shows it. Both branches set visibility because holders are reused across
                    // positions.
                    if (position == 1) {
                        viewHolder1.topLine.setVisibility(View.GONE);
                    } else {
                        viewHolder1.topLine.setVisibility(View.VISIBLE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return detailItems.size();
        }

        /**
         * Holder for TYPE_NORMAL cards: a title, a grid of short titles and a list of titled rows.
         */
        public class CardViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;//标题
            public RecyclerView topRecycler;//top rv
            public RecyclerView bottomRecycler;//bottom rv
            public View topLine;


            public CardViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.alc_hldetail_title);
                topRecycler = itemView.findViewById(R.id.alc_hldetail_top_rv);
                bottomRecycler = itemView.findViewById(R.id.alc_hldetail_bottom_rv);
                topLine = itemView.findViewById(R.id.alc_hldetail_top_line);

            }
        }

        /**
         * Holder for TYPE_CSHA cards: a header, a main title/content pair and an optional second
         * pair.
         */
        public class CshaViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;//标题
            public TextView middleTitle;
            public TextView middleContent;
            public TextView twoTitle;
            public TextView twoContent;

            public CshaViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.alc_hldetail_title);
                middleTitle = itemView.findViewById(R.id.alc_hldetail_middle_title);
                middleContent = itemView.findViewById(R.id.alc_hldetail_middle_content);
                twoTitle = itemView.findViewById(R.id.alc_hldetail_middle_twotitle);
                twoContent = itemView.findViewById(R.id.alc_hldetail_middle_twocontent);

            }
        }

        /**
         * Grid adapter for a card's title list.
         */
        public class TopTitleAdapter extends RecyclerView.Adapter<TopTitleAdapter.TopTitleViewHolder> {
            public List<String> titles = new ArrayList<>();

            public TopTitleAdapter(List<String> titleList) {
                // Copies the references into its own list, so the grid is not affected by later
                // changes to the bean's list, and a null list gives an empty grid.
                titles.clear();
                if (null != titleList) {
                    titles.addAll(titleList);
                }
            }

            @NonNull
            @Override
            public TopTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new TopTitleViewHolder(getLayoutInflater().inflate(R.layout.alc_hl_rv_item_detail_top, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull TopTitleViewHolder viewHolder, int position) {
                viewHolder.titleView.setText(titles.get(position));
            }

            @Override
            public int getItemCount() {
                return titles.size();
            }

            public class TopTitleViewHolder extends RecyclerView.ViewHolder {
                public TextView titleView;//标题

                public TopTitleViewHolder(@NonNull View itemView) {
                    super(itemView);
                    titleView = itemView.findViewById(R.id.alc_hl_detail_top_title);
                }
            }
        }

        /**
         * Row adapter for a card's BottomBean list; each row shows a bean's title and content.
         */
        public class BottomAdapter extends RecyclerView.Adapter<BottomAdapter.BottomViewHolder> {
            public List<HlDetailBean.BottomBean> items = new ArrayList<>();

            public BottomAdapter(List<HlDetailBean.BottomBean> list) {
                // Same copy-on-construct rule as TopTitleAdapter: a null list means no rows.
                items.clear();
                if (null != list) {
                    items.addAll(list);
                }
            }

            @NonNull
            @Override
            public BottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BottomViewHolder(getLayoutInflater().inflate(R.layout.alc_hl_rv_item_detail_bottom, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BottomViewHolder viewHolder, int position) {
                HlDetailBean.BottomBean bean = items.get(position);
                viewHolder.titleView.setText(bean.getTitle());
                viewHolder.contentView.setText(bean.getContent());
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            public class BottomViewHolder extends RecyclerView.ViewHolder {
                public TextView titleView;//标题
                public TextView contentView;//内容

                public BottomViewHolder(@NonNull View itemView) {
                    super(itemView);
                    titleView = itemView.findViewById(R.id.alc_hldetail_bottom_title);
                    contentView = itemView.findViewById(R.id.alc_hldetail_bottom_content);
                }
            }
        }

    }

    /**
     * Builds every card for almanacData in a fixed order, then gives each card the top-title entry
     * at its index and derives the tab labels from those titles.
     */
    public final void loadCards() {
        try {
            String[] topTitles = loadStringArray(context, R.array.alc_hldetail_top_titles);
            HlDetailBean yiDetailBean = buildYiJiCard(true);
            HlDetailBean jiDetailBean = buildYiJiCard(false);
            // The yi and ji cards are null when the day has no data for them and are left out.
            // Every builder except these and buildJiXiongCard always returns a bean, even when its
            // building failed.
            if (yiDetailBean != null) {
                detailItems.add(yiDetailBean);
            }
            if (jiDetailBean != null) {
                detailItems.add(jiDetailBean);

            }

            detailItems.add(buildChongShaCard());
            // The ji-shen and xiong-shen cards are likewise skipped when their source string is
            // null or empty.
            if (buildJiXiongCard(true) != null) {
                detailItems.add(buildJiXiongCard(true));
            }
            HlDetailBean xiongDetailBean = buildJiXiongCard(false);
            if (xiongDetailBean != null) {
                detailItems.add(xiongDetailBean);
            }
            detailItems.add(buildXingXiuCard());
            detailItems.add(buildTaishenCard());
            detailItems.add(buildPzCard());
            detailItems.add(buildFeixingCard());
            detailItems.add(buildZhiRiXingShenCard());
            detailItems.add(buildLuckyZodiacCard());

            // Titles pair with cards by index, and titles past the card count are ignored. Tab
            // labels skip index 0 and join titles 0 and 1 at index 1; for example, titles [A, B,
            // C] with three cards give the tabs AB and C.
            for (int i = 0; i < topTitles.length; i++) {
                if (i <= detailItems.size() - 1) {
                    //如果需要面板一 和 面板二或者其他要合并的的，在这里处理
                    if (i != 0) {
                        if (i == 1) {
                            tabTitles.add(topTitles[0].concat(topTitles[1]));
                        } else {
                            tabTitles.add(topTitles[i]);
                        }
                    }
                    detailItems.get(i).setTopTitle(topTitles[i]);
                }

            }
        } catch (Exception e) {
            // A failure stops loading partway, and cards and titles already added stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Builds the clash card from the day's animal indices. Lunar turns animal and animalzc into
     * zodiac names and di-zhi strings, animalfw picks an entry of the range array, and animalns
     * goes straight into the title format. The type is set before the try, so a failure still
     * yields a TYPE_CSHA card, just without title or content.
     */
    @SuppressLint("StringFormatMatches")
    public final HlDetailCShaBean buildChongShaCard() {
        HlDetailCShaBean detailCShaBean = new HlDetailCShaBean();
        detailCShaBean.setType(TYPE_CSHA);
        try {
            int dayAnimal = almanacData.animal;
            int dayZhiCong = almanacData.animalzc;
            final String dayChong = Lunar.getAnimal(dayAnimal);
            final String dayZhiCongStr = Lunar.getAnimal(dayZhiCong);
            String dayChongDiZhi = Lunar.getDiZhiString(dayAnimal);
            String dayZhiCongDiZhi = Lunar.getDiZhiString(dayZhiCong);
            String[] sha = ResourceUtils.getStringArray(R.array.almanac_chongsha_fanwei);
            // animalfw indexes the array directly, so a value outside it throws and leaves the
            // card empty.
            String shaValue = sha[almanacData.animalfw];
            String title = ResourceUtils.getString(R.string.almanac_zhengchong_analysis_title,
                    dayChong, dayZhiCongStr, dayChongDiZhi, dayZhiCongDiZhi, shaValue, almanacData.animalns);
            String content = ResourceUtils.getString(R.string.almanac_zhengchong_analysis,
                    dayChong, dayZhiCongStr, dayChongDiZhi, dayZhiCongDiZhi);
            detailCShaBean.setTitle(title);
            detailCShaBean.setContent(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detailCShaBean;

    }

    /**
     * Builds a text card by looking up two parts of the taishen string in a paired key/value array
     * and formatting the matches together with the rest of the string.
     */
    public final HlDetailCShaBean buildTaishenCard() {
        HlDetailCShaBean detailCShaBean = new HlDetailCShaBean();
        try {
            detailCShaBean.setType(TYPE_CSHA);
            String[] taiShenKeys = ResourceUtils.getStringArray(R.array.almanac_taishen_key);
            String[] taiShenVals = ResourceUtils.getStringArray(R.array.almanac_taishen_value);
            String taishen = almanacData.taishen;
            // The string is cut into three parts: the first two characters, the third character,
            // and everything from index 4 on. For example, ABCDEF gives AB, C and EF, with D
            // skipped. A null string or one shorter than four characters throws, and the card
            // stays empty.
            String pjParamstr1 = taishen.substring(0, 2);
            String pjParamstr2 = String.valueOf(taishen.charAt(2));
            String pjParamstr3 = taishen.substring(4);
            String diWeiXin = "";
            // Keys 0 to 9 are tested against the two-character prefix and keys from 10 on against
            // the single character. The first key that starts with it wins, and no match leaves
            // that value empty.
            for (int i = 0; i < 10; i++) {
                if (taiShenKeys[i].startsWith(pjParamstr1)) {
                    diWeiXin = taiShenVals[i];
                    break;
                }
            }
            String louDuXin = "";
            for (int i = 10; i < taiShenKeys.length; i++) {
                if (taiShenKeys[i].startsWith(pjParamstr2)) {
                    louDuXin = taiShenVals[i];
                    break;
                }
            }

            String pojunStr = "";
            // The two matches are joined with 和 only when the first one was found; otherwise the
            // second stands alone, and it may be empty.
            if (!"".equals(diWeiXin))
                pojunStr = diWeiXin + "和";

            pojunStr += louDuXin;
            String analysisStr = ResourceUtils.getString(R.string.almanac_taishen_analysis, pojunStr, pjParamstr3);

            // The title is the today-position label followed by the raw taishen string.
            detailCShaBean.setTitle(ResourceUtils.getString(R.string.almanac_taishen_today_position).concat(taishen));
            detailCShaBean.setContent(analysisStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detailCShaBean;
    }


    /**
     * Builds a three-row card from the day's gan, zhi and jianchu labels and descriptions, in that
     * order.
     */
    public final HlDetailBean buildPzCard() {
        HlDetailBean hlDetailBean = new HlDetailBean();
        try {
            List<String> titleList = new ArrayList<>();
            List<HlDetailBean.BottomBean> bottomBeans = new ArrayList<>();


            final String pzGanLabel = almanacData.pzGanLabel;
            final String pzGanDesc = almanacData.pzGanDesc;


            final String pzZhiLabel = almanacData.pzZhiLabel;
            final String pzZhiDesc = almanacData.pzZhiDesc;


            final String pzJianchuLabel = almanacData.pzJianchuLabel;
            final String pzJianchuDesc = almanacData.pzJianchuDesc;


            // Each label passes through StringUtils.substring(label, 4), and the results serve
            // both as grid titles and as row titles.
            titleList.add(StringUtils.substring(pzGanLabel, 4));
            titleList.add(StringUtils.substring(pzZhiLabel, 4));
            titleList.add(StringUtils.substring(pzJianchuLabel, 4));

            for (int i = 0; i < titleList.size(); i++) {
                HlDetailBean.BottomBean bean = new HlDetailBean.BottomBean();
                bean.setTitle(titleList.get(i));
                // Row i takes the description of the same order: 0 is gan, 1 is zhi and 2 is
                // jianchu.
                bean.setContent(i == 0 ? pzGanDesc : i == 1 ? pzZhiDesc : pzJianchuDesc);
                bottomBeans.add(bean);
            }


            hlDetailBean.setTitleList(titleList);
            hlDetailBean.setContentList(bottomBeans);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return hlDetailBean;
    }


    /**
     * Builds the yi card (isYi true) or the ji card (false) from the day's activity list. It
     * returns null when that list is null or renders empty, which loadCards uses to leave the card
     * out.
     */
    public final HlDetailBean buildYiJiCard(boolean isYi) {
        HlDetailBean hlDetailBean = null;

        try {
            List<HlDetailBean.BottomBean> bottomBeans = new ArrayList<>();
            String yiJiStr = "";
            if (isYi) {
                if (almanacData.yidata != null) {
                    yiJiStr = almanacData.yidata.toString();
                }
            } else {
                if (almanacData.jidata != null) {
                    yiJiStr = almanacData.jidata.toString();
                }
            }
            if (!TextUtils.isEmpty(yiJiStr)) {
                // The bean exists from here on, so a later exception still returns a non-null
                // card, but without its lists.
                hlDetailBean = new HlDetailBean();
                String[] bIs = ResourceUtils.getStringArray(R.array.almanac_yiji_list);
                String[] bIs2 = ResourceUtils.getStringArray(R.array.almanac_yiji_list2);
                List<String> bs = new ArrayList<>();
                // Keywords and analyses are each joined from two resources; analysis i must
                // explain keyword i, because rows pair them by index and a shorter analysis list
                // throws.
                Collections.addAll(bs, bIs);
                Collections.addAll(bs, bIs2);


                String[] yiAnalysis = ResourceUtils.getStringArray(R.array.almanac_yiji_analysis);
                String[] yiAnalysis2 = ResourceUtils.getStringArray(R.array.almanac_yiji_analysis2);
                List<String> ys = new ArrayList<>();
                Collections.addAll(ys, yiAnalysis);
                Collections.addAll(ys, yiAnalysis2);

                // Tokens are split on # when the string contains one, and otherwise on single
                // spaces; for example, "A#B C" gives [A, B C].
                final String regex = yiJiStr.contains("#") ? "[#]" : "[ ]";
                String[] pytIs = yiJiStr.split(regex);
                // Rows follow the keyword order of the resources, not the token order: tokens [C,
                // A] with A listed before C give rows A then C. Tokens with no keyword get no row,
                // and a repeated token adds a repeated row.
                for (int i = 0; i < bs.size(); i++) {
                    String keyword = bs.get(i);
                    for (int j = 0; j < pytIs.length; j++) {
                        if (pytIs[j].equals(keyword)) {
                            HlDetailBean.BottomBean bottomBean = new HlDetailBean.BottomBean();
                            bottomBean.setTitle(keyword);
                            bottomBean.setContent(ys.get(i));
                            bottomBeans.add(bottomBean);
                        }
                    }
                }
                hlDetailBean.setContentList(bottomBeans);
                // The grid shows every token, matched or not, in its original order.
                hlDetailBean.setTitleList(Arrays.asList(pytIs));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return hlDetailBean;
    }


    /**
     * Builds the ji-shen card (isJi true) or the xiong-shen card (false) by matching the day's
     * names against a key array and taking the value at the same index. It returns null when the
     * source string is null or empty.
     */
    public final HlDetailBean buildJiXiongCard(boolean isJi) {
        HlDetailBean hlDetailBean = new HlDetailBean();
        try {
            List<HlDetailBean.BottomBean> bottomBeans = new ArrayList<>();
            String[] yijiKeys;
            String[] yijiValues;
            String[] sh;
            if (isJi) {            //吉神
                yijiKeys = getResources().getStringArray(R.array.almanac_jishen_yichu_key);
                yijiValues = getResources().getStringArray(R.array.almanac_jishen_yichu_value);
                String param = "";
                if (!TextUtils.isEmpty(almanacData.jishen)) {
                    param = almanacData.jishen;
                    // AlmanacUtils.spiltString produces the tokens used both for matching and for
                    // the grid.
                    sh = AlmanacUtils.spiltString(param);
                } else {
                    return null;
                }
            } else {              //凶神
                yijiKeys = getResources().getStringArray(R.array.almanac_xiongshen_yiji_key);
                yijiValues = getResources().getStringArray(R.array.almanac_xiongshen_yiji_value);
                String param = "";
                if (!TextUtils.isEmpty(almanacData.xiongshen)) {
                    param = almanacData.xiongshen;
                    sh = AlmanacUtils.spiltString(param);
                } else {
                    return null;
                }
            }

            // As in buildYiJiCard, rows follow the key array's order and repeat for repeated
            // tokens, and keys and values must line up by index.
            for (int i = 0; i < yijiKeys.length; i++) {
                String keyword = yijiKeys[i];
                for (int j = 0; j < sh.length; j++) {
                    if (sh[j].equals(keyword)) {
                        HlDetailBean.BottomBean bottomBean = new HlDetailBean.BottomBean();
                        bottomBean.setTitle(keyword);
                        bottomBean.setContent(yijiValues[i]);
                        bottomBeans.add(bottomBean);
                    }
                }
            }
            hlDetailBean.setTitleList(Arrays.asList(sh));
            hlDetailBean.setContentList(bottomBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hlDetailBean;
    }

    /**
     * Builds the main card as a sequence of rows, each title also going into the grid:
     * zhirixingshen, a wuxingjianchu header, stem and branch elements, nayin, xingxiu and jianchu,
     * their two analyses, and a baiji row chosen by the jianchu match. Lists are set only at the
     * end, so an exception anywhere returns a card with no rows.
     */
    @SuppressLint("StringFormatMatches")
    public final HlDetailBean buildXingXiuCard() {
        HlDetailBean hlDetailBean = new HlDetailBean();
        try {
            String xingxiuStr;
            String jianchuStr;
            String baijiStr = "";
            String nayinwuxingStr;
            String diZhiWuXing;
            String tianGan2Str;
            String gzStr;
            List<String> titleList = new ArrayList<>();
            List<HlDetailBean.BottomBean> bottomList = new ArrayList<>();
            String title;
            String tmpStr;
            String[] tmpStrs;


            String zhirixingshen = getString(R.string.almanac_belnetor_zhirixingchen);
            String xingshen = almanacData.xingshenStr;
            // A null xingshenStr becomes empty, and an empty prefix matches the first analysis
            // entry, so that entry is used.
            xingshen = xingshen == null ? "" : xingshen;
            String xingshenAnalysisStr = "";
            String[] xingshenAnalysisArray = loadStringArray(context, R.array.almanac_zhirixingshen_analysis);
            for (int i = 0; i < xingshenAnalysisArray.length; i++) {
                // The first entry that starts with xingshen is taken whole, prefix included, and
                // no match leaves the content empty.
                if (xingshenAnalysisArray[i].startsWith(xingshen)) {
                    xingshenAnalysisStr = xingshenAnalysisArray[i];
                    break;
                }
            }
            titleList.add(zhirixingshen);
            HlDetailBean.BottomBean zXingBottomBean = new HlDetailBean.BottomBean();
            zXingBottomBean.setTitle(zhirixingshen);
            zXingBottomBean.setContent(xingshenAnalysisStr);
            bottomList.add(zXingBottomBean);


            String wJianStr = getString(R.string.almanac_wuxingjianchu_title);
            titleList.add(wJianStr);
            HlDetailBean.BottomBean wjBottomBean = new HlDetailBean.BottomBean();
            // Empty title with the header text as content, so this row reads as a section heading
            // in the list while the grid shows the text as a title.
            wjBottomBean.setTitle("");
            wjBottomBean.setContent(wJianStr);
            bottomList.add(wjBottomBean);

            String tianGan = Lunar.getTianGanString(Lunar.getTianGanIndex(almanacData.cyclicalDay));
            tianGan = tianGan == null ? "" : tianGan;
            String diZhi = Lunar.getDiZhiString(Lunar.getDiZhiIndex(almanacData.cyclicalDay));
            diZhi = diZhi == null ? "" : diZhi;

            xingxiuStr = almanacData.xingXiuStr;
            xingxiuStr = xingxiuStr == null ? "" : xingxiuStr;


            jianchuStr = almanacData.jianChuStr;
            jianchuStr = jianchuStr == null ? "" : jianchuStr;


            nayinwuxingStr = almanacData.nayinwuxingStr;
            nayinwuxingStr = nayinwuxingStr == null ? "" : nayinwuxingStr;
            // Only the part before the first # is kept; for example, X#Y becomes X.
            if (nayinwuxingStr.contains("#")) {
                nayinwuxingStr = nayinwuxingStr.substring(0, nayinwuxingStr.indexOf("#"));
            }
            tianGan2Str = almanacData.tianGanWuXingStr;
            tianGan2Str = getString(R.string.alc_xingxiu_detail_gan, tianGan, tianGan2Str);
            tianGan2Str = tianGan2Str == null ? "" : tianGan2Str;
            // The formatted text is split at full-width colons (U+FF1A): part 0 is the title and
            // part 1 the content. A text without a colon has no part 1, which throws and ends the
            // card.
            tmpStrs = tianGan2Str.split("\uFF1A");
            if (tmpStrs.length > 0) {
                titleList.add(tmpStrs[0]);
                HlDetailBean.BottomBean bottomBean0 = new HlDetailBean.BottomBean();
                bottomBean0.setTitle(tmpStrs[0]);
                bottomBean0.setContent(tmpStrs[1]);
                bottomList.add(bottomBean0);
            }


            diZhiWuXing = almanacData.diZhiWuXingStr;
            diZhiWuXing = getString(R.string.alc_xingxiu_detail_zhi, diZhi, diZhiWuXing);
            diZhiWuXing = diZhiWuXing == null ? "" : diZhiWuXing;
            tmpStrs = diZhiWuXing.split("\uFF1A");
            if (tmpStrs.length > 0) {
                titleList.add(tmpStrs[0]);
                HlDetailBean.BottomBean xingxiuBean = new HlDetailBean.BottomBean();
                xingxiuBean.setTitle(tmpStrs[0]);
                xingxiuBean.setContent(tmpStrs[1]);
                bottomList.add(xingxiuBean);
            }


            tmpStr = getString(R.string.alc_xingxiu_detail_nayin);
            // The title is the label resource minus its last character; an empty label would
            // throw.
            title = tmpStr.substring(0, tmpStr.length() - 1);
            titleList.add(title);
            HlDetailBean.BottomBean bean = new HlDetailBean.BottomBean();
            bean.setTitle(title);
            bean.setContent(nayinwuxingStr);
            bottomList.add(bean);


            tmpStr = getString(R.string.alc_xingxiu_detail_xingxiu);
            title = tmpStr.substring(0, tmpStr.length() - 1);
            titleList.add(title);
            bean = new HlDetailBean.BottomBean();
            bean.setTitle(title);
            bean.setContent(xingxiuStr);
            bottomList.add(bean);

            tmpStr = getString(R.string.alc_xingxiu_detail_jianchu);
            title = tmpStr.substring(0, tmpStr.length() - 1);
            titleList.add(title);
            bean = new HlDetailBean.BottomBean();
            bean.setTitle(title);
            bean.setContent(jianchuStr);
            bottomList.add(bean);

            // Takes the first analysis entry starting with xingxiuStr and keeps the text after its
            // first #. If nothing matches, tmpStr is left holding the last entry unchanged.
            String[] parray = getResources().getStringArray(R.array.almanac_xingxiu_analysis);
            for (int i = 0; i < parray.length; i++) {
                tmpStr = parray[i];
                if (tmpStr.startsWith(xingxiuStr)) {
                    if (tmpStr.contains("#")) {
                        tmpStr = tmpStr.substring(tmpStr.indexOf("#") + 1, tmpStr.length());
                    }
                    break;
                }
            }
            titleList.add(xingxiuStr);
            bean = new HlDetailBean.BottomBean();
            bean.setTitle(xingxiuStr);
            bean.setContent(tmpStr);
            bottomList.add(bean);

            parray = getResources().getStringArray(R.array.almanac_jianchu_analysis);
            // index records which jianchu entry matched and stays 0 when none does. It is reused
            // to pick from the pz jianchu arrays, so both pairs of arrays must share their order.
            int index = 0;
            for (int i = 0; i < parray.length; i++) {
                tmpStr = parray[i];
                if (tmpStr.startsWith(jianchuStr)) {
                    if (tmpStr.contains("#")) {
                        tmpStr = tmpStr.substring(tmpStr.indexOf("#") + 1, tmpStr.length());
                    }
                    index = i;
                    break;
                }
            }

            titleList.add(jianchuStr);
            bean = new HlDetailBean.BottomBean();
            bean.setTitle(jianchuStr);
            bean.setContent(tmpStr);
            bottomList.add(bean);


            String[] labels = getResources().getStringArray(R.array.alc_pz_jianchu_label);
            String[] descArrays = getResources().getStringArray(R.array.alc_pz_jianchu_desc);

            baijiStr = getResources().getString(R.string.almanac_belnetor_baiji);
            // Label and description are joined with a full-width colon, so label L and description
            // D give L：D.
            gzStr = labels[index] + "：" + descArrays[index];
            titleList.add(baijiStr);
            bean = new HlDetailBean.BottomBean();
            bean.setTitle(baijiStr);
            bean.setContent(gzStr);
            bottomList.add(bean);


            hlDetailBean.setTitleList(titleList);
            hlDetailBean.setContentList(bottomList);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return hlDetailBean;
    }


    /**
     * Builds a one-row card with the day's xingshenStr as title and, as content, the first
     * analysis entry starting with it. A null value is treated as empty, which matches the first
     * entry.
     */
    public final HlDetailBean buildZhiRiXingShenCard() {
        HlDetailBean hlDetailBean = new HlDetailBean();
        try {
            List<String> keys = new ArrayList<>();
            String costr = "";
            List<HlDetailBean.BottomBean> bcList = new ArrayList<>();
            String xingShenStr = almanacData.xingshenStr;
            xingShenStr = xingShenStr == null ? "" : xingShenStr;

            String[] parray = ResourceUtils.getStringArray(R.array.almanac_zhirixingshen_analysis);
            for (int i = 0; i < parray.length; i++) {
                String tmpStr = parray[i];
                if (tmpStr.startsWith(xingShenStr)) {
                    costr = tmpStr;
                    break;
                }
            }
            keys.add(xingShenStr);
            HlDetailBean.BottomBean bean = new HlDetailBean.BottomBean();
            bean.setTitle(xingShenStr);
            bean.setContent(costr);
            bcList.add(bean);

            hlDetailBean.setTitleList(keys);
            hlDetailBean.setContentList(bcList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hlDetailBean;
    }

    /**
     * Builds a card of up to five rows: lu, liuyao, an optional taishen row, jinfujing and wuhou.
     * Each index field of almanacData picks from a pair of name and description arrays, so every
     * pair must share its order and cover the index. Lists are set only at the end, so any
     * exception returns a card with no rows.
     */
    public final HlDetailBean buildFeixingCard() {
        HlDetailBean hlDetailBean = new HlDetailBean();
        try {
            List<String> keys = new ArrayList<>();
            List<HlDetailBean.BottomBean> bcList = new ArrayList<>();
            String key = getString(R.string.alc_card_feixing_rilu);
            StringBuilder value = new StringBuilder();
            // A luHu of -1 skips the hulu line; any other value indexes the di-zhi array. A
            // newline follows it, and luJin of -1 likewise skips the jinlu line, so both at -1
            // leave the row with empty content.
            if (-1 != almanacData.luHu) {
                String[] dizhi = loadStringArray(context, R.array.oms_mmc_di_zhi);
                value.append(getString(R.string.alc_card_feixing_hulu, dizhi[almanacData.luHu]) + ": " + getString(R.string.alc_card_feixing_hulu_desc));
                value.append("\n");

            }
            if (-1 != almanacData.luJin) {
                String[] tianGan = loadStringArray(context, R.array.oms_mmc_tian_gan);
                value.append(getString(R.string.alc_card_feixing_jinlu, tianGan[almanacData.luJin]) + ": " + getString(R.string.alc_card_feixing_jinlu_desc, tianGan[almanacData.luJin]));
            }

            keys.add(key);
            HlDetailBean.BottomBean bean = new HlDetailBean.BottomBean();
            bean.setTitle(key);
            bean.setContent(value.toString());
            bcList.add(bean);

            key = getString(R.string.alc_card_feixing_liuyao);
            value = new StringBuilder();
            // The same liuyao index reads the name array and the description array.
            value.append(getString(R.string.alc_card_feixing_liuyao_desc,
                    loadStringArray(context, R.array.alc_data_liuyao)[almanacData.liuyao],
                    loadStringArray(context, R.array.alc_data_liuyao_desc)[almanacData.liuyao]));

            keys.add(key);
            bean = new HlDetailBean.BottomBean();
            bean.setTitle(key);
            bean.setContent(value.toString());
            bcList.add(bean);


            String taishen = almanacData.taishen;
            // The null-safe copy only serves as the row title; the parsing below reads the field
            // itself and runs only when it is non-null.
            taishen = taishen == null ? "" : taishen;


            String[] taiShenKeys = loadStringArray(context, R.array.almanac_taishen_key);
            String[] taiShenVals = loadStringArray(context, R.array.almanac_taishen_value);

            if (null != almanacData.taishen) {
                // Same three-part split and key lookup as buildTaishenCard, but the joiner comes
                // from a string resource and the row title is the taishen string.
                String pjParamstr1 = almanacData.taishen.substring(0, 2);
                String pjParamstr2 = String.valueOf(almanacData.taishen.charAt(2));
                String pjParamstr3 = almanacData.taishen.substring(4);
                String diWeiXin = "";
                for (int i = 0; i < 10; i++) {
                    if (taiShenKeys[i].startsWith(pjParamstr1)) {
                        diWeiXin = taiShenVals[i];
                        break;
                    }
                }
                String louDuXin = "";
                for (int i = 10; i < taiShenKeys.length; i++) {
                    if (taiShenKeys[i].startsWith(pjParamstr2)) {
                        louDuXin = taiShenVals[i];
                        break;
                    }
                }

                String pojunStr = "";
                if (!TextUtils.isEmpty(diWeiXin))
                    pojunStr = diWeiXin + getString(R.string.alc_card_taishen_comma);

                pojunStr += louDuXin;
                String analysisStr = getString(R.string.almanac_taishen_analysis, pojunStr, pjParamstr3);


                keys.add(taishen);
                bean = new HlDetailBean.BottomBean();
                bean.setTitle(taishen);
                bean.setContent(analysisStr);
                bcList.add(bean);
            }
            key = getString(R.string.alc_card_feixing_jinfujing);
            value = new StringBuilder();
            String[] jinfujings = loadStringArray(context, R.array.alc_data_jinfujing);
            String[] jinfujings_desc = loadStringArray(context, R.array.alc_data_jinfujing_desc);
            // jinfujing indexes both arrays, and wuhou below works the same way with its own pair.
            value.append(getString(R.string.alc_card_feixing_jinfujing_desc, jinfujings[almanacData.jinfujing], jinfujings_desc[almanacData.jinfujing]));

            keys.add(key);
            bean = new HlDetailBean.BottomBean();
            bean.setTitle(key);
            bean.setContent(value.toString());
            bcList.add(bean);


            key = getString(R.string.alc_card_feixing_wuhou);
            value = new StringBuilder();

            String[] wuhou = loadStringArray(context, R.array.alc_data_wuhou);
            String[] wuhou_desc = loadStringArray(context, R.array.alc_data_wuhou_desc);
            value.append(getString(R.string.alc_card_feixing_wuhou_desc, wuhou[almanacData.wuhou], wuhou_desc[almanacData.wuhou]));

            keys.add(key);
            bean = new HlDetailBean.BottomBean();
            bean.setTitle(key);
            bean.setContent(value.toString());
            bcList.add(bean);


            hlDetailBean.setTitleList(keys);
            hlDetailBean.setContentList(bcList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hlDetailBean;
    }

    /**
     * Builds a two-block card from luckyzodiac. Element 0 gives the 六合生肖 block and elements 1 and
     * 2 the 三合生肖 pair, and each index reads both the animals array and the di-zhi array.
     */
    public final HlDetailCShaBean buildLuckyZodiacCard() {
        HlDetailCShaBean detailBean = new HlDetailCShaBean();
        detailBean.setType(TYPE_CSHA);
        try {
            int[] luckyZodiac = almanacData.luckyzodiac;
            String[] animals = loadStringArray(context, R.array.oms_mmc_animals);
            String[] dizhils = loadStringArray(context, R.array.oms_mmc_di_zhi);
            String title = "";
            // The content and the second block index luckyZodiac[0] to [2] regardless of this
            // check, so a null or shorter array throws. The exception is caught, and the card
            // keeps only its type.
            if (null != luckyZodiac && luckyZodiac.length > 0) {
                title = "六合生肖:" + animals[luckyZodiac[0]];
            } else {
                title = "六合生肖:";
            }
            String content = getString(R.string.alc_almanac_lucky_zodiac_lh, animals[luckyZodiac[0]], dizhils[luckyZodiac[0]]);

            // The pair is joined with 、; for example, animals A and B give 三合生肖:A、B.
            String twoTitle = "三合生肖:" + animals[luckyZodiac[1]] + "、"
                    + animals[luckyZodiac[2]];
            String twoContent = getString(R.string.alc_almanac_lucky_zodiac_sh, animals[luckyZodiac[1]], dizhils[luckyZodiac[1]],
                    animals[luckyZodiac[2]], dizhils[luckyZodiac[2]]);

            detailBean.setTitle(title);
            detailBean.setContent(content);
            detailBean.setTwoTitle(twoTitle);
            detailBean.setTwoContent(twoContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detailBean;

    }

}
