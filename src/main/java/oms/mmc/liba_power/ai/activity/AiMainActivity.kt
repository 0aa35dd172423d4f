/*
 * Shows AI reading reports in a list, and reloads them when the member status or the photo
 * changes. getBindConfig pairs each kind of list item with its binder and hands both, with the
 * spacing, to AiMainViewModel. initView gives the view model the two result launchers before any
 * click can use them, then subscribes to the reload events and loads the data once. Both launchers
 * are forced into existence during onCreate, because AndroidX result registration must happen
 * before the screen is started.
 */
package oms.mmc.liba_power.ai.activity

import android.content.Context
import android.content.Intent

import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import livebus.LiveDataBus as EventBus

import app.binding.ItemConfig

import app.multitype.ItemAdapter

import app.databinding2.AiMainActivityBinding

import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_power.ai.bean.FaceAnalysis
import oms.mmc.liba_power.ai.bean.PalmistryAnalysis
import oms.mmc.liba_power.ai.holder.MainFaceBinder
import oms.mmc.liba_power.ai.holder.MainHandBinder
import oms.mmc.liba_power.ai.holder.MainReportEmptyBinder
import oms.mmc.liba_power.ai.holder.MainReportScoreBinder
import oms.mmc.liba_power.ai.vm.AiMainViewModel

import decoration.SpacingDecoration

/**
 * <pre>
 * PackageName：oms.mmc.liba_power.ai.activity
 * Desc：Ai 模块
 * </pre>
 *
 */
class AiMainActivity : BaseLazyFragment<AiMainActivityBinding>() {

    /**
     * The view model is created on first access and scoped to this owner, so it survives
     * configuration changes.
     */
    private val viewModel by viewModels<AiMainViewModel>()

    /**
     * Because of lazy alone, the launcher would only be built on first use, which could be after
     * start; the init block below forces it earlier.
     */
    private val photoLauncher: StartActivityLauncher by lazy {
        StartActivityLauncher(this)
    }

    init {
        // Create the launcher no later than onCreate so it is registered in time
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                photoLauncher
            }
        })
    }

    private val cameraLauncher: ActivityResultRequester by lazy {
        ActivityResultRequester(this)
    }

    init {
        // Create the launcher no later than onCreate so it is registered in time
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                cameraLauncher
            }
        })
    }

    override fun getBindConfig(): ItemConfig {
        val border = SpacingDecoration()
            .setBorder(7.5f)
            .setSizeDp(15f)

        // Each registered class is matched to its binder by type, so an item whose class is not
        // registered here has no binder.
        val adapter = ItemAdapter()
        adapter.register(PalmistryAnalysis::class.java, MainHandBinder())
        adapter.register(FaceAnalysis::class.java, MainFaceBinder())
        // Both report binders pass the clicked item to onCameraClick, which uses the launchers
        // supplied in initView.
        adapter.register(MainReportScoreBinder.ReportDataModel::class.java, MainReportScoreBinder {
            viewModel.onCameraClick(this, it)
        })
        adapter.register(
            MainReportEmptyBinder.ReportTypeModel::class.java,
            MainReportEmptyBinder {
                viewModel.onCameraClick(this, it)
            })
        return ItemConfig(viewModel, adapter, border)
    }

    override fun initView() {

        setStatusBarColorExt(this, getColorForResExt(android.R.color.transparent))

        // This must run before any report click, since onCameraClick depends on these launchers.
        viewModel.initLauncher(photoLauncher, cameraLauncher)
        // When the member status changes, both the report list and the user view are refreshed.
        LJUserManage.registerBRWithChangeRecord(activity, this, { _, _, _ ->
            viewModel.loadData()
            viewBinding.vMultipleUserView.refreshData(16)
        }, arrayListOf("lj_action_vip_status_change"))
        // Tied to this lifecycle, so the observer stops when the screen is destroyed.
        EventBus.get().with("ON_PHOTO_CHANGE").observe(this) {
            viewModel.loadData()
        }

        // The top view is nullable in the binding, so if it is absent no listener is set and both
        // buttons do nothing.
        viewBinding.vBaseTopView?.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                finish()
            }

            override fun onClickEndOnePosition() {
                SuperIntentManage.openModule(
                    this@AiMainActivity,
                    ActionConstants.ACTION_BZ_CHOICE_RECORD,
                    ""
                )

            }
        })

        // Initial load. Later reloads come only from the two subscriptions above.
        viewModel.loadData()
    }


    override fun setupViewBinding(): AiMainActivityBinding {
        return AiMainActivityBinding.inflate(layoutInflater)
    }


    companion object {

        /**
         * Lets callers open this screen without naming the class.
         */
        fun startUI(context: Context) {
            context.startActivity(Intent(context, AiMainActivity::class.java))
        }
    }
}
