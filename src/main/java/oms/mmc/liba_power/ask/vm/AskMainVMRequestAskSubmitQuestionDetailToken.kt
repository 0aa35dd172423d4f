/*
 * The type-token subclass keeps BaseDataBean<AskAiQuestionSubmitDetailBean> for reading its
 * generic type at run time.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.centerservice.bean.AskAiQuestionSubmitDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class AskMainVMRequestAskSubmitQuestionDetailToken : TypeToken<BaseDataBean<AskAiQuestionSubmitDetailBean>>() {

}
