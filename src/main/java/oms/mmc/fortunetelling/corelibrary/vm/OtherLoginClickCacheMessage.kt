/*
 * Returns the same fixed message text on every invoke, acting as a lazy String supplier.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import kotlin.jvm.functions.Function0

internal object OtherLoginClickCacheMessage : Function0<String> {
    override fun invoke(): String {
        return "登录失败，正在清空登录流程中产生的缓存数据"
    }
}
