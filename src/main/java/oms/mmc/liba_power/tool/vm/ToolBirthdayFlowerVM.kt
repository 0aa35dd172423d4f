/*
 * Builds the birthday flower screen for the default user record and keeps its lock state in sync
 * with purchases. requestData encrypts the birthday, fetches the flower data and turns it into an
 * ordered list of binder items, reading mIsPay at that moment. requestPayStatus can run before or
 * after it. It works out the pay flag, then patches the existing items and the chat report bean in
 * place and re-sets both LiveData values so observers redraw. Only items with a non-empty unlock
 * text follow the pay flag, so the free description stays unlocked.
 */
package oms.mmc.liba_power.tool.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.talvavan.pay.http.JsonUtils
import com.lzy.okgo.model.HttpParams

import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.LJSuperPayResultManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt.httpStringExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.adapter.BirthdayFlowerTitleBinder
import oms.mmc.liba_power.tool.adapter.ToolFlowerDecBinder
import oms.mmc.liba_power.tool.bean.BirthdayFlowerBean

import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo

/**
 * 生日花材料
 */
class ToolBirthdayFlowerVM : BaseSuperXViewModel() {

    /**
     * Ordered binder items for the list adapter; stays null until a successful requestData.
     */
    val mItemList = MutableLiveData<List<Any>>()
    /**
     * Starts false, so items built before any pay lookup are shown locked.
     */
    val mIsPay = MutableLiveData<Boolean>(false)
    /**
     * Mirrors whether the current record is an example user; set only by requestPayStatus.
     */
    val mIsExample = MutableLiveData(true)

    /**
     * Must be initialised through initLauncher before use, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcher: StartActivityLauncher
    fun initLauncher(fragment: Fragment) {
        launcher = StartActivityLauncher(fragment)
    }

    /**
     * Shared chat-report context; each FlowerDecItem gets the value present when the list is
     * built.
     */
    var liveImChatReportBean = MutableLiveData<IMChatReportBean>()

    /**
     * Reports 1 with a null message on success, or -1 with the data-error text when the response
     * can't be parsed.
     */
    fun requestData(callback: (Int, String?) -> Unit) {
        doUILaunchX {
            // Step 1: request record
            val recordModel = LJUserManage.getDefaultUserRecord()

            // Step 2: Request data
            val beanResult = doIOAsyncAndAwaitX {
                // Plain params also feed the cipher text for the chat report; the request sends an
                // encrypted copy.
                val params = HttpParams()
                params.put("birthday", recordModel.birthday)
                params.put("encryption", "yes")
                val commonParams = PlusNetManager.addCommonParams()
                val cipherText = EncryptionHelper.getCipherText(params)

                // Pay state is read now, so a later pay lookup must patch the items instead.
                val isPay = mIsPay.value ?: false

                // postValue is used because this block posts from the async IO step rather than
                // setting directly.
                liveImChatReportBean.postValue(
                    IMChatReportBean(
                        module = "shengrihua",
                        ciphertext = cipherText,
                        isPay = isPay,
                    )
                )

                val url = ApiConfig.BASE_URL_PLATFORM + "/algorithm/v1/util/birthday/flower"
                val request = OkGo.get<String>(url)
                val commonParams1 = EncryptionHelper.encryptionForHttpParams(params)
                // Sends the encrypted params together with the platform common params and returns
                // the wrapped response.
                val baseBean = httpStringExt(request, commonParams1, commonParams, 1)

                return@doIOAsyncAndAwaitX baseBean
            }

            // Step 3: Save data, or show error tips
            val flowerBean = JsonUtils.fromJson(
                EncryptionHelper.analysisNormalData(beanResult.bean),
                BirthdayFlowerBean::class.java
            )
            // The response body is decrypted, then parsed; a null parse result takes the error
            // branch.
            if (flowerBean != null) {
                val isPay = mIsPay.value ?: false
                // The VIP and ask items appear twice, as header items with true and footer items
                // with false plus spacing values.
                val list = mutableListOf<Any>(
                    ServiceToolVipBinder.ServiceToolVipItem(true),
                    ServiceToolAskBinder.ServiceToolAskItem(true),
                    BirthdayFlowerTitleBinder.BirthdayFlowerItem(
                        flowerTitle = flowerBean.title,
                        flowerMeanTitle = flowerBean.flower_word,
                        birthdayStone = flowerBean.stone
                    ),
                    ToolFlowerDecBinder.FlowerDecItem(
                        firstTitle = flowerBean.title,
                        secondTitle = getStringForResExt(R.string.lj_service_shengrihua),
                        dec = flowerBean.dec,
                        unlockStr = "",
                        isPay = true,
                        imChatReportBean = liveImChatReportBean.value
                    ),
                    ToolFlowerDecBinder.FlowerDecItem(
                        firstTitle = flowerBean.flower_word,
                        secondTitle = getStringForResExt(R.string.lj_service_huayu),
                        dec = flowerBean.flower_dec,
                        unlockStr = getStringForResExt(R.string.lj_tool_unlock_flower_mean),
                        isPay = isPay,
                        imChatReportBean = liveImChatReportBean.value
                    ),
                    ToolFlowerDecBinder.FlowerDecItem(
                        firstTitle = flowerBean.stone,
                        secondTitle = getStringForResExt(R.string.lj_service_shengrishi),
                        dec = flowerBean.stone_dec,
                        unlockStr = getStringForResExt(R.string.lj_tool_unlock_birthday_stone),
                        isPay = isPay,
                        imChatReportBean = liveImChatReportBean.value
                    ),
                    ServiceToolVipBinder.ServiceToolVipItem(
                        false,
                        12f,
                        12f,
                        8f,
                        8f,
                    ),
                    ServiceToolAskBinder.ServiceToolAskItem(
                        false,
                        12f,
                        12f,
                        8f,
                        8f,
                    )
                )

                // Replaces the whole list, so earlier item objects are dropped.
                mItemList.value = list
                callback(1, null)
            } else {
                // No list is published on failure, so the previous mItemList value stays.
                callback(-1, getStringForResExt(R.string.dramevex_data_error))
            }
        }
    }

    /**
     * Makes the value-card mask event fire at most once per view model instance.
     */
    var shouldScanValueCard = true
    fun requestPayStatus(
        forceRefresh: Boolean = false,
        callback: ((isPay: Boolean) -> Unit)? = null
    ) {
        // Looks up purchases for the tools module; forceRefresh is passed on to the lookup.
        LJSuperPayResultManage.getPayDataForModule(
            activity,
            "tools",
            forceRefresh
        ) { list ->
            var isPay = false

            // True when any service in any returned order matches the birthday flower service id;
            // a null list leaves it false.
            var isCurrentPay = false
            list?.forEach {
                it.services?.list?.forEach { service ->
                    if (service.name == PayConstants.ServiceIds.SERVICE_TOOL_BIRTHDAY_FLOWER) {
                        isCurrentPay = true
                    }
                }
            }
            // 是否测试用户
            val isTestUser = LJUserManage.isCurrentExample()
            // Example users count as paid for this tool.
            if (isTestUser) {
                isCurrentPay = true
            }
            // A free VIP or sale card overrides everything, e.g. not paid and not example but free
            // card gives true.
            isPay =
                if (LJSuperPayManage.isVipAndSaleCardFree()) true else isCurrentPay
            mIsExample.value = isTestUser

            mIsPay.value = isPay
            // Tracks the mask only on the first unpaid result; a later unpaid result skips it.
            if (!isPay && shouldScanValueCard) {
                shouldScanValueCard = false
                EventTracker.scanValueCardMask()
            }

            // Mutates the shared bean and re-sets it to notify observers; nothing happens while it
            // is null.
            liveImChatReportBean.value?.apply {
                this.isPay = isPay
                liveImChatReportBean.value = this
            }

            mItemList.value?.apply {
                forEach { it ->
                    if (it is ToolFlowerDecBinder.FlowerDecItem) {
                        // The first description item has an empty unlock text and is never
                        // relocked here.
                        if (!it.unlockStr.isNullOrEmpty()) {
                            it.isPay = isPay
                        }
                    }
                }
                // Re-setting the same list is what notifies observers of the mutated items.
                mItemList.value = this
            }

            // Runs after both LiveData values are updated, so callbacks see the new state.
            callback?.invoke(isPay)
        }
    }

    /**
     * Opens the VIP module; the pay state is rechecked separately through requestPayStatus.
     */
    fun goToPay() {
        SuperIntentManage.openModule(appCompatActivity, ActionConstants.ACTION_VIP)
    }
}
