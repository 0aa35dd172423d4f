/*
 * Keeps the price EditText and the dialog's PriceEditVm in sync in both directions.
 * executeBindings reads vm.getEditPriceData(), registers that LiveData as observed field 0 and
 * writes its value into etPrice. editPriceWatcher does the reverse and copies typed text back into
 * the same LiveData. mDirtyFlags records what changed: setVm, LiveData updates and invalidateAll
 * each set a bit and request a rebind. executeBindings copies and clears the bits under the lock
 * before acting on them, and it installs the button ripple and the text watcher only on the full
 * pass that invalidateAll triggers.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.dialog.GiftPriceEditDialog;

public class GiftPriceEditDialogBinding extends TeacherDialogGiftPriceEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // Writes the edited text back into vm.editPrice
    public InverseBindingListener editPriceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
                // Runs on the text watcher's thread, the main thread, which
                // MutableLiveData.setValue requires. If vm or its LiveData is null, the typed text
                // is not stored anywhere.
                String vmEditPriceGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPrice);
                GiftPriceEditDialog.PriceEditVm vmValue = mVm;
                MutableLiveData<String> vmEditPrice = null;
                if (vmValue != null) {
                    vmEditPrice = vmValue.getEditPriceData();
                }

                if (vmEditPrice != null) {
                    vmEditPrice.setValue((vmEditPriceGet));
                }

        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this value with
     * 0x4.
     */
    public long mDirtyFlags = -1L;
    public GiftPriceEditDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the number of view slots: the root at 0, btnConfirm at 1, etPrice at 2 and
        // tvTitle at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GiftPriceEditDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the one observed field, the editPrice LiveData at local id 0. The
        // bracketed indexes must match the slots that mapBindings filled.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, leaving them free for other
        // use.
        this.btnConfirm.setTag(null);
        this.etPrice.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the ripple, the watcher and the starting text are
        // applied before the dialog shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x4 set. The 0x7 mask in
                // executeBindings still covers that bit, so the pass re-reads vm and the price as
                // well.
                mDirtyFlags = 4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot registered by updateLiveDataRegistration(0, ...) in
                // executeBindings. Any other id gets false.
                return onEditPriceChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onEditPriceChanged(MutableLiveData<String> EditPrice, int fieldId) {
        // LiveData changes arrive with ViewKeys._all. Setting bit 0x1 and returning true lets the
        // library schedule a rebind, and other field ids are ignored.
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is recognised here. Any other id returns false so the caller can
        // tell it was not set.
        if (ViewKeys.vm == variableId) {
            setVm((GiftPriceEditDialog.PriceEditVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable GiftPriceEditDialog.PriceEditVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks that vm changed. That bit alone falls inside the 0x7 mask but not 0x4,
            // so the next pass re-reads the price without reinstalling the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        // Schedules executeBindings for later instead of running it now, so several changes in a
        // row share one pass.
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside one lock, so any change that arrives during
            // the pass sets new bits and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEditPriceGet = null;
        MutableLiveData<String> vmEditPrice = null;
        GiftPriceEditDialog.PriceEditVm vm = this.mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    vmEditPrice = vm.getEditPriceData();
                }
                // Moves the observation to the new LiveData. When vm is null the argument is null,
                // which drops the old registration so that LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, vmEditPrice);


                if (vmEditPrice != null) {
                    vmEditPriceGet = vmEditPrice.getValue();
                }
        }
        // This is true only after invalidateAll. For example, after setVm alone dirtyFlags is 0x2,
        // and 0x2 & 0x4 is 0, so the ripple and watcher are not applied again.
        if ((dirtyFlags & 0x4L) != 0) {

            DataBindingExt.setRippleDrawable(this.btnConfirm, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnConfirm.getContext(), R.drawable.service_ripple_round));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPrice, null, null, null, editPriceWatcher);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When vm or its LiveData is null, vmEditPriceGet stays null and the field is given
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPrice, vmEditPriceGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.editPrice
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
