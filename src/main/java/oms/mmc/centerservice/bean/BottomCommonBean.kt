package oms.mmc.centerservice.bean

/**
 * The answer of the bottom-recommendation request that BottomCommonView loads: its data holds the
 * block's title and description and the rows below them.
 */
class BottomCommonBean {
    var data: BottomCommonDataBean? = null
}
