/*
 * Gson TypeToken capturing a nullable list of nullable EvaluateList.DataBean entries.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class EvaluateListType : TypeToken<List<EvaluateList.DataBean?>?>()
