/*
 * Lets the user edit a remark and a description for the user whose id arrives in the launching
 * intent. startUI puts that id into the intent, and initView copies it into the view model before
 * calling loadUserInfo and loadRemarkData. The confirm button hands both text fields to
 * editRemarkData, and its callback closes the screen.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding4.TeacherActivityRemarkEditBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.vm.RemarkEditVm

class RemarkEditActivity : BaseLazyFragment<TeacherActivityRemarkEditBinding>() {

    val viewModel: RemarkEditVm by viewModels()

    override fun getBindConfig(): ItemConfig {
        viewModel.bindDefaultDialog(this)
        return ItemConfig(viewModel)
    }

    override fun setupViewBinding(): TeacherActivityRemarkEditBinding =
        TeacherActivityRemarkEditBinding.inflate(layoutInflater)

    override fun initView() {
        // userId has to be set before the two load calls at the end of this method. If the extra
        // is missing, userId stays null.
        viewModel.userId = intent.getStringExtra(EXTRA_KEY_ID)
        binding.btnCancel.doubleClickExt { onBackPressed() }
        binding.btnConfirm.doubleClickExt {
            viewModel.editRemarkData(binding.etRemark, binding.etDesc) {
                finish()
            }
        }
        viewModel.loadUserInfo()
        viewModel.loadRemarkData()
    }

    companion object {
        private const val EXTRA_KEY_ID = "extra_key_id"
        fun startUI(context: Context, userId: String?) {
            val intent = context.createIntent(RemarkEditActivity::class.java)
            intent.putExtra(EXTRA_KEY_ID, userId)
            context.startActivity(intent)
        }
    }
}
