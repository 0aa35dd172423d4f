/*
 * Concrete binding for the palmistry analysis screen. It maps 24 view slots from the layout,
 * passes them into the base class, and ties the loading view to the view model's pull-state
 * LiveData. setVm marks bit 1, and a change in the observed LiveData arrives through onFieldChange
 * at local field 0 and marks bit 0; each then leads to executeBindings. That pass re-reads the
 * LiveData, re-registers its observer and pushes the current state to the loading view. The
 * dirty-flag mask is shared between setters, callbacks and the binding pass under the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.vm.BaseLoadingVm;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ai.vm.PalmistryAnalysisViewModel;
import oms.mmc.liba_power.widget.AiPalmistryView;
import loading.PullState;

public class PalmistryActivityBinding extends PalmistryAnalysisBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. Slots 0 and 1, the root and the loading
        // view, are absent because mapBindings finds them by binding tag, which is why only those
        // two get their tags cleared below.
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

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // bit 0: pull state, bit 1: vm, bit 2: initial binding
    public long dirtyFlags = -1L;

    public PalmistryActivityBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // The 24 slots cover indices 0 through 23 from the table above.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 24,
                        sIncludes, sViewsWithIds));
    }

    public PalmistryActivityBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root,
                                    @NonNull Object[] bindings) {
        // One local field is tracked: the pull-state LiveData in slot 0. The arguments follow the
        // base constructor's order, not the array order, so bindings[7] comes first and
        // bindings[1] is the loading view.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[7],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[20],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[10],
                (ImageView) bindings[13],
                (ImageView) bindings[16],
                (ImageView) bindings[19],
                (ImageView) bindings[22],
                (TabLayout) bindings[23],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[15],
                (TextView) bindings[18],
                (TextView) bindings[21],
                (BaseTopView) bindings[3],
                (BaseLoadView) bindings[1],
                (AiPalmistryView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0b100 is the initial-binding bit. It falls inside the 0b111 mask in executeBindings,
            // so the loading view is refreshed on the next pass.
            dirtyFlags = 0b100;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((PalmistryAnalysisViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 1 marks the vm as changed, notifyPropertyChanged reports the vm property to callbacks
     * registered on this binding, and requestRebind schedules executeBindings.
     */
    @Override
    public void setVm(@Nullable PalmistryAnalysisViewModel Vm) {
        this.vm = Vm;
        synchronized (this) {
            dirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the pull-state LiveData that executeBindings registers, so its change
                // callbacks arrive here.
                return onChangePullState((MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePullState(MutableLiveData<PullState> PullState, int fieldId) {
        // A LiveData change is reported with BR._all. Only then is bit 0 set and true returned, so
        // the framework schedules a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0b1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The field is read once into a local, so the whole pass works on one vm even if setVm
        // runs meanwhile.
        BaseLoadingVm vm = this.vm;
        LiveData<PullState> pullState = null;
        PullState immediatePullState = null;

        if ((dirtyFlags & 0b111) != 0) {

            if (vm != null) {
                pullState = vm.getPullState();
            }
            // Registering null when vm is null drops the observer on any earlier LiveData, so a
            // cleared vm stops driving the loading view.
            updateLiveDataRegistration(0, pullState);

            if (pullState != null) {
                // getValue yields null before any value is set, and that null goes on to
                // setLoadingState.
                immediatePullState = pullState.getValue();
            }
        }
        if ((dirtyFlags & 0b111) != 0) {
            // Both checks use the same 0b111 mask. For example, setVm leaves 0b010, which passes,
            // so the state is read above and pushed here.
            DataBindingExt.setLoadingState(this.vLoading, immediatePullState, false, null, null);
        }
    }
}
