package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * A Gson TypeToken subclass; the type argument it captures is Any.
 */
class UpLoadAudioTypeToken : TypeToken<Any>() {

}
