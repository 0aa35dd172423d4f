/*
 * Fills one row of the daily fortune's lucky-pairing list from an Item. The row shows the title
 * with a full-width colon appended, the name (tinted only when a colour is given), the content,
 * and a buy button that appears only when a purchase URL is present. Tapping that button opens the
 * URL through the application's plugin service.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.app.Activity
import android.graphics.Color
import android.view.View
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseListAdapter
import platform.app.library.adapter.base.CommonViewHolder

/**
 * 首页“每日运势”里幸运搭配列表适配器
 */
class HomeFortuneDayLuckyAdapter(activity: Activity?, list: List<HomeFortuneDayLuckyAdapter.Item>) : BaseListAdapter<HomeFortuneDayLuckyAdapter.Item>(activity, list) {
    override fun convertData(holder: CommonViewHolder?, item: Item?, position: Int) {
        item?.run {
            holder?.getTextView(R.id.vTvTitle)?.text = "${title}："
            holder?.getTextView(R.id.vTvName)?.text = name
            // An empty textColor skips tinting; Color.parseColor throws IllegalArgumentException
            // for a non-empty string it cannot parse.
            if (textColor.isNotEmpty()) {
                holder?.getTextView(R.id.vTvName)?.setTextColor(Color.parseColor(textColor))
            }
            holder?.getTextView(R.id.vTvContent)?.text = content
            // Only an empty buyUrl, the default, hides the button.
            if (buyUrl.isEmpty()) {
                holder?.getTextView(R.id.vTvBuy)?.visibility = View.GONE
            } else {
                holder?.getTextView(R.id.vTvBuy)?.visibility = View.VISIBLE
                holder?.getTextView(R.id.vTvBuy).dealClickExt {
                    BaseLingJiApplication.getApp().pluginService.openUrl(mContext, buyUrl)
                }
            }
        }
    }

    override fun getLayoutId(position: Int): Int {
        // Every position uses the same row layout.
        return R.layout.lj_adapter_home_fortune_day_lucky_item;
    }

    /**
     * Omitting buyUrl or textColor yields a row without a buy button and in the layout's own text
     * colour.
     */
    data class Item(val title: String, val name: String, val content: String, val buyUrl: String = "", val textColor: String = "")
}
