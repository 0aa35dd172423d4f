/*
 * Shows a horizontally paging strip of feed ads that scrolls itself on a timer. initView inflates
 * the layout, sets up a RecyclerView with a PagerSnapHelper and the inner adapter, reads the page
 * count from an online parameter, and starts a Handler loop. That loop advances currentPosition
 * and wraps to 0 once it reaches adCount. onAttachedToWindow and onDetachedFromWindow restart and
 * stop the same loop through the handler and runnable fields, which initView sets during
 * construction. The adapter fills each page with one FeedAdView built from the platform codes held
 * by BaseAdView.
 */
package oms.mmc.adlib.feed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import analytics2.OnlineParamManager;

import oms.mmc.adlib.BaseAdView;
import oms.mmc.adlib.R;

/**
 * <p>
 * # 信息流Banner
 */
public class FeedBannerAdView extends BaseAdView {

    public FeedBannerAdView(Context context) {
        this(context, null);
    }

    public FeedBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The field is assigned before initView because the adapter's bind step reads it to build
        // each FeedAdView.
        this.context = context;
        initView(context);
    }


    /**
     * Index of the page the auto-scroll loop last moved to; it stays within 0 to adCount - 1.
     */
    public int currentPosition = 0;
    /**
     * Page count, also returned as the adapter's item count; the default 3 is replaced in initView
     * when the "feedBannerCount" online value parses as an int.
     */
    public int adCount = 3;
    public Context context;
    //自动滚动的间隔时间
    public long autoScrollDelay = 4000;

    private Handler autoScrollHandler;
    private Runnable autoScrollRunnable;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With one page or fewer no loop runs; removing first means a reattach never leaves two
        // copies of the runnable queued.
        if (autoScrollHandler != null && adCount > 1) {
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
            autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
        }
    }

    public final void initView(final Context context) {

        LayoutInflater.from(context).inflate(R.layout.adlib_feed_banner_view, this, true);
        final RecyclerView recyclerView = findViewById(R.id.feed_banner_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new BannerAdapter());

        // An empty value skips parsing, and a non-numeric one is caught and ignored, so adCount
        // keeps its default in both cases.
        String key = OnlineParamManager.getInstance().getKey(context, "feedBannerCount", "");
        if (!TextUtils.isEmpty(key)) {
            try {
                adCount = Integer.parseInt(key);
            } catch (NumberFormatException e) {
            }
        }
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                currentPosition++;
                // Wraps the index: with adCount 3 the loop visits 1, 2, 0, 1 and so on.
                if (currentPosition == adCount) {
                    currentPosition = 0;
                }
                recyclerView.smoothScrollToPosition(currentPosition);
                // Re-posts itself; the loop is removed from the handler when the view is
                // detached from the window.
                handler.postDelayed(this, autoScrollDelay);
            }
        };
        autoScrollHandler = handler;
        autoScrollRunnable = runnable;
        if (adCount > 1) {
            // The first tick comes after autoScrollDelay (4000 ms by default); onAttachedToWindow
            // removes and re-posts it so it is not doubled.
            handler.postDelayed(runnable, autoScrollDelay);
        }
    }


    public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder> {

        private BannerAdapter() {
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adlib_feed_banner_view_item, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A holder that already holds a FeedAdView keeps it; otherwise a new one is created,
            // requested and added to the container.
            if (holder.container.getChildCount() > 0) {
                return;
            }
            FeedAdView feedAdView = new FeedAdView(context);
            // Each page copies the outer view's platform codes and layout type before its request
            // starts.
            feedAdView.setUpSettings(getMGdtCodeId(), getMJrttCodeId(), getMBaiDuCodeId(), getMAdViewCodeId(), getMFeedLayoutType());
            //开始请求
            feedAdView.start();
            //添加到容器中
            holder.container.addView(feedAdView);
        }

        @Override
        public int getItemCount() {
            // Returns the same bound the auto-scroll loop wraps at, so scrolling never targets a
            // missing position.
            return adCount;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public FrameLayout container;

            public ViewHolder(View itemView) {
                super(itemView);
                // This FrameLayout is the container onBindViewHolder checks for an existing
                // FeedAdView.
                container = itemView.findViewById(R.id.container);
            }
        }
    }
}
