/*
 * A Gson TypeToken subclass that captures the type Any for reflection.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class PlusNetManagerRequestHomeUtilDataHttpModelExtDefault1 : TypeToken<Any>()
