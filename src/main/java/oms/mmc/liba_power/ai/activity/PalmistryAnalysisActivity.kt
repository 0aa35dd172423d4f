/*
 * Runs a palm-photo analysis screen that uploads a photo, plays a scanning animation over it and
 * then opens the report. initView reads the photo Uri, the record and the report type from the
 * launching Intent and asks the view model to compress and upload the photo; when palmistryData
 * emits, the returned image is loaded, three tabs are built and the scanner view is started. The
 * scanner reports (step, progress) through progressCallback: the tab at that index is selected,
 * which rewrites the step rows, and onScanProgress ticks rows off at fixed progress values.
 * Spinning icons are ObjectAnimators cached by view id, and step 2 reaching 100 posts the record,
 * opens the report and finishes.
 */
package oms.mmc.liba_power.ai.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import livebus.LiveDataBus as DialogManager
import com.google.android.material.tabs.TabLayout
import com.talvavan.pay.model.RecordModel
import app.binding.ItemConfig
import app.databinding2.AiTabAnalysisBinding
import app.databinding2.PalmistryAnalysisBinding
import image.ImageLoadCallback
import image.ImageLoader
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.circleExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.type.ReportType
import oms.mmc.liba_power.ai.vm.PalmistryAnalysisViewModel

/**
 * 手相分析Activity
 */
class PalmistryAnalysisActivity : BaseLazyFragment<PalmistryAnalysisBinding>() {
    /**
     * Passed to data binding through getBindConfig, and the source of palmistryData and
     * compressUpload.
     */
    val viewModel by viewModels<PalmistryAnalysisViewModel>()
    /**
     * Assigned in initView before any upload starts; read again by the retry listener and when
     * step 2 reaches 100.
     */
    lateinit var recordModel: RecordModel

    override fun getBindConfig(): ItemConfig {
        return ItemConfig(viewModel)

    }

    override fun setupViewBinding(): PalmistryAnalysisBinding {
        return PalmistryAnalysisBinding.inflate(layoutInflater)
    }

    /**
     * One animator per icon view id, so switching tabs restarts an existing animator instead of
     * stacking new ones.
     */
    private val rotationAnimators = SparseArray<ObjectAnimator>()
    /**
     * May stay null when no "Type" extra was sent; passed unchanged to
     * AnalysisReportActivity.startUI.
     */
    var reportType: ReportType? = null
    override fun initView() {
        setStatusBarColorExt(this, getColorForResExt(android.R.color.transparent))
        // If "Path" or "Data" is missing, initView returns here, so no observer, callback or
        // upload is set up.
        val path = intent.getParcelableExtra<Uri>("Path") ?: return
        // The as? cast makes a missing or wrong-typed extra return instead of throwing.
        val record = intent.getSerializableExtra("Data") as? RecordModel ?: return
        recordModel = record
        reportType = intent.getSerializableExtra("Type") as ReportType?
        viewModel.palmistryData.observe(this) {
            ImageLoader.getInstance()
                .loadImageToBitmap(this, it.data?.imgUrl, object : ImageLoadCallback {
                    override fun onFail() {
                    }

                    // Order matters: the bitmap goes in first, then the tabs are added, whose
                    // first addTab selects tab 0 and fills the rows through showStepTexts(0), and
                    // only then is the scanner given the photo view's size and the data.
                    override fun onSuccess(bitmap: Bitmap?) {
                        binding.ivPhoto.setImageBitmap(bitmap)
                        binding.ivPhoto.circleExt()
                        setupTabs()
                        binding.vScanner.setRecognitionEffects(binding.ivPhoto.width, binding.ivPhoto.height, it)
                    }
                })
        }

        // 设置进度回调
        binding.vScanner.progressCallback = { step, progress ->
            runOnUiThread {
                // getTabAt gives null before setupTabs has run or for a step past the last tab;
                // the tab is then not selected but onScanProgress still runs.
                val tab = binding.tabLayout.getTabAt(step)
                // Moving to another tab fires onTabSelected and resets the rows before
                // onScanProgress marks the next one; selecting the current tab again only reaches
                // the empty onTabReselected, so rows already done stay done.
                tab?.select()
                onScanProgress(step, progress)

            }

        }

        // Retry repeats the same upload with the stored record and path; the empty-refresh action
        // does nothing.
        binding.vLoading.setClickErrorOrRetryListener(
            onClickEmptyRefresh = {
            },
            onClickErrorRetry = {
                viewModel.compressUpload(this, recordModel, path)
            }
        )
        // Starts the flow; everything else waits for palmistryData to emit.
        viewModel.compressUpload(this, recordModel, path)
    }


    /**
     * Shows the first `step` rows and hides the rest, e.g. 3 shows rows 1–3 and hides 4–5. Then it
     * resets all five rows to the in-progress icon and grey text and spins only the visible icons.
     */
    private fun updateStepViews(step: Int) {
        binding.blockStep1.isVisible = step >= 1
        binding.blockStep2.isVisible = step >= 2
        binding.blockStep3.isVisible = step >= 3
        binding.blockStep4.isVisible = step >= 4
        binding.blockStep5.isVisible = step >= 5
        binding.ivStep1.setImageResource(R.mipmap.lj_ai_analysis_ing)
        binding.ivStep2.setImageResource(R.mipmap.lj_ai_analysis_ing)
        binding.ivStep3.setImageResource(R.mipmap.lj_ai_analysis_ing)
        binding.ivStep4.setImageResource(R.mipmap.lj_ai_analysis_ing)
        binding.ivStep5.setImageResource(R.mipmap.lj_ai_analysis_ing)
        binding.tvStep1.setTextColor(ContextCompat.getColor(this, R.color.lj_power_color_999999))
        binding.tvStep2.setTextColor(ContextCompat.getColor(this, R.color.lj_power_color_999999))
        binding.tvStep3.setTextColor(ContextCompat.getColor(this, R.color.lj_power_color_999999))
        binding.tvStep4.setTextColor(ContextCompat.getColor(this, R.color.lj_power_color_999999))
        binding.tvStep5.setTextColor(ContextCompat.getColor(this, R.color.lj_power_color_999999))

        // isVisible is read back right after it was set, so each check equals step >= n.
        if (binding.blockStep1.isVisible) {
            startRotation(binding.ivStep1)
        }
        if (binding.blockStep2.isVisible) {
            startRotation(binding.ivStep2)
        }
        if (binding.blockStep3.isVisible) {
            startRotation(binding.ivStep3)
        }
        if (binding.blockStep4.isVisible) {
            startRotation(binding.ivStep4)
        }
        if (binding.blockStep5.isVisible) {
            startRotation(binding.ivStep5)
        }


    }

    /**
     * Maps a tab index to its rows: 0 gives four finger rows, 1 and 2 give three rows each, and
     * any other index changes nothing. Row 5 is never shown from here.
     */
    private fun showStepTexts(step: Int) {
        when (step) {
            0 -> {
                updateStepViews(4)
                binding.tvStep1.text = getString(R.string.lj_ai_hand_analysis_finger1)
                binding.tvStep2.text = getString(R.string.lj_ai_hand_analysis_finger2)
                binding.tvStep3.text = getString(R.string.lj_ai_hand_analysis_finger3)
                binding.tvStep4.text = getString(R.string.lj_ai_hand_analysis_finger4)
            }

            1 -> {
                updateStepViews(3)
                binding.tvStep1.text = getString(R.string.lj_ai_hand_analysis_veins_wisdom)
                binding.tvStep2.text = getString(R.string.lj_ai_hand_analysis_veins_emotion)
                binding.tvStep3.text = getString(R.string.lj_ai_hand_analysis_veins_life)
            }

            2 -> {
                updateStepViews(3)

                binding.tvStep1.text = getString(R.string.lj_ai_hand_analysis_shape)
                binding.tvStep2.text = getString(R.string.lj_ai_hand_analysis_color)
                binding.tvStep3.text = getString(R.string.lj_ai_hand_analysis_size)
            }
        }

    }

    /**
     * The listener is attached before any tab is added, so the automatic selection of the first
     * added tab already reaches showStepTexts.
     */
    fun setupTabs() {
        val mutableListOf = mutableListOf(
            getString(R.string.lj_ai_hand_analysis_tab_finger),
            getString(R.string.lj_ai_hand_analysis_tab_veins),
            getString(R.string.lj_ai_hand_analysis_tab_zonghe)
        )
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Every tab built below carries the lj_ai_tab_analysis custom view, which the !!
                // relies on; the selected tab shows its indicator and blue text.
                AiTabAnalysisBinding.bind(tab.customView!!).apply {
                    ivTabIndicator.isVisible = true
                    tvTab.setTextColor(ContextCompat.getColor(root.context, R.color.lj_power_color_348ef8))
                }
                showStepTexts(tab.position)
            }

            // Only the indicator is hidden; the text colour set on selection is left as it is.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                AiTabAnalysisBinding.bind(tab.customView!!).apply {
                    ivTabIndicator.isVisible = false
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        mutableListOf.forEachIndexed { index, _ ->
            val newTab = binding.tabLayout.newTab().setCustomView(R.layout.lj_ai_tab_analysis)
            // Tab views are not clickable, so tabs change only through the scanner's select call.
            newTab.view.isClickable = false

            AiTabAnalysisBinding.bind(newTab.customView!!).apply {
                tvTab.text = mutableListOf[index]
            }
            binding.tabLayout.addTab(newTab)

        }

    }

    /**
     * Progress must equal a threshold exactly; other values are ignored. Step 0 ticks its four
     * rows at 25, 50, 75 and 100, and steps 1 and 2 tick three rows at 33, 66 and 99.
     */
    private fun onScanProgress(step: Int, progress: Int) {
        when (step) {

            0 -> {
                when (progress) {
                    25 -> {
                        //第一步
                        markStepDone(binding.ivStep1, binding.tvStep1)
                    }

                    50 -> {
                        //第二步
                        markStepDone(binding.ivStep2, binding.tvStep2)
                    }

                    75 -> {
                        //第三步
                        markStepDone(binding.ivStep3, binding.tvStep3)
                    }

                    100 -> {
                        //第四步
                        markStepDone(binding.ivStep4, binding.tvStep4)
                    }
                }
            }

            // Step 1 has no 100 branch; moving on is left to the scanner reporting step 2.
            1 -> {
                //脉络分析

                when (progress) {
                    33 -> {
                        //第一步
                        markStepDone(binding.ivStep1, binding.tvStep1)
                    }

                    66 -> {
                        //第二步
                        markStepDone(binding.ivStep2, binding.tvStep2)
                    }

                    99 -> {
                        //第三步
                        markStepDone(binding.ivStep3, binding.tvStep3)
                    }
                }
            }

            2 -> {
                //综合解读
                when (progress) {
                    33 -> {
                        //第一步
                        markStepDone(binding.ivStep1, binding.tvStep1)
                    }

                    66 -> {
                        //第二步
                        markStepDone(binding.ivStep2, binding.tvStep2)
                    }

                    99 -> {
                        //第三步
                        markStepDone(binding.ivStep3, binding.tvStep3)
                    }

                    // Only this case ends the screen: the record is posted, the report is opened
                    // with reportType, and this screen finishes.
                    100 -> {
                        // Sends recordModel on the "ON_PHOTO_CHANGE" key of DialogManager for any
                        // observer of that key.
                        DialogManager.get().with("ON_PHOTO_CHANGE")
                            .postValue(recordModel)
                        AnalysisReportActivity.startUI(this, reportType)
                        finish()

                    }
                }
            }
        }


    }

    /**
     * A cached animator is restarted from its start and the method returns; otherwise a new one is
     * created, stored under view.id and started. Keying by id needs distinct ids, which the five
     * step icons have.
     */
    private fun startRotation(view: View) {
        rotationAnimators.get(view.id)?.let {
            it.start()
            return
        }
        // Linear 0→360° turn every 500 ms, repeated until cancelled.
        rotationAnimators.put(view.id, ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 500
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            start()
        })

    }

    override fun onDestroy() {
        // Cancels every cached animator before the base teardown so no infinite animation keeps
        // driving views of this destroyed screen.
        for (i in 0 until rotationAnimators.size()) {
            rotationAnimators.valueAt(i).cancel()
        }
        rotationAnimators.clear()
        super.onDestroy()
    }

    /**
     * Swaps in the success icon and dark text, then stops that icon's spinner.
     */
    private fun markStepDone(icon: ImageView, text: TextView) {
        icon.setImageResource(R.mipmap.lj_ai_analysis_success)
        text.setTextColor(ContextCompat.getColor(text.context, R.color.lj_power_color_333333))
        rotationAnimators.get(icon.id)?.cancel()
        // cancel leaves the view at whatever angle it had reached, so the rotation is set back to
        // 0 to show the success icon upright.
        icon.rotation = 0f
    }

    companion object {
        /**
         * The Uri is sent both as Intent data, which the read-grant flag covers, and as the "Path"
         * extra that initView actually reads; type defaults to null.
         */
        fun startUI(context: Context, uri: Uri, record: RecordModel, type: ReportType? = null) {

            context.startActivity(Intent(context, PalmistryAnalysisActivity::class.java).apply {
                // Assigning flags replaces any flags the Intent already had rather than adding to
                // them.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                data = uri
                putExtra("Path", uri)
                putExtra("Data", record)
                putExtra("Type", type)
            })
        }
    }
}
