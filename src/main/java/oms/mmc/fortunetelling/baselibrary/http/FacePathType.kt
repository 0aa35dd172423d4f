/*
 * Gson TypeToken describing a nullable FacePathInfo.DataBean as the target type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class FacePathType : TypeToken<FacePathInfo.DataBean?>()
