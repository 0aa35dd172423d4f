/*
 * A screen model for the personal center. It sends taps to other modules by numeric index,
 * preloads a fixed set of images after a delay, and builds the list the screen shows. requestData
 * sets the equity flag, then fetches resource groups over HTTP through a cancellable coroutine
 * with a two-hour cache. It turns the "wddd", "cygj" and "wfl" groups into items kept in
 * resourceList, then publishes a VIP item followed by resourceList to itemListData. Failures go to
 * pullErrorConsumer with the same refresh and pull flags, whether they come back as error results
 * or are thrown and caught by ExceptionHandler.
 */
package oms.mmc.mine.person

import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import app.login.MsgHandler
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.MoreUtilData
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.coroutine.coroutineResultHttpConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.dramevex.plug.R as DramevexR
import oms.mmc.mine.vip.center.VipIntroActivity

/**
 * getActivity, doUILaunch, doUILaunchX, pullSuccess and pullErrorConsumer are inherited from
 * BaseLoadingVm. getActivity may return null, so the navigation calls below pass a possibly null
 * activity.
 */
class PersonCenterModel : BaseLoadingVm() {

    //1.是否开通权益
    val liveIsOpenEquity = MutableLiveData(false)

    //2.权益数据
    val itemListData = MutableLiveData<List<Any>>()
    /**
     * Holds the items parsed from the last successful response. A failed request leaves it
     * unchanged, so the next list built still shows the earlier items (none on first load).
     */
    var resourceList: List<Any> = arrayListOf()

    //2.跳转页面
    fun goToUi(index: Int) {
        // An index that matches no branch does nothing, since this when has no else.
        when (index) {
            //我的消息
            11 -> {
                EventTracker.clickEventForMessage("我的")
                SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_MAIN_MESSAGE, "")
            }
            //用户信息
            10 -> {
                EventTracker.clickEventForMyAvatar("头像")
                // A logged-in user goes to the user data page. Otherwise login is opened through
                // msgClick, and the safe call does nothing if msgClick is null.
                if (MsgHandler.getMsgHandler().isLogin)
                    SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_USER_DATA, "")
                else {
                    MsgHandler.getMsgHandler().msgClick?.goLogin(getActivity())
                }
            }
            //续费会员
            12 -> {
                EventTracker.clickEventForMyAvatar("续费会员")
                SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_VIP, "")
            }
            //续费会员提醒
            13 -> {
                EventTracker.clickMyRenewVipRemindCard("续费")
                // VIP users open the VIP module with "true" as the extra argument; everyone else
                // passes an empty string.
                if (LoginManage.isVip()) SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_VIP, "true")
                else SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_VIP, "")
            }
            //登录页面
            15 -> {
                EventTracker.clickEventForMyAvatar("登录")
                MsgHandler.getMsgHandler().msgClick?.goLogin(getActivity())
            }
            //连线订单
            20 -> {
                EventTracker.clickEventForMyCenter("连线订单")
                // The order type string picks the list page: "0" here, "2" for the ask orders and
                // "3" for the answer orders.
                goLinkOrderPage("0");
            }
            //问问订单
            19 -> {
                EventTracker.clickEventForMyCenter("问问订单")
                goLinkOrderPage("2");
            }
            //答题订单
            21 -> {
                // Unlike the other order entries, this one checks login first and sends a
                // logged-out user to SuperIntentManage.goToLogin.
                if (LoginManage.isLogin()) goLinkOrderPage("3")
                else SuperIntentManage.goToLogin(getActivity())
            }
            //Vip开通
            16 -> {
                EventTracker.clickMyRenewVipRemindCard("Vip开通")
                SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_VIP, "")
            }
            //超值卡开通
            17 -> {
                EventTracker.clickMyRenewVipRemindCard("超值卡开通")
                SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_VIP, "")
            }
            //超值卡升级Vip
            18 -> {
                EventTracker.clickMyRenewVipRemindCard("超值卡升级vip")
                // Opens VipIntroActivity directly instead of going through the VIP module.
                VipIntroActivity.startActivity(getActivity())
            }
            //福币充值
            3 -> {
                EventTracker.clickEventForMyCenter("福币充值")
                if (MsgHandler.getMsgHandler().isLogin)
                    SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_SCORE, "")
                else {
                    // Shows the login tip, then opens login only when an activity is available.
                    showToastExt(DramevexR.string.lj_base_login_tip)
                    getActivity()?.let { MsgHandler.getMsgHandler().msgClick.goLogin(it) }
                }
            }
            //优惠券
            6 -> {
                EventTracker.clickEventForMyCenter("优惠券")
                SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_MY_PRIZE, "")
            }
            //浏览记录
            14 -> {
                EventTracker.clickEventForMyCenter("浏览记录")
                // Called without the extra string argument that the other branches pass.
                SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_VIP_LIULANJILV)
            }
            //我的关注
            22 -> {
                SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_USER_MY_FOLLOW, "")
            }
        }
    }

    //跳转不同的订单列表页
    private fun goLinkOrderPage(type: String) {
        // The routing service can be null, in which case the safe call opens nothing.
        var aRouteServiceForPower = ARouteServices.getARouteServiceForPower()
        aRouteServiceForPower?.goAskOrderActivity(getActivity(), type)
    }

    //延迟2秒后预加载图片
    fun preLoadImg() {
        // The block waits 2000 ms, so the preload starts two seconds after this call.
        doUILaunchX({
            delay(2000)
            val imgList = arrayListOf<String>(
                "https://img.cdn.example/image/85212518501cef-619x873.png",
                "https://img.cdn.example/image/09a2699e362417-619x873.png",
                "https://img.cdn.example/image/8617398ca45930-619x873.png",
                "https://img.cdn.example/image/34e9e2ed7f0914-619x873.png",
                "https://img.cdn.example/image/3af3237831591d-619x873.png",
                "https://img.cdn.example/image/083ca3ce47a082-619x873.png",
                "https://img.cdn.example/image/584127e99cd413-619x873.png",
                "https://img.cdn.example/image/893ef9ef3085bf-619x873.png",
                "https://img.cdn.example/image/bacf3c8b4a3080-619x873.png",
                "https://img.cdn.example/image/7d76442ef99c08-619x873.png",

                "https://img.cdn.example/image/a67d7482a81a75-619x873.png",
                "https://img.cdn.example/image/6086e338d8e5be-619x873.png",
                "https://img.cdn.example/image/9d6ee585c8f05c-619x873.png",
                "https://img.cdn.example/image/9f70bedc1f0f2d-619x873.png",
                "https://img.cdn.example/image/bef2cc021147ae-619x873.png",
                "https://img.cdn.example/image/3ecaa1e5bffbae-619x873.png",
                "https://img.cdn.example/image/617cd2ba1b86bb-619x873.png",
                "https://img.cdn.example/image/a249061b4a14e2-619x873.png",
                "https://img.cdn.example/image/7230c8cf4302bc-619x873.png",
                "https://img.cdn.example/image/5fd23799fa0266-619x873.png",

                "https://img.cdn.example/image/44ff795e1e51cd-619x873.png",
                "https://img.cdn.example/image/5a016006566750-619x873.png",
                "https://img.cdn.example/image/21022e8f563725-619x873.png",
                "https://img.cdn.example/image/66ba8eb506f709-619x873.png",
                "https://img.cdn.example/image/86bb903b0b5ad9-619x873.png",
                "https://img.cdn.example/image/8dd8276e3c7f14-619x873.png",

                "https://img.cdn.example/image/ddec37aed4a9c7-619x873.png",
                "https://img.cdn.example/image/bbc00ef47a4801-619x873.png",
                "https://img.cdn.example/image/2fab3f44e623b3-619x873.png",
                "https://img.cdn.example/image/a94c78f0365078-619x873.png",

                "https://img.cdn.example/image/06d91f4a9ede00-619x873.png",
                "https://img.cdn.example/image/6013b9368ec258-619x873.png",
                "https://img.cdn.example/image/316616f4e45ae0-619x873.png",
                "https://img.cdn.example/image/0d40e14ad7886f-619x873.png",

                "https://img.cdn.example/image/1bb458943d01a3-619x873.png",
                "https://img.cdn.example/image/78181f75629067-619x873.png",
                "https://img.cdn.example/image/2a4e71e75aa45e-619x873.png",
                "https://img.cdn.example/image/083ca3ce47a082-619x873.png",

                "https://img.cdn.example/image/584127e99cd413-619x873.png",
                "https://img.cdn.example/image/893ef9ef3085bf-619x873.png",
                "https://img.cdn.example/image/bacf3c8b4a3080-619x873.png",
                "https://img.cdn.example/image/a4159b246e9a15-619x873.png",
            )
            // Hands the whole list to SuperImageManage with the current activity, which may be
            // null.
            SuperImageManage.preLoadNetImg(getActivity(), imgList)
        })
    }

    //请求资源列表数据
    fun requestData(isRefresh: Boolean = true, isPull: Boolean = false) = doUILaunch(ExceptionHandler(this, isRefresh, isPull)) {
        // Read once and reused for both the module name and the VIP item, so both agree within one
        // request.
        var isShieldQiFu = SuperShieldManage.isShieldQiFu()
        //1.处理Vip权益开通的数据
        liveIsOpenEquity.value = (LoginManage.isVip() || LoginManage.isOpenSaleCard())
        OnlineDataManager.getStringValue("lj_person_center_teacher_income_action", "")

        //2.资源列表的网络请求
        val result = withIOResult {
            var moduleName = "ljms_setup_pray"
            // With the shield flag on, the "ljms_setup_npray" module is requested instead of
            // "ljms_setup_pray".
            if (isShieldQiFu) moduleName = "ljms_setup_npray"
            val param = HttpParams()
            param.put("module", moduleName)
            var type = "relation"
            if (type.isNotEmpty()) param.put("type", type)
            val headers = PlusNetManager.addCommonParams()
            // The token parameters are added to the same headers object that holds the common
            // parameters.
            headers.put(PlusNetManager.addTokenParams())
            val request = OkGo.get<BaseDataBean<HashMap<String, MoreUtilData>>>(ApiConfig.BASE_URL_CHAT + "/v3/resource/list/version")
            // Wraps the blocking execute in a cancellable continuation inside withIOResult. Each
            // branch resumes once with a CoroutineResultBean: the body on success, HttpErrorUtil's
            // message and code on an HTTP error, and the data-error string with code -1 on a null
            // response or an exception.
            return@withIOResult suspendCancellableCoroutine<CoroutineResultBean<BaseDataBean<HashMap<String, MoreUtilData>>>> { continuation ->
                val dataType = object : TypeToken<BaseDataBean<HashMap<String, MoreUtilData>>>() {}.type
                request.params(param)
                request.headers(headers)
                //优先使用缓存，缓存2小时
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                // Two hours converts to 2 × 60 × 60 × 1000 = 7,200,000 ms.
                request.cacheTime(TimeUnit.HOURS.toMillis(2))
                // The TypeToken keeps the generic map type so the converter can build
                // BaseDataBean<HashMap<String, MoreUtilData>>.
                request.converter(SuperHttpExt.JsonConverter(dataType))
                val call = request.adapt()
                // Cancelling the coroutine cancels the underlying call, so a cancelled request
                // stops instead of running to completion.
                continuation.invokeOnCancellation { call.cancel() }
                try {
                    val response = call.execute()
                    if (response != null) {
                        // A success needs both an HTTP success status and a non-null body; a
                        // successful status with an empty body is reported as an error.
                        if (response.isSuccessful && response.body() != null) {
                            continuation.resume(CoroutineResultBean(response.body(), true))
                        } else {
                            val errorInfo = HttpErrorUtil.getErrorInfo(response)
                            continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                        }
                    } else {
                        continuation.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If execute throws, the stack trace is printed and the coroutine still
                    // resumes with a failure result rather than leaving the suspension hanging.
                    continuation.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                }
            }
        }

        //3.处理后端返回的数据
        result.onCheckSuccess(coroutineResultHttpConsumer<HashMap<String, MoreUtilData>> { result ->
            val resultResourceList = arrayListOf<Any>()
            // The three groups are read by key; a missing key, or a null result map, gives null
            // for that group.
            val wddData = result?.get("wddd")
            val cygjData = result?.get("cygj")
            val wflData = result?.get("wfl")
            //封装我的订单资源数据
            wddData?.let { bean ->
                if (!bean.list.isNullOrEmpty()) {
                    val wddItem = PersonUtilAdapter.UtilItem(bean)
                    resultResourceList.add(wddItem)
                }
            }
            //封装常用工具资源数据
            if (null == cygjData || cygjData.list.isNullOrEmpty()) {
                // When both the tool group and the wfl group are missing or empty, only the order
                // item (if any) is stored, and the consumer returns early.
                if (null == wflData || wflData.list.isNullOrEmpty()) {
                    resourceList = resultResourceList
                    pullSuccess(isRefresh, isPull, false)
                    return@coroutineResultHttpConsumer
                }
            }
            // Built when at least one of the two groups has entries, and a missing group passes
            // nulls. For example, with cygj absent and wfl holding 3 entries, this becomes
            // UtilSection(null, null, those 3 entries).
            val utilItem = PersonUtilSectionAdapter.UtilSection(cygjData?.title, cygjData?.list, wflData?.list)
            resultResourceList.add(utilItem)
            //进行赋值展示
            resourceList = resultResourceList
            pullSuccess(isRefresh, isPull, false)
        }).onCheckError(pullErrorConsumer(isRefresh, isPull))

        //4.Vip组装数据
        val resourceResultListData = arrayListOf<Any>()
        // The VIP item is built from the renew-sale product's price bean and the shield flag, and
        // always heads the list.
        val vipItem = PersonCenterVipBinder.VipItem(PayManager.getPriceProductBean(PayConstants.PayProductIds.PRODUCT_ID_LJ_VIP_RENEW_SALE), isShieldQiFu)
        resourceResultListData.add(vipItem)
        // resourceList is read after the result handlers above. On failure it still holds the
        // previous items, so the list shows the VIP item followed by the old resources.
        resourceResultListData.addAll(resourceList)
        itemListData.value = resourceResultListData
    }


    /**
     * Added to the launch context under the CoroutineExceptionHandler key. An exception that
     * escapes requestData's coroutine then ends in the same error handling as a failed response.
     */
    class ExceptionHandler(private val model: PersonCenterModel,
                           private val isRefresh: Boolean, private val isPull: Boolean)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Rebuilds the error consumer with the flags captured at launch, so the refresh and
            // pull state match the request that failed.
            model.pullErrorConsumer(isRefresh, isPull).accept(exception)
        }
    }
}
