/*
 * Binds the loading view of an AI report screen to an AiReportViewModel. Setting vm, or a change
 * in its pull-state LiveData, sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later reads and clears those bits, then pushes the current PullState into vLoading. A full
 * rebind also gives callback to the loading view as its reload click, and a click calls loadData
 * on whatever vm is set at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ui.callbacks.PositionClickListener;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.vm.BaseLoadingVm;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ai.vm.AiReportViewModel;
import loading.PullState;

public class AiReportBinding2 extends AiReportBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // bit 0: vm.pullState, bit 1: vm, bit 2: full rebind
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View.OnClickListener callback;

    static {
        sIncludes = null;
        // Slots 2 to 4 of the bindings array are found by these ids, while slot 0 (root) and slot
        // 1 (vLoading) come from tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.vpReport, 4);
    }

    public AiReportBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AiReportBinding2(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData registered as
        // field 0 in executeBindings.
        super(bindingComponent, root, 1
        , (TabLayout) bindings[3]
        , (BaseTopView) bindings[2]
        , (BaseLoadView) bindings[1]
        , (ViewPager2) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vLoading.setTag(null);
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than adding to them, yet executeBindings still does
            // the vm and pull-state work for this bit because it tests against 0x7.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only id this class accepts; any other id leaves the binding untouched and
        // returns false.
        if (BR.vm == variableId) {
            setVm((AiReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AiReportViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // This makes the next executeBindings fetch getPullState from the new vm and move the
            // LiveData observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadStateChanged((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadStateChanged(androidx.lifecycle.MutableLiveData<PullState> VmLoadState, int fieldId) {
        // Only a BR._all notification counts as a change; other field ids return false and
        // schedule nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flag set by another thread mid-binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PullState vmLoadingStateGetValue = null;
        BaseLoadingVm vm = this.mVm;
        LiveData<PullState> vmLoadState = null;

        // For example, after setVm alone dirtyFlags is 0x2: 0x2 & 0x7 is nonzero, so the state is
        // read and applied, but 0x2 & 0x4 is 0, so the listener is not reattached.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    vmLoadState = vm.getPullState();
                }
                // This runs even when vmLoadState is null, so field 0 stops observing the previous
                // vm's LiveData.
                updateLiveDataRegistration(0, vmLoadState);

                if (vmLoadState != null) {
                    vmLoadingStateGetValue = vmLoadState.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            DataBindingExt.onLoadingReloadClick(this.vLoading, callback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            DataBindingExt.setLoadingState(this.vLoading, vmLoadingStateGetValue, false, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        AiReportViewModel Vm = mVm;

        if (Vm != null) {
            Vm.loadData(callbackArg_0);
        }
    }
}
