/*
 * Gson type token whose reflected type is plain String.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class SendAllSmsEnableTypeToken : TypeToken<String>()
