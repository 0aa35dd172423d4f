/*
 * Shows personal info loaded through PersonalInfoVm behind a loading view, and the error and retry
 * clicks both reload it. The first load starts in onBindingReady.
 */
package oms.mmc.lib_im.activity

import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding4.PersonalInfoBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.lib_im.R
import oms.mmc.lib_im.vm.PersonalInfoVm

class PersonalInfoActivity : BaseLazyFragment<PersonalInfoBinding>() {

    val viewModel: PersonalInfoVm by viewModels()

    override fun initView() {
        binding.vBaseLoadView.setClickErrorOrRetryListener({ loadData() }, { loadData() })
    }

    override fun onBindingReady() = loadData()

    /**
     * Each reload first puts the view back into its loading state before asking the view model.
     */
    fun loadData() {
        binding.vBaseLoadView.showLoading(getString(R.string.dramevex_loading))
        viewModel.loadPersonalInfo()
    }

    override fun setupViewBinding(): PersonalInfoBinding {
        return PersonalInfoBinding.inflate(layoutInflater)
    }

    /**
     * The binding config receives the view model, so the layout can read from it.
     */
    override fun getBindConfig(): ItemConfig {
        return ItemConfig(viewModel)
    }
}
