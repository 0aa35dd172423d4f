/*
 * Shows a non-cancelable prompt that counts down four seconds, then opens the login flow through
 * MsgHandler and closes itself; the cancel button closes it sooner. The CountDownTimer is handed
 * to a fragment-scoped ViewModel. That ViewModel cancels the timer when it is cleared, and it
 * cancels any earlier timer before starting a new one, so a view created again does not leave two
 * timers running.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding4.LoginGuideDialogBinding
import util.DensityUtils
import app.login.MsgHandler
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.R

class LoginGuideDialog : DialogFragment() {

    private lateinit var binding: LoginGuideDialogBinding

    private val viewModel by viewModels<CountdownViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DrameVexBaseDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Insets the full-width window by 42dp on each side.
        dialog.window?.decorView?.setPadding(DensityUtils.getDp(42), 0, DensityUtils.getDp(42), 0)

        dialog.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            dialog.window!!.attributes = this
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // DialogFragment applies its own cancelable flag to the dialog, so the dialog's
        // setCancelable alone would not hold.
        isCancelable = false

        LoginGuideDialogBinding.inflate(layoutInflater).let { binder ->
            binder.btnCancel.doubleClickExt { dismiss() }
            binding = binder
            viewModel.startTimerTick(object : CountDownTimer(4000L, 1000L){
                override fun onFinish() {
                    activity?.let { MsgHandler.msgHandler.msgClick.goLogin(it)}
                    dismiss()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the remainder; for example, 2999 ms left shows 2.
                    binding.tvTimer.text = (millisUntilFinished / 1000L).toString()
                }

            })
            return binding.root
        }
    }

    /**
     * 显示dialog
     */
    fun show(manager: FragmentManager) {
        super.show(manager, LoginGuideDialog::class.java.simpleName)
    }

    /**
     * Holding the timer here ties its lifetime to the fragment's ViewModel scope: onCleared
     * cancels it, so no tick or finish runs after the fragment is gone for good.
     */
    internal class CountdownViewModel : BaseLoadingVm() {
        private var timer: CountDownTimer? = null

        override fun onCleared() {
            stopTick()
            super.onCleared()
        }

        private fun stopTick () {
            timer?.cancel()
            timer = null
        }

        fun startTimerTick (timer: CountDownTimer) {
            stopTick()
            this.timer = timer
            timer.start()
        }
    }
}
