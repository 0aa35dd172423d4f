/*
 * Gson TypeToken capturing a nullable list whose RechageCenterProductInfo elements are non-null.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class RechageCenterProductType : TypeToken<List<RechageCenterProductInfo>?>()
