/*
 * Footer view for a load-more list that inflates its own layout into this RelativeLayout. It then
 * changes its one text view's message, and its own visibility, as the load-more callbacks report
 * loading, finished, waiting or error.
 */
package oms.mmc.fortunetelling.baselibrary.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import widget.loadmore.LoadMoreUIHandler;
import widget.loadmore.LoadMoreView;

import oms.mmc.fortunetelling.baselibrary.R;

public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreUIHandler {

    public TextView textView;

    public LoadMoreDefaultFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs from the three-argument constructor, which the other constructors reach by chaining, so
     * textView is set before any callback can use it; the layout is attached with this view as its
     * parent.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.cube_views_load_more_default_footer, this);
        textView = findViewById(R.id.cube_views_load_more_default_footer_text_view);
    }

    @Override
    public void onLoading(LoadMoreView view) {
        setVisibility(View.VISIBLE);
        textView.setText("正在加载中...");
    }

    @Override
    public void onLoadFinish(LoadMoreView loadMoreContainer, boolean empty, boolean hasMore) {
        // While more pages remain the footer hides itself; once nothing more will come it stays
        // visible, with a no-data text if the list is empty and a no-more-data text otherwise.
        if (!hasMore) {
            setVisibility(View.VISIBLE);
            if (empty) {
                textView.setText("没有数据");
            } else {
                textView.setText("没有更多数据了!");
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreView loadMoreView) {
        setVisibility(View.VISIBLE);
        textView.setText("点击加载更多数据");
    }

    @Override
    public void onLoadError(LoadMoreView view, int errorCode, String errorMessage) {
        // Only the text changes here; visibility stays as the previous callback left it.
        textView.setText("加载失败，点击重新加载");
    }
}
