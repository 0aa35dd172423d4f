/*
 * Gson type token capturing Any, so parsed JSON stays untyped.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class PlusNetManagerRequestUserChatReportTypeToken : TypeToken<Any>()
