package oms.mmc.fortunetelling.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A dialog that lists text items; a tap on one tells the listener (DialogInterface.OnClickListener,
 * with the item's position as which) and closes the dialog. The caller reads the picked item back
 * through adapter.getItem(which).
 */
public class ListDialog extends Dialog implements AdapterView.OnItemClickListener {

    public final ArrayAdapter<String> adapter;
    public DialogInterface.OnClickListener listener;

    public ListDialog(Context context) {
        super(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    public void addItems(String[] items) {
        adapter.addAll(items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onClick(this, position);
        }
        dismiss();
    }
}
