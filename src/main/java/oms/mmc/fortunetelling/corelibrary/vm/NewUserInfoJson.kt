package oms.mmc.fortunetelling.corelibrary.vm

import android.app.Activity
import com.velviria.talvavan.login.http.TalvavanUserInFo
import com.velviria.talvavan.login.http.TokenModel

internal suspend fun NewLoginVM.newUserInfoJson(activity: Activity, tokenModel: TokenModel, userInfo: TalvavanUserInFo): String {
    // Uses only the token's access token; reqModifiedUserInfo's string is returned unchanged.
    return reqModifiedUserInfo(activity, tokenModel.accessToken, userInfo)
}
