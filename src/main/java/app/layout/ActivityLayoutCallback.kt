package app.layout

import android.app.Activity

/**
 * Called before a view generates LayoutParams for the activity it sits in (see
 * app.layoutparams.LayoutHooks); isList tells a list item from a plain view.
 */
fun interface ActivityLayoutCallback {
    fun onGenerateLayoutParams(activity: Activity?, isList: Boolean)
}
