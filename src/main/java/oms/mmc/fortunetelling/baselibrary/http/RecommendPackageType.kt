/*
 * Gson TypeToken capturing a nullable list of nullable RecommendPackage.DataBean entries.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class RecommendPackageType : TypeToken<List<RecommendPackage.DataBean?>?>()
