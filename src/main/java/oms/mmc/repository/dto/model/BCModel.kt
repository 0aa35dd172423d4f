package oms.mmc.repository.dto.model

import java.io.Serializable

/**
 * 弹窗接口返回：data 中是弹窗列表和是否做点击拦截
 */
data class BCModel(
    var code: Int,
    var msg: String?,
    var data: BCListData?
) : Serializable

data class BCListData(
    // 是否做点击拦截
    var isClickIntercept: Boolean?,
    // 弹窗列表
    var list: List<BCData>?
) : Serializable
