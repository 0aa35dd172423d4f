/*
 * Binds a SettingVm to a settings screen. The vm's bigSwitchEnable LiveData drives the selected
 * state and open or closed text of the switch button, and debounced clicks on that button and on
 * the version block call back into the vm. setVm and LiveData changes set dirty bits and request a
 * rebind. executeBindings takes and clears those bits, points the observer at the current LiveData
 * and updates the views. The click listeners and the logout ripple are set only on the full-rebind
 * bit. The two ItemClickListener instances carry source ids 1 and 2, which
 * _internalCallbackOnClick maps to vm methods.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callback7.ItemClickListener;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.vm.SettingVm;

public class TeacherSettingBinding extends SettingsBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots in the mapped-views array.
     */
    public static final SparseIntArray sViewsWithIds;
    // bit 0: bigSwitchEnable changed, bit 1: vm changed, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat blockSwitch;
    public final LinearLayoutCompat blockVersion;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;

    public TeacherSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Seven view slots. Slots 4 to 6 come from the id table in the static block, and the
        // others come from tags in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TeacherSettingBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // One local field slot, slot 0, which holds the observed bigSwitchEnable LiveData.
        super(bindingComponent, root, 1, (LinearLayoutCompat)objects[5], (AppCompatTextView)objects[1], (AppCompatTextView)objects[3], (AppCompatTextView)objects[6], (AppCompatTextView)objects[4]);
        this.btnBigSwitch.setTag(null);
        this.btnLogout.setTag(null);
        this.blockSwitch = (LinearLayoutCompat)objects[0];
        this.blockSwitch.setTag(null);
        this.blockVersion = (LinearLayoutCompat)objects[2];
        this.blockVersion.setTag(null);
        this.setRootTag(root);
        // The second argument is the source id later switched on in _internalCallbackOnClick: 1
        // for the switch button and 2 for the version block.
        this.mCallback2 = new ItemClickListener(this, 1);
        this.mCallback3 = new ItemClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SettingVm vm = this.vm;
        Boolean enable = null;
        String buttonText = null;
        // Mask 7 takes all three bits, so a LiveData change, a new vm or a full rebind each
        // re-read the switch value.
        long dirtyFlags2 = dirtyFlags & 7L;
        boolean checked = false;
        if (dirtyFlags2 != 0L) {
            LiveData<Boolean> data = null;
            if (vm != null) {
                data = vm.getBigSwitchEnable();
            }

            // Re-points slot 0 at the current vm's LiveData, or drops it when there is none, so an
            // old vm's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, data);
            if (data != null) {
                enable = data.getValue();
            }

            // A null vm, null LiveData or unset value unboxes to false, so the button shows the
            // closed state.
            checked = ViewDataBinding.safeUnbox(enable);
            if (dirtyFlags2 != 0L) {
                if (checked) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // For example, a value of true picks teacher_setting_open, and false or null picks
            // teacher_setting_close.
            buttonText = this.btnBigSwitch.getResources().getString(checked ? R.string.teacher_setting_open : R.string.teacher_setting_close);
        }

        if ((dirtyFlags & 7L) != 0L) {
            CommonBindingExt.selected(this.btnBigSwitch, checked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBigSwitch, buttonText);
        }

        // Bit 4 is set only by invalidateAll, so listeners and the ripple are attached on a full
        // rebind and not on each vm or switch change.
        if ((dirtyFlags & 4L) != 0L) {
            CommonBindingExt.onClickWithDebouncing(this.btnBigSwitch, this.mCallback2);
            DataBindingExt.setRippleDrawable(this.btnLogout, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnLogout.getContext(), R.drawable.service_ripple_round));
            CommonBindingExt.onClickWithDebouncing(this.blockVersion, this.mCallback3);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because a full rebind covers every other bit.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ViewKeys.vm == variableId) {
            this.setVm((SettingVm)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVm(SettingVm vm) {
        this.vm = vm;
        synchronized(this) {
            // Bit 2 marks a new vm, which falls inside the mask 7 check in executeBindings.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }


    public final boolean onChangeBigSwitchEnable(androidx.lifecycle.MutableLiveData<Boolean> viewModelBigSwitchEnable, int fieldId) {
        // Only a whole-value change marks the binding dirty. Returning true tells the framework to
        // schedule a rebind.
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        SettingVm vm;
        switch(sourceId) {
            case 1:
                vm = this.vm;
                // A click that arrives before a vm is set is ignored.
                if (vm != null) {
                    vm.changeBigSwitch(view);
                }
                break;
            case 2:
                vm = this.vm;
                if (vm != null) {
                    vm.onCheckVersionUpdateClick(view);
                }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the LiveData registered in executeBindings, so it is cast back to
                // MutableLiveData here.
                return this.onChangeBigSwitchEnable((androidx.lifecycle.MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVersion, 4);
        sViewsWithIds.put(R.id.blockDebug, 5);
        sViewsWithIds.put(R.id.tvDebug, 6);
    }

}
