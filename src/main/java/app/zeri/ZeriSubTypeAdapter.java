/*
 * Shows each ZeriType as a cell holding its name. Item clicks become calls on the bridge listener
 * from the ItemCallback passed at construction. The adapter is its own item click listener, so
 * onItemClick forwards the clicked view and the ZeriType with code 0.
 */
package app.zeri;

import android.view.View;
import android.widget.TextView;

import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.ZeriType;

import app.listener.ItemCallback;
import app.listener.OnItemClickListener;
import app.viewholder.DataViewHolder;
import recycler.base.BaseItemAdapter;

public class ZeriSubTypeAdapter extends BaseItemAdapter<ZeriType, ZeriSubTypeAdapter.ZeriSubTypeHolder>
        implements OnItemClickListener<ZeriType> {

    public ZeriSubTypeAdapter(ItemCallback callback) {
        super(R.layout.almanac_zeri_yiji_sub_item, callback);
        // Registering itself here means clicks reach the callback with no outside listener set.
        setItemClickListener(this);
    }

    @Override
    public ZeriSubTypeHolder createViewHolder(View view) {
        return new ZeriSubTypeHolder(view);
    }


    @Override
    public void onItemClick(View view, ZeriType data, int position) {
        // Code 0 is the only code this adapter sends.
        getPABridgeListener().call(0, view, data);
    }

    public class ZeriSubTypeHolder extends DataViewHolder<ZeriType> {

        public TextView subTitleView;

        public ZeriSubTypeHolder(View itemView) {
            super(itemView);
            subTitleView = findViewById(R.id.almanac_zeri_tab_item_sub_title);
        }

        @Override
        public void setData(ZeriType item) {
            subTitleView.setText(item.name);
        }
    }
}
