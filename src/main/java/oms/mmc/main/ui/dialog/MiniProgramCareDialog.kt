/*
 * Shows a centered popup fixed at 310 dp wide, with a button that dismisses it and then runs
 * careCallback, and a close icon that only dismisses. showNow turns off dismissal by outside touch
 * and by the back key, so those two views are the only exits.
 */
package oms.mmc.main.ui.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup as Popup
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.dramevex.plug.R

class MiniProgramCareDialog(
    context: Context,
    private val careCallback: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.plug_dialog_mini_program_care
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(310F)
    }


    override fun onCreate() {
        super.onCreate()

        findViewById<View?>(R.id.go_care_btn)?.doubleClickExt {
            // dismissWith runs careCallback only after the popup has finished dismissing, so the
            // callback never fires while the popup is still on screen.
            dismissWith {
                careCallback()
            }
        }
        findViewById<View?>(R.id.iv_close)?.doubleClickExt {
            dismiss()
        }
    }

    override fun showNow() {
        Popup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
    }
}
