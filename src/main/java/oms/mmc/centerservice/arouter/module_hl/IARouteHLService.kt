package oms.mmc.centerservice.arouter.module_hl

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import oms.mmc.centerservice.bean.SolveTorBean

/**
 * @Description:    节日求助相关
 */
interface IARouteHLService: IProvider {

    /**
     * 跳转到节日帮帮相关计算主页面
     */
    fun goToSolveTorUi(context: Context?)

    /**
     * 获取下一个节日的数据
     */
    fun getNextFestivalData(context: Context?, callback: (SolveTorBean?) -> Unit)

}
