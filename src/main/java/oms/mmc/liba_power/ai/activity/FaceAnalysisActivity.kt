/*
 * Uploads a picked photo for face analysis, shows the processed photo, then plays a three-stage
 * animated checklist before opening the report. initView reads the Uri, record and type from the
 * intent, observes the view model's faceData and starts compressUpload. When faceData arrives, the
 * image is loaded as a bitmap, shown as a circle, the three stage tabs are created and the scanner
 * view gets the bitmap size and result. The scanner's progress callback selects the current
 * stage's tab and calls onScanProgress, which ticks off checklist rows. Spinning icons are tracked
 * in a SparseArray of animators keyed by view id, which startRotation, markStepSuccess and
 * onDestroy share.
 */
package oms.mmc.liba_power.ai.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.view.animation.LinearInterpolator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.binding.ItemConfig
import app.databinding2.AiTabAnalysisBinding
import app.databinding2.FaceAnalysisActivityBinding
import com.google.android.material.tabs.TabLayout
import com.talvavan.pay.model.RecordModel
import image.ImageLoadCallback
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import livebus.LiveDataBus
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.circleExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.type.ReportType
import oms.mmc.liba_power.ai.vm.FaceAnalysisViewModel

class FaceAnalysisActivity : BaseLazyFragment<FaceAnalysisActivityBinding>() {

    companion object {
        /**
         * Stores the Uri under "Path", the record under "Data" and the optional type under "Type";
         * initView reads these same keys, so both sides must change together. Assigning flags
         * replaces any flags already on the intent.
         */
        fun startUI(context: Context, uri: Uri, record: RecordModel, type: ReportType? = null) {
            val intent = Intent(context, FaceAnalysisActivity::class.java)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION // 授予读取 Uri 的权限
            intent.setDataAndType(uri, "image/*")
            intent.putExtra("Path", uri)
            intent.putExtra("Data", record)
            intent.putExtra("Type", type) // 跳转类型
            context.startActivity(intent)
        }
    }

    /**
     * Supplies faceData and compressUpload, and is handed to the binding through getBindConfig.
     */
    val viewModel by viewModels<FaceAnalysisViewModel>()

    lateinit var recordModel: RecordModel
    var reportType: ReportType? = null
    /**
     * Keyed by view id, so each step icon keeps one reusable rotation animator across stages.
     */
    private val animators = SparseArray<ObjectAnimator>()

    override fun getBindConfig(): ItemConfig? {
        return ItemConfig(viewModel)
    }

    override fun initView() {
        setStatusBarColorExt(getColorForResExt(android.R.color.transparent))
        // If "Path" or "Data" is missing or of the wrong type, initView returns before any
        // observer or upload is set up, and recordModel stays uninitialised.
        val filePath = intent.getParcelableExtra<Uri>("Path") ?: return
        recordModel = intent.getSerializableExtra("Data") as? RecordModel
            ?: return
        // A missing "Type" extra casts to null, and that null is later passed on to the report
        // screen unchanged.
        reportType = intent.getSerializableExtra("Type") as ReportType?
        val view = binding
        // 图片上传后的结果
        viewModel.faceData.observe(this) {
            // onFail is empty, so on a load failure no tabs are created and the scanner never
            // receives data.
            ImageLoader2.getInstance()
                .loadImageToBitmap(this, it.data.showImgUrl, object : ImageLoadCallback {
                    override fun onFail() {
                    }

                    override fun onSuccess(bitmap: Bitmap?) {
                        // 更新图片
                        binding.ivPhoto.setImageBitmap(bitmap)
                        // 圆形图片
                        binding.ivPhoto.circleExt()
                        // 图片加载完成后初始化标签
                        setupTabs()
                        // A null bitmap passes a width and height of 0.
                        binding.vScanner.setData(
                            bitmap?.width ?: 0,
                            bitmap?.height ?: 0,
                            it
                        )
                    }
                })
        }
        // Selecting the tab before onScanProgress makes a stage change reset the rows through
        // onTabSelected before a row is ticked. Re-selecting the current tab only reaches the
        // empty onTabReselected, so rows are not reset within a stage.
        binding.vScanner.setProgressCallback { step, stepProgress, _ ->
            // 切换到主线程更新界面
            runOnUiThread {
                // 选中当前扫描阶段的标签
                view.tabLayout.getTabAt(step)?.select()
                onScanProgress(step, stepProgress)
            }
        }

        val loading = view.vLoading
        // The error click does nothing; retry repeats the upload with the same record and Uri.
        loading.setClickErrorOrRetryListener({ }, {
            viewModel.compressUpload(this, recordModel, filePath)
        })

        // Runs after the observers are registered, so its result reaches the faceData observer.
        viewModel.compressUpload(this, recordModel, filePath)
    }

    /**
     * Shows only the first visibleSteps rows; for example, 3 keeps rows 1 to 3 and hides rows 4
     * and 5. Every icon is then reset to the in-progress image and every label to grey, so rows
     * ticked in the previous stage look pending again.
     */
    fun updateStepVisibility(visibleSteps: Int) {
        binding.blockStep1.visibility =
            if (visibleSteps >= 1) View.VISIBLE else View.GONE
        binding.blockStep2.visibility =
            if (visibleSteps >= 2) View.VISIBLE else View.GONE
        binding.blockStep3.visibility =
            if (visibleSteps >= 3) View.VISIBLE else View.GONE
        binding.blockStep4.visibility =
            if (visibleSteps >= 4) View.VISIBLE else View.GONE
        binding.blockStep5.visibility =
            if (visibleSteps >= 5) View.VISIBLE else View.GONE
        binding.ivStep1.setImageResource(R.mipmap.lj_ai_analysis_ing)
        binding.ivStep2.setImageResource(R.mipmap.lj_ai_analysis_ing)
        binding.ivStep3.setImageResource(R.mipmap.lj_ai_analysis_ing)
        binding.ivStep4.setImageResource(R.mipmap.lj_ai_analysis_ing)
        binding.ivStep5.setImageResource(R.mipmap.lj_ai_analysis_ing)
        binding.tvStep1.setTextColor(
            ContextCompat.getColor(this, R.color.lj_power_color_999999)
        )
        binding.tvStep2.setTextColor(
            ContextCompat.getColor(this, R.color.lj_power_color_999999)
        )
        binding.tvStep3.setTextColor(
            ContextCompat.getColor(this, R.color.lj_power_color_999999)
        )
        binding.tvStep4.setTextColor(
            ContextCompat.getColor(this, R.color.lj_power_color_999999)
        )
        binding.tvStep5.setTextColor(
            ContextCompat.getColor(this, R.color.lj_power_color_999999)
        )
        // These checks read the visibility values set just above, so only shown rows start
        // spinning.
        if (binding.blockStep1.visibility != View.GONE) {
            startRotation(binding.ivStep1)
        }
        if (binding.blockStep2.visibility != View.GONE) {
            startRotation(binding.ivStep2)
        }
        if (binding.blockStep3.visibility != View.GONE) {
            startRotation(binding.ivStep3)
        }
        if (binding.blockStep4.visibility != View.GONE) {
            startRotation(binding.ivStep4)
        }
        if (binding.blockStep5.visibility != View.GONE) {
            startRotation(binding.ivStep5)
        }
    }

    /**
     * The step matches the tab position: 0 gives three rows, 1 gives five and 2 gives two. Any
     * other value changes nothing.
     */
    fun showStepTexts(step: Int) {
        when (step) {
            0 -> {
                updateStepVisibility(3)
                binding.tvStep1.setText(getString(R.string.lj_ai_face_analysis_shape_top))
                binding.tvStep2.setText(getString(R.string.lj_ai_face_analysis_shape_middle))
                binding.tvStep3.setText(getString(R.string.lj_ai_face_analysis_shape_bottom))
            }
            1 -> {
                updateStepVisibility(5)
                binding.tvStep1.setText(getString(R.string.lj_ai_face_analysis_senses_brow))
                binding.tvStep2.setText(getString(R.string.lj_ai_face_analysis_senses_eyes))
                binding.tvStep3.setText(getString(R.string.lj_ai_face_analysis_senses_nose))
                binding.tvStep4.setText(getString(R.string.lj_ai_face_analysis_senses_mouth))
                binding.tvStep5.setText(getString(R.string.lj_ai_face_analysis_senses_chin))
            }
            2 -> {
                updateStepVisibility(2)
                binding.tvStep1.setText(getString(R.string.lj_ai_face_analysis_zonghe_shape))
                binding.tvStep2.setText(getString(R.string.lj_ai_face_analysis_zonghe_other))
            }
        }
    }

    /**
     * Runs on every faceData emission. The listener is added before the tabs, so the automatic
     * selection of the first added tab fires onTabSelected and shows the stage 0 labels.
     */
    fun setupTabs() {
        // Dynamically add tabs
        val tabHelpItems = mutableListOf(
            getString(R.string.lj_ai_face_analysis_tab_shape),
            getString(R.string.lj_ai_face_analysis_tab_senses),
            getString(R.string.lj_ai_tab_analysis_tab_zonghe)
        )
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Show the indicator and switch the step texts for the selected tab
                val customView = tab.customView!!
                val bind = AiTabAnalysisBinding.bind(customView)
                bind.ivTabIndicator.visibility = View.VISIBLE
                bind.tvTab.setTextColor(
                    ContextCompat.getColor(bind.root.context, R.color.lj_power_color_348ef8)
                )
                // Tab position doubles as the stage index for the checklist labels.
                showStepTexts(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView!!
                val bind = AiTabAnalysisBinding.bind(customView)
                // Only the indicator is hidden here; the label colour set on selection is not
                // changed back.
                bind.ivTabIndicator.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        tabHelpItems.forEach { item ->
            val newTab = binding.tabLayout.newTab().setCustomView(R.layout.lj_ai_tab_analysis)
            // Tabs cannot be tapped, so only scan progress changes the selected stage.
            newTab.view.isClickable = false
            val customView = newTab.customView!!
            AiTabAnalysisBinding.bind(customView).apply {
                tvTab.text = item
            }
            binding.tabLayout.addTab(newTab)
        }
    }

    /**
     * A row is ticked only when subProgress equals one of the listed values exactly, and any other
     * value is ignored. In stage 1, values 0, 20, 40, 60 and 80 tick rows 1 to 5, and 100 loads
     * the stage 2 labels.
     */
    fun onScanProgress(step: Int, subProgress: Int) {
        when (step) {
            0 -> {
                when (subProgress) {
                    0 -> {
                        markStepSuccess(binding.ivStep1, binding.tvStep1)
                    }

                    33 -> {
                        markStepSuccess(binding.ivStep2, binding.tvStep2)
                    }

                    66 -> {
                        markStepSuccess(binding.ivStep3, binding.tvStep3)
                    }

                    100 -> {
                        // Loads the next stage's labels early; the next tab selection then resets
                        // them again.
                        showStepTexts(step + 1)
                    }
                }
            }

            1 -> {
                when (subProgress) {
                    0 -> {
                        markStepSuccess(binding.ivStep1, binding.tvStep1)
                    }

                    20 -> {
                        markStepSuccess(binding.ivStep2, binding.tvStep2)
                    }

                    40 -> {
                        markStepSuccess(binding.ivStep3, binding.tvStep3)
                    }

                    60 -> {
                        markStepSuccess(binding.ivStep4, binding.tvStep4)
                    }

                    80 -> {
                        markStepSuccess(binding.ivStep5, binding.tvStep5)
                    }

                    100 -> {
                        showStepTexts(step + 1)
                    }
                }
            }

            2 -> {
                when (subProgress) {
                    0 -> {
                        markStepSuccess(binding.ivStep1, binding.tvStep1)
                    }

                    50 -> {
                        markStepSuccess(binding.ivStep2, binding.tvStep2)
                    }

                    100 -> {
                        // 分析完成后通知照片变更，并跳转到报告页
                        LiveDataBus.get().with<Any>("ON_PHOTO_CHANGE").postValue(recordModel)
                        AnalysisReportActivity.startUI(this@FaceAnalysisActivity, reportType)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * 开始旋转动画
     */
    fun startRotation(view: View) {
        // The first call for a view id creates and caches a 500 ms linear 0 to 360 degree rotation
        // that repeats forever. Later calls reuse the cached animator.
        var anim = animators.get(view.id)
        if (anim == null) {
            anim = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
                duration = 500
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
            anim!!.start()
            animators.put(view.id, anim)
            return
        }
        // Calling start on the cached animator plays it again from the beginning.
        anim.start()
    }

    /**
     * 标记步骤完成并停止旋转动画
     */
    fun markStepSuccess(view: ImageView, title: TextView) {
        view.setImageResource(R.mipmap.lj_ai_analysis_success)
        title.setTextColor(ContextCompat.getColor(title.context, R.color.lj_power_color_333333))
        // Cancelling leaves the icon at whatever angle it had reached, so rotation is reset to 0
        // to show the success icon upright. A view with no cached animator skips the cancel.
        animators[view.id]?.cancel()
        view.rotation = 0f
    }

    override fun onDestroy() {
        // The animators repeat forever, so each one is cancelled here so it stops running once the
        // screen is destroyed.
        for (i in 0 until animators.size()) {
            animators.valueAt(i).cancel()
        }
        animators.clear()
        super.onDestroy()
    }

    override fun setupViewBinding(): FaceAnalysisActivityBinding {
        // Inflates the screen layout that the binding property refers to throughout this class.
        return FaceAnalysisActivityBinding.inflate(layoutInflater)
    }
}
