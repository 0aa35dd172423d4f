/*
 * Shows the popup that follows a finished offering: a summary text built from the user god's
 * continue_days and the added scores, a progress bar fed the same day count, and up to two option
 * rows plus a next button. Which option rows stay visible depends on the treasure JSON stored on
 * userGod. Each button closes the popup first and then reports a fixed option number to
 * finishCallback.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.talvavan.pay.http.JsonUtils
import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.XPopup

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.fortunetelling.baselibrary.widget.ProgressGongFengView
import oms.mmc.fortunetelling.pray.qifutai.dao.Treasure
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod
import oms.mmc.dramevex.plug.R

/**
 * @Description
 *
 * 完成供奉弹窗
 */
class BuddhaOfferFinishDialog(
    context: Context,
    val userGod: UserGod?,
    val finishOfferAddScore: Int,
    val finishOfferAddPrizeScore: Int,
    val godName: String,
    val finishCallback: (option: Int) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_qf_dialog_buddha_offer_finish
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(320f)
    }

    override fun onCreate() {
        super.onCreate()
        val vTvContent = findViewById<TextView>(R.id.vTvContent)
        val vProgressGongFengView = findViewById<ProgressGongFengView>(R.id.vProgressGongFengView)

        // A null userGod or continue_days counts as zero days, which renderOfferText treats like a
        // completed seven-day cycle.
        vTvContent?.let { renderOfferText(it, userGod?.continue_days ?: 0) }

        //进度条设置
        vProgressGongFengView?.setData(userGod?.continue_days ?: 0, null)

        // All three views are made visible first, so only the treasure checks below decide which
        // ones end up hidden.
        findViewById<View>(R.id.vLlQF)?.visibility = View.VISIBLE
        findViewById<View>(R.id.vRlCbg)?.visibility = View.VISIBLE
        findViewById<View>(R.id.vRlMD)?.visibility = View.VISIBLE
        // With no treasure JSON, the vLlQF container is hidden while vRlMD and vRlCbg keep the
        // visible state set above.
        if (userGod?.treasure.isNullOrEmpty()) {
            findViewById<View>(R.id.vLlQF)?.visibility = View.GONE
        } else {
            // fromJson may return null; every access below is null-safe, so a null result leaves
            // all three views visible.
            val treasureBean = JsonUtils.fromJson(userGod?.treasure, Treasure::class.java)
            // A positive lamp r_id hides vRlMD and a positive treasure r_id hides vRlCbg; when
            // both are positive, vLlQF is hidden as well.
            if (treasureBean?.lamp != null && treasureBean.lamp.r_id > 0) {
                findViewById<View>(R.id.vRlMD)?.visibility = View.GONE
            }
            if (treasureBean?.treasure != null && treasureBean.treasure.r_id > 0) {
                findViewById<View>(R.id.vRlCbg)?.visibility = View.GONE
            }
            if ((treasureBean?.lamp?.r_id ?: 0) > 0 && (treasureBean?.treasure?.r_id ?: 0) > 0) {
                findViewById<View>(R.id.vLlQF)?.visibility = View.GONE
            }
        }
        // Option numbers sent to finishCallback are 1 for vRlMD, 2 for vRlCbg and 3 for vTvNext;
        // dismissWith runs the callback once the popup has closed.
        findViewById<View>(R.id.vRlMD).dealClickExt {
            dismissWith {
                finishCallback.invoke(1)
            }
        }
        findViewById<View>(R.id.vRlCbg).dealClickExt {
            dismissWith {
                finishCallback.invoke(2)
            }
        }
        findViewById<View>(R.id.vTvNext).dealClickExt {
            dismissWith {
                finishCallback.invoke(3)
            }
        }

    }

    /**
     * Fills textView with the offering summary, where oilNum is the consecutive day count and
     * remain is the number of days left until the next multiple of seven.
     */
    fun renderOfferText(textView: TextView, oilNum: Int) {
        context?.let {
            // For example, oilNum 10 gives 10 % 7 = 3 and remain 4, while 0, 7 or 14 give remain
            // 7, which selects the text5 string.
            val remain = 7 - oilNum % 7
            val text2_1 = it.getString(R.string.qifu_gongfeng_dialog_text2_1)
            val text2_2 = it.getString(R.string.qifu_gongfeng_dialog_text2_2)

            var textContent = ""
            if(remain == 7) {
                textContent = it.getString(
                    R.string.qifu_gongfeng_dialog_text5,
                    godName, "", oilNum, finishOfferAddScore,
                    text2_2
                )
            } else {
                textContent = it.getString(
                    R.string.qifu_gongfeng_dialog_text2,
                    godName, "", oilNum,
                    text2_1, remain, finishOfferAddScore, text2_2
                )
            }
            // A positive prize score appends an extra sentence; the day count is padded with
            // spaces so that it matches the padded highlight entry below.
            if(finishOfferAddPrizeScore > 0) {
                textContent += it.getString(R.string.lj_plug_qf_prize_format, " $oilNum ", finishOfferAddPrizeScore.toString())
            }
           // Passes the day count, remain, each score joined to text2_2, and the padded day count
           // to setColorMultiTextClickExt together with a colour value, marking those substrings
           // within textContent.
           textView.setColorMultiTextClickExt(
                textContent,
                arrayListOf(
                    oilNum.toString(), remain.toString(), finishOfferAddScore.toString() + text2_2,
                    " $oilNum ", finishOfferAddPrizeScore.toString() + text2_2,
                ), -1171938
           )
        }
    }

    /**
     * The popup built here can be closed by touching outside it or by pressing back.
     */
    override fun showNow() {
        super.showNow()
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(this)
            .show()
    }
}
