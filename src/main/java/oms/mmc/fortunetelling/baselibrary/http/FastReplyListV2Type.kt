/*
 * Gson TypeToken describing a nullable FastReplyListV2 as the target type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class FastReplyListV2Type : TypeToken<FastReplyListV2?>()
