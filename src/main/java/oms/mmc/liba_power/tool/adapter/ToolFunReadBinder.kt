/*
 * Binds one fun-test entry per card and tints each card's background by its list position, cycling
 * through six colours. The data item is set on the binding. The root view's click handler opens
 * the detail screen with the entry's id and title.
 */
package oms.mmc.liba_power.tool.adapter

import binder.BaseBinder
import app.databinding2.ToolFunReadItemBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundTintExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.FunTestData
import oms.mmc.liba_power.tool.activity.ToolFunReadDetailActivity

/**
 * FunReadItem card in the fun-read list; tapping opens the detail screen for that entry.
 */
class ToolFunReadBinder : BaseBinder<ToolFunReadBinder.FunReadItem, ToolFunReadItemBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tool_binder_fun_read
    }

    override fun onBindViewHolder(
        binding: ToolFunReadItemBinding?,
        data: FunReadItem,
        holder: BaseViewHolder
    ) {
        if (binding == null) return
        binding.setItem(data)
        // The position is taken modulo 6, so position 7 gives 1 and position 6 gives 0. The first
        // branch catches 0 and also any negative remainder, such as -1 from an unknown position.
        when (holder.bindingAdapterPosition % 6) {
            !in 1..5 -> {
                binding.run {
                    binding.parentLayout.setBackgroundTintExt("#FFE8F2".parseColorExt())

                }
            }

            1 -> {
                binding.run {
                    binding.parentLayout.setBackgroundTintExt("#F8ECFF".parseColorExt())
                }
            }

            2 -> {
                binding.run {
                    binding.parentLayout.setBackgroundTintExt("#FFF7E9".parseColorExt())
                }
            }

            3 -> {
                binding.run {
                    binding.parentLayout.setBackgroundTintExt("#ECF4FF".parseColorExt())
                }
            }

            4 -> {
                binding.run {
                    binding.parentLayout.setBackgroundTintExt("#E4F7ED".parseColorExt())
                }
            }

            5 -> {
                binding.run {
                    binding.parentLayout.setBackgroundTintExt("#FFE9F2".parseColorExt())
                }
            }
        }


        // If the wrapped data is null, both the id and the title are passed as null.
        binding.root.doubleClickExt {
            ToolFunReadDetailActivity.Companion.startUI(
                it.context,
                data.data?.id,
                data.data?.title
            )
        }
    }


    /**
     * The data field is nullable, so an item can exist without any test content behind it.
     */
    data class FunReadItem(val data: FunTestData?)
}
