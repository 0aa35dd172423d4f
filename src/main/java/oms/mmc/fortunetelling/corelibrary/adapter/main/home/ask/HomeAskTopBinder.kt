/*
 * Binds the top block of the home Q&A list from one Item: an image banner, a row of area
 * shortcuts, the latest teacher IM conversation and a paged question bank. onBindViewHolder first
 * shows or hides each section by whether its data is present, then fills each one. Adapters
 * already attached to the views are reused when they have the expected type, otherwise new ones
 * are created. Clicks go to the three optional constructor callbacks, while the teacher card opens
 * the IM chat through the route service. QuestionAdapter draws up to six questions per category
 * page, and PageChangeListener keeps the "n/total" counter in step with the selected page.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.ask

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.tencent.imsdk.v2.V2TIMConversation
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

import app.multitype.BaseViewHolder

import app.databinding5.HomeAskTopBinding

import base.BannerViewHolder
import binder.BaseBinder
import base.ImageBannerAdapter

import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.EmojiSpanUtils
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.ask.ResAreaAdapter.Item as ResAreaItem
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskHotQuestionData
import oms.mmc.lib_im.IMUtilManager

/**
 * 首页问答顶部区域
 */
class HomeAskTopBinder(
    private val bannerClickListener: ((BannerChildItem) -> Unit)? = null,
    private val areaClickListener: ((ResAreaItem?) -> Unit)? = null,
    private val questionClickListener: ((QuestionChildItem?, HomeAskHotQuestionData?) -> Unit)? = null,
) : BaseBinder<HomeAskTopBinder.Item, HomeAskTopBinding>() {

    override fun getLayoutId(): Int = R.layout.core_binder_home_ask_top

    /**
     * Runs on every bind of the recycled top view, so each section is reset from the current item
     * rather than relying on earlier state.
     */
    override fun onBindViewHolder(
        binding: HomeAskTopBinding?,
        item: Item,
        holder: BaseViewHolder,
    ) {
        // A null list and an empty list are treated the same here: either one hides its section.
        binding?.bannerView.visibleOrGoneExt(
            !item.bannerList.isNullOrEmpty()
        )
        binding?.resRecyclerView.visibleOrGoneExt(
            !item.areaList.isNullOrEmpty()
        )
        binding?.teacherMessageLayout.visibleOrGoneExt(
            item.teacherMessageItem != null
        )
        binding?.questionLayout.visibleOrGoneExt(
            !item.questionList.isNullOrEmpty()
        )
        // The divider only appears when both the question bank and the area row are visible.
        binding?.lineView.visibleOrGoneExt(
            !item.questionList.isNullOrEmpty() && !item.areaList.isNullOrEmpty()
        )
        //题库
        var isLong = false
        // If any category holds more than four questions, the question pager gets the taller
        // height. For example, categories of 3 and 5 questions give 220dp, and 3 and 4 give 180dp.
        // return@forEach only ends the current lambda call, so the scan goes on, but the flag
        // stays true.
        item.questionList?.forEach {
            if ((it.list ?: emptyList()).size > 4) {
                isLong = true
                return@forEach
            }
        }
        // The height is set again on every bind, so a recycled view shrinks back when the new data
        // has no long category.
        binding?.questionBannerView?.showForLayoutParamsExt(
            isShow = true,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = dp2pxExt(if (isLong) 220f else 180f)
        )

        //轮播图
        val bannerDataList = ArrayList<String>()
        item.bannerList?.forEach {
            // A null URL becomes an empty entry instead of being dropped, so banner positions stay
            // aligned with the bannerList indexes used by the click handler.
            bannerDataList.add(it.imgUrl ?: "")
        }
        val bannerAdapter = binding?.bannerView?.adapter
        // Reusing the attached adapter swaps in the new data and keeps the banner's existing
        // setup; a new FIT_XY adapter is only built on the first bind.
        if (bannerAdapter is ImageBannerAdapter) {
            bannerAdapter.setDatas(bannerDataList)
        } else {
            binding?.bannerView?.adapter =
                ImageBannerAdapter(bannerDataList, ImageView.ScaleType.FIT_XY)
        }
        // apply returns the banner itself, which lets setIndicator be chained after the block.
        // Pages auto-advance every 3000ms.
        binding?.bannerView?.apply {
            this.setBannerRound2(dp2pxExt(10f).toFloat())
            this.setLoopTime(3000L)
            this.setScrollTime(100)
            this.setOnBannerListener { _, i ->
                getListItemExt(item.bannerList, i)?.let {
                    bannerClickListener?.invoke(it)
                }
            }
        }?.setIndicator(CircleIndicator(holder.itemView.context))

        //领域功能
        val resAdapter =
            binding?.resRecyclerView?.adapter as? ResAreaAdapter ?: ResAreaAdapter()
        // The click index is resolved against the adapter's own list, so it matches what is
        // displayed, and the callback may receive null.
        resAdapter.apply {
            this.setAdapterItemOnClickListener { _, i ->
                areaClickListener?.invoke(getListItemExt(resAdapter.list, i))
            }
        }
        // Adapter and list are handed to the data-binding layout variables, which attach them to
        // resRecyclerView.
        binding?.setAreaAdapter(resAdapter)
        binding?.setList(item.areaList)
        // When teacherMessageItem is null, the layout was hidden above and none of its views are
        // rewritten here.
        item.teacherMessageItem?.let {
            val v2Conversation = it.v2TIMConversation
            SuperImageManage.loadImgForRound(
                imgPath = v2Conversation.faceUrl,
                view = binding?.teacherAvatarView,
                defaultRes = IMUtilManager.getDefaultAvatar()
            )
            binding?.teacherNameView?.text =
                EmojiSpanUtils.supportUnicodeStr(v2Conversation.showName)
            // Time and preview text are only updated when the conversation has a last message;
            // otherwise the views keep whatever they showed before.
            v2Conversation.lastMessage?.let { lastMessage ->
                binding?.teacherMessageTimeView?.text =
                    IMUtilManager.getMessageLastTime(lastMessage)
                binding?.teacherMessageContentView?.text =
                    IMUtilManager.getMessageText(lastMessage)
            }
            // Opens the chat for this conversation's userID. If no IM route service is available,
            // the safe call leaves the click with no effect.
            binding?.teacherMessageLayout.doubleClickExt {
                ARouteServices.aRouteServiceForIM?.goToUserChat(
                    holder.context,
                    v2Conversation.userID
                )
            }
        }
        //题库
        val questionItems = ArrayList<QuestionChildItem>()
        // A fresh copy of questionList is shared by the pager adapter and the page listener, so
        // the counter's total always equals the page count.
        item.questionList?.let {
            questionItems.addAll(it)
        }
        val questionAdapter = binding?.questionBannerView?.adapter
        if (questionAdapter is QuestionAdapter) {
            questionAdapter.setDatas(questionItems)
        } else {
            binding?.questionBannerView?.adapter =
                QuestionAdapter(questionClickListener, questionItems)
        }
        //排序
        val i = binding?.questionBannerView?.currentItem ?: 1
        // Before any paging, the counter shows the pager's current item, with 1 used when the
        // binding is absent. The full text, the index part and a grey colour are passed together.
        binding?.sortView?.setColorTextClickExt(
            "$i/${questionItems.size}",
            i.toString(),
            parseColorExt("#B1B1B3")
        )
        binding?.questionBannerView?.apply {
            this.setBannerRound2(dp2pxExt(8f).toFloat())
            this.setBannerGalleryEffect(
                0, 24,
                12, 1f
            )
            // Auto-loop is off, so question pages only change when the user swipes.
            this.isAutoLoop(false)
            // Each bind adds another listener, tied to this bind's questionItems copy.
            this.addOnPageChangeListener(
                PageChangeListener(
                    binding = binding,
                    questionItems = questionItems
                )
            )
        }
    }

    /**
     * 数据
     */
    data class Item(
        var bannerList: List<BannerChildItem>? = null,
        var areaList: List<ResAreaItem>? = null,
        var teacherMessageItem: TeacherMessageItem? = null,
        var questionList: List<QuestionChildItem>? = null,
    )

    /**
     * 首页轮播图
     */
    data class BannerChildItem(
        val imgUrl: String?,
        val action: String? = null,
    )

    /**
     * 题库
     */
    data class QuestionChildItem(
        val cateName: String?,
        val cate: String?,
        val list: List<HomeAskHotQuestionData>?,
    )

    /**
     * 老师消息
     */
    data class TeacherMessageItem(val v2TIMConversation: V2TIMConversation)

    /**
     * 题库
     */
    class QuestionAdapter(
        private val onQuestionClick: ((QuestionChildItem?, HomeAskHotQuestionData?) -> Unit)? = null,
        list: List<QuestionChildItem>,
    ) :
        BannerAdapter<QuestionChildItem, BannerViewHolder>(list) {

        /**
         * Fills one category page. Six fixed slots show questions at indexes 0 to 5, so any
         * question past the sixth is never rendered.
         */
        override fun onBindView(
            holder: BannerViewHolder?,
            data: QuestionChildItem?,
            position: Int,
            size: Int,
        ) {
            // Page backgrounds alternate by position. Even positions such as 0 and 2 get the red
            // card and title colour, and odd positions get the blue ones.
            val isRed = position % 2 == 0
            holder?.getView(R.id.top_layout)?.setBackgroundResource(
                if (isRed) R.drawable.service_shape_top_card_bg2 else R.drawable.service_shape_top_card_bg4
            )
            // The title colour is only applied when parseColorExt returns a value.
            parseColorExt(if (isRed) "#AC4A3B" else "#528EF3")?.let {
                holder?.getTextView(R.id.title_view)
                    ?.setTextColor(it)
            }
            holder?.getTextView(R.id.title_view)?.text = data?.cateName
            //第一个
            holder?.getView(R.id.content1_layout)?.setVisibleForTextExt(
                getListItemExt(data?.list, 0)?.content
            )
            holder?.getTextView(R.id.content1_view)?.text =
                getListItemExt(data?.list, 0)?.content
            // Each slot's click passes both the category and the question at that slot's index, so
            // the caller knows which page it came from.
            holder?.getView(R.id.content1_layout)?.doubleClickExt {
                onQuestionClick?.invoke(
                    data,
                    getListItemExt(data?.list, 0)
                )
            }
            //第二个
            holder?.getView(R.id.content2_layout)?.setVisibleForTextExt(
                getListItemExt(data?.list, 1)?.content
            )
            holder?.getTextView(R.id.content2_view)?.text =
                getListItemExt(data?.list, 1)?.content
            holder?.getView(R.id.content2_layout)?.doubleClickExt {
                onQuestionClick?.invoke(
                    data,
                    getListItemExt(data?.list, 1)
                )
            }
            //第三个
            holder?.getView(R.id.content3_layout)?.setVisibleForTextExt(
                getListItemExt(data?.list, 2)?.content
            )
            holder?.getTextView(R.id.content3_view)?.text =
                getListItemExt(data?.list, 2)?.content
            holder?.getView(R.id.content3_layout)?.doubleClickExt {
                onQuestionClick?.invoke(
                    data,
                    getListItemExt(data?.list, 2)
                )
            }
            //第四个
            holder?.getView(R.id.content4_layout)?.setVisibleForTextExt(
                getListItemExt(data?.list, 3)?.content
            )
            holder?.getTextView(R.id.content4_view)?.text =
                getListItemExt(data?.list, 3)?.content
            holder?.getView(R.id.content4_layout)?.doubleClickExt {
                onQuestionClick?.invoke(
                    data,
                    getListItemExt(data?.list, 3)
                )
            }
            //第五个
            holder?.getView(R.id.content5_layout)?.setVisibleForTextExt(
                getListItemExt(data?.list, 4)?.content
            )
            holder?.getTextView(R.id.content5_view)?.text =
                getListItemExt(data?.list, 4)?.content
            holder?.getView(R.id.content5_layout)?.doubleClickExt {
                onQuestionClick?.invoke(
                    data,
                    getListItemExt(data?.list, 4)
                )
            }
            //第六个
            holder?.getView(R.id.content6_layout)?.setVisibleForTextExt(
                getListItemExt(data?.list, 5)?.content
            )
            holder?.getTextView(R.id.content6_view)?.text =
                getListItemExt(data?.list, 5)?.content
            // The sixth slot is the last one; the layout has no view for a seventh question.
            holder?.getView(R.id.content6_layout)?.doubleClickExt {
                onQuestionClick?.invoke(
                    data,
                    getListItemExt(data?.list, 5)
                )
            }
        }

        /**
         * Inflates one page without attaching it to the parent, as the banner's pager adds it
         * itself.
         */
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
            return BannerViewHolder(
                LayoutInflater.from(parent?.context).inflate(
                    R.layout.core_adapter_home_ask_top_question, parent,
                    false
                )
            )
        }
    }

    /**
     * 页面改变监听
     */
    class PageChangeListener(
        private val binding: HomeAskTopBinding,
        private val questionItems: ArrayList<QuestionChildItem>,
    ) : OnPageChangeListener {
        /**
         * Scroll progress is not used, because only the final selected page changes the counter.
         */
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
        }

        /**
         * The pager reports positions starting at 0, while the counter starts at 1. For example,
         * position 2 of 5 pages shows "3/5".
         */
        override fun onPageSelected(position: Int) {
            val i = position + 1
            binding.sortView.setColorTextClickExt(
                "$i/${questionItems.size}",
                i.toString(),
                parseColorExt("#B1B1B3")
            )
        }

        /**
         * Scroll state changes are ignored.
         */
        override fun onPageScrollStateChanged(state: Int) {
        }
    }
}
