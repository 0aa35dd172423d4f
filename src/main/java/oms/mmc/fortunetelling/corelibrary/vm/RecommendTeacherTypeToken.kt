/*
 * Gson type token for a BaseDataBean wrapping a list of recommended teacher beans.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean

class RecommendTeacherTypeToken : TypeToken<BaseDataBean<List<HomeAskRecommendTeacherBean>>>()
