// Stand-in for Android-PickerView (not served): an option picker of one to three linked columns; the selection is the set index, later columns start at 0.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final List<T> items = new ArrayList<>();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int selected;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable,
                             OnOptionsSelectListener listener, int selected) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.listener = listener;
        this.selected = selected;
    }

    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        if (selected >= items.size()) {
            selected = 0;
        }
    }

    /** Three linked columns: options2.get(i) belongs to options1.get(i), options3.get(i).get(j) to options2.get(i).get(j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        setPicker(options1);
        options2Items = options2;
        options3Items = options3;
    }

    public void setSelectOptions(int option) {
        selected = option;
    }

    /** Reports the current selection to the builder's listener, as the confirm button does. */
    public void returnData() {
        if (listener != null && !items.isEmpty()) {
            listener.onOptionsSelect(selected, 0, 0, contentView);
        }
    }
}
