package oms.mmc.fortunetelling.corelibrary.vm

import android.app.Activity

import com.velviria.talvavan.login.http.TokenModel

/**
 * Only the model's accessToken is passed to reqUserInfo; other TokenModel fields are unused
 * here.
 */
internal suspend fun OtherLoginFetchUserInfoJson(
    vm: NewLoginVM,
    activity: Activity,
    tokenModel: TokenModel
): String = vm.reqUserInfo(activity, tokenModel.accessToken)
