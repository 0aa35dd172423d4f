/*
 * Binds a year-analysis layout to a YearAnalyseViewModel and a ZWYearAnalyseAdapter and feeds the
 * view model's data list into vRvUsers. Setting either variable, a change in the observed data
 * list, or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears all bits at once and reapplies the adapter and the list. The data list is a
 * LiveData observed as local field 0, so onFieldChange case 0 and updateLiveDataRegistration(0,
 * ...) must use the same index.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.model.YearAnalyseViewModel;
import dramevex.plug.variables.ViewIds;

public class YearAnalyseBinding3 extends YearAnalyseBinding2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go into the bindings array at these indexes; indexes 0 and 1 are not
        // listed here.
        sViewsWithIds.put(R.id.vMultipleUserView, 2);
        sViewsWithIds.put(R.id.vMultipleUserViewBottom, 3);
    }
    /**
     * Bits: 0x1 data list changed, 0x2 adapter set, 0x4 vm set, 0x8 full rebind. The constructor's
     * call to invalidateAll replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout vLlRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vRvUsers;

    public YearAnalyseBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots: 0 is the LinearLayout root, 1 the RecyclerView, and 2 and 3 the two
        // MultipleUserView instances handed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public YearAnalyseBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, for the data list LiveData.
        super(bindingComponent, root, 1
            , (MultipleUserView) bindings[2]
            , (MultipleUserView) bindings[3]
            );
        this.vLlRoot = (android.widget.LinearLayout) bindings[0];
        this.vLlRoot.setTag(null);
        this.vRvUsers = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.vRvUsers.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings applies the adapter and list
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id; a value of the wrong type for a known id throws a
        // ClassCastException at the cast.
        if (ViewIds.mAdapter == variableId) {
            setMAdapter((oms.mmc.zwplus.adapter.ZWYearAnalyseAdapter) variable);
        }
        else if (ViewIds.vm == variableId) {
            setVm((YearAnalyseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable oms.mmc.zwplus.adapter.ZWYearAnalyseAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable YearAnalyseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLLiuNianXiangPi>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLLiuNianXiangPi>> MDataList, int fieldId) {
        // Only a whole-object change marks the list dirty; any other fieldId returns false and
        // schedules no rebind.
        if (fieldId == ViewIds._all) {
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
        // Takes a snapshot and clears the flags under the lock, so changes that arrive during
        // binding set fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLLiuNianXiangPi> vmDataListGet = null;
        oms.mmc.zwplus.adapter.ZWYearAnalyseAdapter mAdapter = this.mAdapter;
        YearAnalyseViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLLiuNianXiangPi>> vmDataList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xfL) != 0) {
                    if (vm != null) {
                        vmDataList = vm.getMDataList();
                    }
                    // Points local field 0 at the current vm's LiveData, which is null when vm is
                    // null; in that case the list passed on below also stays null.
                    updateLiveDataRegistration(0, vmDataList);


                    if ((dirtyFlags & 0xfL) != 0) {
                            if (vmDataList != null) {
                                vmDataListGet = vmDataList.getValue();
                            }
                    }
            }
        }
        // Any of the four bits reapplies the adapter. For example, setVm alone leaves dirtyFlags
        // at 0x4, and 0x4 & 0xf is nonzero, so the list is re-read and the call runs.
        if ((dirtyFlags & 0xfL) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.vRvUsers, mAdapter, vmDataListGet, null);
        }
    }
}
