package com.cytavel.kace;

import android.app.Activity;
import android.view.View;

/**
 * Resolves a view of type T by token from the finder passed in.
 */
public interface ViewFinder {

    <T extends View> T findViewByIdCached(ViewFinder viewFinder, int token, Class<T> cls);

    /** The view of that id in the activity's content. */
    static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The view of that id in the activity's content, with listener set as its click listener. */
    static View findViewAndClick(Activity activity, int id, View.OnClickListener listener) {
        View view = activity.findViewById(id);
        view.setOnClickListener(listener);
        return view;
    }
}
