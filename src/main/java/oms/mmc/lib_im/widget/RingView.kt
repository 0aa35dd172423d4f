/*
 * An incoming-call panel with accept and hang-up buttons wired to TRTCManager. The hang-up button
 * appears only when the online "teacher_config" JSON applies to this channel and app version and
 * has reject set to true. Accept needs RECORD_AUDIO: with it the call is accepted, without it the
 * permission is requested from an activity, and if no activity is found the teacher home screen
 * opens instead. update() shows the inviter id at once and later replaces the name and avatar with
 * the friend profile returned by the IM SDK.
 */
package oms.mmc.lib_im.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.math.min
import oms.mmc.centerservice.bean.TeacherOnlineConfig
import oms.mmc.centerservice.manage.BaseOnlineBean
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.hasPermissionExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.activity.TeacherHomeActivity
import oms.mmc.fortunetelling.baselibrary.ext.dp

class RingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    init {
        LayoutInflater.from(context).inflate(R.layout.im_window_ring, this, true)
        doubleClickExt { TeacherHomeActivity.startUI(it.context) }
        findViewById<View>(R.id.btnHangUp).apply {
            // An empty string is the default when the key is absent; config then stays null.
            val json = SuperOnlineManage.getString("teacher_config", "")
            val baseConfig = JsonUtils.fromJson<BaseOnlineBean<TeacherOnlineConfig>?>(json, object : TypeToken<BaseOnlineBean<TeacherOnlineConfig>?>() {}.type)

            var config: TeacherOnlineConfig? = null
            if (baseConfig != null && !SuperOnlineManage.isLimitChannel(baseConfig.limitChannel)) {
                // A null or non-numeric limitMinVersion counts as 0, so any version passes.
                // Example: "120" with versionCode 118 leaves config null and the button gone.
                val limitMinVersion = baseConfig.limitMinVersion?.toIntOrNull() ?: 0
                if (AppManager.getVersionCode() >= limitMinVersion) {
                    config = baseConfig.data
                }
            }
            // Any failed check leaves config null, which hides the button.
            visibility = if (config?.reject == true) View.VISIBLE else View.GONE
            doubleClickExt { TRTCManager.reject() }
        }
        findViewById<View>(R.id.btnAccept).doubleClickExt {
            // The view's own context is used if it is an Activity, otherwise the top activity;
            // anything thrown while looking it up leaves activity null.
            var activity: Activity? = null
            try {
                activity = if (context is Activity) {
                    context
                } else {
                    AppManager.getTopActivity()
                }
            } catch (ignored: Throwable) {
            }
            if (context.hasPermissionExt(permissions)) {
                acceptCall()
            } else if (activity == null) {
                TeacherHomeActivity.startUI(it.context)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(permissions, 1)
            }
        }
    }

    /**
     * Does the same as the accept button once RECORD_AUDIO is held.
     */
    fun acceptCall() {
        TRTCManager.accept()
    }

    fun update(inviter: String?) {
        val tvName = findViewById<TextView>(R.id.tvName)
        val ivAvatar = findViewById<ImageView>(R.id.ivAvatar)
        tvName.text = inviter ?: ""
        // An empty URL loads the default avatar, which stays in place until the friend lookup
        // succeeds.
        SuperImageManage.loadImgForRound("", ivAvatar, IMUtilManager.getDefaultAvatar())
        inviter?.apply {
            // Looks up only the inviter, as a one-element list, and skips the lookup when inviter
            // is null.
            V2TIMManager.getFriendshipManager().getFriendsInfo(mutableListOf(inviter), FriendInfoCallback(tvName, ivAvatar))
        }
    }

    private class FriendInfoCallback(
        private val nameView: TextView,
        private val avatarView: ImageView
    ) : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
        /**
         * Only the first result is used; an empty list or a null friendInfo leaves the id and
         * default avatar as they are.
         */
        override fun onSuccess(data: List<V2TIMFriendInfoResult>?) {
            if (!data.isNullOrEmpty()) {
                val item = data[0].friendInfo
                if (item != null) {
                    nameView.text = IMUtilManager.getRemark(item)
                    SuperImageManage.loadImgForRound(item.userProfile?.faceUrl, avatarView, IMUtilManager.getGenderIMDefaultAvatar(item.userProfile))
                }
            }
        }

        override fun onError(code: Int, desc: String?) {
        }
    }

    companion object {
        val baseTranslationY: Int
            get() = 0

        val width: Int
            get() {
                // Uses the shorter screen side, so the value is the same in portrait and
                // landscape, then subtracts 32.dp.
                val size = min(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
                return size - 32.dp
            }
    }
}
