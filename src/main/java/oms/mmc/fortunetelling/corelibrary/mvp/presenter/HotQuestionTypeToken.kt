/*
 * Subclassing TypeToken keeps the generic BaseDataBean<AskQuestionHotBean> type available to Gson
 * at runtime.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.bean.AskQuestionHotBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class HotQuestionTypeToken : TypeToken<BaseDataBean<AskQuestionHotBean>>()
