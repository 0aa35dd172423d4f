/*
 * Front door for SVGA logging: each call first checks SvgaLogConfig's enabled flag, then hands tag
 * and message to the logger held there. Nothing is written until SvgaLogConfig.setLogEnabled(true)
 * is called, and a null logger turns every call into a no-op. All overloads but error(tag, error)
 * default the tag to DEFAULT_TAG.
 */
package svga.log

object SvgaLog{

    @JvmStatic
    private val DEFAULT_TAG = "SVGALog"

    fun verbose(tag:String = DEFAULT_TAG, msg:String){
        if (!SvgaLogConfig.isLogEnabled()) return
        SvgaLogConfig.getSVGALogger()?.verbose(tag, msg)
    }
    fun info(tag:String = DEFAULT_TAG, msg:String){
        if (!SvgaLogConfig.isLogEnabled()) return
        SvgaLogConfig.getSVGALogger()?.info(tag, msg)
    }
    fun debug(tag:String = DEFAULT_TAG, msg:String){
        if (!SvgaLogConfig.isLogEnabled()) return
        SvgaLogConfig.getSVGALogger()?.debug(tag, msg)
    }
    fun warn(tag:String = DEFAULT_TAG, msg:String){
        if (!SvgaLogConfig.isLogEnabled()) return
        SvgaLogConfig.getSVGALogger()?.warn(tag, msg)
    }
    fun error(tag:String = DEFAULT_TAG, msg:String){
        if (!SvgaLogConfig.isLogEnabled()) return
        SvgaLogConfig.getSVGALogger()?.error(tag, msg, null)
    }
    /**
     * The throwable's message, which can be null, becomes the log message.
     */
    fun error(tag:String, error: Throwable){
        if (!SvgaLogConfig.isLogEnabled()) return
        SvgaLogConfig.getSVGALogger()?.error(tag, error.message, error)
    }

    fun error(tag:String = DEFAULT_TAG, msg:String, error: Throwable){
        if (!SvgaLogConfig.isLogEnabled()) return
        SvgaLogConfig.getSVGALogger()?.error(tag, msg, error)
    }
}
