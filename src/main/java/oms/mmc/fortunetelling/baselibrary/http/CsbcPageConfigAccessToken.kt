/*
 * A () -> String function that returns PlusNetManager.getAccessToken() each time it is invoked.
 */
package oms.mmc.fortunetelling.baselibrary.http

object CsbcPageConfigAccessToken : () -> String {
    override fun invoke(): String {
        return PlusNetManager.getAccessToken()
    }
}
