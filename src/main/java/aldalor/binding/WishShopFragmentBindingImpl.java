/*
 * Binds the shop fragment by giving its RecyclerView the adapter plus the current value of the
 * model's card-list LiveData. setMAdapter sets dirty bit 0x2, setVm sets 0x4 and invalidateAll
 * sets 0x8, while a change report from the observed list sets 0x1. executeBindings takes and
 * clears the flags, re-registers the LiveData as local field 0, and passes adapter and list to
 * RecyclerViewExtKt.setAdapter. A new list value therefore flows in through onFieldChange and
 * onMCardListChanged without any setter call, once the binding has a lifecycle owner.
 */
package aldalor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.databinding7.DataBindingIds;
import oms.mmc.aldalor.bean.AldaLorData;

public class WishShopFragmentBindingImpl extends WishShopFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Only the whole-object id marks the list dirty; returning true lets the base class schedule a
     * rebind.
     */
    public final boolean onMCardListChanged(androidx.lifecycle.MutableLiveData<List<AldaLorData>> sender, int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 means the list changed, 0x2 the adapter, 0x4 the model and 0x8 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public WishShopFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the BaseLoadView root at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public WishShopFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-field slot that the card-list LiveData uses as local
        // field 0.
        super(bindingComponent, root, 1
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[0]
            );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.vBaseLoadView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.aldalor.power.shop.WishShopAdapter mAdapter = this.mAdapter;
        oms.mmc.aldalor.power.shop.WishShopModel vm = this.vm;
        androidx.lifecycle.LiveData vmGetMCardList = null;
        java.util.List vmGetMCardListGetValue = null;

        // Mask 0xf matches any of the four bits, so every change recomputes the list.
        if ((dirtyFlags & 0xfL) != 0) {
            if(vm != null) {
                // read vm.mCardList
                vmGetMCardList = vm.getMCardList();
            }
            // Called even with null, so replacing or clearing vm drops the observer on the old
            // LiveData.
            updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) vmGetMCardList);


            // The list stays null when vm or its LiveData is null, or when no value has been set
            // yet.
            if(vmGetMCardList != null) {
                // read vm.mCardList.getValue()
                vmGetMCardListGetValue = (java.util.List) vmGetMCardList.getValue();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Adapter and list are always passed together, so a change to either one resends both.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.recyclerView, mAdapter, vmGetMCardListGetValue, null);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xf mask, so a full invalidation runs the whole pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onMCardListChanged((androidx.lifecycle.MutableLiveData<List<AldaLorData>>) object, fieldId) ;
        }
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Adapter and model ids are accepted; any other id returns false.
        if (DataBindingIds.mAdapter == variableId) {
            setMAdapter((oms.mmc.aldalor.power.shop.WishShopAdapter) variable);
        }
        else if (DataBindingIds.vm == variableId) {
            setVm((oms.mmc.aldalor.power.shop.WishShopModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable oms.mmc.aldalor.power.shop.WishShopAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.mAdapter);
        // The dirty bit is set before requestRebind, so the scheduled pass sees it.
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable oms.mmc.aldalor.power.shop.WishShopModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.vm);
        // The next pass re-registers observation on the new model's LiveData.
        super.requestRebind();
    }
}
