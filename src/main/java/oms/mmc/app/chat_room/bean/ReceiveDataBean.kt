package oms.mmc.app.chat_room.bean

/**
 * A chat room message, or (type msgList) a page of them, or (highServiceInfo) the service period.
 */
data class ReceiveDataBean(
    val id: Int = 0,
    val msg_type: Int = 0,
    val is_me: Int = 0,
    val date_time: String? = null,
    val from_user: ReceiveUser? = null,
    val text: ReceiveText? = null,
    val img: ReceiveImage? = null,
    val media: ReceiveMedia? = null,
    val tip: ReceiveTip? = null,
    val service: ReceiveServiceData? = null,
    val order: OrderData? = null,
    val goods: ReceiveGoods? = null,
    val assess_tool: MasterServiceData? = null,
    val delaytime: ReceiveDelayTime? = null,
    val prev_id: Int = 0,
    val list: List<ReceiveDataBean>? = null,
    val first_service: ReceiveServiceData? = null,
    val last_service: ReceiveServiceData? = null,
    val service_list: List<ReceiveServiceData>? = null,
    val service_end_at: String? = null
) {
    data class ReceiveUser(val avatar: String? = null)
    data class ReceiveText(val content: String? = null)
    data class ReceiveImage(val img_url: String? = null)
    data class ReceiveMedia(val media_src: String? = null, val media_time: String? = null)
    data class ReceiveTip(var content: String? = null, val link: List<String> = emptyList())
    data class ReceiveGoods(val title: String? = null, val category_name: String? = null, val quantity: String? = null, val detail_url: String? = null)
    data class ReceiveDelayTime(val overtime: String = "", val over_second: String? = null)
}
