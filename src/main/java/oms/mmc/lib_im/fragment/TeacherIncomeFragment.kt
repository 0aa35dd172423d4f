/*
 * Shows a teacher's income report screen: a pull-to-refresh layout, labels for the income type and
 * date, and a list of MenuBean menu entries. TeacherIncomeVm loads the report when the page is
 * ready and again on each pull. Its type, dayDate and monthDate LiveData update the labels through
 * observers set up in initView. Each menu entry opens an activity chosen by its icon resource.
 */
package oms.mmc.lib_im.fragment

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.multitype.BaseBindingAdapter2
import app.databinding4.TeacherFragmentMainIncomeBinding
import app.databinding4.TeacherItemReportMenusBinding
import app.multitype.BaseViewHolder
import app.binding.ItemConfig
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.getStatusBarHeightExt
import oms.mmc.fortunetelling.baselibrary.ext.marginTopExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.AutoMessageActivity
import oms.mmc.lib_im.activity.EvaluateListActivity
import oms.mmc.lib_im.activity.FastReplyListActivity
import oms.mmc.lib_im.activity.PersonalInfoActivity
import oms.mmc.lib_im.activity.SettingsActivity
import oms.mmc.lib_im.activity.TeacherFansActivity
import oms.mmc.lib_im.bean.MenuBean
import oms.mmc.lib_im.vm.TeacherIncomeVm
import decoration.SpacingDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TeacherIncomeFragment : BaseSuperFastFragment<TeacherFragmentMainIncomeBinding>() {

    /**
     * Pairs the view model with an adapter that renders only MenuBean items, through MenuBinder,
     * and a SpacingDecoration sized 0 and 16 dp.
     */
    override fun createPageConfig() = ItemConfig(
        viewModel,
        BaseMultiTypeAdapter().apply {
            register(MenuBean::class.java, MenuBinder())
        },
        SpacingDecoration().setSizeDp(0f, 16f)
    )

    /**
     * Created lazily by viewModels on first access, so createPageConfig can use it even though it
     * is declared further down.
     */
    val viewModel by viewModels<TeacherIncomeVm>()

    override fun onPageReady() {
        // First load when the page is ready; pull-to-refresh repeats the same call.
        viewModel.loadIncomeReport(isPull = false)
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    override fun setupViewBinding() = TeacherFragmentMainIncomeBinding.inflate(layoutInflater)

    override fun initView() {
        // Moves the title down by the status bar height so it sits below the status bar.
        viewBinding.titleLayout.marginTopExt(getStatusBarHeightExt())
        // refresh
        viewBinding.vSmartRefresh.setEnableLoadMore(false)
        viewBinding.vSmartRefresh.setOnRefreshListener(::onRefresh)
        // 赋值日期显示类型
        viewModel.type.observe(this) { type ->
            viewBinding.tvIncomeType.text = type.text
            // The date label is hidden when the type is AllType and shown for any other type.
            viewBinding.tvDate.isGone = type == TeacherIncomeVm.IncomeType.AllType
        }
        // 日
        viewModel.dayDate.observe(this) { date ->
            viewBinding.tvDate.text = SuperDateManage.calendarToStr(date, SuperDateManage.DATE_FORMAT_TYPE_9)
        }
        // 月
        viewModel.monthDate.observe(this) { date ->
            viewBinding.tvDate.text = SuperDateManage.calendarToStr(date, SuperDateManage.DATE_FORMAT_TYPE_15)
        }
    }

    /**
     * Ignores the refresh layout argument and reloads with the same isPull = false as onPageReady.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadIncomeReport(isPull = false)
    }

    /**
     * Binds one MenuBean into a report menu item view.
     */
    class MenuBinder : BaseBindingAdapter2<MenuBean, TeacherItemReportMenusBinding>() {

        override fun setupViewBinding(context: Context, parent: ViewGroup): TeacherItemReportMenusBinding {
            return TeacherItemReportMenusBinding.inflate(parent.layoutInflater, parent, false)
        }

        override fun onBindViewHolder(
            binding: TeacherItemReportMenusBinding?,
            item: MenuBean,
            holder: BaseViewHolder,
        ) {
            binding?.run {
                tvMenu.setText(item.text)
                // Puts the item's icon in the top drawable slot, above the text.
                tvMenu.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.icon, 0, 0)
                tvMenu.doubleClickExt {
                    // The icon resource is also the menu key. An icon that matches no branch gives
                    // a click that does nothing, so a new menu entry needs its own branch here.
                    when (item.icon) {
                        R.drawable.teacher_income_menu_msg -> {
                            // 自动回复
                            it.context.startActivity(Intent(it.context, AutoMessageActivity::class.java))
                        }
                        R.drawable.teacher_income_menu_evaluate -> {
                            // 评价列表
                            it.context.startActivity(Intent(it.context, EvaluateListActivity::class.java))
                        }
                        R.drawable.teacher_income_menu_fast_reply -> {
                            // 快捷回复
                            it.context.startActivity(Intent(it.context, FastReplyListActivity::class.java))
                        }
                        R.drawable.teacher_income_menu_intro -> {
                            // 个人简介
                            it.context.startActivity(Intent(it.context, PersonalInfoActivity::class.java))
                        }
                        R.drawable.teacher_income_menu_setting -> {
                            // 设置
                            it.context.startActivity(Intent(it.context, SettingsActivity::class.java))
                        }
                        R.drawable.teacher_income_menu_fans -> {
                            // 粉丝
                            it.context.startActivity(Intent(it.context, TeacherFansActivity::class.java))
                        }
                    }
                }
            }
        }


    }
}
