/*
 * Binds a LoveMarriageModel held in vm to a layout whose two scroll views are switched by the
 * model's mIsPay value. The bean in mBean fills a title, three content texts and a link, and a tap
 * on the icon calls vm.goToPay. setVm and the LiveData change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the inputs whose bits are set, re-registers observers on the two LiveData in slots 0 and 1,
 * and touches only the views fed by those inputs.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;

public class LoveMarriageBinding2 extends LoveMarriageBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have IDs but no binding expressions to their slots, 9 and 10, in the
     * array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vMultipleUserView, 9);
        sViewsWithIds.put(R.id.vMultipleUserViewBottom, 10);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent1;
    @NonNull
    public final TextView tvContent2;
    @NonNull
    public final TextView tvContent3;
    @NonNull
    public final TextView tvLink;
    @Nullable
    public final View.OnClickListener mCallback1;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView7;
    @NonNull
    public final ImageView ivIcon;
    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces it with 0x8
     * straight away.
     */
    public long mDirtyFlags = -1L;

    public LoveMarriageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 11 views, in slots 0 to 10, into the array that the other
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LoveMarriageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields. It matches the two LiveData slots
        // registered in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 2
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings[0]
                , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[9]
                , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[10]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[1];
        // Each mapped view has its tag cleared. setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvContent1 = (TextView) bindings[3];
        this.tvContent1.setTag(null);
        this.tvContent2 = (TextView) bindings[4];
        this.tvContent2.setTag(null);
        this.tvContent3 = (TextView) bindings[5];
        this.tvContent3.setTag(null);
        this.tvLink = (TextView) bindings[6];
        this.tvLink.setTag(null);
        this.mboundView7 = (androidx.core.widget.NestedScrollView) bindings[7];
        this.mboundView7.setTag(null);
        this.ivIcon = (ImageView) bindings[8];
        this.ivIcon.setTag(null);
        this.vBaseLoadView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Invalidate all, since we can't be sure which values are stale.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags uses, so a bit set on another
        // thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only the vm variable is accepted. Any other ID stores nothing and returns false.
        if (BzppViewKeys.vm == variableId) {
            setVm((oms.mmc.liba_bzpp.model.LoveMarriageModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_bzpp.model.LoveMarriageModel Vm) {
        this.vm = Vm;
        synchronized (this) {
            // 0x4 is part of both the 0xd and 0xe masks, so a new vm re-reads mIsPay and mBean and
            // refreshes every bound view except the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field IDs are the slots given to updateLiveDataRegistration: 0 for mIsPay and 1
        // for mBean. Any other ID returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeMIsPay((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeMBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.BzPPALLGanQingHunYin>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeMIsPay(androidx.lifecycle.MutableLiveData<Boolean> MIsPay, int fieldId) {
        // Only a whole-value change (_all) marks flag 0x1. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.BzPPALLGanQingHunYin> MBean, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGetDataForTypeMBean0 = null;
        java.lang.String vmGetDataForTypeMBean2 = null;
        java.lang.String vmGetDataForTypeMBean3 = null;
        boolean mIsPayValue = false;
        oms.mmc.liba_bzpp.model.LoveMarriageModel vm = this.vm;
        android.text.SpannableString vmGetLinkDataMBean = null;
        java.lang.String vmGetDataForTypeMBean1 = null;
        boolean mIsPayValueNot = false;
        java.lang.Boolean mIsPayGetValue = null;
        oms.mmc.centerservice.bean.BzPPALLGanQingHunYin mBeanGetValue = null;
        LiveData<java.lang.Boolean> mIsPay = null;
        LiveData<oms.mmc.centerservice.bean.BzPPALLGanQingHunYin> mBean = null;

        // 0xf covers all four flags. The nested masks split the work: 0xd covers mIsPay, vm and
        // the initial flag, and 0xe covers mBean, vm and the initial flag.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                // read vm.mIsPay
                if (vm != null) {
                    mIsPay = vm.getMIsPay();
                }
                // Registration runs even when mIsPay is null. This swaps out whatever LiveData
                // slot 0 observed before, so a replaced vm's LiveData no longer drives this
                // binding.
                updateLiveDataRegistration(0, mIsPay);


                // A null vm, a null LiveData or a null value all leave mIsPayGetValue null, and
                // safeUnbox turns that into false. In those cases mboundView0 is given false and
                // mboundView7 is given true.
                if (mIsPay != null) {
                    // read vm.mIsPay.getValue()
                    mIsPayGetValue = mIsPay.getValue();
                }
                // read ViewDataBinding.safeUnbox(vm.mIsPay.getValue())
                mIsPayValue = ViewDataBinding.safeUnbox(mIsPayGetValue);
                // read !ViewDataBinding.safeUnbox(vm.mIsPay.getValue())
                mIsPayValueNot = ViewDataBinding.safeUnbox(!mIsPayValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read vm.mBean
                if (vm != null) {
                    mBean = vm.getMBean();
                }
                updateLiveDataRegistration(1, mBean);


                if (mBean != null) {
                    // read vm.mBean.getValue()
                    mBeanGetValue = mBean.getValue();
                }
                // With a null vm, every text and the link stay null. With a vm, getDataForType and
                // getLinkData are called even when the bean value is null. Types 0, 1, 2 and 3
                // feed the title and the first, second and third content texts.
                if (vm != null) {
                    // read vm.getLinkData(vm.mBean.getValue())
                    vmGetLinkDataMBean = vm.getLinkData(mBeanGetValue);
                    // read vm.getDataForType(vm.mBean.getValue(),0)
                    vmGetDataForTypeMBean0 = vm.getDataForType(mBeanGetValue, 0);
                    // read vm.getDataForType(vm.mBean.getValue(),2)
                    vmGetDataForTypeMBean2 = vm.getDataForType(mBeanGetValue, 2);
                    // read vm.getDataForType(vm.mBean.getValue(),1)
                    vmGetDataForTypeMBean1 = vm.getDataForType(mBeanGetValue, 1);
                    // read vm.getDataForType(vm.mBean.getValue(),3)
                    vmGetDataForTypeMBean3 = vm.getDataForType(mBeanGetValue, 3);
                }
            }
        }
        // Example: after the pay LiveData changes, dirtyFlags is 0x1. Since 0x1 & 0xd is nonzero,
        // visibility is set, while 0x1 & 0xe and 0x1 & 0x8 are zero, so the texts and the click
        // listener are left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            CommonBindingExt.visible(this.mboundView0, mIsPayValue);
            CommonBindingExt.visible(this.mboundView7, mIsPayValueNot);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmGetDataForTypeMBean0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent1, vmGetDataForTypeMBean1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent2, vmGetDataForTypeMBean2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent3, vmGetDataForTypeMBean3);
            CommonBindingExt.setLinkText(this.tvLink, vmGetLinkDataMBean);
        }
        // Flag 0x8 is set only by invalidateAll, so the debounced click listener is attached on
        // the first pass and again only after all bindings are invalidated.
        if ((dirtyFlags & 0x8L) != 0) {

            CommonBindingExt.onClickWithDebouncing(this.ivIcon, this.mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        oms.mmc.liba_bzpp.model.LoveMarriageModel vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.goToPay();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced. 0x8 alone passes the
            // 0xf, 0xd, 0xe and 0x8 masks, so no branch is skipped.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): vm.mIsPay
        flag 1 (0x2L): vm.mBean
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
