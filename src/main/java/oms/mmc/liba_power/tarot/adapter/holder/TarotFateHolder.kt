/*
 * Binds a fate-list card: loads its image, sets the title, the joined subtitle lines and three
 * tags, and sends taps to the clickItem callback. The string extension builds the content text
 * from the subtitle list.
 */
package oms.mmc.liba_power.tarot.adapter.holder

import android.app.Activity
import android.widget.ImageView
import com.textutils.textview.view.SuperTextView
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.bean.TarotListDataDec

class TarotFateHolder(
    var mActivity: Activity,
    var clickItem: (TarotListDataDec) -> Unit
) : ViewItemBinder<TarotListDataDec>() {
    var group = 0
    override fun getLayoutId(): Int {
        return R.layout.lj_tarot_holder_item_tarot_fate
    }

    /**
     * Joins trimmed, non-empty items, each prefixed by lineStartSign; cutSign follows an item only
     * when the next raw element is non-empty and does not end in a newline, and never follows the
     * last element. For ["a","b","c"] with cutSign "\n" it gives a, b, c on three lines; for
     * ["a","","b"] it gives "ab". An empty list gives an empty string.
     */
    fun List<String>.string(cutSign: String, lineStartSign: String = ""): String {
        val listR = this.iterator()
        var sign = "" //标记字符
        val buffer = StringBuffer(sign)
        var index = -1
        while (listR.hasNext()) {
            index++
            val item = listR.next().trim()
            if (item.isEmpty() || item.endsWith("\n")) continue   //过滤空或空行
            if (!listR.hasNext()) {  //最后不加标记
                buffer.append(lineStartSign + item)
                continue
            }
            // The lookahead reads this[index + 1] untrimmed, while the current item was trimmed.
            if (this[index + 1].isNotEmpty() && !this[index + 1].endsWith("\n")) {  //当下行非空且不以换行结尾时结尾添加标记
                buffer.append(lineStartSign + item + cutSign)
            } else {
                buffer.append(lineStartSign + item)
            }
        }
        return buffer.toString()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: TarotListDataDec
    ) {
        // A null img is passed as an empty URL, with the arrow drawable as the loader's resource
        // argument.
        ImageLoader2.getInstance().loadUrlImage(
            mActivity,
            item.img ?: "",
            holder.getView<ImageView>(R.id.vImgTarot),
            R.drawable.lj_tarot_arry_item_icon
        )
        holder.setText(R.id.vTvTitle, item.title)
        // With a null minTitle the content view is given null text.
        holder.setText(R.id.vTvContent, item.minTitle?.string("\n"))
        holder.getView<SuperTextView>(R.id.vStvTagOne).text = item.lineupLevel
        holder.getView<SuperTextView>(R.id.vStvTagTwo).text = item.calculateType
        // The lineup count is turned into a string and formatted into the lj_tarot_choupai
        // resource text.
        holder.getView<SuperTextView>(R.id.vStvTagThree).text =
            String.format(mActivity.resources.getString(R.string.lj_tarot_choupai), item.lineupNumber.toString())
        holder.itemView.setOnClickListener { clickItem.invoke(item) }
    }

}
