/*
 * Gson TypeToken for MMCBaseBean<CheckAskOrderBean>, where CheckAskOrderBean aliases the imported
 * AskCheckOrderBean from the center-service bean package.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean as MMCBaseBean
import oms.mmc.centerservice.bean.AskCheckOrderBean as CheckAskOrderBean
import com.google.gson.reflect.TypeToken

class CheckAskOrderDataTypeToken: TypeToken<MMCBaseBean<CheckAskOrderBean>>()
