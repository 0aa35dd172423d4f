/*
 * Sets up a tabbed pager of festival lists. Two string arrays give each tab's title and its type
 * id, and each id goes to a SolveTorFragment page. TabLayoutMediator links the tabs to the
 * ViewPager2 and titles each tab from the same list.
 */
package com.velviria.belnetor.power.activity

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velviria.belnetor.R
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt
import app.solvetor.ActivitySolveTorBinding

/**
 * 函数描述：节日助手列表
 */
class SolveTorActivity : BaseLazyFragment<ActivitySolveTorBinding>() {

    override fun setupViewBinding(): ActivitySolveTorBinding {
        return ActivitySolveTorBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val list = arrayListOf<NormalFragmentPager2Adapter.Normal2Bean>()

        val typeStringArray = getStringArrayForResExt(R.array.lj_hl_festival_type)
        val typeIdStringArray = getStringArrayForResExt(R.array.lj_hl_festival_type_id)
        // The two arrays are paired by position, so if their lengths differ no pages are added and
        // the pager stays empty.
        if (typeStringArray.size == typeIdStringArray.size) {
            // index advances with forEach, so the title at position n is matched with the type id
            // at position n.
            var index = 0
            typeStringArray.forEach {
                list.add(
                    NormalFragmentPager2Adapter.Normal2Bean(
                        SolveTorFragment.newInstance(
                            typeIdStringArray[index]
                        ), it
                    )
                )
                index++
            }
        }

        viewBinding.vVp2.adapter = NormalFragmentPager2Adapter(this, list)
        TabLayoutMediator(viewBinding.vTl, viewBinding.vVp2
        ) { tab, position -> setTabTitle(list, tab, position) }.attach()
    }

    private fun setTabTitle(
        typeList: ArrayList<NormalFragmentPager2Adapter.Normal2Bean>,
        tab: TabLayout.Tab,
        i: Int
    ) {
        // The when has only an else branch, so every position uses the title stored in its page
        // entry.
        tab.text = when (i) {
            else -> typeList[i].title
        }
    }
}
