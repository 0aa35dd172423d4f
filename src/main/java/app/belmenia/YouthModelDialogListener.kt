/*
 * Dialog hooks plus enterYouthModel. Only onCancel requires a non-null DialogInterface; every
 * other argument may be null.
 */
package app.belmenia

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager

interface YouthModelDialogListener {
    fun enterYouthModel(activity: Activity?)
    fun onShow(fragmentManager: FragmentManager?, tag: String?)
    fun onCancel(dialog: DialogInterface)
    fun onDismiss(dialog: DialogInterface?)
}
