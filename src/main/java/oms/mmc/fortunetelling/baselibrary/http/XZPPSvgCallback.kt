/*
 * Singleton callback taking a String; invoke has an empty body.
 */
package oms.mmc.fortunetelling.baselibrary.http

object XZPPSvgCallback : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
