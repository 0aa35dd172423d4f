package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.databinding4.TeacherActivityHomeBinding
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.fragment.TeacherConversationFragment
import oms.mmc.lib_im.fragment.TeacherHomeQuestionFragment
import oms.mmc.lib_im.fragment.TeacherIncomeFragment
import oms.mmc.lib_im.fragment.TeacherUpgradeFragment
import oms.mmc.lib_im.vm.TeacherHomeVM

/**
 * 老师工作台首页：会话、问答、收入、升级四个标签页。
 * The online notice, the ring notice and the floating call view all open it.
 */
class TeacherHomeActivity : BaseLazyFragment<TeacherActivityHomeBinding>() {

    companion object {
        fun startUI(context: Context?) {
            val intent = Intent(context, TeacherHomeActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }

    val viewModel by viewModels<TeacherHomeVM>()

    override fun initView() {
        binding.vm = viewModel
        val list: List<NormalFragmentPager2Adapter.Normal2Bean> = mutableListOf(
            NormalFragmentPager2Adapter.Normal2Bean(
                TeacherConversationFragment(),
                getStringForResExt(R.string.teacher_home_tab_conversation)
            ),
            NormalFragmentPager2Adapter.Normal2Bean(
                TeacherHomeQuestionFragment(),
                getStringForResExt(R.string.teacher_home_tab_question)
            ),
            NormalFragmentPager2Adapter.Normal2Bean(
                TeacherIncomeFragment(),
                getStringForResExt(R.string.teacher_home_tab_income)
            ),
            NormalFragmentPager2Adapter.Normal2Bean(
                TeacherUpgradeFragment(),
                getStringForResExt(R.string.teacher_home_tab_upgrade)
            )
        )

        ServiceTabManage.configTabStyleForHome(this, binding.vTlMain,
            configTabStyleBlock = { tab, _ ->
                tab?.let {
                    ServiceTabManage.configTabItemStyle1(it, true)
                }
            }).let {
            binding.vTlMain.bindViewPager2ExtForActivity(
                this,
                binding.vVp2Main,
                list, tabCallBack = it
            )
        }
        // The system messages' unread count shows as a badge on the conversation tab.
        viewModel.systemUnreadCount.observe(this) { count ->
            val tab = binding.vTlMain.getTabAt(0) ?: return@observe
            if ((count ?: 0) > 0) {
                tab.orCreateBadge.number = count
            } else {
                tab.removeBadge()
            }
        }
    }

    override fun setupViewBinding(): TeacherActivityHomeBinding {
        return TeacherActivityHomeBinding.inflate(layoutInflater)
    }
}
