/*
 * Shows master categories as tabs above a ViewPager2. initData shows a loader and asks the
 * presenter for categories. requestSuccess then hides the loader and builds one list fragment per
 * category. It selects the page whose category id matches the clazzId intent extra, which defaults
 * to 0. If the result is null, the failure state is shown instead.
 */
package oms.mmc.app.chat_room.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.chat_activity_find_master.*
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.FindMasterTop
import oms.mmc.app.chat_room.fragment.ChatMasterListFragment
import oms.mmc.app.chat_room.presenter.FindMasterPresenter
import oms.mmc.app.chat_room.adapter.FindMasterPagerAdapter
import app.chatroom.FindMasterView
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity

/*
* 找大师
* */
class ChatFindMasterActivity : BaseActivity(), FindMasterView {
    /**
     * Created on first use, and returned from getPresenters as the same instance that initData
     * calls.
     */
    private val mPresenter by lazy { FindMasterPresenter() }

    var adapter: FindMasterPagerAdapter? =null

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_find_master
    }

    override fun initView() {

    }

    override fun isHideStatus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        showLoading()
        mPresenter.requestClazz()
    }

    override fun initListener() {
        vImgBack.setOnClickListener {
            finish()
        }
        vLlSearchBox.setOnClickListener {
            sendToActivity(ChatSearchActivity::class.java).go()
        }

    }

    override fun requestSuccess(list: MutableList<FindMasterTop>?) {
        hideLoading()
        val fragmentList= mutableListOf<Fragment>()
        if (list!=null){
            vEmptyBox.onLoadNormal()
            var page=0
            // If no id matches, page stays 0 and the first tab opens; if ids are duplicated, the
            // last match wins.
            list.forEachIndexed { index, findMasterTop ->
                vTlFindMasterTab.addTab(vTlFindMasterTab.newTab().setText(findMasterTop.name))
                fragmentList.add(makeFragment(findMasterTop.id.toString(),findMasterTop.name))
                if (findMasterTop.id==getIntentValue("clazzId",0)){
                    page=index
                }
            }
            adapter= FindMasterPagerAdapter(this,fragmentList)
            // Keeps every page alive. coerceAtLeast(1) stops an empty list from passing 0, which
            // ViewPager2 rejects.
            vVp2FindMasterContent.offscreenPageLimit=fragmentList.size.coerceAtLeast(1)
            vVp2FindMasterContent.adapter=adapter

            // The mediator names each tab from the same list index as the fragment at that
            // position.
            TabLayoutMediator(
                vTlFindMasterTab,  vVp2FindMasterContent
            ) { tab, position -> tab.text = list[position].name }.attach()

            vVp2FindMasterContent.currentItem=page
        }else{
            vEmptyBox.onLoadFail()
        }

    }

    /**
     * The category id and name reach the fragment as its arguments, under the keys categoryId and
     * categoryName.
     */
    fun makeFragment(id: String, name: String?): Fragment {
        return ChatMasterListFragment().apply {
            val bundle = Bundle()
            bundle.putString("categoryId", id)
            bundle.putString("categoryName", name )
            arguments = bundle
        }
    }

    override fun getPresenters(): MutableList<FindMasterPresenter>? {
        return arrayListOf(mPresenter)
    }

}
