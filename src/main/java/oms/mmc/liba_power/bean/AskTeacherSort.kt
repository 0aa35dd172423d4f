package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 * 网链口播-多选类型
 */
data class AskTeacherSort(
        val key: String?=null //字段名
        ,val sort: String?=null //所属问题
        ,val title: String?=null //标题
): Serializable
