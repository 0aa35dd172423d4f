/*
 * Gson TypeToken keeping MMCBaseBean<MutableList<BZMatchBean>> at runtime, so list elements parse
 * as BZMatchBean.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean as MMCBaseBean
import oms.mmc.liba_bzpp.bean.BZMatchBean
import com.google.gson.reflect.TypeToken

class BZMatchTypeToken: TypeToken<MMCBaseBean<MutableList<BZMatchBean>>>()
