/*
 * Shows a bottom-anchored invite dialog that neither back press nor an outside touch can close. It
 * is filled with a teacher's avatar and name and an optional tips line. Callers set the teacher
 * with setTeacherIntro and the tips with setSubTitleText before showing it, because onCreateView
 * reads both fields once when it builds the view. The cancel button only dismisses, while the
 * connect button runs onConfirm and then dismisses. Cached view lookups required by
 * AndroidExtensions are forwarded to a held AndroidExtensionsImpl.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cytavel.kace.AndroidExtensionsImpl
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsBase
import image.ImageLoader
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.TeacherIntro
import app.databinding4.FakeInviteDialogBinding

/**
 * Description:伪装邀请弹窗
 */
class FakeInviteDialog(val onConfirm:(()->Unit) = {}) : DialogFragment(), AndroidExtensions {
    internal var teacherIntro: TeacherIntro? = null
    private var subTitle : String? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.BottomDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Clearing the decor padding and using MATCH_PARENT width lets the layout span the full
        // screen width at the bottom edge.
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.BOTTOM
            // The attributes are assigned back to the window so the changed width, height and
            // gravity take effect.
            dialog.window!!.attributes = it
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment pushes its own isCancelable value onto its dialog, so it must be false
        // here as well as on the dialog.
        isCancelable = false
        val binding = FakeInviteDialogBinding.inflate(layoutInflater)
        binding.btnCancel.doubleClickExt { dismiss() }
        binding.btnConnection.doubleClickExt { onConfirm(); dismiss()}

        // The avatar URL is loaded into ivAvatar as a rounded image, with
        // lj_base_default_image_circle passed as the default drawable; teacherIntro may still be
        // null at this point.
        ImageLoader.getInstance().loadUrlImageToRound(requireActivity(),teacherIntro?.avatar,binding.ivAvatar, R.drawable.lj_base_default_image_circle)
        // The nickname is substituted into the im_dialog_fake_invite_teacher format string.
        binding.tvName.text = String.format(getString(R.string.im_dialog_fake_invite_teacher),teacherIntro?.nickname)
        binding.tvTips.text = subTitle
        return binding.root
    }

    // Resolves the string resource at once and stores the text, which is shown only if this runs
    // before onCreateView.
    fun setSubTitleText(@StringRes int: Int){
        subTitle = getStringForResExt(int)
    }

    // Returns this so the call can be chained straight into show.
    fun setTeacherIntro(teacherIntro: TeacherIntro?): FakeInviteDialog {
        this.teacherIntro = teacherIntro
        return this
    }

    private val extensions = AndroidExtensionsImpl()
    override fun <T : View> findViewByIdCached(
        owner: AndroidExtensionsBase,
        id: Int,
        viewClass: Class<T>
    ): T? {
        return extensions.findViewByIdCached(owner, id, viewClass)
    }

    // Uses the class's simple name as the fragment tag.
    fun show(manager: FragmentManager) {
        show(manager, FakeInviteDialog::class.simpleName)
    }
}
