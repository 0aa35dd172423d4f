/*
 * Gson TypeToken describing a nullable PsychologyDetailInfo.DataBean as the target type for
 * parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class PsychologyDetailType : TypeToken<PsychologyDetailInfo.DataBean?>()
