/*
 * Gson type token describing String as the expected result type.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class SendSmsTypeToken : TypeToken<String>()
