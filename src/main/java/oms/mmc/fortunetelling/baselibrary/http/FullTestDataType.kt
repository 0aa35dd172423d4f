/*
 * Gson TypeToken describing a nullable FullTestDataInfo.DataBean as the target type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class FullTestDataType : TypeToken<FullTestDataInfo.DataBean?>()
