/*
 * Callback interface for a play state flag, completion with an error string, and a nullable
 * progress percentage.
 */
package oms.mmc.fortunetelling.baselibrary.util

interface PlayerListener {
    fun onPlay(isPlay: Boolean)
    fun onCompletion(isPlay: Boolean, error: String)
    fun onProgressChange(percent: Int?)
}
