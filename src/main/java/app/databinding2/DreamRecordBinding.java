/*
 * Binds a root linear layout and its RecyclerView to a record model and a record adapter, and
 * refreshes the list when either variable or the model's LiveData list changes. Setters and the
 * LiveData callback only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits, moves the LiveData registration to the
 * current model's list and reads its value. It then hands the adapter and list to the RecyclerView
 * extension. Bits are 0x1 list, 0x2 model, 0x4 adapter and 0x8 full invalidation; all share the
 * single 0xf mask, so any of them runs the whole refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

public class DreamRecordBinding extends DreamRecordActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression get fixed slots in the bindings array: the top
        // view goes to index 2 and the load view to index 3. Indices 0 and 1 hold the root and the
        // RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 2);
        sViewsWithIds.put(R.id.vBaseLoadView, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView mboundView1;

    public DreamRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the total slot count: root, list, top view and load view. mapBindings walks the
        // view tree once and fills the array that the next constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DreamRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is declared: slot 0, which tracks the model's record-list
        // LiveData.
        super(bindingComponent, root, 1
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[3]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared only after mapBindings has used it to locate this view. This leaves
        // the view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the adapter is applied even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x8 alone falls inside the 0xf mask and
                // therefore triggers the full refresh.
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
            // Returns true only for the vm and recordAdapter ids. A value of the wrong type for
            // either id fails the cast with ClassCastException.
            if (BR.vm == variableId) {
                setVm((oms.mmc.liba_power.dream.model.DreamRecordModel) variable);
        }
        else if (BR.recordAdapter == variableId) {
                setRecordAdapter((oms.mmc.liba_power.dream.adapter.DreamRecordAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_power.dream.model.DreamRecordModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new model can expose a different LiveData, so the model bit makes executeBindings
            // re-read getMBean and re-register slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setRecordAdapter(@Nullable oms.mmc.liba_power.dream.adapter.DreamRecordAdapter RecordAdapter) {
        this.mRecordAdapter = RecordAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recordAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches updateLiveDataRegistration(0, ...) in executeBindings. Any other
                // slot id reports no change.
                return onChangeRecordList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.dream.bean.DreamRecordData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.dream.bean.DreamRecordData>> RecordList, int fieldId) {
        // Only a whole-object change id sets the list bit and returns true. Any other field id is
        // ignored.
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
        // The copy and the reset happen together under the lock. A change that arrives during the
        // bind sets a fresh bit and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<oms.mmc.liba_power.dream.bean.DreamRecordData> vmRecordListValue = null;
        oms.mmc.liba_power.dream.model.DreamRecordModel vm = mVm;
        oms.mmc.liba_power.dream.adapter.DreamRecordAdapter recordAdapter = mRecordAdapter;
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.liba_power.dream.bean.DreamRecordData>> vmRecordList = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if (vm != null) {
                    // read vm.mBean
                    vmRecordList = vm.getMBean();
                }
                // Re-registers slot 0 on the current LiveData, or clears it when the model or its
                // LiveData is null. This stops the previous list from triggering rebinds.
                updateLiveDataRegistration(0, vmRecordList);


                if (vmRecordList != null) {
                    // read vm.mBean.getValue()
                    vmRecordListValue = vmRecordList.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The list value stays null when the model or its LiveData is null, and it is passed
            // as-is together with the adapter.
            RecyclerViewExtKt.setAdapter(this.mboundView1, recordAdapter, vmRecordListValue, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mBean
        flag 1 (0x2L): vm
        flag 2 (0x4L): recordAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
