/*
 * Fits the load-more container base to a header-and-footer grid view taken as its first child, and
 * passes footer adds and removals on to it.
 */
package oms.mmc.fortunetelling.baselibrary.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import oms.mmc.fortunetelling.baselibrary.widget.GridViewWithHeaderAndFooter;

public class LoadMoreGridViewContainer extends LoadMoreContainerBase {

    public GridViewWithHeaderAndFooter gridView;

    public LoadMoreGridViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreGridViewContainer(Context context) {
        super(context);
    }

    @Override
    public AbsListView retrieveAbsListView() {
        // Caches child 0 cast to the grid type, throwing ClassCastException for any other view;
        // the footer methods use this field, so they need this method to have run first.
        gridView = (GridViewWithHeaderAndFooter) getChildAt(0);
        return gridView;
    }

    @Override
    public void addFooterView(View footView) {
        gridView.addFooterView(footView);
    }

    @Override
    public void removeFooterView(View footView) {
        gridView.removeFooterView(footView);
    }
}
