package oms.mmc.repository.dto.model

/**
 * BC位接口返回：data 中是广告位列表
 */
data class AdDataModel(
    var code: Int,
    var msg: String?,
    var data: List<AdBlockModel>
)
