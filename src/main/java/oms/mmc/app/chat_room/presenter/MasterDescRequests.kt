package oms.mmc.app.chat_room.presenter

import oms.mmc.app.chat_room.bean.MasterDescBean
import oms.mmc.app.chat_room.bean.MasterServiceBean
import oms.mmc.app.chat_room.bean.OrderBean
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import app.endpoints2.ApiConfig
import com.lzy.okgo.model.HttpParams
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

/** A master's profile (MasterDescPresenter), on the chat service beside the master's other pages. */
suspend fun masterDescRequest(uid: String): CoroutineResultBean<MasterDescBean> = runCatching {
    SuperHttpExt.get<MasterDescBean>(ApiConfig.BASE_URL_CHAT + "/v3/consult/teacher/desc", HttpParams().apply { put("uid", uid) }, PlusNetManager.addCommonParams().apply { put(PlusNetManager.addTokenParams()) })
}.fold({ CoroutineResultBean(it, true) }, { CoroutineResultBean(null, false, it.message, -1) })

/** A master's services (MasterDescPresenter), beside the master's profile on the chat service. */
suspend fun masterServiceRequest(uid: String): CoroutineResultBean<MasterServiceBean> = runCatching {
    SuperHttpExt.get<MasterServiceBean>(ApiConfig.BASE_URL_CHAT + "/v3/consult/teacher/service", HttpParams().apply { put("uid", uid) }, PlusNetManager.addCommonParams().apply { put(PlusNetManager.addTokenParams()) })
}.fold({ CoroutineResultBean(it, true) }, { CoroutineResultBean(null, false, it.message, -1) })

/** Orders a master's service (MasterDescPresenter): the consult order of requestConsultOrder. */
suspend fun masterDescOrderRequest(teacherId: String, teacherServiceId: String): CoroutineResultBean<OrderBean> =
    requestConsultOrder(teacherId, teacherServiceId)

/** The chat module's order calls (MasterDescPresenterRequestOrder1). */
object ChatModeOms {
    suspend fun requestPayOrder(teacherId: String, teacherServiceId: String): CoroutineResultBean<OrderBean> =
        requestConsultOrder(teacherId, teacherServiceId)
}
