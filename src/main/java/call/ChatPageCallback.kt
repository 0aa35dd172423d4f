/*
 * Declares a single check that answers true or false for a non-null user id.
 */
package call

interface ChatPageCallback {
    fun isChatUser(userId: String): Boolean
}
