/*
 * Shows a dice report screen and hands its report back to the caller. A caller builds an Intent
 * with three optional DiceBean extras through createIntent and launches it with startUiForResult.
 * onBindingReady reads those extras and asks XzDiceDetailVM for the detail while the load view
 * spins. Rows are drawn by ReportItemAdapter, which is registered in getBindConfig. Confirming the
 * send dialog returns reportData under "DATA" with RESULT_OK, and the launcher callback unpacks
 * it. The extra keys here must match between writer and reader.
 */
package oms.mmc.lib_im.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import app.multitype.BaseBindingAdapter2
import app.binding.ItemConfig
import app.databinding4.TeacherActivityXzDiceReportBinding
import app.databinding4.TeacherDiceDetailContentBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.DiceBean
import oms.mmc.lib_im.dialog.MessageDialog
import oms.mmc.lib_im.vm.XzDiceDetailVM

class XzShaiZiReportActivity : BaseLazyFragment<TeacherActivityXzDiceReportBinding>() {

    companion object {

        // 创建自定义跳转 Intent（用于 Activity 结果）
        fun createIntent(
            context: Context?,
            starBean: DiceBean?,
            gongBean: DiceBean?,
            planetBean: DiceBean?,
        ): Intent {
            return Intent(context, XzShaiZiReportActivity::class.java).apply {
                // 保证在 Service 或非 Activity context 中启动时不会崩
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Any bean may be null; onBindingReady then reads it back as null through its safe
                // cast.
                putExtra("extra_key_bean_star", starBean)
                putExtra("extra_key_bean_gong", gongBean)
                putExtra("extra_key_bean_planet", planetBean)
            }
        }

        /**
         * 以 Activity 结果形式启动，并在 onResult 中处理返回数据。
         *
         * @param context        任意上下文
         */
        fun startUiForResult(
            context: Context?,
            starBean: DiceBean?,
            gongBean: DiceBean?,
            planetBean: DiceBean?,
            launcher: StartActivityLauncher,
            onResult: (IMChatReportBean) -> Unit,
        ) {
            val intent = createIntent(context, starBean, gongBean, planetBean)

            // onResult runs only for RESULT_OK with a "DATA" extra that casts to IMChatReportBean;
            // cancels and missing data are dropped, so onResult never gets null.
            launcher.launch(intent) { code, result ->
                if (code != Activity.RESULT_OK) return@launch
                val data = result?.getSerializableExtra("DATA") as? IMChatReportBean ?: return@launch

                onResult.invoke(data)
            }
        }
    }


    override fun getBindConfig(): ItemConfig {
            // The view model gets the host first; the adapter then maps Item rows to
            // ReportItemAdapter and is exposed to the layout as mAdapter.
            viewModel.setActivity(activity)
            val mItemAdapter = ItemAdapter()
            mItemAdapter.register(ReportItemAdapter.Item::class.java, ReportItemAdapter())
            binding.mAdapter = mItemAdapter
            return ItemConfig(viewModel)
    }

    override fun initView() {
        // Both error and retry rerun onBindingReady, which shows loading again and repeats the
        // request.
        binding.vBaseLoadView.setClickErrorOrRetryListener({ onBindingReady() }, { onBindingReady() })


        binding.blockSend.doubleClickExt {
            // A tap before reportData holds a value does nothing.
            val reportBean = viewModel.reportData.value ?: return@doubleClickExt

            // The result is set and the screen closed only on confirm; dismissing the dialog keeps
            // the screen open.
            MessageDialog().setMessage(R.string.im_send_report_dialog_tips.getStringForResExt()).setOnConfirmClick {
                val intent = Intent()
                intent.putExtra("DATA", reportBean)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }.showNow(supportFragmentManager)

        }

    }

    override fun onBindingReady() {
        binding.vBaseLoadView.showLoading()
        // The as? casts turn an absent or differently typed extra into null rather than throwing.
        viewModel.requestDetail(
            constellationBean = intent?.getSerializableExtra("extra_key_bean_star") as? DiceBean,
            gongBean = intent?.getSerializableExtra("extra_key_bean_gong") as? DiceBean,
            planetBean = intent?.getSerializableExtra("extra_key_bean_planet") as? DiceBean,
        )
    }

    /**
     * Created on first access, which here is getBindConfig.
     */
    val viewModel: XzDiceDetailVM by viewModels()


    override fun setupViewBinding(): TeacherActivityXzDiceReportBinding {
        return TeacherActivityXzDiceReportBinding.inflate(layoutInflater)
    }


    class ReportItemAdapter :
        BaseBindingAdapter2<ReportItemAdapter.Item, TeacherDiceDetailContentBinding>() {
        override fun onBindViewHolder(
            binding: TeacherDiceDetailContentBinding?,
            item: Item,
            holder: BaseViewHolder
        ) {
            // With a null binding the row is left unbound.
            binding?.setItem(item)
        }

        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): TeacherDiceDetailContentBinding {
            // attachToParent is false so the list attaches the row view itself.
            return TeacherDiceDetailContentBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        }

        /**
         * All fields are nullable and reach the row layout through setItem.
         */
        data class Item(val imgRes: Int?, val title: String?, val content: String?)
    }


}
