package app.chatroom

import oms.mmc.app.chat_room.bean.MasterCommentBean
import oms.mmc.app.chat_room.bean.MasterCommentTagBean
import oms.mmc.app.chat_room.bean.MasterDescBean
import oms.mmc.app.chat_room.bean.MasterExperienceBean
import oms.mmc.app.chat_room.bean.MasterServiceBean
import oms.mmc.app.chat_room.bean.MasterTrendsBean
import oms.mmc.app.chat_room.bean.OrderData
import oms.mmc.app.chat_room.bean.TrendsItem
import platform.app.base.mvp.view.IBaseSuperView

/**
 * The master detail screen (ChatMasterDescActivity) as MasterDescPresenter sees it. Each section
 * bean is null when its request failed; the presenter's profile request brings the profile, the
 * services and the trends, the other sections stay null.
 */
interface MasterDescView : IBaseSuperView {
    fun requestMasterDescSuccess(
        masterDescBean: MasterDescBean?,
        masterExperienceBean: MasterExperienceBean?,
        masterServiceBean: MasterServiceBean?,
        masterCommentBean: MasterCommentBean?,
        masterTrendsBean: MasterTrendsBean?,
        masterCommentTagBean: MasterCommentTagBean?
    )

    fun requestMasterDescSuccess(masterDescBean: MasterDescBean?, masterTrendsBean: MasterTrendsBean?) =
        requestMasterDescSuccess(masterDescBean, null, null, null, masterTrendsBean, null)

    /** The created consult order, or null when it could not be created. */
    fun requestOrderSuccess(orderData: OrderData?)

    /** isNiceBtn: the like went through (the item holds the new state). */
    fun makeGoodSuccess(item: TrendsItem?, trendsItemPosition: Int, isNiceBtn: Boolean)
}
