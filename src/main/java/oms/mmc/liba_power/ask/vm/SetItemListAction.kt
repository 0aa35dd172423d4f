/*
 * Publishes only the parsed item list to vm.liveItemList and ignores the tab and auth title lists.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.liba_power.ask.vm.AskTeacherDetailVM

class SetItemListAction(private val vm: AskTeacherDetailVM) : (List<String>, List<Any>, List<String>) -> Unit {
    override fun invoke(tabList: List<String>, itemList: List<Any>, authTitleList: List<String>) {
        vm.liveItemList.value = itemList
    }
}
