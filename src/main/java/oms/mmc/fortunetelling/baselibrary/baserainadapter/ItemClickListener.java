package oms.mmc.fortunetelling.baselibrary.baserainadapter;

import android.view.View;

/**
 * A tap on a list row; position is the row's index in the data list.
 */
public interface ItemClickListener {
    void onClick(View view, int position);
}
