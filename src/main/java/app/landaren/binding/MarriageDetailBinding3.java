/*
 * Binds the marriage detail screen. The constructor maps nine views; the rAdapter and vm setters
 * and three LiveData observers record what changed as bits in mDirtyFlags; executeBindings takes
 * and clears those bits under the object lock and refreshes only the affected views. vm supplies
 * an item list shown in vRvList through rAdapter, an IMChatReportBean pushed into vAskRes, and a
 * Boolean whose negation drives the bottom bar and the multi-user view. Each LiveData is
 * registered as local field 0, 1 or 2 so its changes come back through onFieldChange.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;

public class MarriageDetailBinding3 extends MarriageDetailBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with an id but no binding work, keyed by id and valued by their slot in the array
     * mapBindings fills; slots 0 to 4 are the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_layout, 5);
        sViewsWithIds.put(R.id.vTvBottomRecord, 6);
        sViewsWithIds.put(R.id.vTvBottomPay, 7);
        sViewsWithIds.put(R.id.vTvBottomAsk, 8);
    }

    @NonNull
    public final AskResView vAskRes;

    @NonNull
    public final LinearLayout vLlBottom;

    @NonNull
    public final RecyclerView vRvList;

    // Dirty bits: 0x1 vm.liveItemList, 0x2 vm.liveImChatReportBean, 0x4 vm.mIsOnlyShowDetail,
    // 0x8 rAdapter, 0x10 vm, 0x20 full rebind
    public long mDirtyFlags;

    public MarriageDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root's view tree into a nine-slot array, one slot per view from index 0 to 8,
        // before the main constructor unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MarriageDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and must cover the LiveData slots 0, 1 and 2 used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (NestedScrollView) bindings[5]
                , (BaseLoadView) bindings[0]
                , (MultipleUserView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        // All bits set at first; invalidateAll below replaces this with 0x20, which every block in
        // executeBindings matches, so the first pass binds everything.
        mDirtyFlags = -1L;
        vRvList = (RecyclerView) bindings[1];
        vRvList.setTag(null);
        vAskRes = (AskResView) bindings[3];
        vAskRes.setTag(null);
        vLlBottom = (LinearLayout) bindings[4];
        vLlBottom.setTag(null);
        vBaseLoadView.setTag(null);
        vMultipleUserView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // not taken.
        if (BR.rAdapter == variableId) {
            setRAdapter((ItemAdapter) variable);
        } else if (BR.vm == variableId) {
            setVm((oms.mmc.liba_bzpp.model.BZMarriageDetailModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRAdapter(@Nullable ItemAdapter rAdapter) {
        this.rAdapter = rAdapter;
        synchronized (this) {
                // Only the 0x39 blocks in executeBindings test 0x8, so a new adapter re-runs
                // setMultiAdapter without touching vAskRes or visibility.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_bzpp.model.BZMarriageDetailModel vm) {
        this.vm = vm;
        synchronized (this) {
                // 0x10 is in all three masks 0x39, 0x32 and 0x34, so a new vm re-reads and
                // re-registers all three LiveData fields, but it is outside 0x20 so the decoration
                // is not reapplied.
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateLiveDataRegistration: 0 list, 1 chat
                // report, 2 show-detail flag; an unknown slot returns false and nothing is marked.
                return onListChangeVmListList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) localFieldObj, fieldId);
            case 1 :
                return onImChatReportChangeVmImChatReport((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) localFieldObj, fieldId);
            case 2 :
                return onIsOnlyShowDetailChangeVmIsOnlyShowDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) localFieldObj, fieldId);
        }
        return false;
    }
    private boolean onImChatReportChangeVmImChatReport(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> vmImChatReport, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other fieldId returns false and
        // leaves the rebind state untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChangeVmListList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmListList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsOnlyShowDetailChangeVmIsOnlyShowDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsOnlyShowDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change arriving during the pass sets
            // fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter rAdapter = this.rAdapter;
        oms.mmc.liba_bzpp.model.BZMarriageDetailModel vm = this.vm;
        java.util.List vmListList = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmListListJavaLangObjectVm = null;
        oms.mmc.centerservice.bean.IMChatReportBean vmImChatReportGetValue = null;
        java.lang.Boolean vmIsOnlyShowDetailValue = null;
        boolean vmIsOnlyShowDetailGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsOnlyShowDetail = null;
        androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> vmImChatReport = null;

        // 0x39 is full rebind 0x20, vm 0x10, rAdapter 0x8 and list 0x1. Example: after setRAdapter
        // alone dirtyFlags is 0x8; 0x8 & 0x39 is nonzero so this block runs, while 0x8 & 0x32 and
        // 0x8 & 0x34 are zero.
        if ((dirtyFlags & 0x39L) != 0) {



                    if (vm != null) {
                        // read vm.liveItemList
                        vmListListJavaLangObjectVm = vm.getLiveItemList();
                    }
                    // Runs even when the LiveData is null so slot 0 drops any observer on the
                    // previous vm's LiveData; with a non-null one, later changes reach
                    // onFieldChange as slot 0.
                    updateLiveDataRegistration(0, vmListListJavaLangObjectVm);


                    if (vmListListJavaLangObjectVm != null) {
                        // read vm.liveItemList.getValue()
                        vmListList = vmListListJavaLangObjectVm.getValue();
                    }
        }
        if ((dirtyFlags & 0x32L) != 0) {


                    if (vm != null) {
                        // read vm.liveImChatReportBean
                        vmImChatReport = vm.getLiveImChatReportBean();
                    }
                    updateLiveDataRegistration(1, vmImChatReport);


                    if (vmImChatReport != null) {
                        // read vm.liveImChatReportBean.getValue()
                        vmImChatReportGetValue = vmImChatReport.getValue();
                    }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                    if (vm != null) {
                        // read vm.mIsOnlyShowDetail
                        vmIsOnlyShowDetail = vm.getMIsOnlyShowDetail();
                    }
                    updateLiveDataRegistration(2, vmIsOnlyShowDetail);


                    if (vmIsOnlyShowDetail != null) {
                        // read vm.mIsOnlyShowDetail.getValue()
                        vmIsOnlyShowDetailValue = vmIsOnlyShowDetail.getValue();
                    }

                    // read !vm.mIsOnlyShowDetail.getValue()
                    vmIsOnlyShowDetailGetValue = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vmIsOnlyShowDetailValue));
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // Guarded by 0x20 alone, so it runs after invalidateAll but not on variable or
                // LiveData changes.
                RecyclerViewExtKt.setAdapterLinearDecoration(this.vRvList, 12f, 12f, 12f, 12f, 12f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x39L) != 0) {

                // vmListList stays null when vm, its LiveData or the value is null, and that null
                // is passed on as is.
                RecyclerViewExtKt.setMultiAdapter(this.vRvList, rAdapter, vmListList, null, null, true);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                CommonBindingExt.setAskResData(this.vAskRes, vmImChatReportGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                CommonBindingExt.visible(this.vLlBottom, vmIsOnlyShowDetailGetValue);
                CommonBindingExt.visible(this.vMultipleUserView, vmIsOnlyShowDetailGetValue);
        }
    }
}
