package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * The payload is typed as Any, so Gson yields maps or lists, not beans.
 */
class ClazzTypeToken: TypeToken<MMCBaseBean<Any>>()
