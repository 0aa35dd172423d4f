package oms.mmc.liba_power.bean

import java.io.Serializable

import oms.mmc.centerservice.bean.AskPayBean
import oms.mmc.centerservice.bean.AskPayFootBean

/**
 * 网链口播-图文解读
 */
data class AskTeacherGraphic(
        val desc: String?=null //描述
        ,val list: List<AskPayBean>?=null //内容
        ,val title: String?=null //标题
        , val foot: AskPayFootBean? = null
): Serializable
