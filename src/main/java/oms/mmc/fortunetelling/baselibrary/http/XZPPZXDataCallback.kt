/*
 * Singleton function object on String whose invoke performs no action.
 */
package oms.mmc.fortunetelling.baselibrary.http

object XZPPZXDataCallback : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
