/*
 * Binds the shared keyed check chains of BaseMultiDialogManager to the fixed key "fast", so
 * subclasses only supply createBuilder, which createDialogCheck calls to build and start the
 * chain.
 */
package oms.mmc.fastdialog.check

import androidx.fragment.app.FragmentActivity

/**
 * 弹窗管理
 */
abstract class BaseDialogManager : BaseMultiDialogManager() {
    /**
     * 创建builder
     */
    abstract fun createBuilder(activity: FragmentActivity?): Builder

    /**
     * 清除弹窗检测
     */
    fun clearDialogCheck() {
        clearDialogCheck("fast")
    }

    fun continueCheckShow(activity: FragmentActivity?) {
        continueCheckShow(activity, "fast")
    }

    fun createDialogCheck(activity: FragmentActivity?) {
        createDialogCheck(activity, "fast") {
            createBuilder(activity)
        }
    }
}
