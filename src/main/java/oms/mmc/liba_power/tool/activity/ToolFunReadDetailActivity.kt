/*
 * Shows one fun-read test. Its id and title arrive as intent extras and are copied into
 * ToolFunReadDetailVM, and the view model loads the questions once binding is ready. The list
 * adapter built in getBindConfig draws ChooseItem rows and sends their clicks back to
 * vm.chooseItem. initView observes liveQuestionData to move the progress bar and fill in the
 * result title and content. startUI is the entry point, and it stores the two extras under the
 * same keys that getBindConfig reads.
 */
package oms.mmc.liba_power.tool.activity

import android.content.Context
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.FunReadDetailBinding
import app.multitype.ItemAdapter
import oms.mmc.liba_power.BR as ItemIds
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.liba_power.tool.adapter.ToolFunReadChooseBinder
import oms.mmc.liba_power.tool.vm.ToolFunReadDetailVM

class ToolFunReadDetailActivity : BaseLazyFragment<FunReadDetailBinding>() {
    val vm by viewModels<ToolFunReadDetailVM>()

    override fun setupViewBinding(): FunReadDetailBinding {
        return FunReadDetailBinding.inflate(layoutInflater)
    }

    override fun getBindConfig(): ItemConfig {
        vm.setActivity(this)
        vm.bindDefaultDialog(this)

        // Missing extras fall back to empty strings, so testId and testTitle are never null.
        vm.testId = intent.getStringExtra("extra_key_id") ?: ""
        vm.testTitle = intent.getStringExtra("extra_key_title") ?: ""

        return ItemConfig(vm).addBindingParam(ItemIds.rAdapter,
            ItemAdapter().apply {
                register(
                    ToolFunReadChooseBinder.ChooseItem::class.java,
                    ToolFunReadChooseBinder { position, bean ->
                        vm.chooseItem(position, bean)
                    }
                )
            }
        )
    }

    override fun initView() {
        with(viewBinding) {
            closeBtn.doubleClickExt {
                this@ToolFunReadDetailActivity.onBackPressedSupport()
            }
            titleView.text = vm.testTitle

            vm.liveQuestionData.observe(this@ToolFunReadDetailActivity) {
                it ?: return@observe
                // The divisor is turned into a Double so the ratio is not cut off by integer
                // division; for example, question 3 of 10 gives 3 / 10.0 * 100 = 30.
                progressBar.progress = ((vm.liveCurQuestionNum.value ?: 0) / (it.questionNum ?: 0)
                    .toDouble() * 100).toInt()

                resultTitleView.text = it.result?.title.listJointToStringExt("\n")
                resultContentView.text = it.result?.content.listJointToStringExt("\n")
            }
        }
    }

    override fun onBindingReady() {
        vm.loadData()
    }

    companion object {
        fun startUI(context: Context?, id: String?, title: String?) {
            context ?: return

            val intent = context.createIntent(ToolFunReadDetailActivity::class.java)
            intent.putExtra("extra_key_id", id)
            intent.putExtra("extra_key_title", title)
            context.startActivity(intent)
        }
    }
}
