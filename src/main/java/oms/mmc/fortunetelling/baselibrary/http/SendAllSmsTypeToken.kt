/*
 * Gson TypeToken subclass that pins the generic type to String.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class SendAllSmsTypeToken : TypeToken<String>()
