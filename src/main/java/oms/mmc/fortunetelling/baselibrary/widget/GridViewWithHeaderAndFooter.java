package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView that can show footer views below its items, each across the whole width, as the
 * load-more container (LoadMoreGridViewContainer) adds its "loading" row. The adapter is wrapped:
 * the items' last row is filled up with empty cells, then each footer takes one full row (its view
 * in the first cell, laid out over the row's width, and empty cells after it).
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<View> footerViews = new ArrayList<>();
    private FooterViewGridAdapter wrapper;
    private int requestedColumns;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addFooterView(View view) {
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            if (wrapper != null) {
                wrapper.notifyDataSetChanged();
            }
        }
    }

    public boolean removeFooterView(View view) {
        boolean removed = footerViews.remove(view);
        if (removed && wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
        return removed;
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (wrapper != null) {
            wrapper.release();
        }
        wrapper = adapter == null ? null : new FooterViewGridAdapter(adapter);
        super.setAdapter(wrapper);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        requestedColumns = numColumns;
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // an auto-fit grid knows its columns only now: the footer rows follow them
        if (wrapper != null && wrapper.columns != columns()) {
            wrapper.notifyDataSetChanged();
        }
    }

    /** The laid-out column count, else the requested one (before the first layout), else 1. */
    private int columns() {
        int columns = getNumColumns();
        if (columns <= 0) {
            columns = requestedColumns;
        }
        return columns > 0 ? columns : 1;
    }

    private final class FooterViewGridAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        FooterViewGridAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        /** The items rounded up to whole rows. */
        private int paddedItemCount() {
            return (adapter.getCount() + columns - 1) / columns * columns;
        }

        /** The column count the rows were last counted with. */
        int columns = columns();

        @Override
        public void notifyDataSetChanged() {
            columns = columns();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return paddedItemCount() + footerViews.size() * columns;
        }

        @Override
        public Object getItem(int position) {
            return position < adapter.getCount() ? adapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // footer rows and filler cells are never recycled
            return position < adapter.getCount() ? adapter.getItemViewType(position) : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position < adapter.getCount() && adapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int count = adapter.getCount();
            if (position < count) {
                return adapter.getView(position, convertView, parent);
            }
            int padded = paddedItemCount();
            if (position >= padded && (position - padded) % columns == 0) {
                View footer = footerViews.get((position - padded) / columns);
                FullWidthLayout row = new FullWidthLayout(parent.getContext());
                if (footer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                row.addView(footer);
                return row;
            }
            View filler = new View(parent.getContext());
            filler.setVisibility(INVISIBLE);
            return filler;
        }
    }

    /** Holds a footer in a row's first cell and takes the grid's whole inner width. */
    private final class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width <= 0) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
