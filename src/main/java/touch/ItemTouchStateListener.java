package touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told whenever the swiped or dragged item changes, with one of the three action states below.
 */
public interface ItemTouchStateListener {

    int ACTION_STATE_IDLE = 0;

    int ACTION_STATE_SWIPE = 1;

    int ACTION_STATE_DRAG = 2;

    /**
     * Called when the swiped or dragged ViewHolder changes.
     *
     * @param viewHolder  The new ViewHolder that is being swiped or dragged.
     * @param actionState One of {@link #ACTION_STATE_IDLE}, {@link #ACTION_STATE_SWIPE} or {@link #ACTION_STATE_DRAG}.
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

}
