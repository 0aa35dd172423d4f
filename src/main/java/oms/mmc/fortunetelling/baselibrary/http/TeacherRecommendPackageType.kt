/*
 * Gson TypeToken subclass over Any, giving a reusable Type for parsing.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class TeacherRecommendPackageType : TypeToken<Any>()
