/*
 * Backs a drawer of person records. It loads the records, keeps the currently selected one and
 * chooses the VIP banner drawable. loadRecordList puts the example record at the head of the list.
 * It selects the record whose id matches the default person id, or the example record when none
 * matches. pickerRecordModel changes the selection and republishes the list, so isPicker gives new
 * answers for each row. The click handlers open the VIP module or the person management screen
 * from the view's activity.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.RecordModel
import oms.mmc.centerservice.ARouteServices as ARouteServiceManage
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.getActivity
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.corelibrary.R

class DrawerRecordVM : BaseLoadingVm() {

    /**
     * 人记录列表
     */
    val recordListData = MutableLiveData<List<RecordModel>>()

    /**
     * 当前选择的RecordModel LiveData
     */
    val pickerRecordModelData = MutableLiveData<RecordModel>()

    /**
     * vip图标
     */
    val vipDrawable = MutableLiveData<Drawable?>()

    /**
     * VIP users get no banner. For other users, the banner depends on the shield flag and, when
     * shielded, on whether the sale card is open.
     */
    fun initVipStatus() {
        if (LoginManage.isVip()) {
            vipDrawable.value = null
        } else {
            if (SuperShieldManage.isShieldQiFu()) {
                if (LoginManage.isOpenSaleCard()) {
                    vipDrawable.value = null
                } else {
                    vipDrawable.value =
                        getDrawableForResExt(R.drawable.lj_plug_vip_center_chaozhika)
                }
            } else {
                vipDrawable.value = getDrawableForResExt(R.drawable.lj_plug_vip_open_banner)
            }
        }
    }

    fun isPicker(record: RecordModel): Boolean {
        // Records are matched by id. With no selection yet, only a record with a null id would
        // match.
        return record.id == pickerRecordModelData.value?.id
    }

    fun loadRecordList() {
        loading()
        LJUserManage.getRecordModelList({ baZiRecordModels ->
            if (baZiRecordModels == null) {
                loadingErrorConsumer().accept(DataCheckException())
                return@getRecordModelList
            }
            val defRecord = LJUserManage.getExampleRecord()
            val defPersonId = LJUserManage.getDefaultRecordPersonId()
            var isFind = false
            // The first record whose id matches wins. Later duplicates are ignored.
            for (baZiRecordModel in baZiRecordModels) {
                if (defPersonId == baZiRecordModel.id) {
                    pickerRecordModelData.value = baZiRecordModel
                    isFind = true
                    break
                }
            }
            // 没有找到默认的人记录时选择样命盘
            if (!isFind) {
                pickerRecordModelData.value = defRecord
            }
            // Because the example record is prepended, the list has at least one entry even when
            // no records come back.
            recordListData.value = listOf(defRecord) + baZiRecordModels
            // This reports a completed refresh with no further pages.
            pullSuccess(true, false, false)
        }, true)
    }

    fun onVipBannerClick(v: View) {
        if (LoginManage.isVip()) {
            return
        }
        // If no activity can be found for the view, the click is ignored.
        val activity = v.getActivity() ?: return
        SuperIntentManage.openModule(activity, ActionConstants.ACTION_VIP, "")
    }


    fun openRecordEditUI(view: View) {
        val activity = view.getActivity() ?: return
        val service = ARouteServiceManage.getARouteServiceForPluginsMain()
        // When the route service is unavailable, nothing opens.
        service?.openPersonManageActivity(activity, null, null)
    }


    fun pickerRecordModel(record: RecordModel) {
        // Reselecting the current record leaves both LiveData values untouched.
        if (record.id == pickerRecordModelData.value?.id) {
            return
        }
        pickerRecordModelData.value = record
        // A new list instance with the same items is published, so observers get an update and can
        // redraw the selection state.
        val recordModels: MutableList<RecordModel> = mutableListOf()
        recordListData.value?.let {
            recordModels.addAll(it)
        }
        recordListData.value = recordModels

    }


}
