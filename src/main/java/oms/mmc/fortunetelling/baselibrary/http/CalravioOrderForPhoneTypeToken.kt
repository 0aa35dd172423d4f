package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean as MMCBaseBean
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderData as CalravioOrderForOrderIdBean
import com.google.gson.reflect.TypeToken

/**
 * Reuses CalravioOrderForOrderIdBean, so phone lookups share the order-id bean shape.
 */
class CalravioOrderForPhoneTypeToken: TypeToken<MMCBaseBean<CalravioOrderForOrderIdBean>>()
