/*
 * Function object that accepts a String and ignores it, so invoking it has no effect.
 */
package oms.mmc.fortunetelling.baselibrary.http

object PlusNetManagerRequestNewFortuneYear2Callback : (String) -> Unit {
    override fun invoke(p1: String) {
        //do nothing
    }
}
