/*
 * Binds the month-choice layout to a FortuneMonthModel and two adapters through dirty bits in
 * mDirtyFlags, whose meaning is listed at the end of the class. Setters and LiveData change
 * callbacks only set bits and request a rebind. executeBindings later snapshots and clears the
 * bits, re-reads only the values whose masks match, re-registers the LiveData it read under local
 * field ids 0 to 5, and pushes the results into the views. The constructor maps the views, clears
 * their tags and calls invalidateAll, so the first pass runs every block. One
 * PositionClickListener routes pay-guide taps to _internalCallbackOnClick, which calls
 * vm.goToPay().
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.PositionClickListener;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter;
import oms.mmc.liba_bzpp.adapter.MonthChooseAdapter;
import oms.mmc.liba_bzpp.model.FortuneMonthModel;

public class MonthChooseBindingImpl extends FortuneMonthBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no expressions are listed here so that mapBindings still gives them
        // a slot; R.id.vRgYear gets slot 9, which the constructor passes on as the RadioGroup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vRgYear, 9);
    }

    // views
    public final LinearLayout vLlRoot;

    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces that with
     * 0x200 before any pass runs. Bits 10 and 11 are only ever set on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slots 4 to 7 of the mapped array are kept in this class; slot 0 is the root, and slots 1, 2,
     * 3, 8 and 9 go to the superclass constructor.
     */
    public final LinearLayout vLlPayGuide;
    public final RecyclerView vRvCenter;
    public final MultipleUserView vMultipleUserView;
    public final AskResView vAskRes;
// OnClickListeners for views
    public final View.OnClickListener mCallback;

    public MonthChooseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots are allocated (indices 0 to 9), matching the highest index read below and the
        // one in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MonthChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields: ids 0 to 5, which onFieldChange switches
        // on and updateLiveDataRegistration uses.
        super(bindingComponent, root, 6
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // 初始化vLlRoot
        this.vLlRoot = (LinearLayout) bindings[0];
        // Each mapped view's tag is reset to null once mapBindings has used it to find the view.
        this.vLlRoot.setTag(null);
        this.vLlPayGuide = (LinearLayout) bindings[4];
        this.vLlPayGuide.setTag(null);
        this.vRvCenter = (RecyclerView) bindings[5];
        this.vRvCenter.setTag(null);
        this.vMultipleUserView = (MultipleUserView) bindings[6];
        this.vMultipleUserView.setTag(null);
        this.vAskRes = (AskResView) bindings[7];
        this.vAskRes.setTag(null);
        this.vMultipleUserViewBottom.setTag(null);
        this.vRbNextYear.setTag(null);
        this.vRbNowYear.setTag(null);
        this.vRvMonth.setTag(null);
        // Stores this binding on the root view, so a later lookup from the root returns this same
        // instance.
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Bit 0x200 appears in every mask tested in executeBindings, so the first pass reads every
        // value and also runs the one-time click and rounding setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x200 set by invalidateAll; the value is
        // read under the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so callers can tell the variable was
     * ignored. A value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BzppViewKeys.mAdapter == variableId) {
            setMAdapter((MonthChooseAdapter) variable);
        } else if (BzppViewKeys.vm == variableId) {
            setVm((FortuneMonthModel) variable);
        } else if (BzppViewKeys.mCenterAdapter == variableId) {
            setMCenterAdapter((BZDetailCardAdapter) variable);
        } else { // 如果都不是，返回false
            return false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and no work is lost, because 0x200 alone already
                // selects every block.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public void setMAdapter(MonthChooseAdapter MAdapter) {
        // Bit 0x40 is only in mask 0x2c1, so a new month adapter re-reads the month list and
        // re-runs setAdapter on vRvMonth and nothing else. requestRebind schedules a pass instead
        // of running it now, so several setters in a row lead to one pass.
        this.mAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.mAdapter);
        super.requestRebind();
    }

    @Override
    public void setMCenterAdapter(BZDetailCardAdapter MCenterAdapter) {
        // Bit 0x100 is only in mask 0x384, so only the center list is re-read and set again on
        // vRvCenter.
        this.mCenterAdapter = MCenterAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BzppViewKeys.mCenterAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(FortuneMonthModel Vm) {
        // Bit 0x80 is in every mask that reads vm, so a new model re-reads all its LiveData and
        // the current year; with null, each read falls back to null, false or 0.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so each case must match
        // the id used at registration. The casts are unchecked, and an unknown slot returns false,
        // which triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMonthList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_bzpp.adapter.MonthChooseAdapter.Item>>) object, fieldId);
            case 1 :
                return onChangeIsShowPayGuide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCenterList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter.Item>>) object, fieldId);
            case 3 :
                return onChangeIsPay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIsOnlyShowDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeReportBean((androidx.lifecycle.MutableLiveData<IMChatReportBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMonthList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_bzpp.adapter.MonthChooseAdapter.Item>> MonthList, int fieldId) {
        // Only a change reported as _all marks bit 0x1; returning true makes the base class
        // request a rebind, and false ignores the change.
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsShowPayGuide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsShowPayGuide, int fieldId) {
        // This follows the same pattern with bit 0x2, which feeds mask 0x282 for the visibility of
        // the pay guide and the center list.
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCenterList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter.Item>> MCenterList, int fieldId) {
        // Bit 0x4 feeds mask 0x384, so the center RecyclerView gets its list again.
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsPay, int fieldId) {
        // Bit 0x8 is only in mask 0x298, which drives vMultipleUserView's visibility.
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsOnlyShowDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MIsOnlyShowDetail, int fieldId) {
        // Bit 0x10 is in both mask 0x298 and mask 0x290, so this one flag affects both user views.
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportBean(androidx.lifecycle.MutableLiveData<IMChatReportBean> ReportBean, int fieldId) {
        // Bit 0x20 feeds mask 0x2a0, which refreshes vAskRes.
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        MonthChooseAdapter monthAdapter = mAdapter;
        FortuneMonthModel vm = this.vm;
        BZDetailCardAdapter mCenterAdapter = this.mCenterAdapter;
        List vmMMonthDataListValue = null;
        boolean isShowPayGuide = false;
        boolean vmIsShowPayGuideInverse = false;
        List centerList = null;
        boolean vmIsOnlyShowDetail = false;
        boolean vmIsOnlyShowDetailInverse = false;
        String stringValueOfVmCurYear = null;
        String stringValueOfVmNextYear = null;
        IMChatReportBean vmLiveImChatReportBeanValue = null;
        boolean vmIsPay = false;

        // 0x3ff covers bits 0 to 9, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // Mask 0x2c1 combines monthList, mAdapter, vm and 0x200. The list is re-read
                // whenever the adapter changes as well, because vRvMonth receives both together at
                // the end.
                if ((dirtyFlags & 0x2c1L) != 0) {
                        // read vm != null ? vm.mMonthDataList : null
                        LiveData vmMMonthDataList = (vm != null) ? vm.getMMonthDataList() : null;
                        // Registering under id 0 routes later changes of this LiveData to
                        // onChangeMonthList; passing null drops any observer held in that slot.
                        updateLiveDataRegistration(0, vmMMonthDataList);
                        // read vm.mMonthDataList != null ? vm.mMonthDataList.getValue() : null
                        vmMMonthDataListValue = (vmMMonthDataList != null) ? (List) vmMMonthDataList.getValue() : null;
                }

                if ((dirtyFlags & 0x282L) != 0) {
                        // read vm != null ? vm.isShowPayGuide : null
                        LiveData vmMIsShowPayGuide = (vm != null) ? vm.getMIsShowPayGuide() : null;
                        updateLiveDataRegistration(1, vmMIsShowPayGuide);
                        // read ViewDataBinding.safeUnbox(vm.isShowPayGuide.getValue())
                        isShowPayGuide = ViewDataBinding.safeUnbox((vmMIsShowPayGuide != null) ? (Boolean) vmMIsShowPayGuide.getValue() : null);
                        // read !ViewDataBinding.safeUnbox(vm.isShowPayGuide.getValue())
                        vmIsShowPayGuideInverse = ViewDataBinding.safeUnbox(!isShowPayGuide);
                }

                // Mask 0x384 combines centerList, vm, mCenterAdapter and 0x200.
                if ((dirtyFlags & 0x384L) != 0) {
                        // read vm != null ? vm.centerList : null
                        LiveData vmMCenterList = (vm != null) ? vm.getMCenterList() : null;
                        updateLiveDataRegistration(2, vmMCenterList);
                        // read vm.centerList != null ? vm.centerList.getValue() : null
                        centerList = (vmMCenterList != null) ? (List) vmMCenterList.getValue() : null;
                }

                // Mask 0x298 combines isPay, isOnlyShowDetail, vm and 0x200, and this block also
                // decides whether isPay is read at all.
                if ((dirtyFlags & 0x298L) != 0) {
                        // read vm != null ? vm.isOnlyShowDetail : null
                        LiveData vmMIsOnlyShowDetail = (vm != null) ? vm.getMIsOnlyShowDetail() : null;
                        updateLiveDataRegistration(4, vmMIsOnlyShowDetail);
                        // read ViewDataBinding.safeUnbox(vm.isOnlyShowDetail.getValue())
                        vmIsOnlyShowDetail = ViewDataBinding.safeUnbox((vmMIsOnlyShowDetail != null) ? (Boolean) vmMIsOnlyShowDetail.getValue() : null);

                        // Records which branch was taken, in the local copy only. True sets 0x800;
                        // false sets 0x400, and that includes a null vm or a null value through
                        // safeUnbox. Only 0x400 lets the isPay block below run.
                        if((dirtyFlags & 0x298L) != 0) {
                                if(vmIsOnlyShowDetail) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                        }
                        // Mask 0x290 leaves out the isPay bit, so a change to isPay alone neither
                        // recomputes this inverse nor touches vMultipleUserViewBottom.
                        if ((dirtyFlags & 0x290L) != 0) {
                                // read !ViewDataBinding.safeUnbox(vm.isOnlyShowDetail.getValue())
                                vmIsOnlyShowDetailInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(!vmIsOnlyShowDetail));
                        }
                }

                // The current year is a plain int, not LiveData, so it is never registered and
                // only refreshes when vm is replaced or everything is invalidated. A year n is
                // shown as n and n+1, and a null vm gives "0" and "1".
                if ((dirtyFlags & 0x280L) != 0) {
                        // read vm != null ? vm.mCurYear : 0
                        int vmCurYear = (vm != null) ? vm.getMCurYear() : 0;
                        // read vm.mCurYear + 1
                        int vmNextYear = vmCurYear + 1;
                        stringValueOfVmCurYear = "" + vmCurYear;
                        stringValueOfVmNextYear = "" + vmNextYear;
                }

                // Mask 0x2a0 combines reportBean, vm and 0x200.
                if ((dirtyFlags & 0x2a0L) != 0) {
                        // read vm != null ? vm.liveImChatReportBean : null
                        LiveData vmLiveImChatReportBean = (vm != null) ? vm.getLiveImChatReportBean() : null;
                        updateLiveDataRegistration(5, vmLiveImChatReportBean);
                        // read vm.liveImChatReportBean != null ? vm.liveImChatReportBean.getValue() : null
                        vmLiveImChatReportBeanValue = (vmLiveImChatReportBean != null) ? (IMChatReportBean) vmLiveImChatReportBean.getValue() : null;
                }
        }

        // mIsPay is only read while vm.isOnlyShowDetail is false
        if ((dirtyFlags & 0x400L) != 0) {
                // read vm != null ? vm.mIsPay : null
                LiveData vmMIsPay = (vm != null) ? vm.getMIsPay() : null;
                // Id 3 is registered only on this branch, so while the detail-only flag is true no
                // new registration for isPay is made.
                updateLiveDataRegistration(3, vmMIsPay);
                // read ViewDataBinding.safeUnbox(vm.mIsPay.getValue())
                vmIsPay = ViewDataBinding.safeUnbox((vmMIsPay != null) ? (Boolean) vmMIsPay.getValue() : null);
        }
        // Forces false when the detail-only block did not run or the flag is true; for example,
        // isOnlyShowDetail true together with isPay true still hides vMultipleUserView.
        if ((dirtyFlags & 0x298L) == 0 || vmIsOnlyShowDetail) {
                vmIsPay = false;
        }

        // Only invalidateAll sets 0x200, so the debounced click and the rounding of vRvMonth by 6
        // are applied once per full invalidation, not on every change.
        if ((dirtyFlags & 0x200L) != 0) {
                CommonBindingExt.onClickWithDebouncing(vLlPayGuide, this.mCallback);
                CommonBindingExt.setRound(vRvMonth, 6f);
        }
        if ((dirtyFlags & 0x282L) != 0) {
                // vLlPayGuide and vRvCenter always receive opposite booleans here.
                CommonBindingExt.visible(vLlPayGuide, isShowPayGuide);
                CommonBindingExt.visible(vRvCenter, vmIsShowPayGuideInverse);
        }
        if ((dirtyFlags & 0x384L) != 0) {
                // The adapter and the list are passed together; a null vm or a null LiveData value
                // passes a null list.
                RecyclerViewExtKt.setAdapter(vRvCenter, mCenterAdapter, centerList, null);
        }
        if ((dirtyFlags & 0x298L) != 0) {
                CommonBindingExt.visible(vMultipleUserView, vmIsPay);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
                CommonBindingExt.setAskResData(vAskRes, vmLiveImChatReportBeanValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {
                CommonBindingExt.visible(vMultipleUserViewBottom, vmIsOnlyShowDetailInverse);
        }
        if ((dirtyFlags & 0x280L) != 0) {
                // Both radio buttons are fed from one read of mCurYear, so they always differ by
                // exactly 1.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(vRbNextYear, stringValueOfVmNextYear);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(vRbNowYear, stringValueOfVmCurYear);
        }
        if ((dirtyFlags & 0x2c1L) != 0) {
                // A change to monthList alone still passes the current monthAdapter, because both
                // values are taken under the same mask.
                RecyclerViewExtKt.setAdapter(vRvMonth, monthAdapter, vmMMonthDataListValue, null);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        FortuneMonthModel vm = this.vm;

        // vm.goToPay()
        if (vm != null) {
            // sourceId is not checked, because 1 is the only id this class creates. The local copy
            // of vm and its null check mean a tap before setVm, or after setVm(null), does
            // nothing.
            vm.goToPay();
        }
    }
    /* flag mapping
        flag 0 (0x1L): monthList
        flag 1 (0x2L): isShowPayGuide
        flag 2 (0x4L): centerList
        flag 3 (0x8L): isPay
        flag 4 (0x10L): isOnlyShowDetail
        flag 5 (0x20L): reportBean
        flag 6 (0x40L): mAdapter
        flag 7 (0x80L): vm
        flag 8 (0x100L): mCenterAdapter
        flag 9 (0x200L): null
        flag 10 (0x400L): !vm.isOnlyShowDetail.getValue()
        flag 11 (0x800L): vm.isOnlyShowDetail.getValue()
    flag mapping end*/
}
