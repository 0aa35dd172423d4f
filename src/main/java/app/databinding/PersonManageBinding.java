/*
 * Connects a person-management view model to a list: setVm and setMAdapter store variables and set
 * dirty bits, and the data-binding runtime later calls executeBindings, which reads the view
 * model's live item list and passes it with the adapter to the RecyclerView. The LiveData is
 * observed as local field 0, so a change reported through onFieldChange sets a dirty bit and
 * schedules another pass. Dirty flags are read and written only under synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import dramevex.plug.variables.ViewIds;
import oms.mmc.dramevex.plug.R;

public class PersonManageBinding extends PersonManageActivityBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The top view has an id but no expressions, so it is mapped into slot 2; mapBindings puts
        // the root layout in slot 0 and the RecyclerView in slot 1.
        sViewsWithIds.put(R.id.vBaseTopView, 2);
    }

    // views
    public final android.widget.LinearLayout layoutRoot;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public PersonManageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PersonManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field, the slot later used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
                , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[2]
        );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 3 (0x8) marks a full rebind; because executeBindings tests the mask 0xf, this
            // single bit is enough to re-read the view model and reset the adapter.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than the two handled here, leaving state
        // unchanged.
        if (ViewIds.mAdapter == variableId) {
            setMAdapter((app.multitype.ItemAdapter) variable);
        } else if (ViewIds.vm == variableId) {
            setVm((oms.mmc.main.model.PersonManageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMAdapter(app.multitype.ItemAdapter mAdapter) {
        this.mAdapter = mAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.mAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(oms.mmc.main.model.PersonManageModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> List, int fieldId) {
        // Only the ViewIds._all change id dirties flag 0; any other id returns false and schedules
        // nothing.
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
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.multitype.ItemAdapter mAdapter = this.mAdapter;
        oms.mmc.main.model.PersonManageModel vm = this.mVm;
        java.util.List<java.lang.Object> vmLiveItemListValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmLiveItemList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if (vm != null) {
                // read vm.liveItemList
                vmLiveItemList = vm.getLiveItemList();
            }
            // Points slot 0 at whichever LiveData the current vm returns, so later list changes
            // are tracked on that object; with vm null the registration receives null.
            updateLiveDataRegistration(0, vmLiveItemList);


            if (vmLiveItemList != null) {
                // read vm.liveItemList.getValue()
                vmLiveItemListValue = vmLiveItemList.getValue();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The list value is null when vm or its LiveData is null; the three trailing arguments
            // are always null.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, vmLiveItemListValue, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): vm.liveItemList
        flag 1 (0x2L): mAdapter
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
