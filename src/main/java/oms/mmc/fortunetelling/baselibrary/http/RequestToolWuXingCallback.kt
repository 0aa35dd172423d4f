/*
 * Callback that takes a string and does nothing with it.
 */
package oms.mmc.fortunetelling.baselibrary.http

object RequestToolWuXingCallback : (String) -> Unit {
    // 空实现
    override fun invoke(p1: String) {
    }

}
