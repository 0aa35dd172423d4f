/*
 * Gson type token that captures String for Gson parsing calls.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class SendRemoteMessageForIMTypeToken : TypeToken<String>()
