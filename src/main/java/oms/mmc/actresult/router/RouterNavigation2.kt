package oms.mmc.actresult.router

import android.content.Intent

/**
 * Result callback that ignores the result.
 */
object RouterNavigation2 : (Int, Intent?) -> Unit {

    /**
     * Does nothing, so a launch can go ahead without handling its result.
     */
    override fun invoke(resultCode: Int, intent: Intent?) {

    }

}
