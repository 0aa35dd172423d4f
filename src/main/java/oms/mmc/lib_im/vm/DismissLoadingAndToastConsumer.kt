/*
 * Consumer that casts its input to BaseDataBean, closes the view model's loading dialog and shows
 * the bean's error text as a toast.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class DismissLoadingAndToastConsumer<T>(private val vm: TeacherChatVm) : Consumer<T> {

    override fun accept(t: T) {
        // The cast throws ClassCastException if t is not a BaseDataBean.
        val bean = t as BaseDataBean<*>
        vm.dismissLoadingDialog()
        showToastExt(bean.getError())
    }

}
