/*
 * Gson type token, subclassed so that String is recorded reflectively.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class SendSmsEnableTypeToken : TypeToken<String>()
