/*
 * Inflates a lock layout into itself and shows an optional message and a button label, taken from
 * XML attributes in the constructor and later from configData; refreshViews pushes the current
 * texts into the views.
 */
package oms.mmc.liba_power.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import app.databinding2.LockViewBinding

import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.R

class ToolLockView : FrameLayout {

    /**
     * Inflated in the property initializer, which runs before the constructor body, so binding
     * exists when refreshViews first runs.
     */
    private val binding = LockViewBinding.inflate(layoutInflater, this, true)
    private var lockText: String? = null
    private var lockButtonText: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ToolLockView)
        lockText = typedArray.getString(R.styleable.ToolLockView_ToolLockStr)
        lockButtonText = typedArray.getString(R.styleable.ToolLockView_ToolLockBtnStr)
        typedArray.recycle()
        refreshViews()
        ViewCompat.requestApplyInsets(this)
    }

    private fun refreshViews() {
        binding.lockView.text = lockText
        binding.lockView.visibleOrGoneExt(!lockText.isNullOrEmpty())
        // The custom button text is used only when it is non-null and this layout has children;
        // otherwise the string resource is shown.
        binding.lockBtn.text = lockButtonText?.takeIf { childCount != 0 } ?: context?.resources?.getString(R.string.lj_service_lijijiesuo)

    }


    /**
     * Both parameters default to null, so passing only one clears the other: the message hides and
     * the button falls back to the resource text.
     */
    fun configData(lockText: String? = null, lockButtonText: String? = null) {
        this.lockText = lockText
        this.lockButtonText = lockButtonText
        refreshViews()
    }
}
