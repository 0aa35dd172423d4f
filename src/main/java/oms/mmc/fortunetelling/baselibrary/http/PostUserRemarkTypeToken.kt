/*
 * Gson TypeToken subclass fixed to Any; it adds no members or behaviour.
 */
package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

class PostUserRemarkTypeToken : TypeToken<Any>() {
}
