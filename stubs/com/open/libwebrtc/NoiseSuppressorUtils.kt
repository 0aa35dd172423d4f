// Stand-in for the noise suppressor of com.open.libwebrtc (WebRTC's NSX over JNI; native, not
// served). Only the members the app calls. A handle is a plain counter and processing copies the
// 10 ms frame through unchanged (no suppression on the JVM).
package com.open.libwebrtc

class NoiseSuppressorUtils {
    private var next = 0L

    fun nsxCreate(): Long = ++next

    fun nsxInit(handle: Long, sampleRate: Int): Int = if (handle != 0L && sampleRate > 0) 0 else -1

    fun nsxSetPolicy(handle: Long, mode: Int): Int = if (handle != 0L) 0 else -1

    fun nsxProcess(handle: Long, input: ShortArray, channels: Int, output: ShortArray): Int {
        if (handle == 0L) return -1
        System.arraycopy(input, 0, output, 0, minOf(input.size, output.size))
        return 0
    }

    fun nsxFree(handle: Long): Int = 0
}
