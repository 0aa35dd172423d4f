package oms.mmc.lib_im

/**
 * Tencent IM offline-push business ids, one per vendor channel (the certificate ids that the IM
 * console issues for the app's Xiaomi, OPPO, vivo and Honor push registrations). PushTokenManager
 * reports the vendor token under these ids. The ids are console configuration, not in the code:
 * 0 means no certificate is configured for that vendor.
 */
object PushConfig2 {
    @JvmField var XM_PUSH_BUZID: Long = 0L
    @JvmField var OPPO_PUSH_BUZID: Long = 0L
    @JvmField var VIVO_PUSH_BUZID: Long = 0L
    @JvmField var HONOR_PUSH_BUZID: Long = 0L
}
