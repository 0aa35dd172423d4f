/*
 * A lambda that returns a fixed message saying third-party user info was fetched and the
 * third-party login user info is now being checked.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal val OtherLoginUserInfoFetched: () -> String =
    { "获取第三方用户信息成功，正在校验第三方登录用户信息" }
