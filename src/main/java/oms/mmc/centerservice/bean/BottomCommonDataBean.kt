package oms.mmc.centerservice.bean

/**
 * The title row of BottomCommonView's list (title and description); as the request's data it also
 * carries the rows shown under it.
 */
class BottomCommonDataBean {
    var title: String? = null
    var desc: String? = null
    var list: List<BottomCommonDataChildBean>? = null
}
