/*
 * Gson TypeToken capturing the generic type List<AutoMessages?>? for JSON deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.AutoMessage as AutoMessages
import com.google.gson.reflect.TypeToken

class AutoMessagesType : TypeToken<List<AutoMessages?>?>()
