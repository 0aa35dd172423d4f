/*
 * Binds FortuneSingleton items to plain ItemViewHolder rows, built from either a layout id or one
 * fixed view, relying wholly on the base class's binding steps.
 */
package recycler.base;

import android.view.View;

import app.viewholder.ItemViewHolder;
import singleton.FortuneSingleton;

/*
 * 简单实现View直接显示Adapter
 */
public class ViewItemAdapter extends BaseItemAdapter<FortuneSingleton, ItemViewHolder> {

    public ViewItemAdapter(int layoutId) {
        super(layoutId);
    }

    public ViewItemAdapter(View itemView) {
        super(itemView);
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView) {
        return new ItemViewHolder(itemView);
    }


}
