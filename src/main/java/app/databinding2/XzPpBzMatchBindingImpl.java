/*
 * Concrete data binding for a matching screen that extends MatchXzBinding. It keeps a bitmask of
 * dirty flags, one bit per observed source, and uses it to refresh only the views whose inputs
 * changed. The sources are five LiveData values read from the vm, plus the vm itself, the adapter
 * and a full invalidate. Setters and LiveData change callbacks set bits and request a rebind.
 * executeBindings then takes and clears the mask, re-registers and reads each LiveData whose mask
 * matches, and pushes the values into texts, visibility, the result view and the RecyclerView.
 * Three position-tagged click listeners, attached only on a full invalidate, send clicks back
 * through _internalCallbackOnClick to the vm that is current at click time.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;

/**
 * Implements the click callback itself, so each PositionClickListener created below reports to
 * this binding with its own source id.
 */
public class XzPpBzMatchBindingImpl extends MatchXzBinding implements ui.callbacks.PositionClickListener.ClickCallback {

    /**
     * Null: the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 27 of the bindings array; slots 0 to 7 are the views that carry
     * binding expressions and are not listed here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each index here must match the slot that the second constructor reads for the same view,
        // for example vEtGirlName at 24 and bindings[24] as the first EditText argument.
        sViewsWithIds.put(R.id.vNestedScrollView, 8);
        sViewsWithIds.put(R.id.vIvHeadBg, 9);
        sViewsWithIds.put(R.id.vIvHead, 10);
        sViewsWithIds.put(R.id.vTvTopDes1, 11);
        sViewsWithIds.put(R.id.vTvTopDes3, 12);
        sViewsWithIds.put(R.id.vTvTopDes5, 13);
        sViewsWithIds.put(R.id.vTvTopDes2, 14);
        sViewsWithIds.put(R.id.vTvTopDes4, 15);
        sViewsWithIds.put(R.id.vTvTopDes6, 16);
        sViewsWithIds.put(R.id.vTvTopContent, 17);
        sViewsWithIds.put(R.id.vIvManHead, 18);
        sViewsWithIds.put(R.id.vTvManNameDes, 19);
        sViewsWithIds.put(R.id.vEtManName, 20);
        sViewsWithIds.put(R.id.vTvManTimeDesc, 21);
        sViewsWithIds.put(R.id.vIvGirlHead, 22);
        sViewsWithIds.put(R.id.vTvGirlNameDes, 23);
        sViewsWithIds.put(R.id.vEtGirlName, 24);
        sViewsWithIds.put(R.id.vTvGirlTimeDesc, 25);
        sViewsWithIds.put(R.id.vFlDetail, 26);
        sViewsWithIds.put(R.id.vMultipleUserViewBottom, 27);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout flRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llBottom;
    @NonNull
    public final oms.mmc.centerservice.widget.AskResView askResView;
    /**
     * Final and created once in the constructor; the listeners never change when the vm changes,
     * because clicks read mVm at the moment they happen.
     */
    @Nullable
    public final android.view.View.OnClickListener analysisClickListener;
    @Nullable
    public final android.view.View.OnClickListener maleTimeClickListener;
    @Nullable
    public final android.view.View.OnClickListener femaleTimeClickListener;

    public XzPpBzMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View view) {
        // 28 is the size of the bindings array, slots 0 to 27, so it must cover the largest index
        // in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28,
                sIncludes, sViewsWithIds));
    }
    public XzPpBzMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 passed as the local field count matches the five LiveData registration slots 0 to
        // 4 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, view, 5
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[20]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Slots 0 to 7 are the views that are not in sViewsWithIds; mapBindings places them by
        // index, and their tags are reset to null once they are stored.
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.clContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.clContent.setTag(null);
        this.llBottom = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.llBottom.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[7];
        this.askResView.setTag(null);
        this.vRecyclerView.setTag(null);
        this.vTvAnaysis.setTag(null);
        this.vTvGirdTime.setTag(null);
        this.vTvManTime.setTag(null);
        // Records this binding on the root view so the view can later be mapped back to it.
        setRootTag(view);
        // listeners
        analysisClickListener = new ui.callbacks.PositionClickListener(this, 3);
        maleTimeClickListener = new ui.callbacks.PositionClickListener(this, 1);
        femaleTimeClickListener = new ui.callbacks.PositionClickListener(this, 2);
        // Must come after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced. That loses
                // nothing: every mask tested in executeBindings includes 0x80, so this bit alone
                // reruns every block.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so any set dirty bit is the only reason for a
            // pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this binding does not own. A matching id with a value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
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
    public void setMAdapter(@Nullable oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter MAdapter) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // adapter. Bit 0x20 feeds only the RecyclerView block (mask 0xe2), so a new adapter leaves
        // texts and visibility alone.
        this.mMAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ExtraKeys.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel Vm) {
        // Bit 0x40 is in every LiveData mask, so a new vm re-registers and rereads all five
        // LiveData; the listener block (0x80 only) is skipped.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 male date, 1 person
        // list, 2 female date, 3 show detail, 4 report bean. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMaleDate((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
            case 1 :
                return onChangePersonList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter.MarriagePersonItem>>) observable, fieldId);
            case 2 :
                return onChangeFemaleDate((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
            case 3 :
                return onChangeShowDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) observable, fieldId);
            case 4 :
                return onChangeImChatReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeMaleDate(androidx.lifecycle.MutableLiveData<java.lang.String> MaleDate, int fieldId) {
        // Only a whole-value change (fieldId _all) marks the bit. Returning true reports that a
        // flag was set; any other fieldId is ignored.
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter.MarriagePersonItem>> PersonList, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFemaleDate(androidx.lifecycle.MutableLiveData<java.lang.String> FemaleDate, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowDetail, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImChatReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> ImChatReportBean, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMaleDateGetValue = null;
        oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter mAdapter = this.mMAdapter;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowDetail = null;
        java.util.List<oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter.MarriagePersonItem> vmPersonListGetValue = null;
        java.lang.String vmFemaleDateGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter.MarriagePersonItem>> vmPersonList = null;
        androidx.lifecycle.LiveData<java.lang.String> vmFemaleDate = null;
        boolean vmShowDetailGetValue = false;
        androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.IMChatReportBean> vmImChatReportBean = null;
        boolean notVmShowDetailGetValue = false;
        oms.mmc.centerservice.bean.IMChatReportBean vmImChatReportBeanGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMaleDate = null;
        oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel vm = this.mVm;

        // 0xff covers all eight flag bits, so this block is skipped only when nothing relevant is
        // dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 selects bit 0 (male date), bit 6 (vm) or bit 7 (invalidateAll).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.mMaleDate
                        vmMaleDate = vm.getMMaleDate();
                    }
                    // With a null vm, vmMaleDate stays null, so the registration in slot 0 is
                    // given null and vTvManTime later gets a null text.
                    updateLiveDataRegistration(0, vmMaleDate);


                    if (vmMaleDate != null) {
                        // read vm.mMaleDate.getValue()
                        vmMaleDateGetValue = vmMaleDate.getValue();
                    }
            }
            // Mask 0xe2 also includes the adapter bit 0x20, so a new adapter alone reruns this
            // registration and the setAdapter call below.
            if ((dirtyFlags & 0xe2L) != 0) {

                    if (vm != null) {
                        // read vm.mPersonList
                        vmPersonList = vm.getMPersonList();
                    }
                    updateLiveDataRegistration(1, vmPersonList);


                    if (vmPersonList != null) {
                        // read vm.mPersonList.getValue()
                        vmPersonListGetValue = vmPersonList.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.mFemaleDate
                        vmFemaleDate = vm.getMFemaleDate();
                    }
                    updateLiveDataRegistration(2, vmFemaleDate);


                    if (vmFemaleDate != null) {
                        // read vm.mFemaleDate.getValue()
                        vmFemaleDateGetValue = vmFemaleDate.getValue();
                    }
            }
            // Mask 0xc8 selects bit 3 (show detail), vm or invalidateAll.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.liveIsShowDetail
                        vmShowDetail = vm.getLiveIsShowDetail();
                    }
                    updateLiveDataRegistration(3, vmShowDetail);


                    // safeUnbox turns a null Boolean into false. With no vm or no value,
                    // vmShowDetailGetValue is false and its negation is true.
                    if (vmShowDetail != null) {
                        // read vm.liveIsShowDetail.getValue()
                        vmShowDetailGetValue = ViewDataBinding.safeUnbox(vmShowDetail.getValue());
                    }


                    // read !vm.liveIsShowDetail.getValue()
                    notVmShowDetailGetValue = ViewDataBinding.safeUnbox(!vmShowDetailGetValue);
            }
            // Mask 0xd0 selects bit 4 (report bean), vm or invalidateAll.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.liveImChatReportBean
                        vmImChatReportBean = vm.getLiveImChatReportBean();
                    }
                    updateLiveDataRegistration(4, vmImChatReportBean);


                    if (vmImChatReportBean != null) {
                        // read vm.liveImChatReportBean.getValue()
                        vmImChatReportBeanGetValue = vmImChatReportBean.getValue();
                    }
            }
        }
        // The two views always get opposite flags. With show detail false, clContent receives true
        // and llBottom receives false.
        if ((dirtyFlags & 0xc8L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.clContent, notVmShowDetailGetValue);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.llBottom, vmShowDetailGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Passes the current bean value, which may be null when the vm or its LiveData is
            // missing.
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.askResView, vmImChatReportBeanGetValue);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // Gets both the adapter and the list together, so it reruns when either changes; the
            // last argument is always null here.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.vRecyclerView, mAdapter, vmPersonListGetValue, null);
        }
        // Only a full invalidate reattaches the click listeners, which happens once from the
        // constructor unless invalidateAll is called again.
        if ((dirtyFlags & 0x80L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vTvAnaysis, this.analysisClickListener);
            // vTvGirdTime gets the listener with id 2 and vTvManTime the one with id 1, matching
            // the female and male time texts set below.
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vTvGirdTime, this.femaleTimeClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vTvManTime, this.maleTimeClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Runs under mask 0xc4, the same mask that computed vmFemaleDateGetValue above, so the
            // value shown is the one read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvGirdTime, vmFemaleDateGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Uses mask 0xc1, as the male date read above does.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvManTime, vmMaleDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View clickedView) {
        // Each case reads mVm at click time. A null vm makes the click do nothing, and an unknown
        // sourceId falls through with no effect.
        switch(sourceId) {
        case 1: {
            // vm
            oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel vm = this.mVm;
            // vm != null
            boolean vmNotNull = false;



            vmNotNull = (vm) != (null);
            if (vmNotNull) {



                // Source 1 is the male time text, and passes true.
                vm.chooseBirthday(true);
            }
            break;
        }
        case 2: {
            // vm != null
            boolean vmNotNull = false;
            // vm
            oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel vm = this.mVm;



            vmNotNull = (vm) != (null);
            if (vmNotNull) {



                // Source 2 is the female time text, and passes false.
                vm.chooseBirthday(false);
            }
            break;
        }
        case 3: {
            // vm != null
            boolean vmNotNull = false;
            // vm
            oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel vm = this.mVm;



            vmNotNull = (vm) != (null);
            if (vmNotNull) {



                // Source 3 is the vTvAnaysis text.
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
        flag 3 (0x8L): vm.liveIsShowDetail
        flag 4 (0x10L): vm.liveImChatReportBean
        flag 5 (0x20L): mAdapter
        flag 6 (0x40L): vm
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
