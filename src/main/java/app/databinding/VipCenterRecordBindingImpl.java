/*
 * Concrete binding for a VIP record list that feeds a RecyclerView with an adapter and the list
 * held in the view model's MutableLiveData. Setting either variable sets a dirty bit and requests
 * a rebind. A change in the observed LiveData arrives through onFieldChange and sets its own bit.
 * executeBindings takes and clears the flags, registers the current LiveData as observed field 0,
 * reads its value, and hands adapter and list to a RecyclerView extension. The constructor calls
 * invalidateAll, so a first pass runs even before any variable is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.vip.center.record.VipCenterRecordAdapter;
import oms.mmc.mine.vip.center.record.VipCenterRecordModel;

public class VipCenterRecordBindingImpl extends VipRecordFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The load view is the only view mapped by id. Slot 2 is where mapBindings stores it.
        sViewsWithIds.put(R.id.vBaseLoadView, 2);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView vNslRecord;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vRvRecord;

    public VipCenterRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 0 and 1 for the scroll view and the list, and slot 2 for the
        // load view mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public VipCenterRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 gives the base class one observed-field slot. That slot is index 0, used for
        // vm's MBean LiveData.
        super(bindingComponent, root, 1
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[2]
            );
        this.vNslRecord = (androidx.core.widget.NestedScrollView) bindings[0];
        this.vNslRecord.setTag(null);
        this.vRvRecord = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.vRvRecord.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is bit 3, the full-refresh bit. It falls inside the 0xf mask that
                // executeBindings checks.
                mDirtyFlags = 8L;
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
        // Two variable ids are accepted. Any other id returns false.
        if (dramevex.plug.variables.ViewIds.mAdapter == variableId) {
            setMAdapter((VipCenterRecordAdapter) variable);
        }
        else if (dramevex.plug.variables.ViewIds.vm == variableId) {
            setVm((VipCenterRecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable VipCenterRecordAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized(this) {
            // Bit 0x2 marks the adapter as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable VipCenterRecordModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed. The next pass then reads its MBean again
            // and re-registers it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the LiveData registered in executeBindings. The cast relies on that
            // registration.
            case 0 :
                return onChangeMBean((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.baselibrary.bean.VipHistoryRecordBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMBean(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.baselibrary.bean.VipHistoryRecordBean>> MBean
, int fieldId) {
        // Only a notification for _all marks the list dirty and returns true. Any other field id
        // returns false and sets no bit.
        if (fieldId == dramevex.plug.variables.ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. Changes that arrive during this pass
            // then schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipCenterRecordAdapter mAdapter = this.mAdapter;
        VipCenterRecordModel vm = this.mVm;
        java.util.List<oms.mmc.fortunetelling.baselibrary.bean.VipHistoryRecordBean> vmMBeanValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.baselibrary.bean.VipHistoryRecordBean>> vmMBean = null;

        // Any of the four bits triggers the full read. For example, a lone LiveData change sets
        // 0x1, and 0x1 & 0xf is 1.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.MBean
                    vmMBean = vm.getMBean();
                }
                // Called even when vmMBean is null. That way a LiveData from a previous vm stops
                // being observed, and the new one, if any, is observed.
                updateLiveDataRegistration(0, vmMBean);


                // With no vm or no LiveData, vmMBeanValue stays null, and the extension below
                // still runs with a null list.
                if (vmMBean != null) {
                    // read vm.MBean.getValue()
                    vmMBeanValue = vmMBean.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // The adapter and the list reach the extension together, with null as its last
            // argument.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.vRvRecord, mAdapter, vmMBeanValue, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.MBean
        flag 1 (0x2L): mAdapter
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
