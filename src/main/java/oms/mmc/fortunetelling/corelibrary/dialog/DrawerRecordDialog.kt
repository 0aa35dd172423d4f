/*
 * Shows a drawer-style dialog from the start edge that lists RecordModel records from
 * DrawerRecordVM and marks the one the view model reports as picked. Tapping a row returns that
 * record as a Serializable fragment result under "DATA" and closes the drawer; getResult reads it
 * back. initViews connects the view model, the adapter and the divider, registers a broadcast
 * receiver that reloads the list, and then loads the VIP status and the records.
 */
package oms.mmc.fortunetelling.corelibrary.dialog

import app.multitype.BaseBindingAdapter2
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import com.talvavan.pay.model.RecordModel
import app.databinding5.DrawerRecordBinding2
import app.databinding5.DrawerRecordDialogBinding
import decoration.SpacingDecoration
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.centerservice.dialog.BaseBindingDialog
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.vm.DrawerRecordVM
import screen.ScreenUtils
import oms.mmc.fortunetelling.baselibrary.ext.dp
import android.app.Dialog

class DrawerRecordDialog: BaseBindingDialog<DrawerRecordDialogBinding>() {

    /**
     * The view model is scoped to this dialog fragment, so it is kept across configuration
     * changes.
     */
    val viewModel by viewModels<DrawerRecordVM>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DrameVexDialog_Left).also {
            it.window?.decorView?.setPadding(0, 0, 0, 0)
            it.window?.apply {
                // These three window settings let the drawer draw behind a transparent status bar
                // instead of below it.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                WindowCompat.setDecorFitsSystemWindows(this, false)
                statusBarColor = Color.TRANSPARENT
            }
            it.window?.apply {
                val params = attributes ?: return@apply
                // The width is the screen width minus 60dp; for example, a 1080px screen at
                // density 3 gives 1080 − 180 = 900px, leaving a strip of the page visible.
                params.width = ScreenUtils.getScreenWidth(requireActivity()) - 60.dp
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                // START places the drawer on the leading edge, which is the left in left-to-right
                // layouts.
                params.gravity = Gravity.START
                attributes = params
            }
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun initViews(binding: DrawerRecordDialogBinding) {
        binding.vm = viewModel

        val adapter = ItemAdapter()
        // The binder gets two callbacks: one asks the view model whether a row is the picked
        // record, and the other returns the tapped record and closes the dialog.
        adapter.register(RecordModel::class.java, RecordModelBinder({
            viewModel.isPicker(it)
        }){
            finishWithRecord(it)
        })
        binding.adapter = adapter

        val decoration = SpacingDecoration()
        // The divider is a translucent colour, and its 0.5dp thickness is converted and then
        // truncated to whole pixels.
        decoration.setDivider(
            0,
            Color.parseColor("#339C7162"),
            0.5f.dp.toInt(),
            45.dp,
            0
        )
        binding.itemDecoration = decoration

        // The receiver lives as long as this dialog, and each record-change broadcast reloads the
        // list while the drawer is open.
        SuperBRManage.registerBRForLifecycle(context, this, IntentFilter().apply {
            addAction("lj_action_bz_elrevan_record_change")
        }) { _, _ ->
            viewModel.loadRecordList()
        }

        viewModel.initVipStatus()
        viewModel.loadRecordList()
    }

    fun finishWithRecord(model: RecordModel) {
        setFragmentResult(Bundle().apply {
            putSerializable("DATA", model)
        })
        dismissAllowingStateLoss()
    }


    companion object {
        fun getResult(bundle: Bundle?): RecordModel? {
            // A missing key gives null, but a stored value of another type would throw a
            // ClassCastException.
            return bundle?.getSerializable("DATA") as RecordModel?
        }
    }

    /**
     * Turns each RecordModel into a row; selection is asked on every bind, so the highlight
     * changes only when rows are bound again.
     */
    class RecordModelBinder(
        val isPicker: (model: RecordModel) -> Boolean,
        val onPicker: (model: RecordModel) -> Unit
    ): BaseBindingAdapter2<RecordModel, DrawerRecordBinding2>() {
        override fun onBindViewHolder(
            binding: DrawerRecordBinding2?,
            item: RecordModel,
            holder: BaseViewHolder
        ) {
            binding ?: return
            binding.isSelected = isPicker(item)
            binding.data = item

            binding.root.doubleClickExt {
                onPicker(item)
            }
        }

        override fun setupViewBinding(
            context: Context,
            parent: ViewGroup
        ): DrawerRecordBinding2 {
            // The row is inflated against the parent but left unattached, so the list can attach
            // it.
            return DrawerRecordBinding2.inflate(LayoutInflater.from(context), parent, false)
        }

    }
}
