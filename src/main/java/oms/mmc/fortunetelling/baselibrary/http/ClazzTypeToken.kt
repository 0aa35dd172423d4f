/*
 * Gson TypeToken for MMCBaseBean<Any>, the same generic shape as BzHomeTypeToken.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean as MMCBaseBean
import com.google.gson.reflect.TypeToken

class ClazzTypeToken: TypeToken<MMCBaseBean<Any>>()
