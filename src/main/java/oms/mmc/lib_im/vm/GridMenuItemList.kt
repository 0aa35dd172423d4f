/*
 * Builds the paged grid of chat menu entries. Each entry pairs a string key with a label and an
 * icon, both fetched through the resource extension helpers. The object is itself a function
 * value, so every invoke() rebuilds the list and wraps it in a new MutableLiveData. The list is
 * split into pages of eight, and list order is display order. One entry depends on the current IM
 * user info, so the page sizes can differ between users.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMMenuBean
import oms.mmc.lib_im.manage.IMUserManage

/**
 * 宫格,item列表
 */
internal object GridMenuItemList : () -> MutableLiveData<List<List<IMMenuBean>>> {
    /**
     * Nothing is cached, so each call re-reads the string and drawable resources and re-checks the
     * user's anchor at that moment.
     */
    override fun invoke(): MutableLiveData<List<List<IMMenuBean>>> {
        // The list is filled in display order; slot position on a page follows from the index,
        // since index 8 is the first item of page two.
        val list = mutableListOf<IMMenuBean>().apply {
            //图片
            add(
                IMMenuBean(
                    "gallery",
                    getStringForResExt(R.string.service_zhaopian),
                    getDrawableForResExt(R.drawable.service_icon_photo)
                )
            )
            //拍照
            add(
                IMMenuBean(
                    "camera",
                    getStringForResExt(R.string.service_paizhao),
                    getDrawableForResExt(R.drawable.service_icon_camera)
                )
            )
            //订单历史
            add(
                IMMenuBean(
                    "historyOrder",
                    getStringForResExt(R.string.lj_service_ddls),
                    getDrawableForResExt(R.drawable.service_icon_ddls)
                )
            )
            //八字排盘
            add(
                IMMenuBean(
                    "bzpp",
                    getStringForResExt(R.string.lj_service_bzpp),
                    getDrawableForResExt(R.drawable.service_icon_bzpp)
                )
            )
            //紫微排盘
            add(
                IMMenuBean(
                    "zwpp",
                    getStringForResExt(R.string.lj_service_zwpp),
                    getDrawableForResExt(R.drawable.service_icon_zwpp)
                )
            )
            // These three entries have no inline note; their keys stand as given, and they take
            // positions six to eight on the first page.
            add(
                IMMenuBean(
                    "xzpp", getStringForResExt(R.string.lj_service_xzpp),
                    getDrawableForResExt(R.drawable.service_icon_xzpp)
                )
            )
            add(
                IMMenuBean(
                    "xzhp", getStringForResExt(R.string.lj_service_xzhp),
                    getDrawableForResExt(R.drawable.service_icon_xzhp)
                )
            )
            add(
                IMMenuBean(
                    "xzsz", getStringForResExt(R.string.lj_service_xzsz),
                    getDrawableForResExt(R.drawable.service_icon_xzsz)
                )
            )
            //发送老师微信
            if (IMUserManage.getImUserInfo()?.anchor?.isExternalAnchor() != true) {
                // The `!= true` test keeps this entry when user info or its anchor is null, and
                // drops it only when isExternalAnchor() returns true. With it the list has 14
                // entries and chunked(8) yields pages of 8 and 6. Without it there are 13 entries,
                // giving pages of 8 and 5.
                add(
                    IMMenuBean(
                        "sendAnchorWechat",
                        getStringForResExt(R.string.lj_service_send_anchor_wechat),
                        getDrawableForResExt(R.drawable.service_icon_fswx)
                    )
                )
            }
            //资料名片
            add(
                IMMenuBean(
                    "zlmp",
                    getStringForResExt(R.string.lj_service_zlmp),
                    getDrawableForResExt(R.drawable.service_icon_zlmp)
                )
            )
            //用户备注
            add(
                IMMenuBean(
                    "remarkSetting",
                    getStringForResExt(R.string.lj_service_yhbz),
                    getDrawableForResExt(R.drawable.service_icon_yhbz)
                )
            )
            //历史记录
            add(
                IMMenuBean(
                    "historyRecord",
                    getStringForResExt(R.string.lj_service_lssr),
                    getDrawableForResExt(R.drawable.service_icon_lssr)
                )
            )
            //邀请好评
            add(
                IMMenuBean(
                    "inviteGood",
                    getStringForResExt(R.string.lj_service_yqhp),
                    getDrawableForResExt(R.drawable.service_icon_yqhp)
                )
            )
            //引导下载
            add(
                IMMenuBean(
                    "yindaoxiazai",
                    getStringForResExt(R.string.lj_service_ydxz),
                    getDrawableForResExt(R.drawable.service_icon_ydxz)
                )
            )


        }
        //8个分一页
        return MutableLiveData(list.chunked(8))
    }
}
