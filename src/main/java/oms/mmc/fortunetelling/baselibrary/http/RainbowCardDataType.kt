/*
 * Gson TypeToken describing a nullable RainbowCardData.DataBean as the target type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class RainbowCardDataType : TypeToken<RainbowCardData.DataBean?>()
