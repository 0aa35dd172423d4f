/*
 * Gson TypeToken capturing List<LiveProductsInfo?>?, the imported alias, for JSON parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import oms.mmc.lib_im.bean.LiveProducts as LiveProductsInfo
import com.google.gson.reflect.TypeToken

class LiveProductsType : TypeToken<List<LiveProductsInfo?>?>()
