package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;

/**
 * The shop's type-3 tab: its first rows hold the offerings of the second subclass (given or
 * begged), one a row in the special wide layout; the rows after them use the usual three-column
 * layout.
 */
public class GongPingSpecialAdapter extends GongPingAdapter {

    public final int specialLayoutId;
    public final int specialRows;

    public GongPingSpecialAdapter(Context context, int layoutId, int specialLayoutId, int type, int specialRows) {
        super(context, layoutId, type);
        this.specialLayoutId = specialLayoutId;
        this.specialRows = specialRows;
    }

    @Override
    public int getRowLayout(int position) {
        return position < specialRows ? specialLayoutId : layoutId;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < specialRows ? 1 : 0;
    }
}
