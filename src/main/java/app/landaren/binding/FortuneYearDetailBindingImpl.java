/*
 * Keeps the fortune-year detail screen in step with a FortuneYearDetailModel and an ItemAdapter.
 * Setting either variable, or a change in one of five LiveData values read from the model, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits. It
 * re-reads only the LiveData whose own bit, the vm bit or the full-rebind bit is set, re-registers
 * those observers, and sends the values to visibility, text, list and ask-result helpers. One
 * click listener, built in the constructor, sends taps on a container to the model's goToPay.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.model.FortuneYearDetailModel;

/**
 * Implements ItemClickCallback so the PositionClickListener created in the constructor calls back
 * into _internalCallbackOnClick.
 */
public class FortuneYearDetailBindingImpl extends FortuneYearDetailBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Both tables are null because this layout has no included layouts and no views kept only for
     * their ids, so mapBindings gets no extra lookup data.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView2;
    /**
     * Receives the negated pay-guide flag, while scrollPayGuide receives the flag itself. Within
     * one pass the two scroll views therefore always get opposite values.
     */
    @NonNull
    public final NestedScrollView scrollNoPayGuide;
    @NonNull
    public final RecyclerView recyclerCenterList;
    @NonNull
    public final NestedScrollView scrollPayGuide;
    /**
     * Its text comes from the model's payMessage LiveData. The text is null when the vm or that
     * LiveData is null.
     */
    @NonNull
    public final TextView mboundView1;
    /**
     * Receives the model's IMChatReportBean through CommonBindingExt.setAskResData. It may be
     * null.
     */
    @NonNull
    public final AskResView mboundView10;
    // listeners
    public final View.OnClickListener mCallback33;

    // dirty flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects the root's 9 bound views into an array, indexed the way the next
     * constructor reads it.
     */
    public FortuneYearDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FortuneYearDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots and matches cases 0 to 4 in onFieldChange. Array
        // entries 0, 3 and 8 become the parent's vBaseLoadView, vMultipleUserView and
        // vMultipleUserViewBottom.
        super(bindingComponent, root, 5
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[0]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[3]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[8]
            );
        this.scrollNoPayGuide = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollNoPayGuide.setTag(null);
        this.recyclerCenterList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerCenterList.setTag(null);
        this.scrollPayGuide = (androidx.core.widget.NestedScrollView) bindings[4];
        this.scrollPayGuide.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[6];
        this.mboundView1.setTag(null);
        this.mboundView10 = (oms.mmc.centerservice.widget.AskResView) bindings[7];
        this.mboundView10.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vMultipleUserView.setTag(null);
        this.vMultipleUserViewBottom.setTag(null);
        // Ties this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback33 = new PositionClickListener(this, 1);
        // Called last, after mCallback33 exists, so the first binding pass can attach the
        // listener. It marks every part dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Since 0x80 is in every mask executeBindings
                // tests, the next pass re-reads all five LiveData values and updates every view
                // anyway.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings instead of running it right away, so several
        // changes in a row can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by LiveData changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller this layout has no such variable.
        if (BzppViewKeys.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        }
        else if (BzppViewKeys.vm == variableId) {
            setVm((FortuneYearDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable ItemAdapter MAdapter) {
        // Stores the adapter first, then sets bit 0x20 under the lock, so the pass that follows
        // sees the new adapter. Bit 0x20 appears only in the centerList mask 0xe2, the one step
        // that uses the adapter.
        this.mMAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable FortuneYearDetailModel Vm) {
        // Bit 0x40 is in every LiveData mask. Swapping the model therefore re-reads and
        // re-registers all five LiveData values and sends their current values to the views.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class a rebind is needed. An unknown slot returns false and leaves the
        // views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeIsShowPayGuide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCenterList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeIsOnlyShowDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePayMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLiveImChatReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsShowPayGuide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> mIsShowPayGuide, int fieldId) {
        // Only a whole-value change (_all) marks the slot dirty, here with bit 0x1. Any other
        // field id is ignored. The four handlers below follow the same pattern with bits 0x2, 0x4,
        // 0x8 and 0x10.
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCenterList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> mCenterList, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsOnlyShowDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> mIsOnlyShowDetail, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePayMessage(androidx.lifecycle.MutableLiveData<java.lang.String> mPayMessage, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveImChatReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> liveImChatReportBean, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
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
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while views are being updated sets its bit in the fresh mDirtyFlags and triggers another
        // pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so a single pass uses one adapter and one
        // model throughout.
        ItemAdapter mAdapter = this.mMAdapter;
        FortuneYearDetailModel vm = this.mVm;
        boolean isShowPayGuideValue;
        boolean isNotShowPayGuide;
        java.util.List<java.lang.Object> vmCenterListGetValue;
        boolean isNotOnlyShowDetail;
        java.lang.String vmPayMessageGetValue;
        IMChatReportBean vmLiveImChatReportBeanGetValue;

        // 0xff covers all eight bits. When none is set, every value falls back to false or null,
        // and because each later test uses a subset of these bits, no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 combines the pay-guide LiveData (0x1), vm (0x40) and full rebind (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData<java.lang.Boolean> isShowPayGuide = null;
                    if (vm != null) {
                        // read vm.isShowPayGuide
                        isShowPayGuide = vm.getMIsShowPayGuide();
                    }
                    // Registers slot 0 on the current LiveData so later changes come back through
                    // onFieldChange case 0. After a new vm, the slot follows the new model's
                    // LiveData.
                    updateLiveDataRegistration(0, isShowPayGuide);
                    // safeUnbox turns null into false. For example, with vm null the value is
                    // false and isNotShowPayGuide is true, so scrollNoPayGuide gets true and
                    // scrollPayGuide gets false.
                    isShowPayGuideValue = ViewDataBinding.safeUnbox(isShowPayGuide != null ? isShowPayGuide.getValue() : null);
                    isNotShowPayGuide = ViewDataBinding.safeUnbox(!isShowPayGuideValue);
            } else {
                    isShowPayGuideValue = false;
                    isNotShowPayGuide = false;
            }
            // 0xe2 adds the adapter bit 0x20 to centerList's 0x2, because the list has to be
            // re-applied when either of them changes.
            if ((dirtyFlags & 0xe2L) != 0) {
                    LiveData<java.util.List<java.lang.Object>> centerList = null;
                    if (vm != null) {
                        // read vm.centerList
                        centerList = vm.getMCenterList();
                    }
                    updateLiveDataRegistration(1, centerList);
                    // read vm.centerList.getValue()
                    vmCenterListGetValue = centerList != null ? centerList.getValue() : null;
            } else {
                    vmCenterListGetValue = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<java.lang.Boolean> isOnlyShowDetail = null;
                    if (vm != null) {
                        // read vm.isOnlyShowDetail
                        isOnlyShowDetail = vm.getMIsOnlyShowDetail();
                    }
                    updateLiveDataRegistration(2, isOnlyShowDetail);
                    // A null or unset isOnlyShowDetail unboxes to false, which makes
                    // isNotOnlyShowDetail true. Only an explicit true passes false to both
                    // MultipleUserView calls.
                    isNotOnlyShowDetail = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isOnlyShowDetail != null
                            ? isOnlyShowDetail.getValue() : null));
            } else {
                    isNotOnlyShowDetail = false;
            }
            // 0xc8 combines payMessage (0x8), vm and full rebind.
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData<java.lang.String> payMessage = null;
                    if (vm != null) {
                        // read vm.payMessage
                        payMessage = vm.getMPayMessage();
                    }
                    updateLiveDataRegistration(3, payMessage);
                    vmPayMessageGetValue = payMessage != null ? payMessage.getValue() : null;
            } else {
                    vmPayMessageGetValue = null;
            }
            // 0xd0 combines liveImChatReportBean (0x10), vm and full rebind.
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData<IMChatReportBean> liveImChatReportBean = null;
                    if (vm != null) {
                        // read vm.liveImChatReportBean
                        liveImChatReportBean = vm.getLiveImChatReportBean();
                    }
                    updateLiveDataRegistration(4, liveImChatReportBean);
                    vmLiveImChatReportBeanGetValue = liveImChatReportBean != null ? liveImChatReportBean.getValue() : null;
            } else {
                    vmLiveImChatReportBeanGetValue = null;
            }
        } else {
            isShowPayGuideValue = false;
            vmCenterListGetValue = null;
            vmLiveImChatReportBeanGetValue = null;
            vmPayMessageGetValue = null;
            isNotShowPayGuide = false;
            isNotOnlyShowDetail = false;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            CommonBindingExt.visible(this.scrollNoPayGuide, isNotShowPayGuide);
            CommonBindingExt.visible(this.scrollPayGuide, isShowPayGuideValue);
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            // Passes the adapter and the current list together, so a new adapter with an unchanged
            // list still reaches the RecyclerView.
            RecyclerViewExtKt.setMultiAdapter(this.recyclerCenterList, mAdapter, vmCenterListGetValue, null, Boolean.TRUE, null);
        }
        // mCallback33 is final and built in the constructor, so the listener is attached only on a
        // full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.mboundView2, mCallback33);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmPayMessageGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            CommonBindingExt.setAskResData(this.mboundView10, vmLiveImChatReportBeanGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            CommonBindingExt.visible(this.vMultipleUserView, isNotOnlyShowDetail);
            CommonBindingExt.visible(this.vMultipleUserViewBottom, isNotOnlyShowDetail);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        FortuneYearDetailModel vm = this.mVm;
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.goToPay();
        }
    }
    /* flag mapping
        flag 0 (0x1L): isShowPayGuide
        flag 1 (0x2L): centerList
        flag 2 (0x4L): isOnlyShowDetail
        flag 3 (0x8L): payMessage
        flag 4 (0x10L): liveImChatReportBean
        flag 5 (0x20L): mAdapter
        flag 6 (0x40L): vm
        flag 7 (0x80L): full rebind
    flag mapping end*/
}
