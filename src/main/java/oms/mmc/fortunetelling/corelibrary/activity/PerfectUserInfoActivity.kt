package oms.mmc.fortunetelling.corelibrary.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import app.databinding5.PerfectUserInfoActivityBinding
import app.account.AccountApi
import app.http.callback.JsonCallback
import app.http.callback.StringCallback
import app.http3.ApiResponse
import app.login.MsgHandler
import app.login2.LoginHelper
import analytics2.EventTracker
import ch.ErrorParser as ApiErrorParser
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.utils.HttpErrorUtil
import com.velviria.talvavan.login.http.TalvavanUserInFo
import com.velviria.talvavan.login.http.LoginJsonConverter
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.InstallTimeManage
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.coroutine.getData
import oms.mmc.fortunetelling.baselibrary.coroutine.getDataOrNull
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.widget.LunarDateTimeView
import oms.mmc.widget.PickerPopup
import org.json.JSONObject

/**
 * 功能:完善用户信息
 */
class PerfectUserInfoActivity : BaseLazyFragment<PerfectUserInfoActivityBinding>() {

    /**
     * Chosen gender, set only by onGenderChanged: 1 for male, 0 for female. It stays null until a
     * button is checked, and confirmUserInfo refuses to submit while it is null.
     */
    private var gender: Int? = null
    /**
     * Birthday in seconds since the epoch, not milliseconds. It is set only by onBirthdaySet and
     * stays null until a date is picked, which blocks submission.
     */
    private var birthdayTimestamp: Long? = null
    var datePopup: PickerPopup? = null


    /**
     * A checked id that matches neither radio button leaves gender unchanged. Both branches log
     * the same event tag and differ only in the value stored.
     */
    private fun onGenderChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            binding.dramevexUserMaleRb.id -> {//男
                EventTagUtils.onEvent("男女性别：v1024_login_wsxx_sex_tianji")
                gender = 1
            }

            binding.dramevexUserFemaleRb.id -> {//女
                EventTagUtils.onEvent("男女性别：v1024_login_wsxx_sex_tianji")
                gender = 0
            }
        }
    }

    /**
     * Every finish reports RESULT_OK with whatever user MsgHandler holds at that moment under the
     * "DATA" key, which startUI reads back. This includes exits where nothing was saved.
     */
    override fun finish() {
        hideKeyboardExtForActivity()

        val resultIntent = Intent()
        val msgHandler = MsgHandler.getMsgHandler()
        resultIntent.putExtra("DATA", msgHandler.userInFo)
        this.setResult(Activity.RESULT_OK, resultIntent);
        super.finish()
    }

    /**
     * The picker gives a 1-based month, hence month - 1 for Calendar's 0-based months. The minute
     * field is set to 0. Example: 1990, 3, 15, hour 8 becomes 15 March 1990 08:00 local time, and
     * dividing by 1000 stores it as seconds.
     */
    private fun onBirthdaySet(
        view: LunarDateTimeView?, flag: Int, year: Int, month: Int, day: Int, hour: Int, minute: String
    ) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day, hour, 0)
        birthdayTimestamp = calendar.timeInMillis / 1000
        // The stored seconds are multiplied back to milliseconds because longToStr is given a
        // millisecond value for the label.
        binding.dramevexUserBrithdayTv.text = SuperDateManage.longToStr(
            birthdayTimestamp?.times(1000), SuperDateManage.DATE_FORMAT_TYPE_10
        )
    }


    override fun initView() {
        // When isInstallNDayTime(1) holds, user info data is pushed once per initView call. The
        // success callback discards the response.
        if (InstallTimeManage.isInstallNDayTime(1)) {
            DrameVexApi.getInstance().pushUserInfoData(object : JsonCallback<String>() {
                override fun onSuccess(response: ApiResponse<String>) {}
            })
        }

        EventTracker.onEvent(this, "v996_xs_txzl_rs")

        // The listener forwards each selection to onBirthdaySet at once, so birthdayTimestamp and
        // the label update as soon as the picker reports a date.
        datePopup = PickerPopup(
            this, 1985,
            LunarDateTimeView.BasicDateSetListener { mSwLunarDateTime, flag, year, month, day, hour, minute -> //监听回调，优先一步给选中的时间设置进去
                this@PerfectUserInfoActivity.onBirthdaySet(
                    mSwLunarDateTime,
                    flag,
                    year,
                    month,
                    day,
                    hour,
                    minute
                )
            }
        )

        binding.dramevexUserSexRg.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            onGenderChanged(
                group,
                checkedId
            )
        }

        binding.dramevexUserBrithdayTv.doubleClickExt {
            //选择生日
            EventTagUtils.onEvent("出生时间选择：v1024_login_wsxx_time_tianji")
            hideKeyboardExtForActivity()
            // The keyboard is hidden first so the popup, anchored to the bottom of the decor view,
            // is not covered by it.
            datePopup?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }

        //确定按钮
        binding.dramevexUserOkBtn.doubleClickExt {
            confirmUserInfo()
        }
    }

    /**
     * Runs loadData, whose body is empty.
     */
    override fun onBindingReady() {
        loadData()
    }

    fun loadData() {}

    override fun setupViewBinding(): PerfectUserInfoActivityBinding {
        return PerfectUserInfoActivityBinding.inflate(layoutInflater)
    }

    /**
     * 确定
     */
    private fun confirmUserInfo() {
        // The text is trimmed before the check, so a nickname of only spaces counts as empty.
        val nickname = binding.talvavanLoginNameEt.text?.trim()?.toString()
        if (nickname.isNullOrEmpty()) {
            showToastExt(R.string.service_tip_input_nicheng)
        } else {
            // Checks run in a fixed order: nickname, birthday present, birthday not later than
            // now, then gender. The first failure shows its toast and stops. Both sides of the
            // date comparison are in seconds, so picking tomorrow's date is rejected here.
            if (birthdayTimestamp == null) {
                showToastExt(R.string.service_hint_check_birthday)
                return
            } else {
                if (birthdayTimestamp!! > SuperDateManage.getNowTimeSeconds()) {//生日时间超过当前时间
                    showToastExt(R.string.dramevex_user_modify_birthtime_out)
                    return
                }
            }
            if (gender == null) {
                showToastExt(R.string.service_hint_check_sex)
                return
            }
            showLoading()
            // Nickname, birthday and gender are written onto the result of clone on the logged-in
            // user. The result is null when no user is logged in, and the token check below
            // handles that case.
            val userInFo = LoginManage.getLoginUserInfo()?.clone()
            userInFo?.apply {
                this.nickName = nickname
                birthdayTimestamp?.let {
                    this.birthday = it
                }
                this@PerfectUserInfoActivity.gender?.let {
                    this.gender = it
                }
            }
            val token: String? = MsgHandler.getMsgHandler()?.token
            // Without a token or a logged-in user, nothing is sent and the loading indicator
            // shown by showLoading above is hidden again.
            if (token.isNullOrEmpty() || userInFo == null) {
                hideLoading()
                showToastExt("请先登录")
            } else {
                //执行修改信息和创建档案操作
                lifecycleScope.launch(CoroutineExceptionHandler { context, throwable ->
                    LoggerUtils.printlnE { "完善资料失败" }
                    hideLoading()
                    showToastExt(ApiErrorParser.parse(throwable).errorMsg)
                }) {
                    LoggerUtils.printlnI { "正在完善资料..." }
                    // The steps run strictly in sequence: update the profile on the server, parse
                    // the result, save it, collect user data, broadcast, and only then create the
                    // record.
                    val newUserInfoJson: String = withIOResult {
                        modifyUserInfo(
                            this@PerfectUserInfoActivity,
                            token,
                            userInFo
                        )
                    }.getData()

                    LoggerUtils.printlnI { "完善资料: $newUserInfoJson" }

                    val newUserInfo = LoginJsonConverter.convertToTalvavanUser(newUserInfoJson)

                    // A reply that cannot be converted stops the flow before anything is saved or
                    // broadcast.
                    if (newUserInfo == null) {
                        throw DataCheckException("完善资料失败")
                    }

                    // The new user is saved before finish runs, and finish reads its result from
                    // MsgHandler.
                    MsgHandler.getMsgHandler().saveUserInFo(this@PerfectUserInfoActivity, newUserInfoJson, newUserInfo)

                    LoggerUtils.printlnI { "完善资料成功" }

                    //补传用户数据
                    LoginHelper.collectUserInfo(activity, false)

                    //发出广播，提醒用户登录成功
                    val loginIntent = Intent()
                    // The broadcast carries this app's package name and login type 4 under fixed
                    // keys, for receivers registered for this action.
                    loginIntent.action = "mmc.talvavan.login.action"
                    loginIntent.putExtra("talvavan_login_pkg", this@PerfectUserInfoActivity.packageName)
                    loginIntent.putExtra("talvavan_login_type", 4)
                    sendBroadcast(loginIntent)

                    LoggerUtils.printlnI { "正在创建档案..." }
                    val record = withIOResult {
                        addUserRecord(
                            this@PerfectUserInfoActivity,
                            newUserInfo
                        )
                    }.getDataOrNull()

                    // A failed record creation only changes this log line. The success toast and
                    // finish below still follow.
                    LoggerUtils.printlnE { if (record == null) "创建档案失败..." else "创建档案成功..." }

                    hideLoading()
                    showToastExt(R.string.dramevex_user_modify_info_success)
                    finish()
                }
            }
        }
    }

    /**
     * 添加用户到档案
     *
     * @param userInfo 用户信息
     */
    private suspend fun addUserRecord(
        context: Context,
        userInfo: TalvavanUserInFo
    ): RecordModel? =
        suspendCancellableCoroutine {
            // Any gender other than 0 or 1 is sent as "unknown".
            val sex: String = when (userInfo.gender) {
                0 -> "female"
                1 -> "male"
                else -> "unknown"
            }
            // The birthday is stored in seconds and is multiplied by 1000 for Date. 15 March 1990
            // 08:00 formats as "19900315080000".
            val birthdayStr =
                SuperDateManage.dateToStr(Date(userInfo.birthday * 1000), "yyyyMMddHHmmss")
            LJUserManage.savePersonInfo(
                context, userInfo.nickName, sex, "no", birthdayStr, "yes"
            ) { isSuccess, recordModel ->
                if(recordModel != null){
                    // The isActive check avoids resuming a continuation that was cancelled or has
                    // already been resumed.
                    if (it.isActive){
                        it.resume(recordModel)
                    }
                }else{
                    if (it.isActive){
                        it.resumeWithException(DataCheckException(""))
                    }
                }
            }
        }

    /**
     * 修改用户信息
     */
    private suspend fun modifyUserInfo(
        context: Context,
        token: String,
        talvavanUserInFo: TalvavanUserInFo
    ): String =
        suspendCancellableCoroutine { continuation ->
            AccountApi.reqModifiedUserInFo(context, token, talvavanUserInFo,
                object : StringCallback() {
                    override fun onSuccess(response: ApiResponse<String?>) {
                        // Any parse failure resumes the caller with that exception, and the early
                        // return stops a second resume. This covers a body that is not JSON and a
                        // missing "data" key, since getString throws for that.
                        val data: String = try {
                            val json = JSONObject(response.body())
                            // Only the "data" field is passed on. It is the user JSON that
                            // convertToTalvavanUser parses.
                            json.getString("data") ?: ""
                        } catch (e: Exception) {
                            if (continuation.isActive){
                                continuation.resumeWithException(e)
                            }
                            return
                        }
                        if (continuation.isActive){
                            continuation.resume(data)
                        }
                    }

                    // HTTP errors become a DataCheckException carrying the message from
                    // HttpErrorUtil, which the coroutine handler then shows as a toast.
                    override fun onError(response: ApiResponse<String?>) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(response)
                        if (continuation.isActive){
                            continuation.resumeWithException(DataCheckException(errorInfo.msg))
                        }
                    }
                })
        }

    companion object {
        /**
         * 启动界面
         */
        fun startUI(
            context: Context?,
            result: StartActivityLauncher? = null,
            onResult: ((TalvavanUserInFo?) -> Unit)? = null
        ) {
            // With a null context nothing starts and onResult is never called.
            if (context == null)
                return

            val intent = context.createIntent(PerfectUserInfoActivity::class.java)
            if (result != null) {
                // With a launcher, the "DATA" extra set in finish is passed to onResult. It is
                // null when the extra is missing or is not a TalvavanUserInFo.
                result.launch(intent) { _, data ->
                    val user = data?.getSerializableExtra("DATA") as? TalvavanUserInFo
                    onResult?.invoke(user)
                }
            } else {
                // Without a launcher the screen starts normally and no result reaches the caller.
                context.startActivity(intent)
            }
        }
    }
}
