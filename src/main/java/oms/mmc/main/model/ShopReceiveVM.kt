/*
 * Runs a goods-receiving screen that moves through three display states in liveItemShowType.
 * requestData fills the remote image source and the goods list. chooseGood stores the picked item
 * as JSON and opens the form. initArea and chooseArea fill the region fields. requestGetGood
 * checks the form, asks for confirmation, then submits the order and switches to the success
 * state. The picked goods data and the region fields are kept here and read again at submission.
 */
package oms.mmc.main.model

import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics2.OnlineParamManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.bean.ShopGoodNewInfo
import oms.mmc.centerservice.bean.OnLineImageSource
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.AreaChooseListener
import oms.mmc.fortunetelling.baselibrary.util.AreaPickerHelper
import oms.mmc.dramevex.plug.R
import oms.mmc.main.ui.adapter.ShopReceiveGoodBinder

class ShopReceiveVM : BaseSuperXViewModel() {

    /**
     * Built lazily by initArea; until then chooseArea's calls on it do nothing because of the safe
     * calls.
     */
    var areaPicker: AreaPickerHelper? = null

    val liveItemShowType = MutableLiveData(0) //0初始界面。1领取界面。2领取成功界面

    val liveItemList = MutableLiveData<List<Any>>()
    val liveGoodName = MutableLiveData("")
    val liveGoodData = MutableLiveData("")

    val onlineSource = MutableLiveData<OnLineImageSource>()

    val liveArea = MutableLiveData("")
    /**
     * These hold the last region picked through chooseArea and stay empty until then.
     * requestGetGood rejects the form while country, province or city is empty.
     */
    private var country = ""
    private var city = ""
    private var province = ""
    private var area = ""

    /**
     * Set only after a receive request returns a non-empty order_service_id.
     */
    val liveGoodOrderId = MutableLiveData("")


    /**
     * 选择商品
     */
    fun chooseGood(it: ShopGoodNewInfo?) {
        // A null item clears the name and data, so requestGetGood then stops at its first check;
        // the display state is left unchanged in that case.
        if (it != null) {
            liveGoodName.value = it.goods_name
            // This builds a one-item JSON array with Gson, so the item values are escaped. A
            // missing num is sent as "1", and a missing sku or sku_name is sent as an
            // empty string.
            liveGoodData.value = GsonBuilder().disableHtmlEscaping().create().toJson(
                listOf(
                    mapOf(
                        "id" to "${it.id}",
                        "num" to "${it.num ?: "1"}",
                        "sku" to "${it.sku ?: ""}",
                        "sku_name" to "${it.sku_name ?: ""}"
                    )
                )
            )
            // The data is set before the switch, so the form never shows with the previous item's
            // data.
            liveItemShowType.value = 1
        } else {
            liveGoodName.value = ""
            liveGoodData.value = ""
        }
    }

    /**
     * 初始化省市区联动
     */
    fun initArea() {
        // The null check keeps a single picker; if no activity is available it stays null and a
        // later call tries again.
        if (areaPicker == null) {
            areaPicker = getActivity()?.let { activity -> AreaPickerHelper(activity) }
            areaPicker?.initArea()
        }
    }

    /**
     * 选择省市区联动
     */
    fun chooseArea(launcher: StartActivityLauncher?) {
        // The listener is replaced on every call and only fires after the picker was built by
        // initArea.
        getAppCompatActivity()?.let {
            areaPicker?.chooseAreaListener = object : AreaChooseListener {
                override fun onChooseAreaResult(province: String, city: String, area: String) {
                    country = "中国"
                    this@ShopReceiveVM.province = province
                    this@ShopReceiveVM.city = city
                    this@ShopReceiveVM.area = area
                    // Parts are joined without separators, e.g. province "A", city "B", area "C"
                    // give "中国ABC".
                    liveArea.value = country + province + city + area
                }
            }
            areaPicker?.showArea(true)
        }
    }

    /**
     * 点击资源数据
     */
    fun onResourceClick(v: View) {
        // The action comes from the latest parsed image source and is null if that was never
        // loaded or failed to parse.
        SuperIntentManage.openToAction(v.context, onlineSource.value?.action)
    }

    /**
     * 请求资源数据
     */
    fun requestData() {
        doUILaunchX({
            showLoading()
            // The online parameter is parsed as JSON; an empty value or parse failure sets the
            // source to null instead of throwing.
            val key = OnlineParamManager.getInstance().getKey("shop_receive_qrcode", null)
            onlineSource.value = if (!key.isNullOrEmpty()) {
                try {
                    val type = object : TypeToken<OnLineImageSource>() {}.type
                    Gson().fromJson(key, type)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            val bean = doIOAsyncAndAwaitX {
                PlusNetManager.requestShopListNew()
            }
            // On success each entry is wrapped for the adapter. Otherwise the list is left as it
            // was and a toast shows the inner message, falling back to the outer one.
            if (bean.bean?.data?.list != null) {
                liveItemList.value =
                    bean.bean?.data?.list?.map { ShopReceiveGoodBinder.ShopGoodItem(it) }
            } else {
                showToastExt(bean.bean?.msg ?: bean.msg)
            }
            hideLoading()
        })
    }

    /**
     * 请求领取商品（创建领取订单）
     */
    fun requestGetGood(
        name: String?,
        phone: String?,
        address: String?,
        callback: (String?, String?) -> Unit
    ) {
        // Checks run in this order and stop at the first failure, which is reported as (null,
        // message).
        if (liveGoodData.value.isNullOrEmpty()) {
            callback.invoke(
                null,
                getStringForResExt(R.string.dramevex_data_error)
            )
            return
        }
        if (name.isNullOrEmpty()) {
            callback.invoke(
                null,
                getStringForResExt(oms.mmc.dramevex.plug.R.string.lj_service_hint_input_name)
            )
            return
        }
        if (phone.isNullOrEmpty()) {
            callback.invoke(
                null,
                getStringForResExt(oms.mmc.dramevex.plug.R.string.lj_service_hint_input_phone)
            )
            return
        }
        // Area is not required here, so it may still be empty when submitted.
        if (country.isEmpty() || province.isEmpty() || city.isEmpty()) {
            callback.invoke(
                null,
                getStringForResExt(oms.mmc.dramevex.plug.R.string.lj_service_hint_input_area)
            )
            return
        }
        if (address.isNullOrEmpty()) {
            callback.invoke(
                null,
                getStringForResExt(oms.mmc.dramevex.plug.R.string.lj_service_hint_input_address)
            )
            return
        }
        // The answer is handled only after the dialog is dismissed.
        SuperDialogManage.showContentDialog(
            getActivity(),
            getStringForResExt(oms.mmc.dramevex.plug.R.string.lj_plug_tip_shop_receive),
            { positive, dialog ->
                dialog.dismissWith {
                    if (positive) {
                        doUILaunchX({
                            showLoading()
                            val bean = doIOAsyncAndAwaitX {
                                PlusNetManager.requestGetShop(
                                    liveGoodData.value,
                                    name,
                                    phone,
                                    country,
                                    province,
                                    city,
                                    area,
                                    address
                                )
                            }
                            // Success calls back with (orderId, null) before updating the order id
                            // and switching to the success state; a failure passes the inner or
                            // outer message.
                            if (bean.bean?.data?.order_service_id?.isNotEmpty() == true) {
                                callback.invoke(bean.bean?.data?.order_service_id, null)
                                liveGoodOrderId.value = bean.bean?.data?.order_service_id
                                liveItemShowType.value = 2
                            } else {
                                callback.invoke(null, bean.bean?.msg ?: bean.msg)
                            }
                            hideLoading()
                        })
                    } else {
                        // A declined confirmation reports (null, null), with neither an order id
                        // nor an error.
                        callback.invoke(null, null)
                    }
                }
            }
        )
    }

}
