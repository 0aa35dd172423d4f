/*
 * Runs the in-call audio screen, binding TRTCManager's shared call state and LiveData to the views
 * while IMCallingVM supplies profiles, tips and remaining-duration data. initView registers a
 * CallEventListener with TRTCManager, wires the observers and button handlers, and only then
 * starts the view model's loads; onDestroy removes that same listener. Each tick from the listener
 * formats elapsed time with a free-time or normal label, laid out differently for user clients and
 * the other role. While a call with the same user is active, onStop shows a floating calling
 * window and onResume dismisses it.
 */
package oms.mmc.lib_im.fragment

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.tencent.trtc.TRTCCloudDef
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServicePermissionManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.requestPermissionExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.IMConstants.ConnectState
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.utils.WindowViewUtils
import oms.mmc.lib_im.vm.IMCallingVM
import app.binding.ItemConfig
import app.databinding4.CallFragmentBinding
import app.databinding4.MarqueeTextBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import call.CallEventListener
import app.multitype.BaseBindingAdapter2

/**
 * im音视频界面
 *
 */
class IMCallFragment : BaseSuperFastFragment<CallFragmentBinding>() {

    companion object {
        /**
         * The id is stored under "ID"; initView reads it back with orEmpty, so a null userId
         * reaches loadCallingUserInfo as an empty string.
         */
        fun getInstance(userId: String?): IMCallFragment {
            val fragment = IMCallFragment()
            val bundle = Bundle()
            bundle.putString("ID", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val callingViewModel by viewModels<IMCallingVM>()

    private val rechargeLauncher by lazy { StartActivityLauncher(this) }
    private val permissionLauncher by lazy { ActivityResultRequester(this) }

    /**
     * Reading each lazy property inside onCreate builds the launcher as the fragment is created,
     * instead of on the first recharge tap or permission request.
     */
    init {
        // onCreate 时初始化 launcher
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                rechargeLauncher
            }
        })
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                permissionLauncher
            }
        })
    }


    override fun createPageConfig(): ItemConfig {
        // The activity is handed to the view model before ItemConfig is built from it; during a
        // detached state activity can be null.
        callingViewModel.setActivity(activity)
        return ItemConfig(callingViewModel)
    }

    override fun initView() {
        EventTracker.scanForChatConnecting()
        val userId = arguments?.getString("ID").orEmpty()
        // The permission is requested only when connectEnable reports false; the mic is switched
        // on from requestRecordPermission's callback, not here.
        if (!ServicePermissionManage.connectEnable(requireActivity())) {
            requestRecordPermission()
        }
        // 设置监听回调
        TRTCManager.addTrtcDelegate(trtcDelegate)
        // User clients get the top bar and the user block; the other role gets only the teacher
        // block, and the top bar stays INVISIBLE so it still takes space.
        viewBinding.vBaseTopViewCall.setVisibility(if (LoginManage.isUserClient()) View.VISIBLE else View.INVISIBLE)
        viewBinding.blockUser.setVisibility(if (LoginManage.isUserClient()) View.VISIBLE else View.GONE)
        viewBinding.blockTeacher.setVisibility(if (LoginManage.isUserClient()) View.GONE else View.VISIBLE)

        val adapter = ItemAdapter()
        adapter.register(String::class.java, TipsAdapter())
        // A null tips list becomes an empty list, and the adapter is set on marqueeView again on
        // every emission.
        callingViewModel.tipsData.observe(this) {
            adapter.swapData(it ?: arrayListOf())
            viewBinding.marqueeView.adapter = adapter
        }

        callingViewModel.userInfoData.observe(this) { userProfile ->
            val faceUrl = userProfile?.userProfile?.faceUrl.orEmpty()
            SuperImageManage.loadImgForRound(
                faceUrl, viewBinding.ivAvatarUser,
                IMUtilManager.getGenderIMDefaultAvatar(userProfile?.userProfile)
            )
        }
        callingViewModel.anchorInfoData.observe(this) { userProfile ->
            val faceUrl = userProfile?.userProfile?.faceUrl.orEmpty()
            SuperImageManage.loadImgForRound(
                faceUrl, viewBinding.ivAvatarTeacher,
                IMUtilManager.getGenderIMDefaultAvatar(userProfile?.userProfile)
            )
        }

        // tvTimer is made visible first on each state so an earlier GONE is undone; states not
        // listed keep the previous text.
        TRTCManager.connectState.observe(this) {
            viewBinding.tvTimer.setVisibility(View.VISIBLE)
            when (it) {
                ConnectState.CALLING -> {
                    if (LoginManage.isUserClient()) {
                        viewBinding.tvTimer.setText(R.string.im_calling_connecting_success)
                    } else {
                        viewBinding.tvTimer.setVisibility(View.GONE)
                    }
                }

                ConnectState.ENTER_ROOM -> {
                    viewBinding.tvTimer.setText(R.string.im_calling_connecting)
                }

                ConnectState.WAIT_REMOTE_ENTER_ROOM -> {
                    if (TRTCManager.isRingingOfflinePush()) {
                        viewBinding.tvTimer.setText(R.string.im_calling_remote_network_error)
                    } else {
                        viewBinding.tvTimer.setText(R.string.im_calling_remote_connecting)
                    }
                }

                else -> {}
            }
        }

        viewBinding.btnHangUp.doubleClickExt {
            TRTCManager.hangUp()
        }

        // The selected flag means the mic is on, so a tap on a selected button mutes it; an
        // unselected button goes through the permission request, which turns the mic on.
        viewBinding.btnMic.doubleClickExt({
            if (it.isSelected) {
                TRTCManager.setMicEnable(false)
                updateMicButton(false)
            } else {
                requestRecordPermission()
            }
        })

        viewBinding.btnSpeaker.doubleClickExt({
            // The requested state is the opposite of the current selection, but the button is then
            // set from what TRTCManager reports, so a refused change leaves it unchanged.
            val enableSpeaker = !it.isSelected
            TRTCManager.setSpeakerEnable(enableSpeaker)
            updateSpeakerButton(TRTCManager.isSpeakerEnable())
        })

        viewBinding.btnTimeAdd.doubleClickExt({
            callingViewModel.goRecharge(rechargeLauncher)
        })

        // A time warning swaps the tips marquee for the warning text; a later timeBalance value
        // swaps them back.
        TRTCManager.timeWarn.observe(this) {
            if (it != null) {
                viewBinding.tvMessage.text = it.msg
                viewBinding.tvMessage.setVisibility(View.VISIBLE)
                viewBinding.marqueeView.setVisibility(View.GONE)
            }
        }
        // Any non-null pay warning opens the recharge flow through the same launcher as the
        // add-time button.
        TRTCManager.payWarn.observe(this) {
            if (it != null) {
                callingViewModel.goRecharge(rechargeLauncher)
            }
        }
        TRTCManager.timeBalance.observe(this) {
            if (it != null) {
                viewBinding.tvMessage.setVisibility(View.GONE)
                viewBinding.marqueeView.setVisibility(View.VISIBLE)
            }
        }
        TRTCManager.teacherTimeBalance.observe(this) {
            // resetCallState clears it to null at a call's end; null is skipped, as above.
            if (it != null) {
                callingViewModel.updateSurplusDuration(it)
            }
        }
        viewBinding.ivBackground.setColorFilter(Color.parseColor("#CC000000"))
        // The title is changed only when a remark is found; a missing face URL is passed as an
        // empty string to the blurred background loader.
        callingViewModel.callingUserInfo.observe(this) {
            val title = IMUtilManager.getRemark(it)
            if (title != null) {
                viewBinding.vBaseTopViewCall.setTitle(title)
            }
            SuperImageManage.loadImgForBlur(it?.userProfile?.faceUrl ?: "", viewBinding.ivBackground)
        }
        // Buttons start from TRTCManager's current state, as the call may already be running when
        // this screen opens.
        updateMicButton(TRTCManager.isMicEnable())
        updateSpeakerButton(TRTCManager.isSpeakerEnable())
        callingViewModel.loadCallingUserInfo(userId)
        callingViewModel.loadUserSurplusDuration()
        callingViewModel.loadTipsData()
    }

    /**
     * 通话权限
     */
    fun requestRecordPermission() {
        // The callback enables the mic and then shows the state TRTCManager reports rather than
        // assuming it is on.
        permissionLauncher.requestPermissionExt(requiredPermissions, {
            TRTCManager.setMicEnable(true)
            updateMicButton(TRTCManager.isMicEnable())
        })
    }

    /**
     * The selected state set here is what btnMic's click handler reads to decide between muting
     * and requesting permission.
     */
    fun updateMicButton(enable: Boolean) {
        viewBinding.btnMic.setSelected(enable)
        if (enable) viewBinding.btnMic.setText(R.string.im_calling_btn_mic_open)
        else viewBinding.btnMic.setText(R.string.im_calling_btn_mic_close)
    }

    fun updateSpeakerButton(enable: Boolean) {
        viewBinding.btnSpeaker.setSelected(enable)
        if (enable) viewBinding.btnSpeaker.setText(R.string.im_calling_btn_speaker_open)
        else viewBinding.btnSpeaker.setText(R.string.im_calling_btn_speaker_close)
    }


    private val requiredPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * Registered in initView and removed in onDestroy; its callbacks touch viewBinding and the
     * view model.
     */
    private var trtcDelegate: CallEventListener = object : CallEventListener {
        override fun onTimeTick(timeOnEnter: Long) {
            val timerStr = SuperDateManage.timerFormat(timeOnEnter)

            // freeTime is in seconds and timeOnEnter in milliseconds: with freeTime 60, a tick at
            // 30000 shows the free label, and from 60000 on the normal label; a freeTime of 0
            // always gives the normal label.
            val freeTime = callingViewModel.callTimeBean?.freeTime ?: 0
            val leftTitle = if (freeTime > 0 && timeOnEnter < freeTime * 1000L) {
                getStringForResExt(
                    R.string.im_calling_free_timetick,
                    SuperDateManage.secondToStr(freeTime.toLong())
                )
            } else {
                getStringForResExt(R.string.im_calling_timetick)
            }

            // User clients get the label, three spaces and the timer on one line; the other role
            // gets label and timer on two lines, plus the remaining duration the view model
            // derives from the same elapsed time.
            if (LoginManage.isUserClient()) {
                viewBinding.blockTeacher.setVisibility(View.GONE)
                viewBinding.tvTimer.setText(leftTitle)
                viewBinding.tvTimer.append("""   """)
                viewBinding.tvTimer.append(timerStr)
            } else {
                viewBinding.blockTeacher.setVisibility(View.VISIBLE)
                viewBinding.tvUserName.setText(leftTitle)
                viewBinding.tvUserName.append("\n$timerStr")

                viewBinding.tvTeacherName.setText(getStringForResExt(R.string.im_calling_surplus_time))
                viewBinding.tvTeacherName.append("\n" + callingViewModel.formatSurplusDuration(timeOnEnter))
            }
        }

        override fun onNetworkQuality(
            trtcQuality: TRTCCloudDef.TRTCQuality?,
            arrayList: ArrayList<TRTCCloudDef.TRTCQuality?>?
        ) {
            super.onNetworkQuality(trtcQuality, arrayList)
            // Both the local quality and the remote list are forwarded unchanged, nulls included.
            callingViewModel.onNetworkQualityChange(trtcQuality, arrayList)
        }
    }

    /**
     * Inner class so it shares the fragment's scope; each tip string fills one marquee row.
     */
    inner class TipsAdapter : BaseBindingAdapter2<String, MarqueeTextBinding>() {
        override fun onBindViewHolder(
            binding: MarqueeTextBinding?,
            item: String,
            holder: BaseViewHolder,
        ) {
            binding?.apply {
                this.tvMessage.text = item
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): MarqueeTextBinding {
            // Inflated without attaching to parent; the adapter places the row itself.
            return MarqueeTextBinding.inflate(parent.layoutInflater)
        }
    }

    override fun setupViewBinding(): CallFragmentBinding {
        return CallFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Returns the inherited extras unchanged, so viewModels gets the default creation arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    override fun onDestroy() {
        // Removing the listener before super.onDestroy stops TRTCManager ticks from reaching this
        // fragment's views after it is gone.
        TRTCManager.removeTrtcDelegate(trtcDelegate)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The floating window is dismissed only when the active call is with this screen's user,
        // so another call's window is left alone.
        if (TRTCManager.isCalling() && TRTCManager.callingUserId == callingViewModel.callingUser) {
            WindowViewUtils.dismissCallingWindow()
        }
    }

    override fun onStop() {
        if (TRTCManager.isCalling() && TRTCManager.callingUserId == callingViewModel.callingUser) {
            // Shown before super.onStop so the call stays visible while this screen is in the
            // background.
            WindowViewUtils.showCallingWindow(requireContext())
        }
        super.onStop()
    }
}
