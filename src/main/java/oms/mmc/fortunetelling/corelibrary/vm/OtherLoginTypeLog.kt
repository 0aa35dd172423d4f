/*
 * A function object that keeps one type and returns a message with it embedded; the text labels
 * types 0 to 2, and any other value is still printed as given.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal class OtherLoginTypeLog(private val type: Int) : () -> String {
    override fun invoke(): String = "正在调起第三方登录【0:微信 | 1:QQ | 2:微博】: type = $type"
}
