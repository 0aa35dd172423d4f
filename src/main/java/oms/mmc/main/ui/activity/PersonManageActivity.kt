/*
 * Shows a list of saved person records, letting the user add or delete a record or pick one, and
 * returns the pick to the caller as isBind and recordId in the result. Callers start it through
 * the companion launcher, which puts the extra and the type string into the Intent. The result
 * comes back through a launcher callback or through a plain request-code result. initView passes
 * the intent to the view model, the adapter built in getBindConfig forwards item actions to that
 * model, and the list is fetched once the binding is ready.
 */
package oms.mmc.main.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding.PersonManageActivityBinding
import app.multitype.ItemAdapter
import com.talvavan.pay.model.RecordModel
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.PersonManageExtra
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.dramevex.plug.R
import oms.mmc.main.model.PersonManageModel
import oms.mmc.main.ui.adapter.BirthdayAdapter
import oms.mmc.main.ui.adapter.PersonManageAddPersonBinder
import oms.mmc.main.ui.adapter.PersonManageRecordBinder

class PersonManageActivity : BaseLazyFragment<PersonManageActivityBinding>() {

    companion object {
        /**
         * The callback fires only on RESULT_OK. isBind is false when data is null or lacks the
         * extra, and recordId may be null. With a null activity and no starter, nothing is
         * launched.
         */
        fun startActivityForChooseRecord(activity: Activity?, intentType: String?, personManageExtra: PersonManageExtra?, starter: StartActivityLauncher? = null, chooseCallback: ((Boolean, String?) -> Unit)? = null) {
            val intent = Intent(activity, PersonManageActivity::class.java)
            intent.putExtra("PersonManageExtra", personManageExtra)
            intent.putExtra("data", intentType)
            if (starter != null) {
                starter.launch(intent) { resultCode: Int, data: Intent? ->
                    if (resultCode == Activity.RESULT_OK) {
                        chooseCallback?.invoke(data?.getBooleanExtra("isBind", false) == true, data?.getStringExtra("recordId"))
                    }
                }
            } else {
                // 800 is the request code for the record choice result
                activity?.startActivityForResult(intent, 800)
            }
        }
    }

    /**
     * viewModels() creates the model lazily on first access, so getBindConfig and initView share
     * one instance.
     */
    val model: PersonManageModel by viewModels()

    override fun setupViewBinding(): PersonManageActivityBinding {
        return PersonManageActivityBinding.inflate(layoutInflater)
    }

    override fun getBindConfig(): ItemConfig {
        // The model gets this screen before any adapter callback can reach it.
        model.setActivity(this)
        val adapter = ItemAdapter()
        // The male flag is turned into the string "male" or "female" before the add request.
        adapter.register(PersonManageAddPersonBinder.TitleItem::class.java,
                PersonManageAddPersonBinder { name: String, solar: Long, male: Boolean, isFourCalendar: Boolean -> model.requestAddPerson(name, if (male) "male" else "female", solar, isFourCalendar) })
        adapter.register(PersonManageRecordBinder.PersonListItem::class.java,
                PersonManageRecordBinder({ record: RecordModel -> model.requestDeletePerson(record) }, { record: RecordModel -> model.requestCheckPerson(record) }))
        adapter.register(BirthdayAdapter.PersonListItem::class.java, BirthdayAdapter())
        // The binding layer receives the adapter under BindingKeys.mAdapter.
        return ItemConfig(model).addBindingParam(BindingKeys.mAdapter, adapter)
    }

    override fun initView() {
        val personModel = model
        // initExtra must run before the title check, which reads mPersonManageExtra: a null extra
        // gives the birthday-manage title, anything else gives the choose-record title.
        personModel.initExtra(intent)
        binding.vBaseTopView.setTitle(if (personModel.mPersonManageExtra.value == null) getStringForResExt(R.string.lj_service_birthday_manage) else getStringForResExt(R.string.lj_service_choose_user_record_bind))
        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                onBackPressedSupport()
            }

            override fun onClickEndOnePosition() {
                personModel.showAddRecordDialog()
            }
        })
        // The add icon is shown only when isShieldQiFu returns true; passing null clears it.
        if (SuperShieldManage.isShieldQiFu()) {
            binding.vBaseTopView.setEndOneIvRes(getDrawableForResExt(R.drawable.lj_service_add))
        } else {
            binding.vBaseTopView.setEndOneIvRes(null)
        }
    }

    private fun requestPersonData() {
        model.requestPersonList { list ->
            if (model.intentType == "1" && LJUserManage.isCurrentExample()) {
                if (list.isNullOrEmpty()) {
                    showToastExt(R.string.lj_service_tip_add_record)
                    model.showAddRecordDialog()
                } else {
                    showToastExt(R.string.lj_service_tip_check_record)
                }
            }
        }
    }

    override fun onBindingReady() {
        requestPersonData()
    }

    /**
     * Hides the keyboard before the screen closes.
     */
    override fun finish() {
        hideKeyboardExtForActivity()
        super.finish()
    }
}
