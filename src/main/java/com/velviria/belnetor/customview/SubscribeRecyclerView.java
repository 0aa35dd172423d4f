package com.velviria.belnetor.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the almanac's tabbed lists (date-picking types, almanac detail cards), whose
 * scrolling the pages follow to select the tab of the first visible section.
 */
public class SubscribeRecyclerView extends RecyclerView {

    public SubscribeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SubscribeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubscribeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
