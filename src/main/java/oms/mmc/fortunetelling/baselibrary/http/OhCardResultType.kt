/*
 * Gson TypeToken describing a nullable OhCardResult.DataBean as the target type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class OhCardResultType : TypeToken<OhCardResult.DataBean?>()
