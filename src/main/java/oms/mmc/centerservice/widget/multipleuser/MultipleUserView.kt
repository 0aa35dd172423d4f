/*
 * A FrameLayout that hosts a RecyclerView showing at most one card, picked by an integer view
 * type: a member bottom bar, a horoscope list or a paged shop list. The constructor reads the view
 * type and page type from XML attributes and inflates the layout. It then loads an online
 * MultipleUserBean config that can hide each card kind, registers three binders on a
 * MultiTypeAdapter that shares the items list, and calls refreshData. refreshData rebuilds the
 * list through setShowItem and then fills the card with upVipItem, loadBzData or upShopItem.
 * Clicks in the cards go to vipBottomListener or horoscopeCallback, and two loading flags keep
 * requests from overlapping.
 */
package oms.mmc.centerservice.widget.multipleuser

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.BZHomeBean
import oms.mmc.centerservice.bean.BZHomeDetailBean
import oms.mmc.centerservice.bean.MultipleUserBean
import oms.mmc.centerservice.bean.OnLineAskBlackBean
import oms.mmc.centerservice.bean.ShopGoodBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.widget.multipleuser.HoroscopeBinder.Item as HoroscopeItem
import oms.mmc.centerservice.widget.multipleuser.MultipleUserShopBinder.Item as MultipleUserShopItem
import oms.mmc.centerservice.widget.multipleuser.MultipleUserVipBottomBinder.Item as VipBottomItem
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import app.http.callback.JsonCallback
import app.http3.ApiResponse

class MultipleUserView : FrameLayout {
    private var recyclerView: RecyclerView? = null
    /**
     * Receives every click from the bottom bar binder. The binder lambda reads this field at click
     * time, so a listener set later still takes effect.
     */
    private var vipBottomListener: MultipleUserClickListener = DefaultVipBottomListener()
    /**
     * When this is null, horoscope clicks fall back to opening the clicked item's action.
     */
    private var horoscopeCallback: ((Int, BZHomeDetailBean?) -> Unit)? = null

    /**
     * This is the same ArrayList instance the adapter displays, so every change here must be
     * followed by a notify call on the adapter.
     */
    private var items = ArrayList<Any>()
    /**
     * Stays -1 when the XML attribute is absent. refreshData overwrites it, and it is passed back
     * to the listener on each bottom bar click.
     */
    private var viewType = -1
    /**
     * Chooses which channel list of the ask block config is checked when upVipItem runs with type
     * 1.
     */
    private var pageType = -1

    /**
     * Null when the online config is missing. Every `!= true` hide check then passes, so the card
     * is shown.
     */
    private var config: MultipleUserBean? = null

    /**
     * A 1-based page number for shop requests. It advances only when a full page of 4 goods comes
     * back.
     */
    private var shopPage = 1
    /**
     * Set before a shop request starts and cleared only in onFinish, so repeated load-more taps
     * during a request are ignored.
     */
    private var shopLoading = false
    private var horoscopeLoading = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MultipleUserView
        )
        viewType = typedArray.getInt(
            R.styleable.MultipleUserView_MultipleUserViewType,
            viewType
        )
        pageType = typedArray.getInt(R.styleable.MultipleUserView_MultipleUserViewPageType, -1)
        typedArray.recycle()
        // In the layout editor only the attributes are read. Nothing is inflated, and no config or
        // network access happens.
        if (isInEditMode) return
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.lj_service_view_multiple_user, null)
        addView(inflate)
        config = OnlineDataManager.getJsonBean(
            "lj_vip_bottom_config",
            "",
            MultipleUserBean::class.java
        )
        recyclerView =
            inflate.findViewById(R.id.vRvMultipleUser)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter gets this view's own items list, not a copy.
        val adapter = MultiTypeAdapter().apply {
            this.items = this@MultipleUserView.items
        }
        recyclerView?.adapter = adapter
        // Binders are registered before refreshData adds any item, because the adapter resolves
        // each item's class to a registered binder.
        setAdapter()
        // With the default type of -1, setShowItem adds nothing and no branch in refreshData runs,
        // so the list stays empty.
        refreshData(viewType)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr)

    /**
     * 根据类型只显示一种列表项：会员底部栏、八字列表或商品列表
     */
    private fun setShowItem(itemType: Int) {
        // Each call replaces the list, so at most one card is present after this method.
        items.clear()
        // A new shop item starts empty, so its goods load again from the first page.
        shopPage = 1
        // These type sets match the branches of refreshData. For example, type 9 adds a
        // VipBottomItem, which upVipItem(3) later replaces in place. Any type not listed leaves
        // the list empty.
        when (itemType) {
            1 -> {
                // A null config or a null flag keeps the card visible. Only an explicit true hides
                // it.
                if (config?.isHideBz != true) {
                    items.add(HoroscopeItem())
                }
            }
            2, 11, 13, 17 -> {
                if (config?.isHideShop != true) {
                    items.add(MultipleUserShopItem())
                }
            }
            0, 6, 9, 10, 12, 14, 16, 18 -> {
                if (config?.isHideVip != true) {
                    items.add(VipBottomItem())
                }
            }
        }
        (recyclerView?.adapter as? MultiTypeAdapter)?.notifyDataSetChanged()
    }

    /**
     * 根据示例用户、会员状态及会员是否即将到期计算底部栏的展示类型
     */
    private fun computeShowType(
        hasRecord: Boolean?,
        canLoad: Boolean?,
        isGroupBz: Boolean = false
    ): Int {
        // The result of isVipEndDayBefore(30) decides whether a member gets the units digit 2 or
        // 1.
        val isVipValidity = VipManage.isVipEndDayBefore(30)
        val hasVip = LoginManage.isVip() || LoginManage.isOpenSaleCard()
        // The tens digit encodes the case: 10 for the example user, 30 when a record exists and
        // canLoad is true, 20s for a record without canLoad, 50s for a group, 40s otherwise. The
        // units digit is 0 for non-members, 1 for members and 2 when isVipValidity is also true.
        // For example, no record, no group and a member with isVipValidity false gives 41.
        val showType =
            if (LJUserManage.isCurrentExample())
                10
            else if (hasRecord == true) {
                // canLoad is consulted only when hasRecord is true.
                if (canLoad == true)
                    30
                else if (hasVip)
                    if (isVipValidity)
                        22
                    else 21
                else 20
            } else if (isGroupBz)
                if (hasVip)
                    if (isVipValidity)
                        52
                    else 51
                else 50
            else if (hasVip)
                if (isVipValidity)
                    42
                else 41
            else 40
        return showType
    }

    /**
     * Builds a fresh VipBottomItem on every call from the config, the type-specific texts and the
     * arguments. It then swaps that item in for the existing VipBottomItem. If the list has none,
     * for example because isHideVip is true, the new item is discarded.
     */
    fun upVipItem(
        type: Int,
        hasRecord: Boolean? = false,
        title: String? = "",
        content: String? = "",
        canLoad: Boolean? = false
    ) {
        val newItem = VipBottomItem().apply {
            this.vipDesTitle = this@MultipleUserView.config?.vipDes
            this.noVipBtnContent = this@MultipleUserView.config?.noVipBtnContent
            this.renewVipBtnContent = this@MultipleUserView.config?.renewVipBtnContent
            this.payStr = title
            // An empty or null content falls back to the config's exampleDes.
            this.exampleDes = if (content.isNullOrEmpty()) this@MultipleUserView.config?.exampleDes else content
        }
        // refreshData maps view types 0, 6, 9, 10, 12, 14, 16 and 18 to types 1 to 8 here. Any
        // other type leaves showType at the item's own default.
        when (type) {
            1 -> {
                // The raw JSON string of the per-page channel lists. A null string makes Gson
                // return null, so the check below yields false.
                val askBlackChannels = OnlineDataManager.getStringValue(
                    "lj_ask_black_channels",
                    null
                )
                // The result is true only when the current channel appears in the list chosen by
                // pageType. Any exception thrown while parsing or reading gives false.
                val isOpen = try {
                    val blackBean = Gson().fromJson<OnLineAskBlackBean>(
                        askBlackChannels, object : TypeToken<OnLineAskBlackBean>() {}.type
                    )
                    // Page types 14 and 22 both read bzShiShen. Any page type not listed counts as
                    // not in a channel.
                    val inChannel = when (pageType) {
                        40 -> blackBean?.bzPaiPan?.contains(ChannelInfo.channel)
                        10 -> blackBean?.bzGeJu?.contains(ChannelInfo.channel)
                        11 -> blackBean?.bzYinYuan?.contains(ChannelInfo.channel)
                        12 -> blackBean?.bzCaiYun?.contains(ChannelInfo.channel)
                        13 -> blackBean?.bzHeHun?.contains(ChannelInfo.channel)
                        14 -> blackBean?.bzShiShen?.contains(ChannelInfo.channel)
                        30 -> blackBean?.bzDaYun?.contains(ChannelInfo.channel)
                        31 -> blackBean?.bzLiuNian?.contains(ChannelInfo.channel)
                        32 -> blackBean?.bzLiuYue?.contains(ChannelInfo.channel)
                        20 -> blackBean?.bzTuWenMingPan?.contains(ChannelInfo.channel)
                        21 -> blackBean?.bzZhuanYePaiPan?.contains(ChannelInfo.channel)
                        22 -> blackBean?.bzShiShen?.contains(ChannelInfo.channel)
                        15 -> blackBean?.bzJianKang?.contains(ChannelInfo.channel)
                        23 -> blackBean?.bzMingGong?.contains(ChannelInfo.channel)
                        else -> false
                    }
                    // The button title and content are copied whenever the JSON parses, whether or
                    // not the channel matched.
                    blackBean?.let { black ->
                        newItem.askPayTitle = black.btnTitle
                        newItem.askPayContent = black.btnContent
                    }
                    inChannel == true
                } catch (e: Throwable) {
                    false
                }
                newItem.noVipTitle = config?.bzNoVipDes
                newItem.noVipContent = config?.bzNoVipDes2
                // This is the only branch that passes isGroupBz explicitly.
                newItem.showType = computeShowType(hasRecord, canLoad, false)
            }
            2 -> {
                newItem.noVipTitle = config?.zwNoVipDes
                newItem.noVipContent = config?.zwNoVipDes2
                newItem.showType = computeShowType(hasRecord, canLoad)
            }
            3 -> {
                newItem.noVipTitle = config?.qianNoVipDes
                newItem.noVipContent = config?.qianNoVipDes2
                newItem.showType = computeShowType(hasRecord, canLoad)
            }
            4 -> {
                newItem.noVipTitle = config?.dreamNoVipDes
                newItem.noVipContent = config?.dreamNoVipDes2
                newItem.showType = computeShowType(hasRecord, canLoad)
            }
            5 -> {
                newItem.noVipTitle = config?.xzppNoVipDes
                newItem.noVipContent = config?.xzppNoVipDes2
                newItem.showType = computeShowType(hasRecord, canLoad)
            }
            6 -> {
                newItem.noVipTitle = config?.tarotNoVipDes
                newItem.noVipContent = config?.tarotNoVipDes2
                newItem.showType = computeShowType(hasRecord, canLoad)
            }
            7 -> {
                newItem.noVipTitle = config?.sxNoVipDes
                newItem.noVipContent = config?.sxNoVipDes2
                newItem.showType = computeShowType(hasRecord, canLoad)
            }
            8 -> {
                newItem.noVipTitle = config?.toolNoVipDes
                newItem.noVipContent = config?.toolNoVipDes2
                newItem.showType = computeShowType(hasRecord, canLoad)
            }
        }
        // The shield case overwrites the type-specific titles and clears the content, so the
        // empty-content fallback below does not apply to it.
        if (SuperShieldManage.isShieldQiFu()) {
            val noSaleString =
                getStringForResExt(R.string.lj_service_safe_no_sale_des)
            newItem.noVipTitle = noSaleString
            newItem.noVipAskTitle = noSaleString
            newItem.noVipContent = ""
            newItem.noVipBtnContent =
                getStringForResExt(R.string.lj_service_understand_sale_card)
        } else {
            // When the config lacked text for the chosen type, the same resource string is used
            // for every type.
            if (newItem.noVipContent.isNullOrEmpty()) {
                newItem.noVipContent =
                    getStringForResExt(R.string.lj_service_bz_no_vip_des2)
            }
        }
        // The bar is replaced at its existing index and only that row is refreshed, so the
        // position in the list never changes.
        items.indexOfFirst { it is VipBottomItem }.let {
            if (it != -1) {
                items[it] = newItem
                (recyclerView?.adapter as? MultiTypeAdapter)?.notifyItemChanged(it)
            }
        }
    }

    fun upAskItem(
        title: String = getStringForResExt(R.string.lj_service_ask_title)
    ) {
    }

    fun setMultipleUserVipBottomListener(normalMultipleUserVipBottomListener: MultipleUserClickListener) {
        this.vipBottomListener = normalMultipleUserVipBottomListener
    }

    /**
     * Registers the binders for the three item classes that setShowItem can add.
     */
    private fun setAdapter() {
        recyclerView?.adapter.let {
            (it as? MultiTypeAdapter)?.register(HoroscopeItem::class.java,
                HoroscopeBinder { position, item ->
                    horoscopeCallback?.invoke(position, item)
                        ?: SuperIntentManage.openToAction(context, item?.action)
                })
        }
        recyclerView?.adapter.let {
            (it as? MultiTypeAdapter)?.register(VipBottomItem::class.java,
                MultipleUserVipBottomBinder { type, index ->
                    when (type) {
                        1 -> vipBottomListener.onClickExample(
                            context,
                            viewType,
                            index
                        )
                        2 -> vipBottomListener.onClickVip(
                            context,
                            viewType,
                            index,
                            1
                        )
                        3 -> vipBottomListener.onClickVip(
                            context,
                            viewType,
                            index,
                            2
                        )
                        4 -> vipBottomListener.onClickVip(
                            context,
                            viewType,
                            index,
                            3
                        )
                        5 -> vipBottomListener.onClickPay(
                            context,
                            viewType,
                            index
                        )
                        6 -> vipBottomListener.onClickAsk(
                            context,
                            viewType,
                            index
                        )
                    }
                })
        }
        recyclerView?.adapter.let {
            (it as? MultiTypeAdapter)?.register(MultipleUserShopItem::class.java,
                MultipleUserShopBinder {
                    upShopItem()
                })
        }
    }

    /**
     * 刷新数据主入口
     */
    fun refreshData(type: Int) {
        // The type is stored first, so later bottom bar clicks report this type to the listener.
        viewType = type
        setShowItem(viewType)
        when (viewType) {
            0 -> upVipItem(1)
            1 -> loadBzData()
            2 -> {
                upAskItem()
                upShopItem()
            }
            6 -> upVipItem(2)
            9 -> upVipItem(3)
            10 -> upVipItem(4)
            11 -> {
                upAskItem(getStringForResExt(R.string.lj_service_dream_ask_title))
                upShopItem()
            }
            12 -> upVipItem(5)
            13 -> {
                upAskItem(getStringForResExt(R.string.lj_service_xzpp_ask_title))
                upShopItem()
            }
            14 -> upVipItem(6)
            16 -> upVipItem(7)
            17 -> {
                upAskItem()
                upShopItem()
            }
            18 -> upVipItem(8)
        }
    }

    /**
     * 更新 RecyclerView 中 ShopItem 的列表
     * 基于当前页码，追加后续商品数据
     */
    fun upShopItem() {
        // The flag is cleared only in onFinish, after the request completes.
        if (shopLoading) return
        shopLoading = true

        // loadType is set to 0 and the row is redrawn before the request is sent.
        items.indexOfFirst { it is MultipleUserShopItem }.let {
            if (it != -1) {
                (items[it] as? MultipleUserShopItem)?.also { it.loadType = 0 }
                (recyclerView?.adapter as? MultiTypeAdapter)?.notifyItemChanged(it)
            }
        }

        // The page size of 4 is also the threshold used below to decide whether more pages exist.
        PlusNetManager.requestShopList(shopPage, 4, object : JsonCallback<ShopGoodBean?>() {
            override fun onCacheSuccess(response: ApiResponse<ShopGoodBean?>?) {
                super.onCacheSuccess(response)
                // A cached response goes through the same path as a network success.
                onSuccess(response)
            }

            override fun onSuccess(response: ApiResponse<ShopGoodBean?>?) {
                // A null anywhere in the body, data or list chain skips this block and ends in the
                // failure state below.
                response?.body()?.data?.data?.let { goods ->
                    items.indexOfFirst { it is MultipleUserShopItem }.let { index ->
                        if (index != -1) {
                            // Example: page 1 returns 4 goods, so shopPage becomes 2 and loadType
                            // becomes 1. If it returns 3 goods, shopPage stays put and loadType
                            // becomes 2. Either way the goods are appended to the item's existing
                            // list.
                            if (goods.size >= 4) {
                                shopPage++
                                (items[index] as? MultipleUserShopItem)?.also {
                                    it.loadType = 1
                                }
                            } else {
                                (items[index] as? MultipleUserShopItem)?.also {
                                    it.loadType = 2
                                }
                            }
                            (items[index] as? MultipleUserShopItem)?.list?.addAll(goods)
                            (recyclerView?.adapter as? MultiTypeAdapter)?.notifyItemChanged(index)
                            // Returning here skips the -1 state that follows.
                            return
                        }
                    }
                }
                // Reached when the response has no goods list or the shop item has left the list.
                items.indexOfFirst { it is MultipleUserShopItem }.let {
                    if (it != -1) {
                        (items[it] as? MultipleUserShopItem)?.also { it.loadType = -1 }
                        (recyclerView?.adapter as? MultiTypeAdapter)?.notifyItemChanged(it)
                    }
                }
            }

            override fun onError(response: ApiResponse<ShopGoodBean?>?) {
                super.onError(response)
                items.indexOfFirst { it is MultipleUserShopItem }.let {
                    if (it != -1) {
                        (items[it] as? MultipleUserShopItem)?.also {
                            it.loadType = -1
                        }
                        (recyclerView?.adapter as? MultiTypeAdapter)?.notifyItemChanged(it)
                    }
                }
                // Shows the server's error message, or a generic data error string when there is
                // none.
                showToastExt(
                    HttpErrorUtil.getErrorInfo(response)?.msg
                        ?: getStringForResExt(R.string.dramevex_data_error)
                )
            }

            override fun onFinish() {
                super.onFinish()
                // Runs after success or error, so a new page request is allowed again.
                shopLoading = false
            }
        })
    }

    /**
     * 加载八字相关数据并更新"星座相关"列表项
     * 包括星座列表信息请求及结果展示逻辑
     */
    private fun loadBzData() {
        // Ignores a new call while a horoscope request is still running. onFinish clears the flag.
        if (horoscopeLoading) return
        horoscopeLoading = true
        // The request uses the default user record's name, birthday and gender, plus the current
        // year.
        val record = LJUserManage.getDefaultUserRecord()
        PlusNetManager.requestBzResList(
            record.name,
            DateUtil.getFormatType(
                record.birthday,
                "yyyyMMddHHmmss",
                "yyyyMMddHHmm"
            ),
            record.gender,
            DateUtil.getCurYear(),
            object : JsonCallback<BZHomeBean?>() {
                override fun onSuccess(response: ApiResponse<BZHomeBean?>?) {
                    // A null body leaves the current horoscope item unchanged.
                    val bean = response?.body() ?: return
                    items.indexOfFirst { it is HoroscopeItem }.let {
                        if (it != -1) {
                            @Suppress("UNCHECKED_CAST")
                            items[it] = HoroscopeItem(bean.data?.list as MutableList<BZHomeDetailBean>?)
                            (recyclerView?.adapter as? MultiTypeAdapter)?.notifyItemChanged(it)
                        }
                    }
                }

                // On error the horoscope item keeps its previous content. Only a toast is shown.
                override fun onError(response: ApiResponse<BZHomeBean?>?) {
                    super.onError(response)
                    showToastExt(
                        HttpErrorUtil.getErrorInfo(response)?.msg
                            ?: getStringForResExt(R.string.dramevex_data_error)
                    )
                }

                override fun onFinish() {
                    super.onFinish()
                    horoscopeLoading = false
                }

                override fun onCacheSuccess(response: ApiResponse<BZHomeBean?>?) {
                    super.onCacheSuccess(response)
                    // Cached data is shown just as a fresh response would be.
                    onSuccess(response)
                }
            })
    }

    /**
     * 点击“星座相关”项时的处理回调
     *
     * @param callback 提供点击事件的回调，由使用方实现逻辑；未设置时按条目的 action 跳转
     */
    fun setClickHoroscopeItemListener(callback: (Int, BZHomeDetailBean?) -> Unit) {
        // Once set, this callback replaces the default of opening the item's action.
        this.horoscopeCallback = callback
    }

    /**
     * Handles bottom bar clicks until setMultipleUserVipBottomListener supplies another listener.
     */
    private class DefaultVipBottomListener : MultipleUserClickHandler()
}
