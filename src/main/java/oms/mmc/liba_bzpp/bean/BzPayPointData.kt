/*
 * Holds one pay point record, and every field is nullable with a null default, so callers must
 * null-check each value, including the amounts kept as strings.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Java serialization also reaches the nested extend items, which are Serializable too.
 */
data class BzPayPointData(
    val cli_key: String? = null,
    val level: Int? = null,
    val type: String? = null,
    val type_amount: String? = null,
    val multiple_products: List<String>? = null,
    val adjustment_amount: String? = null,
    val adjustment_product_id: String? = null,
    val amount: String? = null,
    val app_id: String? = null,
    val created_at: String? = null,
    val description: String? = null,
    val id: String? = null,
    val key: String? = null,
    val module_id: String? = null,
    val name: String? = null,
    val products: String? = null,
    val products_digest: String? = null,
    val tag: String? = null,
    val updated_at: String? = null,
    val extend: List<BzPayPointExtend>? = null
): Serializable
