/*
 * Shows a tabbed AI analysis report screen with six pages, one for each report type, each a report
 * fragment in a view pager that is linked to a tab layout with custom tab views. Two launchers are
 * built lazily and forced into existence when the lifecycle reaches onCreate, then handed to the
 * view model in initView. The view model loads data at startup, whenever a VIP-status broadcast
 * arrives and on each new intent, and it also receives forwarded activity results. An optional
 * "Type" extra selects the tab whose report type equals it.
 */
package oms.mmc.liba_power.ai.activity

import app.fragment2.FragmentListAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemConfig
import app.databinding2.AiReportBinding
import app.databinding2.AiTabAnalysisReportBinding
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPagerExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflaterExt
import oms.mmc.fortunetelling.baselibrary.ext.getRecycler
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.fragment.AiReportFragment
import oms.mmc.liba_power.ai.type.ReportType
import oms.mmc.liba_power.ai.vm.AiReportViewModel

class AnalysisReportActivity : BaseLazyFragment<AiReportBinding>() {
    val viewModel by viewModels<AiReportViewModel>()

    /**
     * Being lazy, every call to getStartLauncher returns this one instance, so the view model and
     * the activity share the same launcher.
     */
    private val startLauncherLazy = lazy {
        StartActivityLauncher(this)
    }

    init {
        // Creates the launcher as soon as the activity is created
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                startLauncherLazy.value
            }
        })
    }

    private fun getStartLauncher(): StartActivityLauncher {
        return startLauncherLazy.value
    }


    private val resultLauncherLazy = lazy {
        ActivityResultRequester(this)
    }

    init {
        // Creates the launcher as soon as the activity is created
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                resultLauncherLazy.value
            }
        })
    }

    private fun getResultLauncher(): ActivityResultRequester {
        return resultLauncherLazy.value
    }

    override fun getBindConfig(): ItemConfig {
        return ItemConfig(viewModel)
    }

    override fun initView() {
        setStatusBarColorExt(getColorForResExt(android.R.color.white))

        // The onCreate observers have already built both launchers by now, so these getters return
        // those existing instances.
        viewModel.initLauncher(getStartLauncher(), getResultLauncher())

        val list = mutableListOf<AiReportFragment>()
        // Tabs are added in this order and pages in the order of the list below, so the two
        // sequences must stay in the same order.
        val labels = mutableListOf(
            ReportType.PalmistryShape,
            ReportType.PalmistryFinger,
            ReportType.PalmistryVeins,
            ReportType.Face,
            ReportType.FaceSenses,
            ReportType.Resultant
        )
        list.add(AiReportFragment().setType(ReportType.PalmistryShape))
        list.add(AiReportFragment().setType(ReportType.PalmistryFinger))
        list.add(AiReportFragment().setType(ReportType.PalmistryVeins))
        list.add(AiReportFragment().setType(ReportType.Face))
        list.add(AiReportFragment().setType(ReportType.FaceSenses))
        list.add(AiReportFragment().setType(ReportType.Resultant))

        getViewBinding().vpReport.apply {
            // With six pages this limit is five, so all pages stay alive, and the item cache below
            // also holds all six.
            offscreenPageLimit = list.size - 1
            adapter = FragmentListAdapter(this@AnalysisReportActivity, list)
            getRecycler()?.let {
                it.overScrollMode = View.OVER_SCROLL_NEVER
                it.setItemViewCacheSize(list.size)
            }
        }

        // Restyles a tab whenever its selection changes: a selected tab gets fake-bold text and
        // the selected colour, and any other tab gets the plain colour.
        getViewBinding().tabLayout.bindViewPagerExt(getViewBinding().vpReport, list, true) { tab, isSelected ->
            val binding = AiTabAnalysisReportBinding.bind(tab.customView!!)
            binding.tvTab.paint.isFakeBoldText = isSelected
            binding.tvTab.setTextColor(getColorForResExt(if (isSelected) R.color.lj_service_color_e6b476 else R.color.lj_power_color_333333))
        }

        // This is null when startUI was called without a type. Otherwise it is compared with each
        // label by equality.
        val types = intent.getSerializableExtra("Type")

        labels.forEach {
            val tab = getViewBinding().tabLayout.newTab()
            val binding = AiTabAnalysisReportBinding.inflate(tab.view.layoutInflaterExt, tab.view, false)
            tab.customView = binding.root
            binding.tvTab.setText(it.title)
            // A freeType of 0 shows the free badge and 1 shows the VIP-free badge. Any other value
            // hides only the label text and leaves the badge image as it is.
            when (it.freeType) {
                0 -> {
                    binding.ivLabel.setImageResource(R.mipmap.lj_power_label_free)
                    binding.tvLabel.setTextColor(Color.WHITE)
                    binding.tvLabel.setText(R.string.lj_power_label_free)
                }

                1 -> {
                    binding.ivLabel.setImageResource(R.mipmap.lj_power_label_vip)
                    binding.tvLabel.setTextColor(ContextCompat.getColor(this, R.color.lj_power_color_7a4300))
                    binding.tvLabel.setText(R.string.lj_power_label_vip_free)
                }

                else -> {
                    binding.tvLabel.visibility = View.GONE
                }
            }
            getViewBinding().tabLayout.addTab(tab)
            // Selection happens after addTab. If nothing matches, the tab layout keeps its own
            // default selection.
            if (types != null && types == it) {
                tab.select()
            }
        }

        // Reloads the report each time the VIP-status change action is received, and ignores the
        // broadcast's arguments.
        LJUserManage.registerBRWithChangeRecord(
            activity,
            this,
            { _, _, _ -> viewModel.loadData(getViewBinding().root) },
            arrayListOf("lj_action_vip_status_change")
        );

        // Initial load. It runs after the tabs and pages are set up.
        viewModel.loadData(getViewBinding().root)
    }

    override fun setupViewBinding(): AiReportBinding {
        return AiReportBinding.inflate(layoutInflater);
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded so the view model can handle the requests it made.
        viewModel.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only reloads the data. The "Type" extra of the new intent is not read here, so the
        // selected tab stays as it is.
        viewModel.loadData(getViewBinding().root)
    }

    companion object {
        /**
         * The extra is put even when the type is null, and in that case no tab matches it.
         */
        fun startUI(context: Context, type: ReportType? = null) {
            context.startActivity(Intent(context, AnalysisReportActivity::class.java).apply {
                putExtra("Type", type)
            })
        }
    }
}
