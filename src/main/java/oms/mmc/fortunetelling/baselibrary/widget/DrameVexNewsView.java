/*
 * A banner carousel that shows news items as images in an endlessly paging ViewPager, with a title
 * and one indicator dot per item, and moves to the next page every 5 seconds through a main-looper
 * Handler. Data enters through setNewsList, which refills newsList, rebuilds the dots, jumps the
 * pager to page size*10 and starts the timer. The adapter reports Integer.MAX_VALUE pages and
 * folds each page index onto the list by modulo, and onPageSelected uses the same fold to update
 * the title and dots. Touches on the pager pause the timer while a finger is down and resume it on
 * release. A confirmed single tap logs analytics and passes the item's link to the click listener.
 * The host should call onPause and onResume to stop and restart the timer.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.model.NewsInfo;

import app.base.constants.AnalyticsGroups;
import shared.common.fortune.core.config.AppSettingsProvider;
import oms.mmc.fortunetelling.baselibrary.util.ImageHelper.ImageLoader;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.ChineseConverter;

/**
 * 新闻播报
 * **/

public class DrameVexNewsView extends FrameLayout implements ViewPager.OnPageChangeListener, Handler.Callback {

    /**
     * START_AUTO only starts the 5-second wait; PLAY_NEXT turns one page and then schedules itself
     * again.
     */
    private static final int START_AUTO = 0;
    private static final int PLAY_NEXT = 1;

    public LinearLayout pointsContainer;
    public View overlayView;
    public ProgressBar loadingBar;
    public TextView titleView;
    /**
     * May be null, and then a tap only logs analytics.
     */
    public OnBannerItemClickListener bannerClickListener;

    /**
     * Bound to the main looper, so page changes run on the UI thread whichever thread sends the
     * message.
     */
    public Handler handler;
    public NewsPagerAdapter adapter;
    public NewsViewPager viewPager;
    /**
     * This view owns the list: setNewsList copies items into it instead of keeping the caller's
     * list, and the adapter and onPageSelected read it directly.
     */
    public List<NewsInfo> newsList;

    public View bottomLayout;

    //新闻详情，设置显示的条数
    public int newsCount=0;

    public final int selectDrawable = R.drawable.dramevex_banner_select;
    public final int normalDrawable = R.drawable.dramevex_banner_normal;

    public String versionCode = 835 + "";// 默认先是这个值


    public DrameVexNewsView(Context context) {
        super(context);
        initViews(context);
    }

    public DrameVexNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Child order matters because FrameLayout stacks later children on top: loading bar, then
     * pager, then overlay, then the bottom layout with title and dots.
     */
    public final void initViews(Context context) {
        versionCode = PackageUtils.getVersionCode(context) + "";
        handler = new Handler(Looper.getMainLooper(), this);
        newsList = new ArrayList<>();

        loadingBar = new ProgressBar(context);
        LayoutParams pgLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pgLp.gravity = Gravity.CENTER;
        this.addView(loadingBar, pgLp);

        adapter = new NewsPagerAdapter(context);
        viewPager = new NewsViewPager(context);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);

        LayoutParams vpLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(viewPager, vpLp);

        overlayView = new View(context);
        overlayView.setVisibility(INVISIBLE);
        LayoutParams ovLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(overlayView, ovLp);

        // Because root is non-null, inflate attaches the layout to this view and returns this view
        // itself, so bottomLayout refers to the whole banner; findViewById still finds the title
        // and dots inside it.
        bottomLayout = FrameLayout.inflate(context, R.layout.dramevex_news_bottom_layout, this);
        bottomLayout.setVisibility(View.VISIBLE);
        titleView = bottomLayout.findViewById(R.id.news_title);
        titleView.setVisibility(INVISIBLE);
        pointsContainer = bottomLayout.findViewById(R.id.news_points_container);
    }

    /**
     * Gives the dot at the folded position the select drawable and every other dot the normal one.
     */
    private void setSelectPoint(int position) {
        pointsContainer.setVisibility(VISIBLE);
        for (int i = 0; i < pointsContainer.getChildCount(); i++) {
            ImageView point = (ImageView) pointsContainer.getChildAt(i);
            if (i == position) {
                point.setImageResource(selectDrawable);
            } else {
                point.setImageResource(normalDrawable);
            }
        }
    }

    /**
     * The message is handled at once, and handleMessage then queues the first PLAY_NEXT 5 s later.
     */
    public final void startAutoScroll() {
        handler.sendEmptyMessage(START_AUTO);
    }

    public final void stopAutoScroll() {
        // Both types are removed, so neither a pending start nor a pending page turn fires after a
        // pause.
        handler.removeMessages(START_AUTO);
        handler.removeMessages(PLAY_NEXT);

    }

    public final void scheduleNextSlide() {
        // Removing before sending keeps at most one PLAY_NEXT queued, so repeated starts never
        // speed up the slides.
        handler.removeMessages(PLAY_NEXT);
        handler.sendEmptyMessageDelayed(PLAY_NEXT, 5000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // With no items, nothing is rescheduled and the cycle ends until it is started again.
        if (newsList.size() == 0) {
            return false;
        }

        switch (msg.what) {
            case START_AUTO:
                break;
            case PLAY_NEXT:
                int current = viewPager.getCurrentItem();
                // The page count is Integer.MAX_VALUE, so current + 1 stays a valid page.
                viewPager.setCurrentItem(current + 1, true);
                break;
            default:
                // Unknown messages are consumed but do not reschedule.
                return true;
        }
        // Both handled cases reach this point, so START_AUTO simply opens the 5-second wait before
        // the first turn.
        scheduleNextSlide();
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Folds the page onto the list: with 3 items, page 31 becomes item 1.
        int correctPosition = adapter.getCorrectPosition(position);
        NewsInfo newsInfo = newsList.get(correctPosition);
        String newsTitle = newsInfo.getTitle();
        // Unless the settings report isFanti, the title is passed through
        // ChineseConverter.complToSimple before display.
        if (!AppSettingsProvider.getSettings().isFanti()) {
            newsTitle = ChineseConverter.complToSimple(newsTitle);
        }

        titleView.setText(newsTitle);
        setSelectPoint(correctPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onPause() {
        stopAutoScroll();
    }

    public void onResume() {
        startAutoScroll();
        // Refreshes the pages after a resume.
        adapter.notifyDataSetChanged();
    }

    public void setNewsList(List<NewsInfo> newsList) {
        // Shows every item: one dot per item with a 10-pixel right margin, and the loading bar
        // hidden. An empty list gives zero pages, and the timer then stops at the empty check in
        // handleMessage.
        newsCount = newsList.size();
        this.newsList.clear();
        pointsContainer.removeAllViews();
        loadingBar.setVisibility(GONE);
        overlayView.setVisibility(VISIBLE);
        this.newsList.addAll(newsList);
        List<NewsInfo> tempList = new ArrayList<NewsInfo>();
        for (int i = 0; i < newsCount; i++) {
            tempList.add(i, newsList.get(i));
            ImageView pointView = new ImageView(getContext());
            pointView.setImageResource(normalDrawable);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = 10;
            pointsContainer.addView(pointView, lp);
        }
        bottomLayout.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        // Starts well inside the fake pages so the user can swipe backward at once; with 3
        // items this is page 30, which maps to item 0.
        viewPager.setCurrentItem(this.newsList.size() * 10,false);
        startAutoScroll();
    }

    //显示新闻条数
    public void setNewsList(List<NewsInfo> newsList,int showNewsCount) {
        // Shows only the first showNewsCount items when that number is between 1 and the list
        // size; otherwise it shows the whole list. For example, 5 items with a count of 3 show
        // items 0 to 2 with three dots, and a count of 0 or 7 shows all 5.
        this.newsCount = showNewsCount;

        this.newsList.clear();
        pointsContainer.removeAllViews();
        loadingBar.setVisibility(GONE);
        overlayView.setVisibility(VISIBLE);
        if(newsCount != 0 && newsCount<=newsList.size()){
            List<NewsInfo> tempList1 = new ArrayList<NewsInfo>();
            for (int i = 0; i < newsCount; i++) {
                tempList1.add(i, newsList.get(i));
            }
            this.newsList.addAll(tempList1);
        }else{
            newsCount = newsList.size();
            this.newsList.addAll(newsList);
        }

        List<NewsInfo> tempList = new ArrayList<NewsInfo>();
        for (int i = 0; i < newsCount; i++) {
            tempList.add(i, newsList.get(i));
            ImageView pointView = new ImageView(getContext());
            pointView.setImageResource(normalDrawable);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = 10;
            pointsContainer.addView(pointView, lp);
        }
        bottomLayout.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        // With 3 items shown this is page 30, which folds to item 0.
        viewPager.setCurrentItem(this.newsList.size() * 10,false);

        startAutoScroll();
    }

    /**
     * Inner pager that reads the outer adapter, versionCode and click listener.
     */
    public class NewsViewPager extends ViewPager {

        public GestureDetector gestureDetector;

        /**
         * onSingleTapConfirmed fires only once the tap cannot become a double tap.
         */
        public GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                // Analytics uses the pager index folded onto the list, so 0 to 2 are the first
                // three items.
                int curItem = adapter.getCorrectPosition(getCurrentItem());
                if(curItem == 0){
                    MobclickAgent.onEvent(getContext(), AnalyticsGroups.GROUP_CALRAVIO_BANNER,AnalyticsGroups.GROUP_CALRAVIO_BANNER_FIRST);
                }else if(curItem == 1){
                    MobclickAgent.onEvent(getContext(), AnalyticsGroups.GROUP_CALRAVIO_BANNER,AnalyticsGroups.GROUP_CALRAVIO_BANNER_SECOND);
                }else if(curItem == 2){
                    MobclickAgent.onEvent(getContext(), AnalyticsGroups.GROUP_CALRAVIO_BANNER,AnalyticsGroups.GROUP_CALRAVIO_BANNER_THIRD);
                }

                // Looks the item up through the same fold, so the link matches the shown image.
                NewsInfo newsInfo = adapter.getCorrectItem(getCurrentItem());

                // Only for one fixed address is the app version appended as a ver query parameter;
                // other links pass on unchanged.
                String linkUrl = newsInfo.getLinkUrl();

                // 增加版本号
                if (linkUrl.equals("https://act.fortune.example/mother/index.html")) {
                    linkUrl += "?ver=" + versionCode;
                }

                if (bannerClickListener != null) {
                    bannerClickListener.onBannerItemClick(linkUrl);
                }

                // Logged on every tap, keyed by the item's title, in addition to the position
                // events above.
                MobclickAgent.onEvent(getContext(),"banner_click",newsInfo.getTitle());

                return true;
            }
        };

        public NewsViewPager(Context context) {
            super(context);
            gestureDetector = new GestureDetector(context, tapListener);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            boolean result = super.dispatchTouchEvent(ev);
            // When the pager has handled the event, it asks its ancestors not to intercept, so a
            // scrolling parent does not take over a horizontal swipe.
            if (result) {
                requestDisallowInterceptTouchEvent(true);
            }
            return result;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Pausing on down or move and restarting on up or cancel keeps the timer from turning
            // pages under the user's finger.
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    stopAutoScroll();
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    startAutoScroll();
                    break;
            }

            // Every event goes to the detector so taps are recognised, while the pager still does
            // its own swipe handling.
            gestureDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        }
    }


    public class NewsPagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        public NewsPagerAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            int count = newsList.size();
            if (count == 0) {
                return 0;
            }
            // Effectively unbounded page count for any non-empty list, so the pager keeps
            // advancing; pages are folded onto list items by getCorrectPosition.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // No view is reused: a fresh ImageView is inflated for each page and dropped in
            // destroyItem.
            View view = getView(position, null, null);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Maps any page index to a list index, for example page 41 with 4 items gives 1; returns
         * -1 when the list is empty.
         */
        public int getCorrectPosition(int position) {
            int count = newsList.size();
            if (count == 0) {
                return -1;
            }
            return position % count;
        }

        public NewsInfo getCorrectItem(int position) {
            int correctPosition = getCorrectPosition(position);
            NewsInfo newsInfo = newsList.get(correctPosition);
            return newsInfo;
        }

        /**
         * The layout's root must be an ImageView, because of the cast. The image for the item's
         * picture link is displayed with a default picture as placeholder.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            NewsInfo newsInfo = getCorrectItem(position);
            ImageView view;
            if (convertView != null) {
                view = (ImageView) convertView;
            } else {
                view = (ImageView) inflater.inflate(R.layout.dramevex_news_list_item, parent, false);
            }
            ImageLoader.getInstance().displayImage(
                newsInfo.getPicLink(),
                view,
                R.drawable.dramevex_news_default_pic
            );

            return view;
        }
    }

    public interface OnBannerItemClickListener {
        void onBannerItemClick(String linkUrl);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.bannerClickListener = listener;
    }
}
