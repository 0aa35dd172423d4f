/*
 * Adapts a two-record callback. It passes only a non-null single record to onResult and drops the
 * marriage record argument.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean

private class SingleRecordCallback(
    private val onResult: (RecordDetailBean) -> Unit,
) :
    (RecordDetailBean?, MarriageRecordDetailBean?) -> Unit {
    override fun invoke(single: RecordDetailBean?, marriageRecord: MarriageRecordDetailBean?) {
        single?.let {
            onResult.invoke(it)
        }
    }
}
