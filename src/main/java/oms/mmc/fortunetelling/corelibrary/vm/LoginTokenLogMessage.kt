/*
 * Returns the same fixed log text on every call, for the token-fetching step.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal object LoginTokenLogMessage : () -> String {
    override fun invoke(): String {
        return "正在获取登录Token..."
    }
}
