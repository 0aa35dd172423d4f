/*
 * Runs the outgoing-call screen for one chat partner and reports back whether the call was
 * accepted. startUI puts the room id under "ID" and the partner bean under "DATA". initView reads
 * them back, registers the call-event listener and then places the call through TRTCManager. Each
 * listener path that ends the screen goes through finishWithResult, which always returns RESULT_OK
 * and carries success only in the "extra_key_is_call_success" extra. The launcher callback in
 * startUI reads that extra, and onDestroy removes the listener.
 */
package oms.mmc.lib_im.activity

import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import androidx.activity.viewModels
import app.databinding4.DialingActivityBinding
import call.CallEventListener
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.bean.UserChatInfoBean
import oms.mmc.lib_im.dialog.ConnectBusyDialog
import oms.mmc.lib_im.vm.IMDialingVM

class DialingActivity : BaseLazyFragment<DialingActivityBinding>() {
    val viewModel by viewModels<IMDialingVM>()
    /**
     * Filled from the intent in initView; when it is null, no call is placed and the screen closes
     * with a false result.
     */
    var chatInfo: UserChatInfoBean? = null
    var roomId: String? = null

    companion object {
        fun startUI(
            activity: Activity?,
            roomId: String,
            userChatInfoBean: UserChatInfoBean,
            launcher: StartActivityLauncher? = null,
            callingCallBack: ((Boolean) -> Unit)? = null
        ) {
            val intent = Intent(activity, DialingActivity::class.java)
            intent.putExtra("ID", roomId)
            intent.putExtra("DATA", userChatInfoBean)
            if (launcher != null) {
                launcher.launch(intent) { code, data ->
                    if (code == Activity.RESULT_OK) {
                        // The result code is RESULT_OK on every finishing path, so the boolean
                        // extra alone tells success from failure; a missing intent counts as
                        // false.
                        callingCallBack?.invoke(data?.getBooleanExtra("extra_key_is_call_success", false) ?: false)
                    }
                }
            } else {
                // A caller with no launcher gets the result under request code 800. The screen
                // starts in the caller's task: a new task would cancel that result at once.
                activity?.startActivityForResult(
                    intent, 800
                )
            }
        }
    }


    override fun setupViewBinding(): DialingActivityBinding {
        return DialingActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setStatusBarColorExt(this)
        // Keeps the display awake while the screen waits for the partner to answer.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.setActivity(this)
        EventTracker.scanForAskConnect()
        EventTracker.scanConnectEnter()

        SuperImageManage.loadSVGAAsses(viewBinding.ivAnimBg, "im_dialing_anim_bg.svga")

        // The as? cast gives null when the extra is absent or of another type, which leads to the
        // else branch below.
        chatInfo = intent.getSerializableExtra("DATA") as? UserChatInfoBean
        roomId = intent.getStringExtra("ID")
        val bean = chatInfo
        if (bean != null) {
            ImageLoader2.getInstance().loadUrlImageToRound(
                this, bean.avatar, viewBinding.ivAvatar, R.drawable.lj_base_default_image_circle
            )
            viewBinding.tvConnectTips.text =
                String.format(getString(R.string.im_dialing_wait_teacher), bean.nickname)

            /**
             * 添加通话回调
             */
            registerTrtcDelegate()

            // The listener is added before TRTCManager.call below, so it is already in place when
            // the call starts.
            viewBinding.btnRefuse.doubleClickExt {
                EventTracker.clickEventForCalling(false, bean.nickname, bean.user_id)
                // Refusing only hangs up; closing the screen is left to the call-event callbacks.
                TRTCManager.hangUp()
            }

            // Null fields fall back to an empty string or 0, and free_connect_time is parsed from
            // text: "30" gives 30, while "abc" or null gives 0.
            TRTCManager.call(
                roomId ?: "",
                bean.user_id ?: "",
                bean.user_info?.free_connect_time?.toIntOrNull() ?: 0
            )
        } else {
            showToastExt(R.string.im_teacher_info_error)
            finishWithResult(false)
        }

        viewModel.liveCallMsg.observe(this) {
            // Only the first message is shown; later ones are dropped while the tips text is
            // non-empty.
            if (viewBinding.tvTips.text.isNullOrEmpty()) {
                viewBinding.tvTips.text = it
            }
        }
    }

    fun requestAgreement() {
        viewModel.requestAgreement()
    }

    private val mTRTCCallingDelegate = object : CallEventListener {
        // Set on busy or reject so that onCallEnd does not finish the screen; the busy dialog's
        // close action finishes it instead.
        private var lineBusy = false

        override fun onAccepted(userId: String?) {
            // Acceptance counts only for the dialled partner; events carrying any other user id
            // are ignored.
            if (chatInfo?.user_id == userId) {
                showToastExt(R.string.im_dialing_connect_success)
                EventTracker.clickEventForCalling(true, chatInfo?.nickname, chatInfo?.user_id)
                finishWithResult(true)
            }
        }

        override fun onLineBusy(userId: String?) {
            lineBusy = true
            EventTracker.clickEventForCalling(false, chatInfo?.nickname, chatInfo?.user_id)
            ConnectBusyDialog {
                finishWithResult(false)
            }.show(activity.supportFragmentManager)
        }

        override fun onReject(userId: String?) {
            // A rejection takes the same path as a busy line: tracking, the busy dialog, and a
            // false result when it closes.
            onLineBusy(userId)
        }

        // A timeout only tracks and shows a toast; it does not close the screen itself.
        override fun onCallingTimeout() {
            EventTracker.clickEventForCalling(false, chatInfo?.nickname, chatInfo?.user_id)
            showToastExt(R.string.im_dialing_connect_timeout)
        }

        override fun onCallEnd() {
            if (lineBusy.not()) {
                finishWithResult(false)
            }
        }

        override fun onError(code: Int, msg: String?) {
            // Shows the raw code and message and leaves the screen open.
            showToastExt("code: $code, msg: $msg")
        }
    }

    fun registerTrtcDelegate() {
        TRTCManager.addTrtcDelegate(mTRTCCallingDelegate)
    }

    override fun onBackPressedSupport() {
        // Back navigation is ignored while a call is being placed
    }

    override fun onDestroy() {
        // Undoes the registration made in initView before the screen is torn down.
        TRTCManager.removeTrtcDelegate(mTRTCCallingDelegate)
        super.onDestroy()
    }

    fun finishWithResult(isSuccess: Boolean) {
        val intent = Intent()
        intent.putExtra("extra_key_is_call_success", isSuccess)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
