package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * 随机卡牌
 */
class RequestToolCardToken:TypeToken<ToolCardBean?>()
