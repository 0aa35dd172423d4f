/*
 * Fits the load-more container base to a plain ListView taken as its first child, and passes
 * footer changes on to it.
 */
package oms.mmc.fortunetelling.baselibrary.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListViewContainer extends LoadMoreContainerBase {

    public ListView listView;

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    @Override
    public AbsListView retrieveAbsListView() {
        // Stores the cast first child for addFooterView and removeFooterView; until this runs the
        // field is null.
        listView = (ListView) getChildAt(0);
        return listView;
    }

    @Override
    public void addFooterView(View footView) {
        listView.addFooterView(footView);
    }


    @Override
    public void removeFooterView(View footView) {
        listView.removeFooterView(footView);
    }
}
