/*
 * Shows a new-user popup with a title and a list of rows built from the passed data. Tapping a row
 * first closes the popup. After it closes, pay-source and pay-point tracking is recorded and the
 * row's action is opened. The close button only dismisses, and back presses or outside taps cannot
 * close it.
 */
package oms.mmc.liba_bzpp.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BzNewUserAdapter2
import oms.mmc.liba_bzpp.bean.BzNewUserType2
import com.lxj.xpopup.XPopup as Popup
import java.util.ArrayList

class BzNewUserTwo1Dialog(context: Context, val data: BzNewUserType2) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_bzpp_dialog_new_user_two1
    }

    override fun getMaxWidth(): Int {
        return 310f.dp2pxExt()
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.vTvTitle)?.text = data.title
        val rv = findViewById<RecyclerView>(R.id.vRv)
        val adapter = BzNewUserAdapter2()
        val list: ArrayList<BzNewUserAdapter2.NewUserItem> = arrayListOf()
        data.list?.forEach {
            list.add(BzNewUserAdapter2.NewUserItem(it.c_name, it.name, it.content, it.action))
        }
        adapter.upData(list, false)
        rv?.adapter = adapter
        // The whole row is clickable, and the same list that fed the adapter is passed on so
        // positions map to the same rows.
        adapter.setAdapterItemOnClickListener { view, position ->
            onItemClick(list, view, position)
        }

        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
    }

    private fun onItemClick(list: ArrayList<BzNewUserAdapter2.NewUserItem>, view: View, position: Int) {
        // The action is opened only after the dismiss animation completes, so the next screen does
        // not open under a closing popup.
        dismissWith {
            openItemAction(list, position)
        }
    }

    /**
     * Records pay source "new_popups" and pay point 2 before navigating; for a position with no
     * row, a null action is passed on.
     */
    private fun openItemAction(list: ArrayList<BzNewUserAdapter2.NewUserItem>, position: Int) {
        val centerService = EventTracker
        centerService.putPaySourcePath("new_popups")
        val centerService2 = EventTracker.PayPointTracker
        centerService2.putPayPoint(2, "新手弹窗")
        SuperIntentManage.openToAction(context, list.getListItemExt(position)?.action)
    }


    /**
     * Shows this popup with back presses and outside taps disabled, leaving the close button or a
     * row tap as the only ways out.
     */
    override fun showNow() {
        Popup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asCustom(this).show()
    }
}
