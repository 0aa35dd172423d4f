/*
 * Shows a new-user coupon popup whose price, title, description, tip and both button labels all
 * come from the caller. Every button press is reported through one callback with a code. No button
 * closes the popup itself, and showNow blocks outside-touch and back-press dismissal, so the
 * caller must dismiss it from the callback.
 */
package oms.mmc.liba_bzpp.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup as Popup
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.liba_bzpp.R

class BzNewUserCouponDialog(
    context: Context,
    private val price: String?,
    private val title: String?,
    private val desc: String?,
    private val tip: String?,
    private val enterText: String?,
    private val bottomEnterText: String?,
    private val enterCallback: (Int, CenterPopupView) -> Unit,
) : CenterPopupView(context) {
    
    override fun getImplLayoutId(): Int {
        return R.layout.lj_bzpp_dialog_new_user_coupon
    }
    
    override fun getPopupWidth(): Int {
        return 310f.dp2pxExt()
    }
    
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        
        // The price string is shown as given after a ¥ sign, with no number formatting.
        this.findViewById<TextView>(R.id.vTvCouponPrice)?.text = "¥${price}"
        this.findViewById<TextView>(R.id.vTvCouponTitle)?.text = title
        this.findViewById<TextView>(R.id.vTvCouponDes)?.text = desc
        this.findViewById<TextView>(R.id.vTvTip)?.text = tip
        this.findViewById<TextView>(R.id.vTvEnter)?.text = enterText
        this.findViewById<TextView>(R.id.vTvBottomEnter)?.text = bottomEnterText
        
        // The codes are 1 for the main enter button, 2 for the bottom button and 3 for the close
        // icon. The popup is passed along so the caller can dismiss it.
        findViewById<View>(R.id.vTvEnter).dealClickExt {
            enterCallback.invoke(1, this)
        }
        
        findViewById<View>(R.id.vTvBottomEnter).dealClickExt {
            enterCallback.invoke(2, this)
        }
        
        findViewById<View>(R.id.vIvClose).dealClickExt {
            enterCallback.invoke(3, this)
        }
    }
    
    /**
     * Outside touches and the back key cannot close this popup.
     */
    override fun showNow() {
        Popup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(this).show()
    }
}
