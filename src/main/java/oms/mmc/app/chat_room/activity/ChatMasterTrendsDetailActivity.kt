/*
 * Shows the detail of one trends post. On start it shows a loading state, hands the web view to
 * the presenter and asks it for the post whose id comes from the intent. When the presenter calls
 * requestTrendsSuccess, the author, time, text, like count and cover images are filled in. Tapping
 * the like icon or the count sends a like request, and makeGoodSuccess refreshes both views. The
 * latest like count and state are kept in fields, and once a like was requested, leaving by back
 * hands them and the list position back as the result.
 */
package oms.mmc.app.chat_room.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView

import androidx.recyclerview.widget.GridLayoutManager

import java.util.Date

import kotlinx.android.synthetic.main.chat_activity_master_trends_detail.*

import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.TopicDetailBean
import oms.mmc.app.chat_room.presenter.MasterTrendsDetailPresenter
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt

import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import baseadapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder as BaseRecyclerHolder
import oms.mmc.app.chat_room.utils.getFormatString
import app.chatroom.MasterTrendsDetailView
import image.ImageLoader

/**
 * # 大师动态详情
 */
class ChatMasterTrendsDetailActivity : BaseActivity(), MasterTrendsDetailView {
    /**
     * The one lazily created presenter serves every request and is also what getPresenters
     * returns.
     */
    private val mPresenter: MasterTrendsDetailPresenter by lazy { MasterTrendsDetailPresenter() }

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_master_trends_detail
    }

    override fun initData() {
    }

    override fun initListener() {
        // Both the count and the icon send the same request. mDataBean stays null until
        // requestTrendsSuccess has run, so a tap before the detail arrives passes null. The
        // position extra defaults to 0.
        vTvFollowNum.setOnClickListener {
            mIsMakeGood = true
            mPresenter.requestMakeGood(mDataBean, getIntentValue("position", 0))
        }
        vImgGood.setOnClickListener {
            mIsMakeGood = true
            mPresenter.requestMakeGood(mDataBean, getIntentValue("position", 0))
        }
    }

    override fun initView() {
        this.setStatusBarColorExt(Color.WHITE)
        // 加载大师动态数据
        loadTrendsDetail()
    }

    override fun isHideStatus(): Boolean {
        return false
    }

    override fun makeGoodSuccess(bean: TopicDetailBean.DataBean?, position: Int, isLike: Boolean) {
        hideLoading()
        // A null bean shows the unliked icon and a count of 0. The same values are cached for the
        // back result.
        vImgGood.setImageResource(if (bean != null && bean.isIs_like) R.drawable.chat_like_goods_num_icon else R.drawable.chat_goods_num_icon)
        vTvFollowNum.text = (bean?.like ?: 0).toString()
        mLikeNum = bean?.like ?: 0
        mIsLike = bean?.isIs_like ?: false
    }

    override fun onBackPressedSupport() {
        // The flag is set on any like tap, even if the request then fails. When set, back returns
        // RESULT_OK with the like, isLike and position extras; otherwise the default back handling
        // runs.
        if (mIsMakeGood) {
            val intent = Intent()
            intent.putExtra("like", mLikeNum)
            intent.putExtra("isLike", mIsLike)
            intent.putExtra("position", getIntentValue("position", 0))
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * Only the like taps set this, and nothing resets it.
     */
    private var mIsMakeGood = false

    private var mDataBean: TopicDetailBean.DataBean? = null

    private var mIsLike: Boolean = false
    private var mLikeNum: Int = 0

    override fun requestTrendsSuccess(bean: TopicDetailBean?) {
        hideLoading()
        // A null response only ends the loading state and leaves the views as laid out.
        if (bean == null) return
        mDataBean = bean.data
        mLikeNum = bean.data.like
        mIsLike = bean.data.isIs_like
        // Null content shows the empty box, hides the scroll view and puts an empty string in the
        // text view.
        val content =
            if (bean.data.content == null) {
                vLlEmptyBox.visibility = View.VISIBLE // 显示空布局
                vNsvContent.visibility = View.GONE
                ""
            } else {
                vLlEmptyBox.visibility = View.GONE
                vNsvContent.visibility = View.VISIBLE
                bean.data.content
            }

        // 动态点赞
        vImgGood.setImageResource(if (bean.data.isIs_like) R.drawable.chat_like_goods_num_icon else R.drawable.chat_goods_num_icon)
        vTvContent.text = content
        ImageLoader.loadImage(bean.data.user.avatar, vImgMasterImg)
        vTvMasterName.text = bean.data.user.nickname
        vTvCreateAt.text =
            Date(bean.data.create_time.times(1000L)).getFormatString()
        vTvFollowNum.text = bean.data.like.toString()
        // The image count picks the layout: one image uses the single cover, two sit side by side,
        // and three or more go into a three-column grid. An empty list shows nothing. The
        // thumb_url is displayed, and a tap opens image_url.
        bean.data?.source?.let { s ->
            s.images?.let { image ->
                if (bean.data.source.images.size == 1) {
                    vImgCoverSingle.visibility = View.VISIBLE
                    ImageLoader.loadImage(image[0].thumb_url, vImgCoverSingle, 0)
                    vImgCoverSingle.setOnClickListener {
                        ImageLoader.openSeeImage(this, image[0].image_url)
                    }
                } else if (image.size == 2) {
                    vLlCoverTowBox.visibility = View.VISIBLE
                    ImageLoader.loadImage(image[0].thumb_url, vImgCoverTwoLeft, 0)
                    ImageLoader.loadImage(image[1].thumb_url, vImgCoverTwoRight, 0)
                    vImgCoverTwoLeft.setOnClickListener {
                        ImageLoader.openSeeImage(this, image[0].image_url)
                    }
                    vImgCoverTwoRight.setOnClickListener {
                        ImageLoader.openSeeImage(this, image[1].image_url)
                    }
                } else if (image.size > 2) {
                    vRvCover.visibility = View.VISIBLE
                    val layoutManager = GridLayoutManager(this, 3)
                    vRvCover.layoutManager = layoutManager
                    vRvCover.adapter = CoverImageAdapter(this, image.toMutableList())
                }
            }
        }
    }

    override fun getPresenters(): List<Any>? {
        return arrayListOf<Any>(mPresenter)
    }


    // 加载大师动态详情
    private fun loadTrendsDetail() {
        showLoading()
        mPresenter.initWebView(vWebTrendsDetail as WebView)
        // The id extra is parsed as an Int, with a default of "10". A non-numeric value makes
        // parseInt throw NumberFormatException.
        mPresenter.requestTrendsDetail(Integer.parseInt(getIntentValue("id", "10")))
    }

    /**
     * This adapter is only used for posts with more than two images.
     */
    inner class CoverImageAdapter(
        activity: Activity?,
        list: MutableList<TopicDetailBean.DataBean.SourceBean.ImagesBean>
    ) :
        BaseRecyclerAdapter<TopicDetailBean.DataBean.SourceBean.ImagesBean>(activity, list) {
        override fun getItemLayout(i: Int): Int {
            return R.layout.chat_item_cover_img
        }

        override fun convertData(
            holder: BaseRecyclerHolder?,
            entity: TopicDetailBean.DataBean.SourceBean.ImagesBean?,
            position: Int
        ) {
            holder?.let {
                if (entity == null) return
                ImageLoader.loadImage(entity.thumb_url, it.getImageView(R.id.vImgCover), 20)
                it.itemView.setOnClickListener {
                    // The loading state is shown and then hidden within the same click, around the
                    // call to openSeeImage.
                    this@ChatMasterTrendsDetailActivity.showLoading()
                    ImageLoader.openSeeImage(mContext, entity.image_url)
                    this@ChatMasterTrendsDetailActivity.hideLoading()
                }
            }
        }
    }
}
