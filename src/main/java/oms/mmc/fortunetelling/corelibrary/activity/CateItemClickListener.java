package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.baselibrary.model.ModelItem;

/**
 * A tap on one of CateListActivity's modules opens it.
 */
class CateItemClickListener implements AdapterView.OnItemClickListener {

    private final CateListActivity activity;

    CateItemClickListener(CateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof ModelItem) {
            CateListActivity.openItem(activity, (ModelItem) item);
        }
    }
}
