/*
 * Forwards a TalvavanUserInFo to an optional result callback and does nothing when none was given.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.velviria.talvavan.login.http.TalvavanUserInFo

class LoginCheckCallback(
    private val onResult: ((TalvavanUserInFo) -> Unit)?,
) : (TalvavanUserInFo) -> Unit {
    override fun invoke(vipUserInfo: TalvavanUserInFo) {
        onResult?.invoke(vipUserInfo)
    }
}
