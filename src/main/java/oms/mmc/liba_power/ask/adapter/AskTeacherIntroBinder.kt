/*
 * Binds an intro card: a title and content text, plus an optional statement section with its own
 * title, description, up to four tags and up to three proof images. The images go into a nested
 * AskTeacherAuthAdapter. The section is hidden when descBean is null, and a tap on the section or
 * on any image calls clickAgreementCallback.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.AskBinderTeacherIntroBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.roundExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.liba_power.bean.AskTeacherStatement

class AskTeacherIntroBinder(private val clickAgreementCallback: () -> Unit) :
    BaseBindingAdapter2<AskTeacherIntroBinder.IntroItem, AskBinderTeacherIntroBinding>() {

    override fun onBindViewHolder(
        binding: AskBinderTeacherIntroBinding?,
        item: IntroItem,
        holder: BaseViewHolder
    ) {
        binding?.let {
            // The corners are rounded on every bind, not only when the view is inflated.
            it.parentLayout.roundExt(8f)
            it.titleView.text = item.title
            it.contentView.text = item.content
            // When descBean is null the section is hidden, but the lines below still assign text
            // taken from the null bean.
            it.introLayout.visibleOrGoneExt(item.descBean != null)
            val bean = item.descBean
            it.introTitle.text = bean?.title
            it.introContent.text = bean?.desc
            // Tags are read by fixed index, so a list with more than four tags shows only the
            // first four.
            it.introTag1View.text = bean?.tag.getListItemExt(0)
            it.introTag2View.text = bean?.tag.getListItemExt(1)
            it.introTag3View.text = bean?.tag.getListItemExt(2)
            it.introTag4View.text = bean?.tag.getListItemExt(3)
            // At most three images are shown
            val list = bean?.img.let { list ->
                if (list != null && list.size > 3) {
                    // With 5 images, subList(0, 3) keeps indices 0–2. It returns a view backed by
                    // the original list, not a copy.
                    list.subList(0, 3)
                } else {
                    list
                }
            }
            (it.introImgRecyclerView.adapter as? AskTeacherAuthAdapter)?.upData(list) ?: run {
                // Runs only on the first bind, when no AskTeacherAuthAdapter is attached yet;
                // later binds update the existing adapter above.
                it.introImgRecyclerView.adapter = AskTeacherAuthAdapter().apply {
                    upData(list, false)
                }
            }
            (it.introImgRecyclerView.adapter as? AskTeacherAuthAdapter)?.setAdapterItemOnClickListener { _, _ ->
                clickAgreementCallback()
            }
            // The section and its images both send taps to the same callback; the image listener
            // above is set after the adapter lookup, so a newly created adapter gets it as well.
            it.introLayout.doubleClickExt { clickAgreementCallback() }
        }
    }

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): AskBinderTeacherIntroBinding {
        return AskBinderTeacherIntroBinding.inflate(parent.layoutInflater, parent, false)
    }

    data class IntroItem(
        val title: String?,
        val content: String?,
        val descBean: AskTeacherStatement?
    )

}
