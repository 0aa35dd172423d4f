package app.core.main.base.listener;

import android.view.View;

/** Click on a list row: the row's view and its adapter position. */
public interface AdapterItemClickListener {
    void onClick(View view, int position);
}
