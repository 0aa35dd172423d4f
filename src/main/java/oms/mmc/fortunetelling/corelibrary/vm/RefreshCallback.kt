/*
 * Records a refresh result: the second argument becomes the view model's page, and the first goes
 * into the shared refresh-type holder.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import kotlin.jvm.internal.Ref
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean

private class RefreshCallback(
    private val vm: HomeAskVM,
    private val refreshType: Ref.IntRef
) : (Int, Int, List<HomeAskRecommendTeacherBean>?, String?) -> Unit {

    override fun invoke(p1: Int, p2: Int, p3: List<HomeAskRecommendTeacherBean>?, p4: String?) {

        vm.page = p2
        refreshType.element = p1
    }
}
