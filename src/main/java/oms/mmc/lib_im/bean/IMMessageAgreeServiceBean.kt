package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 接受服务的消息
 */
data class IMMessageAgreeServiceBean(
    val id: String?
):Serializable{

}
