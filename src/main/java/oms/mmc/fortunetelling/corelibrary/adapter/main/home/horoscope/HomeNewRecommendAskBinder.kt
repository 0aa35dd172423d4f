/*
 * Shows a list of questions as a vertically animated ViewFlipper inside a view-binding card, and
 * opens the ask screen when the card is tapped. Each bind rebuilds the flipper's children from
 * questionList. Flipping starts in onAttachedView and stops in onDetachedView, so a card animates
 * only while its view is attached.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper

import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt

import app.multitype.BaseViewHolder
import app.databinding5.RecommendAskBinding
import app.multitype.BaseBindingAdapter2

class HomeNewRecommendAskBinder: BaseBindingAdapter2<HomeNewRecommendAskBinder.RecommendAskItem, RecommendAskBinding>() {
    data class RecommendAskItem(
        val questionList: List<AskQuestionTypeDetailData>?
    )
    /**
     * With a null context this returns early and the flipper stays idle. The animations are set
     * before startFlipping so the first switch already uses them.
     */
    private fun startFlipper(vf: ViewFlipper?, context: Context?) {
        if (context == null) {
            return
        }
        vf?.setInAnimation(context, R.anim.lj_service_anim_top_bottom_in)
        vf?.setOutAnimation(context, R.anim.lj_service_anim_top_bottom_out)
        /**
         * Each question stays on screen for 2000 ms, about two seconds, before the next one slides
         * in.
         */
        vf?.flipInterval = 2000
        vf?.startFlipping()
    }

    private fun stopFlipper(vf: ViewFlipper?) {
        vf?.stopFlipping()
    }

    override fun onBindViewHolder(
        binding: RecommendAskBinding?,
        item: RecommendAskItem,
        holder: BaseViewHolder,
    ) {
        binding?.apply {

            // Removing the old children first stops a recycled holder from piling up questions
            // from earlier items. A null or empty list leaves the flipper with no children.
            if (animTextView.childCount>0)animTextView.removeAllViews()
            item.questionList?.forEachIndexed { index, askQuestionTypeDetailData ->
                val view = LayoutInflater.from(holder.context).inflate(R.layout.lj_service_vf_headline_question, null)
                view?.findViewById<TextView>(R.id.content_view)?.text = askQuestionTypeDetailData.content
                animTextView.addView(view)
            }
            // If getARouteServiceForPower returns null, the tap does nothing.
            root.doubleClickExt {
                ARouteServices.getARouteServiceForPower()?.goToAskMainUI(holder.context, null, null)
            }
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): RecommendAskBinding {
        return RecommendAskBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun onAttachedView(binding: RecommendAskBinding?, holder: BaseViewHolder) {
        super.onAttachedView(binding, holder)
        // Starting here rather than in onBindViewHolder ties the animation to the attached view;
        // onDetachedView stops it again.
        startFlipper(binding?.animTextView, holder.context)
    }

    override fun onDetachedView(binding: RecommendAskBinding?, holder: BaseViewHolder) {
        super.onDetachedView(binding, holder)
        stopFlipper(binding?.animTextView)
    }
}
