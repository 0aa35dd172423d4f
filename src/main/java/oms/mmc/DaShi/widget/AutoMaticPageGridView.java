/*
 * Lays out an adapter's items as a horizontally paged grid. A ViewPager fills the view, and each
 * page is a non-scrolling GridView showing up to linesPerPage × columnsPerPage item views, with a
 * RadioGroup of dots along the bottom marking the current page. Sizing comes from XML attributes
 * read in initAttributes. setAdapter then computes pageCount, builds one dot per page and, after
 * layout, derives rowHeight and installs the pager adapter. A page's views are pulled from the
 * PageGridAdapter when that page is instantiated, and a click is mapped back to the item's
 * position in the whole adapter before it reaches the listener.
 */
package oms.mmc.DaShi.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

import base.lib.widget.list.adapter.PageGridAdapter;

import oms.mmc.DaShi.R;

/**
 * 封装好分页功能的GridView
 */
public class AutoMaticPageGridView extends RelativeLayout {

    /**
     * Pages hold linesPerPage times columnsPerPage items; both come from XML attributes, or from
     * their defaults when no attributes are given.
     */
    private PageGridAdapter gridAdapter;
    private int linesPerPage = 0;//行
    private int columnsPerPage = 0;//列
    /**
     * Number of pages, set by setAdapter. GridPagerAdapter.getCount returns it, and buildPageViews
     * uses it to spot the last page.
     */
    private int pageCount = 0;
    private ViewPager viewPager;
    /**
     * Height in pixels given to each item view. It is set in the task posted by setAdapter and
     * stays 0 until then.
     */
    private int rowHeight = 0;
    /**
     * Drawable for the dots; 0 means the RadioButton default is kept.
     */
    private int buttonDrawableRes;

    private RadioGroup radioGroup;
    /**
     * When false the dots are hidden with GONE, but one is still built for each page.
     */
    private boolean buttonVisible;

    /**
     * Called directly by each grid's click handler, so it must be set before the first click.
     */
    private OnPageItemClickListener itemClickListener;

    public AutoMaticPageGridView(Context context) {
        super(context);
        // The one-argument constructor passes null attributes, so every attribute takes its
        // default: 2 lines, 4 columns, no dot drawable and dots visible.
        initAttributes(context, null);
    }

    public AutoMaticPageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AutoMaticPageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(21)
    public AutoMaticPageGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }


    /**
     * pageCount is computed only here, so the adapter's count must be final when it is passed in;
     * later count changes do not add or remove pages.
     */
    public void setAdapter(PageGridAdapter pageAdapter) {
        gridAdapter = pageAdapter;
        // Division rounded up: 10 items at 2x4 gives 2 pages. An exact multiple such as 16
        // gives 2; under one full page, 5 items, gives 1.
        if (gridAdapter.getCounts() / (columnsPerPage * linesPerPage) > 0) {
            pageCount = (gridAdapter.getCounts() + columnsPerPage * linesPerPage - 1) / (columnsPerPage * linesPerPage);
        } else {
            pageCount = 1;
        }
        buildRadioButtons(pageCount);

        // Row height needs the measured height, which only exists after layout, so the pager is
        // built in a posted task; the height left above the dots is split across the lines.
        post(new Runnable() {
            @Override public void run() {
                // Example: a measured height of 440 with the pager's padding of 0 top and 40
                // bottom gives (440 - 0 - 40) / 2 = 200 pixels per row at two lines.
                rowHeight = (getMeasuredHeight() - viewPager.getPaddingTop() - viewPager.getPaddingBottom()) / linesPerPage;
                GridPagerAdapter gridPagerAdapter = new GridPagerAdapter(getContext());
                viewPager.setAdapter(gridPagerAdapter);
                // resetPager checks the first dot, so at least one RadioButton must exist; a
                // pageCount of at least 1 guarantees that.
                resetPager();

            }
        });
    }

    public void setOnItemClickListener(OnPageItemClickListener listener) {
        itemClickListener = listener;
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        // With null attrs the TypedArray holds no values, so each getter below returns its
        // default.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AutoMaticPageGridView);
        linesPerPage = attributes.getInteger(R.styleable.AutoMaticPageGridView_auto_lines, 2);
        columnsPerPage = attributes.getInteger(R.styleable.AutoMaticPageGridView_auto_column, 4);
        buttonDrawableRes = attributes.getResourceId(R.styleable.AutoMaticPageGridView_auto_button, 0);
        buttonVisible = attributes.getBoolean(R.styleable.AutoMaticPageGridView_auto_button_visible, true);
        attributes.recycle();

        // The pager is added before the dot group, so the dots are drawn over the pager's 40-pixel
        // bottom padding.
        viewPager = new ViewPager(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setPadding(0, 0, 0, 40); //为底部的指示点留出空间
        addView(viewPager);

        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        LayoutParams paramRadioButton = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramRadioButton.addRule(ALIGN_PARENT_BOTTOM);
        paramRadioButton.addRule(CENTER_IN_PARENT);
        radioGroup.setLayoutParams(paramRadioButton);
        addView(radioGroup);

        if (!buttonVisible) {
            radioGroup.setVisibility(GONE);
        }
    }


    /**
     * 将原有的adapter 上面展示的view 根据页数组装,之后再将 pageViews 集合给到需要展示的位置上面
     */
    private List<View> buildPageViews(int position) {
        List<View> viewList = new ArrayList<View>();
        // Pages before the last take a full slice. With 10 items at 2x4, page 0 covers indices 0
        // to 7, and the last page, page 1, covers only 8 and 9, so no index past getCounts is
        // requested. With zero items, the single page gets an empty list.
        if (position != (pageCount - 1)) {
            for (int i = position * (linesPerPage * columnsPerPage); i < position * (linesPerPage * columnsPerPage) + linesPerPage * columnsPerPage; i++) {
                // Passing null as the view to reuse makes the adapter build fresh views, so a page
                // that is instantiated again gets new views.
                viewList.add(gridAdapter.getItemView(i, null));
            }
        } else { //最后一页
            for (int i = position * (linesPerPage * columnsPerPage); i < gridAdapter.getCounts(); i++) {
                viewList.add(gridAdapter.getItemView(i, null));
            }
        }
        return viewList;
    }

    /**
     * 构建pager上面的小圆点
     */
    private void buildRadioButtons(int radioNum) {
        radioGroup.removeAllViews();
        for (int i = 0; i < radioNum; i++) {
            RadioButton radioButton = new RadioButton(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            radioButton.setLayoutParams(params);
            radioButton.setPadding(5, 5, 5, 0);
            // The id equals the page index. That lets onPageSelected call
            // radioGroup.check(position) directly, and lets resetPager check child 0 by its id.
            radioButton.setId(i);
            // The dots only mirror the pager and cannot be tapped to change page.
            radioButton.setClickable(false);
            if (buttonDrawableRes != 0) {
                radioButton.setButtonDrawable(buttonDrawableRes);
            }
            radioGroup.addView(radioButton);
        }
    }

    private void resetPager() {
        // Starts on the first page with the first dot checked; the listener then keeps the dots in
        // step with each page change.
        viewPager.setCurrentItem(0);
        radioGroup.check(radioGroup.getChildAt(0).getId());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                radioGroup.check(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * pageAdapter,封装viewPager 场景
     */
    private class GridPagerAdapter extends PagerAdapter {
        private Context context;

        public GridPagerAdapter(Context context) {
            this.context = context;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page object is the GridView itself, so the same object is removed here and
            // compared in isViewFromObject.
            container.removeView((GridView) object);
        }

        @Override public int getCount() {
            return pageCount;
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // A new grid is built on every instantiation, with its views taken from buildPageViews
            // for that page.
            GridView gridView = new CustomGridView(context);
            gridView.setLayoutParams(new GridView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            gridView.setNumColumns(columnsPerPage);
            gridView.setAdapter(new PageItemAdapter(buildPageViews(position), position));
            container.addView(gridView);
            gridView.setColumnWidth(LayoutParams.MATCH_PARENT);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    NBSActionInstrumentation.onItemClickEnter(view, pos, this);
                    PageItemAdapter pageItemAdapter = (PageItemAdapter) parent.getAdapter();
                    // Converts a page-local position to an adapter-wide one: on page 1 of a 2x4
                    // grid, a click at pos 3 reports 3 + 1 * 8 = 11.
                    itemClickListener.OnItemClicked(pos + pageItemAdapter.currentPage * (linesPerPage * columnsPerPage), view);
                    NBSActionInstrumentation.onItemClickExit();
                }
            });
            return gridView;
        }
    }

    /**
     * 每页的GridViewAdapter
     */
    private class PageItemAdapter extends BaseAdapter {
        List<View> pageViews;
        /**
         * Page index of this grid, read by the click handler to offset positions.
         */
        int currentPage;

        public PageItemAdapter(List<View> pageViews, int currentPage) {
            this.pageViews = pageViews;
            this.currentPage = currentPage;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than a data object; the click handler relies only
            // on the position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Only a null convertView gets the prebuilt view for the position and the row
                // height; a view passed in is returned unchanged.
                convertView = pageViews.get(position);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, rowHeight));
            }
            return convertView;
        }
    }

    private class CustomGridView extends GridView {


        public CustomGridView(Context context) {
            super(context);
        }

        public CustomGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @TargetApi(21)
        public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Move events are reported as handled without reaching the grid, so the grid never
            // scrolls its own content. Down and up events still pass through, so item clicks keep
            // working.
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measuring with a very large AT_MOST height lets the grid take the full height of all
            // its rows instead of acting as a scrolling viewport. Shifting right by 2 keeps the
            // size within the bits a MeasureSpec can hold.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }

    /**
     * 点击回调,position 为在整个适配器中的位置
     */
    public interface OnPageItemClickListener {
        /**
         * The position is adapter-wide: the page-local position plus the page index times the
         * items per page.
         */
        void OnItemClicked(int position, Object view);
    }


}
