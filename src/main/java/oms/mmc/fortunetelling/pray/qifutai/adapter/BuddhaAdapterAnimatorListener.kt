/*
 * Swaps each default offering image between its lit and unlit drawable every time the animation
 * repeats, producing a blinking effect. The adapter's animationsEnabled flag picks which drawable
 * is shown, and the listener flips it at the end of each repeat. Offerings whose item has a custom
 * image are left alone. The fruit plate and the incense only light up when another offering is
 * present.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import android.animation.Animator
import app.databinding.BuddhaAdapterBinding
import oms.mmc.centerservice.util.AnimatorEventListener
import oms.mmc.dramevex.plug.R

/**
 * The listener reads and writes animationsEnabled on the adapter, not on itself, so every listener
 * built with the same adapter shares that one flag.
 */
class BuddhaAdapterAnimatorListener(
    private val item: BuddhaAdapter.BuddhaItem,
    private val adapter: BuddhaAdapter,
    private val binding: BuddhaAdapterBinding
) : AnimatorEventListener {
    // On every repeat, offerings without a custom image switch between their lit and unlit drawables
    override fun onAnimationRepeat(animation: Animator) {
        // Both candles always get the same drawable, so they blink together.
        if (item.leftCandleImg.isNullOrEmpty()) {
            binding.vACIVCandleLeft.setImageResource(if (adapter.animationsEnabled) R.drawable.dramevex_qifutai_lazhulight else R.drawable.dramevex_qifutai_lazhu)
            binding.vACIVCandleRight.setImageResource(if (adapter.animationsEnabled) R.drawable.dramevex_qifutai_lazhulight else R.drawable.dramevex_qifutai_lazhu)
        }
        if (item.flowerImg.isNullOrEmpty()) {

            binding.vACIVFlowerLeft.setImageResource(if (adapter.animationsEnabled) R.drawable.dramevex_qifutai_vase_light else R.drawable.dramevex_qifutai_vase)
            binding.vACIVFlowerRight.setImageResource(if (adapter.animationsEnabled) R.drawable.dramevex_qifutai_vase_light else R.drawable.dramevex_qifutai_vase)
        }
        if (item.cupImg.isNullOrEmpty()) {
            binding.vACIVCup.setImageResource(if (adapter.animationsEnabled) R.drawable.dramevex_qifutai_watercup1b else R.drawable.dramevex_qifutai_watercup1)

        }
        if (item.fruitImg.isNullOrEmpty()) {
            binding.vACIVFruit.setImageResource(
                when {
                    // The fruit plate lights up only when flowerImg is set, not fruitImg. For
                    // example, with fruitImg empty and flowerImg "x", a true flag gives
                    // plate_light and a false flag gives plate_empty. With flowerImg empty as
                    // well, the plate stays empty in both phases.
                    adapter.animationsEnabled -> if (!item.flowerImg.isNullOrEmpty()) R.drawable.dramevex_qifutai_plate_light else R.drawable.dramevex_qifutai_plate_empty
                    else -> R.drawable.dramevex_qifutai_plate_empty
                }
            )
        }
        if (item.cakeImg.isNullOrEmpty()) {
            binding.vACIVCake.setImageResource(if (adapter.animationsEnabled) R.drawable.lj_plug_qf_gaoli_light else R.drawable.lj_plug_qf_gaoli)

        }
        if (item.foodImg.isNullOrEmpty()) {
            binding.vACIVFood.setImageResource(
                if (adapter.animationsEnabled) {
                    R.drawable.lj_plug_qf_shengli_light
                } else {
                    R.drawable.lj_plug_qf_shengli
                }
            )
        }
        if (item.incenseImg.isNullOrEmpty()) {
            binding.vViewIncense.setBackgroundResource(
                when {
                    // The incense uses the background rather than the image source, and it lights
                    // up only when fruitImg is non-empty. Otherwise both phases show the empty
                    // incense drawable.
                    adapter.animationsEnabled -> if (!item.fruitImg.isNullOrEmpty()) R.drawable.dramevex_qifutai_xiang_light else R.drawable.dramevex_qifutai_xiang_empty
                    else -> R.drawable.dramevex_qifutai_xiang_empty
                }
            )

        }
        // Whether the wish belt blinks depends only on isNeedWish, not on any image field.
        if (item.isNeedWish) {
            binding.vACIVWish.setImageResource(if (adapter.animationsEnabled) R.drawable.qifu_wish_belt_lighting else R.drawable.qifu_wish_belt)
        }
        // The flag is flipped only after every view has been set, so this repeat used the old
        // value. For example, if the flag is true, this repeat shows the lit images and sets it to
        // false, and the next repeat shows the unlit ones.
        adapter.animationsEnabled = !adapter.animationsEnabled
    }
}
