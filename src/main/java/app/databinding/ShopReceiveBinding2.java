/*
 * Binds a layout holding a RecyclerView to a ShopReceiveVM and an ItemAdapter. setVm, setMAdapter
 * and changes to the observed item list each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits under the object's lock, then re-registers the
 * list LiveData and passes the adapter and list to setMultiAdapter. No extra view ids are mapped,
 * so mapBindings only fills the two slots the constructor reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.main.model.ShopReceiveVM;

public class ShopReceiveBinding2 extends ShopReceiveOneBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final FrameLayout frameLayout;
    /**
     * Outside the constructor it is only changed under synchronized(this); here the adapter is bit
     * 2 and the vm is bit 4.
     */
    public long mDirtyFlags;

    public final RecyclerView recyclerView;

    public ShopReceiveBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Slot 0 is the root FrameLayout and slot 1 the RecyclerView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only a ViewIds._all notification from the list LiveData sets bit 1; other field ids return
     * false.
     */
    private boolean onChangeItemList(MutableLiveData<List<Object>> itemList, int fieldId) {
        if (fieldId != ViewIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        LiveData<List<Object>> liveData;
        // Copy and reset atomically, so changes flagged after this keep their bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemAdapter itemAdapter = this.mAdapter;
        ShopReceiveVM shopReceiveVM = this.mVm;
        List<?> list = null;
        // bits: item list, adapter, vm, invalidate-all
        long changed = dirtyFlags & 15;
        if (changed != 0) {
            if (shopReceiveVM != null) {
                liveData = shopReceiveVM.getLiveItemList();
            } else {
                liveData = null;
            }
            // Slot 0 feeds onFieldChange; a null LiveData removes the old observation.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                list = liveData.getValue();
            }
        }
        if (changed != 0) {
            // The list stays null when the vm, its LiveData or its value is missing.
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, itemAdapter, list, null, null, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 8, which still passes the mask of 15.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // app.databinding.ShopReceiveOneBinding
    public void setMAdapter(ItemAdapter itemAdapter) {
        this.mAdapter = itemAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(ViewIds.mAdapter);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Wrong-typed values throw ClassCastException; unknown ids return false.
        if (ViewIds.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        } else if (ViewIds.vm != variableId) {
            return false;
        } else {
            setVm((ShopReceiveVM) variable);
        }
        return true;
    }

    @Override // app.databinding.ShopReceiveOneBinding
    public void setVm(ShopReceiveVM shopReceiveVM) {
        this.mVm = shopReceiveVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only observed field, the item list LiveData.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItemList((MutableLiveData) object, fieldId);
    }

    public ShopReceiveBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 1 is the count of observed local fields.
        super(dataBindingComponent, view, 1);
        // Marks everything dirty until invalidateAll sets 8 and schedules the first binding.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        this.recyclerView = recyclerView;
        recyclerView.setTag(null);
        // Lets this binding be found from its root view.
        setRootTag(view);
        invalidateAll();
    }
}
