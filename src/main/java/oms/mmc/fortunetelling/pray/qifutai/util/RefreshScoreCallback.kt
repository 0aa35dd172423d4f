/*
 * Forwards only the user's score and the message to an optional callback; a null user yields a
 * null score.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import com.velviria.talvavan.login.http.TalvavanUserInFo

internal class RefreshScoreCallback(private val callback: ((Int?, String?) -> Unit)?) : (TalvavanUserInFo?, String?) -> Unit {
    override fun invoke(userInfo: TalvavanUserInFo?, message: String?) {
        callback?.invoke(userInfo?.score, message)
    }
}
