/*
 * Creates or edits a quick reply. startUI packs an optional category and reply into the intent
 * under "TYPE" and "DATA". getBindConfig reads them back and hands both to the view model before
 * binding its default dialog. Either may be null, since startUI defaults both to null.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding4.FastReplyEditBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.lengthLinkage
import oms.mmc.lib_im.bean.FastReply
import oms.mmc.lib_im.bean.FastReplyCate
import oms.mmc.lib_im.vm.FastReplyEditVm

class FastReplyEditActivity : BaseLazyFragment<FastReplyEditBinding>() {

    val viewModel: FastReplyEditVm by viewModels()

    override fun setupViewBinding(): FastReplyEditBinding = FastReplyEditBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.btnCancel.doubleClickExt onClick@{
            onBackPressed()
        }

        // Ties tvLength to the message field's length using the two-slot "%s/%s" format.
        viewBinding.etMessage.lengthLinkage(viewBinding.tvLength, "%s/%s")
    }

    override fun getBindConfig(): ItemConfig? {
        // The keys must match those written by startUI; a missing extra or a missing intent reads
        // as null.
        val cate = intent?.getParcelableExtra<FastReplyCate>("TYPE")
        val reply = intent?.getParcelableExtra<FastReply>("DATA")
        viewModel.initEditData(cate, reply)
        viewModel.bindDefaultDialog(this)
        return ItemConfig(viewModel)
    }

    companion object {
        fun startUI(context: Context, cate: FastReplyCate? = null, reply: FastReply? = null) {
            val intent = context.createIntent(FastReplyEditActivity::class.java)
            intent.putExtra("TYPE", cate)
            intent.putExtra("DATA", reply)
            context.startActivity(intent)
        }
    }
}
