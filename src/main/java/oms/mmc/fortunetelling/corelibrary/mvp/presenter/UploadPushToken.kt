/*
 * Launches a coroutine that sends push registration data once per flag. For a logged-in user it
 * uploads the device token with the user id and tags the push agent with today's date, gender and
 * birth year; then, logged in or not, it sends general user info once a device token exists.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.content.Context
import app.push3.PushFacade
import com.umeng.message.PushAgent
import com.umeng.message.tag.TagManager
import app.login.MsgHandler
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils
import oms.mmc.fortunetelling.baselibrary.util.StringUtils

fun CoroutineScope.uploadPushToken(mContext: Context) {
    launch {
        val msgHandler = MsgHandler.getMsgHandler()
        if (msgHandler.isLogin) {
            val deviceToken = PushFacade.getDeviceToken(mContext)
            val tokenUpload = PreferenceUtils.get(mContext, "upload_token_sp", false) as Boolean
            // The token upload runs only when a token exists and upload_token_sp is not true;
            // nothing in this function sets that flag.
            if (!StringUtils.isEmpty(deviceToken) && !tokenUpload) {
                MsgHandler.getMsgHandler().userId?.let {
                    DrameVexApi.getInstance().RequestUploadToken(it, deviceToken, UploadTokenCallback())
                }
            }
            // 给推送设置用户标签，成功后记录
            val tagSUpload =  PreferenceUtils.get(mContext, "dramevex_push_user_tag", false) as Boolean
            if (!tagSUpload) {
                // birthday is multiplied by 1000 to turn seconds into milliseconds for Date, and
                // only the four-digit year is kept for the tag.
                val year = SimpleDateFormat("yyyy").format(Date(MsgHandler.getMsgHandler().userInFo.birthday * 1000L))
                val enableAt = PushAgent.getInstance(mContext)
                val tagManager = enableAt.tagManager
                tagManager.addTags(TagManager.TCallBack { isSuccess, result ->
                    if (isSuccess) {
                        PreferenceUtils.put(mContext, "dramevex_push_user_tag", true)
                    }
                }, SimpleDateFormat("yyyy-MM-dd").format(Date()), "性别：" + MsgHandler.getMsgHandler().userInFo.gender, "出生年：" + year)
            }
        }
        val deviceToken = PushFacade.getDeviceToken(mContext)
        if (!deviceToken.isNullOrEmpty()) {
            // 激活推送设备，上传用户的信息
            val hasUpload = PreferenceUtils.get(mContext, "haUpload", false) as Boolean
            if (!hasUpload) {
                // The haUpload flag is set before the request is sent, so the user-info upload is
                // attempted at most once whatever its result.
                PreferenceUtils.put(BaseLingJiApplication.getContext(), "haUpload", true)
                DrameVexApi.getInstance()
                    .pushUserInfoData(PushUserInfoCallback())
            }
        }
    }
}
