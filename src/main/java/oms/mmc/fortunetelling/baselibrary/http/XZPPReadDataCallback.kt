/*
 * Singleton String callback whose invoke ignores its argument and does nothing.
 */
package oms.mmc.fortunetelling.baselibrary.http

object XZPPReadDataCallback : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
