/*
 * Lists system messages for a logged-in user; startUI opens the screen only when LoginManage
 * reports a login and otherwise sends the user to log in. The binding base class takes the view
 * model and adapter from getBindConfig, and onBindingReady then asks the view model to load data.
 */
package oms.mmc.fortunetelling.corelibrary.activity

import android.content.Context
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding5.InformationMessageBinding
import app.multitype.ItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import oms.mmc.centerservice.manage.LoginManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.corelibrary.binder.InformationMessageBinder
import oms.mmc.fortunetelling.corelibrary.vm.InformationMessageVM
import oms.mmc.lib_im.bean.SystemMessage

class InformationMessageActivity : BaseBindingActivity<InformationMessageBinding>() {

    companion object {
        fun startUI(context: Context) {
            if (LoginManage.isLogin()) {
                context.startActivity(context.createIntent(InformationMessageActivity::class.java))
            } else {
                LoginManage.goToLogin(context)
            }
        }
    }

    /**
     * Scoped to this activity by viewModels and created lazily on first access.
     */
    val viewModel: InformationMessageVM by viewModels()

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this@InformationMessageActivity)
        val adapter: MultiTypeAdapter = ItemAdapter()
        // Each SystemMessage item in the list is drawn by InformationMessageBinder.
        adapter.register(SystemMessage::class.java, InformationMessageBinder())
        return ItemConfig(viewModel, adapter)
    }

    override fun initView() {

    }

    override fun onBindingReady() {
        viewModel.loadData(true, false)
    }

    override fun setupViewBinding(): InformationMessageBinding {
        return InformationMessageBinding.inflate(layoutInflater)
    }
}
