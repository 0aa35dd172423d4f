/*
 * Contract a log back end implements to receive SvgaLog output, one method per level.
 */
package svga.log

interface SvgaLogger{
    fun verbose(tag: String, msg: String)
    fun info(tag: String, msg: String)
    fun debug(tag: String, msg: String)
    fun warn(tag: String, msg: String)
    fun error(tag: String, msg: String?, e: Throwable?)
}
