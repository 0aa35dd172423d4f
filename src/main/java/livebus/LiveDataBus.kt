package livebus

import androidx.lifecycle.MutableLiveData

/**
 * In-process event bus over LiveData: one MutableLiveData per key, created on first use, so a
 * value posted under a key reaches every observer of that key (and a later observer gets the last
 * value).
 */
class LiveDataBus private constructor() {

    private val channels = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @JvmName("withType")
    fun <T> with(key: String): MutableLiveData<T> = channel(key) as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any> = channel(key)

    @Synchronized
    private fun channel(key: String): MutableLiveData<Any> = channels.getOrPut(key) { MutableLiveData() }

    companion object {
        private val INSTANCE = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = INSTANCE
    }
}
