package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import com.lzy.okgo.model.HttpParams
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.SystemMessageData

/*
 * The two steps after the conversation page in ConversationVm.loadConversationData: the system
 * message row (its latest message) and its unread count.
 */

/** The newest system message for the teacher (the first entry of /message/content, as TeacherSystemMessageVM asks it). */
internal fun ConversationTailCoroutine(): BaseDataBean<SystemMessageData> {
    val headers = PlusNetManager.addCommonParams()
    headers.put(PlusNetManager.addTokenParams())
    val params = HttpParams()
    params.put("page", 1)
    params.put("per_page", 1)
    params.put("version", "anchor")
    return SuperHttpExt.get<BaseDataBean<SystemMessageData>>("${ApiConfig.BASE_URL_PLATFORM}/message/content", params, headers)
}

/** Shows the newest system message in the list's system row. */
internal fun ConversationRefreshConsumer(vm: ConversationVm): (SystemMessageData) -> Unit = { data ->
    vm.systemMessage.message = data.list?.firstOrNull()
    vm.refreshItemList()
}

/**
 * The count of unread system messages. The code names no path for it: no request is sent and the
 * step ends in its failure branch (the row keeps its count).
 */
internal fun ConversationFinalCoroutine(): BaseDataBean<Int> = throw DataCheckException("no endpoint in the code", "-1")

/** Shows the unread count on the system row and the tab. */
internal fun ConversationFinishConsumer(vm: ConversationVm): (Int) -> Unit = { count ->
    vm.systemMessage.unReadCount = count
    vm.systemUnreadCount.value = count
    vm.refreshItemList()
}
