/*
 * Shows a centered popup card for one advisor from a ServiceToolAskBean, with avatar, nickname, a
 * help count with the count in colour, and an introduction. The base class inflates the layout
 * named by getImplLayoutId, and onCreate then binds and fills it. Tapping the image opens that
 * user's chat room if logged in, otherwise it starts login and leaves the popup open.
 */
package oms.mmc.liba_power.ask.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import app.databinding2.AskDialogPayAfterBinding
import oms.mmc.centerservice.bean.ServiceToolAskBean
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_power.R

class AskPayAfterDialog(
    context: Context,
    val bean: ServiceToolAskBean,
) : CenterPopupView(context) {

    var binding: AskDialogPayAfterBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.lj_ask_dialog_pay_after
    }

    // Binds and fills the content once the popup is created
    override fun onCreate() {
        super.onCreate()
        // This binds to the view the base class has already inflated, so binding stays null until
        // onCreate runs.
        binding = AskDialogPayAfterBinding.bind(popupImplView)
        binding?.apply {
            SuperImageManage.loadImgForCorner(bean.avatar, iconView, 0, 10)
            nameView.text = bean.nickname
            // Only the count inside the label gets the colour, for example "12" within "帮助12人".
            helpView.setColorTextClickExt("帮助${bean.consult_num}人", bean.consult_num ?: "", "#E01200".parseColorExt())
            descView.text = bean.introduction

            imgView.doubleClickExt {
                // Login is checked on each tap, so after logging in the user can tap again on the
                // same popup.
                if (LoginManage.isLogin()) {
                    // The chat room opens only after the dismiss has finished, through the
                    // callback of dismissWith.
                    dismissWith {
                        SuperIntentManage.openModule(context, ActionConstants.ACTION_USER_CHAT_ROOM, bean.user_id)
                    }
                } else {
                    LoginManage.goToLogin(it.context, null)
                }
            }
        }
    }
}
