package com.cytavel.kace

import android.app.Activity
import android.app.Dialog
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment

/**
 * View lookup for screens that name their views by id: an Activity, Fragment, Dialog or View finds
 * a view once and then gets it from the cache.
 */
interface AndroidExtensions : AndroidExtensionsBase

/**
 * Cache of looked-up views for one owner; it starts over when the owner's root view changes (a
 * fragment's view is re-created).
 */
class AndroidExtensionsImpl : AndroidExtensions {

    private val cache = SparseArray<View>()
    private var cachedRoot: Any? = null

    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T? {
        val root: Any? = when (owner) {
            is Activity -> owner.window?.decorView
            is Fragment -> owner.view
            is Dialog -> owner.window?.decorView
            is View -> owner
            else -> null
        }
        if (root !== cachedRoot) {
            cache.clear()
            cachedRoot = root
        }
        var view = cache.get(id)
        if (view == null) {
            view = when (owner) {
                is Activity -> owner.findViewById(id)
                is Fragment -> owner.view?.findViewById(id)
                is Dialog -> owner.findViewById(id)
                is View -> owner.findViewById(id)
                else -> null
            }
            if (view != null) {
                cache.put(id, view)
            }
        }
        return if (view == null) null else viewClass.cast(view)
    }
}
