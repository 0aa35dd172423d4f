package oms.mmc.liba_power.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oms.mmc.liba_power.ai.bean.FacePathBean
import oms.mmc.util.AppUtil

/**
 * The face scanner laid over the analysed photo on FaceAnalysisActivity (written from its caller,
 * after AiPalmistryView). setData starts the scan: a line sweeps the photo while the three phases
 * report their progress, shape (0, 33, 66, 100), senses (0, 20, 40, 60, 80, 100) and overall
 * (0, 50, 100). The callback gets the phase, its progress and the scan's whole progress, on a
 * background thread; the caller posts its UI work itself.
 */
class AiFaceView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle)

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private var scanJob: Job? = null

    private var progressCallback: (Int, Int, Int) -> Unit = { _, _, _ -> }

    /** Size of the analysed photo, used to fit the scan frame to its aspect. */
    private var photoWidth = 0
    private var photoHeight = 0
    private var bean: FacePathBean? = null

    /** Position of the scan line, 0 at the top of the frame to 1 at its bottom. */
    @Volatile
    private var linePosition = 0f

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = AppUtil.dipTopx(context, 2f).toFloat()
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#348EF8")
        strokeWidth = AppUtil.dipTopx(context, 2f).toFloat()
    }

    fun setProgressCallback(callback: (step: Int, stepProgress: Int, totalProgress: Int) -> Unit) {
        progressCallback = callback
    }

    /**
     * Takes the photo's size and the analysis, and (re)starts the scan from the first phase.
     */
    fun setData(width: Int, height: Int, bean: FacePathBean) {
        photoWidth = width
        photoHeight = height
        this.bean = bean
        postInvalidate()
        startScan()
    }

    private fun startScan() {
        scanJob?.cancel()
        scanJob = scope.launch {
            val phases = listOf(listOf(0, 33, 66, 100), listOf(0, 20, 40, 60, 80, 100), listOf(0, 50, 100))
            val total = phases.sumOf { it.size }
            var done = 0
            phases.forEachIndexed { step, checkpoints ->
                checkpoints.forEachIndexed { index, progress ->
                    if (index > 0) {
                        delay(STEP_DELAY)
                    }
                    done++
                    linePosition = (done % 4) / 3f
                    postInvalidate()
                    progressCallback(step, progress, done * 100 / total)
                }
                if (step < phases.size - 1) {
                    delay(PHASE_DELAY)
                }
            }
        }
    }

    /** The square (or photo-shaped) frame centred in the view. */
    private fun frame(): FloatArray {
        val w = width.toFloat()
        val h = height.toFloat()
        var frameW = w
        var frameH = h
        if (photoWidth > 0 && photoHeight > 0) {
            val scale = minOf(w / photoWidth, h / photoHeight)
            frameW = photoWidth * scale
            frameH = photoHeight * scale
        }
        val left = (w - frameW) / 2
        val top = (h - frameH) / 2
        return floatArrayOf(left, top, left + frameW, top + frameH)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bean == null) {
            return
        }
        val (left, top, right, bottom) = frame().toList()
        canvas.drawRect(left, top, right, bottom, framePaint)
        val y = top + (bottom - top) * linePosition
        canvas.drawLine(left, y, right, y, linePaint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling ends the scan; no callback comes after the view has left the window.
        scanJob?.cancel()
    }

    companion object {
        private const val STEP_DELAY = 500L
        private const val PHASE_DELAY = 300L
    }
}
