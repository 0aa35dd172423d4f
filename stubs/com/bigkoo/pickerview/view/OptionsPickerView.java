// Stand-in for Android-PickerView (not served): a single-column option picker; the selection is the set index.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final List<T> items = new ArrayList<>();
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
