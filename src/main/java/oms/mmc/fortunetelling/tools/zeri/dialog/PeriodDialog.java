package oms.mmc.fortunetelling.tools.zeri.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import oms.mmc.dramevex.plug.R;

/** The search period's choice (R.array.zeri_chaxun_zhouqi): a tap tells the listener the item's place. */
public class PeriodDialog extends Dialog {

    public interface PeriodDialogListener {
        void onPeriodSelected(int index);
    }

    public PeriodDialogListener listener;

    public PeriodDialog(Context context) {
        super(context);
        setTitle(R.string.zeri_chaxun_zhouqi);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                context.getResources().getStringArray(R.array.zeri_chaxun_zhouqi)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onPeriodSelected(position);
            }
        });
        setContentView(list);
    }
}
