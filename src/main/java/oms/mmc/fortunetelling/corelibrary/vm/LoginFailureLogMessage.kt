/*
 * Returns the same fixed log text on every call, for login failures.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal object LoginFailureLogMessage : () -> String {
    override fun invoke(): String {
        return "登录失败，正在清空登录流程中产生的缓存数据"
    }
}
