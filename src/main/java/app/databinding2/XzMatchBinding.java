/*
 * Connects a matching screen to a view model exposing three LiveData values (a male date, a female
 * date and a person list) plus an adapter, and routes three debounced clicks back to that view
 * model. Setters and LiveData changes set bits in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, re-registers the LiveData it reads, and pushes only the affected
 * values into the views. onFieldChange maps each registered LiveData slot back to its bit, and
 * _internalCallbackOnClick maps each listener's position number to a view model call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import ui.callbacks.PositionClickListener;

public class XzMatchBinding extends XzPPBzMatchBinding implements  PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and placed at indexes 5 to 23; indexes
        // 0 to 4 hold the root and the four views whose tags are cleared after the parent
        // constructor runs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 5);
        sViewsWithIds.put(R.id.vNestedScrollView, 6);
        sViewsWithIds.put(R.id.vIvHeadBg, 7);
        sViewsWithIds.put(R.id.vIvHead, 8);
        sViewsWithIds.put(R.id.vTvTopDes1, 9);
        sViewsWithIds.put(R.id.vTvTopDes3, 10);
        sViewsWithIds.put(R.id.vTvTopDes5, 11);
        sViewsWithIds.put(R.id.vTvTopDes2, 12);
        sViewsWithIds.put(R.id.vTvTopDes4, 13);
        sViewsWithIds.put(R.id.vTvTopDes6, 14);
        sViewsWithIds.put(R.id.vTvTopContent, 15);
        sViewsWithIds.put(R.id.vIvManHead, 16);
        sViewsWithIds.put(R.id.vTvManNameDes, 17);
        sViewsWithIds.put(R.id.vEtManName, 18);
        sViewsWithIds.put(R.id.vTvManTimeDesc, 19);
        sViewsWithIds.put(R.id.vIvGirlHead, 20);
        sViewsWithIds.put(R.id.vTvGirlNameDes, 21);
        sViewsWithIds.put(R.id.vEtGirlName, 22);
        sViewsWithIds.put(R.id.vTvGirlTimeDesc, 23);
    }
    // views
    @NonNull
    public final ConstraintLayout rootView;
    // listeners
    public final android.view.View.OnClickListener mManTimeListener;
    public final android.view.View.OnClickListener mGirlTimeListener;
    public final android.view.View.OnClickListener mAnalysisListener;

    public XzMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, one slot for each index from 0 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public XzMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 3 is the number of observed local fields, matching slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange; the entries are cast in the order the
        // parent constructor lists its views.
        super(bindingComponent, root, 3, (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[5]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        // The binding tags on the root and the bound views are cleared once mapping is done, and
        // setRootTag then ties this binding to root.
        this.rootView.setTag(null);
        this.vRecyclerView.setTag(null);
        this.vTvAnaysis.setTag(null);
        this.vTvGirdTime.setTag(null);
        this.vTvManTime.setTag(null);
        setRootTag(root);
        // listeners
        mManTimeListener = new PositionClickListener(this, 1);
        // With mManTimeListener just above, the numbers 1, 2 and 3 are the sourceId values
        // _internalCallbackOnClick switches on: 1 picks the man's birthday, 2 the woman's, and 3
        // starts pairing. They must stay in step with that switch.
        mGirlTimeListener = new PositionClickListener(this, 2);
        mAnalysisListener = new PositionClickListener(this, 3);
        // The listeners are created before this call so that the first pass, which attaches them
        // on bit 0x20, finds them non-null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts, including the full-refresh bit 0x20 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        java.util.List<oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter.MarriagePersonItem> personListValue = null;
        java.lang.String femaleDateValue = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together, so a LiveData change during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapter and view model are read once so every branch below works on the same pair
        // even if a setter runs meanwhile.
        oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter mAdapter = this.mAdapter;
        oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel mVm = this.vm;

        androidx.lifecycle.LiveData<java.lang.String> vmMMaleDate = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMFemaleDate = null;
        java.lang.String vmMMaleDateGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter.MarriagePersonItem>> vmMPersonList = null;

        // 0x31 is 0x20 | 0x10 | 0x1, so the male date is re-read on a full refresh, on a new vm or
        // when vm.mMaleDate changes.
        if ((dirtyFlags & 0x31L) != 0) {


                if (mVm != null) {
                    // read vm.mMaleDate
                    vmMMaleDate = mVm.getMMaleDate();
                }
                // Slot 0 now observes the current mMaleDate; when vm is null, null is passed and
                // the slot's previous observer is removed, so an old model no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, vmMMaleDate);


                // A null LiveData leaves the value null, and that null is what reaches vTvManTime.
                if (vmMMaleDate != null) {
                    // read vm.mMaleDate.getValue()
                    vmMMaleDateGetValue = vmMMaleDate.getValue();
                }
        }
        // 0x34 is 0x20 | 0x10 | 0x4, the same rule applied to the female date.
        if ((dirtyFlags & 0x34L) != 0) {


                if (mVm != null) {
                    // read vm.mFemaleDate
                    vmMFemaleDate = mVm.getMFemaleDate();
                }
                // Slot 2 is handled by case 2 in onFieldChange, which sets bit 0x4.
                updateLiveDataRegistration(2, vmMFemaleDate);


                if (vmMFemaleDate != null) {
                    // read vm.mFemaleDate.getValue()
                    femaleDateValue = vmMFemaleDate.getValue();
                }
        }

        // 0x3a is 0x20 | 0x10 | 0x8 | 0x2; the adapter bit 0x8 is included because the list and
        // the adapter are applied together below.
        if ((dirtyFlags & 0x3aL) != 0) {


                if (mVm != null) {
                    // read vm.mPersonList
                    vmMPersonList = mVm.getMPersonList();
                }
                // Slot 1 maps to bit 0x2 through onChangeVmMPersonList, so slot numbers and bit
                // positions do not follow the same order.
                updateLiveDataRegistration(1, vmMPersonList);


                if (vmMPersonList != null) {
                    // read vm.mPersonList.getValue()
                    personListValue = vmMPersonList.getValue();
                }
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // The adapter and current list always go together, so a change to either re-runs this
            // call with both.
            RecyclerViewExtKt.setAdapter(this.vRecyclerView, mAdapter, personListValue, null);
        }
        // Only the full-refresh bit attaches the click listeners; they never change, and setVm
        // does not need to reattach them because clicks read vm at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            CommonBindingExt.onClickWithDebouncing(this.vTvAnaysis, mAnalysisListener);
            CommonBindingExt.onClickWithDebouncing(this.vTvGirdTime, mGirlTimeListener);
            CommonBindingExt.onClickWithDebouncing(this.vTvManTime, mManTimeListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

             // A null female date, from a null vm or an unset LiveData, is written as null.
             TextViewBindingAdapter.setText(this.vTvGirdTime, femaleDateValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

             TextViewBindingAdapter.setText(this.vTvManTime, vmMMaleDateGetValue);
        }
    }
    /**
     * Receives the position number of whichever listener fired; vm is read at click time, so a
     * click while vm is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel vm = this.vm;



        switch(sourceId) {
            // Position 1 comes from the listener on vTvManTime.
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // true selects the man's birthday.
                    vm.chooseBirthday(true);
                }
                break;
            }
            // Position 2 comes from the listener on vTvGirdTime.
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // false selects the woman's birthday.
                    vm.chooseBirthday(false);
                }
                break;
            }
            // Position 3 comes from the listener on vTvAnaysis.
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm.pairNow()
                if (vmJavaLangObjectNull) {




                    // Pairing runs only when a view model is set.
                    vm.pairNow();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mMaleDate
        flag 1 (0x2L): vm.mPersonList
        flag 2 (0x4L): vm.mFemaleDate
        flag 3 (0x8L): adapter
        flag 4 (0x10L): vm
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20 and replaces the all-ones start value; every mask in
                // executeBindings includes 0x20, so the next pass reapplies all values and
                // attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings.
        requestRebind();
    }

    /**
     * Reached through onFieldChange for slot 0; only a whole-value change (ExtraKeys._all) sets
     * bit 0x1, and other field ids return false as unhandled.
     */
    private boolean onChangeVmMMaleDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmMMaleDate, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 follows the same rule and sets the list bit 0x2.
     */
    private boolean onChangeVmMPersonList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter.MarriagePersonItem>> VmMPersonList, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets the female date bit 0x4.
     */
    private boolean onChangeVmMFemaleDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmMFemaleDate, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMAdapter(@Nullable oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter mAdapter) {
        // The new adapter sets bit 0x8, which only the list branch (mask 0x3a) tests.
        this.mAdapter = mAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ExtraKeys.mAdapter);
        // notifyPropertyChanged informs this binding's listeners, and requestRebind schedules the
        // next pass.
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel Vm) {
        // A new vm sets bit 0x10, present in all three LiveData masks, so each slot is registered
        // against the new model's LiveData on the next pass.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than mAdapter or vm so the caller knows the variable is
        // not part of this layout; a value of the wrong type fails on the cast.
        if (ExtraKeys.mAdapter == variableId) {
            setMAdapter((oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter) variable);
        }
        else if (ExtraKeys.vm == variableId) {
            setVm((oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; a true result makes
        // the library schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMMaleDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMPersonList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter.MarriagePersonItem>>) object, fieldId);
            case 2 :
                return onChangeVmMFemaleDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }


}
