/*
 * A lambda that returns a fixed message saying the third-party phone number is empty and the
 * bind-phone page is opening.
 */
package oms.mmc.fortunetelling.corelibrary.vm

internal val OtherLoginPhoneEmptyLog: () -> String =
    { "第三方信息手机号为空，正在前往绑定手机号页面" }
