/*
 * Base for PCM effects: optional start and stop hooks around process.
 */
package oms.mmc.centerservice.recorder.effect

abstract class AudioEffect {
    open fun onStart() {}

    open fun onStop() {}

    abstract fun process(pcmBuffer: ByteArray, offset: Int, length: Int): ByteArray
}
