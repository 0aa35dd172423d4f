package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * 网链口播-口播申明
 */
data class AskTeacherStatement(
        val desc: String?=null //多选标志
        ,val img: List<String>?=null //图片
        ,val tag: List<String>?=null //标号
        ,val title: String?=null //标题
): Serializable
