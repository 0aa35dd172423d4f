/*
 * Shows a prop's usage instructions as tabbed pages. The prop id from the launching intent goes to
 * the view model, and its callback hides the loading indicator before either building the pages or
 * showing an error toast. Each content entry becomes one ViewPager2 page with its own tab title,
 * an inner image list and up to two action buttons. startActivity writes the id under the same
 * extra key that setData reads.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BuddhaUseExplainBinding
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.ItemConfig
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment as BaseSuperActivity
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaUseExplainAdapter
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaUseExplainContent
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaUseExplainVM
import oms.mmc.dramevex.plug.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

/**
 * 佛具使用说明
 */
class BuddhaUseExplainActivity : BaseSuperActivity<BuddhaUseExplainBinding>() {

    public override fun setupViewBinding(): BuddhaUseExplainBinding {
        return BuddhaUseExplainBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<BuddhaUseExplainVM>()

    override fun getBindConfig(): ItemConfig {
        // The view model gets this screen before the ItemConfig wrapping it is built.
        viewModel.activity = this
        return ItemConfig(viewModel)
    }

    override fun initView() {

    }

    override fun onBindingReady() = setData()

    fun setData() {
        showLoading()
        // This key must match the one written in startActivity; if the extra is missing, null is
        // passed on.
        viewModel.requestData(intent.getStringExtra("extra_key_qft_prop_id")) {
            hideLoading()
            // Only a null result counts as failure; an empty list still goes to configVP and just
            // yields no pages or tabs.
            if (it != null) {
                configVP(it)
            } else {
                showToastExt(R.string.lj_service_normal_error)
            }
        }
    }

    fun configVP(list: List<BuddhaUseExplainContent>) {
        val adapter = object : BaseItemAdapter<BuddhaUseExplainContent>() {
            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.lj_plug_qf_adapter_buddha_use_explain
            }

            override fun convertData(
                holder: BaseViewHolder?, entity: BuddhaUseExplainContent, position: Int
            ) {
                // Page holders are recycled, so an inner adapter is created once and then only
                // refreshed with the new entry's data.
                val vRv = holder?.getView<RecyclerView>(R.id.vRv)
                val adapter = vRv?.adapter
                if (adapter is BuddhaUseExplainAdapter) {
                    adapter.upData(entity.data)
                } else {
                    val imgAdapter = BuddhaUseExplainAdapter()
                    imgAdapter.upData(entity.data, false)
                    vRv?.adapter = imgAdapter
                }
                // The first two act items back the left and right buttons; a null item hides its
                // button and leaves its text empty.
                val leftBean = entity.act.getListItemExt(0)
                val rightBean = entity.act.getListItemExt(1)
                val vATvLeft = holder?.getTextView(R.id.vATvLeft)
                val vATvRight = holder?.getTextView(R.id.vATvRight)
                vATvLeft?.visibility = if (leftBean == null) View.GONE else View.VISIBLE
                vATvRight?.visibility = if (rightBean == null) View.GONE else View.VISIBLE
                vATvLeft?.text = leftBean?.action_title
                vATvRight?.text = rightBean?.action_title
                // The click passes the bean's action, which is null exactly when the button was
                // hidden above.
                vATvLeft.dealClickExt {
                    SuperIntentManage.openToAction(this@BuddhaUseExplainActivity, leftBean?.action)
                }
                vATvRight.dealClickExt {
                    SuperIntentManage.openToAction(
                        this@BuddhaUseExplainActivity, rightBean?.action
                    )
                }
            }
        }
        adapter.upData(list, false)
        binding.vVp2.adapter = adapter
        // Tab i takes its title from list entry i, the same list given to the pager adapter, so
        // tabs and pages line up.
        TabLayoutMediator(
            binding.vTl, binding.vVp2
        ) { tab, i -> tab.text = list.getListItemExt(i)?.title }.attach()
    }

    companion object {
        fun startActivity(context: Context?, propId: String?) {
            // With a null context nothing is started.
            context?.let {
                val intent = Intent(context, BuddhaUseExplainActivity::class.java)
                intent.putExtra("extra_key_qft_prop_id", propId)
                context.startActivity(intent)
            }
        }
    }

}
