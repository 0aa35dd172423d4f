package app.callback8

import androidx.fragment.app.FragmentManager

/**
 * Hears how a BaseFragmentDialog's show, dismiss and cancel went; a failure comes with its
 * exception.
 */
interface DialogManager {
    fun onShow(manager: FragmentManager, tag: String?, success: Boolean, e: Exception? = null)
    fun onDismiss(success: Boolean, e: Exception? = null)
    fun onCancel(success: Boolean, e: Exception? = null)
}
