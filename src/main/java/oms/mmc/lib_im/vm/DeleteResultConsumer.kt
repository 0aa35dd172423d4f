/*
 * Handles the result of removing a user from a category. It always closes the loading dialog and
 * toasts the returned message. It calls onDeleted only when data is exactly true.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

/**
 * 将用户移出会话分类请求的结果回调。
 */
internal class DeleteResultConsumer(
    private val vm: ConversationCategoryVm,
    private val onDeleted: () -> Unit,
) : Consumer<BaseDataBean<Boolean>> {
    /**
     * 关闭加载框，成功时调用 onDeleted，并提示返回的信息。
     */
    override fun accept(t: BaseDataBean<Boolean>) {
        vm.dismissLoadingDialog()
        if (t.data == true)
            onDeleted()
        t.getError().showToastExt()
    }
}
