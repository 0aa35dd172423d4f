/*
 * Gson type token that captures String as the parse target.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class SystemMessageReadAllTypeToken : TypeToken<String>()
