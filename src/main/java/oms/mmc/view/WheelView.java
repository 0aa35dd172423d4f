package oms.mmc.view;

import android.content.Context;
import android.util.AttributeSet;

import oms.mmc.widget.wheel.AbstractWheelTextAdapter;

/**
 * The old wheel of the first app generation: the same spinning wheel as oms.mmc.widget.WheelView,
 * driven through the old API (a WheelAdapter of strings, a text size, and the
 * OnWheelChangedListener / OnWheelScrollListener of this package).
 */
public class WheelView extends oms.mmc.widget.WheelView {
    private WheelAdapter adapter;
    private int textSize = AbstractWheelTextAdapter.DEFAULT_TEXT_SIZE;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's items; the current item is kept when the new list still has it. */
    public void setAdapter(final WheelAdapter adapter) {
        this.adapter = adapter;
        AbstractWheelTextAdapter textAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            public int getItemsCount() {
                return adapter == null ? 0 : adapter.getItemsCount();
            }

            @Override
            public CharSequence getItemText(int index) {
                return adapter == null ? null : adapter.getItem(index);
            }
        };
        textAdapter.setTextSize(textSize);
        int current = getCurrentItem();
        setViewAdapter(textAdapter);
        if (adapter != null && current >= adapter.getItemsCount()) {
            setCurrentItem(Math.max(0, adapter.getItemsCount() - 1));
        }
    }

    /** The items' text size; applies to the adapter set now and to later ones. */
    public void setTextSize(int size) {
        textSize = size;
        if (getViewAdapter() instanceof AbstractWheelTextAdapter) {
            ((AbstractWheelTextAdapter) getViewAdapter()).setTextSize(size);
            invalidateWheel(true);
        }
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        addChangingListener(new ChangingListener() {
            @Override
            public void onChanged(oms.mmc.widget.WheelView wheel, int oldValue, int newValue) {
                listener.onChanged(WheelView.this, oldValue, newValue);
            }
        });
    }

    public void addScrollingListener(final oms.mmc.view.OnWheelScrollListener listener) {
        addScrollingListener(new ScrollingListener() {
            @Override
            public void onScrollingStarted(oms.mmc.widget.WheelView wheel) {
                listener.onScrollingStarted(WheelView.this);
            }

            @Override
            public void onScrollingFinished(oms.mmc.widget.WheelView wheel) {
                listener.onScrollingFinished(WheelView.this);
            }
        });
    }
}
