/*
 * Drives a search screen: dealView builds five result tabs, each a MainSearchFragment made from
 * its index, in a ViewPager2 with TabLayout titles, and sends both the search icon and the
 * keyboard search action to dealSearch. dealSearch hides the keyboard, toggles isShowDetailTab and
 * hands a non-empty trimmed key to every tab fragment. requestDetailData separately loads search
 * keywords and ad blocks off the main thread and publishes them through itemList. tabBeans is
 * filled only in dealView, so dealSearch reaches no fragment until dealView has run.
 */
package oms.mmc.main.model

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.databinding.MainSearchBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.main.ui.adapter.SearchHotAdapter
import oms.mmc.main.ui.adapter.SearchKeyAdapter
import oms.mmc.main.ui.fragment.MainSearchFragment
import oms.mmc.repository.dto.model.AdBlockModel

class MainSearchModel : BaseSuperXViewModel() {

    // 列表数据
    val itemList = MutableLiveData<List<Any>>()

    // 是否显示详情的搜索结果
    val isShowDetailTab = MutableLiveData<Boolean>(false)

    /**
     * Pager entries built in dealView; dealSearch walks this list to reach each tab fragment.
     */
    private val tabBeans = arrayListOf<Normal2Bean>()

    fun dealView(viewBinding: MainSearchBinding) {
        getActivity()?.let { activity ->
            if (activity is FragmentActivity) {
                // Each title's index becomes the fragment's argument, and the mediator looks
                // titles up by the same position.
                val list = arrayListOf<String>("测算", "工具", "老师", "吉品", "文章")
                list.forEachIndexed { index, s ->
                    tabBeans.add(Normal2Bean(MainSearchFragment.newInstance(index), s))
                }
                // The off-screen limit equals the tab count (5), so all pages stay retained
                // instead of being recreated while swiping.
                viewBinding.vVp2Detail.offscreenPageLimit = list.size
                viewBinding.vVp2Detail.adapter = NormalFragmentPager2Adapter(activity, tabBeans)

                TabLayoutMediator(viewBinding.vTlDetail, viewBinding.vVp2Detail)
                { tab, position ->
                    tab.text = list[position] //绑定Tab标题
                }.attach()

                viewBinding.vIvSearch.dealClickExt {
                    // Trimming makes whitespace-only input empty, which hides the result tabs in
                    // dealSearch.
                    val searchKey = viewBinding.vEtSearch.text.toString().trim()
                    dealSearch(searchKey)
                }
                viewBinding.vEtSearch.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val searchKey = viewBinding.vEtSearch.text.toString().trim()
                        dealSearch(searchKey)
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs.
                    false
                }
            }
        }
    }

    fun dealSearch(searchKey: String) {
        hideKeyboardExtForActivity(getActivity())
        // An empty key only hides the tabs; nothing is reported or refreshed.
        if (searchKey.isEmpty()) {
            isShowDetailTab.value = false
        } else {
            // 上报搜索词点击事件
            EventTracker.clickEventForSearchText(searchKey)
            // 显示tab
            isShowDetailTab.value = true
            // The safe cast skips any entry whose fragment is not a MainSearchFragment.
            tabBeans.forEachIndexed { _, normal2Bean ->
                (normal2Bean.fragment as? MainSearchFragment)?.refreshSearch(searchKey)
            }
        }
    }

    fun requestDetailData() {
        doUILaunchX {
            // 1、获取关键词
            val keyBeanResult = doIOAsyncAndAwaitX { PlusNetManager.requestSearchKey() }

            // 2、获取广告
            val adBean = doIOAsyncAndAwaitX { loadAdBlocks() }

            val list = arrayListOf<Any>()

            // 1、关键词
            keyBeanResult.bean?.data?.mapNotNull {
                // Null names are dropped; if the bean or its data is null, no keyword item is
                // added at all.
                it.name
            }?.let { keyNeedList ->
                list.add(SearchKeyAdapter.SearchKeyItem(keyNeedList))
            }

            // 2、广告部分
            if (adBean.isNotEmpty()) {
                // Only the first ad block's list is shown.
                list.add(SearchHotAdapter.SearchHotItem(adBean[0].adList))
            }
            // The posted list can be empty when neither source returns anything.
            itemList.value = list
        }
    }

    /**
     * 请求热门分类
     */
    private suspend fun loadAdBlocks(): List<AdBlockModel> {
        // Turns the callback request into a suspend call; a null result resumes with an empty
        // list, so callers never get null.
        return suspendCancellableCoroutine { continuation ->
            PlusNetManager.requestSuperCeAdData(
                "71"
            ) { _, data, _ ->
                if (null != data) {
                    continuation.resume(data)
                } else {
                    continuation.resume(emptyList())
                }
            }
        }
    }
}
