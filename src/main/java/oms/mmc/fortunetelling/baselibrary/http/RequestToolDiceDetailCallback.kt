package oms.mmc.fortunetelling.baselibrary.http

/**
 * 骰子占卜
 */
val RequestToolDiceDetailCallback:(String)->Unit = {

}
