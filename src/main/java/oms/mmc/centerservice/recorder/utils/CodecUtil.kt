package oms.mmc.centerservice.recorder.utils

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build

/** The device's encoders of a mime type, all or split into hardware and software ones. */
object CodecUtil {

    /** Which encoders a caller allows. */
    enum class Force { FIRST_COMPATIBLE_FOUND, SOFTWARE, HARDWARE }

    fun getAllEncoders(mime: String): List<MediaCodecInfo> =
        MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.filter { info ->
            info.isEncoder && info.supportedTypes.any { it.equals(mime, ignoreCase = true) }
        }

    fun getAllHardwareEncoders(mime: String): List<MediaCodecInfo> = getAllEncoders(mime).filter { !isSoftware(it) }

    fun getAllSoftwareEncoders(mime: String): List<MediaCodecInfo> = getAllEncoders(mime).filter { isSoftware(it) }

    private fun isSoftware(info: MediaCodecInfo): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return info.isSoftwareOnly
        val name = info.name.lowercase()
        return name.startsWith("omx.google.") || name.startsWith("c2.android.") || !name.startsWith("omx.") && !name.startsWith("c2.")
    }
}
