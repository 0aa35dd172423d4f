/*
 * A chat screen for the single user whose id arrives in the "ID" intent extra. It hosts
 * IMChatFragment in flChat and, while TRTCManager reports a call with that same user,
 * IMCallFragment in flCalling. Call start, call end and a changed chat id all go through
 * updateCallViews, which switches the header between a transparent white-on-dark style and a white
 * one and hides the label list and block status during a call. handleIntent must run before the
 * first isCallingChatUser check. The TRTC delegate and friend listener added in initView are
 * removed again in onDestroy.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.binding.ItemConfig
import app.databinding4.ItemLabelBinding
import app.databinding4.TeacherChatActivityBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import call.CallEventListener
import call.ChatPageCallback
import util.DensityUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.tencent.imsdk.v2.V2TIMManager
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundExt
import oms.mmc.fortunetelling.baselibrary.ext.setDrawableLeft
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarLightModeExt
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.fragment.IMCallFragment
import oms.mmc.lib_im.fragment.IMChatFragment
import oms.mmc.lib_im.vm.IMCallingVM
import oms.mmc.lib_im.vm.TeacherChatVm
import app.multitype.BaseBindingAdapter2
import decoration.SpacingDecoration as ItemSpaceDecoration

class TeacherChatActivity : BaseLazyFragment<TeacherChatActivityBinding>(), ChatPageCallback {

    /**
     * Stays null until handleIntent sees a differing "ID" extra; every call-matching check
     * compares against this value.
     */
    private var chatUserId: String? = null
    private val callingVm by viewModels<IMCallingVM>()
    private val chatVm by viewModels<TeacherChatVm>()
    private var chatFragment: IMChatFragment? = null
    /**
     * On call end, removes the call fragment and restores the normal header, then reloads labels
     * that the call layout had hidden.
     */
    private val trtcListener = object : CallEventListener {
        override fun onCallEnd() {
            showCallFragment(false)
            // 重新加载标签
            chatVm.loadUserLabels(chatUserId)
        }
    }

    /**
     * Each label row picks its adapter by the runtime class of the list item, so a list of
     * Drawable, String and RedLabel items mixes icon, device-text and tinted-text chips.
     */
    override fun getBindConfig(): ItemConfig {
        viewBinding.labelAdapter = ItemAdapter().apply {
            register(Drawable::class.java, DrawableLabelAdapter())
            register(String::class.java, StringLabelAdapter())
            register(RedLabelAdapter.RedLabel::class.java, RedLabelAdapter())
        }
        return ItemConfig(chatVm)
    }

    override fun initView() {
        setStatusBarColorExt()
        callingVm.activity = this
        chatVm.bindDefaultDialog(this)
        viewBinding.rvLabels.apply {
            // Flexbox wraps the label chips into rows; the decoration adds 7dp spacing on both
            // axes.
            layoutManager = FlexboxLayoutManager(context)
            addItemDecoration(ItemSpaceDecoration().setSizeDp(7f, 7f))
        }

        // Must precede updateCallViews so chatUserId is set when isCallingChatUser compares ids.
        handleIntent(intent)
        TRTCManager.addTrtcDelegate(trtcListener)
        updateCallViews(isCallingChatUser())

        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                onBackPressed()
            }
        })

        // 标签列表界面观察
        chatVm.labelsListData.observe(this) {
            // Data can arrive mid-call, so visibility is rechecked here against the call state
            // rather than only in updateCallViews.
            viewBinding.rvLabels.isVisible = !isCallingChatUser() && !it.isNullOrEmpty()
        }
        chatVm.userStateData.observe(this) {
            viewBinding.blockStatus.isVisible = !isCallingChatUser() && it != null
        }
        // 通话用户信息更新后刷新标题
        callingVm.callingUserInfo.observe(this) {
            setTitle(false)
        }
        // 连接状态变化时，如正在与当前用户通话，显示通话界面
        TRTCManager.connectState.observe(this) {
            // This path only ever shows the call view; hiding it is left to
            // trtcListener.onCallEnd.
            if (isCallingChatUser()) {
                showCallFragment(true)
            }
        }

        // Paired with the removal in onDestroy; callingVm keeps the same listener instance, so
        // both calls refer to one object.
        V2TIMManager.getFriendshipManager().addFriendListener(callingVm.friendListener)
    }

    override fun setupViewBinding(): TeacherChatActivityBinding =
        TeacherChatActivityBinding.inflate(layoutInflater)

    /**
     * Fragment lookup is by tag, so repeated calls are idempotent. Header styling is updated
     * before the early return, so it follows isShow even when the fragment already exists.
     * commitNowAllowingStateLoss applies the change synchronously and does not throw after state
     * is saved.
     */
    fun showCallFragment(isShow: Boolean) {
        val tag = IMCallFragment::class.simpleName
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        updateCallViews(isShow)
        if (isShow) {
            if (fragment != null) {
                return
            }
            // A null chat id is passed as an empty string.
            val f = IMCallFragment.getInstance(chatUserId ?: "")
            supportFragmentManager.beginTransaction().replace(viewBinding.flCalling.id, f, tag)
                .commitNowAllowingStateLoss()
        } else {
            if (fragment != null) {
                supportFragmentManager.beginTransaction().remove(fragment)
                    .commitNowAllowingStateLoss()
            }
        }
    }

    /**正在通话的用户是否为当前页面的聊天用户*/
    override fun isChatUser(userId: String): Boolean {
        return TRTCManager.callingUserId == chatUserId
    }

    override fun onDestroy() {
        super.onDestroy()
        TRTCManager.removeTrtcDelegate(trtcListener)
        V2TIMManager.getFriendshipManager().removeFriendListener(callingVm.friendListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent, true)
    }

    /**添加聊天界面*/
    fun attachChatFragment() {
        // getInstance's result is nullable; when it is null nothing is attached and the title does
        // not follow typing state. replace drops any chat fragment already in flChat.
        val chatFragment = IMChatFragment.getInstance(chatUserId)
        this.chatFragment = chatFragment
        chatFragment?.run {
            supportFragmentManager.beginTransaction().replace(R.id.flChat, this)
                .commitNowAllowingStateLoss()
        }
        chatFragment?.liveIsInput?.observe(this) {
            // While the fragment reports input in progress, the title shows the typing text
            // instead of the user's name.
            setTitle(it == true)
        }
    }

    /**处理Intent*/
    fun handleIntent(intent: Intent, isNewIntent: Boolean = false) {
        // Work happens only when the id changes. A repeated intent for the same user is a no-op. A
        // first launch without the extra gives null == null and attaches no chat fragment.
        val chatId = intent.getStringExtra("ID")
        if (chatUserId != chatId) {
            chatUserId = chatId
            if (isCallingChatUser()) {
                updateCallViews(true)
                TRTCManager.removeCallingView(this)
            } else {
                updateCallViews(false)
            }
            // Only on a new intent is the call fragment toggled here. Example: viewing user A
            // during a call with B, then a new intent for B shows the call fragment; the reverse
            // removes it.
            if (isNewIntent) {
                showCallFragment(isCallingChatUser())
            }
            attachChatFragment()
            setTitle(false)
            // The chat id is passed as the calling-user lookup key; its result feeds setTitle
            // through the callingUserInfo observer.
            callingVm.loadCallingUserInfo(chatUserId ?: "")
            // 重新加载标签
            chatVm.loadUserLabels(chatUserId)
        }
    }

    /**设置标题*/
    fun setTitle(isInputing: Boolean) {
        // Precedence for the title is remark from callingUserInfo, then the raw chat id, then an
        // empty string.
        viewBinding.vBaseTopView.setTitle(
            if (isInputing) {
                getStringForResExt(R.string.service_input_ing)
            } else {
                (IMUtilManager.getRemark(callingVm.callingUserInfo.value) ?: chatUserId ?: "")
            },
            true
        )
    }

    /**判断当前页面的聊天用户是不是正在通话的用户*/
    fun isCallingChatUser(): Boolean {
        // Both an active call and a matching id are required; no call means false regardless of
        // the id.
        return TRTCManager.isCalling() && isChatUser(chatUserId ?: "")
    }

    /**更新通话的布局的subviews*/
    fun updateCallViews(isShow: Boolean) {
        // A light status bar is switched off while the call view is shown, matching the white
        // icons and title over the transparent header.
        setStatusBarLightModeExt(!isShow)
        viewBinding.rvLabels.isVisible =
            !isShow && !chatVm.labelsListData.value.isNullOrEmpty()
        viewBinding.blockStatus.isVisible =
            !isShow && chatVm.userStateData.value != null
        if (isShow) {
            viewBinding.vBaseTopView.setTopViewBg(ColorDrawable(Color.TRANSPARENT))
            viewBinding.vBaseTopView.setStartIvTintColor(Color.WHITE)
            viewBinding.vBaseTopView.setTitleColor(Color.WHITE)
        } else {
            val defColor = getColorForResExt(R.color.lj_service_color_333333)
            viewBinding.vBaseTopView.setTopViewBg(ColorDrawable(Color.WHITE))
            viewBinding.vBaseTopView.setStartIvTintColor(defColor)
            viewBinding.vBaseTopView.setTitleColor(defColor)
        }
    }

    companion object {
        /**
         * NEW_TASK lets callers start this from a non-Activity context such as an application or
         * service.
         */
        fun getChatIntent(context: Context, chatId: String?): Intent {
            return Intent(context, TeacherChatActivity::class.java).apply {
                putExtra("ID", chatId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        fun startUi(context: Context, chatId: String?) {
            context.startActivity(getChatIntent(context, chatId))
        }
    }

    /**文字标签，设备类型显示为对应名称*/
    class StringLabelAdapter : BaseBindingAdapter2<String, ItemLabelBinding>() {
        override fun onBindViewHolder(binding: ItemLabelBinding?, item: String, holder: BaseViewHolder) {
            val itemBinding = binding ?: return
            // Matching is case-insensitive, so "iOS" and "IPhone" both reach the Apple-device
            // branch.
            when (item.lowercase()) {
                "android" -> {
                    itemBinding.tvLabels.text = "安卓设备"
                    // If parsing yields null, only the text is set and colour and background stay
                    // as inflated.
                    parseColorExt("#6377FF")?.let { defColor ->
                        itemBinding.tvLabels.setTextColor(defColor)
                        itemBinding.tvLabels.setBackgroundExt(
                            Color.WHITE, DensityUtils.getDp(25f), 1, defColor
                        )
                    }
                }
                "iphone", "ios" -> {
                    itemBinding.tvLabels.text = "苹果设备"
                    parseColorExt("#6377FF")?.let { defColor ->
                        itemBinding.tvLabels.setTextColor(defColor)
                        itemBinding.tvLabels.setBackgroundExt(
                            Color.WHITE, DensityUtils.getDp(25f), 1, defColor
                        )
                    }
                }
                "web" -> {
                    itemBinding.tvLabels.text = "未下载"
                    itemBinding.tvLabels.setTextColor(Color.WHITE)
                    // Uses the same colour resource as the RedLabel tint, as a filled chip with no
                    // border.
                    itemBinding.tvLabels.setBackgroundExt(
                        getColorForResExt(R.color.lj_service_color_da493b),
                        DensityUtils.getDp(25f)
                    )
                }
                else -> {
                    // Any other value is shown verbatim as white text on a filled background.
                    itemBinding.tvLabels.text = item
                    itemBinding.tvLabels.setTextColor(Color.WHITE)
                    itemBinding.tvLabels.setBackgroundExt(
                        parseColorExt("#80999999"), DensityUtils.getDp(25f)
                    )
                }
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): ItemLabelBinding {
            return ItemLabelBinding.inflate(parent.layoutInflater, parent, false)
        }

    }

    /**标签*/
    class DrawableLabelAdapter : BaseBindingAdapter2<Drawable, ItemLabelBinding>() {
        override fun onBindViewHolder(binding: ItemLabelBinding?, item: Drawable, holder: BaseViewHolder) {
            val itemBinding = binding ?: return
            // Only the left drawable is set; the text comes from the inflated layout.
            itemBinding.tvLabels.setDrawableLeft(item)
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): ItemLabelBinding {
            return ItemLabelBinding.inflate(parent.layoutInflater, parent, false).apply {
                // The background is cleared so the icon appears without the chip shape.
                tvLabels.background = null
            }
        }
    }

    /**标签*/
    class RedLabelAdapter : BaseBindingAdapter2<RedLabelAdapter.RedLabel, ItemLabelBinding>() {
        /**
         * Wrapping text in its own class lets it register under a different key from plain String
         * and get the tinted style.
         */
        data class RedLabel(val text: String)

        override fun onBindViewHolder(binding: ItemLabelBinding?, item: RedLabel, holder: BaseViewHolder) {
            binding?.tvLabels?.text = item.text
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): ItemLabelBinding {
            return ItemLabelBinding.inflate(parent.layoutInflater, parent, false).apply {
                // The tint is applied once at inflation because binding only changes the text.
                tvLabels.backgroundTintList =
                    ColorStateList.valueOf(getColorForResExt(R.color.lj_service_color_da493b))
            }
        }
    }
}
