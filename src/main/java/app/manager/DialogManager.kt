/*
 * Tracks DialogFragments in a lazily created private list so they can be dismissed singly, all at
 * once, or all but one. Entries leave the list only through these remove methods.
 */
package app.manager

import androidx.fragment.app.DialogFragment
import app.config.ConfigHolder
import oms.mmc.util.LogUtil

/**
 * Dialog 弹窗管理器
 * 用于管理所有的弹窗逻辑
 */
object DialogManager {

    // 所有弹窗集合
    private var dialogList: MutableList<DialogFragment>? = null

    /**
     * 将弹窗添加到弹窗集合
     */
    fun addDialog(dialogFragment: DialogFragment) {
        if (dialogList == null) {
            dialogList = mutableListOf()
        }
        // The contains check keeps each fragment at most once, so a repeat add does nothing.
        if (dialogList != null && !dialogList!!.contains(dialogFragment)) {
            dialogList?.add(dialogFragment)
        }
    }

    /**
     * 移除所有弹窗
     */
    fun removeAllDialog() {
        if (dialogList != null) {
            for (dialogFragment in dialogList!!) {
                // A dismiss that throws is logged and the loop continues, so one failure does not
                // skip the rest; the list is cleared afterwards either way.
                try {
                    dialogFragment.dismiss()
                } catch (e: Exception) {
                    LogUtil.e(ConfigHolder.TAG, e.localizedMessage)
                }
            }
            dialogList!!.clear()
        }
    }

    /**
     * 移除指定弹窗
     */
    fun removeDialog(dialogFragment: DialogFragment) {
        dialogList?.remove(dialogFragment)
        // Dismisses even when the fragment was never added or the list is still null.
        dialogFragment.dismiss()
    }

    /**
     * 移除指定弹窗外的弹窗
     */
    fun removeNotCurrentDialog(dialogFragment: DialogFragment) {
        if (dialogList != null) {
            with(dialogList!!.listIterator()) {
                while (hasNext()) {
                    val next = next()
                    // The iterator's own remove lets the list shrink during the walk; only the
                    // given fragment stays.
                    if (next != dialogFragment) {
                        next.dismiss()
                        remove()
                    }
                }
            }

        }
    }
}
