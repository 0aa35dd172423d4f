/*
 * Encodes PCM audio to AAC with MediaCodec. Frames pushed in through inputPcmData are queued only
 * while running, and takeFrame hands them out from that queue. Format changes and encoded buffers
 * are passed on to the callback. prepareAudioEncoder must run before encoding: it picks a codec,
 * configures it for AAC-LC and stores it in codec. reset reuses the saved settings.
 */
package audio.encode

import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import java.nio.ByteBuffer
import java.util.Locale
import oms.mmc.centerservice.recorder.encoder.BaseEncoder
import oms.mmc.centerservice.recorder.utils.CodecUtil
import oms.mmc.centerservice.util.LoggerUtils
import audio.frame.PcmFrame

class AudioEncoder(
	val callback: EncoderListener
) : BaseEncoder(), PcmListener {
	private val tag = "AudioEncoder"
	private var bitRate = 64 * 1024
	private var sampleRate = 48000
	private var channelConfig = AudioFormat.CHANNEL_IN_MONO
	private var maxInputSize = 0
	private val mimeType = MediaFormat.MIMETYPE_AUDIO_AAC
	
	override fun takeFrame(): PcmFrame {
		return queue.take()
	}
	
	override fun formatChanged(mediaCodec: MediaCodec, mediaFormat: MediaFormat) {
		callback.onAudioFormat(mediaFormat)
	}
	
	override fun sendBuffer(byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
		callback.onEncoderResult(byteBuffer, bufferInfo)
	}
	
	override fun checkBuffer(byteBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
		processBufferInfo(bufferInfo)
	}
	
	override fun inputPcmData(frame: PcmFrame) {
		if (running) {
			// A false offer means the queue refused the frame, so the frame is dropped and only
			// logged; frames arriving while not running are dropped silently.
			if (!queue.offer(frame)) {
				LoggerUtils.printlnI(tag, "frame discarded")
			}
		}
	}
	
	fun prepareAudioEncoder(
		bitRate: Int = this.bitRate,
		sampleRate: Int = this.sampleRate,
		channelConfig: Int = this.channelConfig,
		maxInputSize: Int = this.maxInputSize
	) {
		this.bitRate = bitRate
		this.sampleRate = sampleRate
		this.channelConfig = channelConfig
		this.maxInputSize = maxInputSize
		
		isBufferMode = true
		
		val encoder = chooseEncoder(mimeType)
		// Fails fast when no encoder matches the current force preference, so codec is never set
		// to an unconfigured instance.
		if (encoder == null || encoder.name.isNullOrEmpty()) {
			LoggerUtils.printlnE(tag, "Valid encoder not found")
			throw RuntimeException("Valid encoder not found")
		}
		LoggerUtils.printlnI(tag, "Encoder selected ${encoder.name}")
		val audioCodec = MediaCodec.createByCodecName(encoder.name)
		LoggerUtils.printlnI(tag, "use MediaCodec ${audioCodec.name}")
		
		// Only CHANNEL_IN_STEREO gives 2 channels; any other config, mono included, encodes as 1
		// channel.
		val channel = when (channelConfig) {
			AudioFormat.CHANNEL_IN_STEREO -> 2
			else -> 1
		}
		val audioFormat = MediaFormat.createAudioFormat(mimeType, sampleRate, channel)
		audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
		audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize)
		audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
		audioCodec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
		codec = audioCodec
		
		LoggerUtils.printlnI(tag, "encoder prepared")
	}
	
	override fun reset() {
		// Stops first, then rebuilds and reconfigures codec with the last saved bit rate, sample
		// rate, channels and input size before restarting.
		stop(false)
		prepareAudioEncoder(bitRate, sampleRate, channelConfig, maxInputSize)
		restart()
	}
	
	override fun start(shouldReset: Boolean) {
		// Only records the flag and logs; the codec itself is not touched here.
		this.shouldReset = shouldReset
		
		LoggerUtils.printlnI(tag, "started")
	}
	
	override fun stopImp() {
		LoggerUtils.printlnI(tag, "stopped")
	}
	
	/**
	 * Returns the first listed encoder, skipping names containing "omx.google" when the list has
	 * more than one entry. For example, [omx.google.aac, c2.x.aac] yields c2.x.aac, while two
	 * Google-only entries yield null.
	 */
	override fun chooseEncoder(mime: String): MediaCodecInfo? {
		var encoders: List<MediaCodecInfo> = when (force) {
			CodecUtil.Force.HARDWARE -> CodecUtil.getAllHardwareEncoders(mime)
			CodecUtil.Force.SOFTWARE -> CodecUtil.getAllSoftwareEncoders(mime)
			else -> CodecUtil.getAllEncoders(mime)
		}
		LoggerUtils.printlnI(tag, "encoder list: ")
		for (mediaCodecInfo in encoders) {
			LoggerUtils.printlnI(tag, mediaCodecInfo.name)
		}
		for (mediaCodecInfo in encoders) {
			// skip Google's encoders when another one is available
			if (mediaCodecInfo.name.lowercase(Locale.getDefault()).contains("omx.google") && encoders.size > 1) {
				continue
			}
			return mediaCodecInfo
		}
		return null
	}
}
