package oms.mmc.fortunetelling.baselibrary.baserainadapter;

import android.view.View;

/**
 * A long press on a list row; position is the row's index in the data list.
 */
public interface ItemLongClickListener {
    void onClick(View view, int position);
}
