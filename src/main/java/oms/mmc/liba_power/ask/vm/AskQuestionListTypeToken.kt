/*
 * Gives Gson the full generic type BaseDataBean<AskQuestionTypeDetailBean>, which survives
 * erasure, for parsing question lists.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.bean.AskQuestionTypeDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class AskQuestionListTypeToken :
    TypeToken<BaseDataBean<AskQuestionTypeDetailBean>>()
