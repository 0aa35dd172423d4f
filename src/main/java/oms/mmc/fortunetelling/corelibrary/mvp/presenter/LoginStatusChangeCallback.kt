/*
 * A function object taking the login state and a uid. When the state is logged in, it asks
 * LJUserManage to refresh the record model list. The uid is not used.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.content.Context

import oms.mmc.fortunetelling.baselibrary.manage.LJUserManage

/**
 * 处理登录态发送变化
 */
class LoginStatusChangeCallback(val context: Context) : (Boolean, String?) -> Unit {
    override fun invoke(isLogin: Boolean, uid: String?) {
        if (isLogin) {
            LJUserManage.notifyRecordModelListChange(context, true)
        }
    }

}
