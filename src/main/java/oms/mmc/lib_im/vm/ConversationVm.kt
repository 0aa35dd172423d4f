/*
 * Backs the conversation list screen with a ViewModel that fetches IM conversations, keeps them
 * sorted and publishes them to the UI with a system-message row always first. Loads run as one
 * cancellable job of three IO steps. A V2TIM conversation listener merges live changes into the
 * same conversationList, so every path finishes through updateConversationList or refreshItemList
 * to rebuild itemListData. The selected category in typeOptionData decides whether unseen
 * conversations are inserted and whether popUnReadNum counts unread messages outside the current
 * view. It also handles teacher online status, SMS sending, category removal and confirmation
 * dialogs.
 */
package oms.mmc.lib_im.vm

import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.login.MsgHandler
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.ServicePermissionManage
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheckConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.getChildFragmentManager
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TIMManager
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.activity.ConversationCategoryActivity
import oms.mmc.lib_im.activity.ConversationSearchActivity
import oms.mmc.lib_im.bean.ConversationCategoryData
import oms.mmc.lib_im.bean.ConversationData
import oms.mmc.lib_im.bean.NewSystemMessage
import oms.mmc.lib_im.bean.PickerTypeData
import oms.mmc.lib_im.dialog.MessageDialog
import oms.mmc.lib_im.manage.PickerFactory
import kotlin.math.max

class ConversationVm: BaseLoadingVm() {

    /**
     * Master list shared by loads and listener callbacks; null until the first load or listener
     * update supplies one.
     */
    internal var conversationList: MutableList<ConversationData>? = null
    private var conversationListener: V2TIMConversationListener? = null

    internal var pendingFlag = false

    internal var lastLoadTime = 0L
    private var loadJob: Job? = null
    private var totalUnreadCount: Long = 0

    /**
     * Index 0 is online ("normal") and index 1 is offline ("suspend"); initParams picks by index,
     * so the order matters.
     */
    private val statusOptions = mutableListOf(
        PickerTypeData(getStringForResExt(R.string.teacher_picker_conversation_status_online), "normal"),
        PickerTypeData(getStringForResExt(R.string.teacher_picker_conversation_status_offline), "suspend")
    )
    /**
     * Default category, used at start and whenever the selected category is deleted or the pop
     * badge is clicked.
     */
    private val allCategory = run {
        val userInFo = MsgHandler.getMsgHandler().userInFo
        ConversationCategoryData("0", "全部用户", "system", userInFo?.userCenterId, "8001", "0")
    }
    val typeOptionData = MutableLiveData<ConversationCategoryData>(allCategory)
    val statusOptionData = MutableLiveData<PickerTypeData>()

    internal val pageSize = 1000
    /**
     * Read once from MMKV and defaults to false if MMKV or the key is missing; onBigModeChange
     * updates it later.
     */
    internal var bigMode: Boolean = MmkvStore.defaultMMKV()?.getBoolean("kv_key_setting_big_mode", false) ?: false
    private var launcher: StartActivityLauncher? = null
    val notificationEnable = MutableLiveData<Boolean>()
    val sendSmsEnable = MutableLiveData<Boolean>()
    val itemListData = MutableLiveData<List<Any?>>(ArrayList())
    val popUnReadNum = MutableLiveData(0L)
    val systemUnreadCount = MutableLiveData(0)
    /**
     * Fixed first row of itemListData; built with the initial bigMode and zero unread.
     */
    internal val systemMessage = NewSystemMessage(bigMode, null, 0)


    /**
     * Suspends until ConversationPageCallback resumes the continuation with the page starting at
     * nextSeq.
     */
    internal suspend fun fetchConversations(nextSeq: Long, count: Int): List<V2TIMConversation> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            V2TIMManager.getConversationManager().getConversationList(nextSeq, count, ConversationPageCallback(cancellableContinuation, this))
        }
    }
    /**
     * Registers at most one listener; a second call does nothing until onCleared resets the field.
     */
    fun attachConversationListener() {
        if (conversationListener == null) {
            conversationListener = object : V2TIMConversationListener() {

                // Replaces matching entries in place. New IDs are inserted at the front only when
                // the "0" subtype is selected, and the whole list is then re-sorted and
                // republished.
                override fun onConversationChanged(conversations: MutableList<V2TIMConversation>) {
                    if (conversations.isEmpty()) {
                        return
                    }
                    // With no master list yet, a fresh list is built and becomes the master
                    // through updateConversationList.
                    val list = this@ConversationVm.conversationList ?: ArrayList()
                    TIMManager.filterSystemMessage(conversations)
                        ?.forEach {
                            upsertConversation(
                                ConversationData(it, isBigMode = bigMode),
                                list,
                                typeOptionData.value?.subType == "0")
                        }
                    updateConversationList(true, list)
                }

                // In the "0" subtype, new conversations go ahead of the existing ones and the
                // combined list is re-sorted. In other categories, only conversations already
                // shown are replaced and nothing is added.
                override fun onNewConversation(conversations: MutableList<V2TIMConversation>) {
                    val newConversationData = TIMManager.filterSystemMessage(conversations)?.map() {
                        ConversationData(it, isBigMode = bigMode)
                    }

                    if (typeOptionData.value?.subType == "0") {
                        updateConversationList(true, ArrayList<ConversationData>().apply {
                            addAll(newConversationData ?: emptyList())
                            this@ConversationVm.conversationList?.let { addAll(it) }
                        })
                    } else {
                        val list = this@ConversationVm.conversationList ?: ArrayList()
                        newConversationData?.forEach{
                            upsertConversation(it, list, false)
                        }

                        // Only the rows are rebuilt here; the list is not re-sorted.
                        refreshItemList()
                    }
                }

                // The total is stored for every category, so updatePopUnreadNum can subtract from
                // the latest value after a later switch.
                override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                    this@ConversationVm.totalUnreadCount = totalUnreadCount
                    if (typeOptionData.value?.subType != "0") {
                        // 若是其他类型，更新popUnReadNum
                        updatePopUnreadNum(conversationList)
                    }
                }
            }
            V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        }
    }

    /**
     * Sorts in place with OrderKeyComparator; null lists and lists of one or fewer items are left
     * as they are.
     */
    fun conversationSort(
        conversations:MutableList<ConversationData>?) {
        conversations?.let {
            if (it.size > 1) {
                it.sortWith(OrderKeyComparator())
            }
        }
    }

    /**
     * The listener is removed before the field is cleared, so the SDK holds no reference once the
     * ViewModel is gone.
     */
    override fun onCleared() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        conversationListener = null
        super.onCleared()
    }


    /**
     * Conversations with a null or empty ID are ignored; errors are reported through
     * ToastErrorCallback.
     */
    fun dealTopConversationData(isTopValue: Boolean, data: V2TIMConversation) {
        if (data.conversationID?.isNotEmpty() == true) {
            TIMManager.topConversation(data.conversationID, isTopValue, ToastErrorCallback());
        }
    }

    /**
     * Deletes only after the user confirms in the dialog. The local list changes only when the SDK
     * reports success.
     */
    fun deleteConversation(data: V2TIMConversation) {
        if (data.conversationID?.isNotEmpty() == true) {
            SuperDialogManage.showContentDialog(
                context = appCompatActivity,
                content = "删除对话会同时删除你们之间的聊天记录",
                callback = { confirm, _ ->
                    if (confirm) {
                        V2TIMManager.getConversationManager().deleteConversation(
                            data.conversationID,
                            object : V2TIMCallback {
                                override fun onSuccess() {
                                    // Removal depends on ConversationData's equals matching the
                                    // stored entry built from the same conversation. The shrunk
                                    // list is then re-sorted and republished.
                                    this@ConversationVm.conversationList?.apply {
                                        this.remove(
                                            ConversationData(
                                                data,
                                                isBigMode = bigMode
                                            )
                                        )
                                    }?.let {
                                        updateConversationList(true, it)
                                    }
                                }

                                override fun onError(code: Int, msg: String?) {
                                    showToastExt(msg)
                                    LoggerUtils.printlnE("ConversationVm", "deleteConversation onError code:$code,msg:$msg")
                                }
                            })
                    }
                },
                title = "是否删除该对话？"
            )
        }
    }

    /**
     * Returns null for the system-message row at position 0, for positions out of range and for
     * any row that is not a ConversationData.
     */
    fun getItemData(position: Int): ConversationData? {
        return when(val data = itemListData.value?.getOrNull(position)) {
            is ConversationData -> data
            else -> null
        }
    }

    /**
     * Must run before showCategoryPicker, which passes the stored launcher to the category screen.
     */
    fun initParams(launcher: StartActivityLauncher) {
        this.launcher = launcher
        val teacherOnline = MmkvStore.getStringData("KV_KEY_TEACHER_ONLINE")
        // A stored "suspend" selects the offline option and disables live calls; any other value,
        // including none, selects online.
        statusOptionData.value = if (teacherOnline == "suspend") {
            TRTCManager.setTeacherLiveEnable(false)
            statusOptions[1]
        } else {
            TRTCManager.setTeacherLiveEnable(true)
            statusOptions[0]
        }
        // The value cannot be null here because it was assigned just above; the restored status is
        // then sent to the server.
        changeTeacherStatus(statusOptionData.value!!)
    }

    /**
     * A still-running earlier load is cancelled, so only the newest load's results reach
     * conversationList.
     */
    fun loadConversationData(isRefresh: Boolean, isPull: Boolean) {
        loadJob?.apply {
            if (this.isActive) {
                this.cancel()
            }
        }

        TIMManager.dealMessageRead("administrator")
        loading(isRefresh, isPull)
        // The three IO steps run one after another inside a single job, so cancelling loadJob
        // stops any steps not yet run.
        loadJob = doUILaunchX({
            // 会话列表
            withIOResult { LoadConversationDataCoroutine(this@ConversationVm, isRefresh) }
                .onCheckSuccess(ConversationListConsumer(this@ConversationVm, isRefresh, isPull))
                .onCheckError(pullErrorConsumer(isRefresh, isPull))

            withIOResult { ConversationTailCoroutine() }
                .onCheckSuccess(httpCheckConsumer(next = ConversationRefreshConsumer(this@ConversationVm)))

            withIOResult { ConversationFinalCoroutine() }
                .onCheckSuccess(httpCheckConsumer(next = ConversationFinishConsumer(this@ConversationVm)))
        })

    }

    fun loadSmsEnable() {
        doUILaunch {
            withIOResult { loadSmsEnableRequest() }
                .onCheckSuccess(SmsEnableConsumer(this@ConversationVm))
        }
    }

    /**
     * The loading dialog is shown before the request; success is handled by TeacherStatusCallback
     * and errors by errorConsumer.
     */
    private fun changeTeacherStatus(status: PickerTypeData) {
        doUILaunch {
            showLoadingDialog()
            withIOResult { ChangeTeacherStatusCoroutine(status) }
            .onCheckSuccess(TeacherStatusCallback(this@ConversationVm, status))
            ?.onCheckError(errorConsumer())
        }
    }

    /**
     * The flag is copied onto the system row and every loaded conversation before the rows are
     * rebuilt, so all rows render in the same mode.
     */
    fun onBigModeChange(enable: Boolean) {
        this.bigMode = enable
        systemMessage.isBigMode = enable
        conversationList?.forEach{
            it.isBigMode = enable
        }
        refreshItemList()
    }

    /**
     * Acts only when the changed category is the one selected. A deleted category falls back to
     * allCategory and reloads; an edited one just replaces the selected value.
     */
    fun onConversationCategoryChange(action: String?, data: ConversationCategoryData) {
        if (data.id == this@ConversationVm.typeOptionData.value?.id) {
            when(action) {
                "br_key_teacher_conversation_category_del" -> {
                    typeOptionData.value = allCategory
                    loadConversationData(true, false)
                }
                "br_key_teacher_conversation_category_change" -> {
                    typeOptionData.value = data
                }
                else -> {}
            }
        }
    }

    fun onSearchClick(v: View) {
        val intent = v.context.createIntent(ConversationSearchActivity::class.java)
        v.context.startActivity(intent)
    }

    fun onSystemMessageRead() {
        systemMessage.unReadCount = 0
        systemUnreadCount.value = 0
        refreshItemList()
    }

    /**
     * User IDs become C2C conversation IDs, for example "123" becomes "c2c_123". A null or empty
     * input returns an empty list without calling the SDK.
     */
    suspend fun fetchConversationsByUserIds(userIds: List<String>?): List<V2TIMConversation>? {
        return if (userIds.isNullOrEmpty()) {
            ArrayList()
        } else {
            val conversationIds = userIds.map {
                "c2c_$it"
            }
            suspendCancellableCoroutine { cancellableContinuation ->
                V2TIMManager.getConversationManager().getConversationList(conversationIds, ConversationListCallback(cancellableContinuation))
            }
        }
    }

    /**
     * Clears the badge, switches to allCategory and reloads from scratch.
     */
    fun popClick() {
        popUnReadNum.value = 0
        typeOptionData.value = allCategory
        loadConversationData(true, false)
    }

    /**
     * Counts unread messages outside the current category: total minus unread in the given list.
     * For example, a total of 12 with 5 in the list shows 7. If the list sum is larger than the
     * total, the result is clamped to 0. Does nothing in the "0" subtype.
     */
    fun updatePopUnreadNum(conversationList: MutableList<ConversationData>?) {
        if (typeOptionData.value?.subType == "0") {
            return
        }

        var unreadCount = 0L
        conversationList?.forEach {
            unreadCount += it.conversation.unreadCount
        }

        popUnReadNum.value = max(0, totalUnreadCount - unreadCount)
    }

    /**
     * Returns early when no category is selected; a null userId is sent as an empty string. The
     * loading dialog is tied to the returned job.
     */
    fun removeUserToCategory(userId: String?) {
        val category = typeOptionData.value ?: return

        val job = doUILaunchX({
            withIOResult { removeUserToCategoryRequest(userId.orEmpty(), category) }
            .onCheckSuccess(RemoveUserConsumer(this@ConversationVm, category, userId.orEmpty()))
            ?.onCheckError(errorConsumer())
        })

        showLoadingDialog(job)
    }

    fun refreshNotificationEnable(context: Context) {
        notificationEnable.value = ServicePermissionManage.notificationEnable(context, "ConnectPush")
    }

    fun sendSms() {
        showLoadingDialog(doUILaunchX({
            // A null response is turned into a DataCheckException with code "1006", so
            // errorConsumer handles it like other failures.
            withIOResult { sendSmsRequest() ?: throw oms.mmc.fortunetelling.baselibrary.exception.DataCheckException("no answer", "1006") }
                .onCheckSuccess(SmsResultCallback(this@ConversationVm))
                .onCheckError(errorConsumer())
        }))
    }

    /**
     * Choosing an all-type category clears the badge. Any choice replaces the selection and
     * reloads.
     */
    fun showCategoryPicker(view: View, type: String?) {
        ConversationCategoryActivity.startUI(view.context, launcher, type) {
            if (it?.isAllType == true) {
                popUnReadNum.value = 0
            }
            typeOptionData.value = it
            loadConversationData(true, false)
        }
    }

    /**
     * Does nothing when the view is null or has no child fragment manager.
     */
    fun showRemoveConversationDialog(v: View?, userId: String?) {
        v?.getChildFragmentManager()?.run {
            MessageDialog()
                .setMessage("确定要将该用户移出分组吗？")
                .setOnConfirmClick {
                    removeUserToCategory(userId)
                }
                .showNow(this)
        }
    }

    fun showSmsSendConfirmDialog(v: View) {
        v.getChildFragmentManager()?.run {
            MessageDialog()
                .setDialogTitle(getStringForResExt(R.string.im_send_sms_dialog_title))
                .setMessage(getStringForResExt(R.string.im_send_sms_dialog_message))
                .setOnConfirmClick {
                    sendSms()
                }
                .showNow(this)
        }
    }

    /**
     * indexOf gives -1 when no status is set or the value is not one of statusOptions; max clamps
     * that to the first option.
     */
    fun showStatusDialog(view: View) {
        val title = getStringForResExt(R.string.teacher_picker_conversation_status_title)
        val select = max(0, statusOptions.indexOf(this@ConversationVm.statusOptionData.value))
        PickerFactory.createSinglePicker(view.context, statusOptions, select, title) {
            changeTeacherStatus(it)
        }.show()
    }

    /**
     * Only the first matching conversation is updated. The rows are not rebuilt, so the change
     * shows on the next refresh.
     */
    fun updateUserStatus(info: V2TIMUserStatus) {
        conversationList?.forEach {
            if (it.conversation?.userID == info.userID) {
                it.userStatus = info
                return
            }
        }
    }

    /**
     * On refresh, newList itself becomes the master list; otherwise it is appended to the existing
     * list, or to a new one if none exists. Either way the result is sorted and republished.
     */
    internal fun updateConversationList(isRefresh: Boolean, newList: MutableList<ConversationData>) {
        val tmp = conversationList ?: ArrayList()
        conversationList = if (isRefresh) {
            newList
        } else {
            tmp.addAll(newList)
            tmp
        }

        conversationSort(conversationList)
        refreshItemList()
    }

    // 替换同一会话的数据，找不到时按需插到最前
    fun upsertConversation(newData: ConversationData, list: MutableList<ConversationData>, addFront: Boolean) {
        // Matches on conversationID and replaces at most the first match, then returns.
        list.forEachIndexed { index, conversationData ->
            if (newData.conversation?.conversationID == conversationData.conversation?.conversationID) {
                list[index] = newData
                return
            }
        }
        if (addFront) {
            list.add(0, newData)
        }
    }

    /**
     * A new list is built on every call, so LiveData observers always receive a new instance, with
     * the system row first.
     */
    internal fun refreshItemList() {
        val list = ArrayList<Any?>()
        list.add(systemMessage)
        conversationList?.let { list.addAll(it) }
        itemListData.value = list
    }

    companion object

}
