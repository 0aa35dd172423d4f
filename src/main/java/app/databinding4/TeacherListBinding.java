/*
 * Binds a teacher list screen: a view model's live item list and an adapter are handed together to
 * a RecyclerView. The vm and adapter setters raise dirty bits and request a rebind. A change in
 * the observed LiveData arrives through onFieldChange and raises its own bit. executeBindings then
 * clears the bits, reads the vm's live list and its current value, re-registers the observer on
 * that LiveData, and passes adapter and list to one RecyclerViewExtKt.setAdapter call.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.adapter.UserTeacherListAdapter;
import oms.mmc.lib_im.vm.UserTeacherListVM;

public class TeacherListBinding extends TeacherListBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Only vSmartRefresh is found by id, into slot 2; slot 0 holds the root load view and slot
        // 1 the recycler view.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vSmartRefresh, 2);
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public TeacherListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public TeacherListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed-field slot, index 0, which holds the LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.vBaseLoadView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 lies inside the 0xf mask, so the next pass re-reads the vm and rebinds
                // the list.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted: ViewKeys.mAdapter and ViewKeys.vm. Any other id returns false, and
        // an object of the wrong type under either id fails with ClassCastException.
        if (ViewKeys.mAdapter == variableId) {
            setMAdapter((UserTeacherListAdapter) variable);
        }
        else if (ViewKeys.vm == variableId) {
            setVm((UserTeacherListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable UserTeacherListAdapter MAdapter) {
        // Either setter alone triggers a full pass that reads both adapter and vm, so the order in
        // which the two are set does not matter.
        this.mAdapter = MAdapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.mAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable UserTeacherListVM Vm) {
        this.mVM = Vm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, and it always holds the vm's item list.
            case 0 :
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.TellIndexRecommend>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.TellIndexRecommend>> VmItemList, int fieldId) {
        // Only a whole-object change marks the list dirty. Any other field id returns false, and
        // no rebind is scheduled.
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.lib_im.bean.TellIndexRecommend>> vmItemList = null;
        java.util.List<oms.mmc.lib_im.bean.TellIndexRecommend> vmItemListGetValue = null;
        oms.mmc.lib_im.adapter.UserTeacherListAdapter mAdapter = this.mAdapter;
        oms.mmc.lib_im.vm.UserTeacherListVM vm = this.mVM;

        // Any of the four bits re-reads everything. For example, setVm on a fresh binding leaves
        // 0x8 | 0x4 = 0xc, and 0xc & 0xf is non-zero.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (vm != null) {
                        // read vm.itemList
                        vmItemList = vm.getLiveItemList();
                    }
                    // Called even when vm is null, so that slot 0 follows the current vm; LiveData
                    // updates reach onFieldChange only after a lifecycle owner has been set on the
                    // binding.
                    updateLiveDataRegistration(0, vmItemList);


                // A null vm or LiveData leaves the list null, and that null is passed on together
                // with the adapter.
                if (vmItemList != null) {
                    // read vm.itemList.getValue()
                    vmItemListGetValue = vmItemList.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives the adapter, the current list value and null as its fourth argument on
            // every pass.
            RecyclerViewExtKt.setAdapter(this.recyclerView, mAdapter, vmItemListGetValue, null);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.itemList
        flag 1 (0x2L): mAdapter
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
