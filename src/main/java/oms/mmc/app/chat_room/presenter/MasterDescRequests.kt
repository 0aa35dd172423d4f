package oms.mmc.app.chat_room.presenter

import oms.mmc.app.chat_room.bean.MasterDescBean
import oms.mmc.app.chat_room.bean.OrderBean
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean

/**
 * A master's profile (MasterDescPresenter): the code names no endpoint for it, so no request is
 * sent and the result is the failed one a failed call gives.
 */
suspend fun masterDescRequest(uid: String): CoroutineResultBean<MasterDescBean> =
    CoroutineResultBean(null, false, "no endpoint in the code", -1)

/** Orders a master's service (MasterDescPresenter): the consult order of requestConsultOrder. */
suspend fun masterDescOrderRequest(teacherId: String, teacherServiceId: String): CoroutineResultBean<OrderBean> =
    requestConsultOrder(teacherId, teacherServiceId)

/** The chat module's order calls (MasterDescPresenterRequestOrder1). */
object ChatModeOms {
    suspend fun requestPayOrder(teacherId: String, teacherServiceId: String): CoroutineResultBean<OrderBean> =
        requestConsultOrder(teacherId, teacherServiceId)
}
