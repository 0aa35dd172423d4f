/*
 * Binds a VipInterestsVM's live item list and an ItemAdapter to a RecyclerView. The view model's
 * LiveData is registered as local field 0, so a new list value arrives through onFieldChange, sets
 * bit 0x1 and causes another pass. On any change, executeBindings re-reads and re-registers the
 * LiveData, then hands the adapter and the current list to setMultiAdapter. Corner rounding is
 * applied only on a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.dramevex.plug.R;

public class FragmentVipInterestsBinding extends VipInterestsFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The load view has only an id. It fills slot 2 of the 3-slot array and is passed to the
        // superclass.
        sViewsWithIds.put(R.id.vBaseLoadView, 2);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout frameRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInterests;

    public FragmentVipInterestsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 reserves one observable slot, which holds the view model's list LiveData.
     */
    public FragmentVipInterestsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings[2]
        );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.rvInterests = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.rvInterests.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a notification with fieldId _all marks the list dirty. Any other field id returns false
     * and sets no bit.
     */
    private boolean onChangeItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ItemList, int fieldId) {
        if (fieldId == dramevex.plug.variables.ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (dramevex.plug.variables.ViewIds.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        } else if (dramevex.plug.variables.ViewIds.vm == variableId) {
            setVm((oms.mmc.main.model.VipInterestsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the list LiveData registered in executeBindings; no other slot exists.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }

    /**
     * The mask 0xf covers every bit, so any change, even a new adapter alone, re-reads the
     * LiveData and rebinds the list. Example: setVm(null) leaves 0x4. The registration in slot 0
     * then points at null, itemList stays null, and setMultiAdapter gets the adapter and a null
     * list.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter mAdapter = this.mAdapter;
        oms.mmc.main.model.VipInterestsVM vm = this.mVm;
        LiveData<List<Object>> vmGetLiveItemList = null;
        List<Object> itemList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if (vm != null) {
                // read vm.getLiveItemList()
                vmGetLiveItemList = vm.getLiveItemList();
            }
            // Runs on every pass before the value is read, so a replaced view model or LiveData is
            // the one observed from then on.
            updateLiveDataRegistration(0, vmGetLiveItemList);


            // getValue is null until the LiveData holds a value, and the list is then passed on as
            // null.
            if (vmGetLiveItemList != null) {
                // read vm.liveItemList.getValue()
                itemList = vmGetLiveItemList.getValue();
            }
        }
        // Runs only on the full pass that invalidateAll sets.
        if ((dirtyFlags & 0x8L) != 0) {

            CommonBindingExt.setRound(this.rvInterests, 8.0f);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            RecyclerViewExtKt.setMultiAdapter(this.rvInterests, mAdapter, itemList, null, null, null);
        }
    }

    /**
     * Bit 0x2 here, 0x4 from setVm and 0x1 from the LiveData all lead through the 0xf block to a
     * new setMultiAdapter call.
     */
    @Override
    public void setMAdapter(@Nullable ItemAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.mAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable oms.mmc.main.model.VipInterestsVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.vm);
        super.requestRebind();
    }

    // dirty flag: 0x1 vm.liveItemList, 0x2 mAdapter, 0x4 vm, 0x8 everything
    public long mDirtyFlags = -1L;

}
