/*
 * Drives a navigation bar from an ElrevanLiunianViewModel: a top view, a button bar, three
 * optional buttons and a center label. Five LiveData values of the view model are observed as
 * local fields 0 to 4. A change in any of them, a new vm, or invalidateAll marks bits in
 * mDirtyFlags and requests a rebind. executeBindings re-reads only the LiveData whose bits are
 * set, then updates visibility and the center text, and on a full rebind it also attaches the
 * three click listeners. Clicks come back through ClickListener with a source id and go to
 * whichever vm is current at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback2.ClickListener;
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.model.ElrevanLiunianViewModel;
import dramevex.plug.variables.ViewIds;

/**
 * Binds the navigation bar layout to a ElrevanLiunianViewModel. Dirty bits 0x1 to 0x10 track the
 * five LiveData fields, 0x20 the vm variable and 0x40 a full rebind.
 */
public class ZwNavBarBinding extends ZwYearChartBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the MingPanView is found by id, at index 9; the other indexes are not listed here.
        sViewsWithIds.put(R.id.vMingPanView, 9);
    }
    /**
     * Starts at -1; the constructor's call to invalidateAll then narrows it to the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;
    @NonNull
    public final android.widget.LinearLayout vLlBtnBar;
    @NonNull
    public final android.widget.FrameLayout vFlLeft;
    @NonNull
    public final android.widget.FrameLayout vFlRight;
    /**
     * These listeners are created once in the constructor and never replaced, which is why
     * executeBindings attaches them only on a full rebind.
     */
    public final android.view.View.OnClickListener mCallbackRight;
    public final android.view.View.OnClickListener mCallbackLeft;
    public final android.view.View.OnClickListener mCallbackCenter;

    public ZwNavBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Ten slots: the parent receives slots 0, 5, 9, 6, 4 and 8, and this class keeps 1, 2, 3
        // and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ZwNavBarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 5 is the local field count: one observable slot per LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (MingPanView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.vBaseTopView = (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[1];
        this.vBaseTopView.setTag(null);
        this.vLlBtnBar = (android.widget.LinearLayout) bindings[2];
        this.vLlBtnBar.setTag(null);
        this.vFlLeft = (android.widget.FrameLayout) bindings[3];
        this.vFlLeft.setTag(null);
        this.vFlRight = (android.widget.FrameLayout) bindings[7];
        this.vFlRight.setTag(null);
        // Views owned by the parent class also get their tags reset here.
        this.vClParent.setTag(null);
        this.vFlCenter.setTag(null);
        this.vTvBottomCenter.setTag(null);
        this.vTvBottomLeft.setTag(null);
        this.vTvBottomRight.setTag(null);
        setRootTag(root);
        // The ids 3, 1 and 2 must match the cases in _internalCallbackOnClick, or a click reaches
        // the wrong view-model method.
        mCallbackRight = new ClickListener(this, 3);
        mCallbackLeft = new ClickListener(this, 1);
        mCallbackCenter = new ClickListener(this, 2);
        // The listeners are created before invalidateAll, so the first executeBindings attaches
        // non-null callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Returns false for any id other than vm; a value of another type throws a
        // ClassCastException at the cast.
        if (ViewIds.vm == variableId) {
            setVm((ElrevanLiunianViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ElrevanLiunianViewModel Vm) {
        // Sets only the vm bit. Every per-field mask below includes 0x20, so this one bit makes
        // the next pass re-read all five LiveData values.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings: 0 left
        // button, 1 top and bottom, 2 center text, 3 right button, 4 center button.
        switch (localFieldId) {
            case 0 :
                return onChangeIsShowLeftBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsShowTopAndBottom((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCenterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIsShowRightBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIsShowCenterBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsShowLeftBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MVmIsShowLeftBtn, int fieldId) {
        // Only whole-object changes set the bit; any other fieldId returns false and schedules
        // nothing.
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsShowTopAndBottom(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MVmIsShowTopAndBottom, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCenterText(androidx.lifecycle.MutableLiveData<java.lang.String> MVmCenterText, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsShowRightBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MVmIsShowRightBtn, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsShowCenterBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MVmIsShowCenterBtn, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so changes made during this pass
        // set new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsShowLeftBtnGet = false;
        boolean vmIsShowTopAndBottomGet = false;
        java.lang.String vmCenterTextGet = null;
        boolean vmIsShowRightBtnGet = false;
        boolean vmIsShowCenterBtnGet = false;
        ElrevanLiunianViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowLeftBtn = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowTopAndBottom = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCenterText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowRightBtn = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowCenterBtn = null;

        // 0x7f covers all seven bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the left-button bit plus the vm and full-rebind bits. For example,
            // dirtyFlags 0x1 matches it but 0x2 does not, so a top-and-bottom change alone leaves
            // the left button as it is.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        vmIsShowLeftBtn = vm.getMIsShowLeftBtn();
                    }
                    // Ties local field 0 to the current vm's LiveData; when vm is null the
                    // LiveData is null and vmIsShowLeftBtnGet stays false.
                    updateLiveDataRegistration(0, vmIsShowLeftBtn);


                    if ((dirtyFlags & 0x61L) != 0) {
                            if (vmIsShowLeftBtn != null) {
                                // safeUnbox turns a null Boolean into false, so an empty LiveData
                                // counts as false.
                                vmIsShowLeftBtnGet = ViewDataBinding.safeUnbox(vmIsShowLeftBtn.getValue());
                            }
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (vm != null) {
                        vmIsShowTopAndBottom = vm.getMIsShowTopAndBottom();
                    }
                    // Same pattern for local field 1, under mask 0x62.
                    updateLiveDataRegistration(1, vmIsShowTopAndBottom);


                    if ((dirtyFlags & 0x62L) != 0) {
                            if (vmIsShowTopAndBottom != null) {
                                vmIsShowTopAndBottomGet = ViewDataBinding.safeUnbox(vmIsShowTopAndBottom.getValue());
                            }
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (vm != null) {
                        vmCenterText = vm.getMCenterText();
                    }
                    // Local field 2 holds the center text; unlike the boolean fields, its value is
                    // used without unboxing.
                    updateLiveDataRegistration(2, vmCenterText);


                    if ((dirtyFlags & 0x64L) != 0) {
                            if (vmCenterText != null) {
                                vmCenterTextGet = vmCenterText.getValue();
                            }
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (vm != null) {
                        vmIsShowRightBtn = vm.getMIsShowRightBtn();
                    }
                    // Local field 3, mask 0x68, for the right button.
                    updateLiveDataRegistration(3, vmIsShowRightBtn);


                    if ((dirtyFlags & 0x68L) != 0) {
                            if (vmIsShowRightBtn != null) {
                                vmIsShowRightBtnGet = ViewDataBinding.safeUnbox(vmIsShowRightBtn.getValue());
                            }
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (vm != null) {
                        vmIsShowCenterBtn = vm.getMIsShowCenterBtn();
                    }
                    // Local field 4, mask 0x70, for the center button.
                    updateLiveDataRegistration(4, vmIsShowCenterBtn);


                    if ((dirtyFlags & 0x70L) != 0) {
                            if (vmIsShowCenterBtn != null) {
                                vmIsShowCenterBtnGet = ViewDataBinding.safeUnbox(vmIsShowCenterBtn.getValue());
                            }
                    }
            }
        }
        // vBaseTopView and vLlBtnBar share one flag and are always updated together.
        if ((dirtyFlags & 0x62L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vBaseTopView, vmIsShowTopAndBottomGet);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vLlBtnBar, vmIsShowTopAndBottomGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Uses the visibility helper, a different CommonBindingExt function from the visible
            // helper used above.
            oms.mmc.centerservice.util.CommonBindingExt.visibility(this.vFlLeft, vmIsShowLeftBtnGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visibility(this.vFlRight, vmIsShowRightBtnGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visibility(this.vFlCenter, vmIsShowCenterBtnGet);
        }
        // Only the full-rebind bit attaches the listeners. A vm change does not need it, because
        // the callbacks read mVm when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vTvBottomCenter, mCallbackCenter);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vTvBottomLeft, mCallbackLeft);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vTvBottomRight, mCallbackRight);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // When vm or its center-text LiveData is null, null is passed as the text.
            TextViewBindingAdapter.setText(this.vTvBottomCenter, vmCenterTextGet);
        }
    }

    // 1 = left button, 2 = center button, 3 = right button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads mVm at click time, so a click with no vm does nothing, and an unknown sourceId
        // matches no case.
        switch (sourceId) {
            case 1: {
                ElrevanLiunianViewModel vm = mVm;
                if (vm != null) {
                    vm.clickLeft();
                }
                break;
            }
            case 2: {
                ElrevanLiunianViewModel vm = mVm;
                if (vm != null) {
                    vm.clickCenter();
                }
                break;
            }
            case 3: {
                ElrevanLiunianViewModel vm = mVm;
                if (vm != null) {
                    vm.clickRight();
                }
                break;
            }
        }
    }
}
