/*
 * Receives the encoder's output format and each encoded buffer with its BufferInfo.
 */
package audio.encode

import android.media.MediaCodec
import android.media.MediaFormat
import java.nio.ByteBuffer

interface EncoderListener {
    fun onAudioFormat(mediaFormat: MediaFormat)

    fun onEncoderResult(byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)
}
