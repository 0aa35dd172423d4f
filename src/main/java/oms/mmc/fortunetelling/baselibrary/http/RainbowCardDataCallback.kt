/*
 * A (String) -> Unit function object whose invoke accepts the string and does nothing with it.
 */
package oms.mmc.fortunetelling.baselibrary.http

object RainbowCardDataCallback : (String) -> Unit {
    override fun invoke(value: String) {

    }
}
