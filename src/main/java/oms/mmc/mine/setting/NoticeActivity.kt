/*
 * Shows one text screen whose content comes from the "msg" extra, falling back to a string
 * resource when no text is passed; the companion builds the Intent and starts the screen.
 */
package oms.mmc.mine.setting

import android.content.Context
import android.content.Intent
import app.databinding.MineNoticeBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R

class NoticeActivity : BaseLazyFragment<MineNoticeBinding>() {


    override fun initView() {
        binding.vTvContent.text = intent.getStringExtra("msg") ?: getStringForResExt(R.string.lj_plug_mine_notice_des)
    }

    override fun setupViewBinding(): MineNoticeBinding {
        return MineNoticeBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * A null msg leaves the extra unset in effect, so initView shows the default resource
         * text.
         */
        fun startActivity(content: Context?, msg: String? = null) {
            val intent = Intent(content, NoticeActivity::class.java)
            intent.putExtra("msg", msg)
            content?.startActivity(intent)
        }

    }
}
