/*
 * Wraps the system Vibrator for a countdown warning and its cancellation. On API 26 and above it
 * plays one 500 ms full-amplitude pulse. Below that it waits 500 ms, vibrates for 300 ms and then
 * pauses for 500 ms.
 */
package oms.mmc.lib_im.manage

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import oms.mmc.fortunetelling.baselibrary.manage.SuperSystemManage as Utils
import androidx.core.content.ContextCompat

/**
 * @Description: 震动
 */
class VibratorHelper {


    private val vibrator: Vibrator? = ContextCompat.getSystemService(Utils.getApp(), Vibrator::class.java)

    /**
     * 开启倒计时警报
     */
    fun startTimeWarnVibrate() {
        try {
            val pattern = longArrayOf(500, 300, 500)
            if (Build.VERSION.SDK_INT >= 26) {
                val effect = VibrationEffect.createOneShot(500, 255)
                vibrator?.vibrate(effect)
            } else {
                // 第二个参数  repeat
                // 设置为 0 ，则一直重复使用该震动模式
                vibrator?.vibrate(pattern, -1)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 关闭
     */
    fun stopVibrate() {
        vibrator?.cancel()
    }
}
