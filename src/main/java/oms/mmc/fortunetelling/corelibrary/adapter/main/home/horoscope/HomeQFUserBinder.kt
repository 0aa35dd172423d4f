/*
 * Binds the user header card. The UserItem and two strings built from the current date go into the
 * data binding. Taps are forwarded to the optional clickListener with a code: 1 from the
 * change-record view, 2 from content, title or today-fortune, and 3 from the more-read view. Only
 * code 3 passes a value, readAction; without a listener, taps do nothing.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.graphics.Color
import app.databinding5.HomeQfUserBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.corelibrary.R
import binder.BaseBinder

/**
 * Description : 用户
 */

class HomeQFUserBinder(
        private val clickListener: ((Int, String?) -> Unit)? = null
) :
        BaseBinder<HomeQFUserBinder.UserItem, HomeQfUserBinding>() {
    /**
     * The layout reads these fields through setItem; readAction is also sent with the code-3
     * click.
     */
    data class UserItem(
            var userName: String? = "",//用户名
            var userIsMan: Boolean = false,//用户性别
            var title: String? = null,//标题
            var content: String? = null,//内容
            var readTitle: String? = null,//阅读全文
            var readAction: String? = null
    )

    override fun getLayoutId(): Int {
        return R.layout.lj_core_binder_home_qf_user
    }


    override fun onBindViewHolder(binding: HomeQfUserBinding?, item: UserItem, holder: BaseViewHolder) {
        // The background is reset to transparent on every bind.
        binding?.root?.setBackgroundColor(Color.TRANSPARENT)
        binding?.setItem(item)
        // The current date is split by two patterns: "dd" gives the day of the month, "MM/yyyy"
        // the month and year.
        binding?.setToday(SuperDateManage.getNowDateStr("dd"))
        binding?.setDate(SuperDateManage.getNowDateStr("MM/yyyy"))

        binding?.vATvChangeRecord.doubleClickExt {
            clickListener?.invoke(1, null)
        }

        binding?.vATvContent.doubleClickExt {
            clickListener?.invoke(2, null)
        }
        binding?.vATvTitle.doubleClickExt {
            clickListener?.invoke(2, null)
        }
        binding?.vATvTodayFortune.doubleClickExt {
            clickListener?.invoke(2, null)
        }

        binding?.vATvMoreRead.doubleClickExt {
            clickListener?.invoke(3, item.readAction)
        }
    }
}
