/*
 * Suspends on vm.checkThirdLoginState with the activity and third-party user info, and returns its
 * Boolean result unchanged.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.app.Activity

import com.velviria.talvavan.login.http.ThirdUserInFo

internal suspend fun OtherLoginCheckThirdLogin(
    vm: NewLoginVM,
    activity: Activity,
    userInfo: ThirdUserInFo
): Boolean = vm.checkThirdLoginState(activity, userInfo)
