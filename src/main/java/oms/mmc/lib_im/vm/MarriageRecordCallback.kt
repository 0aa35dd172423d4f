/*
 * Adapts a two-record callback. It forwards only a non-null marriage record to onResult and
 * ignores the single record entirely.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean

private class MarriageRecordCallback(
    private val onResult: (MarriageRecordDetailBean) -> Unit,
) :
    (RecordDetailBean?, MarriageRecordDetailBean?) -> Unit {
    override fun invoke(recordDetailBean: RecordDetailBean?, marriageRecord: MarriageRecordDetailBean?) {
        marriageRecord?.let {
            onResult.invoke(it)
        }
    }
}
