/*
 * Binds a layout with a root ConstraintLayout, a RecyclerView and two views found by id to an
 * AskAiVM and an ItemAdapter, and pushes the view model's live item list into the RecyclerView.
 * The setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, then reapplies the adapter and list.
 * The live list is registered as local field 0, so updates to it come back through onFieldChange
 * and set bit 0x1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

public class AskAiBinding extends AskAiActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the views with these ids at indexes 2 and 3 of the array that mapBindings fills,
        // where the second constructor casts them to BaseTopView and BaseLoadView.
        sViewsWithIds.put(R.id.vBaseTopView, 2);
        sViewsWithIds.put(R.id.vBaseLoadView, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AskAiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 4 covers indexes 0 to 3: the root layout, the RecyclerView, the top view
        // and the load view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AskAiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; its only slot, 0, holds the live item
        // list that executeBindings registers.
        super(bindingComponent, root, 1
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[3]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vRv.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the list is applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x8 alone, which no setter uses;
                // because executeBindings tests the mask 0xf, this single bit is enough to refresh
                // the list binding.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.mAdapter == variableId) {
            setMAdapter((app.multitype.ItemAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((oms.mmc.liba_power.ask.vm.AskAiVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(app.multitype.ItemAdapter MAdapter) {
        this.mMAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(oms.mmc.liba_power.ask.vm.AskAiVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object observable, int fieldId) {
        // Only local field 0, the live item list, can mark the binding dirty; ids 1 and 2 return
        // false, so no rebind follows for them.
        switch (variableId) {
            case 0 :
                return onChangeItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) observable, fieldId);
            case 1 :
                return false;
            case 2 :
                return false;
        }
        return false;
    }
    private boolean onChangeItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ItemList, int fieldId) {
        // Any field id other than BR._all is ignored and returns false.
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this bind sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.multitype.ItemAdapter MAdapter = mMAdapter;
        java.util.List vmItemListGetValue = null;
        oms.mmc.liba_power.ask.vm.AskAiVM Vm = mVm;
        androidx.lifecycle.LiveData vmItemList = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (Vm != null) {
                    // read vm.liveItemList
                    vmItemList = Vm.getLiveItemList();
                }

                // Runs even when vm is null, which clears registration 0 and drops the observer on
                // any earlier list.
                updateLiveDataRegistration(0, vmItemList);


                // A LiveData that has no value yet yields null here, and the RecyclerView then
                // receives a null list.
                if (vmItemList != null) {
                    // read vm.liveItemList.getValue()
                    vmItemListGetValue = (java.util.List) vmItemList.getValue();
                }
        }
        // For example, setMAdapter alone leaves flags 0x2, which passes this test, so the list is
        // read again and sent along with the new adapter.
        if ((dirtyFlags & 0xfL) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.vRv, MAdapter, vmItemListGetValue, null, null, null);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveItemList
        flag 1 (0x2L): mAdapter
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
