/*
 * Shows a user's records in a list and lets the user pick one, either a single record or a
 * marriage record. The start method passes the user id and mode as intent extras. initView reads
 * them. onBindingReady asks the view model for data and drives the loading view. The two
 * registered binders send taps on each bean type to the view model. When a launcher is given, the
 * chosen beans come back through chooseCallback; otherwise the result goes to the caller under
 * request code 800.
 */
package oms.mmc.liba_bzpp.activity

import app.multitype.ItemAdapter
import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.holder.BzAskRecordMarriageUserBinder
import oms.mmc.liba_bzpp.holder.BzAskRecordUserBinder
import oms.mmc.liba_bzpp.model.BzAskRecordModel
import app.landaren.binding.AskRecordBinding

class BzAskRecordActivity : BaseLazyFragment<AskRecordBinding>() {

    val viewModel by viewModels<BzAskRecordModel>()

    private var userId: String = ""
    /**
     * Read from the intent in initView and passed to requestData each time data is loaded;
     * defaults to false when the extra is absent.
     */
    var chooseMarriageRecord = false

    //是否已经展示过添加记录Dialog
    private var addDialogShown = false

    override fun getBindConfig(): ItemConfig {
        // The view model gets this screen before the adapter exists, so it is already set when any
        // binder callback runs.
        viewModel.setActivity(this)
        //适配器绑定
        val itemAdapter = ItemAdapter().apply {
            // Each bean class maps to its own binder: single records go to chooseItem and marriage
            // records go to chooseDoubleItem.
            register(RecordDetailBean::class.java, BzAskRecordUserBinder { viewModel.chooseItem(it) })
            register(
                MarriageRecordDetailBean::class.java,
                BzAskRecordMarriageUserBinder { viewModel.chooseDoubleItem(it) }
            )
        }
        return ItemConfig(viewModel, itemAdapter)
    }

    override fun initView() {
        //取出传递参数
        userId = intent.getStringExtra("extra_key_user_id") ?: ""
        chooseMarriageRecord = intent.getBooleanExtra("extra_key_is_choose_marriage_record", false)

        //初始化标题栏
        if (userId == LoginManage.userId ?: "") {
            viewBinding.vBaseTopView.setEndOneTv(getStringForResExt(R.string.lj_service_add_record))
        } else {
            viewBinding.vBaseTopView.setEndOneTv("")
        }
        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                finish()
            }

            override fun onClickEndOnePosition() {
                //添加记录
                viewModel.showAddRecordDialog()
            }
        })

        //初始化加载状态页面
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ onBindingReady() }, { onBindingReady() })
    }

    override fun onBindingReady() {
        viewBinding.vBaseLoadView.showLoading()
        viewModel.requestData(chooseMarriageRecord, userId) { type, msg ->
            viewBinding.vBaseLoadView.showType(type, msg)
            //结果类型为0时自动弹出添加记录dialog，只弹一次
            if (!addDialogShown && type == 0) {
                // The flag is set only when the dialog really opens, so viewing another user's
                // records leaves it false.
                if (userId == LoginManage.userId ?: "") {
                    //主动弹出
                    viewModel.showAddRecordDialog()
                    addDialogShown = true
                }
            }
        }
    }

    override fun setupViewBinding(): AskRecordBinding {
        return AskRecordBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * 启动当前页面
         */
        fun startActivity(
            activity: Activity?,
            userId: String?,
            chooseMarriageRecord: Boolean = false,
            launcher: StartActivityLauncher? = null,
            chooseCallback: ((bzDetail: RecordDetailBean?, marriageDetail: MarriageRecordDetailBean?) -> Unit)? = null
        ) {
            val intent = Intent(activity, BzAskRecordActivity::class.java).apply {
                putExtra("extra_key_user_id", userId)
                putExtra("extra_key_is_choose_marriage_record", chooseMarriageRecord)
            }
            if (launcher != null) {
                // Only RESULT_OK is handled. Either bean is null when its extra is missing or of
                // another type, and the callback still runs.
                launcher.launch(intent) { resultCode: Int, data: Intent? ->
                    if (resultCode == Activity.RESULT_OK) {
                        val bzRecord = data?.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
                        val marriageRecord =
                            data?.getSerializableExtra("extra_key_bz_ask_marriage_record_detail_bean") as? MarriageRecordDetailBean
                        chooseCallback?.invoke(bzRecord, marriageRecord)
                    }
                }
            } else {
                // Without a launcher, chooseCallback is ignored and the caller gets the result
                // under code 800. Nothing starts when activity is null.
                activity?.startActivityForResult(intent, 800)
            }
        }

    }

}
