/*
 * Hosts the verification-code login page, inflating LoginCodeBinding and building the page's
 * ItemConfig from NewLoginVM.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.login

import androidx.fragment.app.activityViewModels
import app.binding.ItemConfig
import app.databinding5.LoginCodeBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM

/**
 * 验证码登录
 */
class CodeLoginFragment : BaseSuperFastFragment<LoginCodeBinding>() {
    /**
     * Scoped to the activity, so fragments in the same activity share this NewLoginVM instance.
     */
    private val viewModel by activityViewModels<NewLoginVM>()

    override fun setupViewBinding(): LoginCodeBinding = LoginCodeBinding.inflate(layoutInflater)

    override fun initView() {
    }

    override fun createPageConfig(): ItemConfig = ItemConfig(viewModel)

}
