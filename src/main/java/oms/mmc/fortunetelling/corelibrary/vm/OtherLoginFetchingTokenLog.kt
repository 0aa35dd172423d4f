/*
 * A lambda that returns a fixed message saying the login token is being fetched.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal val OtherLoginFetchingTokenLog: () -> String = { "正在获取登录Token..." }
