/*
 * Gson TypeToken describing a nullable LiveUserInfo.DataBean as the target type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class LiveUserInfoType : TypeToken<LiveUserInfo.DataBean?>()
