/*
 * Shows either the privacy policy or the user agreement. Callers start it through the companion
 * helper with an int in the "type" extra. initView stores that value, defaulting to 0. initData
 * then shows loading and requests the agreement content. The callback hides loading and fills the
 * top bar title, the title text and the body. It uses the privacy section for type 0 and the user
 * section for type 1. For any other type the views stay empty after loading hides.
 */
package oms.mmc.fortunetelling.corelibrary.activity.newest

import android.content.Context
import android.content.Intent
import kotlinx.android.synthetic.main.lj_core_activity_agreement.vBaseTopView
import kotlinx.android.synthetic.main.lj_core_activity_agreement.vTvContent
import kotlinx.android.synthetic.main.lj_core_activity_agreement.vTvTitle
import oms.mmc.centerservice.manage.SuperAgreementManage
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import oms.mmc.fortunetelling.corelibrary.R

class AgreementActivity : BaseActivity() {
    companion object {
        /**
         * If context is null, the call does nothing.
         */
        fun startActivity(context: Context?, type: Int) {
            context?.startActivity(Intent(context, AgreementActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }

    /**
     * The value is 0 for privacy and 1 for the user agreement, as matched in initData.
     */
    private var agreementType = 0

    override fun getPresenters(): List<Any>? = null

    override fun getLayoutId(): Int = R.layout.lj_core_activity_agreement

    override fun initView() {
        agreementType = intent.getIntExtra("type", 0)
    }

    override fun initListener() {
    }

    override fun initData() {
        showLoading()
        SuperAgreementManage.requestAgreement(this) {
            hideLoading()
            // initData depends on agreementType having already been read from the intent.
            when (agreementType) {
                0 -> {
                    // The top bar is only updated when a title exists, while the text views accept
                    // null directly.
                    it.privacy?.title?.let {
                        vBaseTopView.setTitle(it)
                    }
                    vTvTitle.text = it.privacy?.title
                    vTvContent.text = it.privacy?.content
                }
                1 -> {
                    it.user?.title?.let {
                        vBaseTopView.setTitle(it)
                    }
                    vTvTitle.text = it.user?.title
                    vTvContent.text = it.user?.content
                }
            }
        }
    }

}
