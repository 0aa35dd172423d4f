package oms.mmc.fortunetelling.baselibrary.baserainadapter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

/**
 * The load-more row of BaseXRvBindingAdapter: one line of text telling whether the next page is
 * loading, there is no more, or loading failed; a tap reports that state to the listener.
 */
class RainLoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private enum class State { LOADING, FINISH, ERROR }

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 13f
    }

    private var state = State.LOADING
    private var listener: LoadMoreResultListener? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44f.dp2pxExt())
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener {
            when (state) {
                State.LOADING -> listener?.onLoadMoreClick()
                State.FINISH -> listener?.onLoadFinishClick()
                State.ERROR -> listener?.onLoadErrorClick()
            }
        }
        showLoadMore()
    }

    fun setAdapterLoadMoreClickListener(listener: LoadMoreResultListener?) {
        this.listener = listener
    }

    fun showLoadMore() {
        state = State.LOADING
        textView.setText(R.string.lj_service_load_loading)
    }

    fun showLoadFinish() {
        state = State.FINISH
        textView.setText(R.string.lj_base_load_more_finish)
    }

    fun showLoadError() {
        state = State.ERROR
        textView.setText(R.string.lj_service_load_error)
    }
}
