package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Same payload type as CalravioOrderForPhoneTypeToken; the two parse identically.
 */
class CalravioOrderForOrderIdTypeToken : TypeToken<MMCBaseBean<CalravioOrderForOrderIdBean>>()
