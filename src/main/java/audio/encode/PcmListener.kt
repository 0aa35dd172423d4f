/*
 * Accepts raw PCM frames, as AudioEncoder does to feed its queue.
 */
package audio.encode

import audio.frame.PcmFrame

interface PcmListener {
	
	fun inputPcmData(pcmFrame: PcmFrame)
}
