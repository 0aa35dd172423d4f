/*
 * A singleton function object that takes a String and does nothing.
 */
package oms.mmc.fortunetelling.baselibrary.http

object RequestUserAskQuestionDetailCallback : (String) -> Unit {
    override fun invoke(t1: String) {

    }
}
