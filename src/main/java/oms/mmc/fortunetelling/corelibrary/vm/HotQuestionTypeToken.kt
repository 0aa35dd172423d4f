/*
 * Gson type token for the hot question list response, a BaseDataBean wrapping a list.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskHotQuestionBean

class HotQuestionTypeToken : TypeToken<BaseDataBean<List<HomeAskHotQuestionBean>>>()
