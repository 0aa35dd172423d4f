package com.cytavel.kace;

import android.view.View;

/**
 * An owner of views looked up by id (Activity, Fragment, Dialog or View): finds a view of type T by
 * id under the owner passed in.
 */
public interface AndroidExtensionsBase {

    <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass);
}
