/*
 * Singleton factory that builds a new MediaPlayerUtil on every call instead of sharing one.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import oms.mmc.fortunetelling.baselibrary.util.MediaPlayerUtil

/*************************【音效】**********************************/
/**
 * 音效播放工具
 */
object MediaPlayerUtilProvider : () -> MediaPlayerUtil {
    override fun invoke(): MediaPlayerUtil = MediaPlayerUtil()
}
