package oms.mmc.fortunetelling.pray.qifutai.adapter

import android.animation.ValueAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BuddhaAdapterBinding
import oms.mmc.dramevex.plug.R
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaMainSource
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod

/**
 * Pages of the Buddha hall: one altar per god the user keeps, then an empty altar to invite a new
 * god. Clicks on the altar's parts go to clickCallback with the part's action id.
 */
class BuddhaAdapter(private val clickCallback: (Int, BuddhaItem) -> Unit) : RecyclerView.Adapter<BuddhaAdapter.Holder>() {

    private val list = mutableListOf<BuddhaItem>()

    /** Lit/unlit phase of the default offerings, flipped by BuddhaAdapterAnimatorListener. */
    var animationsEnabled = false

    fun upData(data: List<BuddhaItem>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun clickUI(id: Int, item: BuddhaItem?) {
        item?.let { clickCallback.invoke(id, it) }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(BuddhaAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        val binding = holder.binding
        binding.item = item
        binding.adapter = this
        val activity = binding.root.context as? Activity
        val loader = ImageLoader2.getInstance()
        fun show(view: ImageView, url: String?, placeholder: Int = 0) {
            if (url.isNullOrEmpty()) {
                if (placeholder == 0) view.setImageDrawable(null) else view.setImageResource(placeholder)
                return
            }
            loader.loadUrlImage(activity, url, view, 0)
        }
        show(binding.vACIVCenterBuddha, item.centerBuddhaImg, R.drawable.qifu_qingxian)
        show(binding.vACIVLeftBuddha, item.leftBuddhaImg)
        show(binding.vACIVRightBuddha, item.rightBuddhaImg)
        show(binding.vACIVScreen, item.screenImg, R.drawable.dramevex_qifutai_plate_empty)
        show(binding.vACIVFlowerLeft, item.flowerImg)
        show(binding.vACIVFlowerRight, item.flowerRightImg ?: item.flowerImg)
        show(binding.vACIVFruit, item.fruitImg)
        show(binding.vIvIncense, item.incenseImg)
        show(binding.vACIVCup, item.cupImg)
        show(binding.vACIVCandleLeft, item.leftCandleImg)
        show(binding.vACIVCandleRight, item.rightCandleImg)
        show(binding.vACIVCake, item.cakeImg)
        show(binding.vACIVFood, item.foodImg)
        show(binding.vACIVLamp, item.lampImg, R.drawable.lj_plug_qf_lamp_placeholder)
        show(binding.vACIVCbg, item.cbgImg, R.drawable.lj_plug_qf_cbg_placeholder)
        show(binding.vAIvLeftRes, item.leftTopRes?.icon)
        show(binding.vAIvRightRes, item.rightTopRes?.icon)
        binding.vCLResTopLeft.visibility = if (item.leftTopRes == null) View.GONE else View.VISIBLE
        binding.vCLResTopRight.visibility = if (item.rightTopRes == null) View.GONE else View.VISIBLE
        // The wish mark stays on the altar: a god still to be wished on has it blink (the animator), one wished on has
        // it still, and a tap opens the wish form or the god's wishes (BuddhaVM, click 103).
        if (!item.isNeedWish) binding.vACIVWish.setImageResource(R.drawable.qifu_wish_belt)
        binding.vCLCenterBuddha.visibility = if (item.isHasGod) View.VISIBLE else View.INVISIBLE
        // The head light shows one ring per 7 days of worship (animBuddhaHeadType), none when -1.
        val heads = listOf(binding.vACIVCenterBuddhaLightHead1, binding.vACIVCenterBuddhaLightHead2,
                binding.vACIVCenterBuddhaLightHead3, binding.vACIVCenterBuddhaLightHead4, binding.vACIVCenterBuddhaLightHead5)
        heads.forEachIndexed { i, v -> v.visibility = if (i < item.animBuddhaHeadType) View.VISIBLE else View.GONE }
        holder.animator?.cancel()
        holder.animator = ValueAnimator.ofInt(0, 1).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            addListener(BuddhaAdapterAnimatorListener(item, this@BuddhaAdapter, binding))
            start()
        }
        binding.executePendingBindings()
    }

    override fun onViewRecycled(holder: Holder) {
        holder.animator?.cancel()
        holder.animator = null
    }

    class Holder(val binding: BuddhaAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        var animator: ValueAnimator? = null

        init {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    animator?.let { if (!it.isStarted) it.start() }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    animator?.cancel()
                }
            })
        }
    }

    class BuddhaItem {
        var isHasGod = false
        var isNeedWish = false
        var isShowGiftAnim = false
        var leftTopRes: BuddhaMainSource? = null
        var rightTopRes: BuddhaMainSource? = null
        var buddhaType = 0
        var godId = 0
        var userGodId = 0L
        var godName: String? = null
        var godType: String? = null
        var leftBuddhaImg: String? = null
        var centerBuddhaImg: String? = null
        var rightBuddhaImg: String? = null
        var screenImg: String? = null
        var flowerImg: String? = null
        var flowerRightImg: String? = null
        var fruitImg: String? = null
        var incenseImg: String? = null
        var incenseWidth: Float? = null
        var incenseHeight: Float? = null
        var showYanIncenseType = -1
        var cupImg: String? = null
        var leftCandleImg: String? = null
        var rightCandleImg: String? = null
        var cakeImg: String? = null
        var foodImg: String? = null
        var lampImg: String? = null
        var cbgImg: String? = null
        var animBuddhaHeadType = 0
        var continueDays = 0
        var qfNum = 0L
        var lunarDay = 0
        var userGod: UserGod? = null
    }
}
