/*
 * A lambda that returns a fixed message saying third-party login failed and the request-submission
 * page is opening.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal val OtherLoginLoginFailedLog: () -> String =
    { "第三方登录失败，前往提交工单页面" }
