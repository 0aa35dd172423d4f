/*
 * Binds a new-user guide screen to a RookiePersonVM and two ItemAdapters. Five LiveData values
 * from the view model drive the pay-state visibility, the price and description texts, a report
 * view and two RecyclerViews, while three buttons send clicks back to the view model. One long of
 * dirty bits ties the parts together: setters and LiveData change callbacks set bits, and
 * executeBindings snapshots them, re-reads and re-registers only the LiveData whose masks match,
 * then writes the affected views. Click listeners and the content list decoration are applied only
 * on a full refresh, which the constructor starts through invalidateAll.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.click.PositionClickListener;

/**
 * 新手引导
 */
public class RookiePersonBinding2 extends RookiePersonBinding implements PositionClickListener.ItemClickCallback{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have no binding expressions but are still found by id, in slots 17 and
        // 18, so the base constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.top_title_view, 17);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.load_view, 18);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.FrameLayout payContainer;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat vipOneButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView czDescText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView czPriceText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat payButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final oms.mmc.centerservice.widget.AskResView askResView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contentRecyclerView;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolGuideAskBottomView toolGuideAskBottomView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat vipTwoButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView iconDescText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView resultDescText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat payTipLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView guideRecyclerView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat guideLayout;

    // listeners
    public final android.view.View.OnClickListener vipOneClickListener;
    public final android.view.View.OnClickListener payClickListener;
    public final android.view.View.OnClickListener vipTwoClickListener;

    public RookiePersonBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 to 16 for the tagged views assigned below plus the two id-mapped views in 17
        // and 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public RookiePersonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots; it matches the registration ids 0 to 4
        // used in executeBindings and the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[18]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[17]
            );
        // Each view is taken from its slot and its layout tag cleared; slot numbers follow the
        // layout's tags, not the order of the fields.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.payContainer = (android.widget.FrameLayout) bindings[1];
        this.payContainer.setTag(null);
        this.vipOneButton = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.vipOneButton.setTag(null);
        this.czDescText = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.czDescText.setTag(null);
        this.czPriceText = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.czPriceText.setTag(null);
        this.payButton = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.payButton.setTag(null);
        this.descText = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.descText.setTag(null);
        this.priceText = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.priceText.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[16];
        this.askResView.setTag(null);
        this.contentRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.contentRecyclerView.setTag(null);
        this.toolGuideAskBottomView = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[3];
        this.toolGuideAskBottomView.setTag(null);
        this.vipTwoButton = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.vipTwoButton.setTag(null);
        this.iconDescText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.iconDescText.setTag(null);
        this.resultDescText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.resultDescText.setTag(null);
        this.payTipLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.payTipLayout.setTag(null);
        this.guideRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.guideRecyclerView.setTag(null);
        this.guideLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.guideLayout.setTag(null);
        setRootTag(root);
        // listeners
        vipOneClickListener = new PositionClickListener(this, 2);
        payClickListener = new PositionClickListener(this, 3);
        vipTwoClickListener = new PositionClickListener(this, 1);
        // Called last, so the first pass sees every view and every listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is the full-refresh bit and belongs to every mask in executeBindings,
                // so this pass reads every LiveData, writes every view and attaches the click
                // listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, whether from a setter, a LiveData change or invalidateAll, means
            // a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three variable ids are accepted; any other id returns false without touching state.
        if (oms.mmc.liba_bzpp.BzppViewKeys.guideAdapter == variableId) {
            setGuideAdapter((app.multitype.ItemAdapter) variable);
        }
        else if (oms.mmc.liba_bzpp.BzppViewKeys.vm == variableId) {
            setVm((oms.mmc.liba_bzpp.model.RookiePersonVM) variable);
        }
        else if (oms.mmc.liba_bzpp.BzppViewKeys.contentAdapter == variableId) {
            setContentAdapter((app.multitype.ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuideAdapter(@Nullable app.multitype.ItemAdapter GuideAdapter) {
        this.guideAdapter = GuideAdapter;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x164, so a new guide adapter re-reads the guide list
            // and rebinds only guideRecyclerView.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BzppViewKeys.guideAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable oms.mmc.liba_bzpp.model.RookiePersonVM vm) {
        this.vm = vm;
        synchronized(this) {
            // Bit 0x40 is in every LiveData mask, so a new view model re-reads and re-registers
            // all five LiveData values. The click listeners are not attached again because they
            // read vm at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BzppViewKeys.vm);
        super.requestRebind();
    }
    @Override
    public void setContentAdapter(@Nullable app.multitype.ItemAdapter ContentAdapter) {
        this.contentAdapter = ContentAdapter;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x1c8, which re-reads the content list and rebinds
            // contentRecyclerView.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BzppViewKeys.contentAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration, and each case
        // sets the bit 1 << id, from 0x1 for the guide bottom bean to 0x10 for the chat report
        // bean. Returning true lets the base binding request a rebind; an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeGuideBottomBean((androidx.lifecycle.MutableLiveData<oms.mmc.liba_bzpp.bean.RookieGuideData>) object, fieldId);
            case 1 :
                return onChangeIsPay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeGuideList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 3 :
                return onChangeContentList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 4 :
                return onChangeImChatReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGuideBottomBean(androidx.lifecycle.MutableLiveData<oms.mmc.liba_bzpp.bean.RookieGuideData> LiveGuideBottomBean, int fieldId) {
        // Only a whole-value change (_all) marks the bean dirty; any other field id returns false
        // and causes no rebind.
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsPay, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuideList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> LiveGuideList, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> LiveContentList, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImChatReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> LiveImChatReportBean, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value read starts as null or false, and the write blocks below use the same masks
        // as the reads, so a view is only written in a pass whose read block actually ran.
        java.lang.String vipTwoButtonGuideBeanCzDesc = null;
        boolean vipOneButtonLiveIsPayInverse = false;
        oms.mmc.centerservice.bean.IMChatReportBean contentAdapterLiveImChatReportBeanValue = null;
        java.lang.String contentAdapterLiveGuideBottomBeanIconDesc = null;
        java.lang.Boolean payContainerPayContainerIsShowLiveIsPayValue = null;
        boolean vipOneButtonLiveIsPayGetValue = false;
        java.lang.String vipTwoButtonGuideBeanPrice = null;
        app.multitype.ItemAdapter guideAdapter = this.guideAdapter;
        java.lang.String vipTwoButtonGuideBeanResultDesc = null;
        java.util.List<java.lang.Object> guideListValue = null;
        oms.mmc.liba_bzpp.model.RookiePersonVM vm = this.vm;
        java.lang.String vipTwoButtonGuideBeanCzPrice = null;
        app.multitype.ItemAdapter contentAdapter = this.contentAdapter;
        java.lang.String vipTwoButtonGuideBeanDesc = null;
        java.util.List<java.lang.Object> contentAdapterLiveContentListValue = null;
        androidx.lifecycle.LiveData<oms.mmc.liba_bzpp.bean.RookieGuideData> liveGuideBottomBean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveIsPay = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> liveGuideList = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> liveContentList = null;
        oms.mmc.liba_bzpp.bean.RookieGuideData liveGuideBottomBeanValue = null;
        androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.IMChatReportBean> liveImChatReportBean = null;



        // 0x1ff is the union of all nine bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x141 is full refresh 0x100, vm 0x40 and guide bottom bean 0x1. The six strings are
            // read only when the LiveData and its value are both non-null, so a null vm leaves
            // them all null.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (vm != null) {
                        // read vm.getLiveGuideBottomBean()
                        liveGuideBottomBean = vm.getLiveGuideBottomBean();
                    }
                    // Registration runs even when vm is null, so a null LiveData takes the place
                    // of any one observed under an earlier view model.
                    updateLiveDataRegistration(0, liveGuideBottomBean);


                    if (liveGuideBottomBean != null) {
                        // read vm.getLiveGuideBottomBean().getValue()
                        liveGuideBottomBeanValue = liveGuideBottomBean.getValue();
                    }


                    if (liveGuideBottomBeanValue != null) {
                        vipTwoButtonGuideBeanCzDesc = liveGuideBottomBeanValue.getCz_desc();
                        vipTwoButtonGuideBeanCzPrice = liveGuideBottomBeanValue.getCz_price();
                        vipTwoButtonGuideBeanDesc = liveGuideBottomBeanValue.getDesc();
                        contentAdapterLiveGuideBottomBeanIconDesc = liveGuideBottomBeanValue.getIcon_desc();
                        vipTwoButtonGuideBeanPrice = liveGuideBottomBeanValue.getPrice();
                        vipTwoButtonGuideBeanResultDesc = liveGuideBottomBeanValue.getResult_desc();
                    }
            }
            // 0x142 is full refresh, vm and the pay-state bit 0x2.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.getLiveIsPay()
                        liveIsPay = vm.getLiveIsPay();
                    }
                    updateLiveDataRegistration(1, liveIsPay);


                    if (liveIsPay != null) {
                        // read vm.getLiveIsPay().getValue()
                        payContainerPayContainerIsShowLiveIsPayValue = liveIsPay.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so with no pay value yet the flag
                    // is false and its inverse true. A TRUE value gives flag true and inverse
                    // false.
                    vipOneButtonLiveIsPayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(payContainerPayContainerIsShowLiveIsPayValue);
                    // read (!vm.getLiveIsPay().getValue())
                    vipOneButtonLiveIsPayInverse = androidx.databinding.ViewDataBinding.safeUnbox(!vipOneButtonLiveIsPayGetValue);
            }
            // 0x164 joins full refresh, vm, the guide adapter bit 0x20 and the guide list bit 0x4,
            // because guideRecyclerView needs both the adapter and the list.
            if ((dirtyFlags & 0x164L) != 0) {

                    if (vm != null) {
                        // read vm.getLiveGuideList()
                        liveGuideList = vm.getLiveGuideList();
                    }
                    updateLiveDataRegistration(2, liveGuideList);


                    if (liveGuideList != null) {
                        // read vm.getLiveGuideList().getValue()
                        guideListValue = liveGuideList.getValue();
                    }
            }
                // 0x1c8 likewise pairs the content adapter bit 0x80 with the content list bit 0x8,
                // plus full refresh and vm.
                if ((dirtyFlags & 0x1c8L) != 0) {

                        if (vm != null) {
                            // read vm.getLiveContentList()
                            liveContentList = vm.getLiveContentList();
                        }
                        updateLiveDataRegistration(3, liveContentList);


                        if (liveContentList != null) {
                            // read vm.getLiveContentList().getValue()
                            contentAdapterLiveContentListValue = liveContentList.getValue();
                        }
                }
                // 0x150 is full refresh, vm and the chat report bean bit 0x10.
                if ((dirtyFlags & 0x150L) != 0) {

                        if (vm != null) {
                            // read vm.getLiveImChatReportBean()
                            liveImChatReportBean = vm.getLiveImChatReportBean();
                        }
                        updateLiveDataRegistration(4, liveImChatReportBean);


                        if (liveImChatReportBean != null) {
                            // read vm.getLiveImChatReportBean().getValue()
                            contentAdapterLiveImChatReportBeanValue = liveImChatReportBean.getValue();
                        }
                }
        }
        // payContainer and askResView are given the pay flag while payTipLayout is given its
        // inverse, so the tip layout and the other two views always receive opposite values.
        if ((dirtyFlags & 0x142L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.payContainer, vipOneButtonLiveIsPayGetValue);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.askResView, vipOneButtonLiveIsPayGetValue);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.payTipLayout, vipOneButtonLiveIsPayInverse);
        }
        // Only a full refresh reaches this block. A content list change alone sets 0x8, which
        // misses 0x100, so the listeners and the decoration are not applied again.
        if ((dirtyFlags & 0x100L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vipOneButton, this.vipOneClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.payButton, this.payClickListener);
            // The content list's decoration is set here, ahead of the adapter and list that the
            // 0x1c8 block binds later in the same pass.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.contentRecyclerView, 12f, (float)12, (float)12, (float)200, (float) 12, null, null, null, null, null, null);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vipTwoButton, this.vipTwoClickListener);
        }
        // The strings and the bean all come from the 0x141 read. vipTwoButton and guideLayout are
        // given the whole bean rather than one of its strings.
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.czDescText, vipTwoButtonGuideBeanCzDesc);
            // The price goes through setMultiTextColor with a fixed suffix string and fixed other
            // arguments instead of plain setText.
            oms.mmc.centerservice.util.CommonBindingExt.setMultiTextColor(this.czPriceText, vipTwoButtonGuideBeanCzPrice, "/年", null, null, 11f, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, vipTwoButtonGuideBeanDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, vipTwoButtonGuideBeanPrice);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForAnyEmpty(this.vipTwoButton, liveGuideBottomBeanValue);
            oms.mmc.centerservice.util.CommonBindingExt.visibilityForTextEmpty(this.iconDescText, contentAdapterLiveGuideBottomBeanIconDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconDescText, contentAdapterLiveGuideBottomBeanIconDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultDescText, vipTwoButtonGuideBeanResultDesc);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForAnyEmpty(this.guideLayout, liveGuideBottomBeanValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The same report bean value, null included, is given to both the report view and the
            // bottom view.
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.askResView, contentAdapterLiveImChatReportBeanValue);
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskBottomData(this.toolGuideAskBottomView, contentAdapterLiveImChatReportBeanValue);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {

            // The adapter comes from a setter and the list from a LiveData; both are passed on
            // every run of this block, even when only one of them changed.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.contentRecyclerView, contentAdapter, contentAdapterLiveContentListValue, null, null, null);
        }
        if ((dirtyFlags & 0x164L) != 0) {

            // The guide list is bound the same way, with guideAdapter and the guide list value
            // read under mask 0x164.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.guideRecyclerView, guideAdapter, guideListValue, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reached from the PositionClickListener instances built in the constructor, with the
        // source id each was given.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                oms.mmc.liba_bzpp.model.RookiePersonVM vm = this.vm;
                if (vm != null) {
                    // Source id 1 belongs to vipTwoButton, so that button passes 2.
                    vm.goToVip(2);
                }
                break;
            }
            case 2: {
                oms.mmc.liba_bzpp.model.RookiePersonVM vm = this.vm;
                if (vm != null) {
                    // Source id 2 belongs to vipOneButton, so that button passes 1.
                    vm.goToVip(1);
                }
                break;
            }
            case 3: {
                oms.mmc.liba_bzpp.model.RookiePersonVM vm = this.vm;
                if (vm != null) {
                    // Source id 3 belongs to payButton.
                    vm.goToPay();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
