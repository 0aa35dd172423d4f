package oms.mmc.centerservice.bean

/**
 * One row of BottomCommonView's list: icon, title and question text, its badge tag ("free" or
 * "vip") and the action a tap opens through SuperIntentManage.openToAction.
 */
class BottomCommonDataChildBean {
    var title: String? = null
    var question: String? = null
    var icon: String? = null
    var tag: String? = null
    var action: String? = null
}
