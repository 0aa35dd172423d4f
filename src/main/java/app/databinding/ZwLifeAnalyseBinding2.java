/*
 * Concrete binding for the life-analysis layout. It wraps views collected by mapBindings, observes
 * seven LiveData values of a ZWLifeAnalyseModel, and pushes their current values into those views.
 * Setting the view model or either adapter, or any observed LiveData change, sets a bit in
 * mDirtyFlags and leads to a rebind. executeBindings then takes and clears all bits under the lock
 * and reruns only the reads and view updates whose mask overlaps them. Bit 10, set by
 * invalidateAll, forces every group as well as the one-time click wiring of llPay, whose clicks
 * call goToPay on the current view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback2.ClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.dramevex.plug.R;
import dramevex.plug.variables.ViewIds;

/**
 * Acts as the click callback handed to mCallback, with clicks handled in _internalCallbackOnClick.
 */
public class ZwLifeAnalyseBinding2 extends ZwLifeAnalyseBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Only vMultipleUserViewBottom is found by
     * id, at slot 12, while mapBindings places the other views by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vMultipleUserViewBottom, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final oms.mmc.centerservice.widget.HorizontalRecyclerView recyclerTop;
    @NonNull
    public final oms.mmc.centerservice.widget.AskResView askResView;
    @NonNull
    public final android.widget.TextView tvFirst;
    @NonNull
    public final android.widget.TextView tvSecond;
    @NonNull
    public final android.widget.TextView tvThird;
    @NonNull
    public final android.widget.LinearLayout llShowGeJu;
    @NonNull
    public final android.widget.TextView tvFourth;
    @NonNull
    public final android.widget.LinearLayout llPay;
    @NonNull
    public final android.widget.ImageView ivPayImg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCenter;
    // listeners
    public final android.view.View.OnClickListener mCallback;

    /**
     * Allocates 13 slots, indexes 0 to 12, for the views mapBindings collects from root, then
     * hands the array to the other constructor.
     */
    public ZwLifeAnalyseBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ZwLifeAnalyseBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching slots 0 to 6 of
        // updateLiveDataRegistration and onFieldChange. Array slots 10 and 12 go to the parent as
        // its two MultipleUserView views.
        super(bindingComponent, root, 7
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[10]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is picked up, so the tag used to locate it
        // during mapping does not stay on the view.
        this.rootLayout.setTag(null);
        this.recyclerTop = (oms.mmc.centerservice.widget.HorizontalRecyclerView) bindings[1];
        this.recyclerTop.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[11];
        this.askResView.setTag(null);
        this.tvFirst = (android.widget.TextView) bindings[2];
        this.tvFirst.setTag(null);
        this.tvSecond = (android.widget.TextView) bindings[3];
        this.tvSecond.setTag(null);
        this.tvThird = (android.widget.TextView) bindings[4];
        this.tvThird.setTag(null);
        this.llShowGeJu = (android.widget.LinearLayout) bindings[5];
        this.llShowGeJu.setTag(null);
        this.tvFourth = (android.widget.TextView) bindings[6];
        this.tvFourth.setTag(null);
        this.llPay = (android.widget.LinearLayout) bindings[7];
        this.llPay.setTag(null);
        this.ivPayImg = (android.widget.ImageView) bindings[8];
        this.ivPayImg.setTag(null);
        this.rvCenter = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.rvCenter.setTag(null);
        this.vMultipleUserView.setTag(null);
        // Marks root as belonging to this binding so a later lookup from the view finds it.
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Comes last because it sets bit 10 and schedules the first pass, which reads every view
        // field and mCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 overlaps every group mask in executeBindings, so
                // any other pending bits are already covered.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one from a variable setter whose change has not
        // been applied yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that is none of the three variables, so the caller knows the
        // value was not taken. A known id paired with an object of the wrong type fails at the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (ViewIds.mTopAdapter == variableId) {
            setMTopAdapter((oms.mmc.zwplus.adapter.ZWLifeAnalyseTopAdapter) variable);
        }
        else if (ViewIds.vm == variableId) {
            setVm((oms.mmc.zwplus.model.ZWLifeAnalyseModel) variable);
        }
        else if (ViewIds.mCenterAdapter == variableId) {
            setMCenterAdapter((oms.mmc.zwplus.adapter.ZWLifeAnalyseCenterAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMTopAdapter(@Nullable oms.mmc.zwplus.adapter.ZWLifeAnalyseTopAdapter MTopAdapter) {
        // Bit 7 appears only in mask 0x588, so a new top adapter reruns just the top-list group
        // and recyclerTop.
        this.mTopAdapter = MTopAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(ViewIds.mTopAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable oms.mmc.zwplus.model.ZWLifeAnalyseModel vm) {
        // Bit 8 is in every group mask, so a new or null view model rereads all seven LiveData
        // values and re-registers their observers.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }
    @Override
    public void setMCenterAdapter(@Nullable oms.mmc.zwplus.adapter.ZWLifeAnalyseCenterAdapter MCenterAdapter) {
        // Bit 9 appears only in mask 0x701, which covers the center list and rvCenter.
        this.mCenterAdapter = MCenterAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(ViewIds.mCenterAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMCenterList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanFenXi>>) object, fieldId);
            case 1 :
                return onChangeMIsPay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMTopList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPartTop>>) object, fieldId);
            case 4 :
                return onChangeMIsShowGeJu((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLiveImChatReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
            case 6 :
                return onChangeMBean((androidx.lifecycle.MutableLiveData<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMCenterList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanFenXi>> MCenterList, int fieldId) {
        // Only notifications with id ViewIds._all set the bit, and any other fieldId returns
        // false. The six handlers below follow the same rule, each with its own bit.
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMIsPay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MIsPay, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> MPosition, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMTopList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPartTop>> MTopList, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMIsShowGeJu(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MIsShowGeJu, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveImChatReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> liveImChatReportBean, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMBean(androidx.lifecycle.MutableLiveData<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanDetail> MBean, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanFenXi> mCenterListGetValue = null;
        java.lang.Boolean mIsPayBooleanJavaLangObjectNull = null;
        boolean mIsPayInvMIsPayJavaLangObjectNull = false;
        boolean mIsPayGetValue = false;
        int mPositionJavaLangObjectNull = 0;
        // The view model and adapters are read into locals once, so every group in this pass sees
        // the same objects even if a setter runs meanwhile.
        oms.mmc.zwplus.adapter.ZWLifeAnalyseTopAdapter mTopAdapter = this.mTopAdapter;
        oms.mmc.zwplus.model.ZWLifeAnalyseModel vm = mVm;
        java.lang.String mBeangetDataForTypeVmMBean0MBeanTitle = null;
        java.lang.String mBeangetDataForTypeVmMBean1MBeanContent = null;
        java.lang.String mBeangetDataForTypeVmMBean2MBeanTitle = null;
        java.lang.String mBeangetDataForTypeVmMBean3MBeanContent = null;
        oms.mmc.centerservice.bean.IMChatReportBean liveImChatReportBeanGetValue = null;
        java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPartTop> mTopListGetValue = null;
        java.lang.Boolean mIsShowGeJuGetValue = null;
        oms.mmc.zwplus.adapter.ZWLifeAnalyseCenterAdapter mCenterAdapter = this.mCenterAdapter;
        java.lang.Integer mPositionGetValue = null;
        oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanDetail mBeanGetValue = null;
        androidx.lifecycle.MutableLiveData<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanDetail> mBean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mIsPay = null;
        androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanFenXi>> mCenterList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mPosition = null;
        androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPartTop>> mTopList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mIsShowGeJu = null;
        androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> liveImChatReportBean = null;
        boolean mIsShowGeJuJavaLangObjectNull = false;
        int vmGetPayImg = 0;

        // 0x7ff covers all eleven bits. When any bit is set, each group below rereads its inputs
        // only if its own mask matches.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x701 combines the center list (bit 0), vm (bit 8), the center adapter (bit 9) and
            // full invalidation (bit 10).
            if ((dirtyFlags & 0x701L) != 0) {

                    if (vm != null) {
                        // read vm.getMCenterList()
                        mCenterList = vm.getMCenterList();
                    }
                    // Registers an observer in slot 0 for the current LiveData, replacing any
                    // earlier one. With a null view model, mCenterList stays null and the slot is
                    // cleared.
                    updateLiveDataRegistration(0, mCenterList);


                    if (mCenterList != null) {
                        // read vm.getMCenterList().getValue()
                        mCenterListGetValue = mCenterList.getValue();
                    }
            }
            // 0x502 combines mIsPay (bit 1), vm and full invalidation.
            if ((dirtyFlags & 0x502L) != 0) {


                    if (vm != null) {
                        // read vm.getMIsPay()
                        mIsPay = vm.getMIsPay();
                    }
                    updateLiveDataRegistration(1, mIsPay);


                    if (mIsPay != null) {
                        // read vm.getMIsPay().getValue()
                        mIsPayBooleanJavaLangObjectNull = mIsPay.getValue();
                    }

                    // safeUnbox maps a null Boolean to false, so a null mIsPay value gives false
                    // here and true for the inverse below.
                    mIsPayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mIsPayBooleanJavaLangObjectNull);

                    // read !mIsPayGetValue
                    mIsPayInvMIsPayJavaLangObjectNull = ViewDataBinding.safeUnbox(!mIsPayGetValue);
            }
            // 0x504 combines mPosition (bit 2), vm and full invalidation.
            if ((dirtyFlags & 0x504L) != 0) {


                    if (vm != null) {
                        // read vm.getMPosition()
                        mPosition = vm.getMPosition();
                    }
                    updateLiveDataRegistration(2, mPosition);


                    if (mPosition != null) {
                        // read vm.getMPosition().getValue()
                        mPositionGetValue = mPosition.getValue();
                    }

                    // A null position unboxes to 0, so getPayImg(0) is called. With a null vm,
                    // vmGetPayImg stays 0.
                    mPositionJavaLangObjectNull = ViewDataBinding.safeUnbox(mPositionGetValue);

                    // read vm.getPayImg(vm.getMPosition().getValue())
                    if (vm != null) {
                        vmGetPayImg = vm.getPayImg(mPositionJavaLangObjectNull);
                    }
            }
            // 0x588 adds bit 7, the top adapter, to the top list (bit 3), vm and bit 10.
            if ((dirtyFlags & 0x588L) != 0) {


                    if (vm != null) {
                        // read vm.getMTopList()
                        mTopList = vm.getMTopList();
                    }
                    updateLiveDataRegistration(3, mTopList);


                    if (mTopList != null) {
                        // read vm.getMTopList().getValue()
                        mTopListGetValue = mTopList.getValue();
                    }
            }
            // 0x510 combines mIsShowGeJu (bit 4), vm and full invalidation.
            if ((dirtyFlags & 0x510L) != 0) {


                    if (vm != null) {
                        // read vm.getMIsShowGeJu()
                        mIsShowGeJu = vm.getMIsShowGeJu();
                    }
                    updateLiveDataRegistration(4, mIsShowGeJu);


                    if (mIsShowGeJu != null) {
                        // read vm.getMIsShowGeJu().getValue()
                        mIsShowGeJuGetValue = mIsShowGeJu.getValue();
                    }

                    // Null becomes false, so llShowGeJu receives false until the LiveData holds
                    // true.
                    mIsShowGeJuJavaLangObjectNull = ViewDataBinding.safeUnbox(mIsShowGeJuGetValue);
            }
            // 0x520 combines liveImChatReportBean (bit 5), vm and full invalidation.
            if ((dirtyFlags & 0x520L) != 0) {


                    if (vm != null) {
                        // read vm.getLiveImChatReportBean()
                        liveImChatReportBean = vm.getLiveImChatReportBean();
                    }
                    updateLiveDataRegistration(5, liveImChatReportBean);


                    if (liveImChatReportBean != null) {
                        // read vm.getLiveImChatReportBean().getValue()
                        liveImChatReportBeanGetValue = liveImChatReportBean.getValue();
                    }
            }
            // 0x540 combines mBean (bit 6), vm and full invalidation.
            if ((dirtyFlags & 0x540L) != 0) {


                    if (vm != null) {
                        // read vm.getMBean()
                        mBean = vm.getMBean();
                    }
                    updateLiveDataRegistration(6, mBean);


                    if (mBean != null) {
                        // read vm.getMBean().getValue()
                        mBeanGetValue = mBean.getValue();
                    }


                    // getDataForType receives the bean value even when it is null. With a null vm,
                    // all four strings stay null and the four TextViews are given null.
                    if (vm != null) {
                        // read vm.getDataForType(vm.getMBean().getValue(), 0..3)
                        mBeangetDataForTypeVmMBean0MBeanTitle = vm.getDataForType(mBeanGetValue, 0);
                        mBeangetDataForTypeVmMBean1MBeanContent = vm.getDataForType(mBeanGetValue, 1);
                        mBeangetDataForTypeVmMBean2MBeanTitle = vm.getDataForType(mBeanGetValue, 2);
                        mBeangetDataForTypeVmMBean3MBeanContent = vm.getDataForType(mBeanGetValue, 3);
                    }
            }
        }
        // View updates run after all reads. Each data-driven update uses the same mask as the read
        // group that fills its values, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x588L) != 0) {

            // recyclerTop gets the adapter and the list together. Both can be null, for example
            // before a view model is set.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.recyclerTop, mTopAdapter, mTopListGetValue, null);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            CommonBindingExt.setAskResData(this.askResView, liveImChatReportBeanGetValue);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            TextViewBindingAdapter.setText(this.tvFirst, mBeangetDataForTypeVmMBean0MBeanTitle);
            TextViewBindingAdapter.setText(this.tvSecond, mBeangetDataForTypeVmMBean1MBeanContent);
            TextViewBindingAdapter.setText(this.tvThird, mBeangetDataForTypeVmMBean2MBeanTitle);
            TextViewBindingAdapter.setText(this.tvFourth, mBeangetDataForTypeVmMBean3MBeanContent);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            CommonBindingExt.visible(this.llShowGeJu, mIsShowGeJuJavaLangObjectNull);
        }
        // Only bit 10 attaches the listener, so it is set on the first pass and after
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 0x400L) != 0) {

            CommonBindingExt.onClickWithDebouncing(this.llPay, mCallback);
        }
        // Trace: if mIsPay holds true, llPay gets false while rvCenter and vMultipleUserView get
        // true. A value of false or null reverses all three.
        if ((dirtyFlags & 0x502L) != 0) {

            CommonBindingExt.visible(this.llPay, mIsPayInvMIsPayJavaLangObjectNull);
            CommonBindingExt.visible(this.rvCenter, mIsPayGetValue);
            CommonBindingExt.visible(this.vMultipleUserView, mIsPayGetValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // Receives 0 when vm is null or no image was read this pass.
            CommonBindingExt.setImageRes(this.ivPayImg, vmGetPayImg);
        }
        if ((dirtyFlags & 0x701L) != 0) {

            // Reapplied when the center list, the center adapter or the view model changes.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.rvCenter, mCenterAdapter, mCenterListGetValue, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        oms.mmc.zwplus.model.ZWLifeAnalyseModel vm = mVm;



        // mVm is read at click time, so the model set most recently handles the click. A click
        // with no model does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.goToPay();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCenterList
        flag 1 (0x2L): mIsPay
        flag 2 (0x4L): mPosition
        flag 3 (0x8L): mTopList
        flag 4 (0x10L): mIsShowGeJu
        flag 5 (0x20L): liveImChatReportBean
        flag 6 (0x40L): mBean
        flag 7 (0x80L): mTopAdapter
        flag 8 (0x100L): vm
        flag 9 (0x200L): mCenterAdapter
        flag 10 (0x400L): null
    flag mapping end*/
}
