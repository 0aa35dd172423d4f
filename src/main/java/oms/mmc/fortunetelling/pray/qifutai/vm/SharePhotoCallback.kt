/*
 * Opens the share-photo view for the BuddhaVM activity and its vVP2Buddha view, whatever isSelf
 * is.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper

class SharePhotoCallback(private val vm: BuddhaVM) : (Boolean) -> Unit {
    override fun invoke(isSelf: Boolean) {
        ShareHelper.showSharePhotoView(
            vm.getActivity(),
            vm.mNavigator?.vVP2Buddha,
        )
    }
}
