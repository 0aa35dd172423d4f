/*
 * Binds a dice screen to an XzDiceVM by observing two of its LiveData objects: dice data and a
 * pull state. Setting the vm marks a dirty bit. executeBindings then reads each LiveData from the
 * vm and registers it in its own local-field slot, so that later value changes come back through
 * onFieldChange as more dirty bits. The pull state drives the loading view, and whether dice data
 * holds a value decides the start text's visibility.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;
import oms.mmc.liba_power.tool.bean.StarDiceData;
import oms.mmc.lib_im.vm.XzDiceVM;
import loading.PullState;

public class DiceBinding extends XzDiceBinding {

    /**
     * This layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 19 are views with ids but no binding expressions. They are found by mapBindings
     * and handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vBaseTopView, 3);
        sViewsWithIds.put(R.id.vIvStarBg, 4);
        sViewsWithIds.put(R.id.vClGuide, 5);
        sViewsWithIds.put(R.id.vIvGuideOne, 6);
        sViewsWithIds.put(R.id.vIvGuideTwo, 7);
        sViewsWithIds.put(R.id.vIvGuideThree, 8);
        sViewsWithIds.put(R.id.vClRockDice, 9);
        sViewsWithIds.put(R.id.vClTopTurn, 10);
        sViewsWithIds.put(R.id.vIvTopDice, 11);
        sViewsWithIds.put(R.id.vClDiceResult, 12);
        sViewsWithIds.put(R.id.vIvSzXz, 13);
        sViewsWithIds.put(R.id.vTvSzXz, 14);
        sViewsWithIds.put(R.id.vIvSzXt, 15);
        sViewsWithIds.put(R.id.vTvSzXt, 16);
        sViewsWithIds.put(R.id.vIvSzGw, 17);
        sViewsWithIds.put(R.id.vTvSzGw, 18);
        sViewsWithIds.put(R.id.vTvResult, 19);
    }

    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Dirty bits: 0x1 means the diceData value changed, 0x2 means the pullState value changed, 0x4
     * means the vm was replaced, and 0x8 is a full refresh.
     */
    public long mDirtyFlags = -1L;

    public DiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public DiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 holds vm.diceData and slot 1 holds vm.pullState.
        super(bindingComponent, root, 2
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
                , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // The three views with binding expressions, mboundView0, vBaseLoadView and vTvStart, have
        // their tags cleared after lookup.
        this.vBaseLoadView.setTag(null);
        this.vTvStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is included in every mask tested in executeBindings, so this single bit
                // refreshes everything.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((XzDiceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(XzDiceVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only 0x4 is set, but the 0xd and 0xe masks both include it, so both LiveData objects
            // are reread from the new vm and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Any other slot
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDiceData(((MutableLiveData<StarDiceData>) object), fieldId);
            case 1 :
                return onChangeVmPullState(((MutableLiveData<PullState>) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeVmDiceData(MutableLiveData<StarDiceData> VmDiceData, int fieldId) {
        // Only a whole-object change marks the bit. A true return tells the base class to request
        // a rebind, while false leaves the binding untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPullState(MutableLiveData<PullState> VmPullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        XzDiceVM vm = mVm;
        MutableLiveData<StarDiceData> vmDiceData = null;
        boolean vmDiceDataGetValueNull = false;
        PullState vmPullStateGetValue = null;
        MutableLiveData<PullState> vmPullState = null;

        // 0xf covers every bit. The inner blocks narrow down which LiveData needs to be reread.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is a diceData change, a vm change or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.diceData
                        vmDiceData = vm.getDiceData();
                    }
                    // Registration runs even when vmDiceData is null, so a replaced or missing vm
                    // drops the previous observer. LiveData updates only reach this binding once a
                    // lifecycle owner is set on it.
                    updateLiveDataRegistration(0, vmDiceData);


                    // read (vm.diceData.getValue()) != null
                    vmDiceDataGetValueNull = (vmDiceData != null ? vmDiceData.getValue() : null) != null;
            }
            // 0xe is a pullState change, a vm change or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                    // Slot 1 is re-registered on the same terms as slot 0.
                    updateLiveDataRegistration(1, vmPullState);


                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateGetValue = vmPullState.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The pull state value may be null here when the vm or its LiveData is absent, and it
            // is passed on unchanged.
            DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateGetValue, false, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // vTvStart is shown only after dice data has a value.
            CommonBindingExt.visible(this.vTvStart, vmDiceDataGetValueNull);
        }
    }
}
