package touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 添加方向符号
 */
public interface DragSwipeFlags {

    /**
     * Each direction is a separate bit, so flags combine with OR: UP | LEFT gives 0x05. INVALID,
     * zero, sets no direction.
     */
    int INVALID = 0x00;

    /**
     * move上下
     */
    int UP = 0x01;

    int DOWN = 0x02;

    /**
     * 左右滑动
     */
    int LEFT = 0x04;

    int RIGHT = 0x08;

    /**
     * 设置拖放支持的方向flags
     *
     * @param recyclerView the RecyclerView
     * @param viewHolder   the ViewHolder whose drag directions are requested
     * @return A binary OR of direction flags.
     */
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * @param recyclerView the RecyclerView
     * @param viewHolder   the ViewHolder whose swipe directions are requested
     * @return A binary OR of direction flags.
     */
    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

}
