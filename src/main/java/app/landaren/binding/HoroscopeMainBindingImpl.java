/*
 * Binds a horoscope home screen layout to a view model and keeps the views in step with it. The
 * constructor stores the mapped views, clears their tags, creates six position-numbered click
 * listeners and asks for a full rebind. Changes are recorded as bits in mDirtyFlags by setVm, by
 * invalidateAll, or by onFieldChange when one of three observed LiveData values changes.
 * executeBindings then takes and clears those bits under the lock, reads only the view-model
 * values the bits cover, and writes them to the views. Clicks come back through
 * _internalCallbackOnClick, where the listener's id picks a navigation call on the current view
 * model.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements ItemClickCallback so that each PositionClickListener built with this instance reports
 * its fixed id back to _internalCallbackOnClick.
 */
public class HoroscopeMainBindingImpl extends HoroscopeMainBinding implements app.click.PositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to bindings-array slots 26 to 34. These views carry ids but no
     * expressions, so mapBindings finds them by id rather than by tag and stores them at these
     * indexes.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left without includes (sIncludes is null), so no included sub-layout slots are reserved
        // in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vBaseTopView, 26);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vBaseLoadView, 27);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.nestedScrollView, 28);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vTvTitle2, 29);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vLlPPContent, 30);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vTvFree, 31);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vTvTitleMonth, 32);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vMultipleUserView, 33);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vMultipleUserViewBottom, 34);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDayFortune;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFortuneDetail;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHealth;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMonthFortune;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clYearFortune;
    @NonNull
    public final android.widget.LinearLayout llAdvice;
    @NonNull
    public final android.widget.LinearLayout llRound;
    @NonNull
    public final android.widget.TextView tvCurMonthDate;
    @NonNull
    public final android.widget.TextView tvCurYear;
    @NonNull
    public final android.widget.TextView tvCurYearFortune;
    @NonNull
    public final android.widget.TextView tvExampleTag;
    @NonNull
    public final android.widget.TextView tvPillar0;
    @NonNull
    public final android.widget.TextView tvPillar1;
    @NonNull
    public final android.widget.TextView tvPillar2;
    @NonNull
    public final android.widget.TextView tvPillar3;
    @NonNull
    public final android.widget.TextView tvPillar4;
    @NonNull
    public final android.widget.TextView tvPillar5;
    @NonNull
    public final android.widget.TextView tvPillar6;
    @NonNull
    public final android.widget.TextView tvPillar7;
    @NonNull
    public final android.widget.TextView tvRiZhuWangRuo;
    @NonNull
    public final android.widget.TextView tvXiYongShen;
    @NonNull
    public final android.widget.TextView tvXiYongShenTitle;
    // listeners
    public final android.view.View.OnClickListener clickBindOrder;
    public final android.view.View.OnClickListener clickUi1;
    public final android.view.View.OnClickListener clickUi2;
    public final android.view.View.OnClickListener clickUi3;
    public final android.view.View.OnClickListener clickUi4;
    public final android.view.View.OnClickListener clickUi5;

    /**
     * 35 is the size of the bindings array that mapBindings fills, so slots run from 0 to 34.
     * Every index used below, including 26 to 34 from sViewsWithIds, must stay under this count.
     */
    public HoroscopeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public HoroscopeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observed fields. It matches the three LiveData
        // registrations made in executeBindings with ids 0, 1 and 2, which onFieldChange later
        // switches on.
        super(bindingComponent, root, 3
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[27]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[30]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[33]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            );
        this.clDayFortune = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        // Each bound view's tag is cleared once the view is stored, so the tag used to locate it
        // during mapping is not left on the view.
        this.clDayFortune.setTag(null);
        this.clFortuneDetail = (androidx.constraintlayout.widget.ConstraintLayout) bindings[22];
        this.clFortuneDetail.setTag(null);
        this.clHealth = (androidx.constraintlayout.widget.ConstraintLayout) bindings[24];
        this.clHealth.setTag(null);
        this.clMonthFortune = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.clMonthFortune.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.clYearFortune = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.clYearFortune.setTag(null);
        this.llAdvice = (android.widget.LinearLayout) bindings[1];
        this.llAdvice.setTag(null);
        this.llRound = (android.widget.LinearLayout) bindings[7];
        this.llRound.setTag(null);
        this.tvCurMonthDate = (android.widget.TextView) bindings[25];
        this.tvCurMonthDate.setTag(null);
        this.tvCurYear = (android.widget.TextView) bindings[20];
        this.tvCurYear.setTag(null);
        this.tvCurYearFortune = (android.widget.TextView) bindings[21];
        this.tvCurYearFortune.setTag(null);
        this.tvExampleTag = (android.widget.TextView) bindings[6];
        this.tvExampleTag.setTag(null);
        this.tvPillar0 = (android.widget.TextView) bindings[8];
        this.tvPillar0.setTag(null);
        this.tvPillar1 = (android.widget.TextView) bindings[12];
        this.tvPillar1.setTag(null);
        this.tvPillar2 = (android.widget.TextView) bindings[9];
        this.tvPillar2.setTag(null);
        this.tvPillar3 = (android.widget.TextView) bindings[13];
        this.tvPillar3.setTag(null);
        this.tvPillar4 = (android.widget.TextView) bindings[10];
        this.tvPillar4.setTag(null);
        this.tvPillar5 = (android.widget.TextView) bindings[14];
        this.tvPillar5.setTag(null);
        this.tvPillar6 = (android.widget.TextView) bindings[11];
        this.tvPillar6.setTag(null);
        this.tvPillar7 = (android.widget.TextView) bindings[15];
        this.tvPillar7.setTag(null);
        this.tvRiZhuWangRuo = (android.widget.TextView) bindings[17];
        this.tvRiZhuWangRuo.setTag(null);
        this.tvXiYongShen = (android.widget.TextView) bindings[18];
        this.tvXiYongShen.setTag(null);
        this.tvXiYongShenTitle = (android.widget.TextView) bindings[23];
        this.tvXiYongShenTitle.setTag(null);
        this.vIvSex.setTag(null);
        this.vTvBirthday.setTag(null);
        this.vTvName.setTag(null);
        // setRootTag links this binding to the root view, so the binding can be looked up again
        // from that view later.
        setRootTag(root);
        // listeners
        clickBindOrder = new app.click.PositionClickListener(this, 1);
        clickUi4 = new app.click.PositionClickListener(this, 4);
        clickUi1 = new app.click.PositionClickListener(this, 2);
        clickUi5 = new app.click.PositionClickListener(this, 5);
        clickUi2 = new app.click.PositionClickListener(this, 3);
        clickUi3 = new app.click.PositionClickListener(this, 6);
        // Called last, after every view and listener exists, so the first executeBindings pass
        // runs every group, including the listener wiring that is done only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x10 instead of OR-ing it in, which drops any other pending bits.
                // Nothing is lost, because every group mask tested in executeBindings (0x18, 0x19,
                // 0x1a, 0x1c and 0x10) contains 0x10, so this one bit re-runs all of them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. That includes the all-ones starting value, which
            // lasts until the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable id is accepted. Any other id returns false and leaves the binding
        // unchanged. A value that is not a HoroscopeMainModel makes the cast throw
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_bzpp.model.HoroscopeMainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_bzpp.model.HoroscopeMainModel Vm) {
        // The field is written before the lock is taken. Bit 0x8 is part of masks 0x18, 0x19, 0x1a
        // and 0x1c, so a new model refreshes every data group and re-registers all three LiveData
        // observers.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is mHasUnBindOrder, 1 is
        // mRecordModel and 2 is mBean. Any other id returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onHasUnBindOrderChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRecordModelChanged((androidx.lifecycle.MutableLiveData<com.talvavan.pay.model.RecordModel>) object, fieldId);
            case 2 :
                return onHomeDataChanged((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.BZHomeData>) object, fieldId);
        }
        return false;
    }
    public final boolean onHasUnBindOrderChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmMHasUnBindOrder, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true, which asks for a
        // rebind. Any narrower field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRecordModelChanged(androidx.lifecycle.MutableLiveData<com.talvavan.pay.model.RecordModel> vmMRecordModel, int fieldId) {
        // Same rule as for the unbind-order flag, but it marks bit 0x2, so only the record group
        // (mask 0x1a) re-runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHomeDataChanged(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.BZHomeData> vmMBean, int fieldId) {
        // Marks bit 0x4, which drives the chart and text group (mask 0x1c).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives while
        // this pass runs sets fresh bits and is handled by a later pass instead of being wiped
        // out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if setVm runs
        // meanwhile. If it is null, every value below keeps its default: null, false or 0.
        oms.mmc.liba_bzpp.model.HoroscopeMainModel vm = this.mVm;
        oms.mmc.centerservice.bean.BZHomeData vmMBeanGetValue = null;
        com.talvavan.pay.model.RecordModel vmMRecordModelGetValue = null;
        boolean androidSafeUnboxVmMHasUnBindOrderGetValue = false;
        java.lang.Boolean vmMHasUnBindOrderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMHasUnBindOrder = null;
        android.graphics.drawable.Drawable vmSexDrawable = null;
        boolean vmTrueRecordModelIsMale = false;
        androidx.lifecycle.LiveData<com.talvavan.pay.model.RecordModel> vmMRecordModel = null;
        java.lang.String vmBirthdayData = null;
        boolean vmIsExampleRecordMGetId = false;
        java.lang.String vmTrueRecordModelGetId = null;
        java.lang.String vmTrueRecordModelGetName = null;
        java.lang.String vmCurYearFortune = null;
        oms.mmc.centerservice.bean.BZHomeDaYunMingPan daYunMingPan = null;
        java.lang.String daYunMingPanContent = null;
        java.lang.String xianTianMingPanXiYongShenText = null;
        oms.mmc.centerservice.bean.BZHomeXianTianMingPan xianTianMingPan = null;
        java.lang.String xianTianMingPanRiZhuWangRuo = null;
        android.graphics.drawable.Drawable vmGetZhuImgForPosition2 = null;
        java.lang.String vmCurMonthDate = null;
        java.lang.String contentReplace = null;
        java.lang.String contentReplaceReplace = null;
        java.lang.String tvXiYongShenResourcesGetStringRLjBzppXiyongshenTitleVmMBeanGetValueGetXianTianMingPanXiYongShenText = null;
        java.lang.String vmGetZhuForPosition5 = null;
        android.graphics.drawable.Drawable vmGetZhuImgForPosition = null;
        android.graphics.drawable.Drawable vmGetZhuImgForPosition7 = null;
        java.lang.String vmGetZhuForPosition2 = null;
        java.lang.String vmGetZhuForPosition3 = null;
        java.lang.String vmGetZhuForPosition6 = null;
        int vmGetZhuColorForPosition4 = 0;
        java.lang.String vmCurYear = null;
        java.lang.String vmGetZhuForPosition = null;
        java.lang.String vmGetZhuForPosition4 = null;
        android.graphics.drawable.Drawable vmGetZhuImgForPosition5 = null;
        int vmGetZhuColorForPosition5 = 0;
        int vmGetZhuColorForPosition7 = 0;
        java.lang.String vmGetZhuForPosition1 = null;
        android.graphics.drawable.Drawable vmGetZhuImgForPosition1 = null;
        int vmGetZhuColorForPosition = 0;
        androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.BZHomeData> vmMBean = null;
        int vmGetZhuColorForPosition2 = 0;
        android.graphics.drawable.Drawable vmGetZhuImgForPosition4 = null;
        android.graphics.drawable.Drawable vmGetZhuImgForPosition3 = null;
        android.graphics.drawable.Drawable vmGetZhuImgForPosition6 = null;
        int vmGetZhuColorForPosition6 = 0;
        int vmGetZhuColorForPosition3 = 0;
        int vmGetZhuColorForPosition1 = 0;
        java.lang.String vmGetZhuForPosition8 = null;

        // 0x1f covers bits 0 to 4. Bits 0x20 and 0x40 are only ever set on the local copy, never
        // on mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The year and month strings are read directly from vm and are not observed. They are
            // refreshed only when vm is replaced or on a full rebind, not when any LiveData
            // changes.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (vm != null) {
                        // read vm.curYearFortune
                        vmCurYearFortune = vm.getCurYearFortune();
                        // read vm.curMonthDate
                        vmCurMonthDate = vm.getCurMonthDate();
                        // read vm.curYear
                        vmCurYear = vm.getCurYear();
                    }
            }
            // If vm is null, the registration is called with null, which drops any earlier
            // observer for id 0. safeUnbox then turns the null value into false, so llAdvice gets
            // visible(false).
            if ((dirtyFlags & 0x19L) != 0) {


                    if (vm != null) {
                        // read vm.mHasUnBindOrder
                        vmMHasUnBindOrder = vm.getMHasUnBindOrder();
                    }
                    // The observer is registered before getValue is read, so later changes to this
                    // LiveData call onFieldChange(0, ...) and set bit 0x1.
                    updateLiveDataRegistration(0, vmMHasUnBindOrder);


                    if (vmMHasUnBindOrder != null) {
                        // read vm.mHasUnBindOrder.getValue()
                        vmMHasUnBindOrderGetValue = vmMHasUnBindOrder.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mHasUnBindOrder.getValue())
                    androidSafeUnboxVmMHasUnBindOrderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMHasUnBindOrderGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (vm != null) {
                        // read vm.mRecordModel
                        vmMRecordModel = vm.getMRecordModel();
                    }
                    updateLiveDataRegistration(1, vmMRecordModel);


                    if (vmMRecordModel != null) {
                        // read vm.mRecordModel.getValue()
                        vmMRecordModelGetValue = vmMRecordModel.getValue();
                    }

                    // getBirthdayData is called even when the record value is null, as long as vm
                    // exists. It then receives null.
                    if (vm != null) {
                        // read vm.getBirthdayData(vm.mRecordModel.getValue())
                        vmBirthdayData = vm.getBirthdayData(vmMRecordModelGetValue);
                    }

                if((dirtyFlags & 0x1aL) != 0) {
                    // With a null record, isMale stays false and the id and name stay null.
                    if(vmMRecordModelGetValue != null) {
                        // read vm.mRecordModel.getValue().isMale()
                        vmTrueRecordModelIsMale = vmMRecordModelGetValue.isMale();
                        // read vm.mRecordModel.getValue().getId()
                        vmTrueRecordModelGetId = vmMRecordModelGetValue.getId();
                        // read vm.mRecordModel.getValue().getName()
                        vmTrueRecordModelGetName = vmMRecordModelGetValue.getName();
                    }
                }
                // The gender branch is recorded only in the local dirtyFlags copy. Nothing later
                // in this pass tests bit 0x20 or 0x40.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmTrueRecordModelIsMale) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read the sex icon for vm.mRecordModel.getValue().isMale()
                    vmSexDrawable = AppCompatResources.getDrawable(vIvSex.getContext(), vmTrueRecordModelIsMale ? R.drawable.lj_sex_man : R.drawable.lj_sex_woman);


                    // read LJUserManage.INSTANCE.isExampleRecord(vm.mRecordModel.getValue().getId())
                    vmIsExampleRecordMGetId = oms.mmc.centerservice.manage.LJUserManage.INSTANCE.isExampleRecord(vmTrueRecordModelGetId);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (vm != null) {
                        // read vm.mBean
                        vmMBean = vm.getMBean();
                    }
                    // Registration id 2 must match case 2 in onFieldChange. Passing null here when
                    // vm is null removes the old observer.
                    updateLiveDataRegistration(2, vmMBean);


                    if (vmMBean != null) {
                        // read vm.mBean.getValue()
                        vmMBeanGetValue = vmMBean.getValue();
                    }

                // Each chart position from 0 to 7 is asked for its text, image and colour. The
                // local variable suffixes do not follow the position numbers; the setters below
                // pair position N with tvPillarN. For example, position 2 uses
                // vmGetZhuForPosition, vmGetZhuImgForPosition2 and vmGetZhuColorForPosition5.
                // These getters are called even when the mBean value is null; only a null vm skips
                // them.
                if (vm != null) {
                    // read vm.getZhuForPosition(vm.mBean.getValue(),7)
                    vmGetZhuForPosition3 = vm.getZhuForPosition(vmMBeanGetValue, 7);
                    // read vm.getZhuImgForPosition(vm.mBean.getValue(),0)
                    vmGetZhuImgForPosition = vm.getZhuImgForPosition(vmMBeanGetValue, 0);
                    // read vm.getZhuColorForPosition(vm.mBean.getValue(),6)
                    vmGetZhuColorForPosition6 = vm.getZhuColorForPosition(vmMBeanGetValue, 6);
                    // read vm.getZhuImgForPosition(vm.mBean.getValue(),7)
                    vmGetZhuImgForPosition7 = vm.getZhuImgForPosition(vmMBeanGetValue, 7);
                    // read vm.getZhuColorForPosition(vm.mBean.getValue(),7)
                    vmGetZhuColorForPosition7 = vm.getZhuColorForPosition(vmMBeanGetValue, 7);
                    // read vm.getZhuForPosition(vm.mBean.getValue(),0)
                    vmGetZhuForPosition1 = vm.getZhuForPosition(vmMBeanGetValue, 0);
                    // read vm.getZhuForPosition(vm.mBean.getValue(),5)
                    vmGetZhuForPosition2 = vm.getZhuForPosition(vmMBeanGetValue, 5);
                    // read vm.getZhuColorForPosition(vm.mBean.getValue(),5)
                    vmGetZhuColorForPosition2 = vm.getZhuColorForPosition(vmMBeanGetValue, 5);
                    // read vm.getZhuImgForPosition(vm.mBean.getValue(),2)
                    vmGetZhuImgForPosition2 = vm.getZhuImgForPosition(vmMBeanGetValue, 2);
                    // read vm.getZhuColorForPosition(vm.mBean.getValue(),4)
                    vmGetZhuColorForPosition4 = vm.getZhuColorForPosition(vmMBeanGetValue, 4);
                    // read vm.getZhuForPosition(vm.mBean.getValue(),6)
                    vmGetZhuForPosition4 = vm.getZhuForPosition(vmMBeanGetValue, 6);
                    // read vm.getZhuImgForPosition(vm.mBean.getValue(),1)
                    vmGetZhuImgForPosition1 = vm.getZhuImgForPosition(vmMBeanGetValue, 1);
                    // read vm.getZhuForPosition(vm.mBean.getValue(),3)
                    vmGetZhuForPosition5 = vm.getZhuForPosition(vmMBeanGetValue, 3);
                    // read vm.getZhuImgForPosition(vm.mBean.getValue(),4)
                    vmGetZhuImgForPosition4 = vm.getZhuImgForPosition(vmMBeanGetValue, 4);
                    // read vm.getZhuColorForPosition(vm.mBean.getValue(),3)
                    vmGetZhuColorForPosition3 = vm.getZhuColorForPosition(vmMBeanGetValue, 3);
                    // read vm.getZhuForPosition(vm.mBean.getValue(),4)
                    vmGetZhuForPosition6 = vm.getZhuForPosition(vmMBeanGetValue, 4);
                    // read vm.getZhuColorForPosition(vm.mBean.getValue(),2)
                    vmGetZhuColorForPosition5 = vm.getZhuColorForPosition(vmMBeanGetValue, 2);
                    // read vm.getZhuImgForPosition(vm.mBean.getValue(),3)
                    vmGetZhuImgForPosition3 = vm.getZhuImgForPosition(vmMBeanGetValue, 3);
                    // read vm.getZhuColorForPosition(vm.mBean.getValue(),0)
                    vmGetZhuColorForPosition1 = vm.getZhuColorForPosition(vmMBeanGetValue, 0);
                    // read vm.getZhuImgForPosition(vm.mBean.getValue(),6)
                    vmGetZhuImgForPosition6 = vm.getZhuImgForPosition(vmMBeanGetValue, 6);
                    // read vm.getZhuForPosition(vm.mBean.getValue(),1)
                    vmGetZhuForPosition8 = vm.getZhuForPosition(vmMBeanGetValue, 1);
                    // read vm.getZhuColorForPosition(vm.mBean.getValue(),1)
                    vmGetZhuColorForPosition = vm.getZhuColorForPosition(vmMBeanGetValue, 1);
                    // read vm.getZhuImgForPosition(vm.mBean.getValue(),5)
                    vmGetZhuImgForPosition5 = vm.getZhuImgForPosition(vmMBeanGetValue, 5);
                    // read vm.getZhuForPosition(vm.mBean.getValue(),2)
                    vmGetZhuForPosition = vm.getZhuForPosition(vmMBeanGetValue, 2);
                }

                if((dirtyFlags & 0x1cL) != 0) {
                    // Each level is null-checked in turn: bean, then each chart section, then its
                    // strings. A missing level leaves the texts that depend on it null.
                    if(vmMBeanGetValue != null) {
                        // read vm.mBean.getValue().getDaYunMingPan()
                        daYunMingPan = vmMBeanGetValue.getDaYunMingPan();
                        // read vm.mBean.getValue().getXianTianMingPan()
                        xianTianMingPan = vmMBeanGetValue.getXianTianMingPan();
                    }
                }

                if((dirtyFlags & 0x1cL) != 0) {

                        if (daYunMingPan != null) {
                            // read vm.mBean.getValue().getDaYunMingPan().getContent()
                            daYunMingPanContent = daYunMingPan.getContent();
                        }
                }
                if((dirtyFlags & 0x1cL) != 0) {

                        if (xianTianMingPan != null) {
                            // read vm.mBean.getValue().getXianTianMingPan().getXiYongShenText()
                            xianTianMingPanXiYongShenText = xianTianMingPan.getXiYongShenText();
                            // read vm.mBean.getValue().getXianTianMingPan().getRiZhuWangRuo()
                            xianTianMingPanRiZhuWangRuo = xianTianMingPan.getRiZhuWangRuo();
                        }
                }
                if((dirtyFlags & 0x1cL) != 0) {

                        // Strips full-width parentheses in two passes, first "（" and then "）",
                        // anywhere in the text. For example, "a（b）c" becomes "abc". Half-width "("
                        // and ")" are left in place.
                        if (daYunMingPanContent != null) {
                            // read vm.mBean.getValue().getDaYunMingPan().getContent().replace("（", "")
                            contentReplace = daYunMingPanContent.replace("（", "");
                        }
                }


                    // read tvXiYongShen.getResources().getString(R.string.lj_bzpp_xiyongshen_title) + vm.mBean.getValue().getXianTianMingPan().getXiYongShenText()
                    tvXiYongShenResourcesGetStringRLjBzppXiyongshenTitleVmMBeanGetValueGetXianTianMingPanXiYongShenText = tvXiYongShen.getResources().getString(R.string.lj_bzpp_xiyongshen_title) + (xianTianMingPanXiYongShenText != null ? xianTianMingPanXiYongShenText : "");

                if((dirtyFlags & 0x1cL) != 0) {

                        if (contentReplace != null) {
                            // read vm.mBean.getValue().getDaYunMingPan().getContent().replace("（", "").replace("）", "")
                            contentReplaceReplace = contentReplace.replace("）", "");
                        }
                }
            }
        }
        // Bit 0x10 is set only by invalidateAll, so click wiring and rounding run once per full
        // rebind, not on every model or LiveData change.
        if ((dirtyFlags & 0x10L) != 0) {

            // Click routing: clDayFortune → id 2 → goToUI(1); clFortuneDetail → id 5 → goToUI(3);
            // clHealth → id 6 → goToUI(5); clMonthFortune → id 4 → goToUI(4); clYearFortune → id 3
            // → goToUI(2); llAdvice → id 1 → goToBindOrder.
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.clDayFortune, this.clickUi1);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.clFortuneDetail, this.clickUi5);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.clHealth, this.clickUi3);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.clMonthFortune, this.clickUi4);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.clYearFortune, this.clickUi2);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.llAdvice, this.clickBindOrder);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.llRound, 5.0F);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Visibility follows the unboxed flag, so a null LiveData value or a null model is
            // treated the same as false.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.llAdvice, androidSafeUnboxVmMHasUnBindOrderGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // When vm is null the colours stay 0, and setTextColor(0) paints the text fully
            // transparent. Drawables and texts are set to null in that case.
            TextViewBindingAdapter.setDrawableEnd(this.tvPillar0, vmGetZhuImgForPosition);
            TextViewBindingAdapter.setText(this.tvPillar0, vmGetZhuForPosition1);
            this.tvPillar0.setTextColor(vmGetZhuColorForPosition1);
            TextViewBindingAdapter.setDrawableEnd(this.tvPillar1, vmGetZhuImgForPosition1);
            TextViewBindingAdapter.setText(this.tvPillar1, vmGetZhuForPosition8);
            this.tvPillar1.setTextColor(vmGetZhuColorForPosition);
            TextViewBindingAdapter.setDrawableEnd(this.tvPillar2, vmGetZhuImgForPosition2);
            TextViewBindingAdapter.setText(this.tvPillar2, vmGetZhuForPosition);
            this.tvPillar2.setTextColor(vmGetZhuColorForPosition5);
            TextViewBindingAdapter.setDrawableEnd(this.tvPillar3, vmGetZhuImgForPosition3);
            TextViewBindingAdapter.setText(this.tvPillar3, vmGetZhuForPosition5);
            this.tvPillar3.setTextColor(vmGetZhuColorForPosition3);
            TextViewBindingAdapter.setDrawableEnd(this.tvPillar4, vmGetZhuImgForPosition4);
            TextViewBindingAdapter.setText(this.tvPillar4, vmGetZhuForPosition6);
            this.tvPillar4.setTextColor(vmGetZhuColorForPosition4);
            TextViewBindingAdapter.setDrawableEnd(this.tvPillar5, vmGetZhuImgForPosition5);
            TextViewBindingAdapter.setText(this.tvPillar5, vmGetZhuForPosition2);
            this.tvPillar5.setTextColor(vmGetZhuColorForPosition2);
            TextViewBindingAdapter.setDrawableEnd(this.tvPillar6, vmGetZhuImgForPosition6);
            TextViewBindingAdapter.setText(this.tvPillar6, vmGetZhuForPosition4);
            this.tvPillar6.setTextColor(vmGetZhuColorForPosition6);
            TextViewBindingAdapter.setDrawableEnd(this.tvPillar7, vmGetZhuImgForPosition7);
            TextViewBindingAdapter.setText(this.tvPillar7, vmGetZhuForPosition3);
            this.tvPillar7.setTextColor(vmGetZhuColorForPosition7);
            // tvXiYongShenTitle receives the parenthesis-stripped DaYun content, while
            // tvXiYongShen gets the resource title plus the XiYongShen text.
            TextViewBindingAdapter.setText(this.tvRiZhuWangRuo, xianTianMingPanRiZhuWangRuo);
            TextViewBindingAdapter.setText(this.tvXiYongShen, tvXiYongShenResourcesGetStringRLjBzppXiyongshenTitleVmMBeanGetValueGetXianTianMingPanXiYongShenText);
            TextViewBindingAdapter.setText(this.tvXiYongShenTitle, contentReplaceReplace);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // These three texts become null when vm is null, because their locals keep their
            // defaults.
            TextViewBindingAdapter.setText(this.tvCurMonthDate, vmCurMonthDate);
            TextViewBindingAdapter.setText(this.tvCurYear, vmCurYear);
            TextViewBindingAdapter.setText(this.tvCurYearFortune, vmCurYearFortune);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null record id passes through isExampleRecord. The tag, icon, birthday and name
            // are all rewritten together whenever mask 0x1a matches.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvExampleTag, vmIsExampleRecordMGetId);
            ImageViewBindingAdapter.setImageDrawable(this.vIvSex, vmSexDrawable);
            TextViewBindingAdapter.setText(this.vTvBirthday, vmBirthdayData);
            TextViewBindingAdapter.setText(this.vTvName, vmTrueRecordModelGetName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // vm.goToBindOrder()
                oms.mmc.liba_bzpp.model.HoroscopeMainModel vm = this.mVm;
                if (vm != null) {
                    vm.goToBindOrder();
                }
                break;
            }
            case 2: {
                // vm.goToUI(1)
                oms.mmc.liba_bzpp.model.HoroscopeMainModel vm = this.mVm;
                if (vm != null) {
                    vm.goToUI(1);
                }
                break;
            }
            case 3: {
                // vm.goToUI(2)
                oms.mmc.liba_bzpp.model.HoroscopeMainModel vm = this.mVm;
                if (vm != null) {
                    vm.goToUI(2);
                }
                break;
            }
            case 4: {
                // vm.goToUI(4)
                oms.mmc.liba_bzpp.model.HoroscopeMainModel vm = this.mVm;
                if (vm != null) {
                    vm.goToUI(4);
                }
                break;
            }
            case 5: {
                // vm.goToUI(3)
                oms.mmc.liba_bzpp.model.HoroscopeMainModel vm = this.mVm;
                if (vm != null) {
                    vm.goToUI(3);
                }
                break;
            }
            case 6: {
                // vm.goToUI(5)
                oms.mmc.liba_bzpp.model.HoroscopeMainModel vm = this.mVm;
                if (vm != null) {
                    vm.goToUI(5);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag  0 (0x1L): vm.mHasUnBindOrder
        flag  1 (0x2L): vm.mRecordModel
        flag  2 (0x4L): vm.mBean
        flag  3 (0x8L): vm
        flag  4 (0x10L): full rebind (invalidateAll)
        flag  5 (0x20L): vm.mRecordModel.getValue().male is false
        flag  6 (0x40L): vm.mRecordModel.getValue().male is true
    flag mapping end*/
}
