package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * 美妆美发
 */
class RequestToolChangeBeautToken:TypeToken<ToolChangeBeautBean>()
