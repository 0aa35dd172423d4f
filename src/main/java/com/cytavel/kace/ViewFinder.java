package com.cytavel.kace;

import android.view.View;

/**
 * Resolves a view of type T by token from the finder passed in.
 */
public interface ViewFinder {

    <T extends View> T findViewByIdCached(ViewFinder viewFinder, int token, Class<T> cls);
}
