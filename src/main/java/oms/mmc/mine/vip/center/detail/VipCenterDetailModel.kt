/*
 * Holds the VIP center page state and its actions: it loads the center data into the mBean
 * LiveData, binds the banner, and puts the click handlers behind checkVip. The gift flow spans
 * several calls: getShop clears the area fields and opens an address dialog, the area picker
 * started through the configured fragment is read back in onActivityResult, and the confirm button
 * calls requestShopPrize. Response callbacks mutate the bean held in mBean and set it again so
 * observers redraw, while requestWelfareAndNotify asks for a page refresh by broadcast.
 */
package oms.mmc.mine.vip.center.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.youth.banner.Banner
import com.youth.banner.Transformer
import image.ImageLoader

import java.lang.reflect.Type

import com.velviria.base.http.HttpClient
import net.http.lib.callback.StringCallback
import oms.mmc.fast.vm.model.Response
import net.http.lib.util.ApiErrors

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.centerservice.bean.VipCenterBean
import oms.mmc.centerservice.bean.VipCenterData
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.sendBroadcastExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ui.activity.DramevexAreaChoiceActivity
import oms.mmc.dramevex.plug.R

import common.lib.base.app.config.ApiUrls
import common.lib.base.app.converter.JsonConverter
import common.lib.base.app.request.CeSuanAdManager
import common.lib.base.app.request.HoroscopeRepository
import oms.mmc.centerservice.manage.EventTracker as AnalyticsHelper
import common.lib.base.app.action.PluginActions
import common.lib.base.app.dialog.ScoreTipsDialog

/**
 * 会员中心Model
 */
class VipCenterDetailModel:BaseSuperXViewModel() {
    /**
     * Latest center data; callbacks change the held bean in place and then set it again to notify
     * observers.
     */
    val mBean= MutableLiveData<VipCenterBean>()
    /**
     * Used as a flag: 0 means no area picked yet and onActivityResult sets it to 1; the same value
     * is sent with the prize request.
     */
    private var mAreaId = 0
    /**
     * These area parts are filled by onActivityResult, sent with the prize request, and reset to
     * empty each time the address dialog opens.
     */
    private var country = ""
    private var province = ""
    private var city = ""
    private var district = ""
    /**
     * Label of the currently open address dialog, kept so onActivityResult can show the picked
     * area in it.
     */
    private var addressView: TextView? = null
    private var mFragment: Fragment? = null

    /**
     * Must be called before the area picker is tapped; with no fragment the picker is simply not
     * started.
     */
    fun configFragment(fragment: Fragment) {
        this.mFragment = fragment
    }

    //获取数据 callback:返回请求结果
    fun requestVipCenterData(callback:(Int,VipCenterBean?, String?)->Unit){
        // The GET runs in an IO coroutine and is awaited; the callback then gets (1, bean, null)
        // on success or (-1, null, message) on any failure.
        doUILaunchX({
            // Every branch, the exception path included, yields a CoroutineResultBean, so the
            // awaiting code never sees a thrown error.
            val requestData = doIOAsyncAndAwaitX {
                val params = HttpParams()
                params.put("type", "parallel")
                // Common request headers are merged with the token headers before sending.
                var headers: HttpHeaders = CeSuanAdManager.addCommonParams()
                headers.put(CeSuanAdManager.addTokenParams())
                val request: Request<VipCenterBean, *> =
                    HttpClient.get(ApiUrls.BASE_URL_CHAT + "/v3/vip/center")
                val type: Type = object : TypeToken<VipCenterBean?>() {}.type

                request.params(params)
                if (headers != null) {
                    request.headers(headers)
                }
                // JsonConverter parses the body into VipCenterBean using the TypeToken type built
                // above.
                request.converter(JsonConverter<VipCenterBean>(type))
                try {
                    val response: Response<VipCenterBean> =
                        request.adapt().execute()
                    if (response != null) {
                        val body = response.body()
                        // Success needs both a successful HTTP status and a non-null parsed body;
                        // otherwise ApiErrors supplies the message and code.
                        if (response.isSuccessful && body != null) {
                            CoroutineResultBean(body, true)
                        } else {
                            val errorInfo: ApiErrors.ApiError = ApiErrors.getErrorInfo(response)
                            CoroutineResultBean(
                                null,
                                false,
                                errorInfo.msg,
                                errorInfo.code
                            )
                        }
                    } else {
                        // A null response gets the generic data-error string with code -1, the
                        // same result the exception path gives.
                        CoroutineResultBean(
                            null,
                            false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),-1,
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CoroutineResultBean(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),-1)
                }
            }
            requestData.bean?.let {
                // Stored before the callback runs, so later clicks and the banner work on this
                // data.
                mBean.value=it
                callback(1, it, null)
            } ?: kotlin.run {
                // On failure mBean keeps its previous value.
                callback(-1, null, requestData.msg)
            }
        })
    }

    //绑定banner数据
    fun setBannerData(mBannerView: Banner, bean: VipCenterBean?) {
        // With no resource list the banner is hidden; otherwise each resource adds one image URL,
        // a null URL becoming an empty string, so image indexes match the list given to
        // BannerClickListener.
        bean?.service?.resource?.let { list ->
            mBannerView.setVisibility(View.VISIBLE)
            val images: MutableList<String> = ArrayList()
            list.forEach {
                images.add(it.img_url ?: "")
            }
            mBannerView.setBannerStyle(1)
            mBannerView.setImageLoader(object: ImageLoader(){
                override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                    // A context that is not an Activity is passed on as null; the default banner
                    // drawable is given as the fallback image.
                    ImageLoader2.getInstance().loadUrlImage(context as? Activity, path?.toString(), imageView, R.drawable.lj_default_banner)
                }
            })
            mBannerView.setImages(images)
            mBannerView.setOnBannerListener(BannerClickListener(list, this, mBannerView))
            mBannerView.setBannerAnimation(Transformer.Stack)
            mBannerView.isAutoPlay(true)
            // Auto-play moves to the next slide every 3000 ms.
            mBannerView.setDelayTime(3000)
            mBannerView.setIndicatorGravity(6)
            // The GONE branch runs only if start() returns null.
            mBannerView.start() ?: run {
                mBannerView.setVisibility(View.GONE)
            }
        } ?: run {
            mBannerView.setVisibility(View.GONE)
        }
    }

    //获取优惠劵
    fun getAllCoupon() {
        // The callback ignores the response, so this call changes nothing in the model.
        HoroscopeRepository.getInstance().RequestVipWEAL(VipWealCallback())
    }

    //点击事件
    fun clickType(type:Int) {
        // A non-VIP user only sees the recharge prompt from checkVip.
        if (!checkVip()) return
        // 1 opens the address dialog, 2 opens the service's wechat link if it is non-empty; any
        // other value does nothing.
        when (type) {
            1->{//地址
                AnalyticsHelper.clickEventForMyVipCenter("实物专属服务")
                getShop()
            }
            2->{
                //跳转微信
                mBean.value?.service?.wechat?.link_url?.let {url->
                    if (url.isNotEmpty()) {
                        AnalyticsHelper.clickEventForMyVipCenter("实物专属服务")
                        BaseLingJiApplication.getApp().pluginService?.openUrl(getActivity(), mBean.value?.service?.wechat?.link_url)
                    }
                }
            }
        }
    }

    //会员特权的点击事件
    fun goToAction(data: VipCenterData?) {
        if (!checkVip()) return
        // jump "web" and "module" open data.url through the plugin action codes "102" and "110"; a
        // null or other jump value is ignored.
        data?.jump?.let {
            when (it) {
                "web" -> {
                    BaseLingJiApplication.getApp().pluginService.openAction(getActivity(), "102", data.url)
                }

                "module" -> {
                    BaseLingJiApplication.getApp().pluginService.openAction(getActivity(), "110", data.url)
                }
            }
        }
    }

    //领取会员福利
    fun requestGetWelfare(position: Int) {
        // Nothing happens unless the user is VIP, an Activity is available, and the welfare list
        // has an item at position.
        if (!checkVip()) return
        (getActivity() as? Activity)?.let { act->
            mBean.value?.welfare?.getListItemExt(position)?.let {
                AnalyticsHelper.clickEventForMyVipCenter("会员福利")
                // An unclaimed item ("no") is claimed, and WelfareFetchCallback marks the same
                // position when it succeeds; any other is_fetch value opens the item's action
                // through goToAction instead.
                if (it.is_fetch == "no") {
                    it.weal_id?.let {
                        HoroscopeRepository.getInstance().RequestVipWEALOne(
                            it,
                            WelfareFetchCallback(act, act, this, position)
                        )
                    }
                } else {
                    goToAction(it)
                }
            }
        }
    }


    //显示填写地址的dialog
    fun getShop() {
        (getActivity() as? Activity)?.let {act->
            mBean.value?.service?.info?.is_fetch?.let { is_fetch->
                if (is_fetch == "no") {
                    // Each opening clears the previous area pick, so the send check below needs a
                    // new pick from the picker; the dialog opens only when is_fetch is "no".
                    mAreaId = 0
                    country = ""
                    province = ""
                    city = ""
                    district = ""
                    val scoreTipsDialog = ScoreTipsDialog(act)
                    val contentView = LayoutInflater.from(act).inflate(R.layout.lj_plug_vip_address, null)
                    // Kept in the field so onActivityResult can write the chosen area into this
                    // dialog.
                    addressView = contentView.findViewById(R.id.tv_select_address)
                    val nameInput = contentView.findViewById<EditText>(R.id.et_name)
                    val phoneEdit = contentView.findViewById<EditText>(R.id.et_phone)
                    val addressInput = contentView.findViewById<EditText>(R.id.et_address)
                    //点击选择地址
                    addressView.dealClickExt {
                        val intent = Intent(act, DramevexAreaChoiceActivity::class.java)
                        // Request code 1; onActivityResult ignores the request code and reacts
                        // only to resultCode 2.
                        mFragment?.startActivityForResult(intent, 1)
                    }
                    contentView.findViewById<View>(R.id.btn_cancel).dealClickExt {
                        scoreTipsDialog.dismiss()
                    }
                    // Checks name, phone, address and then the area pick in that order; the first
                    // one missing shows its toast and stops the send.
                    contentView.findViewById<View>(R.id.btn_send).dealClickExt {
                        val name = nameInput.text.toString()
                        if (name.isEmpty()) {
                            showToastExt(R.string.dramevex_vip_fill_name_input)
                            return@dealClickExt
                        }
                        val phone = phoneEdit.text.toString()
                        if (phone.isEmpty()) {
                            showToastExt(R.string.dramevex_vip_fill_phone_input)
                            return@dealClickExt
                        }
                        val address = addressInput.text.toString()
                        if (address.isEmpty()) {
                            showToastExt(R.string.dramevex_vip_fill_address_input)
                            return@dealClickExt
                        }
                        if (mAreaId == 0) {
                            showToastExt(R.string.dramevex_vip_fill_area_input)
                            return@dealClickExt
                        }
                        AlertDialog.Builder(act)
                            .setTitle(R.string.lj_service_tip)
                            .setMessage(R.string.dramevex_vip_shop_tip)
                            .setPositiveButton(R.string.dramevex_confirm) { dialog, _ ->
                                dialog.dismiss()
                                scoreTipsDialog.dismiss()
                                // The inputs are read again when confirmed instead of reusing the
                                // values checked above.
                                val name = nameInput.text.toString()
                                val address = addressInput.text.toString()
                                val phoneNumber = phoneEdit.text.toString()
                                requestShopPrize(name, address, phoneNumber) //请求接口
                            }.show()
                    }
                    scoreTipsDialog.setContentView(contentView)
                    scoreTipsDialog.show()
                }
            }
        }
    }

    /**
     * Only resultCode 2 with non-null data is handled. Missing extras become empty strings, and
     * mAreaId becomes 1, which passes the send button's area check.
     */
    @SuppressLint("SetTextI18n")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //绑定地址
        if (resultCode == 2) {
            if (data != null) {
                mAreaId = 1
                country = data.getStringExtra("country") ?: ""
                province = data.getStringExtra("province") ?: ""
                city = data.getStringExtra("city") ?: ""
                district = data.getStringExtra("district") ?: ""
                // The parts are joined with no separator.
                addressView?.text = country + province + city + district
            }
        }
    }

    //请求商品福利
    fun requestShopPrize(name: String?, address: String?, phone: String?) {
        (getActivity() as? Activity)?.let {activity->
            HoroscopeRepository.getInstance().RequestShopPrize(name, "2793", address, phone, province, city, district, mAreaId, ShopOrderCallback(activity, activity, this, name, address, phone))
        }
    }

    //请求福利，只是更新为已经去领取
    fun requestWelfareAndNotify(weal_id: String?) {
        // Only the success case is handled: it broadcasts lj_action_vip_center_update so the page
        // can refresh; a null id sends nothing.
        weal_id?.let {
            HoroscopeRepository.getInstance().RequestVipWEALOne(it, object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    //发广播通知刷新页面
                    getActivity().sendBroadcastExt(Intent("lj_action_vip_center_update"))
                }
            })
        }
    }
    /**
     * Returns the VipManage status; when the user is not VIP and an activity is available, it also
     * shows a dialog whose positive button opens the VIP module. Callers return early on false, so
     * the dialog appears instead of the action.
     */
    fun checkVip(): Boolean {
        val isVip = VipManage.isVip();
        if (!isVip && getActivity() != null) {
            val builder = AlertDialog.Builder(getActivity())
                .setTitle(R.string.lj_service_tip)
                .setMessage(R.string.lj_plug_vip_check_tip)
                .setNegativeButton(R.string.dramevex_cancel, DismissClickListener).setPositiveButton(R.string.lj_service_recharge_now) { dialog, which ->
                    dialog.dismiss()
                    BaseLingJiApplication.getApp().pluginService?.openModule(getActivity(), PluginActions.ACTION_VIP, "")
                }
            builder.show()
        }
        return isVip
    }
}
