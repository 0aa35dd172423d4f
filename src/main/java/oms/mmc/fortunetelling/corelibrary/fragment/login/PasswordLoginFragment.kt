/*
 * Hosts the password login page, inflating LoginBindingBase and building its ItemConfig from
 * NewLoginVM.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.login

import androidx.fragment.app.activityViewModels
import app.binding.ItemConfig
import app.databinding5.LoginBindingBase
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM

/**
 * 密码登录
 */
class PasswordLoginFragment : BaseSuperFastFragment<LoginBindingBase>() {
    /**
     * Scoped to the activity, so this is the same NewLoginVM instance that CodeLoginFragment gets
     * in that activity.
     */
    private val viewModel by activityViewModels<NewLoginVM>()
    override fun setupViewBinding(): LoginBindingBase = LoginBindingBase.inflate(layoutInflater)

    override fun initView() {
    }

    override fun createPageConfig() = ItemConfig(viewModel)
}
