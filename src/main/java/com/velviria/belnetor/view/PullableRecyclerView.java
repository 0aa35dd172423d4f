/*
 * A RecyclerView that answers a pull-to-refresh container's questions. It never allows pulling
 * down, and it allows pulling up only when the list can scroll no further toward its end.
 */
package com.velviria.belnetor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.PullRefreshable;

public class PullableRecyclerView extends RecyclerView implements PullRefreshable {
    public PullableRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PullableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        return false;
    }

    @Override
    public boolean canPullUp() {
        // canScrollVertically(1) is false at the bottom of the list and when the content is
        // shorter than the view, so pull-up is allowed in both cases.
        return !canScrollVertically(1);
    }
}
