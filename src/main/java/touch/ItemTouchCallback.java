package touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks for a dragged item moving over another item and for an item swiped away sideways.
 */
public interface ItemTouchCallback {

    /**
     * 交换
     *
     * @param srcList    the dragged ViewHolder
     * @param targetList the ViewHolder it is moved over
     */
    boolean onItemMove(RecyclerView.ViewHolder srcList, RecyclerView.ViewHolder targetList);

    /**
     * 未能够交换（左右滑动）
     *
     * @param viewHolder The ViewHolder which has been swiped by the user.
     */
    void onItemDismiss(RecyclerView.ViewHolder viewHolder);

}
