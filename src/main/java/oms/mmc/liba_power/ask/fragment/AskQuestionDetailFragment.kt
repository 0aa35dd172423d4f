/*
 * Shows a question's detail page as a data-bound list. The page reads a question id and an in-chat
 * flag from its arguments, registers one binder per row type and loads rows through
 * AskQuestionDetailVM. Every retry, pull-to-refresh, login broadcast and first page display goes
 * through dispatchLazyRefresh, which ends in dealLazyShowRefreshData. Login is asked for in two
 * ways: a one-time blocking dialog when the view model reports liveIsSelf as true, and redirects
 * to the login screen from recommendation cards.
 */
package oms.mmc.liba_power.ask.fragment

import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.lxj.xpopup.core.CenterPopupView
import app.multitype.ItemAdapter
import oms.mmc.liba_power.BR as ItemAdapterKeys
import app.binding.ItemConfig
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.centerservice.widget.binder.TitleItemBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskAiQuestionBinder2
import oms.mmc.liba_power.ask.adapter.AskQuestionDetailReplyBinder
import oms.mmc.liba_power.ask.adapter.AskQuestionDetailReplyVoiceBinder
import oms.mmc.liba_power.ask.adapter.HomeAskRecommendBinder
import oms.mmc.liba_power.ask.vm.AskQuestionDetailVM
import app.databinding2.AskQuestionDetailFragmentBinding

class AskQuestionDetailFragment : BaseSuperFastFragment<AskQuestionDetailFragmentBinding>() {

    private val viewModel by viewModels<AskQuestionDetailVM>()

    private var questionId: String = ""
    private var isInChat: Boolean = false
    private var loginPopup = null as CenterPopupView?
    private var loginDialogShown = false

    override fun setupViewBinding(): AskQuestionDetailFragmentBinding {
        return AskQuestionDetailFragmentBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * id may be null, and initView then reads it as an empty string.
         */
        fun getInstance(
            id: String?,
            isInChat: Boolean = false,
        ): AskQuestionDetailFragment {
            return AskQuestionDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_key_id", id)
                    putBoolean("extra_key_is_in_chat", isInChat)
                }
            }
        }
    }

    override fun createPageConfig(): ItemConfig {
        // Done first so the view model holds the host activity before any binder or request uses
        // it.
        viewModel.setActivity(activity)
        val mAdapter = ItemAdapter()
        mAdapter.register(
            AskAiQuestionBinder2.AskAiQuestionItem::class.java,
            AskAiQuestionBinder2()
        )
        mAdapter.register(
            AskQuestionDetailReplyBinder.QuestionReplyItem::class.java,
            AskQuestionDetailReplyBinder()
        )
        mAdapter.register(
            TitleItemBinder.TitleItem::class.java,
            TitleItemBinder()
        )
        mAdapter.register(
            AskQuestionDetailReplyVoiceBinder.ReplyVoiceItem::class.java,
            AskQuestionDetailReplyVoiceBinder { pos, _, item ->
                if (pos == 2) {
                    ARouteServices.aRouteServiceForIM?.goToUserChat(
                        context,
                        item.userId,
                        null,
                        null,
                        viewModel.liveImChatReportBean.value
                    )
                }
            }
        )
        // Both loading-row callbacks run the same full reload.
        val serviceBinderLoadingNormalBinding = ServiceBinderLoadingNormalBinding(
            {
                dispatchLazyRefresh()
            },
            {
                dispatchLazyRefresh()
            },
        )
        mAdapter.register(
            ServiceBinderLoadingNormalBinding.LoadingItem::class.java,
            serviceBinderLoadingNormalBinding
        )
        mAdapter.register(
            HomeAskRecommendBinder.HomeAskRecommendItem::class.java,
            HomeAskRecommendBinder(
                OnlineDataManager.getBooleanValue(
                    "lj_user_im_is_show_teacher_status_in_card",
                    false
                ),
            ) { type, it ->
                when (type) {
                    // Types 1 and 2 both open a chat with the card's user and differ only in the
                    // third argument, null versus 1; without login they open the login screen
                    // instead.
                    1 -> {
                        if (LoginManage.isLogin()) {
                            ARouteServices.aRouteServiceForIM?.goToUserChat(
                                context,
                                it?.user_id,
                                null,
                                null,
                                viewModel.liveImChatReportBean.value
                            )
                        } else {
                            SuperIntentManage.goToLogin(context)
                        }
                    }
                    2 -> {
                        if (LoginManage.isLogin()) {
                            ARouteServices.aRouteServiceForIM?.goToUserChat(
                                context,
                                it?.user_id,
                                1,
                                null,
                                viewModel.liveImChatReportBean.value
                            )
                        } else {
                            SuperIntentManage.goToLogin(context)
                        }
                    }
                    // Type 3 opens the teacher list without checking login.
                    3 -> {
                        ARouteServices.aRouteServiceForIM?.goToUserTeacherList(
                            requireContext(),
                            ""
                        )
                    }
                }
            }
        )
        // The adapter is passed into the layout's binding under the mAdapter key, which is how the
        // list in the layout gets these binders.
        return ItemConfig(viewModel = viewModel).addBindingParam(ItemAdapterKeys.mAdapter, mAdapter)
    }

    /**
     * Runs for every refresh path, so the loading state and callback handling here apply to
     * retries and login refreshes alike.
     */
    override fun dealLazyShowRefreshData() {
        // Skips the full-page loader during a pull-to-refresh, so the swipe indicator is the only
        // progress shown.
        if (!viewBinding.vSmartRefresh.isRefreshing) {
            viewBinding.vBaseLoadView.showLoading()
        }
        viewModel.requestData(questionId, isInChat) { showType, errorMsg, showLoginDialog ->
            viewBinding.vSmartRefresh.finishRefresh()
            viewBinding.vBaseLoadView.showType(showType, errorMsg)
            // When the result asks for login, the page registers a hook with the view model that
            // reloads the data, so it updates once login finishes.
            if (showLoginDialog) {
                viewModel.setAutoRefresh {
                    dispatchLazyRefresh()
                }
            }
        }
    }

    override fun initView() {
        EventTracker.scanForConjectureResultView()
        // Without arguments the fields keep their defaults, an empty id and false.
        arguments?.let { arg ->
            questionId = arg.getString("extra_key_id") ?: ""
            isInChat = arg.getBoolean("extra_key_is_in_chat")
        }
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
        viewBinding.vAIvGuide.doubleClickExt {
        }
        // Opens the ask screen, then closes the host activity so the user does not come back to
        // this detail page.
        viewBinding.vATvSubmit.doubleClickExt {
            EventTracker.clickEventForAskResult("我也想问")
            ARouteServices.aRouteServiceForPower?.goToAskMainUI(context, null, null)
            activity?.finish()
        }
        viewBinding.vATvSubmit2.doubleClickExt {
            activity?.finish()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("mmc.talvavan.login.action")
        // The receiver is tied to this fragment's lifecycle, so it is not unregistered by hand.
        SuperIntentManage.registerBRForLifecycleOwner(
            context,
            this,
            intentFilter
        ) { context, intent ->
            LoginManage.dealLoginBR(context, intent) {
                // Only login results 1 and 2 reload the page; any other value changes nothing.
                if (it == 1 || it == 2) {
                    dispatchLazyRefresh()
                }
            }
        }

        viewModel.liveIsSelf.observe(this) { isSelf ->
            if (isSelf == true) {
                showLoginDialogIfNeeded()
            }
        }

        viewBinding.vSmartRefresh.setOnRefreshListener {
            dispatchLazyRefresh()
        }
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    fun showLoginDialogIfNeeded() {
        // Shows the dialog at most once for each fragment instance.
        if (loginDialogShown) return
        if (!LoginManage.isLogin()) {
            // The reference is kept so onResume can close the dialog after the user returns from
            // logging in.
            loginPopup = SuperDialogManage.showContentDialog(
                context,
                "为了防止订单信息丢失，请立即登录，登录后可查看老师回复。",
                { isConfirm, dialog ->
                    if (isConfirm) {
                        SuperIntentManage.goToLogin(context)
                    } else {
                        // The activity finishes only after the dismiss has completed, which closes
                        // the page once the prompt is declined.
                        dialog.dismissWith {
                            activity?.finish()
                        }
                    }
                },
                "",
                getStringForResExt(R.string.lj_service_login_btn),
                isCancelable = false,
                content = getStringForResExt(R.string.service_tishi),
                isTouchOutsideClose = true,
            )
            loginDialogShown = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the login screen resumes the fragment, so a finished login closes the
        // prompt here; if the user is still logged out, it stays open.
        if (LoginManage.isLogin()) {
            loginPopup?.dismiss()
        }
    }
}
