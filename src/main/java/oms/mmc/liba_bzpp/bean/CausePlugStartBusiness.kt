package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Starting a business: meaning, when to start, partners.
 */
data class CausePlugStartBusiness(
    val mean: CausePlugDecList? = null,
    val partner: CausePlugDecList? = null,
    val start: CausePlugDecList? = null,
    val title: String? = null
) : Serializable
