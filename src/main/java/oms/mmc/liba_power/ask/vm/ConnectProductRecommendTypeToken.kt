/*
 * Gson type token that keeps BaseDataBean<ConnectProductRecommend> as a full generic type for
 * parsing.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.ConnectProductRecommend

class ConnectProductRecommendTypeToken : TypeToken<BaseDataBean<ConnectProductRecommend>>()
