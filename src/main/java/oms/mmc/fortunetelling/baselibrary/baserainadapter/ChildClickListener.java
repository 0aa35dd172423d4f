package oms.mmc.fortunetelling.baselibrary.baserainadapter;

import android.view.View;

/**
 * A tap on one of a row's child views named to the adapter; position is the row's index in the data list.
 */
public interface ChildClickListener {
    void onClick(View view, int position);
}
