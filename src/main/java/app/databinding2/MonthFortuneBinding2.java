/*
 * Binds a screen from a view model to two year labels, three RecyclerViews fed by LiveData lists,
 * two views toggled by a paid flag, and a clickable pay entry. Each input owns one bit in
 * mDirtyFlags. Bits 0x1 to 0x8 are the four LiveData values reported through onFieldChange, 0x10
 * to 0x80 the vm and three adapter setters, and 0x100 a full invalidation. Setters and LiveData
 * changes only set bits and request a rebind. executeBindings then takes and clears the bits under
 * the lock and updates only the views whose mask overlaps them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.callbacks.PositionClickListener;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

public class MonthFortuneBinding2 extends MonthFortuneBinding implements PositionClickListener.ClickCallback  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps the id of each view reached only by id to its slot in the bindings array, slots 8
     * through 33. Slots 0 to 7 belong to the views that carry binding tags in the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 is the root LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * RecyclerView that receives dateAdapter and the month list value.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView3;
    /**
     * Receives the isPay value itself in executeBindings.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    /**
     * RecyclerView that receives cardAdapter and the main list value.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView5;
    /**
     * RecyclerView that receives detailAdapter and the detail list value.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView6;
    /**
     * Receives the negated isPay value and the debounced click listener.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    /**
     * Created once in the constructor with source id 1, and attached to mboundView7 only on a full
     * rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x100
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each index here must match a cast in the three-argument constructor. The largest index,
        // 33, fixes the array size of 34 used there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 8);
        sViewsWithIds.put(R.id.vLlChoose, 9);
        sViewsWithIds.put(R.id.vRgYear, 10);
        sViewsWithIds.put(R.id.vBaseLoadView, 11);
        sViewsWithIds.put(R.id.vMultipleUserViewContent, 12);
        sViewsWithIds.put(R.id.vIvLuckyBg, 13);
        sViewsWithIds.put(R.id.vIvLuckyBgTwo, 14);
        sViewsWithIds.put(R.id.vIvLuckyBgOne, 15);
        sViewsWithIds.put(R.id.vIvCauseBg, 16);
        sViewsWithIds.put(R.id.vIvCauseBgTwo, 17);
        sViewsWithIds.put(R.id.vIvCauseBgOne, 18);
        sViewsWithIds.put(R.id.vIvStudyBg, 19);
        sViewsWithIds.put(R.id.vIvStudyBgTwo, 20);
        sViewsWithIds.put(R.id.vIvStudyBgOne, 21);
        sViewsWithIds.put(R.id.vIvMoneyBg, 22);
        sViewsWithIds.put(R.id.vIvMoneyBgThree, 23);
        sViewsWithIds.put(R.id.vIvMoneyBgTwo, 24);
        sViewsWithIds.put(R.id.vIvMoneyBgOne, 25);
        sViewsWithIds.put(R.id.vIvPersonBg, 26);
        sViewsWithIds.put(R.id.vIvPersonBgTwo, 27);
        sViewsWithIds.put(R.id.vIvPersonBgOne, 28);
        sViewsWithIds.put(R.id.vIvGoodBg, 29);
        sViewsWithIds.put(R.id.vIvGoodBgOne, 30);
        sViewsWithIds.put(R.id.vIvGoBg, 31);
        sViewsWithIds.put(R.id.vIvGoBgOne, 32);
        sViewsWithIds.put(R.id.vMultipleUserView, 33);
    }

    public MonthFortuneBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 34 slots, by binding tag for slots 0 to 7 and by the id
        // table for slots 8 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public MonthFortuneBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields, local ids 0 to 3 as used by
        // updateLiveDataRegistration and onFieldChange. The casts follow the parent constructor's
        // parameter order, not the slot order.
        super(bindingComponent, root, 4
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[11]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[33]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[12]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags placed on bound views only serve as markers for mapBindings and are cleared
        // once each view has been found.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // The two radio buttons, slots 1 and 2, are bound views as well, so their tags are cleared
        // the same way.
        this.vRbNextYear.setTag(null);
        this.vRbNowYear.setTag(null);
        // Ties this binding to root so that a later lookup of the binding on that view finds this
        // instance.
        setRootTag(root);
        // click handler of the pay entry (mboundView7)
        mCallback1 = new PositionClickListener(this, 1);
        // Schedules the first full pass. Without it no view gets data until a setter runs, and the
        // click listener, which needs bit 0x100, would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is inside every mask in executeBindings, so any
                // other bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id changes nothing and returns false. A value of the wrong type for
        // a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_power.xzpp.model.XzPPMonthFortuneModel) variable);
        }
        else if (BR.cardAdapter == variableId) {
            setCardAdapter((oms.mmc.liba_power.xzpp.adapter.XzPPNormalCardAdapter) variable);
        }
        else if (BR.detailAdapter == variableId) {
            setDetailAdapter((oms.mmc.liba_power.xzpp.adapter.XzPPMonthFortuneAdapter) variable);
        }
        else if (BR.dateAdapter == variableId) {
            setDateAdapter((oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_power.xzpp.model.XzPPMonthFortuneModel Vm) {
        // Every setter runs the same steps: store the value, set its bit under the lock, notify
        // listeners of the BR id, then request a rebind. A null value is stored and bound like any
        // other value.
        this.vm = Vm;
        synchronized(this) {
            // 0x10 falls inside all five read masks, since every bound view reads its data through
            // vm.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setCardAdapter(@Nullable oms.mmc.liba_power.xzpp.adapter.XzPPNormalCardAdapter CardAdapter) {
        this.cardAdapter = CardAdapter;
        synchronized(this) {
            // 0x20 only falls inside the card list mask 0x131.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cardAdapter);
        super.requestRebind();
    }
    @Override
    public void setDetailAdapter(@Nullable oms.mmc.liba_power.xzpp.adapter.XzPPMonthFortuneAdapter DetailAdapter) {
        this.detailAdapter = DetailAdapter;
        synchronized(this) {
            // 0x40 only falls inside the detail list mask 0x158.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detailAdapter);
        super.requestRebind();
    }
    @Override
    public void setDateAdapter(@Nullable oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter DateAdapter) {
        this.dateAdapter = DateAdapter;
        synchronized(this) {
            // 0x80 only falls inside the month list mask 0x192.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dateAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // the main list, 1 the month list, 2 isPay and 3 the detail list. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainDataList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.xzpp.bean.XzPPCardBean>>) object, fieldId);
            case 1 :
                return onChangeMonthDataList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter.Item>>) object, fieldId);
            case 2 :
                return onChangeIsPay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDetailDataList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.xzpp.bean.XzPPFortuneCareer>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMainDataList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.xzpp.bean.XzPPCardBean>> MainDataList, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit and returns true, which lets a rebind
        // be requested. Any other field id is ignored. The three handlers below follow the same
        // pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthDataList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter.Item>> MonthDataList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailDataList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.xzpp.bean.XzPPFortuneCareer>> DetailDataList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Every local starts at 0, null or false. A block skipped by its mask leaves its locals at
        // these defaults, and each value is only written to views under the same mask that
        // computed it.
        long dirtyFlags = 0;
        int vmMCurYearInt0 = 0;
        int vmMCurYearPlusOne = 0;
        java.lang.String vmMCurYearJavaLangStringVmMCurYearInt0 = null;
        java.lang.String vmMCurYearPlusOneString = null;
        java.lang.Boolean isPayJavaLangBooleanTrue = null;
        java.util.List<oms.mmc.liba_power.xzpp.bean.XzPPFortuneCareer> detailDataListGetValue = null;
        java.util.List<oms.mmc.liba_power.xzpp.bean.XzPPCardBean> mainDataListGetValue = null;
        java.util.List<oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter.Item> monthDataListGetValue = null;
        boolean isPay = false;
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.liba_power.xzpp.bean.XzPPFortuneCareer>> detailDataList = null;
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.liba_power.xzpp.bean.XzPPCardBean>> mainDataList = null;
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter.Item>> monthDataList = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> isPayLiveData = null;
        boolean boolean_IsPay_Boolean_FALSE = false;

        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change arriving during this
            // pass sets a fresh bit. That bit triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields once, so every read in this pass sees the same vm and adapters even if
        // a setter runs meanwhile.
        oms.mmc.liba_power.xzpp.model.XzPPMonthFortuneModel vm = this.vm;
        oms.mmc.liba_power.xzpp.adapter.XzPPNormalCardAdapter cardAdapter = this.cardAdapter;
        oms.mmc.liba_power.xzpp.adapter.XzPPMonthFortuneAdapter detailAdapter = this.detailAdapter;
        oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter dateAdapter = this.dateAdapter;
        // Get the data
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x110 means a full rebind or a new vm. With a null vm the year stays 0, so the
            // labels become "0" and "1".
            if ((dirtyFlags & 0x110L) != 0) {

                if (vm != null) {
                    // read Vm.mCurYear
                    vmMCurYearInt0 = vm.getMCurYear();
                }

                // read (Vm.mCurYear) + (1)
                vmMCurYearPlusOne = vmMCurYearInt0 + 1;
                // read String.valueOf(Vm.mCurYear)
                vmMCurYearJavaLangStringVmMCurYearInt0 = java.lang.String.valueOf(vmMCurYearInt0);
                // read String.valueOf((Vm.mCurYear) + (1))
                vmMCurYearPlusOneString = java.lang.String.valueOf(vmMCurYearPlusOne);
            }
            // 0x131 decodes to a full rebind, cardAdapter, vm or the main list value.
            if ((dirtyFlags & 0x131L) != 0) {

                if (vm != null) {
                    // read Vm.mainDataList
                    mainDataList = vm.getMMainDataList();
                }
                // Moves slot 0 to the LiveData now read from vm, so a replaced vm stops reporting
                // its old list. With a null vm, null is registered and nothing is observed.
                updateLiveDataRegistration(0, mainDataList);

                if (mainDataList != null) {
                    // read Vm.mainDataList.getValue()
                    mainDataListGetValue = mainDataList.getValue();
                }
            }
            // 0x192 decodes to a full rebind, dateAdapter, vm or the month list value.
            if ((dirtyFlags & 0x192L) != 0) {

                if (vm != null) {
                    // read Vm.monthDataList
                    monthDataList = vm.getMMonthDataList();
                }
                // Moves slot 1 to the current vm's month list, or to null when vm is null.
                updateLiveDataRegistration(1, monthDataList);

                if (monthDataList != null) {
                    // read Vm.monthDataList.getValue()
                    monthDataListGetValue = monthDataList.getValue();
                }
            }
            // 0x114 decodes to a full rebind, vm or the isPay value.
            if ((dirtyFlags & 0x114L) != 0) {

                if (vm != null) {
                    // read Vm.isPay
                    isPayLiveData = vm.getMIsPay();
                }
                // Moves slot 2 to the current vm's isPay LiveData.
                updateLiveDataRegistration(2, isPayLiveData);

                // A null LiveData and a null value both become false through safeUnbox. In that
                // case mboundView4 gets false and mboundView7 gets true.
                if (isPayLiveData != null) {
                    // read Vm.isPay.getValue()
                    isPayJavaLangBooleanTrue = isPayLiveData.getValue();
                }

                // read Vm.isPay.getValue() == true
                isPay = androidx.databinding.ViewDataBinding.safeUnbox(isPayJavaLangBooleanTrue);
                // read !Vm.isPay.getValue() == true
                boolean_IsPay_Boolean_FALSE = androidx.databinding.ViewDataBinding.safeUnbox(!isPay);
            }
            // 0x158 decodes to a full rebind, detailAdapter, vm or the detail list value.
            if ((dirtyFlags & 0x158L) != 0) {

                if (vm != null) {
                    // read Vm.detailDataList
                    detailDataList = vm.getMDetailDataList();
                }
                // Moves slot 3 to the current vm's detail list.
                updateLiveDataRegistration(3, detailDataList);

                if (detailDataList != null) {
                    // read Vm.detailDataList.getValue()
                    detailDataListGetValue = detailDataList.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x192L) != 0) {
            // Views are written only after all reads, and each write repeats the mask of its read.
            // This one passes mboundView3, dateAdapter and the month list value, which may be
            // null, to RecyclerViewExtKt.setAdapter.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(mboundView3, dateAdapter, monthDataListGetValue, null);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            // mboundView4 gets isPay and mboundView7 gets its negation, so exactly one of the two
            // receives true.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView4, isPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView7, boolean_IsPay_Boolean_FALSE);
        }
        if ((dirtyFlags & 0x131L) != 0) {
            // Passes the card list value and cardAdapter to mboundView5 under the same 0x131 mask
            // used when reading them.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(mboundView5, cardAdapter, mainDataListGetValue, null);
        }
        if ((dirtyFlags & 0x158L) != 0) {
            // Passes the detail list value and detailAdapter to mboundView6 under the 0x158 mask.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(mboundView6, detailAdapter, detailDataListGetValue, null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener depends only on mCallback1, which never changes, so it is attached on
            // full rebinds alone.
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.mboundView7, mCallback1);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The next-year button shows the year plus one, and the current-year button shows the
            // year itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vRbNextYear, vmMCurYearPlusOneString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vRbNowYear, vmMCurYearJavaLangStringVmMCurYearInt0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback1, with id 1, is the only callback. vm is read
        // at click time, so a click before setVm or after setVm(null) does nothing.
        oms.mmc.liba_power.xzpp.model.XzPPMonthFortuneModel vm = this.vm;
        if (vm != null) {
            vm.goToPay();
        }
    }
}
