/*
 * Behaves exactly as RAttachPopupView with VB content, adding nothing of its own.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import androidx.viewbinding.ViewBinding as PopupBinding

open class RHorizontalAttachPopupView<VB : PopupBinding> @JvmOverloads constructor(context: Context) : RAttachPopupView<VB>(context)
