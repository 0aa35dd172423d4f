/*
 * Home screen that shows the plaques in a three-column grid through WishingBarAdapter, and sends
 * item taps to an ItemClickListener built with this activity.
 */
package oms.mmc.WishingTree.UI.Activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import oms.mmc.WishingTree.adapter.WishingBarAdapter;
import oms.mmc.dramevex.plug.R;

public class MainActivity extends BaseWishingActivity {

    /**
     * Target of an XML onClick; only the back button is handled, and it closes this screen.
     */
    public void click(View view) {
        if(view.getId()==R.id.btn_back)
        {
            finish();
        }
    }

    private WishingBarAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wishingtree_activity_main);
        adapter=new WishingBarAdapter(this);
        // The listener is attached to the adapter before the adapter is set on the RecyclerView,
        // so no item is bound without it.
        adapter.onItemClickListener=new ItemClickListener(this);
        recyclerView=(RecyclerView)findViewById(R.id.main_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(adapter);

    }
}
