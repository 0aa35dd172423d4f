/*
 * Keeps the month panel's views in step with the view model through a dirty-bit scheme. setVm sets
 * bit 0x20 and requests a rebind. Each LiveData change reported through onFieldChange sets its own
 * bit, and the base class follows with a rebind when onFieldChange returns true. executeBindings
 * snapshots and clears the bits, re-reads and re-registers only the LiveData whose bits are set,
 * then updates only the views tied to them. Clicks flow the other way: ClickListener instances
 * carry ids 1 to 3 back into _internalCallbackOnClick, which calls the matching view model method
 * if a model is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.callback2.ClickListener;
import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.util.CommonBindingExt;

/**
 * Binds ElrevanMonthViewModel to the month panel: five observed LiveData fields drive the top bar,
 * bottom bar and side buttons, and three click slots forward to the view model.
 */
public class ZwPanelMainBinding extends MonthChartBinding implements ClickListener.ClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions land in slots 8 and 9. Slots 1 to 7 are the tagged
        // views assigned in the constructor and slot 0 is the root, which gives 10 slots in total.
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vMingPanView, 8);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vFlCenter, 9);
    }

    public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;
    public final android.widget.LinearLayout vLlBottom;
    public final android.widget.FrameLayout vFlLeft;
    public final android.widget.TextView vTvLeft;
    public final android.widget.TextView vTvCenter;
    public final android.widget.FrameLayout vFlRight;
    public final android.widget.TextView vTvRight;

    /**
     * All three listeners are built once in the constructor and attached only on a full rebind, so
     * the same objects serve the binding's whole lifetime.
     */
    public final View.OnClickListener rightClickListener;
    public final View.OnClickListener leftClickListener;
    public final View.OnClickListener centerClickListener;

    // dirty bits: 0x1 isShowLeftBtn, 0x2 centerText, 0x4 leftText, 0x8 isShowTopAndBottom,
    // 0x10 isShowRightBtn, 0x20 vm, 0x40 full rebind
    public long mDirtyFlags = -1L;

    public ZwPanelMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ZwPanelMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding observes. It matches cases 0 to 4 in
        // onFieldChange and the indexes passed to updateLiveDataRegistration.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[9]
                , (oms.mmc.fortunetelling.independent.elrevan.view.MingPanView) bindings[8]
        );
        this.vBaseTopView = (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[1];
        this.vBaseTopView.setTag(null);
        this.vLlBottom = (android.widget.LinearLayout) bindings[2];
        this.vLlBottom.setTag(null);
        this.vFlLeft = (android.widget.FrameLayout) bindings[3];
        this.vFlLeft.setTag(null);
        this.vTvLeft = (android.widget.TextView) bindings[4];
        this.vTvLeft.setTag(null);
        this.vTvCenter = (android.widget.TextView) bindings[5];
        this.vTvCenter.setTag(null);
        this.vFlRight = (android.widget.FrameLayout) bindings[6];
        this.vFlRight.setTag(null);
        this.vTvRight = (android.widget.TextView) bindings[7];
        this.vTvRight.setTag(null);
        this.vClParent.setTag(null);
        setRootTag(root);
        // listeners
        rightClickListener = new ClickListener(this, 3);
        leftClickListener = new ClickListener(this, 1);
        centerClickListener = new ClickListener(this, 2);
        // Must come after the listeners are assigned, because the full-rebind pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings. It forces a re-read of all
            // five LiveData values and re-attaches the click listeners.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ViewIds.vm == variableId) {
            // A value that is not an ElrevanMonthViewModel throws ClassCastException here. Unknown
            // ids return false without touching state.
            setVm((oms.mmc.zwplus.model.ElrevanMonthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(oms.mmc.zwplus.model.ElrevanMonthViewModel Vm) {
        // 0x20 is in every LiveData mask (0x61, 0x62, 0x64, 0x68, 0x70). A new view model
        // therefore makes all five values be re-read and re-registered against that model's
        // LiveData, and the old model's LiveData stop being observed.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the LiveData slots used with updateLiveDataRegistration: 0
        // left-button flag, 1 center text, 2 left text, 3 top-and-bottom flag, 4 right-button
        // flag. Returning true asks the base class to schedule a rebind; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeVmIsShowLeftBtn((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeVmCenterText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeVmLeftText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeVmIsShowTopAndBottom((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeVmIsShowRightBtn((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmIsShowLeftBtn(androidx.lifecycle.MutableLiveData<Boolean> VmIsShowLeftBtn, int fieldId) {
        // Only ViewIds._all sets the bit. Any other fieldId returns false and leaves the flags
        // untouched. The four handlers below follow the same rule, each with its own bit.
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmCenterText(androidx.lifecycle.MutableLiveData<String> VmCenterText, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmLeftText(androidx.lifecycle.MutableLiveData<String> VmLeftText, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmIsShowTopAndBottom(androidx.lifecycle.MutableLiveData<Boolean> VmIsShowTopAndBottom, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmIsShowRightBtn(androidx.lifecycle.MutableLiveData<Boolean> VmIsShowRightBtn, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLeftTextGet = null;
        boolean vmIsShowTopAndBottomGet = false;
        LiveData<java.lang.Boolean> vmIsShowLeftBtn = null;
        LiveData<java.lang.String> vmLeftText = null;
        java.lang.String vmCenterTextGet = null;
        LiveData<java.lang.String> vmCenterText = null;
        LiveData<java.lang.Boolean> vmIsShowTopAndBottom = null;
        boolean vmIsShowRightBtnGet = false;
        LiveData<java.lang.Boolean> vmIsShowRightBtn = null;
        boolean vmIsShowLeftBtnGet = false;
        oms.mmc.zwplus.model.ElrevanMonthViewModel vm = this.mVm;

        // 0x7f is the union of all seven bits, so this block runs whenever anything is dirty. Each
        // inner test then checks its own bit together with 0x20 (vm) and 0x40 (full rebind).
        if ((dirtyFlags & 0x7fL) != 0) {
            // For example, if only the left-button LiveData changed, dirtyFlags is 0x1. 0x1 & 0x61
            // is nonzero, so this block runs, while 0x1 & 0x62 is zero, so the center text is
            // neither re-read nor re-set.
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    vmIsShowLeftBtn = vm.getMIsShowLeftBtn();
                }
                // Registration happens even when vm is null. Passing null clears slot 0, so the
                // previous LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, vmIsShowLeftBtn);
                // safeUnbox turns a null value, or a missing LiveData, into false. The left button
                // therefore gets false until a value arrives.
                vmIsShowLeftBtnGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        vmIsShowLeftBtn != null ? vmIsShowLeftBtn.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    vmCenterText = vm.getMCenterText();
                }
                updateLiveDataRegistration(1, vmCenterText);
                // A missing LiveData or a null value leaves the text null, and setText then
                // receives null.
                if (vmCenterText != null) {
                    vmCenterTextGet = vmCenterText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    vmLeftText = vm.getMLeftText();
                }
                updateLiveDataRegistration(2, vmLeftText);
                if (vmLeftText != null) {
                    vmLeftTextGet = vmLeftText.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    vmIsShowTopAndBottom = vm.getMIsShowTopAndBottom();
                }
                updateLiveDataRegistration(3, vmIsShowTopAndBottom);
                vmIsShowTopAndBottomGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        vmIsShowTopAndBottom != null ? vmIsShowTopAndBottom.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    vmIsShowRightBtn = vm.getMIsShowRightBtn();
                }
                updateLiveDataRegistration(4, vmIsShowRightBtn);
                // The same unboxing applies: a null right-button value becomes false.
                vmIsShowRightBtnGet = androidx.databinding.ViewDataBinding.safeUnbox(
                        vmIsShowRightBtn != null ? vmIsShowRightBtn.getValue() : null);
            }
        }
        // A single flag drives both the top bar and the bottom bar, so they always show or hide
        // together.
        if ((dirtyFlags & 0x68L) != 0) {
            CommonBindingExt.visible(this.vBaseTopView, vmIsShowTopAndBottomGet);
            CommonBindingExt.visible(this.vLlBottom, vmIsShowTopAndBottomGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CommonBindingExt.visibility(this.vFlLeft, vmIsShowLeftBtnGet);
        }
        // Only a full rebind attaches the click listeners. Partial passes skip this, so the
        // listeners are set after construction or invalidateAll and not on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.vTvLeft, leftClickListener);
            CommonBindingExt.onClickWithDebouncing(this.vTvCenter, centerClickListener);
            CommonBindingExt.onClickWithDebouncing(this.vTvRight, rightClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvLeft, vmLeftTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvCenter, vmCenterTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CommonBindingExt.visibility(this.vFlRight, vmIsShowRightBtnGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to ClickListener in the constructor. Each case reads mVm at
        // click time, so a click before any view model is set does nothing, and after setVm the
        // new model receives the clicks.
        switch (sourceId) {
            case 1: {
                oms.mmc.zwplus.model.ElrevanMonthViewModel vm = this.mVm;
                if (vm != null) {
                    vm.clickLeft();
                }
                break;
            }
            case 2: {
                oms.mmc.zwplus.model.ElrevanMonthViewModel vm = this.mVm;
                if (vm != null) {
                    vm.clickCenter();
                }
                break;
            }
            case 3: {
                oms.mmc.zwplus.model.ElrevanMonthViewModel vm = this.mVm;
                if (vm != null) {
                    vm.clickRight();
                }
                break;
            }
        }
    }
}
