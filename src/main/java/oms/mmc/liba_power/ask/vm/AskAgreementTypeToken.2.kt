package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.AskAgreementDetail

/**
 * Named subclass that keeps the generic type of the agreement response for Gson.
 */
class AskAgreementTypeToken: TypeToken<BaseDataBean<AskAgreementDetail?>?>()
