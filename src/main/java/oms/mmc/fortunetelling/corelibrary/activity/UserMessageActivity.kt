/*
 * Screen that hosts SystemMessageFragment as its single fragment and sets up the shared top bar
 * with a title, an end text action and a start action. Tapping the end action asks for
 * confirmation in a content dialog and, only if confirmed, opens the page launched by goQiYuWeb;
 * tapping the start action closes the screen.
 */
package oms.mmc.fortunetelling.corelibrary.activity

import androidx.fragment.app.Fragment
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.centerservice.util.SupportWebLauncher.goQiYuWeb
import oms.mmc.fortunetelling.baselibrary.base.BaseSingleFragmentActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.fortunetelling.corelibrary.R

class UserMessageActivity :BaseSingleFragmentActivity(){
    override fun configFragment(): Fragment {
       return SystemMessageFragment()
    }

    override fun initView() {
        super.initView()
       binding.vBaseTopViewParent.setTitle(getString(R.string.lj_service_huodongzixun))
        binding.vBaseTopViewParent.setEndOneTv(getStringForResExt(R.string.lj_service_lianxilaoshi), true)
        binding.vBaseTopViewParent.setTopViewListener(object :TopViewListener{
            override fun onClickEndOnePosition() {
                SuperDialogManage.showContentDialog(
                    this@UserMessageActivity,
                    getStringForResExt(R.string.lj_core_no_laoshilianxian),
                    { isSure, dialog ->
                        dialog.dismissWith {
                            if (isSure){
                                goQiYuWeb(this@UserMessageActivity)
                            }
                        }
                    },
                    getStringForResExt(R.string.lj_base_dialog_cancel),
                    getStringForResExt(R.string.lj_base_dialog_confirm)
                )
            }

            override fun onClickStartPosition() {
                finish()
            }

        })
    }
}
