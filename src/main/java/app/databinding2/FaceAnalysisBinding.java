/*
 * Binds the face analysis layout to a FaceAnalysisViewModel, and the only value it pushes into
 * views is the pull state, which drives vLoading. The constructor maps the view tree into a
 * 24-slot array, hands most slots to the superclass and calls invalidateAll. setVm and LiveData
 * change callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, re-registers the pullState LiveData in slot 0 and passes
 * its current value to DataBindingExt.setLoadingState.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;

import loading.PullState;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.vm.BaseLoadingVm;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ai.vm.FaceAnalysisViewModel;
import oms.mmc.liba_power.widget.AiFaceView;

public class FaceAnalysisBinding extends FaceAnalysisActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slots 0 and 1 (rootLayout
        // and vLoading) have no entry here, so mapBindings finds them by their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 2);
        sViewsWithIds.put(R.id.vBaseTopView, 3);
        sViewsWithIds.put(R.id.ivPhoto, 4);
        sViewsWithIds.put(R.id.vScanner, 5);
        sViewsWithIds.put(R.id.tvScanning, 6);
        sViewsWithIds.put(R.id.blockScanning, 7);
        sViewsWithIds.put(R.id.blockStep1, 8);
        sViewsWithIds.put(R.id.tvStep1, 9);
        sViewsWithIds.put(R.id.ivStep1, 10);
        sViewsWithIds.put(R.id.blockStep2, 11);
        sViewsWithIds.put(R.id.tvStep2, 12);
        sViewsWithIds.put(R.id.ivStep2, 13);
        sViewsWithIds.put(R.id.blockStep3, 14);
        sViewsWithIds.put(R.id.tvStep3, 15);
        sViewsWithIds.put(R.id.ivStep3, 16);
        sViewsWithIds.put(R.id.blockStep4, 17);
        sViewsWithIds.put(R.id.tvStep4, 18);
        sViewsWithIds.put(R.id.ivStep4, 19);
        sViewsWithIds.put(R.id.blockStep5, 20);
        sViewsWithIds.put(R.id.tvStep5, 21);
        sViewsWithIds.put(R.id.ivStep5, 22);
        sViewsWithIds.put(R.id.tabLayout, 23);
    }

    public final ConstraintLayout rootLayout;
    // dirty flags: 0x1 vm.pullState, 0x2 vm, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public FaceAnalysisBinding(DataBindingComponent bindingComponent, View root) {
        // The count 24 covers slots 0 to 23, and tabLayout at 23 is the highest index used.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public FaceAnalysisBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData slot 0 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[7],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[20],
                (ImageView) bindings[2], (ImageView) bindings[4],
                (ImageView) bindings[10], (ImageView) bindings[13],
                (ImageView) bindings[16], (ImageView) bindings[19],
                (ImageView) bindings[22],
                (TabLayout) bindings[23],
                (TextView) bindings[6], (TextView) bindings[9],
                (TextView) bindings[12], (TextView) bindings[15],
                (TextView) bindings[18], (TextView) bindings[21],
                (BaseTopView) bindings[3],
                (BaseLoadView) bindings[1],
                (AiFaceView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The two tagged views only needed their tags to be found during mapping, so the tags are
        // cleared once the views are held in fields.
        this.rootLayout.setTag(null);
        this.vLoading.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 (all bits set). invalidateAll replaces that with 0x4, which
        // still passes the 0x7 mask in executeBindings, so the first pass reads and applies
        // everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the vm id is accepted. Any other id returns false, so the caller learns this layout
        // has no such variable, and a vm value of the wrong type fails at the cast.
        if (BR.vm == variableId) {
            setVm((FaceAnalysisViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(FaceAnalysisViewModel Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x2 marks a new vm, so the next pass re-reads pullState from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change that arrives
            // mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseLoadingVm vm = this.vm;
        PullState vmPullStateValue = null;
        LiveData<PullState> vmPullState = null;

        // 0x7 covers all three bits. For example, a pullState change alone sets 0x1, and 0x1 & 0x7
        // is nonzero, so the value is re-read and pushed.
        if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.pullState
                vmPullState = vm.getPullState();
            }
            // Registration runs even when vmPullState is null, which drops observation of a
            // previous vm's LiveData; with no vm, the loading view receives a null state.
            updateLiveDataRegistration(0, vmPullState);

            if (vmPullState != null) {
                // read vm.pullState.getValue()
                vmPullStateValue = vmPullState.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The false and the two nulls are fixed on every pass; only the pull state varies.
            DataBindingExt.setLoadingState(this.vLoading, vmPullStateValue, false, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are discarded; that costs nothing
            // because 0x4 alone re-runs every branch.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the pullState LiveData registered in executeBindings; unknown slots return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<PullState>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeVmPullState(
            androidx.lifecycle.MutableLiveData<PullState> VmPullState,
            int fieldId) {
        // Only a fieldId equal to BR._all counts as a change; returning true after setting bit 0x1
        // lets ViewDataBinding request the rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
