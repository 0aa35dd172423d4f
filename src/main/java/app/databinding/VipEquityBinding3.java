/*
 * Feeds a list LiveData from a view model, together with a multi-type adapter, into a single
 * recycler view. setVm and setAdapter store their argument, set a dirty bit and request a rebind;
 * changes to the LiveData come back through onFieldChange on slot 0 and set bit 0x1. Whenever any
 * bit is set, executeBindings registers the LiveData again, reads its current list and passes the
 * adapter and the list to setMultiAdapter. The one observable slot matches the local field count
 * of 1 given to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import dramevex.plug.variables.ViewIds;
import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.mine.vip.center.detail.VipCenterEquityModel;

public class VipEquityBinding3 extends VipEquityBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * The only view is the tagged root, so no id table is needed.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    // state: 0x1 vm.MItemList, 0x2 vm, 0x4 adapter, 0x8 invalidate all
    public long mDirtyFlags = -1L;

    /**
     * One slot: the recycler view, which is also the root at index 0.
     */
    public VipEquityBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1,
                        INCLUDES, VIEWS_WITH_IDS));
    }
    public VipEquityBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
                );

        // Clears the binding tag on the superclass's recycler view, which is also the root.
        this.vRvContent.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone satisfies the single 0xf mask.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Ids other than vm and adapter return false.
        if (ViewIds.vm == variableId) {
            //noinspection ConstantConditions
            this.setVm((VipCenterEquityModel) object);
        } else if (ViewIds.adapter == variableId) {
            //noinspection ConstantConditions
            this.setAdapter((ItemAdapter) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(ItemAdapter buddhaNumRecordAdapter) {
        this.mAdapter = buddhaNumRecordAdapter;
        synchronized(this) {
            // Even an adapter-only change re-reads the view model's LiveData, because
            // executeBindings tests one combined mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.adapter);
        super.requestRebind();
    }

    @Override
    public void setVm(VipCenterEquityModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Marks the view model changed so the next bind registers the new view model's
            // LiveData in slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onItemListChanged((MutableLiveData<List<Object>>) object, fieldId);
        }
        return false;
    }

    private boolean onItemListChanged(MutableLiveData<List<Object>> vmItemList, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter buddhaNumRecordAdapter = mAdapter;
        VipCenterEquityModel vm = this.mVm;
        LiveData<List<Object>> vmItemList = null;
        java.util.List<Object> vmItemListJavaUtilList = null;

        // 0xf covers every bit. For example, setAdapter gives 0x4, and 0x4 & 0xf is nonzero, so
        // the LiveData is read and registered again.
        if ((dirtyFlags & 0xfL) != 0) {

                    // read vm.MItemList()
                    if (vm != null)
                        vmItemList = vm.getMItemList();
                // Registering null when the vm is null drops the previous observer, so an old view
                // model's list no longer triggers rebinds.
                updateLiveDataRegistration(0,vmItemList);

                if (vmItemList != null) {
                    // read vm.MItemList().getValue()
                    vmItemListJavaUtilList = vmItemList.getValue();
                }

        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Sends the adapter and the list, which is null when the vm or its LiveData is null,
            // with the remaining three arguments fixed to null.
            RecyclerViewExtKt.setMultiAdapter(
                this.vRvContent, 
                buddhaNumRecordAdapter, 
                vmItemListJavaUtilList, 
                null, null, null);
        }
    }
}
