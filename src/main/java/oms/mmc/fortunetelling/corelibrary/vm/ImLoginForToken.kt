/*
 * Logs in to IM by passing the user's user-center id and the token's access token to imLogin,
 * returning its result.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.velviria.talvavan.login.http.TalvavanUserInFo
import com.velviria.talvavan.login.http.TokenModel

internal suspend fun NewLoginVM.imLoginForToken(tokenModel: TokenModel, userInfo: TalvavanUserInFo): Boolean {
    return imLogin(userId = userInfo.userCenterId, imToken = tokenModel.accessToken)
}
