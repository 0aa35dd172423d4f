/*
 * Shows each ZeriTabInfo as a titled section holding a nested three-column grid of its ZeriType
 * entries. Each holder builds its own grid adapter once, with ZeriSubTypeAdapter registered for
 * ZeriType and sharing this adapter's bridge listener. Clicks on any sub-item therefore reach the
 * same callback given to ZeriTabAdapter. Binding only refreshes the nested list and never builds a
 * new adapter.
 */
package app.zeri;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.ZeriTabInfo;
import com.velviria.belnetor.bean.ZeriType;

import java.util.ArrayList;

import app.adapter2.MultiTypeAdapter;
import app.listener.ItemCallback;
import app.viewholder.DataViewHolder;
import oms.mmc.widget.FontTextView;
import recycler.base.BaseItemAdapter;

public class ZeriTabAdapter extends BaseItemAdapter<ZeriTabInfo, ZeriTabAdapter.ZeriTabHolder> {


    public ZeriTabAdapter(ItemCallback listener) {
        super(R.layout.almanac_zeri_yiji_item, listener);
    }

    @Override
    public ZeriTabHolder createViewHolder(View view) {
        return new ZeriTabHolder(view);
    }


    /**
     * Inner, not static, because the constructor reads ZeriTabAdapter.this to share the bridge
     * listener.
     */
    public class ZeriTabHolder extends DataViewHolder<ZeriTabInfo> {

        public FontTextView titleView;
        public RecyclerView typeRecycler;
        public MultiTypeAdapter<ZeriType> typeAdapter;

        public ZeriTabHolder(View itemView) {
            super(itemView);

            titleView = findViewById(R.id.almanac_zeri_tab_item_title);
            typeRecycler = findViewById(R.id.almanac_zeri_tab_item_recycler);

            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            typeRecycler.setLayoutManager(layoutManager);

            // Starts empty; setData fills it through refresh on each bind.
            typeAdapter = new MultiTypeAdapter<>(new ArrayList<ZeriType>());
            // The bridge listener is read once, when the holder is created, so all its sub-items
            // use that listener.
            typeAdapter.register(ZeriType.class, new ZeriSubTypeAdapter(ZeriTabAdapter.this.getPABridgeListener()));
            typeRecycler.setAdapter(typeAdapter);

        }

        /**
         * Rows with a null or empty type list have their title and grid cleared, so a recycled
         * holder does not keep the previous row's title and grid.
         */
        @Override
        public void setData(ZeriTabInfo item) {
            if (item.getZeriTypeList() != null && item.getZeriTypeList().size() > 0) {
                titleView.setText(item.getName());
                typeAdapter.refresh(item.getZeriTypeList());
            } else {
                titleView.setText("");
                typeAdapter.refresh(new ArrayList<ZeriType>());
            }
        }
    }
}
