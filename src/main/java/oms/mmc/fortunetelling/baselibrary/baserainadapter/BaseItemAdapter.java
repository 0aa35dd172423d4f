package oms.mmc.fortunetelling.baselibrary.baserainadapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.multitype.BaseViewHolder;

/**
 * The plain-layout sibling of {@link BaseXRvBindingAdapter}: header views, then the list rows (one
 * layout, filled by convertData), then one optional load-more row; with the empty view opened and
 * no data, the empty view takes the data's place.
 */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_EMPTY = -10000;
    public static final int TYPE_LOAD_MORE = -40000;
    public static final int TYPE_HEAD_BASE = 8000;

    public final List<T> list = new ArrayList<>();
    public final List<View> headerViews = new ArrayList<>();
    public View emptyView;
    public boolean openEmptyView;
    public View loadMoreView;
    public boolean loadMoreEnabled;
    public boolean loadingMore;
    public LoadMoreListener loadMoreListener;
    public LoadMoreResultListener loadMoreResultListener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract int getItemLayout(int viewType);

    public abstract void convertData(BaseViewHolder holder, T data, int position);

    /** Replaces the rows; null elements are skipped. */
    @SuppressWarnings("unchecked")
    public void upData(List<?> beans, boolean notify) {
        list.clear();
        if (beans != null) {
            for (Object bean : beans) {
                if (bean != null) {
                    list.add((T) bean);
                }
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** A null view is ignored, so a set empty view can be replaced but not cleared. */
    public void setEmptyView(View view) {
        if (view != null) {
            emptyView = view;
        }
    }

    public void setOpenEmptyView(boolean opened) {
        if (openEmptyView != opened) {
            openEmptyView = opened;
            notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view, boolean notify) {
        if (view == null) {
            throw new NullPointerException("the header view can not be null");
        }
        headerViews.add(view);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** The top of a header view within the list (negative once scrolled past), 0 without it. */
    public int getHeadLayoutTop(int index) {
        if (index < 0 || index >= headerViews.size()) {
            return 0;
        }
        return headerViews.get(index).getTop();
    }

    public void setLoadMoreView(View view) {
        if (view != null) {
            loadMoreView = view;
        }
    }

    public void setAdapterLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreResultListener(LoadMoreResultListener listener) {
        loadMoreResultListener = listener;
    }

    public void startLoadMore() {
        if (loadMoreView instanceof RainLoadMoreView) {
            ((RainLoadMoreView) loadMoreView).showLoadMore();
        }
        loadMoreEnabled = true;
        loadingMore = true;
    }

    public void finishLoadMore() {
        if (loadMoreView instanceof RainLoadMoreView) {
            ((RainLoadMoreView) loadMoreView).showLoadFinish();
        }
        loadMoreEnabled = true;
        loadingMore = false;
    }

    public void errorLoadMore() {
        if (loadMoreView instanceof RainLoadMoreView) {
            ((RainLoadMoreView) loadMoreView).showLoadError();
        }
        loadMoreEnabled = true;
        loadingMore = false;
    }

    public boolean shouldShowEmptyView() {
        return emptyView != null && openEmptyView && list.isEmpty();
    }

    public int loadMoreCount() {
        return loadMoreView != null && loadMoreEnabled ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        if (shouldShowEmptyView()) {
            return headerViews.size() + 1;
        }
        return headerViews.size() + list.size() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEAD_BASE + position;
        }
        if (shouldShowEmptyView()) {
            return TYPE_EMPTY;
        }
        if (position >= headerViews.size() + list.size()) {
            return TYPE_LOAD_MORE;
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_EMPTY) {
            view = emptyView;
        } else if (viewType == TYPE_LOAD_MORE) {
            view = loadMoreView;
        } else if (viewType >= TYPE_HEAD_BASE && viewType < TYPE_HEAD_BASE + headerViews.size()) {
            view = headerViews.get(viewType - TYPE_HEAD_BASE);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_EMPTY || position < headerViews.size()) {
            return;
        }
        if (viewType == TYPE_LOAD_MORE) {
            if (loadMoreView instanceof RainLoadMoreView) {
                ((RainLoadMoreView) loadMoreView).setAdapterLoadMoreClickListener(loadMoreResultListener);
            }
            if (loadingMore && loadMoreListener != null) {
                loadingMore = false;
                final LoadMoreListener listener = loadMoreListener;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMore();
                    }
                }, 800);
            }
            return;
        }
        int dp = position - headerViews.size();
        convertData(holder, list.get(dp), dp);
    }
}
