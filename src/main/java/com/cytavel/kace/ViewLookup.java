/*
 * Finds a descendant view by id below a given root view.
 */
package com.cytavel.kace;

import android.view.View;

public class ViewLookup {
    public static <T extends View> T findViewById(View root, int id, Class<T> type) {
        return root.findViewById(id);
    }
}
