package oms.mmc.fortunetelling.tools.zeri.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import oms.mmc.dramevex.plug.R;

/**
 * The searched item's choice: 宜 (days suited for it) or 忌 (days to avoid it), and one of the
 * almanac's yi/ji items (R.array.almanac_yiji_list); a tap on an item tells the listener both.
 */
public class YiJiDialog extends Dialog {

    public interface PeriodSelectListener {
        void onYiJiSelected(boolean isYi, String day);
    }

    public PeriodSelectListener listener;

    public YiJiDialog(Context context) {
        super(context);
        setTitle(R.string.zeri_chaxun_shixiang);
        setContentView(R.layout.zeri_yiji_dialog);
        final RadioButton yiButton = findViewById(R.id.zeri_yiji_yi);
        final String[] items = context.getResources().getStringArray(R.array.almanac_yiji_list);
        ListView list = findViewById(R.id.zeri_yiji_items);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onYiJiSelected(yiButton.isChecked(), items[position]);
            }
        });
    }
}
