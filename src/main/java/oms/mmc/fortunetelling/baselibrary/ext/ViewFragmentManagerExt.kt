package oms.mmc.fortunetelling.baselibrary.ext

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * The fragment manager to show a dialog from a view: the child manager of the fragment that holds
 * the view, else the manager of the activity the view is in; null for a view in neither.
 */
fun View?.getChildFragmentManager(): FragmentManager? {
    val view = this ?: return null
    val fragment = try {
        FragmentManager.findFragment<Fragment>(view)
    } catch (e: IllegalStateException) {
        null
    }
    if (fragment != null && fragment.isAdded) {
        return fragment.childFragmentManager
    }
    var context: Context? = view.context
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context.supportFragmentManager
        context = context.baseContext
    }
    return null
}

/** The same as [View.getChildFragmentManager], in call form. */
@JvmName("childFragmentManagerOf")
fun getChildFragmentManager(view: View?): FragmentManager? = view.getChildFragmentManager()
