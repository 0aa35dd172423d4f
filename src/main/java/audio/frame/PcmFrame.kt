package audio.frame

/**
 * One block of raw PCM read from the microphone: [size] bytes of [buffer] from [offset], taken at
 * [timeStamp] (microseconds, the clock the encoder stamps its input with).
 */
class PcmFrame(
    val buffer: ByteArray,
    val offset: Int,
    val size: Int,
    val timeStamp: Long,
)
