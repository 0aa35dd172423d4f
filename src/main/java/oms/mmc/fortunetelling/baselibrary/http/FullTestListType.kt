/*
 * Gson TypeToken capturing a nullable list of nullable FullTestInfo.DataBean entries.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class FullTestListType : TypeToken<List<FullTestInfo.DataBean?>?>()
