/*
 * Binds a yearly fortune score card from a YearPlugBean and switches the layout between its paid
 * and unpaid states. The progress bar and the reading text both come from the nested dec lists
 * under zongYun, where entry 1 holds the score and entry 2 holds the paragraphs. The binder passes
 * itself to the layout as cHolder, so the layout can call clickPay and getDataForPosition.
 */
package oms.mmc.liba_bzpp.holder

import app.landaren.binding.FortuneYearScoreBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.YearPlugBean
import binder.BaseBinder

@Suppress("MemberVisibilityCanBePrivate", "unused")
class YearScoreBinder(
  val payCallback: (() -> Unit)? = null,
) : BaseBinder<YearScoreBinder.YearScoreItem, FortuneYearScoreBinding>() {

  override fun getLayoutId(): Int = R.layout.rookie_binder_fortune_year_score

  override fun onBindViewHolder(
    binding: FortuneYearScoreBinding?,
    item: YearScoreItem,
    holder: BaseViewHolder
  ) {
    binding?.apply {
      isTypeNoPay = !item.isPayed
      // Passing the binder lets the layout reach payCallback through clickPay.
      cHolder = this@YearScoreBinder
      bean = item.bean
      // The progress value is the first string of entry 1, parsed as an Int. For example, "85"
      // gives 85, while any missing level or non-numeric text gives 0.
      vProgressBar?.apply {
        // 取综合运的值
        progress = item.bean.zongYun?.dec?.getListItemExt(1)?.dec?.getListItemExt(0)
          ?.toIntOrNull() ?: 0
      }
    }

    // 以 * 开头的段落需要单独着色
    val readList = arrayListOf<String>().apply {
      item.bean.zongYun?.dec?.getListItemExt(2)?.dec?.forEach { str ->
        if (str.startsWith("*")) {
          add(str)
        }
      }
    }
    // The shown text joins every entry 2 paragraph with a blank line, and readList picks out the
    // paragraphs that get the 999999 color at size 12.
    binding?.vTvRead.setColorMultiTextClickExt(
      listJointToStringExt(item.bean.zongYun?.dec?.getListItemExt(2)?.dec, "\n\n"),
      readList,
      getColorForResExt(R.color.lj_service_color_999999),
      12f
    )
  }

  fun clickPay() {
    payCallback?.invoke()
  }

  /**
   * Only position 0 returns text, namely the first string of entry 0. Any other position, or
   * missing data, returns "".
   */
  fun getDataForPosition(position: Int, bean: YearPlugBean?): String {
    return when (position) {
      0 -> bean?.zongYun?.dec?.getListItemExt(0)?.dec?.getListItemExt(0) ?: ""
      else -> ""
    }
  }

  /**
   * isPayed is a var, so a caller can flip it and rebind to switch the card to its paid state.
   */
  data class YearScoreItem(
    val bean: YearPlugBean,
    // 默认没有付费
    var isPayed: Boolean = false,
  )

}
