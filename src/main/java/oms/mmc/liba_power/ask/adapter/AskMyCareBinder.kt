/*
 * Binds one followed-consultant row: data binding receives the item, price and helped-count text
 * are formatted, labels fill the tag layout, and the follow button is styled from isCare. Row taps
 * and button taps both go to clickCallback. Type 1 marks a row tap and type 2 a button tap, and
 * each call carries the position read at tap time.
 */
package oms.mmc.liba_power.ask.adapter

import android.graphics.Color
import binder.BaseBinder
import com.velviria.core.action.view.TagAdapter
import app.databinding2.AskMyCareBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundTintExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskMyCareItem

/**
 * clickCallback receives the type code (1 row, 2 follow button), the binding position and the
 * bound item.
 */
class AskMyCareBinder(val clickCallback: (type: Int, position: Int, askMyCareItem: AskMyCareItem) -> Unit)
    : BaseBinder<AskMyCareBinder.AskMyCareBinderItem, AskMyCareBinding>() {
    //我的关注条目
    data class AskMyCareBinderItem(val askMyCareItem: AskMyCareItem)

    override fun onBindViewHolder(binding: AskMyCareBinding?, item: AskMyCareBinderItem, holder: BaseViewHolder) {
        //数据
        binding?.data = item.askMyCareItem
        /**
         * isShowView is false only for the final row. With 5 items, position 4 gives 4 + 1 == 5,
         * so it is false.
         */
        binding?.isShowView = adapterItems.size != holder.bindingAdapterPosition + 1
        //价格
        binding?.vATvPrice?.text =
            "${priceRemove0Ext(item.askMyCareItem.mike_price)}/${getStringForResExt(R.string.service_fenzhong)}"
        //被帮助的count数量
        binding?.vATvRecommend?.text = getStringForResExt(R.string.service_format_bangzhu, item.askMyCareItem.evaluate_num)
        //标签
        val labelList = mutableListOf<String>()
        /**
         * Copies labels into a fresh list for a new TagAdapter on each bind. A null label gives an
         * empty tag layout.
         */
        item.askMyCareItem.label?.forEach {
            labelList.add(it)
        }
        binding?.vTagFlowLayout?.adapter = TagAdapter(labelList)
        //是否关注
        if (item.askMyCareItem.isCare != false) {
            binding?.vATvTell?.text = getStringForResExt(R.string.service_cancel_care)
            binding?.vATvTell?.setTextColor(Color.parseColor("#333333"))
            binding?.vATvTell?.setBackgroundTintExt(Color.parseColor("#F2F2F4"))
        } else {
            binding?.vATvTell?.text = getStringForResExt(R.string.service_care)
            binding?.vATvTell?.setTextColor(getColorForResExt(R.color.white))
            binding?.vATvTell?.setBackgroundTintExt(Color.parseColor("#E6B476"))
        }
        /**
         * bindingAdapterPosition is read when the tap happens, not at bind time, so it reflects
         * any moves made since the row was bound.
         */
        binding?.root.dealClickExt {
            //点击条目
            clickCallback.invoke(1, holder.bindingAdapterPosition, item.askMyCareItem)
        }
        binding?.vATvTell.dealClickExt {
            //点击关注/取消关注
            clickCallback.invoke(2, holder.bindingAdapterPosition, item.askMyCareItem)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.lj_ask_binder_my_care
    }
}
