package oms.mmc.fortunetelling.baselibrary.baserainadapter;

import android.view.View;

/**
 * A long press on one of a row's child views named to the adapter; position is the row's index in the data list.
 */
public interface ChildLongClickListener {
    void onClick(View view, int position);
}
