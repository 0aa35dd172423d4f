/*
 * Wraps sendSingleRecord as a function object, forwarding each record unchanged.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean

private class SingleRecordForwarder(
    private val sendSingleRecord: (RecordDetailBean) -> Unit,
) : (RecordDetailBean) -> Unit {
    override fun invoke(it: RecordDetailBean) {
        sendSingleRecord.invoke(it)
    }
}
