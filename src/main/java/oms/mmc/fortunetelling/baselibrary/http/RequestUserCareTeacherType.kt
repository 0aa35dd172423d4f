/*
 * A Gson TypeToken subclass that captures the type Any for deserialization.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class RequestUserCareTeacherType : TypeToken<Any>()
