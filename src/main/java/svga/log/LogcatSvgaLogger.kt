/*
 * Forwards each SvgaLogger level to the matching android.util.Log call with the same tag and
 * message, passing error's throwable through even when null.
 */
package svga.log

import android.util.Log

class LogcatSvgaLogger : SvgaLogger {

    override fun verbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    override fun error(tag: String, msg: String?, e: Throwable?) {
        Log.e(tag, msg, e)
    }
}
