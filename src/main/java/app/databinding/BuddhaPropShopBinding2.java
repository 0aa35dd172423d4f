/*
 * Binds a shop screen layout to a BuddhaPropShopVM and an ItemAdapter, feeding the view model's
 * item list into a RecyclerView. Setters and the observed list LiveData each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the object's lock. If any bit was set, it re-registers the list LiveData and hands the adapter
 * and list to setMultiAdapter. The constructor expects the six-slot view array from mapBindings,
 * whose slots 2 to 5 are fixed by sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaPropShopVM;
import oms.mmc.dramevex.plug.R;

public class BuddhaPropShopBinding2 extends BuddhaPropShopBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Tells mapBindings which slot each id-bearing view lands in, and the second constructor casts
     * the slots back to match: 2 top view, 3 load view, 4 vATVCoinNum, 5 vACTVRecharge.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout linearLayout;
    /**
     * Outside the constructor it is only read or changed under synchronized(this); zero means
     * nothing awaits binding.
     */
    public long mDirtyFlags;

    public final RecyclerView recyclerView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vBaseTopView, 2);
        sparseIntArray.put(R.id.vBaseLoadView, 3);
        sparseIntArray.put(R.id.vATVCoinNum, 4);
        sparseIntArray.put(R.id.vACTVRecharge, 5);
    }

    public BuddhaPropShopBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Slots 0 and 1 hold the root LinearLayout and the RecyclerView that the second
        // constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for the LiveData at local field 0; only a ViewIds._all
     * notification sets bit 1 and returns true, and other field ids are ignored.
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
        List<Object> list;
        // Snapshot and clear under the lock, so bits set by another thread after this point remain
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BuddhaPropShopVM buddhaPropShopVM = this.mVm;
        ItemAdapter itemAdapter = this.mAdapter;
        // bits: item list, vm, adapter, invalidate-all
        long changed = dirtyFlags & 15;
        if (changed != 0) {
            if (buddhaPropShopVM != null) {
                liveData = buddhaPropShopVM.getMItemList();
            } else {
                liveData = null;
            }
            // Registering at local field 0 routes list changes to onFieldChange; passing null when
            // there is no vm drops the earlier observation.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                list = liveData.getValue();
            } else {
                list = null;
            }
        } else {
            list = null;
        }
        if (changed != 0) {
            // The list is null when the vm or its LiveData is missing or no value was posted yet,
            // and the adapter may be null as well.
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, itemAdapter, list, null, null, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier bits are replaced; bit 8 alone still passes the
            // mask in executeBindings.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // app.databinding.BuddhaPropShopBinding
    public void setAdapter(ItemAdapter itemAdapter) {
        this.mAdapter = itemAdapter;
        synchronized (this) {
            // Bit 4 marks the adapter; notifyPropertyChanged tells listeners of this binding
            // before the rebind runs.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(ViewIds.adapter);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type for a matched id throws ClassCastException; unknown ids change
        // nothing and return false.
        if (ViewIds.vm == variableId) {
            setVm((BuddhaPropShopVM) variable);
        } else if (ViewIds.adapter != variableId) {
            return false;
        } else {
            setAdapter((ItemAdapter) variable);
        }
        return true;
    }

    @Override // app.databinding.BuddhaPropShopBinding
    public void setVm(BuddhaPropShopVM buddhaPropShopVM) {
        this.mVm = buddhaPropShopVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item list LiveData registered in executeBindings, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItemList((MutableLiveData) object, fieldId);
    }

    public BuddhaPropShopBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single LiveData slot; slots 5 to
        // 2 go to the base class's views.
        super(dataBindingComponent, view, 1, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (BaseLoadView) bindings[3], (BaseTopView) bindings[2]);
        // Every bit set while fields are assigned; invalidateAll below narrows this to 8 and
        // schedules the first binding.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.linearLayout = linearLayout;
        // Clears the layout tag used to locate this view.
        linearLayout.setTag(null);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        this.recyclerView = recyclerView;
        recyclerView.setTag(null);
        // Attaches this binding to the root so it can be found from that view.
        setRootTag(view);
        invalidateAll();
    }
}
