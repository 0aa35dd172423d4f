/*
 * Binds the views of the oh-card layout to a ToolOhCardVM and an ItemAdapter, keeping them in step
 * with five LiveData values from the view model: item list, checked card, chat report bean, pull
 * state and step. Setters and LiveData callbacks only set bits in mDirtyFlags under the binding's
 * lock and request a rebind. executeBindings later takes and clears those bits and refreshes only
 * the views whose mask matches. Step picks which guide layouts show, the list and pull state drive
 * the loading view and recycler, the report bean fills three bottom views, and a reload click
 * calls vm.loadData.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

/**
 * The superclass holds the views passed to its constructor and the mVm and mRAdapter fields;
 * implementing the click listener lets the reload callback reach _internalCallbackOnClick.
 */
public class ToolOhCardBinding extends ToolFragmentOhCardBinding implements listener2.ClickCallback.Listener {

    /**
     * No included layouts are merged into this one, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expression to slots 24 to 29 of the bindings array;
     * the other slots, 0 to 23, hold the views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_center_start_view, 24);
        sViewsWithIds.put(R.id.start_card_btn, 25);
        sViewsWithIds.put(R.id.end_card_bottom_layout, 26);
        sViewsWithIds.put(R.id.change_card_btn, 27);
        sViewsWithIds.put(R.id.guide_hand_view, 28);
        sViewsWithIds.put(R.id.svga_result_view, 29);
    }
    // views
    public final android.widget.FrameLayout rootLayout;
    public final oms.mmc.centerservice.widget.BaseLoadView loadView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final oms.mmc.centerservice.widget.ToolGuideAskBottomView vBottomAsk;
    public final oms.mmc.centerservice.widget.ToolVipBottomView vBottomReport;
    public final oms.mmc.centerservice.widget.AskResView vResultCv;
    // listeners
    public final android.view.View.OnClickListener mOnClickListener;

    public ToolOhCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 30-slot array that the next constructor reads by fixed index, so
        // those indexes must agree with sViewsWithIds and the casts with the layout's view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ToolOhCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields, local ids 0 to 4, the same ids used by
        // updateLiveDataRegistration and the switch in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[29]
            );
        // Clears the tag each view carried for mapping, leaving the view's tag free once the
        // binding is built.
        this.animCardView.setTag(null);
        this.checkImg1View.setTag(null);
        this.checkImg2View.setTag(null);
        this.checkImg3View.setTag(null);
        this.chooseImg1View.setTag(null);
        this.chooseImg2View.setTag(null);
        this.chooseImg3View.setTag(null);
        this.chooseImg4View.setTag(null);
        this.chooseImg5View.setTag(null);
        this.chooseImg6View.setTag(null);
        this.chooseImg7View.setTag(null);
        this.chooseImg8View.setTag(null);
        this.chooseImg9View.setTag(null);
        this.endCardTitleView.setTag(null);
        this.guideLayout.setTag(null);
        this.guideLayoutEnd.setTag(null);
        this.guideLayoutStart.setTag(null);
        this.guideResultLayout.setTag(null);
        // These five views belong to this class rather than the superclass and come from slots 0
        // and 19 to 23.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadView = (oms.mmc.centerservice.widget.BaseLoadView) bindings[19];
        this.loadView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[20];
        this.recyclerView.setTag(null);
        this.vBottomAsk = (oms.mmc.centerservice.widget.ToolGuideAskBottomView) bindings[21];
        this.vBottomAsk.setTag(null);
        this.vBottomReport = (oms.mmc.centerservice.widget.ToolVipBottomView) bindings[22];
        this.vBottomReport.setTag(null);
        this.vResultCv = (oms.mmc.centerservice.widget.AskResView) bindings[23];
        this.vResultCv.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mOnClickListener = new listener2.ClickCallback(this, 1);
        // Marks everything dirty so the first executeBindings applies the static settings and
        // reads all view model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is tested by every block in executeBindings, so this one bit forces a full
                // refresh; assigning instead of OR-ing loses nothing because it covers all other
                // bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen; any
        // nonzero value means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by the BR id of a layout variable and returns false for ids this layout does
        // not declare; a value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_power.tool.vm.ToolOhCardVM) variable);
        }
        else if (BR.rAdapter == variableId) {
            setRAdapter((app.multitype.ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(oms.mmc.liba_power.tool.vm.ToolOhCardVM Vm) {
        // Bit 0x20 appears in every data mask, so after a new vm the next pass re-reads all five
        // LiveData from it and moves the observers onto them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setRAdapter(app.multitype.ItemAdapter RAdapter) {
        // Bit 0x40 reruns the item-list block and setMultiAdapter, so the current list is handed
        // to the new adapter.
        this.mRAdapter = RAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.rAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes; localFieldId is the slot given to
        // updateLiveDataRegistration, and each case sets one dirty bit. A true result asks the
        // base class to rebind, while an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onChangeLiveCheckCard((androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.bean.OhCardCheckData>) object, fieldId);
            case 2 :
                return onChangeLiveImChatReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
            case 3 :
                return onChangePullState((androidx.lifecycle.MutableLiveData<loading.PullState>) object, fieldId);
            case 4 :
                return onChangeLiveStep((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * This and the four handlers below react only to a whole-value change reported as BR._all; any
     * other field id leaves the flags untouched and returns false.
     */
    private boolean onChangeLiveItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> LiveItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveCheckCard(androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.bean.OhCardCheckData> LiveCheckCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveImChatReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> LiveImChatReportBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(androidx.lifecycle.MutableLiveData<loading.PullState> PullState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveStep(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so changes arriving while
        // views update set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value keeps its null, false or 0 default when its block is skipped; each view
        // update below runs under a mask contained in the one of the block that computes its
        // inputs, so those defaults are never written to views.
        java.util.List liveItemListGetValue = null;
        oms.mmc.liba_power.tool.vm.ToolOhCardVM vm = this.mVm;
        boolean liveStepEqual2 = false;
        boolean liveStepEqual3 = false;
        LiveData liveImChatReportBean = null;
        String liveCheckCardTitle = null;
        oms.mmc.centerservice.bean.IMChatReportBean liveImChatReportBeanGetValue = null;
        loading.PullState pullStateGetValue = null;
        LiveData liveItemList = null;
        LiveData pullState = null;
        boolean liveStepEqual0 = false;
        app.multitype.ItemAdapter rAdapter = this.mRAdapter;
        oms.mmc.liba_power.bean.OhCardCheckData liveCheckCardGetValue = null;
        LiveData liveStep = null;
        java.lang.Integer liveStepGetValue = null;
        LiveData liveCheckCard = null;
        int liveStepUnboxLiveStepGetValue = 0;
        boolean liveStepEqual1 = false;
        boolean liveStepLessThan3 = false;
        boolean liveItemListEmpty = false;
        boolean liveStepEqual1OrEqual2 = false;

        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xe9 joins list, pull state, vm, adapter and full-invalidate bits, because the
            // list feeds both the recycler and the empty check used by the loading state; with a
            // null vm, null is registered and the list stays null.
            if ((dirtyFlags & 0xe9L) != 0) {
                    if (vm != null) {
                        // read vm.liveItemList
                        liveItemList = vm.getLiveItemList();
                    }
                // Registers slot 0 on the current list LiveData so its later changes reach
                // onChangeLiveItemList.
                updateLiveDataRegistration(0, liveItemList);


                if (liveItemList != null) {
                    // read vm.liveItemList.getValue()
                    liveItemListGetValue = (java.util.List) liveItemList.getValue();
                }
                // Example: a list of 3 items gives empty false; a null list or one of size 0 gives
                // true.
                if ((dirtyFlags & 0xa9L) != 0) {
                    // the list counts as empty when it is null or has no items
                    liveItemListEmpty = !(liveItemListGetValue != null && liveItemListGetValue.size() > 0);
                }
            }
            // Mask 0xa2 rebuilds the end card title when the checked card, the vm or everything is
            // dirty.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.liveCheckCard
                        liveCheckCard = vm.getLiveCheckCard();
                    }
                updateLiveDataRegistration(1, liveCheckCard);


                if (liveCheckCard != null) {
                    // read vm.liveCheckCard.getValue()
                    liveCheckCardGetValue = (oms.mmc.liba_power.bean.OhCardCheckData) liveCheckCard.getValue();
                }

                java.lang.String liveCheckCardGetValueTitle = null;
                java.lang.String liveCheckCardGetValueMeans = null;
                if (liveCheckCardGetValue != null) {
                    // read vm.liveCheckCard.getValue().getTitle()
                    liveCheckCardGetValueTitle = liveCheckCardGetValue.getTitle();
                    // read vm.liveCheckCard.getValue().getMeans()
                    liveCheckCardGetValueMeans = liveCheckCardGetValue.getMeans();
                }

                // Example: title T and meaning M give 选择T, a newline, then 代表你M; with no card set
                // both parts are null and string concatenation writes them as the text null.
                java.lang.String chooseTitle = "选择" + liveCheckCardGetValueTitle;
                liveCheckCardTitle = chooseTitle + "\n代表你";
                liveCheckCardTitle = liveCheckCardTitle + liveCheckCardGetValueMeans;
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.liveImChatReportBean
                        liveImChatReportBean = vm.getLiveImChatReportBean();
                    }
                // Slot 2 observes the chat report bean, whose value alone feeds the three bottom
                // views.
                updateLiveDataRegistration(2, liveImChatReportBean);


                if (liveImChatReportBean != null) {
                    // read vm.liveImChatReportBean.getValue()
                    liveImChatReportBeanGetValue = (oms.mmc.centerservice.bean.IMChatReportBean) liveImChatReportBean.getValue();
                }
            }
            // Pull state shares the empty check's mask, so a list change also re-applies the
            // loading state.
            if ((dirtyFlags & 0xa9L) != 0) {

                    if (vm != null) {
                        // read vm.pullState
                        pullState = vm.getPullState();
                    }
                updateLiveDataRegistration(3, pullState);


                if (pullState != null) {
                    // read vm.pullState.getValue()
                    pullStateGetValue = (loading.PullState) pullState.getValue();
                }
            }
            // Mask 0xb0 covers the step, the vm and full invalidation.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.liveStep
                        liveStep = vm.getLiveStep();
                    }
                updateLiveDataRegistration(4, liveStep);


                // A null vm or LiveData leaves the step null, and safeUnbox turns null into 0, so
                // a missing step is treated as step 0 and shows the start guide.
                if (liveStep != null) {
                    // read vm.liveStep.getValue()
                    liveStepGetValue = (java.lang.Integer) liveStep.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liveStep.getValue())
                liveStepUnboxLiveStepGetValue = androidx.databinding.ViewDataBinding.safeUnbox(liveStepGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liveStep.getValue()) == 2
                liveStepEqual2 = (liveStepUnboxLiveStepGetValue) == (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liveStep.getValue()) == 3
                liveStepEqual3 = (liveStepUnboxLiveStepGetValue) == (3);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liveStep.getValue()) == 0
                liveStepEqual0 = (liveStepUnboxLiveStepGetValue) == (0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liveStep.getValue()) < 3
                liveStepLessThan3 = (liveStepUnboxLiveStepGetValue) < (3);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.liveStep.getValue()) == 1
                liveStepEqual1 = (liveStepUnboxLiveStepGetValue) == (1);
                if((dirtyFlags & 0xb0L) != 0) {
                    if(liveStepEqual1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // the end guide shows on steps 1 and 2
            liveStepEqual1OrEqual2 = liveStepEqual1 ? true : liveStepEqual2;
        }

        // Runs only on full invalidation: the 10-unit corner rounding, the reload click listener
        // and the recycler's decoration do not depend on data, so they are applied once per
        // invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.animCardView, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.checkImg1View, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.checkImg2View, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.checkImg3View, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.chooseImg1View, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.chooseImg2View, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.chooseImg3View, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.chooseImg4View, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.chooseImg5View, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.chooseImg6View, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.chooseImg7View, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.chooseImg8View, 10.0f);
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.chooseImg9View, 10.0f);

            oms.mmc.centerservice.ext.DataBindingExt.onLoadingReloadClick(this.loadView, mOnClickListener);

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, 12.0f, 12.0f, 12.0f, 200.0f, 16.0f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endCardTitleView, liveCheckCardTitle);
        }
        // Example: step 2 shows guideLayout (2 < 3), the end guide and the result layout, and
        // hides the start guide and the load view; step 3 hides every guide and shows only the
        // load view.
        if ((dirtyFlags & 0xb0L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.guideLayout, liveStepLessThan3);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.guideLayoutEnd, liveStepEqual1OrEqual2);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.guideLayoutStart, liveStepEqual0);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.guideResultLayout, liveStepEqual2);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.loadView, liveStepEqual3);
        }
        // The load view's state combines pull state, list emptiness and the empty-data text from
        // resources; the step block above also sets this view's visibility, so both paths act on
        // the same view.
        if ((dirtyFlags & 0xa9L) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.setLoadingState(this.loadView, pullStateGetValue, liveItemListEmpty, this.loadView.getResources().getString(R.string.dramevex_data_empty), null);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            // Hands the current list to the adapter on the recycler; it runs on list, vm, adapter
            // or full changes but not on pull-state changes.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, rAdapter, liveItemListGetValue, null, null, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The same report bean, which may be null, is passed to all three bottom views.
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskBottomData(this.vBottomAsk, liveImChatReportBeanGetValue);
            oms.mmc.centerservice.util.CommonBindingExt.setVipBottomReportData(this.vBottomReport, liveImChatReportBeanGetValue);
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.vResultCv, liveImChatReportBeanGetValue);
        }
    }
    /**
     * Receives the reload click from the callback built in the constructor with source id 1;
     * sourceId is not checked since only that callback exists. With no vm set the click does
     * nothing, otherwise it calls loadData(true, false).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        oms.mmc.liba_power.tool.vm.ToolOhCardVM vm = this.mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.loadData(true, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveItemList
        flag 1 (0x2L): vm.liveCheckCard
        flag 2 (0x4L): vm.liveImChatReportBean
        flag 3 (0x8L): vm.pullState
        flag 4 (0x10L): vm.liveStep
        flag 5 (0x20L): vm
        flag 6 (0x40L): rAdapter
        flag 7 (0x80L): all, set by invalidateAll
        flag 8 (0x100L): safeUnbox(vm.liveStep.getValue()) != 1
        flag 9 (0x200L): safeUnbox(vm.liveStep.getValue()) == 1
    flag mapping end*/
}
