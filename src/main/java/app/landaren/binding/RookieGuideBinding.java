/*
 * Binds the rookie-guide screen to a RookieCauseVM and two ItemAdapters, pushing five LiveData
 * values into texts, visibilities and two RecyclerViews, and wiring three clickable layouts.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings then takes and clears those bits in one step and reruns just
 * the blocks whose mask overlaps them. Each pass re-registers the five LiveData sources under
 * local ids 0–4, which is how onFieldChange knows which one changed. Clicks return through
 * _internalCallbackOnClick and go to the view model only when one is set.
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
import oms.mmc.centerservice.widget.ToolGuideAskBottomView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.RookieGuideData;
import oms.mmc.liba_bzpp.model.RookieCauseVM;

public class RookieGuideBinding extends RookieCauseBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without binding expressions are located by id rather than by tag. The value is their
     * slot in the bindings array; slots 17 and 18 are handed to the parent constructor as the top
     * view and the load view.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_title_view, 17);
        viewsWithIds.put(R.id.load_view, 18);
    }
    // views
    @NonNull
    public final AskResView askResView;
    @NonNull
    public final AppCompatTextView czDescText;
    @NonNull
    public final AppCompatTextView czPriceText;
    @NonNull
    public final AppCompatTextView descText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayoutCompat guideLayout;
    @NonNull
    public final RecyclerView guideRecycler;
    @NonNull
    public final AppCompatTextView iconDescText;
    @NonNull
    public final LinearLayoutCompat payLayout;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final LinearLayoutCompat resultLayout;
    @NonNull
    public final AppCompatTextView resultDescText;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final RecyclerView contentRecycler;
    @NonNull
    public final ToolGuideAskBottomView toolGuideView;
    @NonNull
    public final LinearLayoutCompat vipLayout1;
    @NonNull
    public final LinearLayoutCompat vipLayout2;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public RookieGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 covers slots 0–18: slots 0–16 are the tagged views assigned in the next
        // constructor, and 17–18 are the id-mapped views from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }
    public RookieGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields this binding tracks. It matches the
        // registration ids 0–4 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (BaseLoadView) bindings[18]
            , (BaseTopView) bindings[17]
            );
        this.askResView = (AskResView) bindings[16];
        // Clears the tag marker that mapBindings used to find this view; each view below is
        // treated the same way.
        this.askResView.setTag(null);
        this.czDescText = (AppCompatTextView) bindings[11];
        this.czDescText.setTag(null);
        this.czPriceText = (AppCompatTextView) bindings[12];
        this.czPriceText.setTag(null);
        this.descText = (AppCompatTextView) bindings[14];
        this.descText.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.guideLayout = (LinearLayoutCompat) bindings[7];
        this.guideLayout.setTag(null);
        this.guideRecycler = (RecyclerView) bindings[8];
        this.guideRecycler.setTag(null);
        this.iconDescText = (AppCompatTextView) bindings[5];
        this.iconDescText.setTag(null);
        this.payLayout = (LinearLayoutCompat) bindings[13];
        this.payLayout.setTag(null);
        this.priceText = (AppCompatTextView) bindings[15];
        this.priceText.setTag(null);
        this.resultLayout = (LinearLayoutCompat) bindings[9];
        this.resultLayout.setTag(null);
        this.resultDescText = (AppCompatTextView) bindings[6];
        this.resultDescText.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.contentRecycler = (RecyclerView) bindings[2];
        this.contentRecycler.setTag(null);
        this.toolGuideView = (ToolGuideAskBottomView) bindings[3];
        this.toolGuideView.setTag(null);
        this.vipLayout1 = (LinearLayoutCompat) bindings[10];
        this.vipLayout1.setTag(null);
        this.vipLayout2 = (LinearLayoutCompat) bindings[4];
        this.vipLayout2.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 1);
        // Sets only flag 8, so the first pass runs every block, including the one-time click and
        // decoration setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 8 (0x100) is part of every mask in
                // executeBindings, so this single bit forces a full rebind and makes other pending
                // bits redundant. It also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, a LiveData change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; a value of the wrong type fails the cast with
        // ClassCastException. An id this layout does not use returns false, so the caller can tell
        // that nothing was set.
        if (BzppViewKeys.guideAdapter == variableId) {
            setGuideAdapter((ItemAdapter) variable);
        }
        else if (BzppViewKeys.vm == variableId) {
            setVm((RookieCauseVM) variable);
        }
        else if (BzppViewKeys.contentAdapter == variableId) {
            setContentAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuideAdapter(@Nullable ItemAdapter GuideAdapter) {
        // Flag 5 (0x20) appears only in the guide-list mask 0x164, so the next pass refreshes
        // guideRecycler and leaves the texts and visibilities alone.
        this.guideAdapter = GuideAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.guideAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable RookieCauseVM vm) {
        // Flag 6 (0x40) is in every data mask, because a new view model changes where all five
        // LiveData values come from. The next pass re-reads and re-registers each of them against
        // the new instance.
        this.vm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }
    @Override
    public void setContentAdapter(@Nullable ItemAdapter ContentAdapter) {
        // Flag 7 (0x80) appears only in mask 0x1c8, so a new content adapter reruns just the
        // contentRecycler block.
        this.contentAdapter = ContentAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.contentAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Any id
        // outside 0–4 returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveGuideBottomBean((androidx.lifecycle.MutableLiveData<RookieGuideData>) object, fieldId);
            case 1 :
                return onChangeLiveIsPay((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeLiveGuideList((androidx.lifecycle.MutableLiveData<List<Object>>) object, fieldId);
            case 3 :
                return onChangeLiveContentList((androidx.lifecycle.MutableLiveData<List<Object>>) object, fieldId);
            case 4 :
                return onChangeLiveImChatReportBean((androidx.lifecycle.MutableLiveData<IMChatReportBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveGuideBottomBean(androidx.lifecycle.MutableLiveData<RookieGuideData> LiveGuideBottomBean, int fieldId) {
        // Only a change reported for _all sets the flag; returning true tells the base class to
        // schedule a rebind. Flag 0 (0x1) then reruns mask 0x141, which rereads the bean and
        // refreshes the texts and the two bean-driven visibilities.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveIsPay(androidx.lifecycle.MutableLiveData<Boolean> LiveIsPay, int fieldId) {
        // Flag 1 (0x2) feeds mask 0x142, which recomputes the three pay-dependent visibilities.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveGuideList(androidx.lifecycle.MutableLiveData<List<Object>> LiveGuideList, int fieldId) {
        // Flag 2 (0x4) reaches only mask 0x164, the guideRecycler block.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveContentList(androidx.lifecycle.MutableLiveData<List<Object>> LiveContentList, int fieldId) {
        // Flag 3 (0x8) reaches only mask 0x1c8, the contentRecycler block.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveImChatReportBean(androidx.lifecycle.MutableLiveData<IMChatReportBean> LiveImChatReportBean, int fieldId) {
        // Flag 4 (0x10) reaches only mask 0x150, which refreshes askResView and toolGuideView
        // together.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock makes the snapshot atomic. If a setter runs while
        // views are being updated, its new bits survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null or false. When vm is null, the data blocks still run, so their
        // views receive null texts, null lists and a false pay state.
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveIsPayGetValue = false;
        String bzppRookieGuideDataGetCz_desc = null;
        ItemAdapter myGuideAdapter = guideAdapter;
        LiveData<RookieGuideData> liveGuideBottomBean = null;
        String bzppRookieGuideDataGetIcon_desc = null;
        LiveData<Boolean> liveIsPay = null;
        Boolean liveIsPayGetValue = null;
        LiveData<List<Object>> liveGuideList = null;
        RookieGuideData liveGuideBottomBeanGetValue = null;
        String bzppRookieGuideDataGetResult_desc = null;
        String bzppRookieGuideDataGetPrice = null;
        RookieCauseVM vm = this.vm;
        String bzppRookieGuideDataGetCz_price = null;
        LiveData<List<Object>> liveContentList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveIsPayGetValue2 = false;
        String bzppRookieGuideDataGetDesc = null;
        List<Object> liveContentListGetValue = null;
        ItemAdapter contentAdapter = this.contentAdapter;
        List<Object> liveGuideListGetValue = null;
        LiveData<IMChatReportBean> liveImChatReportBean = null;
        IMChatReportBean androidxDatabindingViewDataBindingSafeUnboxLiveImChatReportBeanGetValue = null;

        // 0x1ff is the union of all nine flags, so any dirty bit enters this section. Each inner
        // mask is one data flag plus flag 6 (vm) and flag 8 (full rebind); for example, 0x141 =
        // 0x100 | 0x40 | 0x1.
        if ((dirtyFlags & 0x1ffL) != 0) {


                if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.liveGuideBottomBean
                        liveGuideBottomBean = vm.getLiveGuideBottomBean();
                    }
                    // Registration runs even when vm is null, because passing a null LiveData
                    // drops the earlier observer for slot 0. A replaced or removed view model then
                    // stops triggering onChangeLiveGuideBottomBean.
                    updateLiveDataRegistration(0, liveGuideBottomBean);

                    if (liveGuideBottomBean != null) {
                        // read vm.liveGuideBottomBean.getValue()
                        liveGuideBottomBeanGetValue = liveGuideBottomBean.getValue();
                    }


                    // A null bean leaves all six strings null, and the text setters below receive
                    // those nulls.
                    if (liveGuideBottomBeanGetValue != null) {
                        // read vm.liveGuideBottomBean.getValue().icon_desc
                        bzppRookieGuideDataGetIcon_desc = liveGuideBottomBeanGetValue.getIcon_desc();
                        // read vm.liveGuideBottomBean.getValue().result_desc
                        bzppRookieGuideDataGetResult_desc = liveGuideBottomBeanGetValue.getResult_desc();
                        // read vm.liveGuideBottomBean.getValue().price
                        bzppRookieGuideDataGetPrice = liveGuideBottomBeanGetValue.getPrice();
                        // read vm.liveGuideBottomBean.getValue().cz_desc
                        bzppRookieGuideDataGetCz_desc = liveGuideBottomBeanGetValue.getCz_desc();
                        // read vm.liveGuideBottomBean.getValue().cz_price
                        bzppRookieGuideDataGetCz_price = liveGuideBottomBeanGetValue.getCz_price();
                        // read vm.liveGuideBottomBean.getValue().desc
                        bzppRookieGuideDataGetDesc = liveGuideBottomBeanGetValue.getDesc();
                    }
                }


                if ((dirtyFlags & 0x142L) != 0) {



                        if (vm != null) {
                            // read vm.liveIsPay
                            liveIsPay = vm.getLiveIsPay();
                        }
                        // Slot 1; like slot 0, a null source unregisters the old observer.
                        updateLiveDataRegistration(1, liveIsPay);


                        if (liveIsPay != null) {
                            // read vm.liveIsPay.getValue()
                            liveIsPayGetValue = liveIsPay.getValue();
                        }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liveIsPay.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxLiveIsPayGetValue = ViewDataBinding.safeUnbox(liveIsPayGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vm.liveIsPay.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxLiveIsPayGetValue2 = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxLiveIsPayGetValue);
                }


                if ((dirtyFlags & 0x164L) != 0) {



                        if (vm != null) {
                            // read vm.liveGuideList
                            liveGuideList = vm.getLiveGuideList();
                        }
                        // Slot 2, observed so that guide-list updates set flag 2.
                        updateLiveDataRegistration(2, liveGuideList);


                        if (liveGuideList != null) {
                            // read vm.liveGuideList.getValue()
                            liveGuideListGetValue = liveGuideList.getValue();
                        }
                }


                if ((dirtyFlags & 0x1c8L) != 0) {



                        if (vm != null) {
                            // read vm.liveContentList
                            liveContentList = vm.getLiveContentList();
                        }
                        // Slot 3, observed so that content-list updates set flag 3.
                        updateLiveDataRegistration(3, liveContentList);


                        if (liveContentList != null) {
                            // read vm.liveContentList.getValue()
                            liveContentListGetValue = liveContentList.getValue();
                        }
                }


                if ((dirtyFlags & 0x150L) != 0) {



                        if (vm != null) {
                            // read vm.liveImChatReportBean
                            liveImChatReportBean = vm.getLiveImChatReportBean();
                        }
                        // Slot 4, observed so that report-bean updates set flag 4.
                        updateLiveDataRegistration(4, liveImChatReportBean);


                        if (liveImChatReportBean != null) {
                            // read vm.liveImChatReportBean.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxLiveImChatReportBeanGetValue = liveImChatReportBean.getValue();
                        }
                }
        }

        // Runs when the pay state changed, vm changed, or a full rebind was requested.
        if ((dirtyFlags & 0x142L) != 0) {

            CommonBindingExt.visible(this.frameLayout, androidxDatabindingViewDataBindingSafeUnboxLiveIsPayGetValue);
            CommonBindingExt.visible(this.askResView, androidxDatabindingViewDataBindingSafeUnboxLiveIsPayGetValue);
            CommonBindingExt.visible(this.guideLayout, androidxDatabindingViewDataBindingSafeUnboxLiveIsPayGetValue2);
        }
        // Only the full-rebind flag reaches this block. Click handlers and the contentRecycler
        // decoration are installed on the first pass and after invalidateAll, not on ordinary data
        // changes.
        if ((dirtyFlags & 0x100L) != 0) {

            CommonBindingExt.onClickWithDebouncing(this.vipLayout1, mCallback1);
            CommonBindingExt.onClickWithDebouncing(this.payLayout, mCallback2);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.contentRecycler, 12f, 12f, 12f, 200f, 12f, null, null, null, null, null, null);
            CommonBindingExt.onClickWithDebouncing(this.vipLayout2, mCallback3);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.czDescText, bzppRookieGuideDataGetCz_desc);
            // The cz price is passed with a fixed suffix string and a size of 11f; the other
            // options are left null.
            CommonBindingExt.setMultiTextColor(this.czPriceText, bzppRookieGuideDataGetCz_price, "/年", null, null, 11f, null, null, null);
            TextViewBindingAdapter.setText(this.descText, bzppRookieGuideDataGetDesc);
            TextViewBindingAdapter.setText(this.priceText, bzppRookieGuideDataGetPrice);
            // vipLayout2 and resultLayout take their visibility from the whole bean rather than
            // from a single field, and are updated even when the bean is null.
            CommonBindingExt.visibleForAnyEmpty(this.vipLayout2, liveGuideBottomBeanGetValue);
            // Visibility and text for iconDescText both come from the same icon description
            // string.
            CommonBindingExt.visibilityForTextEmpty(this.iconDescText, bzppRookieGuideDataGetIcon_desc);
            TextViewBindingAdapter.setText(this.iconDescText, bzppRookieGuideDataGetIcon_desc);
            TextViewBindingAdapter.setText(this.resultDescText, bzppRookieGuideDataGetResult_desc);
            CommonBindingExt.visibleForAnyEmpty(this.resultLayout, liveGuideBottomBeanGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The same report bean, possibly null, goes to both views, so they stay in step.
            CommonBindingExt.setAskResData(this.askResView, androidxDatabindingViewDataBindingSafeUnboxLiveImChatReportBeanGetValue);
            CommonBindingExt.setToolGuideAskBottomData(this.toolGuideView, androidxDatabindingViewDataBindingSafeUnboxLiveImChatReportBeanGetValue);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {

            // Adapter and list are applied together, so a change to either the adapter (flag 7) or
            // the list (flag 3) reapplies both.
            RecyclerViewExtKt.setMultiAdapter(this.contentRecycler, contentAdapter, liveContentListGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x164L) != 0) {

            // Uses the adapter read at the start of this pass with the current guide list, so flag
            // 5 or flag 2 reapplies both.
            RecyclerViewExtKt.setMultiAdapter(this.guideRecycler, myGuideAdapter, liveGuideListGetValue, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each PositionClickListener was built with in the constructor.
        // When no view model is set, every click is dropped.
        switch(sourceId) {
            case 1: {
                RookieCauseVM vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from vipLayout2's listener, number 1.
                    vm.goToVip(2);
                }
                break;
            }
            case 2: {
                RookieCauseVM vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from vipLayout1's listener, number 2.
                    vm.goToVip(1);
                }
                break;
            }
            case 3: {
                RookieCauseVM vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from payLayout's listener, number 3.
                    vm.goToPay();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveGuideBottomBean
        flag 1 (0x2L): liveIsPay
        flag 2 (0x4L): liveGuideList
        flag 3 (0x8L): liveContentList
        flag 4 (0x10L): liveImChatReportBean
        flag 5 (0x20L): guideAdapter
        flag 6 (0x40L): vm
        flag 7 (0x80L): contentAdapter
        flag 8 (0x100L): null
    flag mapping end*/
}
