/*
 * Forwards a failure message to the teacher-page callback, passing null in place of the bean.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.UserSpaceTeacherBean

/**
 * 处理主页详情请求出错类型的处理器
 */
private class SpaceTeacherErrorHandler(private val callback: (UserSpaceTeacherBean?, String?) -> Unit) : (String?) -> Unit {
    override fun invoke(message: String?) {
        callback.invoke(null, message)
    }
}
