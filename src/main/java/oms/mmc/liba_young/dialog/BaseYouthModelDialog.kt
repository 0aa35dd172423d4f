/*
 * Base class for youth-mode dialog fragments that passes show, dismiss and cancel events on to an
 * optional YouthModelDialogListener. Subclasses supply initListener, which runs from
 * onActivityCreated once the view exists, and setYouthModelDialogCallback, which fills `callback`.
 * Each forwarding override wraps the framework call and the listener call in one try, logging any
 * exception instead of throwing it.
 */
package oms.mmc.liba_young.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.belmenia.YouthModelDialogListener
import oms.mmc.util.LogUtil
import app.config.ConfigHolder

abstract class BaseYouthModelDialog : DialogFragment() {

    /**
     * When this is null, events are not forwarded.
     */
    var callback: YouthModelDialogListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListener()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            super.onDismiss(dialog)
            callback?.onDismiss(dialog)
        } catch (e: Exception) {
            LogUtil.e(ConfigHolder.TAG,e.localizedMessage)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        try {
            super.onCancel(dialog)
            callback?.onCancel(dialog)
        } catch (e: Exception) {
            LogUtil.e(ConfigHolder.TAG,e.localizedMessage)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
            // The listener is told only if super.show did not throw, because both calls share one
            // try.
            callback?.onShow(manager,tag)
        } catch (e: Exception) {
            LogUtil.e(ConfigHolder.TAG,e.localizedMessage)
        }
    }
    abstract fun initListener()

    abstract fun setYouthModelDialogCallback(callback: YouthModelDialogListener?)

}
