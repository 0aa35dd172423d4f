/*
 * Binds intro rows whose item type carries no data. Each bind only wires a click on the row's
 * entry view, and a click on that view opens a ContactDialog on the adapter's activity. The holder
 * finds the entry view once at creation, and setData does nothing.
 */
package app.zeri;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velviria.belnetor.R;
import com.velviria.belnetor.dialog.ContactDialog;

import app.viewholder.DataViewHolder;
import recycler.base.BaseItemAdapter;

public class ZeriIntroAdapter extends BaseItemAdapter<ZeriIntroAdapter.ZeriIntroItem, ZeriIntroAdapter.ZeriIntroHolder> {
    public Activity activity;

    public ZeriIntroAdapter(Activity activity) {
        super(R.layout.almanac_zeri_intro_item);
        this.activity = activity;
    }

    @Override
    public ZeriIntroHolder createViewHolder(View view) {
        return new ZeriIntroHolder(view);
    }

    @Override
    public void onBindItem(ZeriIntroHolder holder, ZeriIntroItem info, int position) {
        // Registers the click on every bind and passes the holder, so onClick can compare the
        // clicked view with this row's entry view.
        this.setOnClickListener(holder.entryView, holder);
    }

    @Override
    public void onClick(View v, ZeriIntroHolder holder) {
        // Calls the base handler first so its own click handling still runs before the dialog
        // opens.
        super.onClick(v, holder);
        if (v == holder.entryView) {
            new ContactDialog(activity)
                    .show();
        }
    }

    public static class ZeriIntroItem {

    }

    public class ZeriIntroHolder extends DataViewHolder<ZeriIntroItem> {
        public TextView entryView;


        public ZeriIntroHolder(View itemView) {
            super(itemView);
            entryView = findViewById(R.id.alc_zeri_dialog_entry);
        }

        @Override
        public void setData(ZeriIntroItem info) {

        }
    }
}
