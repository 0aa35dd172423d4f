/*
 * A lambda that returns a fixed message saying the third-party email is empty and the bind-email
 * page is opening.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal val OtherLoginEmailEmptyLog: () -> String =
    { "第三方信息邮箱为空，正在前往绑定邮箱页面" }
