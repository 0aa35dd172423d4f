/*
 * Binds the record screen to a UserScoreRecordVM and a BuddhaNumRecordAdapter. The score view
 * shows the lj_service_fubi string, a space and the view model's score. The recycler view shows
 * the view model's record list through the adapter. The score and list LiveData are registered as
 * local fields 0 and 1 and report through onFieldChange, while setVm and setMAdapter set their own
 * bits; every path marks mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits under the lock and refreshes only the views whose masks match.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.UserScoreRecordVM;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter;
import app.databinding3.BindingIds;

@SuppressWarnings("unchecked")
public class PrayRecordBinding extends UserScoreRecordBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found only by id take slots 3 to 5, after the three tagged views at 0 to 2, so
        // mapBindings is sized for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 3);
        sViewsWithIds.put(R.id.vATvChooseRecord, 4);
        sViewsWithIds.put(R.id.vSrlRefresh, 5);
    }
    // views
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    public final AppCompatTextView scoreView;

    public PrayRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PrayRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the two registered LiveData slots. Arguments go in slot order 4,
        // 3, 5 to fit the superclass parameters.
        super(bindingComponent, root, 2
            , (AppCompatTextView) bindings[4]
            , (BaseTopView) bindings[3]
            , (SmartRefreshLayout) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreView = (AppCompatTextView) bindings[1];
        this.scoreView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and it is included in all the masks 0x1f, 0x19 and
                // 0x1e.
                mDirtyFlags = 0x10L;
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
        // Returns false for an undeclared id. A value of the wrong type fails the cast.
        if (BindingIds.mAdapter == variableId) {
            setMAdapter((BuddhaNumRecordAdapter) variable);
        }
        else if (BindingIds.vm == variableId) {
            setVm((UserScoreRecordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(BuddhaNumRecordAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized(this) {
            // Bit 0x4 is only in masks 0x1f and 0x1e. A new adapter re-reads and resubmits the
            // list but leaves the score text as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(UserScoreRecordVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1e, so a new view model re-registers both LiveData
            // values and refreshes both views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the score LiveData and slot 1 is the item-list LiveData, the same ids passed
        // to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onScoreChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onMItemListChanged((MutableLiveData<List<BuddhaNumRecordAdapter.NumRecord>>) object, fieldId);
        }
        return false;
    }
    public final boolean onScoreChanged(MutableLiveData<java.lang.Integer> Score, int fieldId) {
        // Only a whole-object change marks bit 0x1. Returning true tells the caller to schedule a
        // rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMItemListChanged(MutableLiveData<List<BuddhaNumRecordAdapter.NumRecord>> MItemList, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps setter calls made during this pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmScoreGetResourcesGetStringMLibjServiceFubiVmGetValue = null;
        java.lang.Integer vmScoreValue = null;
        List<BuddhaNumRecordAdapter.NumRecord> vmMItemListValue = null;
        java.lang.String vmScoreGetResourcesGetStringMLibjServiceFubiString = null;
        LiveData vmMScore = null;
        LiveData vmMItemList = null;
        UserScoreRecordVM vm = this.mVm;
        BuddhaNumRecordAdapter adapter = this.mAdapter;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is score (0x1), vm (0x8) or full refresh. For example, a score update
            // alone gives 0x1: this block runs and the list block below is skipped.
            if((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.mScore
                    vmMScore = vm.getMScore();
                }
                // Re-registering keeps the observer on the current view model's score LiveData.
                // With vm null, null is registered and observation stops.
                updateLiveDataRegistration(0, vmMScore);

                if (vmMScore != null) {
                    // read vm.mScore.getValue()
                    vmScoreValue = (java.lang.Integer) vmMScore.getValue();
                }
                // read scoreView.getResources().getString(R.string.lj_service_fubi)
                vmScoreGetResourcesGetStringMLibjServiceFubiString = scoreView.getResources().getString(R.string.lj_service_fubi);

                    // read (scoreView.getResources().getString(R.string.lj_service_fubi)) + (" ")
                    vmScoreGetResourcesGetStringMLibjServiceFubiVmGetValue = (vmScoreGetResourcesGetStringMLibjServiceFubiString) + (" ");

                    // read ((scoreView.getResources().getString(R.string.lj_service_fubi)) + (" ")) + (vm.mScore.getValue())
                    vmScoreGetResourcesGetStringMLibjServiceFubiVmGetValue = (vmScoreGetResourcesGetStringMLibjServiceFubiVmGetValue) + (vmScoreValue);
            }
            // Mask 0x1e is list (0x2), adapter (0x4), vm (0x8) or full refresh.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (vm != null) {
                    // read vm.mItemList
                    vmMItemList = vm.getMItemList();
                }
                updateLiveDataRegistration(1, vmMItemList);

                if (vmMItemList != null) {
                    // read vm.mItemList.getValue()
                    vmMItemListValue = (List<BuddhaNumRecordAdapter.NumRecord>) vmMItemList.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.scoreView, vmScoreGetResourcesGetStringMLibjServiceFubiVmGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Adapter and list are passed together. When the list LiveData or its value is null,
            // null is passed as the list.
            RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, vmMItemListValue, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mScore
        flag 1 (0x2L): vm.mItemList
        flag 2 (0x4L): adapter
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
