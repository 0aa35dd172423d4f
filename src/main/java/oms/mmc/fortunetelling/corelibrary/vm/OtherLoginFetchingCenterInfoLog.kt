/*
 * A lambda that returns a fixed message saying the mid-platform user info is being fetched.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal val OtherLoginFetchingCenterInfoLog: () -> String =
    { "正在获取中台用户信息..." }
