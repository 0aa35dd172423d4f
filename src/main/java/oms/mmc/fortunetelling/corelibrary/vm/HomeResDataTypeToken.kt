/*
 * Gson type token that captures the full generic type of the home resource list response.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskResBean

class HomeResDataTypeToken : TypeToken<BaseDataBean<HomeAskResBean>>()
