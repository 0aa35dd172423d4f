/*
 * Gson type token capturing String as the target parse type.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class SaveToolKnockDataTypeToken : TypeToken<String>()
