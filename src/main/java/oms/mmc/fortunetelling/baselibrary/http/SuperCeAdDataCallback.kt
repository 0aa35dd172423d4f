/*
 * Turns the ad data model into a result code, block list and message for a three-argument
 * callback.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel

/**
 * 结果码：1 有数据，0 数据为空，-1 出错
 */
class SuperCeAdDataCallback constructor(private val callback: (Int, List<AdBlockModel>?, String?) -> Unit) : (AdDataModel?) -> Unit {
    /**
     * A null model or null list gives -1; an empty list gives 0 with the empty-data text; for
     * example, three blocks give (1, list, null).
     */
    override fun invoke(p1: AdDataModel?) {
        val data = p1?.data
        if (data != null) {
            val msg = if (data.isNotEmpty()) null else R.string.dramevex_data_empty.getStringForResExt()
            callback.invoke(if (data.isNotEmpty()) 1 else 0, data, msg)
        } else callback.invoke(-1, null, R.string.dramevex_data_error.getStringForResExt())
    }

}
