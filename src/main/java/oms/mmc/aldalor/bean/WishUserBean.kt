package oms.mmc.aldalor.bean

import java.io.Serializable

/**
 * The wish users' page of /api/v1/wish/user: the users with their wish and praise counts.
 */
data class WishUserBean(
    val list: List<WishUserData>? = null
) : Serializable
