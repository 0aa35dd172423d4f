/*
 * Binds a screen's views to a RookieLoveVM and two list adapters. The view model exposes five
 * LiveData values: bottom guide data, pay state, guide list, content list and chat report bean.
 * executeBindings reads each value, registers it in local slots 0 to 4 so its changes return
 * through onFieldChange, and pushes the results into text, visibility, click and list helpers.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits under a lock, and three click listeners route
 * through _internalCallbackOnClick to the view model.
 */
package app.landaren.binding;

import android.view.View;

import oms.mmc.centerservice.util.CommonBindingExt;

public class RookieLoveBinding extends RookieLoveFragmentBinding implements app.click.PositionClickListener.ItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are found by id rather than by binding tag: top_title_view goes to index 17 and
     * load_view to index 18 of the bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.top_title_view, 17);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.load_view, 18);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    public final android.widget.FrameLayout payFrame;
    public final androidx.appcompat.widget.LinearLayoutCompat vipTwoLayout;
    public final androidx.appcompat.widget.AppCompatTextView czDescText;
    public final androidx.appcompat.widget.AppCompatTextView czPriceText;
    public final androidx.appcompat.widget.LinearLayoutCompat payLayout;
    public final androidx.appcompat.widget.AppCompatTextView descText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final oms.mmc.centerservice.widget.AskResView askResView;
    public final androidx.recyclerview.widget.RecyclerView guideListView;
    public final oms.mmc.centerservice.widget.ToolGuideAskBottomView bottomAskView;
    public final androidx.appcompat.widget.LinearLayoutCompat vipOneLayout;
    public final androidx.appcompat.widget.AppCompatTextView iconDescText;
    public final androidx.appcompat.widget.AppCompatTextView resultDescText;
    public final androidx.appcompat.widget.LinearLayoutCompat unpaidLayout;
    public final androidx.recyclerview.widget.RecyclerView contentListView;
    public final androidx.appcompat.widget.LinearLayoutCompat vipOneInfoLayout;

    public RookieLoveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 19 slots: indices 0 to 16 hold tagged views, and 17 and 18 hold the two
        // views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public RookieLoveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 reserves local observable slots 0 to 4 for the LiveData values. Slots 18
        // and 17 are passed up as the parent's load view and top view fields.
        super(bindingComponent, root, 5
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[18]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[17]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each setTag(null) clears the layout's binding tag once the view is held in its field.
        this.mboundView0.setTag(null);
        this.payFrame = (android.widget.FrameLayout) bindings[1];
        this.payFrame.setTag(null);
        this.vipTwoLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.vipTwoLayout.setTag(null);
        this.czDescText = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.czDescText.setTag(null);
        this.czPriceText = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.czPriceText.setTag(null);
        this.payLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.payLayout.setTag(null);
        this.descText = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.descText.setTag(null);
        this.priceText = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.priceText.setTag(null);
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[16];
        this.askResView.setTag(null);
        this.guideListView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.guideListView.setTag(null);
        this.bottomAskView = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[3];
        this.bottomAskView.setTag(null);
        this.vipOneLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.vipOneLayout.setTag(null);
        this.iconDescText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.iconDescText.setTag(null);
        this.resultDescText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.resultDescText.setTag(null);
        this.unpaidLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.unpaidLayout.setTag(null);
        this.contentListView = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.contentListView.setTag(null);
        this.vipOneInfoLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.vipOneInfoLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new app.click.PositionClickListener(this, 3);
        // Each listener carries a source id that _internalCallbackOnClick switches on. The
        // listeners are created before invalidateAll so the first rebind can attach them.
        mCallback5 = new app.click.PositionClickListener(this, 1);
        mCallback6 = new app.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, and every mask in executeBindings includes it. A full
                // pass therefore reloads all five LiveData values, attaches the clicks and sets
                // the guide list decoration, which no other bit triggers.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each recognised id goes to its typed setter. Any other id returns false, and a value of
        // the wrong type fails the cast.
        if (oms.mmc.liba_bzpp.BzppViewKeys.guideAdapter == variableId) {
            setGuideAdapter((app.multitype.ItemAdapter) variable);
        }
        else if (oms.mmc.liba_bzpp.BzppViewKeys.vm == variableId) {
            setVm((oms.mmc.liba_bzpp.model.RookieLoveVM) variable);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // bottom guide, 1 pay state, 2 guide list, 3 content list and 4 report bean.
        switch(localFieldId) {
            case 0 :
                return onGuideBottomChanged((androidx.lifecycle.MutableLiveData<oms.mmc.liba_bzpp.bean.RookieGuideData>) object, fieldId);
            case 1 :
                return onIsPayChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onGuideListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 3 :
                return onContentListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 4 :
                return onReportBeanChanged((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
        }
        return false;
    }
    private boolean onGuideBottomChanged(androidx.lifecycle.MutableLiveData<oms.mmc.liba_bzpp.bean.RookieGuideData> object, int fieldId) {
        // Only the catch-all field id marks bit 0x1 and returns true. Any other id returns false
        // without setting a bit. The other four handlers follow the same pattern with bits 0x2,
        // 0x4, 0x8 and 0x10.
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsPayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGuideListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> object, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> object, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onReportBeanChanged(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> object, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BzppViewKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setContentAdapter(app.multitype.ItemAdapter ContentAdapter) {
        this.mContentAdapter = ContentAdapter;
        synchronized(this) {
            // 0x80 is the content adapter bit, and it re-runs only the branches masked by 0x1c8.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BzppViewKeys.contentAdapter);
        super.requestRebind();
    }
    @Override
    public void setGuideAdapter(app.multitype.ItemAdapter GuideAdapter) {
        this.mGuideAdapter = GuideAdapter;
        synchronized(this) {
            // 0x20 is the guide adapter bit, and it re-runs only the branches masked by 0x164.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BzppViewKeys.guideAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(oms.mmc.liba_bzpp.model.RookieLoveVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // 0x40 is in every per-LiveData mask. A new view model therefore re-reads and
            // re-registers all five LiveData slots, replacing the previous model's registrations.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BzppViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the flags and clears them in one locked step, so a bit set after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bottomBeanIconDesc = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> isPayGetValue = null;
        java.lang.String bottomBeanResultDesc = null;
        java.util.List<java.lang.Object> guideListValue = null;
        java.lang.String bottomBeanPrice = null;
        app.multitype.ItemAdapter guideAdapter = mGuideAdapter;
        oms.mmc.centerservice.bean.IMChatReportBean reportBeanValue = null;
        oms.mmc.liba_bzpp.bean.RookieGuideData guideBeanValue = null;
        java.lang.String bottomBeanDesc = null;
        androidx.lifecycle.LiveData<oms.mmc.liba_bzpp.bean.RookieGuideData> guideBottomGetValue = null;
        java.lang.String bottomBeanCzDesc = null;
        oms.mmc.liba_bzpp.model.RookieLoveVM vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> isPayLive = null;
        java.util.List<java.lang.Object> contentValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPayGetValue = false;
        app.multitype.ItemAdapter contentAdapter = mContentAdapter;
        java.lang.Boolean isPayValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> guideLive = null;
        androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.IMChatReportBean> reportBeanLive = null;
        java.lang.String bottomBeanCzPrice = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPayGetValue1 = false;

        // 0x1ff covers all nine flag bits, and each inner branch tests its own subset. For
        // example, 0x141 = bottom guide 0x1 + vm 0x40 + invalidateAll 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {
                    // read vm.liveGuideBottomBean
                    guideBottomGetValue = vm != null ? vm.getLiveGuideBottomBean() : null;
                    updateLiveDataRegistration(0, guideBottomGetValue);


                    if (guideBottomGetValue != null) {
                        // read vm.liveGuideBottomBean.getValue()
                        guideBeanValue = guideBottomGetValue.getValue();
                    }


                    if (guideBeanValue != null) {
                        // read vm.liveGuideBottomBean.getValue().getIcon_desc()
                        bottomBeanIconDesc = guideBeanValue.getIcon_desc();
                        // read vm.liveGuideBottomBean.getValue().getResult_desc()
                        bottomBeanResultDesc = guideBeanValue.getResult_desc();
                        // read vm.liveGuideBottomBean.getValue().getPrice()
                        bottomBeanPrice = guideBeanValue.getPrice();
                        // read vm.liveGuideBottomBean.getValue().getCz_desc()
                        bottomBeanCzDesc = guideBeanValue.getCz_desc();
                        // read vm.liveGuideBottomBean.getValue().getCz_price()
                        bottomBeanCzPrice = guideBeanValue.getCz_price();
                        // read vm.liveGuideBottomBean.getValue().getDesc()
                        bottomBeanDesc = guideBeanValue.getDesc();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {


                    // read vm.liveIsPay
                    isPayLive = vm != null ? vm.getLiveIsPay() : null;
                    // When the pay state is null or unset, safeUnbox gives false. The pay frame
                    // and ask result view then receive false, and the unpaid layout receives true.
                    updateLiveDataRegistration(1, isPayLive);


                    if (isPayLive != null) {
                        // read vm.liveIsPay.getValue()
                        isPayValue = isPayLive.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liveIsPay.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxIsPayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isPayValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.liveIsPay.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxIsPayGetValue1 = !androidxDatabindingViewDataBindingSafeUnboxIsPayGetValue;
            }
            // 0x164 = guide list 0x4 + guide adapter 0x20 + vm 0x40 + invalidateAll 0x100.
            // Changing only the adapter therefore still re-reads the list.
            if ((dirtyFlags & 0x164L) != 0) {


                    // read vm.liveGuideList
                    guideLive = vm != null ? vm.getLiveGuideList() : null;
                    updateLiveDataRegistration(2, guideLive);


                    if (guideLive != null) {
                        // read vm.liveGuideList.getValue()
                        guideListValue = guideLive.getValue();
                    }
            }
            // 0x1c8 = content list 0x8 + vm 0x40 + content adapter 0x80 + invalidateAll 0x100. The
            // LiveData read here is the content list, held in the local isPayGetValue.
            if ((dirtyFlags & 0x1c8L) != 0) {


                    // read vm.liveContentList
                    isPayGetValue = vm != null ? vm.getLiveContentList() : null;
                    updateLiveDataRegistration(3, isPayGetValue);


                    if (isPayGetValue != null) {
                        // read vm.liveContentList.getValue()
                        contentValue = isPayGetValue.getValue();
                    }
            }
            // 0x150 = report bean 0x10 + vm 0x40 + invalidateAll 0x100.
            if ((dirtyFlags & 0x150L) != 0) {


                    // read vm.liveImChatReportBean
                    reportBeanLive = vm != null ? vm.getLiveImChatReportBean() : null;
                    updateLiveDataRegistration(4, reportBeanLive);


                    if (reportBeanLive != null) {
                        // read vm.liveImChatReportBean.getValue()
                        reportBeanValue = reportBeanLive.getValue();
                    }
            }
        }
        // The unpaid layout always receives the negation of the flag given to the pay frame and
        // the ask result view.
        if ((dirtyFlags & 0x142L) != 0) {

            CommonBindingExt.visible(this.payFrame, androidxDatabindingViewDataBindingSafeUnboxIsPayGetValue);
            CommonBindingExt.visible(this.askResView, androidxDatabindingViewDataBindingSafeUnboxIsPayGetValue);
            CommonBindingExt.visible(this.unpaidLayout, androidxDatabindingViewDataBindingSafeUnboxIsPayGetValue1);
        }
        // Click listeners and the guide list decoration are applied only on a full invalidate,
        // since the listener fields are final and never change. The decoration call passes the
        // literals 12f, 12f, 12f, 200f and 12f and leaves its remaining parameters null.
        if ((dirtyFlags & 0x100L) != 0) {

            CommonBindingExt.onClickWithDebouncing(this.vipTwoLayout, mCallback6);
            CommonBindingExt.onClickWithDebouncing(this.payLayout, mCallback7);
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.guideListView, 12f, 12f, 12f, 200f, 12f, null, null, null, null, null, null);
            CommonBindingExt.onClickWithDebouncing(this.vipOneLayout, mCallback5);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.czDescText, bottomBeanCzDesc);
            // The cz price text is passed with a fixed suffix string and the literal 11f; its
            // other helper parameters are null.
            CommonBindingExt.setMultiTextColor(this.czPriceText, bottomBeanCzPrice, "/年", null, null, 11f, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, bottomBeanDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, bottomBeanPrice);
            // Both VIP info layouts take their visibility from the whole bottom guide bean. The
            // icon description view's visibility follows only its own text.
            CommonBindingExt.visibleForAnyEmpty(this.vipOneLayout, guideBeanValue);
            CommonBindingExt.visibilityForTextEmpty(this.iconDescText, bottomBeanIconDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconDescText, bottomBeanIconDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultDescText, bottomBeanResultDesc);
            CommonBindingExt.visibleForAnyEmpty(this.vipOneInfoLayout, guideBeanValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The same report bean feeds both the ask result view and the bottom ask view, so both
            // update together whenever bit 0x10, 0x40 or 0x100 is set.
            CommonBindingExt.setAskResData(this.askResView, reportBeanValue);
            CommonBindingExt.setToolGuideAskBottomData(this.bottomAskView, reportBeanValue);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {

            // This call pairs the content adapter and content list with guideListView. The call
            // below pairs the guide adapter and guide list with contentListView, and each call
            // runs only when its own mask is hit.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.guideListView, contentAdapter, contentValue, null, null, null);
        }
        if ((dirtyFlags & 0x164L) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.contentListView, guideAdapter, guideListValue, null, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each PositionClickListener in the constructor. mVm is read
        // at click time, so a click before setVm, or after vm is set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // vm
                oms.mmc.liba_bzpp.model.RookieLoveVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Source 1 is the listener on vipOneLayout (mCallback5), and it passes 2.
                    vm.goToVip(2);
                }
                break;
            }
            case 2: {
                // vm
                oms.mmc.liba_bzpp.model.RookieLoveVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Source 2 is the listener on vipTwoLayout (mCallback6), and it passes 1.
                    vm.goToVip(1);
                }
                break;
            }
            case 3: {
                // vm
                oms.mmc.liba_bzpp.model.RookieLoveVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Source 3 is the listener on payLayout (mCallback7).
                    vm.goToPay();
                }
                break;
            }
        }
    }
    // Listener Stubs
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback6;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guideBottom
        flag 1 (0x2L): isPay
        flag 2 (0x4L): guideList
        flag 3 (0x8L): contentList
        flag 4 (0x10L): reportBean
        flag 5 (0x20L): guideAdapter
        flag 6 (0x40L): vm
        flag 7 (0x80L): contentAdapter
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
