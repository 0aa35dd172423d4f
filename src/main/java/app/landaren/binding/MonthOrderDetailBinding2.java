/*
 * Binds a MonthOrderDetailModel and a BZDetailCardAdapter onto a month-order detail screen. It
 * shows the model's title LiveData in titleView and its centre list LiveData in listView. Setters
 * mark dirty bits and request a rebind. executeBindings reads vm's two LiveData fields, registers
 * them in local field slots 0 and 1, and writes only the views whose inputs changed. When either
 * LiveData changes, onFieldChange maps its slot to a dirty bit so the next pass re-reads that
 * value. mDirtyFlags is shared by all these paths and is accessed under the binding's lock.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;

public class MonthOrderDetailBinding2 extends MonthOrderDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids 3 and 4 give the top bar and load view their slots by id lookup. Slots 0 to 2 are tagged
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.vBaseTopView, 3);
        sViewIds.put(R.id.vBaseLoadView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    public MonthOrderDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewIds));
    }
    public MonthOrderDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match the two LiveData slots registered in executeBindings and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[4]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.listView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is included in every mask below, so this single
                // bit forces every read and every view write on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false and change nothing.
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_bzpp.model.MonthOrderDetailModel) variable);
        } else if (BR.mCenterAdapter == variableId) {
            setMCenterAdapter((oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_bzpp.model.MonthOrderDetailModel Vm) {
        // A new vm sets 0x4, which is in both the title and the list masks, so both LiveData
        // fields are re-read and re-registered.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setMCenterAdapter(@Nullable oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter MCenterAdapter) {
        // 0x8 is only in the list mask 0x1d, so a new adapter re-runs setAdapter for listView
        // without touching titleView.
        this.mCenterAdapter = MCenterAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mCenterAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the centre list and
        // 1 for the title.
        switch (localFieldId) {
            case 0 :
                return onChangeCenterList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter.Item>>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCenterList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter.Item>> centerList, int fieldId) {
        // Only BR._all, the whole-value change a LiveData reports, marks bit 0x1; other field ids
        // are ignored. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> title, int fieldId) {
        // Same rule for the title slot, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.title.getValue()
        java.lang.String vmTitleGetValue = null;
        // vm.centerList.getValue()
        java.util.List<oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter.Item> vmCenterListGetValue = null;
        // centerAdapter
        oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter centerAdapter = this.mCenterAdapter;
        // vm.title
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle1 = null;
        // vm
        oms.mmc.liba_bzpp.model.MonthOrderDetailModel vm = this.mVm;
        // vm.centerList
        androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter.Item>> vmCenterList = null;

            if ((dirtyFlags & 0x1fL) != 0) {
                    // Mask 0x1d covers a changed list LiveData, a changed vm, a changed adapter or
                    // a full refresh. The LiveData is re-read even when only the adapter changed,
                    // so setAdapter always gets the current list value.
                    if ((dirtyFlags & 0x1dL) != 0) {

                            if (vm != null) {
                                // read vm.centerList
                                vmCenterList = vm.getMCenterList();
                            }
                            // Called even with null, which drops any observer left on the previous
                            // vm's list so its later changes no longer mark this binding dirty.
                            updateLiveDataRegistration(0, vmCenterList);

                            if (vmCenterList != null) {
                                // read vm.centerList.getValue()
                                vmCenterListGetValue = vmCenterList.getValue();
                            }
                    }
                    // Mask 0x16 covers a changed title, a changed vm or a full refresh. With a
                    // null vm the title stays null and titleView gets null text.
                    if ((dirtyFlags & 0x16L) != 0) {

                        // read vm != null ? vm.title : null
                        vmTitle1 = ((vm) != (null)) ? vm.getMTitle() : (null);

                        updateLiveDataRegistration(1, vmTitle1);

                        if (vmTitle1 != null) {
                            // read vm.title.getValue()
                            vmTitleGetValue = vmTitle1.getValue();
                        }
                    }
            }
        // Uses the same mask as the read, so vmTitleGetValue is written to the view only when it
        // was just computed.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmTitleGetValue);
        }
        // Example: after setMCenterAdapter alone the flags are 0x8. 0x8 & 0x1d is non-zero and 0x8
        // & 0x16 is zero, so only listView is updated.
        if ((dirtyFlags & 0x1dL) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.listView, centerAdapter, vmCenterListGetValue, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.centerList
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm
        flag 3 (0x8L): centerAdapter
        flag 4 (0x10L): null
    flag mapping end*/
}
