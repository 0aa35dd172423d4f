/*
 * Refreshes the QiFuTai card model from values saved per user in shared preferences and asks the
 * view to redraw that one item. update() runs inside the presenter's scope. It writes the name,
 * day count, content, image and status onto the presenter's qiFuTaiModel, then calls
 * updateAdapterItem. Every preference key ends with the current user id, so each user sees only
 * their own saved state.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import app.base.lib.core.util.DateUtils
import app.base.lib.core.util.SpUtils
import app.login.MsgHandler
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeQiFuTaiBinder
import java.util.Date

class QiFuTaiDataUpdate(val activity: Activity,val presenter: HomeHoroscopePresenter) {

    fun update() {
        // Inside apply, mActivity, qiFuTaiModel, mView and itemList resolve to the presenter's
        // members, while the string lookups use the activity passed to this class.
        presenter.apply {
            val userId = MsgHandler.getMsgHandler().userId
            val QIFUTAI_LAST_DAXIAN_CONTINUE_DAY = SpUtils.get(
                mActivity,
                "qifutai_last_daxian_continue_day$userId",
                0
            ) as Int
            val QIFUTAI_LAST_DAXIAN_TOTAL_DAY = SpUtils.get(
                mActivity,
                "qifutai_last_daxian_total_day$userId",
                0
            ) as Int
            var QIFUTAI_LAST_DAXIAN_TYPE = SpUtils.get(
                mActivity,
                "qifutai_last_daxian_type$userId",
                ""
            ) as String
            // An empty saved type falls back to the default work text, so content is the work
            // prefix followed by either the default or the saved type.
            if (QIFUTAI_LAST_DAXIAN_TYPE.isEmpty()) QIFUTAI_LAST_DAXIAN_TYPE = activity.getString(
                R.string.dramevex_qifu_daxian_work
            ) + activity.getString(R.string.qifu_daxian_work_00)
            else QIFUTAI_LAST_DAXIAN_TYPE = activity.getString(R.string.dramevex_qifu_daxian_work) + QIFUTAI_LAST_DAXIAN_TYPE
            val QIFUTAI_LAST_DAXIAN_URL = SpUtils.get(mActivity, "qifutai_last_daxian_url$userId", "") as String

            var QIFUTAI_LAST_DAXIAN_NAME2 = SpUtils.get(
                mActivity,
                "qifutai_last_daxian_name2$userId",
                ""
            ) as String
            // The name is always wrapped in 【】; an empty saved name uses the default name string
            // instead.
            if (QIFUTAI_LAST_DAXIAN_NAME2.isEmpty()) {
                QIFUTAI_LAST_DAXIAN_NAME2 = "【${mActivity!!.getString(R.string.qifu_daxian_name_00)}】"
            } else {
                QIFUTAI_LAST_DAXIAN_NAME2 = "【$QIFUTAI_LAST_DAXIAN_NAME2】"
            }
            val QIFUTAI_LAST_DAXIAN_TIME = SpUtils.get(
                mActivity,
                "qifutai_last_daxian_time$userId",
                1L
            ) as Long
            // The stored time is in seconds and Date expects milliseconds. The default of 1
            // becomes 1000 ms, a moment at the epoch that won't match today's date, so the status
            // falls to text2.
            val data = Date(QIFUTAI_LAST_DAXIAN_TIME * 1000)
            //判断上次供奉是否在今天，选择对应的状态文案
            val today = DateUtils.getStringDateShort()
            val verbTime =
                if (today == DateUtils.dateToStr(data)) R.string.dramevex_yuncheng_item_text3 else R.string.dramevex_yuncheng_item_text2

            qiFuTaiModel.name = QIFUTAI_LAST_DAXIAN_NAME2
            // The prompt is formatted with the total days first and the consecutive days second,
            // so its placeholders must follow that order.
            qiFuTaiModel.day = activity.getString(
                R.string.dramevex_qifu_consecrate_prompt,
                QIFUTAI_LAST_DAXIAN_TOTAL_DAY, QIFUTAI_LAST_DAXIAN_CONTINUE_DAY
            )
            qiFuTaiModel.content = QIFUTAI_LAST_DAXIAN_TYPE
            qiFuTaiModel.img = QIFUTAI_LAST_DAXIAN_URL
            qiFuTaiModel.status = activity.getString(verbTime)
            // With no view attached nothing is redrawn, but the model fields above have still been
            // updated.
            mView?.let {
                // indexOfFirst returns -1 when qiFuTaiModel is not in the list. takeIf turns that
                // into null, so the view never receives a negative position.
                it.updateAdapterItem(itemList?.indexOfFirst { item -> item === qiFuTaiModel }?.takeIf { position -> position >= 0 })
            }
        }
    }

}
