/*
 * Binds a yearly guide screen to a RookieYearVM and two ItemAdapters. The screen shows either a
 * paid layout or a non-paid layout, along with prices, two lists and report views. The view model
 * exposes five LiveData values; each pass of executeBindings registers observers for them in slots
 * 0 to 4, and a change to any of them sets its bit in mDirtyFlags through onFieldChange. Setters
 * for the vm and the adapters set their own bits and request a rebind, and executeBindings then
 * reads current values and updates only the affected views. Three click listeners carry source ids
 * that _internalCallbackOnClick maps to the view model's vip and pay actions.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.RookieGuideData;
import oms.mmc.liba_bzpp.model.RookieYearVM;

public class RookieYearBinding2 extends RookieYearBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the load view is found by id; it sits in slot 17 and is passed to the superclass
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_view, 17);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.FrameLayout vipLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat vip1Layout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView czDescView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView czPriceView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat payLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    @NonNull
    public final oms.mmc.centerservice.widget.AskResView askResView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentRecycler;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolGuideAskBottomView toolGuideBottomView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat vip2Layout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView iconDescView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView resultDescView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat nonVipLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView guideRecycler;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat priceTipLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener payClickListener;
    @Nullable
    public final android.view.View.OnClickListener vip2ClickListener;
    @Nullable
    public final android.view.View.OnClickListener vip1ClickListener;

    /**
     * Holds the pending-update bits: 0x1 to 0x10 are the five LiveData slots (guide bottom bean,
     * isPay, guide list, content list, chat report bean), 0x20 is guideAdapter, 0x40 vm, 0x80
     * contentAdapter and 0x100 full refresh. It starts at -1 and is set to 0x100 by the
     * constructor's invalidateAll. Every access happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public RookieYearBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array: slots 0 to 16 hold the views below and slot 17
        // holds the load view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public RookieYearBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 5 is the number of observed fields, matching the LiveData slots 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings[17]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.vipLayout = (android.widget.FrameLayout) bindings[1];
        this.vipLayout.setTag(null);
        this.vip1Layout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.vip1Layout.setTag(null);
        this.czDescView = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.czDescView.setTag(null);
        this.czPriceView = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.czPriceView.setTag(null);
        this.payLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.payLayout.setTag(null);
        this.descView = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.descView.setTag(null);
        this.priceView = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.priceView.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[16];
        this.askResView.setTag(null);
        this.contentRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.contentRecycler.setTag(null);
        this.toolGuideBottomView = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[3];
        this.toolGuideBottomView.setTag(null);
        this.vip2Layout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.vip2Layout.setTag(null);
        this.iconDescView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.iconDescView.setTag(null);
        this.resultDescView = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.resultDescView.setTag(null);
        this.nonVipLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.nonVipLayout.setTag(null);
        this.guideRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.guideRecycler.setTag(null);
        this.priceTipLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.priceTipLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.payClickListener = new PositionClickListener(this, 3);
        this.vip2ClickListener = new PositionClickListener(this, 1);
        this.vip1ClickListener = new PositionClickListener(this, 2);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone forces every branch of executeBindings, since each mask includes it. It
            // also triggers the listener and decoration setup, which runs only on this bit.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        // localFieldID is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each handler marks the matching bit. Any other slot returns false.
        switch (localFieldID) {
            case 0: {
                return onChangeLiveGuideBottomBean((androidx.lifecycle.MutableLiveData<oms.mmc.liba_bzpp.bean.RookieGuideData>) object, fieldID);
            }
            case 1: {
                return onChangeLiveIsPay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldID);
            }
            case 2: {
                return onChangeLiveGuideList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldID);
            }
            case 3: {
                return onChangeLiveContentList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldID);
            }
            case 4: {
                return onChangeLiveImChatReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldID);
            }
        }
        return false;
    }

    private boolean onChangeLiveGuideBottomBean(androidx.lifecycle.MutableLiveData<oms.mmc.liba_bzpp.bean.RookieGuideData> LiveGuideBottomBean, int fieldId) {
        // Only the whole-object change id BzppViewKeys._all counts; returning true lets the base
        // class request a rebind. Slot 0 maps to bit 0x1, the guide bottom bean.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveIsPay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsPay, int fieldId) {
        // Slot 1 maps to bit 0x2, the paid state that switches between the vip and non-vip
        // layouts.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveGuideList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> LiveGuideList, int fieldId) {
        // Slot 2 maps to bit 0x4, the guide list shown in guideRecycler.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveContentList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> LiveContentList, int fieldId) {
        // Slot 3 maps to bit 0x8, the content list shown in contentRecycler.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveImChatReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> LiveImChatReportBean, int fieldId) {
        // Slot 4 maps to bit 0x10, the chat report bean shared by askResView and
        // toolGuideBottomView.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setContentAdapter(@Nullable ItemAdapter ContentAdapter) {
        this.contentAdapter = ContentAdapter;
        synchronized (this) {
            // Bit 0x80 shares mask 0x1c8 with the content list, so swapping the adapter rebinds it
            // together with the current list.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.contentAdapter);
        super.requestRebind();
    }

    @Override
    public void setGuideAdapter(@Nullable ItemAdapter GuideAdapter) {
        this.guideAdapter = GuideAdapter;
        synchronized (this) {
            // Bit 0x20 belongs to mask 0x164, which also rereads the guide list LiveData so the
            // new adapter receives current data.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.guideAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable RookieYearVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x40 is in every LiveData mask, so a new vm moves all five observer
            // registrations to its own LiveData and refreshes every dependent view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BzppViewKeys.guideAdapter == variableId) {
            setGuideAdapter((ItemAdapter) variable);
        } else if (BzppViewKeys.vm == variableId) {
            setVm((RookieYearVM) variable);
        } else if (BzppViewKeys.contentAdapter == variableId) {
            setContentAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so changes that arrive during
            // this pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter guideAdapter = this.guideAdapter;
        java.util.List liveContentListValue = null;
        boolean androidxAppcompatWidgetLinearLayoutCompatMNonVipLayoutAndroidxDatabindingViewDataBindingSafeUnboxBooleanLiveNonVip = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBooleanLiveIsPay = false;
        String liveGuideBottomBeanValueMIconDesc = null;
        String liveGuideBottomBeanValueMCzDesc = null;
        IMChatReportBean liveImChatReportBeanValue = null;
        String liveGuideBottomBeanValueMPrice = null;
        String liveGuideBottomBeanValueMCzPrice = null;
        String liveGuideBottomBeanValueMDesc = null;
        RookieGuideData liveGuideBottomBeanValue = null;
        String liveGuideBottomBeanValueMResultDesc = null;
        oms.mmc.liba_bzpp.model.RookieYearVM vm = this.vm;
        ItemAdapter contentAdapter = this.contentAdapter;

        // Mask 0x141 covers the guide bottom bean, the vm and full refresh.
        if ((dirtyFlags & 0x141L) != 0) {
            LiveData<RookieGuideData> vmLiveGuideBottomBean = null;
            if (vm != null) {
                // read vm.liveGuideBottomBean
                vmLiveGuideBottomBean = vm.getLiveGuideBottomBean();
            }
            // Re-registering slot 0 on each pass moves the observer to the current vm's LiveData.
            // A null vm passes null here, so slot 0 then observes nothing.
            updateLiveDataRegistration(0, vmLiveGuideBottomBean);


            if (vmLiveGuideBottomBean != null) {
                // read vm.liveGuideBottomBean.getValue()
                liveGuideBottomBeanValue = vmLiveGuideBottomBean.getValue();
            }


            // With no value, all six strings stay null, and the text views below receive null
            // text.
            if (liveGuideBottomBeanValue != null) {
                // read vm.liveGuideBottomBean.getValue().icon_desc
                liveGuideBottomBeanValueMIconDesc = liveGuideBottomBeanValue.getIcon_desc();
                // read vm.liveGuideBottomBean.getValue().result_desc
                liveGuideBottomBeanValueMResultDesc = liveGuideBottomBeanValue.getResult_desc();
                // read vm.liveGuideBottomBean.getValue().price
                liveGuideBottomBeanValueMPrice = liveGuideBottomBeanValue.getPrice();
                // read vm.liveGuideBottomBean.getValue().cz_desc
                liveGuideBottomBeanValueMCzDesc = liveGuideBottomBeanValue.getCz_desc();
                // read vm.liveGuideBottomBean.getValue().cz_price
                liveGuideBottomBeanValueMCzPrice = liveGuideBottomBeanValue.getCz_price();
                // read vm.liveGuideBottomBean.getValue().desc
                liveGuideBottomBeanValueMDesc = liveGuideBottomBeanValue.getDesc();
            }

        }
        // Mask 0x142 covers isPay, the vm and full refresh.
        if ((dirtyFlags & 0x142L) != 0) {
            LiveData<Boolean> vmLiveIsPay = null;
            if (vm != null) {
                // read vm.liveIsPay
                vmLiveIsPay = vm.getLiveIsPay();
            }
            updateLiveDataRegistration(1, vmLiveIsPay);

            // safeUnbox maps a null Boolean to false. With no paid value, vipLayout and askResView
            // therefore get false and nonVipLayout gets true; a value of true reverses all three.
            Boolean vmLiveIsPayValue = null;
            if (vmLiveIsPay != null) {
                // read vm.liveIsPay.getValue()
                vmLiveIsPayValue = vmLiveIsPay.getValue();
            }


            // read safeUnbox(vm.liveIsPay.getValue())
            androidxDatabindingViewDataBindingSafeUnboxBooleanLiveIsPay = ViewDataBinding.safeUnbox(vmLiveIsPayValue);
            // read !safeUnbox(vm.liveIsPay.getValue())
            androidxAppcompatWidgetLinearLayoutCompatMNonVipLayoutAndroidxDatabindingViewDataBindingSafeUnboxBooleanLiveNonVip = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxBooleanLiveIsPay);
        }

        java.util.List liveGuideListValue = null;
        // Mask 0x164 also includes guideAdapter (0x20), so an adapter change rereads the guide
        // list even when the list itself has not changed.
        if ((dirtyFlags & 0x164L) != 0) {
            LiveData<List<Object>> vmLiveGuideList = null;
            if (vm != null) {
                // read vm.liveGuideList
                vmLiveGuideList = vm.getLiveGuideList();
            }
            updateLiveDataRegistration(2, vmLiveGuideList);


            if (vmLiveGuideList != null) {
                // read vm.liveGuideList.getValue()
                liveGuideListValue = vmLiveGuideList.getValue();
            }
        }
        // Mask 0x1c8 covers the content list, the vm, contentAdapter and full refresh.
        if ((dirtyFlags & 0x1c8L) != 0) {
            LiveData<List<Object>> vmLiveContentList = null;
            if (vm != null) {
                // read vm.liveContentList
                vmLiveContentList = vm.getLiveContentList();
            }
            updateLiveDataRegistration(3, vmLiveContentList);


            if (vmLiveContentList != null) {
                // read vm.liveContentList.getValue()
                liveContentListValue = vmLiveContentList.getValue();
            }
        }
        // Mask 0x150 covers the chat report bean, the vm and full refresh.
        if ((dirtyFlags & 0x150L) != 0) {
            LiveData<IMChatReportBean> vmLiveImChatReportBean = null;
            if (vm != null) {
                // read vm.liveImChatReportBean
                vmLiveImChatReportBean = vm.getLiveImChatReportBean();
            }
            updateLiveDataRegistration(4, vmLiveImChatReportBean);


            if (vmLiveImChatReportBean != null) {
                // read vm.liveImChatReportBean.getValue()
                liveImChatReportBeanValue = vmLiveImChatReportBean.getValue();
            }
        }
        // The paid state drives three views: vipLayout and askResView get the paid flag, and
        // nonVipLayout gets its negation.
        if ((dirtyFlags & 0x142L) != 0) {
            CommonBindingExt.visible(this.vipLayout, androidxDatabindingViewDataBindingSafeUnboxBooleanLiveIsPay);
            CommonBindingExt.visible(this.askResView, androidxDatabindingViewDataBindingSafeUnboxBooleanLiveIsPay);
            CommonBindingExt.visible(this.nonVipLayout, androidxAppcompatWidgetLinearLayoutCompatMNonVipLayoutAndroidxDatabindingViewDataBindingSafeUnboxBooleanLiveNonVip);
        }
        // Runs only when the full-refresh bit is set, which means on the first pass and after any
        // invalidateAll. The click listeners and the content list decoration, with its fixed
        // values, are attached here once instead of on every change.
        if ((dirtyFlags & 0x100L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.vip1Layout, this.vip1ClickListener);
            CommonBindingExt.onClickWithDebouncing(this.payLayout, this.payClickListener);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.contentRecycler, 12.0f, 12.0f, 12.0f, 200.0f, 12.0f,
                    null, null, null, null, null, null);
            CommonBindingExt.onClickWithDebouncing(this.vip2Layout, this.vip2ClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.czDescView, liveGuideBottomBeanValueMCzDesc);
            // The price gets a fixed suffix literal and 11.0f as extra arguments; the remaining
            // arguments are null.
            CommonBindingExt.setMultiTextColor(this.czPriceView, liveGuideBottomBeanValueMCzPrice, "/年",
                    null, null, 11.0f, null, null, null);
            TextViewBindingAdapter.setText(this.descView, liveGuideBottomBeanValueMDesc);
            TextViewBindingAdapter.setText(this.priceView, liveGuideBottomBeanValueMPrice);
            // vip2Layout and priceTipLayout take their visibility from the whole guide bean, and
            // iconDescView takes its visibility from whether its text is empty, before that text
            // is set.
            CommonBindingExt.visibleForAnyEmpty(this.vip2Layout, liveGuideBottomBeanValue);
            CommonBindingExt.visibilityForTextEmpty(this.iconDescView, liveGuideBottomBeanValueMIconDesc);
            TextViewBindingAdapter.setText(this.iconDescView, liveGuideBottomBeanValueMIconDesc);
            TextViewBindingAdapter.setText(this.resultDescView, liveGuideBottomBeanValueMResultDesc);
            CommonBindingExt.visibleForAnyEmpty(this.priceTipLayout, liveGuideBottomBeanValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // askResView and toolGuideBottomView both read the same chat report bean value.
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.askResView, liveImChatReportBeanValue);
            CommonBindingExt.setToolGuideAskBottomData(this.toolGuideBottomView, liveImChatReportBeanValue);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {
            // Each recycler receives its adapter and list together; the list is null whenever the
            // vm, its LiveData or the current value is absent.
            RecyclerViewExtKt.setMultiAdapter(this.contentRecycler, contentAdapter, liveContentListValue, null, null, null);
        }
        if ((dirtyFlags & 0x164L) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.guideRecycler, guideAdapter, liveGuideListValue, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // vm is read once into a local, so every check below uses the same reference. A null vm
        // makes every click do nothing, and an unknown sourceId also does nothing.
        oms.mmc.liba_bzpp.model.RookieYearVM vm1 = vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        switch (sourceId) {
            case 1: {

                // vm != null
                vmJavaLangObjectNull = (vm1) != (null);
                if (vmJavaLangObjectNull) {


                    // Source 1 (vip2Layout) passes 2 to goToVip, while source 2 (vip1Layout)
                    // passes 1.
                    vm1.goToVip(2);
                }
                break;
            }
            case 2: {

                // vm != null
                vmJavaLangObjectNull = (vm1) != (null);
                if (vmJavaLangObjectNull) {


                    vm1.goToVip(1);
                }
                break;
            }
            case 3: {

                // vm != null
                vmJavaLangObjectNull = (vm1) != (null);
                if (vmJavaLangObjectNull) {


                    // Source 3 comes from payLayout and leads to the pay action instead of a vip
                    // one.
                    vm1.goToPay();
                }
                break;
            }
        }
    }
}
