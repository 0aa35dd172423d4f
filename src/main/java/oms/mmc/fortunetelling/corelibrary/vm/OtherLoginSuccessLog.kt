/*
 * A lambda that returns a fixed message saying login succeeded, the same string on every call.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal val OtherLoginSuccessLog: () -> String = { "登录成功..." }
