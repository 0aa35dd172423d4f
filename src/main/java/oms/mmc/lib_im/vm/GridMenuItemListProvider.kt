/*
 * Builds the chat menu as LiveData holding pages of items. The gallery, camera and tousu entries
 * each get a resolved title and icon, and are then split into pages.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMMenuBean

// 聊天菜单网格，每页 8 项
internal object GridMenuItemListProvider : (() -> MutableLiveData<List<List<IMMenuBean>>>) {
    override fun invoke(): MutableLiveData<List<List<IMMenuBean>>> {
        // List order is display order. Resources are resolved on every invoke, so each call yields
        // new items and a new LiveData.
        val menuList = mutableListOf(
            IMMenuBean(
                "gallery",
                R.string.service_zhaopian.getStringForResExt(),
                R.drawable.service_icon_photo.getDrawableForResExt()
            ),
            IMMenuBean(
                "camera",
                R.string.service_paizhao.getStringForResExt(),
                R.drawable.service_icon_camera.getDrawableForResExt()
            ),
            IMMenuBean(
                "tousu",
                R.string.service_tousu.getStringForResExt(),
                R.drawable.service_icon_tousu.getDrawableForResExt()
            ),
        )

        // With three items, chunked(8) gives a single page, e.g. [[gallery, camera, tousu]]. A
        // ninth item would start a second page.
        return MutableLiveData(menuList.chunked(8))
    }
}
