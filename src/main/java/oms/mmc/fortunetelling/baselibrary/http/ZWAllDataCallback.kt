/*
 * Singleton String-to-Unit function whose invoke ignores its input entirely.
 */
package oms.mmc.fortunetelling.baselibrary.http

object ZWAllDataCallback : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
