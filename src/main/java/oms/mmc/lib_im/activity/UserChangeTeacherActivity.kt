/*
 * Shows a paged list of teacher items from UserChangeTeacherVM and returns the chosen bean to the
 * screen that opened it. startUI puts the id into the intent and, when a launcher is given, turns
 * the JSON result back into a UserChangeTeacherBean. getBindConfig hands this screen and the id to
 * the view model and sends item clicks to changeTeacher. Refresh, load-more, retry and the lazy
 * first show all call refreshData, and finish writes the view model's mChangeTeacherBean into the
 * result.
 */
package oms.mmc.lib_im.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding4.ActivityChangeTeacherBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import oms.mmc.lib_im.BR
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.jsonConvertBeanExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.lib_im.bean.UserChangeTeacherBean
import oms.mmc.lib_im.binder.UserChangeTeacherBinder
import oms.mmc.lib_im.vm.UserChangeTeacherVM
import com.scwang.smart.refresh.layout.api.RefreshLayout

class UserChangeTeacherActivity : BaseLazyFragment<ActivityChangeTeacherBinding>() {

    val viewModel by viewModels<UserChangeTeacherVM>()

    companion object {

        private const val EXTRA_KEY_ID = "extra_key_id"
        private const val EXTRA_KEY_BEAN = "extra_key_bean"

        fun startUI(
            context: Context?,
            id: String?,
            launcher: StartActivityLauncher? = null,
            onResult: ((UserChangeTeacherBean?) -> Unit)? = null
        ) {
            if (context != null) {
                val intent = context.createIntent(UserChangeTeacherActivity::class.java)
                intent.putExtra(EXTRA_KEY_ID, id)
                if (launcher != null) {
                    // resultCode is ignored, so the callback runs on any result. It receives null
                    // when data is missing, the extra is absent or the JSON conversion yields
                    // null.
                    launcher.launch(intent) { resultCode: Int, data: Intent? ->
                        val jsonExt = data?.getStringExtra(EXTRA_KEY_BEAN)
                        val asJson = jsonExt?.jsonConvertBeanExt<UserChangeTeacherBean>()
                        onResult?.invoke(asJson)
                    }
                } else {
                    // Without a launcher no result is read, so onResult is never called.
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun onBindingReady() {
        dispatchLazyRefresh()
    }

    override fun setupViewBinding(): ActivityChangeTeacherBinding {
        return ActivityChangeTeacherBinding.inflate(layoutInflater)
    }

    override fun getBindConfig(): ItemConfig {
        viewModel.activity = this
        // A missing extra leaves mId null.
        viewModel.mId = intent.getStringExtra(EXTRA_KEY_ID)
        val itemAdapter = ItemAdapter()
        itemAdapter.register(
            UserChangeTeacherBinder.TeacherItem::class.java,
            UserChangeTeacherBinder {
                // The binder's lambda receives the clicked item, which goes straight to
                // changeTeacher.
                viewModel.changeTeacher(it)
            }
        )
        return ItemConfig(viewModel).addBindingParam(BR.rAdapter, itemAdapter)
    }

    override fun initView() {
        // The error and retry callbacks both restart the lazy refresh.
        binding.loadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // true starts over from the first page, false appends the next page. The first
                // lazy load uses true too.
                viewModel.refreshData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.refreshData(false)
            }
        })
    }

    override fun dealLazyShowRefreshData() {
        viewModel.refreshData(true)
    }

    override fun finish() {
        val intent = Intent()
        viewModel.mChangeTeacherBean?.let {
            val toJsonExt = it.toJsonExt()
            intent.putExtra(EXTRA_KEY_BEAN, toJsonExt)
        }
        // RESULT_OK is set even when no bean was chosen. The intent then lacks EXTRA_KEY_BEAN, and
        // startUI's callback gets null.
        setResult(Activity.RESULT_OK, intent)

        // The result is set before super.finish() so it goes back to the caller.
        super.finish()
    }
}
