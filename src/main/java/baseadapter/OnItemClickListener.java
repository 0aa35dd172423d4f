package baseadapter;

import android.view.View;

/**
 * A row tap of a BaseRecyclerAdapter list: the tapped row's view and its position in the list.
 */
public interface OnItemClickListener {
    void onClick(View v, int position);
}
