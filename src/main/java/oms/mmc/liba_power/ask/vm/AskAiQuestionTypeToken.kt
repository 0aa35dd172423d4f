package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.bean.AskQuestionTypeBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

/**
 * Subclassed so Gson keeps the full generic type of the question categories at runtime.
 */
class AskAiQuestionTypeToken :
    TypeToken<BaseDataBean<AskQuestionTypeBean>>()
