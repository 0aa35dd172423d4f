/*
 * Binds a TrendsHolderBean into a vertical list of trend posts, each rendered by a nested
 * TrendsAdapter row. onCreateViewHolder stores the parent's context, and onBindViewHolder later
 * casts it to Activity to build a TrendsAdapter over a copy of trendsList. Each row shows author,
 * time, like count and text, then picks a cover layout by image count: one large image, two side
 * by side, or a three-column grid served by ImageAdapter. Taps on the like area report true to the
 * constructor callback, and taps on the whole row report false.
 */
package oms.mmc.app.chat_room.holder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder

import java.util.Date

import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.MasterImage
import oms.mmc.app.chat_room.bean.TrendsHolderBean
import oms.mmc.app.chat_room.bean.TrendsItem
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt

import image.ImageLoader as ImageHelper
import baseadapter.BaseRecyclerAdapter as BaseListAdapter
import app.multitype.BaseViewHolder as CommonViewHolder
import oms.mmc.fortunetelling.baselibrary.util.DateUtil as DateUtils

/**
 * 动态列表 Holder
 * @see TrendsItem
 */
class TrendsHolder(clickCallback: (TrendsItem, Boolean, Int) -> Unit) : ItemViewBinder<TrendsHolderBean, CommonViewHolder>() {

    /**
     * Receives the tapped item, true for a like-area tap or false for a row tap, and the item's
     * position in the inner list.
     */
    private var mClickCallback: (TrendsItem, Boolean, Int) -> Unit = clickCallback
    /**
     * Replaced on every bind with a non-null trendsList, so it always points at the most recently
     * bound adapter.
     */
    private var trendsAdapter: TrendsAdapter? = null
    /**
     * Null until onCreateViewHolder runs; it must be an Activity or null for the cast in
     * onBindViewHolder.
     */
    private var context: Context? = null

    /**
     * The position indexes the last bound TrendsAdapter's list; nothing happens before the first
     * bind.
     */
    fun notificationItemChange(position: Int) {
        trendsAdapter?.notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, item: TrendsHolderBean) {
        // When trendsList is null, the layout manager is still reset but the RecyclerView keeps
        // whatever adapter it held before.
        holder.getView<RecyclerView>(R.id.vRvCover).layoutManager = LinearLayoutManager(context)
        item.trendsList?.let {
            // The list is copied, so the adapter does not share the bean's list instance.
            trendsAdapter = TrendsAdapter(this@TrendsHolder.context as Activity?, it.toMutableList())
            holder.getView<RecyclerView>(R.id.vRvCover).adapter = trendsAdapter
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonViewHolder {
        context = parent.context
        return CommonViewHolder(inflater.inflate(R.layout.chat_holder_trends, parent, false))
    }

    inner class TrendsAdapter(activity: Activity?, list: List<TrendsItem>) : BaseListAdapter<TrendsItem>(activity, list) {

        override fun getItemLayout(viewType: Int): Int = R.layout.chat_item_cover

        override fun convertData(holder: CommonViewHolder?, item: TrendsItem?, position: Int) {
            if (holder == null || item == null) return
            // A row tap reports false, which separates it from the like-area tap below.
            holder.itemView.dealClickExtHolder(item, position)
            item.user?.let { itemUser ->
                ImageHelper.loadImage(itemUser.avatar, holder.getImageView(R.id.vImgMasterImg), 20)
                holder.getTextView(R.id.vTvMasterName).text = itemUser.nickname
            }
            // create_time is read as seconds and multiplied into milliseconds: "120" becomes
            // 120000 ms. A null or non-numeric value falls back to 0.
            holder.getTextView(R.id.vTvCreateAt).text = DateUtils.format(Date((item.create_time?.toLongOrNull() ?: 0L) * 1000))
            // A null or empty like count is shown as "0".
            holder.getTextView(R.id.vTvGood).text = if (item.like.isNullOrEmpty()) "0" else item.like
            holder.getView<ConstraintLayout>(R.id.vClGoodArea).setOnClickListener { clickCallbackOf(item, true, position) }
            holder.getImageView(R.id.vImgGoods).setImageResource(if (item.is_like) R.drawable.chat_like_goods_num_icon else R.drawable.chat_goods_num_icon)
            holder.getTextView(R.id.vTvContent).text = item.content
            // All three cover views are hidden first because rows are recycled and could keep a
            // previous item's visibility. With null images, they stay hidden.
            holder.getView<RecyclerView>(R.id.vRvCover).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.vLlCoverTowBox).visibility = View.GONE
            holder.getImageView(R.id.vImgCoverSingle).visibility = View.GONE
            item.source?.images?.let { images ->
                when (images.count()) {
                    // Shows the thumbnail; a tap opens the full image_url, passing an empty string
                    // when it is missing.
                    1 -> {
                        holder.getView<RecyclerView>(R.id.vRvCover).visibility = View.GONE
                        holder.getView<LinearLayout>(R.id.vLlCoverTowBox).visibility = View.GONE
                        holder.getImageView(R.id.vImgCoverSingle).visibility = View.VISIBLE
                        ImageHelper.loadImage(images[0].thumb_url, holder.getImageView(R.id.vImgCoverSingle), 20)
                        holder.getImageView(R.id.vImgCoverSingle).setOnClickListener {
                            ImageHelper.openSeeImage(mContext, images[0].image_url ?: "")
                        }
                    }
                    // Shows the two thumbnails side by side, and each one opens its own full
                    // image.
                    2 -> {
                        holder.getImageView(R.id.vImgCoverSingle).visibility = View.GONE
                        holder.getView<RecyclerView>(R.id.vRvCover).visibility = View.GONE
                        holder.getView<LinearLayout>(R.id.vLlCoverTowBox).visibility = View.VISIBLE
                        ImageHelper.loadImage(images[0].thumb_url, holder.getImageView(R.id.vImgCoverTwoLeft), 20)
                        ImageHelper.loadImage(images[1].thumb_url, holder.getImageView(R.id.vImgCoverTwoRight), 20)
                        // 设置图片点击事件
                        holder.getImageView(R.id.vImgCoverTwoLeft).setOnClickListener { ImageHelper.openSeeImage(mContext, images[0].image_url ?: "") }
                        holder.getImageView(R.id.vImgCoverTwoRight).setOnClickListener { ImageHelper.openSeeImage(mContext, images[1].image_url ?: "") }
                    }
                    else -> {
                        // The else branch also receives counts of 0, so this guard leaves all
                        // three cover views hidden, as set before the when, for an empty image list.
                        if (images.count() >= 3) {
                            holder.getView<RecyclerView>(R.id.vRvCover).visibility = View.VISIBLE
                            holder.getView<LinearLayout>(R.id.vLlCoverTowBox).visibility = View.GONE
                            holder.getImageView(R.id.vImgCoverSingle).visibility = View.GONE
                            // A new grid layout manager and ImageAdapter are created on each bind
                            // of a post with three or more images.
                            holder.getView<RecyclerView>(R.id.vRvCover).layoutManager = GridLayoutManager(mContext, 3)
                            holder.getView<RecyclerView>(R.id.vRvCover).adapter = ImageAdapter(mContext, images as MutableList<MasterImage>)
                        }
                    }
                }
            }
        }

        /**
         * Forwards to the constructor callback and is used for the like area with true.
         */
        private fun clickCallbackOf(model: TrendsItem, onlyNotification: Boolean, position: Int) {
            this@TrendsHolder.mClickCallback(model, onlyNotification, position)
        }

        /**
         * Wraps the row view's click through dealClickExt and reports false with the row's
         * position.
         */
        private fun View.dealClickExtHolder(item: TrendsItem, position: Int) {
            this.dealClickExt {
                this@TrendsHolder.mClickCallback(item, false, position)
            }
        }
    }

    /**
     * Fills the three-column grid cells for posts with three or more images.
     */
    inner class ImageAdapter(activity: Activity?, list: List<MasterImage>) : BaseListAdapter<MasterImage>(activity, list) {

        override fun getItemLayout(viewType: Int): Int = R.layout.chat_item_cover_img

        override fun convertData(holder: CommonViewHolder?, item: MasterImage?, position: Int) {
            if (holder == null || item == null) return
            ImageHelper.loadImage(item.thumb_url, holder.getImageView(R.id.vImgCover), 20)
            // The cell shows the thumbnail but opens image_url, falling back to an empty string.
            holder.itemView.setOnClickListener { ImageHelper.openSeeImage(mContext, item.image_url ?: "") }
        }
    }
}
