/*
 * Builds a lazily loaded fragment, despite its Activity name, that shows a teacher WeChat help
 * card. The user can copy the WeChat number or save the card through ShotUtils. getBindConfig
 * hands the view model this fragment and a permission launcher, then builds the item adapter whose
 * binder takes that same launcher. initView wires the two click handlers, and onBindingReady
 * starts the data request.
 */
package oms.mmc.mine.vip.center.wechat

import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding.TeacherWeChatHelpBinding
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.ShotUtils

class TeacherWeChatHelpActivity : BaseLazyFragment<TeacherWeChatHelpBinding>() {
    val viewModel by viewModels<TeacherWeChatHelpVM>()
    override fun setupViewBinding(): TeacherWeChatHelpBinding {
        return TeacherWeChatHelpBinding.inflate(layoutInflater)
    }

    override fun getBindConfig(): ItemConfig {
        viewModel.activity = this@TeacherWeChatHelpActivity
        // This must run before the adapter registration below, because that line dereferences
        // permissionLauncher with !! and would throw if it were still null.
        viewModel.initPermissionsLauncher(ActivityResultRequester(this@TeacherWeChatHelpActivity))
        val adapter = ItemAdapter().apply {
            register(TeacherWeChatHelpBinder.WeChatHelpItem::class.java, TeacherWeChatHelpBinder(viewModel.permissionLauncher!!))
        }
        return ItemConfig(viewModel, adapter)
    }

    override fun initView() {
        setStatusBarColorExt(0)
        viewBinding.vTvCopy.dealClickExt {
            // Trimming drops surrounding whitespace, so only the number text reaches the
            // clipboard.
            copyTextExt(viewBinding.vTvWeChatNum.text.toString().trim(), true)
        }
        viewBinding.vTvSaveCode.dealClickExt {
            // Passes the card view, the shared permission launcher and a name key to ShotUtils;
            // the callback's message is shown as a toast, and its first argument is ignored.
            ShotUtils.shotViewAndSave(this@TeacherWeChatHelpActivity,
                viewModel.permissionLauncher,
                viewBinding.vClCard,
                "ljms_teacher_wechat_helper_code"
            ) { _, msg ->
                showToastExt(msg)
            }
        }
    }

    override fun onBindingReady() {
        // The request waits until the binding is ready so that results have bound views to land
        // in.
        viewModel.requestData()
    }
}
