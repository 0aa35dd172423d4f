/*
 * Leaves audio untouched, returning the same array and ignoring offset and length.
 */
package oms.mmc.centerservice.recorder.effect

/**
 * 透传，不做修改
 */
class PassThroughAudioEffect : AudioEffect() {

    override fun process(pcmBuffer: ByteArray, offset: Int, length: Int): ByteArray {
        return pcmBuffer
    }
}
