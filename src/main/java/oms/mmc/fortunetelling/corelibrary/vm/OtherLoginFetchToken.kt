/*
 * Suspends on vm.thirdLoginRequest with the activity and third-party user info, and returns the
 * String it produces unchanged.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.app.Activity

import com.velviria.talvavan.login.http.ThirdUserInFo

internal suspend fun OtherLoginFetchToken(
    vm: NewLoginVM,
    activity: Activity,
    userInfo: ThirdUserInFo
): String = vm.thirdLoginRequest(activity, userInfo)
