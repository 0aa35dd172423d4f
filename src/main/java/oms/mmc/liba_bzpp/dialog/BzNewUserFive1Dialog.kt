/*
 * Shows a new-user offer popup built from one BzNewUserType5. Its title, description and four
 * free-item labels come from that object, and a list of selectable entries goes into a
 * RecyclerView through BzNewUserCheckAdapter. The pay button reports the adapter's current
 * checkPosition to bugCallback together with the popup. The close icon is the only control that
 * dismisses the popup by itself.
 */
package oms.mmc.liba_bzpp.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup as Popup
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BzNewUserCheckAdapter
import oms.mmc.liba_bzpp.bean.BzNewUserType5

class BzNewUserFive1Dialog(
    context: Context,
    val data: BzNewUserType5,
    val bugCallback: (CenterPopupView, Int) -> Unit
) : CenterPopupView(context) {
    
    
    override fun getImplLayoutId(): Int {
        return R.layout.lj_bzpp_dialog_new_user_five1
    }
    
    /**
     * Caps the width at 310dp rather than fixing it, as the other coupon popups do.
     */
    override fun getMaxWidth(): Int {
        return 310f.dp2pxExt()
    }
    
    override fun onCreate() {
        this.findViewById<TextView>(R.id.vTvTitle)?.text = data.title
        this.findViewById<TextView>(R.id.vTvTip)?.text = data.desc
        // The four item labels take entries 0 to 3 of data.free, in that order.
        this.findViewById<TextView>(R.id.vTvItem1)?.text = data.free.getListItemExt(0)
        this.findViewById<TextView>(R.id.vTvItem2)?.text = data.free.getListItemExt(1)
        this.findViewById<TextView>(R.id.vTvItem3)?.text = data.free.getListItemExt(2)
        this.findViewById<TextView>(R.id.vTvItem4)?.text = data.free.getListItemExt(3)
        
        val vRv = this.findViewById<RecyclerView>(R.id.vRv)
        val adapter = BzNewUserCheckAdapter()
        // Each element of data.list becomes one CheckItem, in the same order. A null list leaves
        // the adapter empty.
        adapter.upData(arrayListOf<BzNewUserCheckAdapter.CheckItem>().apply {
            data.list?.forEach {
                add(BzNewUserCheckAdapter.CheckItem(it))
            }
        }, false)
        // If the layout has no vRv, the adapter is still created and the pay button still reads
        // its checkPosition.
        vRv?.adapter = adapter
        
        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
        findViewById<View>(R.id.vTvPay).dealClickExt {
            // checkPosition is read at the moment of the click, not when the popup is created. The
            // popup is passed so the caller can close it after handling payment.
            bugCallback.invoke(this,adapter.checkPosition)
        }
    }
    
    /**
     * Back-press and outside-touch dismissal are off, so the popup ends only through the close
     * icon or the caller.
     */
    override fun showNow() {
        Popup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(this).show()
    }
}
