/*
 * Holds one consult order, with properties spelled like the snake_case keys that
 * AskOrderCallPackageData annotates.
 */
package oms.mmc.liba_power.bean

/**
 * Every property defaults to null; duration is a String here, not an Int.
 */
data class AskOrderConsultData(
    val anchor_avatar: String? = null,
    val anchor_nickname: String? = null,
    val package_name: String? = null,
    val anchor_user_id: String? = null,
    val desc: String? = null,
    val duration: String? = null,
    val duration_format: String? = null,
    val end_at: String? = null,
    val id: String? = null,
    val order_id: String? = null,
    val paid_amount: String? = null,
    val paid_at: String? = null,
    val start_at: String? = null,
    val status: String? = null
) : java.io.Serializable
