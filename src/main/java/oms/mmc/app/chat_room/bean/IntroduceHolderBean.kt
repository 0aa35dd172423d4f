package oms.mmc.app.chat_room.bean

/**
 * Item of the introduction section of the master page.
 */
class IntroduceHolderBean {
    var introduceStr: String? = null
    var credentialsList: MutableList<String> = arrayListOf()
    var experience: String? = null
}
