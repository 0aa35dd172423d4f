package oms.mmc.app.chat_room.bean

/**
 *  im账号登录所需数据
 */
data class UserSignData(
    val cloud_username: String,
    val im_usersig: String,
    val im_usersig_expire: Int,
    var createTime: Long = 0
)
