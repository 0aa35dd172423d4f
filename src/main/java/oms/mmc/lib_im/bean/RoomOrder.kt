/*
 * Describes a room order with durations, price strings, both parties as User values, an optional
 * Evaluate and a free flag.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class RoomOrder(
    val introduction: String? = null,
    val duration: String? = null,
    val pay_duration: Int = 0,
    val free_duration: Int = 0,
    val unit_price: String? = null,
    val amount: String? = null,
    val anchor: User? = null,
    val user: User? = null,
    val is_free: Boolean = false,
    val evaluate: Evaluate? = null,
    val extend: String? = null
) : Serializable {
    /**
     * Returns is_free, which is false unless set at construction.
     */
    fun isFree(): Boolean {
        return is_free
    }
}
