/*
 * Binds the live pay dialog's loading view to the view model's pull state LiveData. setVm stores
 * the model and sets bit 1. executeBindings then reads getPullState(), registers that LiveData in
 * observed slot 0 and passes its current value to setLoadingState on vBaseLoading. When the
 * LiveData later emits, onFieldChange routes slot 0 to onChangeVmPullState, which sets bit 0, and
 * the next pass rereads the value. All three bits share mask 0x7, so any change rewrites the
 * loading view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import loading.PullState;
import oms.mmc.lib_im.vm.LivePayVm;

public class PayDialogBinding extends ImDialogLivePayBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 12 come from view ids; slot 0 is the root and slot 1 the loading view, both
        // found by tag, out of the 13 filled by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(oms.mmc.lib_im.R.id.btnCancel, 2);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.blockContent, 3);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.tvTitle, 4);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.tvTips, 5);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.rvProducts, 6);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.btnWechatPay, 7);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.btnAlipay, 8);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.tvSpecificTips, 9);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.btnFinish, 10);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.blockProducts, 11);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.contentBarrier, 12);
    }
    public final android.widget.LinearLayout rootLayout;

    public PayDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public PayDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, used for the pull state LiveData in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (oms.mmc.lib_im.widget.AlignTextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (oms.mmc.lib_im.widget.AlignTextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vBaseLoading.setTag(null);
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
        synchronized(this) {
                // Bit 2 belongs to no variable but lies within mask 0x7, so it forces a full pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered, so only the pull state LiveData lands here;
                // any other slot falls through to false.
                return onChangeVmPullState((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPullState(androidx.lifecycle.MutableLiveData<PullState> vmPullState, int fieldId) {
        // Only a whole-object change id marks the state dirty; returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == oms.mmc.lib_im.ViewKeys._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(LivePayVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new model only sets bit 1; the old LiveData stays registered until executeBindings
            // swaps the registration.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (oms.mmc.lib_im.ViewKeys.vm == variableId) {
            setVm((LivePayVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<PullState> vmPullState = null;
        PullState vmPullStateValue = null;
        // mVm is read through its BaseLoadingVm type, which is enough for getPullState; a null
        // model leaves the state null.
        oms.mmc.centerservice.vm.BaseLoadingVm vm = this.mVm;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.getPullState()
                    vmPullState = vm.getPullState();
                }
                // Registration runs even when vmPullState is null, which drops any LiveData
                // observed from a previous model.
                updateLiveDataRegistration(0, vmPullState);


                // getValue() gives the value at bind time, which is null if nothing has been set
                // yet; later values arrive through onFieldChange.
                if (vmPullState != null) {
                    // read vm.getPullState().getValue()
                    vmPullStateValue = vmPullState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The loading view gets the state even when it is null; the false and the two nulls
            // are passed unchanged on every pass.
            oms.mmc.centerservice.ext.DataBindingExt.setLoadingState(this.vBaseLoading, vmPullStateValue, false, null, null);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.pullState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
