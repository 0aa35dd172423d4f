/*
 * Callback that does nothing on failure; on success it shows a WishSuccessDialog over the view
 * model's activity, and when that dialog is dismissed it calls showOfferOptions with 3 for the
 * current item. The url argument is ignored.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem
import oms.mmc.fortunetelling.pray.qifutai.dialog.WishSuccessDialog

//--------- 回调类 ---------

class ActivityResultCallback(private val vm: BuddhaVM) : (Boolean, String?) -> Unit {
    override fun invoke(isSuccess: Boolean, url: String?) {
        if (!isSuccess) return
        vm.activity?.let { act ->
            WishSuccessDialog(act).apply {
                setOnDismissListener {
                    // The list and position are read at dismiss time, not at show time; a null
                    // item skips the call.
                    getListItemExt<BuddhaItem>(vm.mBuddhaList.value, vm.mCurrentBuddhaPosition)?.let { item ->
                        vm.showOfferOptions(3, item)
                    }
                }
            }.show()
        }
    }
}
