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
interface AndroidExtensions : ViewFinder

/**
 * Cache of looked-up views for one owner; it starts over when the owner's root view changes (a
 * fragment's view is re-created).
 */
class AndroidExtensionsImpl : AndroidExtensions {

    private val cache = SparseArray<View>()
    private var cachedRoot: Any? = null

    override fun <T : View> findViewByIdCached(viewFinder: ViewFinder, token: Int, cls: Class<T>): T? {
        val root: Any? = when (viewFinder) {
            is Activity -> viewFinder.window?.decorView
            is Fragment -> viewFinder.view
            is Dialog -> viewFinder.window?.decorView
            is View -> viewFinder
            else -> null
        }
        if (root !== cachedRoot) {
            cache.clear()
            cachedRoot = root
        }
        var view = cache.get(token)
        if (view == null) {
            view = when (viewFinder) {
                is Activity -> viewFinder.findViewById(token)
                is Fragment -> viewFinder.view?.findViewById(token)
                is Dialog -> viewFinder.findViewById(token)
                is View -> viewFinder.findViewById(token)
                else -> null
            }
            if (view != null) {
                cache.put(token, view)
            }
        }
        return if (view == null) null else cls.cast(view)
    }
}
