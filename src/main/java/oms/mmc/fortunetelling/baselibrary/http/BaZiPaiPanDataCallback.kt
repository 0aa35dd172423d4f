/*
 * Callable String handler object whose invoke body is empty, so calls have no effect.
 */
package oms.mmc.fortunetelling.baselibrary.http

object BaZiPaiPanDataCallback: (String) -> Unit {
    override fun invoke(t: String) {

    }
}
