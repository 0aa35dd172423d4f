/*
 * Binds a RookieMoneyVM and two ItemAdapter instances to a 19-view layout: two RecyclerView lists,
 * text and visibility bindings fed by a RookieGuideData value, views fed by an IMChatReportBean,
 * and views shown or hidden by a Boolean pay flag. Setters and LiveData change handlers only set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads and re-registers only the LiveData whose masks match, and pushes the values into the
 * views. Three click listeners route back through _internalCallbackOnClick to RookieMoneyVM
 * methods. Each LiveData's dirty bit must match its local field index in
 * updateLiveDataRegistration and onFieldChange.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.PositionClickListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.ToolGuideAskBottomView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.RookieGuideData;
import oms.mmc.liba_bzpp.model.RookieMoneyVM;

public class RookieGuideBinding2 extends RookieMoneyBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two views are resolved by resource ID rather than by binding tag. Slots 17 and 18 are
     * the indices the main constructor reads to pass them to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_title_view, 17);
        sViewsWithIds.put(R.id.load_view, 18);
    }
    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final LinearLayoutCompat mboundView10;
    @NonNull
    public final AppCompatTextView mboundView11;
    @NonNull
    public final AppCompatTextView mboundView12;
    @NonNull
    public final LinearLayoutCompat mboundView13;
    @NonNull
    public final AppCompatTextView mboundView14;
    @NonNull
    public final AppCompatTextView mboundView15;
    @NonNull
    public final AskResView mboundView16;
    @NonNull
    public final RecyclerView mboundView2;
    @NonNull
    public final ToolGuideAskBottomView mboundView3;
    @NonNull
    public final LinearLayoutCompat mboundView4;
    @NonNull
    public final AppCompatTextView mboundView5;
    @NonNull
    public final AppCompatTextView mboundView6;
    @NonNull
    public final LinearLayoutCompat mboundView7;
    @NonNull
    public final RecyclerView mboundView8;
    @NonNull
    public final LinearLayoutCompat mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public RookieGuideBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 covers indices 0 to 18. mapBindings fills the array from the inflated root
        // before the main constructor casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange handler marks only its own bit, and only for a whole-object change reported as
     * BR._all. Returning true tells the framework a rebind is needed; any other id returns false
     * and changes nothing. This handler's bit, 0x8, is tested by the 0x1c8 mask.
     */
    private boolean onChangeVmLiveContentList(MutableLiveData<List<Object>> vmLiveContentList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 is tested by the 0x141 mask, so a new RookieGuideData value refreshes the text of
     * mboundView5, 6, 11, 12, 14 and 15 and the visibility of mboundView4, 5 and 9.
     */
    private boolean onChangeVmLiveGuideBottomBean(MutableLiveData<RookieGuideData> vmLiveGuideBottomBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 makes guideListChanged true, which re-submits the guide list to mboundView8.
     */
    private boolean onChangeVmLiveGuideList(MutableLiveData<List<Object>> vmLiveGuideList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmLiveImChatReportBean(MutableLiveData<IMChatReportBean> vmLiveImChatReportBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is tested by the 0x142 mask, which re-evaluates the visibility of mboundView1,
     * mboundView16 and mboundView7.
     */
    private boolean onChangeVmLiveIsPay(MutableLiveData<Boolean> vmLiveIsPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public RookieGuideBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five LiveData slots, 0 to 4, used with updateLiveDataRegistration in
        // executeBindings.
        super(bindingComponent, root, 5
            , (BaseLoadView) bindings[18]
            , (BaseTopView) bindings[17]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // This clears the tag that mapBindings used to locate the view. The same is done for every
        // tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayoutCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayoutCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (AskResView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ToolGuideAskBottomView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayoutCompat) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // This schedules the first full pass. The listeners above must already exist, because that
        // pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock the setters and onChange handlers use ensures a bit set on
        // another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen together under the lock. A change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter guideAdapter = this.mGuideAdapter;
        RookieMoneyVM vm = this.vm;
        ItemAdapter contentAdapter = this.mContentAdapter;
        // 0x164 combines the full-rebind, vm, guideAdapter and guide LiveData bits. For example,
        // setGuideAdapter sets 0x20; 0x20 & 0x164 = 0x20, so the guide list is re-submitted, while
        // 0x20 & 0x1c8 = 0 leaves the content list alone.
        boolean guideListChanged = (dirtyFlags & 0x164L) != 0;
        // These locals keep their defaults when their mask is clear. Each one is used only under
        // the same mask it was computed under, so a default never reaches a view unless that mask
        // matched.
        boolean vmLiveIsPayValue = false;
        boolean vmLiveIsPayNotValue = false;
        RookieGuideData vmLiveGuideBottomBeanValue = null;
        String iconDesc = null;
        String resultDesc = null;
        String price = null;
        String czDesc = null;
        String czPrice = null;
        String desc = null;
        List vmLiveGuideListValue = null;
        List vmLiveContentListValue = null;
        IMChatReportBean vmLiveImChatReportBeanValue = null;

        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {
                LiveData vmLiveGuideBottomBean = (vm != null) ? vm.getLiveGuideBottomBean() : null;
                // Registering on index 0 replaces any earlier observer, so after setVm only the
                // new LiveData can set bit 0x1. Passing null drops the registration.
                updateLiveDataRegistration(0, vmLiveGuideBottomBean);
                if (vmLiveGuideBottomBean != null) {
                    vmLiveGuideBottomBeanValue = (RookieGuideData) vmLiveGuideBottomBean.getValue();
                }
                // With no bean value, all six strings stay null and the text views below are set
                // to null.
                if (vmLiveGuideBottomBeanValue != null) {
                    iconDesc = vmLiveGuideBottomBeanValue.getIcon_desc();
                    resultDesc = vmLiveGuideBottomBeanValue.getResult_desc();
                    price = vmLiveGuideBottomBeanValue.getPrice();
                    czDesc = vmLiveGuideBottomBeanValue.getCz_desc();
                    czPrice = vmLiveGuideBottomBeanValue.getCz_price();
                    desc = vmLiveGuideBottomBeanValue.getDesc();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                LiveData vmLiveIsPay = (vm != null) ? vm.getLiveIsPay() : null;
                updateLiveDataRegistration(1, vmLiveIsPay);
                // safeUnbox maps a null Boolean to false. For example, before any value is posted,
                // vmLiveIsPayValue is false and vmLiveIsPayNotValue is true, so visible gets false
                // for mboundView1 and mboundView16 and true for mboundView7.
                vmLiveIsPayValue = ViewDataBinding.safeUnbox(vmLiveIsPay != null ? (Boolean) vmLiveIsPay.getValue() : null);
                vmLiveIsPayNotValue = ViewDataBinding.safeUnbox(!vmLiveIsPayValue);
            }
            if (guideListChanged) {
                LiveData vmLiveGuideList = (vm != null) ? vm.getLiveGuideList() : null;
                updateLiveDataRegistration(2, vmLiveGuideList);
                if (vmLiveGuideList != null) {
                    vmLiveGuideListValue = (List) vmLiveGuideList.getValue();
                }
            }
            if ((dirtyFlags & 0x1c8L) != 0) {
                LiveData vmLiveContentList = (vm != null) ? vm.getLiveContentList() : null;
                updateLiveDataRegistration(3, vmLiveContentList);
                if (vmLiveContentList != null) {
                    vmLiveContentListValue = (List) vmLiveContentList.getValue();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                LiveData vmLiveImChatReportBean = (vm != null) ? vm.getLiveImChatReportBean() : null;
                updateLiveDataRegistration(4, vmLiveImChatReportBean);
                if (vmLiveImChatReportBean != null) {
                    vmLiveImChatReportBeanValue = (IMChatReportBean) vmLiveImChatReportBean.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x142L) != 0) {
            CommonBindingExt.visible(this.mboundView1, vmLiveIsPayValue);
            CommonBindingExt.visible(this.mboundView16, vmLiveIsPayValue);
            CommonBindingExt.visible(this.mboundView7, vmLiveIsPayNotValue);
        }
        // Click listeners and the list decoration on mboundView2 are applied only on a full
        // rebind, because this mask contains no other bit.
        if ((dirtyFlags & 0x100L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.mboundView10, mCallback2);
            CommonBindingExt.onClickWithDebouncing(this.mboundView13, mCallback3);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.mboundView2, 12F, 12F, 12F, 200F, 12F, null, null, null, null, null, null);
            CommonBindingExt.onClickWithDebouncing(this.mboundView4, mCallback1);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, czDesc);
            CommonBindingExt.setMultiTextColor(this.mboundView12, czPrice, "/\u5e74", null, null, 11F, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView14, desc);
            TextViewBindingAdapter.setText(this.mboundView15, price);
            // The visibility of mboundView4 and mboundView9 comes from the whole bean object, not
            // from any one of its fields.
            CommonBindingExt.visibleForAnyEmpty(this.mboundView4, vmLiveGuideBottomBeanValue);
            CommonBindingExt.visibilityForTextEmpty(this.mboundView5, iconDesc);
            TextViewBindingAdapter.setText(this.mboundView5, iconDesc);
            TextViewBindingAdapter.setText(this.mboundView6, resultDesc);
            CommonBindingExt.visibleForAnyEmpty(this.mboundView9, vmLiveGuideBottomBeanValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            CommonBindingExt.setAskResData(this.mboundView16, vmLiveImChatReportBeanValue);
            CommonBindingExt.setToolGuideAskBottomData(this.mboundView3, vmLiveImChatReportBeanValue);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {
            // The content list is re-submitted whenever the adapter, vm or list changes, using
            // whatever adapter is current at that moment.
            RecyclerViewExtKt.setMultiAdapter(this.mboundView2, contentAdapter, vmLiveContentListValue, null, null, null);
        }
        if (guideListChanged) {
            RecyclerViewExtKt.setMultiAdapter(this.mboundView8, guideAdapter, vmLiveGuideListValue, null, null, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , @Nullable View callbackArg_0) {
        // sourceId is the number given to each PositionClickListener in the constructor. Ids
        // outside 1 to 3 do nothing, and a null vm makes each case a no-op.
        switch(sourceId) {
            case 1: {
                RookieMoneyVM vm = this.vm;
                if (vm != null) {
                    // Listener 1 on mboundView4 passes 2 here, while listener 2 on mboundView10
                    // passes 1 in the next case.
                    vm.goToVip(2);
                }
                break;
            }
            case 2: {
                RookieMoneyVM vm = this.vm;
                if (vm != null) {
                    vm.goToVip(1);
                }
                break;
            }
            case 3: {
                RookieMoneyVM vm = this.vm;
                if (vm != null) {
                    vm.goToPay();
                }
                break;
            }
        }
    }

    // setters
    @Override
    public void setContentAdapter(@Nullable ItemAdapter ContentAdapter) {
        // Each setter stores the value, marks its bit under the lock, notifies property observers
        // and schedules executeBindings. contentAdapter uses 0x80, which only the 0x1c8 mask
        // contains.
        this.mContentAdapter = ContentAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.contentAdapter);
        super.requestRebind();
    }
    @Override
    public void setGuideAdapter(@Nullable ItemAdapter GuideAdapter) {
        this.mGuideAdapter = GuideAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.guideAdapter);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so a caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.guideAdapter == variableId) {
            setGuideAdapter((ItemAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((RookieMoneyVM) variable);
        }
        else if (BR.contentAdapter == variableId) {
            setContentAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setVm(@Nullable RookieMoneyVM Vm) {
        // 0x40 is in every LiveData mask, so a new vm makes the next pass re-read and re-register
        // all five LiveData. It does not touch the click listeners or the decoration, which need
        // 0x100.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration. Indices 0 to 4 map to
        // the guide bean, pay flag, guide list, content list and report bean handlers.
        switch (localFieldId) {
            case 0:
                return onChangeVmLiveGuideBottomBean((MutableLiveData) object, fieldId);
            case 1:
                return onChangeVmLiveIsPay((MutableLiveData) object, fieldId);
            case 2:
                return onChangeVmLiveGuideList((MutableLiveData) object, fieldId);
            case 3:
                return onChangeVmLiveContentList((MutableLiveData) object, fieldId);
            case 4:
                return onChangeVmLiveImChatReportBean((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites pending bits instead of OR-ing them in. That is
                // enough because every mask in executeBindings contains 0x100, so the next pass
                // runs every block.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    // dirty flags: 0x1-0x10 the vm's live data (guide bean, is pay, guide list, content list, report bean),
    // 0x20 guideAdapter, 0x40 vm, 0x80 contentAdapter, 0x100 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
