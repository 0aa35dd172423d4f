/*
 * Teacher question home page with a title bar, a shortcut to MyAnswerActivity and a tab pager of
 * question lists. The pager always holds TeacherQuestionFragment and adds
 * TeacherAllQuestionFragment only when the anchor flag is_show_spec_tab read from
 * IMUserManage.liveImUserInfo equals "1".
 */
package oms.mmc.lib_im.fragment

import android.content.Intent
import app.databinding4.TeacherHomeQuestionBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.addStatusBarExt
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.MyAnswerActivity
import oms.mmc.lib_im.manage.IMUserManage

/**
 * 开启speciallTab使用
 * 增加 [TeacherAllQuestionFragment] fragment
 */
class TeacherHomeQuestionFragment : BaseSuperFastFragment<TeacherHomeQuestionBinding>() {

    override fun setupViewBinding(): TeacherHomeQuestionBinding {
        return TeacherHomeQuestionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.titleLayout.addStatusBarExt()

        viewBinding.myReplyView.doubleClickExt {
            startActivity(Intent(activity, MyAnswerActivity::class.java))
        }

        // A null user info or anchor makes the comparison false and gives the single-tab layout.
        // The value is read once, so later changes do not rebuild the tabs.
        setupTabs(IMUserManage.liveImUserInfo.value?.anchor?.is_show_spec_tab == "1")
    }

    fun setupTabs(tabSpecialBind: Boolean) {
        val dataList = arrayListOf<NormalFragmentPager2Adapter.Normal2Bean>()

        val tabTitle1 = getStringForResExt(R.string.teacher_main_tab_questions_one)

        dataList.add(NormalFragmentPager2Adapter.Normal2Bean(TeacherQuestionFragment(), tabTitle1))

        if (tabSpecialBind) {
            val tabTitle2 = getStringForResExt(R.string.teacher_main_all_tab_questions)
            dataList.add(NormalFragmentPager2Adapter.Normal2Bean(TeacherAllQuestionFragment(), tabTitle2))
        } else {
            // With only one tab, both text colours are set to the same resource and the indicator
            // is removed, so that tab never looks selected.
            viewBinding.tabLayout.setTabTextColors(getColorForResExt(R.color.lj_service_color_333333), getColorForResExt(R.color.lj_service_color_333333))
            viewBinding.tabLayout.setSelectedTabIndicator(null)
        }

        viewBinding.tabLayout.bindViewPager2ExtForFragment(this, viewBinding.viewPagerView, dataList)
    }
}
