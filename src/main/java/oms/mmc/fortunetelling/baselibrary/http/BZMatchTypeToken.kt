package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the generic list type for Gson at runtime, despite erasure.
 */
class BZMatchTypeToken: TypeToken<MMCBaseBean<MutableList<BZMatchBean>>>()
