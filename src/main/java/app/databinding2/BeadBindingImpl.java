/*
 * Binds a view model's two LiveData counters to two text views, each shown as a fixed prefix, a
 * newline and the number. Setters and LiveData observers only set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits under the object's lock, then
 * refreshes only the text views whose bits were set. Bit 0x1 tracks the today counter, 0x2 the
 * total counter, 0x4 the view model and 0x8 a full refresh. The LiveData observers are registered
 * under local ids 0 and 1, which onFieldChange maps back to bits 0x1 and 0x2.
 */
package app.databinding2;

import android.view.View;

import androidx.lifecycle.LiveData;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolBeadVM;

public class BeadBindingImpl extends BeadBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by id and placed in fixed slots 3, 4 and 5 of the bindings array;
        // the remaining slots come from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.bead_view, 4);
        sViewsWithIds.put(R.id.get_one_layout, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array (indices 0 to 5) from the root view tree. The second
        // constructor reads these slots by fixed position, so the size must cover the highest slot
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching LiveData ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.todayNumView.setTag(null);
        this.totalNumView.setTag(null);
        setRootTag(root);
        // The field initializer set every bit, and invalidateAll replaces that with 0x8 alone.
        // That bit still passes both the 0xd and 0xe masks, so the first pass fills both text
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits, which loses nothing
                // because 0x8 is in every mask executeBindings tests.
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
        // Only the vm variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (oms.mmc.liba_power.ExtraKeys.vm == variableId) {
            setVm((ToolBeadVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(ToolBeadVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model refreshes both texts and
            // re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for the today counter and
        // 1 for the total counter. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveTodayNum((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeVmLiveTotalNum((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveTodayNum(androidx.lifecycle.MutableLiveData<java.lang.Long> VmLiveTodayNum, int fieldId) {
        // Only the catch-all field id counts as a change here; returning true reports that a
        // rebind is needed.
        if (fieldId == oms.mmc.liba_power.ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiveTotalNum(androidx.lifecycle.MutableLiveData<java.lang.Long> VmLiveTotalNum, int fieldId) {
        if (fieldId == oms.mmc.liba_power.ExtraKeys._all) {
            synchronized(this) {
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
            // Copying and zeroing the flags inside the lock means a change arriving while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolBeadVM vm = this.vm;
        LiveData<java.lang.Long> vmLiveTodayNum = null;
        LiveData<java.lang.Long> vmLiveTotalNum = null;
        java.lang.String stringValueOfVmLiveTodayNumGetValue = null;
        java.lang.String stringValueOfVmLiveTotalNumGetValue = null;
        java.lang.Long vmLiveTodayNumGetValue = null;
        java.lang.Long vmLiveTotalNumGetValue = null;
        java.lang.String todayNumText = null;
        java.lang.String totalNumText = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is today counter, view model and full refresh. Example: only the today LiveData
            // fires, so dirtyFlags is 0x1. Then 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so
            // only todayNumView is rebuilt.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.liveTodayNum
                        vmLiveTodayNum = vm.getLiveTodayNum();
                    }
                    // Runs even when vmLiveTodayNum is null, so switching to a null or different
                    // view model drops the observer on the previous LiveData.
                    updateLiveDataRegistration(0, vmLiveTodayNum);

                    if (vmLiveTodayNum != null) {
                        // read vm.liveTodayNum.getValue()
                        vmLiveTodayNumGetValue = vmLiveTodayNum.getValue();
                    }

                    // read String.valueOf(vm.liveTodayNum.getValue())
                    stringValueOfVmLiveTodayNumGetValue = java.lang.String.valueOf(vmLiveTodayNumGetValue);

                    // read ("今天\n") + (String.valueOf(vm.liveTodayNum.getValue()))
                    todayNumText = ("\u4eca\u5929\n") + (stringValueOfVmLiveTodayNumGetValue);
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.liveTotalNum
                        vmLiveTotalNum = vm.getLiveTotalNum();
                    }
                    // Id 1 here must match case 1 in onFieldChange, or total-counter updates would
                    // set the wrong bit.
                    updateLiveDataRegistration(1, vmLiveTotalNum);

                    if (vmLiveTotalNum != null) {
                        // read vm.liveTotalNum.getValue()
                        vmLiveTotalNumGetValue = vmLiveTotalNum.getValue();
                    }

                    // read String.valueOf(vm.liveTotalNum.getValue())
                    stringValueOfVmLiveTotalNumGetValue = java.lang.String.valueOf(vmLiveTotalNumGetValue);

                    // read ("过往累计\n") + (String.valueOf(vm.liveTotalNum.getValue()))
                    totalNumText = ("\u8fc7\u5f80\u7d2f\u8ba1\n") + (stringValueOfVmLiveTotalNumGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the block that computed todayNumText, so the view is written
            // only in passes where that text was built.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayNumView, todayNumText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalNumView, totalNumText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveTodayNum
        flag 1 (0x2L): vm.liveTotalNum
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
