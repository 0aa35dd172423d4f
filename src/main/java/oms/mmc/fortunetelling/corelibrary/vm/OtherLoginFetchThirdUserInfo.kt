/*
 * Suspends on vm.thirdLoginByType with the activity and the integer type, and returns the
 * resulting ThirdUserInFo as given.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.app.Activity

import com.velviria.talvavan.login.http.ThirdUserInFo

internal suspend fun OtherLoginFetchThirdUserInfo(
    vm: NewLoginVM,
    activity: Activity,
    type: Int
): ThirdUserInFo = vm.thirdLoginByType(activity, type)
