package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * 骰子占卜
 */
class RequestToolDiceDetailToken:TypeToken<DiceDetailBean>()
