package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Reuses CalravioOrderForOrderIdBean, so phone lookups share the order-id bean shape.
 */
class CalravioOrderForPhoneTypeToken: TypeToken<MMCBaseBean<CalravioOrderForOrderIdBean>>()
