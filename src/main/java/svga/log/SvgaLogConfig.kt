/*
 * Holds the shared state SvgaLog reads on every call: an enabled flag, false by default, and the
 * logger, Logcat-backed by default. Setters return this so they can be chained.
 */
package svga.log

object SvgaLogConfig{

    @JvmStatic
    private var svgaLogger: SvgaLogger? = LogcatSvgaLogger()

    @JvmStatic
    private var logEnabled = false

    fun getSVGALogger(): SvgaLogger? {
        return svgaLogger
    }

    fun injectSVGALoggerImp(logImp: SvgaLogger): SvgaLogConfig {
        this.svgaLogger = logImp
        return this
    }

    fun isLogEnabled(): Boolean {
        return logEnabled
    }

    fun setLogEnabled(enabled: Boolean): SvgaLogConfig {
        logEnabled = enabled
        return this
    }
}
