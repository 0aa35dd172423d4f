/*
 * Carries one record of mostly string fields plus nested product, package-list and package-count
 * data. Every property is nullable with a null default, so any subset can be supplied, and
 * Serializable lets instances go through Java serialization. The only behaviour, getSuperTwoUrl,
 * reads just type and extend_url.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPropData(
    val background_color: String? = null,
    val background_url: String? = null,
    val description: String? = null,
    val detail_content: String? = null,
    val extend_url: String? = null,
    val grant_fude_num: String? = null,
    val grant_score_num: String? = null,
    val hearts: String? = null,
    val id: Int? = null,
    val is_show: String? = null,
    val name: String? = null,
    val nums: String? = null,
    val start_date: String? = null,
    val end_date: String? = null,
    val offerid: Int? = null,
    val pay_point: String? = null,
    val products: BuddhaPropParentProduct? = null,
    val packages_list: List<BuddhaPropPackage>? = null,
    val packages_nums: List<BuddhaPropPackageNum>? = null,
    val score: Int? = null,
    val sketch: String? = null,
    val sort: String? = null,
    val status: Int? = null,
    val subclassification: Int? = null,
    val type: String? = null,
    val url: String? = null,
    val use_time: String? = null,
    val version: String? = null
) : Serializable {
    fun getSuperTwoUrl(): String? {
        // The check is an exact string match, so type "9" with extend_url "" or null yields null,
        // and type 9 stored as " 9" also yields null.
        return if (type == "9" && !extend_url.isNullOrEmpty()) {
            extend_url
        } else {
            null
        }
    }
}
