/*
 * Generated data binding that shows two counters from a ToolWoodenFishVM as text: a today count
 * and a running total, each read from a LiveData of Long. Setting vm, or an update from either
 * LiveData, raises a bit in mDirtyFlags and triggers a rebind. executeBindings takes and clears
 * the bits, re-registers observers for whichever LiveData the vm returns and rewrites only the
 * affected text view. Bits: 0x1 today LiveData changed, 0x2 total LiveData changed, 0x4 vm
 * replaced, 0x8 invalidate all.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolWoodenFishVM;

public class WoodenFishBinding extends WoodenFishBinding3  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views with ids but no expressions, mapped to their slots in the six-entry bindings array;
     * slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.wooden_fish_view, 4);
        sViewsWithIds.put(R.id.get_one_layout, 5);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;
    public WoodenFishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    public WoodenFishBinding(@Nullable DataBindingComponent bindingComponent, View root, @androidx.annotation.NonNull
    Object[] bindings) {
        // The 2 is the local field count. Slot 0 tracks the today LiveData and slot 1 the total
        // LiveData, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (BaseTopView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.todayNumView.setTag(null);
        this.totalNumView.setTag(null);
        setRootTag(root);
        // Sets only the 0x8 bit, which both the 0xd and 0xe masks include, so the first
        // executeBindings computes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (ExtraKeys.vm == variableId) {
            setVm((ToolWoodenFishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ToolWoodenFishVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // A new vm dirties both texts, since 0x4 is in both the 0xd and 0xe masks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits. localFieldId picks which counter's bit to set,
        // and returning true asks data binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onTodayNumChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onTotalNumChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onTodayNumChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> VmTodayNum, int fieldId) {
        // Only the whole-value notification ExtraKeys._all counts as a change here; any other
        // field id returns false and causes no rebind.
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTotalNumChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> VmTotalNum, int fieldId) {
        if (fieldId == ExtraKeys._all) {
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
        // Take and clear the flags under the lock, so bits set during this pass carry over to the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringTodayJavaLangString = null;
        java.lang.String javaLangStringTotalJavaLangString = null;
        ToolWoodenFishVM Vm = vm;
        java.lang.String androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllJavaLangString = null;
        java.lang.Long androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllLiveDataValue = null;
        java.lang.String javaLangStringTodayJavaLangStringInt1 = null;
        java.lang.String androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllTotalJavaLangString = null;
        java.lang.Long androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllTotalLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.Long> vmTotalNum = null;
        androidx.lifecycle.LiveData<java.lang.Long> vmTodayNum = null;

        // 0xf covers all four bits, so no string is computed when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1, 0x4 and 0x8. The today text is rebuilt when its LiveData emits, when
                // vm changes or when everything is invalidated, but not when only the total
                // changes.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Vm != null) {
                            vmTodayNum = Vm.getLiveTodayNum();
                        }
                        // Registers under slot 0 whatever the current vm returns, null included,
                        // so a LiveData from an earlier vm no longer drives this binding.
                        updateLiveDataRegistration(0, vmTodayNum);


                        if (vmTodayNum != null) {
                            androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllLiveDataValue = vmTodayNum.getValue();
                        }

                        // String.valueOf on a null Long gives "null". For a value of 12 the text
                        // becomes "今天\n12", with the label and the number on separate lines.
                        androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllJavaLangString = (java.lang.String.valueOf(androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllLiveDataValue));


                        javaLangStringTodayJavaLangStringInt1 = ("今天\n") + (androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllJavaLangString);


                        javaLangStringTodayJavaLangString = (javaLangStringTodayJavaLangStringInt1);
                }
                // 0xe is 0x2, 0x4 and 0x8, mirroring the today branch for the total count, which
                // is observed under slot 1.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (Vm != null) {
                            vmTotalNum = Vm.getLiveTotalNum();
                        }
                        updateLiveDataRegistration(1, vmTotalNum);


                        if (vmTotalNum != null) {
                            androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllTotalLiveDataValue = vmTotalNum.getValue();
                        }

                        androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllTotalJavaLangString = (java.lang.String.valueOf(androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllTotalLiveDataValue));


                        // For a total of 340 this yields "过往累计\n340"; a null vm or a LiveData with
                        // no value gives "过往累计\nnull".
                        java.lang.String javaLangStringTotalJavaLangStringInt3 = ("过往累计\n") + (androidDatabindingCollectionsDynamicUtilConvertJavaLangLongToStringAllTotalJavaLangString);


                        javaLangStringTotalJavaLangString = (javaLangStringTotalJavaLangStringInt3);
                }
        }
        // Uses the same mask as the computation, so the view is written only when its string was
        // just built.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.todayNumView, javaLangStringTodayJavaLangString);
        }
        // Likewise the total view is written only in passes that rebuilt the total string.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.totalNumView, javaLangStringTotalJavaLangString);
        }
    }

}
