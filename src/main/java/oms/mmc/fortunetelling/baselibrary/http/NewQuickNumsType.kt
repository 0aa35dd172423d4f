/*
 * Gson TypeToken describing a nullable NewQuickNumsInfo.DataBean as the target type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class NewQuickNumsType : TypeToken<NewQuickNumsInfo.DataBean?>()
