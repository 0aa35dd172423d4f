/*
 * Two-way binding between a FastReplyEditVm and an edit screen: vm.editContent fills etMessage,
 * and editWatcher pushes typed text back into it, while the name of vm.pickerCateData's value
 * fills tvCategory. Two clickable views go through ItemClickListener instances with ids 1 and 2
 * into _internalCallbackOnClick, which calls vm.submit or vm.showCatePicker. Shared state is
 * dirtyFlags: 0x1 means editContent changed, 0x2 means pickerCateData changed, 0x4 means vm was
 * replaced and 0x8 means full refresh. Setters and LiveData observers set bits and request a
 * rebind, and executeBindings then refreshes only the views those bits touch.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback7.ItemClickListener;
import oms.mmc.lib_im.R;

public class FastReplyEditBinding2 extends FastReplyEditBinding implements ItemClickListener.ItemClickCallback {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to slots in the bindings array. mapBindings
     * fills nine slots, where slots 0 to 4 are tagged bound views and slots 5 to 8 come from this
     * map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTheme, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvLength, 8);
    }
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView tvCategory;
    /**
     * Registered on btnCategory; its id 2 returns as sourceId in _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Registered on btnConfirm; its id 1 returns as sourceId in _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback1;
    // Writes the edited text back into vm.editContent
    public androidx.databinding.InverseBindingListener editWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change through the watcher installed in executeBindings. When vm or
        // its editContent is null it stores nothing, so text typed before setVm is not kept.
        @Override
        public void onChange() {
            // read etMessage.getTextString()
            java.lang.String etMessageGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(FastReplyEditBinding2.this.etMessage);
            // vm
            oms.mmc.lib_im.vm.FastReplyEditVm vm = FastReplyEditBinding2.this.mVm;

            if (vm != null) {
                // read vm.editContent
                androidx.lifecycle.MutableLiveData<java.lang.String> vmEditContent = vm.getEditContent();

                if (vmEditContent != null) {
                    // Setting the value fires onChangeEditContent, which schedules a pass that
                    // writes the same text back. TextViewBindingAdapter.setText skips text that is
                    // unchanged, which stops the loop.
                    vmEditContent.setValue(etMessageGetTextString);
                }
            }
        }
    };

    public FastReplyEditBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine is the number of view slots: root 0, bound views 1 to 4 and id-only views 5 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FastReplyEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for vm.editContent and 1 for vm.pickerCateData. The casts
        // take views from their mapped slots, for example btnCancel from 6 and etMessage from 4.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the binding tags that the layout processing put on these views.
        this.btnCategory.setTag(null);
        this.btnConfirm.setTag(null);
        this.etMessage.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCategory = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvCategory.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8, so the first pass reads both LiveData
        // values and installs the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmEditContentGetValue = null;
        oms.mmc.lib_im.vm.FastReplyEditVm vm = mVm;
        oms.mmc.lib_im.bean.FastReplyCate vmPickerCateDataGetValue = null;
        java.lang.String vmPickerCateDataGetValueName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEditContent = null;
        androidx.lifecycle.LiveData<oms.mmc.lib_im.bean.FastReplyCate> vmPickerCateData = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together: the edit text is refreshed when its LiveData
            // fired, when vm changed, or on a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.editContent
                    vmEditContent = vm.getEditContent();
                }
                    // Moves the slot 0 observer to the current LiveData, or drops it when the
                    // value is null. Later changes then arrive in onFieldChange with index 0.
                    updateLiveDataRegistration(0, vmEditContent);


                if (vmEditContent != null) {
                    // read vm.editContent.getValue()
                    vmEditContentGetValue = vmEditContent.getValue();
                }
            }

            // 0xe is 0x2, 0x4 and 0x8: the category label is refreshed when its LiveData fired,
            // when vm changed, or on a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.pickerCateData
                    vmPickerCateData = vm.getPickerCateData();
                }
                    updateLiveDataRegistration(1, vmPickerCateData);


                if (vmPickerCateData != null) {
                    // read vm.pickerCateData.getValue()
                    vmPickerCateDataGetValue = vmPickerCateData.getValue();
                }


                // With no vm, no LiveData or no current value, the name stays null and tvCategory
                // gets null text.
                if (vmPickerCateDataGetValue != null) {
                    // read vm.pickerCateData.getValue().getName()
                    vmPickerCateDataGetValueName = vmPickerCateDataGetValue.getName();
                }
            }
        }
        // Bit 0x8 is set only by invalidateAll, so the click handlers and the text watcher are
        // attached on full refreshes and not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.btnCategory, mCallback2);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.btnConfirm, mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, null, null, null, editWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: if editContent holds "ok" and the field already shows "ok", the adapter
            // leaves the text and the cursor untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, vmEditContentGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, vmPickerCateDataGetValueName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Index is the slot passed to updateLiveDataRegistration, so 0 is editContent and 1 is
        // pickerCateData; any other index reports no change.
        switch (index) {
            case 0 :
                return onChangeEditContent((androidx.lifecycle.MutableLiveData<java.lang.String>) localFieldObject, fieldId);
            case 1 :
                return onChangeCatePicker((androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.FastReplyCate>) localFieldObject, fieldId);
        }
        return false;
    }
    public final boolean onChangeEditContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmEditContent, int fieldId) {
        // A LiveData change is reported with ViewKeys._all. Other field ids return false and
        // trigger no rebind.
        if (fieldId == oms.mmc.lib_im.ViewKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCatePicker(androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.FastReplyCate> VmPickerCateData, int fieldId) {
        if (fieldId == oms.mmc.lib_im.ViewKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ViewKeys.vm is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (oms.mmc.lib_im.ViewKeys.vm == variableId) {
            setVm((oms.mmc.lib_im.vm.FastReplyEditVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(oms.mmc.lib_im.vm.FastReplyEditVm Vm) {
        // Bit 0x4 makes the next pass re-read and re-register both LiveData objects from the new
        // vm. The notification tells listeners on this binding that vm changed.
        this.mVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.vm);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        oms.mmc.lib_im.vm.FastReplyEditVm vm = mVm;



        switch(sourceId) {
            // Source 1 is btnConfirm and source 2 is btnCategory. With no vm set, clicks are
            // ignored.
            case 1: {
                // vm != null

                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.submit(callbackArg_0);
                }
                break;
            }
            case 2: {
                // vm != null

                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.showCatePicker(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * The field initializer runs before the constructor body, and invalidateAll in the constructor
     * narrows the value to 0x8.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;
}
