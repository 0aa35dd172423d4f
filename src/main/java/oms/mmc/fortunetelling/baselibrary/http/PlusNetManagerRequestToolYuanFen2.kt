/*
 * Singleton function object that takes one string and performs no action.
 */
package oms.mmc.fortunetelling.baselibrary.http

object PlusNetManagerRequestToolYuanFen2 : (String) -> Unit {

    override fun invoke(p1: String) {
    }
}
