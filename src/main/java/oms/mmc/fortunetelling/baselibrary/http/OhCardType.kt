/*
 * Gson TypeToken describing a nullable OhCardInfo.DataBean as the target type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class OhCardType : TypeToken<OhCardInfo.DataBean?>()
