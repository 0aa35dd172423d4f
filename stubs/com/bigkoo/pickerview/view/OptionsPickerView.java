// Stand-in for Android-PickerView (not served): an option picker of one to three linked columns. Where the caller's
// layout holds lists of the library's column ids (options1, options2, options3), each lists its column's options and a
// tap on a row chooses it (the later columns then list what belongs to it, from their first); the selection is the
// chosen index of each column, later columns start at 0.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final List<T> items = new ArrayList<>();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final int[] chosen = new int[3];
    private final ListView[] columns = new ListView[3];

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable,
                             OnOptionsSelectListener listener, int selected) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.listener = listener;
        this.chosen[0] = selected;
        for (int k = 0; k < 3; k++) {
            View column = findViewById(context.getResources().getIdentifier("options" + (k + 1), "id", context.getPackageName()));
            if (column instanceof ListView) {
                int at = k;
                columns[k] = (ListView) column;
                columns[k].setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                columns[k].setOnItemClickListener((list, row, position, id) -> choose(at, position));
            }
        }
    }

    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        if (chosen[0] >= items.size()) {
            chosen[0] = 0;
        }
        fill(0);
    }

    /** Three linked columns: options2.get(i) belongs to options1.get(i), options3.get(i).get(j) to options2.get(i).get(j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        options2Items = options2;
        options3Items = options3;
        setPicker(options1);
    }

    public void setSelectOptions(int option) {
        chosen[0] = option;
        fill(0);
    }

    /** Reports the current selection to the builder's listener, as the confirm button does. */
    public void returnData() {
        if (listener != null && !items.isEmpty()) {
            listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], contentView);
        }
    }

    private void choose(int column, int position) {
        chosen[column] = position;
        for (int k = column + 1; k < 3; k++) chosen[k] = 0;
        fill(column + 1);
    }

    /** The options of a column: the first's, else those belonging to the earlier columns' chosen ones. */
    private List<T> optionsOf(int column) {
        if (column == 0) return items;
        if (column == 1 && options2Items != null && chosen[0] < options2Items.size()) return options2Items.get(chosen[0]);
        if (column == 2 && options3Items != null && chosen[0] < options3Items.size()
                && chosen[1] < options3Items.get(chosen[0]).size()) return options3Items.get(chosen[0]).get(chosen[1]);
        return new ArrayList<>();
    }

    /** Lists each column from the given one on, its chosen row checked and scrolled to. */
    private void fill(int from) {
        for (int k = from; k < 3; k++) {
            if (columns[k] == null) continue;
            columns[k].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, optionsOf(k)));
            if (chosen[k] < columns[k].getCount()) {
                columns[k].setItemChecked(chosen[k], true);
                columns[k].setSelection(chosen[k]);
            }
        }
    }
}
