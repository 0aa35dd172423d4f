/*
 * As an object, one shared stateless instance serves every caller that accepts this callback.
 */
package oms.mmc.fortunetelling.baselibrary.http

/**
 * 空回调，忽略结果
 */
object TaLuoCardCallback : (String?) -> Unit {
    override fun invoke(p1: String?) {

    }
}
