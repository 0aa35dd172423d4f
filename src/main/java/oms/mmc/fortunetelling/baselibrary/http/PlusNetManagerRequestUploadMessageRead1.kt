/*
 * Singleton function object taking any nullable value and a string; invoking it does nothing.
 */
package oms.mmc.fortunetelling.baselibrary.http

object PlusNetManagerRequestUploadMessageRead1 : (Any?, String) -> Unit {
    override fun invoke(p1: Any?, p2: String) {
    }
}
