/*
 * Renders one birthday-totem header row in a multi-type list. setupViewBinding inflates the title
 * layout once per view holder and attaches two child ItemAdapters. onBindViewHolder then only
 * pushes the item's data object and question list into the binding. The first child adapter
 * renders BirthdayTotemDec entries through the nested BirthdayTotemDecAdapter card binder. The
 * second renders each question string as a styled label.
 */
package oms.mmc.liba_power.tool.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.TotemDetailTitleBinding
import app.databinding2.TotemDetailTitleCardBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import app.multitype.ViewBindingItemBinder
import oms.mmc.fortunetelling.baselibrary.ext.dp
import com.google.android.flexbox.FlexboxLayoutManager
import oms.mmc.centerservice.binder.LabelStyleBinder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.bean.BirthdayTotemDec
import oms.mmc.liba_power.tool.bean.BirthdayTotemTuTengYuShi

class BirthdayTotemAdapter : ViewBindingItemBinder<BirthdayTotemAdapter.BirthdayTotemItem, TotemDetailTitleBinding>() {

    data class BirthdayTotemItem(
        val data: BirthdayTotemTuTengYuShi?,
        val questions: List<String>?
    )

    override fun setupViewBinding(context: Context, parent: ViewGroup): TotemDetailTitleBinding {
        val binding = TotemDetailTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        /**
         * A FlexboxLayoutManager built from a context alone lays items out in rows and wraps them,
         * so labels of varying width flow onto further lines instead of scrolling.
         */
        binding.rvLabel.layoutManager = FlexboxLayoutManager(context)
        /**
         * Both child adapters are created here, once per inflated binding, and are reused on every
         * rebind; only BirthdayTotemDec is registered on this one.
         */
        binding.pickedAdapter = ItemAdapter().apply {
            this.register(BirthdayTotemDec::class.java, BirthdayTotemDecAdapter())
        }
        binding.labelAdapter = ItemAdapter().apply {
            // Questions are plain strings, so String is the registered type; each label is 26dp
            // high.
            this.register(
                String::class.java, LabelStyleBinder(
                    R.drawable.lj_service_shape_tint_radius_25,
                    textColor = Color.parseColor("#505050"),
                    textSize = 12.dp,
                    paddingStart = 5.dp,
                    paddingEnd = 5.dp,
                    paddingTop = 5.dp,
                    paddingBottom = 5.dp,
                    height = 26.dp
                )
            )
        }
        return binding
    }

    override fun onBindViewHolder(
        binding: TotemDetailTitleBinding?,
        item: BirthdayTotemItem,
        holder: BaseViewHolder
    ) {
        // A null binding ends the bind with nothing assigned.
        binding ?: return
        binding.data = item.data
        // Null questions are passed through unchanged as the label data.
        binding.labelData = item.questions
    }

    class BirthdayTotemDecAdapter :
        ViewBindingItemBinder<BirthdayTotemDec, TotemDetailTitleCardBinding>() {
        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup,
        ): TotemDetailTitleCardBinding {
            return TotemDetailTitleCardBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun onBindViewHolder(
            binding: TotemDetailTitleCardBinding?,
            item: BirthdayTotemDec,
            holder: BaseViewHolder,
        ) {
            binding?.data = item
        }
    }

}
