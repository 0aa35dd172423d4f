/*
 * Bundles an optional tab position, year, month, two RecordModel values and question fields into
 * one Serializable object; every field defaults to null.
 */
package oms.mmc.lib_im.bean

import com.talvavan.pay.model.RecordModel
import java.io.Serializable

data class BaZiExt(
    val tabPosition: Int? = null,
    val year: Int? = null,
    val month: Int? = null,
    val userRecord: RecordModel? = null,
    val margeRecord: RecordModel? = null,
    val isShowAsk: Boolean? = null,
    val questionId: String? = null
) : Serializable
