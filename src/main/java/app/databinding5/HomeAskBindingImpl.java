/*
 * Keeps a list screen in step with a HomeAskVM and an item adapter. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind; executeBindings later reads those bits,
 * fetches the current LiveData values and pushes them into the views. Three LiveData of the view
 * model are observed through local field slots 0 to 2. Each one is fetched again and re-registered
 * when its own bit, the vm bit or the full-invalidation bit is set, so replacing the view model
 * moves the observers to the new instance. Every access to mDirtyFlags synchronizes on the
 * binding, so setter updates and the snapshot taken in executeBindings do not interleave.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding3.BindingIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeAskVM;

public class HomeAskBindingImpl extends AbstractHomeAskBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {

        // Views that have no binding expressions are found by id: vBaseLoadView goes to slot 3 and
        // vSRLRefresh to slot 4. Slots 0 to 2 hold the root, vRv and vATvAsk, as the casts in the
        // three-argument constructor show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseLoadView, 3);
        sViewsWithIds.put(R.id.vSRLRefresh, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeAskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of five views whose indexes match the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one for each LiveData watched in
        // executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to find these views during mapping; the two views found by id carry
        // no such tag.
        this.mboundView0.setTag(null);
        this.vATvAsk.setTag(null);
        this.vRv.setTag(null);
        setRootTag(root);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x20 lies inside every mask that
                // executeBindings tests (0x39, 0x32, 0x34 and 0x20), so this single bit is enough
                // to refresh everything.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BindingIds.mAdapter == variableId) {
            setMAdapter((app.multitype.ItemAdapter) variable);
        }
        else if (BindingIds.vm == variableId) {
            setVm((oms.mmc.fortunetelling.corelibrary.vm.HomeAskVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable app.multitype.ItemAdapter MAdapter) {
        // Bit 0x8 lies only inside mask 0x39. The next pass therefore calls setMultiAdapter again
        // with the current list and leaves visibility and the notify index untouched.
        this.mAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable oms.mmc.fortunetelling.corelibrary.vm.HomeAskVM vm) {
        // Bit 0x10 lies inside all three masks, so a new view model, or null, makes every LiveData
        // be fetched again and its observer be moved.
        this.vm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onItemListChange((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onShowSubmitChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onNotifyIndexChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onItemListChange(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ItemList, int fieldId) {
        // Only a change of the whole value (the _all id) sets the bit; a true result reports that
        // the binding is now stale.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowSubmitChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowSubmit, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNotifyIndexChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> NotifyIndex, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the flags in one locked step, so a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when vm or a LiveData is null: a null list, a null index and
        // false for the show-submit flag.
        java.lang.Integer vmNotifyIndexGet = null;
        java.util.List vmItemListGet = null;
        app.multitype.ItemAdapter mAdapter = this.mAdapter;
        oms.mmc.fortunetelling.corelibrary.vm.HomeAskVM vm = this.vm;
        boolean vmShowSubmitGet = false;
        LiveData<java.lang.Integer> vmNotifyIndex = null;
        LiveData<java.util.List<java.lang.Object>> vmItemList = null;
        LiveData<java.lang.Boolean> vmShowSubmit = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: setMAdapter sets 0x8, and 0x8 & 0x39 = 0x8, so the item list is read here,
            // while 0x8 & 0x32 and 0x8 & 0x34 are both 0.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (vm != null) {
                        vmItemList = vm.getLiveItemList();
                    }
                // This runs even with a null LiveData, so clearing the view model also drops the
                // old observer in slot 0.
                updateLiveDataRegistration(0, vmItemList);


                if (vmItemList != null) {
                    vmItemListGet = vmItemList.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        vmShowSubmit = vm.getLiveIsShowSubmit();
                    }
                updateLiveDataRegistration(1, vmShowSubmit);


                if (vmShowSubmit != null) {
                    // safeUnbox turns a null Boolean into false.
                    vmShowSubmitGet = safeUnbox(vmShowSubmit.getValue());
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        vmNotifyIndex = vm.getLiveNotifyIndex();
                    }
                updateLiveDataRegistration(2, vmNotifyIndex);


                if (vmNotifyIndex != null) {
                    vmNotifyIndexGet = vmNotifyIndex.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            CommonBindingExt.visible(this.vATvAsk, vmShowSubmitGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            RecyclerViewExtKt.setNotifyItemAdapter(this.vRv, vmNotifyIndexGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the full-invalidation bit reaches this line, so the fixed decoration arguments
            // are applied once for each invalidateAll and not on every data change.
            RecyclerViewExtKt.setAdapterLinearDecoration(this.vRv, null, 16.0f, null, 100.0f, 16.0f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Runs when the list value, the adapter, the view model or everything changed; the
            // adapter and the list may each be null here.
            RecyclerViewExtKt.setMultiAdapter(this.vRv, mAdapter, vmItemListGet, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveItemList
        flag 1 (0x2L): vm.liveIsShowSubmit
        flag 2 (0x4L): vm.liveNotifyIndex
        flag 3 (0x8L): mAdapter
        flag 4 (0x10L): vm
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
