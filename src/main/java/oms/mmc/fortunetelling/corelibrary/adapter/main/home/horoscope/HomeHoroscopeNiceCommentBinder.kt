/*
 * Binds a row that asks the user for a good rating. The row is shown only when isShowGoodComment
 * is true. A tap logs an event and then branches on login state: logged-out users get a login tip,
 * and logged-in users are sent to RatingManager's rating flow.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.app.Activity

import app.databinding5.HomeHoroscopeNiceCommentBinding
import app.login.MsgHandler
import app.multitype.BaseViewHolder
import binder.BaseBinder
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.util.RatingManager
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R

class HomeHoroscopeNiceCommentBinder :
    BaseBinder<HomeHoroscopeNiceCommentBinder.Item, HomeHoroscopeNiceCommentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_horoscope_nice_comment
    }

    override fun onBindViewHolder(
        binding: HomeHoroscopeNiceCommentBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding?.root.showForLayoutParamsExt(item.isShowGoodComment)
        binding?.root.doubleClickExt {
            EventTagUtils.onEvent("fortunetelling_analyse", "给好评")
            // Login is checked at tap time, not at bind time, so logging in after the row appears
            // takes effect.
            if (!MsgHandler.getMsgHandler().isLogin) {
                    LoginManage.showLoginTip(holder.context)
            } else {
                // If the context is not an Activity, the safe cast passes null to gotoMark.
                RatingManager.getInstance().gotoMark(holder.context as? Activity)
            }
        }
    }

    /**
     * Defaults to false, so a row built without arguments stays hidden.
     */
    data class Item(
        var isShowGoodComment: Boolean = false,
    )
}
