/*
 * Singleton String handler; its invoke accepts a string and does nothing with it.
 */
package oms.mmc.fortunetelling.baselibrary.http

object BZAllDataCallback: (String) -> Unit {
    override fun invoke(t: String) {

    }
}
