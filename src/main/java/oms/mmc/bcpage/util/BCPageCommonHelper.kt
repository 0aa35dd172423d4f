/*
 * Fetches BC data for a whole page or for one section by forwarding to AdDataApi. It also sets up
 * a MultiTypeAdapter so that each AdBlockModel is drawn by a binder chosen from its layoutType.
 * Registration builds the six built-in binders and lets an optional hook append more. It then maps
 * layout types 0–5 to the built-in binders and any other type to a class-linker hook. Gap items of
 * type AdEmptyModel get their own binder. The default hooks add no binders and fall back to the
 * linear vertical binder.
 */
package oms.mmc.bcpage.util

import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.lzy.okgo.cache.CacheMode
import kotlin.reflect.KClass
import model.AdEmptyModel
import ads.net.AdDataApi
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewbinder.AdBlockViewBinder4
import oms.mmc.bcpage.viewbinder.AdEmptyBlockViewBinder
import oms.mmc.bcpage.viewbinder.GridFourColumnAdBlockViewBinder
import oms.mmc.bcpage.viewbinder.GridThreeColumnAdBlockViewBinder
import oms.mmc.bcpage.viewbinder.GridTwoColumnAdBlockViewBinder
import oms.mmc.bcpage.viewbinder.LinearHorizontalAdBlockViewBinder
import oms.mmc.bcpage.viewbinder.LinearVerticalAdBlockViewBinder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel
import oms.mmc.repository.dto.model.AdSectionModel

/**
 * BCPage页面通用的帮助类
 */
object BCPageCommonHelper {

    /**
     * 获取BC位数据
     *
     * @param forceUpdate 是否强制刷新
     * @param pageId 广告位ID
     * @param accessToken token
     * @param useCache 是否使用缓存
     * @param cacheMode 缓存模式
     * @param targetKey 缓存的key
     * @param callback 回调
     */
    @JvmStatic
    @JvmOverloads
    fun getBCPageData(
        forceUpdate: Boolean,
        pageId: String,
        accessToken: String?,
        useCache: Boolean = false,
        cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
        targetKey: String? = null,
        callback: (AdDataModel?) -> Unit
    ) {

        // Every argument is forwarded unchanged, so caching, forced refresh and the timing of the
        // callback are left to AdDataApi. The callback's parameter is nullable, so callers must
        // handle a missing model.
        AdDataApi.getBCData(forceUpdate, pageId, accessToken, useCache, cacheMode, targetKey, callback)
    }

    /**
     * 获取BC位某一个Section的数据
     *
     * @param forceUpdate 是否强制更新
     * @param pageId 广告位ID
     * @param flag 某一个Section的ID
     * @param accessToken Token
     * @param useCache 是否使用缓存
     * @param cacheMode 缓存模式
     * @param targetKey 缓存的Key值，可不填
     * @param callback 回调
     */
    @JvmStatic
    @JvmOverloads
    fun getBCSectionData(
        forceUpdate: Boolean,
        pageId: String,
        flag: String,
        accessToken: String?,
        useCache: Boolean = false,
        cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST,
        targetKey: String? = null,
        callback: (AdSectionModel?) -> Unit,
    ) {

        // Works like getBCPageData but narrows the request to the one section identified by flag.
        // @JvmOverloads lets Java callers leave out the defaulted cache arguments.
        AdDataApi.getBCSectionData(forceUpdate, pageId, flag, accessToken, useCache, cacheMode, targetKey, callback)
    }


    /**
     * 注册BC位Common常用的一些方法
     *
     * @param activity Activity
     * @param adapter MultiTypeAdapter
     * @param config BCPage配置
     * @param moreViewDelegate 更多的方法
     * @param moreClassLinker 更多的关联类
     */
    @JvmStatic
    fun registerBCPageCommonViewBinder(
        activity: FragmentActivity,
        adapter: MultiTypeAdapter,
        config: BCPageConfig,
        moreViewDelegate: ((FragmentActivity, MutableList<ItemViewDelegate<AdBlockModel, *>>) -> Unit)? = BCPageCommonHelper::internalMoreViewDelegate,
        moreClassLinker: ((AdBlockModel) -> KClass<out ItemViewDelegate<AdBlockModel, *>>)? = BCPageCommonHelper::internalMoreClassLinker
    ) {

        // Section间距
        adapter.register(AdEmptyModel::class.java, AdEmptyBlockViewBinder())

        // 自定义其他的View绑定器
        val itemViewRegistry = adapter.register(AdBlockModel::class.java)
        // All delegates are built before to() is called. Any class the linker below returns needs
        // a matching instance in this array, because the adapter pairs returned classes with these
        // delegates.
        val viewDelegates = toViewDelegate(activity, config, moreViewDelegate)
        itemViewRegistry
                .to(*viewDelegates)
                .withKotlinClassLinker { _, t ->
                    val type = t.layoutType
                    // Example: a block with layoutType 4 is drawn by
                    // GridThreeColumnAdBlockViewBinder, while type 6 or -1 falls through to
                    // moreClassLinker. Callers who pass null for that hook must keep layoutType
                    // within 0–5, because the else branch dereferences the hook with !!.
                    when (type) {
                        0 -> LinearVerticalAdBlockViewBinder::class
                        1 -> GridTwoColumnAdBlockViewBinder::class
                        2 -> GridFourColumnAdBlockViewBinder::class
                        3 -> AdBlockViewBinder4::class
                        4 -> GridThreeColumnAdBlockViewBinder::class
                        5 -> LinearHorizontalAdBlockViewBinder::class
                        else -> return@withKotlinClassLinker moreClassLinker!!.invoke(t)
                    }
                }
    }

    /**
     * 处理额外布局
     */
    fun internalMoreViewDelegate(
        activity: FragmentActivity,
        viewDelegate: List<ItemViewDelegate<AdBlockModel, *>>
    ) {

    }

    /**
     * 处理额外布局
     */
    fun internalMoreClassLinker(t: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> {
        // Default linker for layout types outside 0–5, which draws them as a vertical list, the
        // same as type 0.
        return LinearVerticalAdBlockViewBinder::class
    }

    /**
     * 创建ViewDelegate
     */
    fun toViewDelegate(activity: FragmentActivity,
                       config: BCPageConfig,
                       moreViewDelegate: ((FragmentActivity, MutableList<ItemViewDelegate<AdBlockModel, *>>) -> Unit)? = BCPageCommonHelper::internalMoreViewDelegate
    ): Array<ItemViewDelegate<AdBlockModel, *>> {
        // The order here mirrors layout types 0–5 in the linker, but the adapter matches delegates
        // by class, not by position.
        val list = mutableListOf<ItemViewDelegate<AdBlockModel, *>>(
                LinearVerticalAdBlockViewBinder(activity, config),
                GridTwoColumnAdBlockViewBinder(activity, config),
                GridFourColumnAdBlockViewBinder(activity, config),
                AdBlockViewBinder4(activity, config),
                GridThreeColumnAdBlockViewBinder(activity, config),
                LinearHorizontalAdBlockViewBinder(activity, config),
        )

        // 绑定更多的关联关系
        moreViewDelegate!!.invoke(activity, list)

        // The hook runs before this copy, so any delegates it appended to the list appear in the
        // returned array. A null hook throws at the !! above.
        return list.toTypedArray()
    }
}
