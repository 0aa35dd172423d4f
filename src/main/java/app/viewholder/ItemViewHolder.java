/*
 * Holds a FortuneSingleton item. Its setData changes no views, so binding only stores the item
 * through initData.
 */
package app.viewholder;

import android.view.View;

import singleton.FortuneSingleton;

public class ItemViewHolder extends DataViewHolder<FortuneSingleton> {

    public ItemViewHolder(View convertView) {
        super(convertView);
    }


    @Override
    public void setData(FortuneSingleton data) {
    }
}
