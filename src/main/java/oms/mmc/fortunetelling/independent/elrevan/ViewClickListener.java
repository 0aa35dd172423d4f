package oms.mmc.fortunetelling.independent.elrevan;

import android.view.View;

import oms.mmc.util.DebouncedClickListener;

/**
 * The click listener the lamp screens and adapters set on their buttons: a tap reaches
 * onViewClick unless it follows the last accepted one within DebouncedClickListener's interval, so
 * a double tap does not open a screen or start an offering twice.
 */
public abstract class ViewClickListener extends DebouncedClickListener {

    @Override
    public final void onDebouncedClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
