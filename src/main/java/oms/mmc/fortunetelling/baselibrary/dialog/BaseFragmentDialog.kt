/*
 * A base DialogFragment that subclasses set up by overriding properties: the layout resource,
 * window background, gravity, size, animation and cancel behaviour. onCreate applies the no-title
 * style. onCreateView inflates the layout, applies the window settings to the dialog, then calls
 * initView, initListener and initData in that order with the inflated root. The show, dismiss and
 * cancel overrides catch exceptions and report success or failure to an optional statusListener.
 */
package oms.mmc.fortunetelling.baselibrary.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import oms.mmc.fortunetelling.baselibrary.R
import app.callback8.DialogManager

abstract class BaseFragmentDialog : androidx.fragment.app.DialogFragment() {
    abstract val dialogView: Int
    /**
     * TRANSPARENT (-1) means the style's own window background is kept; any other value is used as
     * a drawable resource id.
     */
    open val background: Int = TRANSPARENT
    open val position: Int = Gravity.CENTER
    open val dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open val dialogWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * 0 leaves the style's window animations unchanged; any other value is passed to
     * setWindowAnimations.
     */
    open val animStyle: Int = 0
    open val outCancel = true
    open val backCancel = true
    var statusListener: DialogManager? = null

    /**
     * Set in onAttach, so it stays null until the fragment is attached.
     */
    var mContext: Context? = null

    abstract fun initView(root: View)
    abstract fun initListener(root: View)
    abstract fun initData()
    open fun initDialog(dialog: Dialog) {
        dialog.window?.apply {
            // Zeroing the decor padding means the width, height and gravity below apply to the
            // window edges without the default inset.
            decorView.setPadding(0, 0, 0, 0)
            if (animStyle != 0) setWindowAnimations(animStyle)
            if (background != TRANSPARENT) dialog.window?.setBackgroundDrawableResource(background)
            attributes?.apply {
                height = dialogHeight
                width = dialogWidth
                gravity = position
            }
            // Assigning the params back to the window pushes the changed values to it; changing
            // the returned object alone is not guaranteed to update the window.
            attributes = attributes
        }
        dialog.setCanceledOnTouchOutside(outCancel)
        dialog.setCancelable(backCancel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStyle()
    }

    open fun initStyle() {
        // setStyle only takes effect before the dialog is created, which is why it runs from
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(dialogView, container, false)
        // When dialog is null, the window setup is skipped but the init callbacks still run.
        dialog?.apply { initDialog(this) }
        initView(root)
        initListener(root)
        initData()
        return root
    }

    /**
     * Only a FragmentActivity context shows the dialog; any other context does nothing. The
     * default tag is the fragment's current tag.
     */
    fun show(context: Context, tag: String? = this.tag) {
        val appCompatActivity = if (context is FragmentActivity) {
            context
        } else null
        appCompatActivity?.supportFragmentManager?.apply { show(this, tag) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returning early stops a second show while the dialog is already visible.
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        try {
            // super.show can throw, for example once the activity's state is saved; the listener
            // then gets false together with the exception.
            super.show(manager, tag)
            statusListener?.onShow(manager, tag, true)
        } catch (e: Exception) {
            statusListener?.onShow(manager, tag, false, e)
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
            statusListener?.onDismiss(true)
        } catch (e: Exception) {
            statusListener?.onDismiss(false, e)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        try {
            super.onCancel(dialog)
            statusListener?.onCancel(true)
        } catch (e: Exception) {
            statusListener?.onCancel(false, e)
        }
    }

    companion object {
        const val TRANSPARENT = -1
    }
}
