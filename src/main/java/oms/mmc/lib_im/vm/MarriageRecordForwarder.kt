/*
 * Wraps sendMarriageRecord as a function object, passing each marriage record through unchanged.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean

private class MarriageRecordForwarder(
    private val sendMarriageRecord: (MarriageRecordDetailBean) -> Unit,
) : (MarriageRecordDetailBean) -> Unit {
    override fun invoke(it: MarriageRecordDetailBean) {
        sendMarriageRecord.invoke(it)
    }
}
