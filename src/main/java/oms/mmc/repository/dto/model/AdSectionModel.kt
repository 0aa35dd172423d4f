package oms.mmc.repository.dto.model

/**
 * BC位某一个Section的接口返回：data 中是该广告位
 */
data class AdSectionModel(
    var code: Int,
    var msg: String?,
    var data: AdBlockModel?
)
