package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean as MMCBaseBean
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderData as CalravioOrderForOrderIdBean
import com.google.gson.reflect.TypeToken

/**
 * Same payload type as CalravioOrderForPhoneTypeToken; the two parse identically.
 */
class CalravioOrderForOrderIdTypeToken : TypeToken<MMCBaseBean<CalravioOrderForOrderIdBean>>()
