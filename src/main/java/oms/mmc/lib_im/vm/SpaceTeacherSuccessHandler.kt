/*
 * Forwards a fetched teacher-page bean to the callback with a null message to mark success.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.UserSpaceTeacherBean

/**
 * 处理主页详情请求成功类型的处理器
 */
private class SpaceTeacherSuccessHandler(private val callback: (UserSpaceTeacherBean?, String?) -> Unit) : (UserSpaceTeacherBean) -> Unit {
    override fun invoke(it: UserSpaceTeacherBean) {
        callback.invoke(it, null)
    }
}
