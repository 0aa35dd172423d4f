/*
 * Binds the category edit dialog layout to a ConversationCategoryVm. The edit text shows
 * vm.getEditCategory(), and the confirm view becomes clickable and switches color only while that
 * value holds non-blank text. Setting vm, a change of the observed LiveData, or invalidateAll each
 * put a bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views that depend on them. Typed text flows back through
 * etMessageChangeListener into the same LiveData, and that change re-enters onFieldChange, so text
 * travels in a loop between view and model.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ConversationCategoryBinding extends app.databinding4.DialogConversationCategoryEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag get slots 3 to 5 in the array that mapBindings
     * returns; slots 0 to 2 hold the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(oms.mmc.lib_im.R.id.blockTitle, 3);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvCancel, 4);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.tvTitle, 5);
    }
    // Writes the edited text back to vm.editCategory
    public InverseBindingListener etMessageChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of etMessage. The text is read before vm is checked, and
            // nothing is written when vm or its LiveData is null, so edits made before setVm stay
            // only in the view.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMessage);
            oms.mmc.lib_im.vm.ConversationCategoryVm vm = ConversationCategoryBinding.this.vm;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmEditCategory = vm.getEditCategory();

                if (vmEditCategory != null) {
                    // setValue must run on the main thread. It notifies the observer registered in
                    // executeBindings, which marks bit 0x1 and schedules a rebind that writes the
                    // same text back; the text adapter skips text that has not changed, which ends
                    // the loop.
                    vmEditCategory.setValue(callbackArg0);
                }
            }
        }
    };

    /**
     * Bit 0x1 marks a change of the editCategory LiveData, 0x2 a new vm and 0x4 a full refresh.
     * The starting -1 is replaced by 0x4 as soon as the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConversationCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: three tagged views plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ConversationCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; local field 0 is the editCategory LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.etMessage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vATvConfirm.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Unless invalidateAll is called again, this is the only pass
        // that runs the 0x4 setup of cursor and text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough, because every update block in
                // executeBindings tests a mask that includes it.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false so the caller can tell this layout has no such variable.
        if (oms.mmc.lib_im.ViewKeys.vm == variableId) {
            setVm((oms.mmc.lib_im.vm.ConversationCategoryVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.lib_im.vm.ConversationCategoryVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Only 0x2 is set, so the next pass refreshes the text and confirm state but does not
            // reinstall the text watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmEditCategory((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmEditCategory(androidx.lifecycle.MutableLiveData<java.lang.String> VmEditCategory, int fieldId) {
        // Only a notification whose fieldId equals ViewKeys._all counts; returning true makes the
        // base class request a rebind.
        if (fieldId == oms.mmc.lib_im.ViewKeys._all) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNotEmpty = false;
        java.lang.String vmEditCategoryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEditCategory = null;
        java.lang.String vmEditCategoryGetValueTrim = null;
        int confirmTextColor = 0;
        oms.mmc.lib_im.vm.ConversationCategoryVm vm = this.vm;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmEditCategory = vm.getEditCategory();
            }
            // Registers local field 0 on the current LiveData and drops any earlier one, also when
            // the new value is null. LiveData updates are observed only while a lifecycle owner is
            // set on the binding.
            updateLiveDataRegistration(0, vmEditCategory);

            if (vmEditCategory != null) {
                vmEditCategoryGetValue = vmEditCategory.getValue();
            }
            if (vmEditCategoryGetValue != null) {
                vmEditCategoryGetValueTrim = vmEditCategoryGetValue.trim();
            }
            // Whitespace-only text counts as empty. "  " trims to length 0, so the confirm view
            // stays unclickable, while " a " trims to "a" and enables it.
            if (vmEditCategoryGetValueTrim != null && vmEditCategoryGetValueTrim.length() > 0) {
                isNotEmpty = true;
            }
                        if((dirtyFlags & 0x7L) != 0) {
                            if(isNotEmpty) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
            // One fixed color int for the non-empty state and another for the empty state.
            confirmTextColor = isNotEmpty ? -2519244 : -2236701;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Runs only on a full refresh, so the cursor option and the two-way watcher are
                // set once per invalidateAll.
                oms.mmc.centerservice.ext.DataBindingExt.setLastCursorEnable(this.etMessage, true);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMessageChangeListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, from a missing vm or LiveData or an unset value, is passed through to
            // the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, vmEditCategoryGetValue);
            this.vATvConfirm.setClickable(isNotEmpty);
            this.vATvConfirm.setTextColor(confirmTextColor);
        }
    }
}
