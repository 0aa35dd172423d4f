// Stand-in for the automatic gain control of com.open.libwebrtc (WebRTC's AGC over JNI; native,
// not served). Only the members the app calls. Processing copies the samples through unchanged
// (no gain applied on the JVM).
package com.open.libwebrtc

class AutomaticGainControlUtils {
    private var next = 0L

    fun agcCreate(): Long = ++next

    fun agcInit(handle: Long, minLevel: Int, maxLevel: Int, agcMode: Int, sampleRate: Int): Int =
        if (handle != 0L && sampleRate > 0 && minLevel <= maxLevel) 0 else -1

    fun agcSetConfig(handle: Long, targetLevelDbfs: Int, compressionGainDb: Int, limiterEnable: Boolean): Int =
        if (handle != 0L) 0 else -1

    fun agcProcess(
        handle: Long, input: ShortArray, channels: Int, samples: Int, output: ShortArray,
        inMicLevel: Int, outMicLevel: Int, echo: Int, saturationWarning: Boolean,
    ): Int {
        if (handle == 0L) return -1
        System.arraycopy(input, 0, output, 0, minOf(samples, input.size, output.size))
        return 0
    }

    fun agcFree(handle: Long): Int = 0
}
