/*
 * Binds a screen's view model and two list adapters to its views. Five LiveData from the view
 * model are observed as local fields 0 to 4; onFieldChange turns a change in any of them into a
 * dirty bit, and the three setters do the same for the view model and the adapters.
 * executeBindings reads and clears the bits, re-reads only the LiveData whose masks are hit, and
 * updates texts, visibility, list data and click handlers. Clicks on three rows come back through
 * _internalCallbackOnClick, which forwards them to the view model by source id.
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.PositionClickListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.ToolGuideAskBottomView;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.bean.RookieGuideData;
import oms.mmc.liba_bzpp.model.RookieMarriageVM;

public class RookieMarriageBinding extends RookieMarriageFragmentBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Gives the two views that have plain ids the fixed binding slots 17 and 18, which the
        // constructor hands to the base class as the load view and the top title view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.top_title_view, 17);
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.load_view, 18);
    }

    // views
    @NonNull
    public final LinearLayoutCompat mRootLayout;
    @NonNull
    public final FrameLayout mFlParent;
    @NonNull
    public final LinearLayoutCompat mLlAsk;
    @NonNull
    public final AppCompatTextView mTvCzDesc;
    @NonNull
    public final AppCompatTextView mTvCzPrice;
    @NonNull
    public final LinearLayoutCompat mLlCz;
    @NonNull
    public final AppCompatTextView mTvDesc;
    @NonNull
    public final AppCompatTextView mTvPrice;
    @NonNull
    public final AskResView mAskResView;
    @NonNull
    public final RecyclerView mRvGuide;
    @NonNull
    public final ToolGuideAskBottomView mToolGuideBottom;
    @NonNull
    public final LinearLayoutCompat mLlBottom;
    @NonNull
    public final AppCompatTextView mTvIconDesc;
    @NonNull
    public final AppCompatTextView mTvResultDesc;
    @NonNull
    public final LinearLayoutCompat mLlVip;
    @NonNull
    public final RecyclerView mRvContent;
    @NonNull
    public final LinearLayoutCompat mLlContent;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;

    // one bit per observed live data and variable; 0x100 forces a full rebind
    public long mDirtyFlags = -1L;

    public RookieMarriageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots are mapped: 0 to 16 are views found through layout tags, and 17 and 18
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public RookieMarriageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable local fields, one for each LiveData registered in
        // executeBindings with ids 0 to 4.
        super(bindingComponent, root, 5
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings[18]
                , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[17]
        );
        this.mRootLayout = (LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFlParent = (FrameLayout) bindings[1];
        this.mFlParent.setTag(null);
        this.mLlAsk = (LinearLayoutCompat) bindings[10];
        this.mLlAsk.setTag(null);
        this.mTvCzDesc = (AppCompatTextView) bindings[11];
        this.mTvCzDesc.setTag(null);
        this.mTvCzPrice = (AppCompatTextView) bindings[12];
        this.mTvCzPrice.setTag(null);
        this.mLlCz = (LinearLayoutCompat) bindings[13];
        this.mLlCz.setTag(null);
        this.mTvDesc = (AppCompatTextView) bindings[14];
        this.mTvDesc.setTag(null);
        this.mTvPrice = (AppCompatTextView) bindings[15];
        this.mTvPrice.setTag(null);
        this.mAskResView = (AskResView) bindings[16];
        this.mAskResView.setTag(null);
        this.mRvGuide = (RecyclerView) bindings[2];
        this.mRvGuide.setTag(null);
        this.mToolGuideBottom = (ToolGuideAskBottomView) bindings[3];
        this.mToolGuideBottom.setTag(null);
        this.mLlBottom = (LinearLayoutCompat) bindings[4];
        this.mLlBottom.setTag(null);
        this.mTvIconDesc = (AppCompatTextView) bindings[5];
        this.mTvIconDesc.setTag(null);
        this.mTvResultDesc = (AppCompatTextView) bindings[6];
        this.mTvResultDesc.setTag(null);
        this.mLlVip = (LinearLayoutCompat) bindings[7];
        this.mLlVip.setTag(null);
        this.mRvContent = (RecyclerView) bindings[8];
        this.mRvContent.setTag(null);
        this.mLlContent = (LinearLayoutCompat) bindings[9];
        this.mLlContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        // Sets only 0x100, which every mask in executeBindings includes, so the first pass reads
        // all LiveData and sets up the clicks and the list decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x100 alone already selects every
            // block.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll
            // replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Three ids are recognised: guideAdapter, vm and contentAdapter; any other id returns
        // false.
        boolean variableSet = true;
        if (BzppViewKeys.guideAdapter == variableId) {
            setGuideAdapter((ItemAdapter) variable);
        } else if (BzppViewKeys.vm == variableId) {
            setVm((RookieMarriageVM) variable);
        } else if (BzppViewKeys.contentAdapter == variableId) {
            setContentAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentAdapter(@Nullable ItemAdapter contentAdapter) {
        this.mContentAdapter = contentAdapter;
        synchronized (this) {
            // Bit 0x80 appears only in mask 0x1c8, so a new content adapter re-runs the content
            // list block and nothing else.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.contentAdapter);
        super.requestRebind();
    }

    @Override
    public void setGuideAdapter(@Nullable ItemAdapter guideAdapter) {
        this.mGuideAdapter = guideAdapter;
        synchronized (this) {
            // Bit 0x20 appears only in mask 0x164, which ties the guide adapter to the guide list
            // block.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.guideAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable RookieMarriageVM Vm) {
        this.mRookieMarriageVm = Vm;
        synchronized (this) {
            // Bit 0x40 is in every LiveData mask, because a new view model means each LiveData
            // must be fetched again and its observer moved to the new instance.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration; unknown ids return false,
        // so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeGuideBottomBean((MutableLiveData<RookieGuideData>) object, fieldId);
            case 1:
                return onChangeIsPay((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeGuideList((MutableLiveData<List<Object>>) object, fieldId);
            case 3:
                return onChangeContentList((MutableLiveData<List<Object>>) object, fieldId);
            case 4:
                return onChangeImChatReportBean((MutableLiveData<IMChatReportBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGuideBottomBean(MutableLiveData<RookieGuideData> GuideBottomBean, int fieldId) {
        // Only a whole-value change (_all) sets the bit; returning true tells the base binding to
        // schedule a rebind.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsPay(MutableLiveData<Boolean> IsPay, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                // Bit 0x2 is matched only by mask 0x142, the paid-state visibility block.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGuideList(MutableLiveData<List<Object>> GuideList, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentList(MutableLiveData<List<Object>> ContentList, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImChatReportBean(MutableLiveData<IMChatReportBean> ImChatReportBean, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                // Bit 0x10 is matched only by mask 0x150, the report bean block.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change that arrives mid-pass set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter guideAdapter = this.mGuideAdapter;
        RookieMarriageVM RookieMarriageVM = this.mRookieMarriageVm;
        ItemAdapter contentAdapter = this.mContentAdapter;
        oms.mmc.liba_bzpp.bean.RookieGuideData GuideBottomBeanLiveDataGetValue = null;
        androidx.lifecycle.LiveData<oms.mmc.liba_bzpp.bean.RookieGuideData> GuideBottomBeanLiveData = null;
        java.lang.String ivIconDescMIconDesc = null;
        java.lang.Boolean IsPayLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> IsPayLiveData = null;
        java.lang.String tvResultDescMResultDesc = null;
        java.lang.String tvCzPriceMCzPrice = null;
        boolean isPayToBoolean = false;
        boolean isPayToBooleanViewVISIBLEViewGONE = false;
        java.util.List GuideListListValue = null;
        java.lang.String tvCzDescMCzDesc = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ContentListLiveData = null;
        java.lang.String tvDescMDesc = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> GuideListLiveData = null;
        java.util.List ContentListListValue = null;
        java.lang.String tvPriceMPrice = null;
        androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> ImChatReportBeanLiveData = null;
        oms.mmc.centerservice.bean.IMChatReportBean ImChatReportBeanLiveDataGetValue = null;

        // 0x1ff is the union of all nine bits, and the inner blocks test narrower masks. For
        // example, a new isPay value sets 0x2, which only 0x142 matches, so only that LiveData is
        // re-read and only the three visibility calls run.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x141 means the guide bottom bean changed, the view model was replaced, or a
            // full rebind was requested.
            if ((dirtyFlags & 0x141L) != 0) {

                if (RookieMarriageVM != null) {
                    // read vm.getLiveGuideBottomBean()
                    GuideBottomBeanLiveData = RookieMarriageVM.getLiveGuideBottomBean();
                }
                // Registering under local id 0 moves the observer to the current LiveData; with no
                // view model, null is passed and the observer is dropped.
                updateLiveDataRegistration(0, GuideBottomBeanLiveData);


                if (GuideBottomBeanLiveData != null) {
                    // read vm.getLiveGuideBottomBean().getValue()
                    GuideBottomBeanLiveDataGetValue = GuideBottomBeanLiveData.getValue();
                }


                // A missing bean leaves all six strings null, so the text views are cleared in the
                // 0x141 block below.
                if (GuideBottomBeanLiveDataGetValue != null) {
                    // read vm.getLiveGuideBottomBean().getValue().getIcon_desc()
                    ivIconDescMIconDesc = GuideBottomBeanLiveDataGetValue.getIcon_desc();
                    // read vm.getLiveGuideBottomBean().getValue().getResult_desc()
                    tvResultDescMResultDesc = GuideBottomBeanLiveDataGetValue.getResult_desc();
                    // read vm.getLiveGuideBottomBean().getValue().getPrice()
                    tvPriceMPrice = GuideBottomBeanLiveDataGetValue.getPrice();
                    // read vm.getLiveGuideBottomBean().getValue().getCz_desc()
                    tvCzDescMCzDesc = GuideBottomBeanLiveDataGetValue.getCz_desc();
                    // read vm.getLiveGuideBottomBean().getValue().getCz_price()
                    tvCzPriceMCzPrice = GuideBottomBeanLiveDataGetValue.getCz_price();
                    // read vm.getLiveGuideBottomBean().getValue().getDesc()
                    tvDescMDesc = GuideBottomBeanLiveDataGetValue.getDesc();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                if (RookieMarriageVM != null) {
                    // read vm.getLiveIsPay()
                    IsPayLiveData = RookieMarriageVM.getLiveIsPay();
                }
                updateLiveDataRegistration(1, IsPayLiveData);


                if (IsPayLiveData != null) {
                    // read vm.getLiveIsPay().getValue()
                    IsPayLiveDataGetValue = IsPayLiveData.getValue();
                }


                // A null Boolean leaves isPayToBoolean false, so an unset payment state is treated
                // as unpaid.
                if (IsPayLiveDataGetValue != null) {
                    // read vm.getLiveIsPay().getValue().booleanValue()
                    isPayToBoolean = IsPayLiveDataGetValue.booleanValue();
                }


                // read !vm.getLiveIsPay().getValue().booleanValue()
                isPayToBooleanViewVISIBLEViewGONE = !(isPayToBoolean);
            }
            // Mask 0x164 joins the guide list LiveData, the guide adapter, the view model and a
            // full rebind.
            if ((dirtyFlags & 0x164L) != 0) {

                if (RookieMarriageVM != null) {
                    // read vm.getLiveGuideList()
                    GuideListLiveData = RookieMarriageVM.getLiveGuideList();
                }
                updateLiveDataRegistration(2, GuideListLiveData);


                if (GuideListLiveData != null) {
                    // read vm.getLiveGuideList().getValue()
                    GuideListListValue = GuideListLiveData.getValue();
                }
            }
            // Mask 0x1c8 joins the content list LiveData, the content adapter, the view model and
            // a full rebind.
            if ((dirtyFlags & 0x1c8L) != 0) {

                if (RookieMarriageVM != null) {
                    // read vm.getLiveContentList()
                    ContentListLiveData = RookieMarriageVM.getLiveContentList();
                }
                updateLiveDataRegistration(3, ContentListLiveData);


                if (ContentListLiveData != null) {
                    // read vm.getLiveContentList().getValue()
                    ContentListListValue = ContentListLiveData.getValue();
                }
            }
            // Mask 0x150 joins the report bean LiveData, the view model and a full rebind.
            if ((dirtyFlags & 0x150L) != 0) {

                if (RookieMarriageVM != null) {
                    // read vm.getLiveImChatReportBean()
                    ImChatReportBeanLiveData = RookieMarriageVM.getLiveImChatReportBean();
                }
                updateLiveDataRegistration(4, ImChatReportBeanLiveData);


                if (ImChatReportBeanLiveData != null) {
                    // read vm.getLiveImChatReportBean().getValue()
                    ImChatReportBeanLiveDataGetValue = ImChatReportBeanLiveData.getValue();
                }
            }
        }
        // mFlParent and mAskResView get the paid flag and mLlVip its opposite; with a null isPay
        // value that gives false, false, true.
        if ((dirtyFlags & 0x142L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.mFlParent, isPayToBoolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.mAskResView, isPayToBoolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.mLlVip, isPayToBooleanViewVISIBLEViewGONE);
        }
        // The click handlers and the RecyclerView decoration depend on no variable, so they run
        // only on a full rebind: once after construction, unless invalidateAll is called again.
        if ((dirtyFlags & 0x100L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.mLlAsk, mCallback2);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.mLlCz, mCallback3);
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.mRvGuide, 12.0f, 12.0f, 12.0f, 200.0f, 12.0f, null, null, null, null, null, null);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.mLlBottom, mCallback1);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCzDesc, tvCzDescMCzDesc);
            oms.mmc.centerservice.util.CommonBindingExt.setMultiTextColor(this.mTvCzPrice, tvCzPriceMCzPrice, "/年", null, null, 11.0f, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvDesc, tvDescMDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvPrice, tvPriceMPrice);
            // mLlBottom and mLlContent receive the whole bean rather than one of its fields, and
            // they are updated in the same pass as the texts read from it.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForAnyEmpty(this.mLlBottom, GuideBottomBeanLiveDataGetValue);
            // The visibility of mTvIconDesc is set from the same icon text it then displays.
            oms.mmc.centerservice.util.CommonBindingExt.visibilityForTextEmpty(this.mTvIconDesc, ivIconDescMIconDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvIconDesc, ivIconDescMIconDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvResultDesc, tvResultDescMResultDesc);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForAnyEmpty(this.mLlContent, GuideBottomBeanLiveDataGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // Both views take the same report bean, which is null when the view model or its value
            // is missing.
            oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.mAskResView, ImChatReportBeanLiveDataGetValue);
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskBottomData(this.mToolGuideBottom, ImChatReportBeanLiveDataGetValue);
        }
        // The adapter and the list are passed together, so a change to either one reaches the view
        // in a single call.
        if ((dirtyFlags & 0x1c8L) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.mRvGuide, contentAdapter, ContentListListValue, null, null, null);
        }
        if ((dirtyFlags & 0x164L) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.mRvContent, guideAdapter, GuideListListValue, null, null, null);
        }
    }

    /**
     * Runs for every PositionClickListener built in the constructor; sourceId is the number each
     * one was created with.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // rookieMarriageVm != null
        boolean rookieMarriageVmJavaLangObjectNull = false;
        // rookieMarriageVm
        RookieMarriageVM rookieMarriageVm = this.mRookieMarriageVm;


        // The null check is taken once before the switch, so a click that arrives before setVm
        // does nothing.
        rookieMarriageVmJavaLangObjectNull = (rookieMarriageVm) != (null);
        switch (sourceId) {
            // Source 1 comes from mLlBottom and calls goToVip with 2.
            case 1: {
                // rookieMarriageVm != null


                if (rookieMarriageVmJavaLangObjectNull) {

                    rookieMarriageVm.goToVip(2);
                }
                break;
            }
            // Source 3 comes from mLlCz and calls goToPay.
            case 3: {
                // rookieMarriageVm != null


                if (rookieMarriageVmJavaLangObjectNull) {

                    rookieMarriageVm.goToPay();
                }
                break;
            }
            // Source 2 comes from mLlAsk and calls goToVip with 1, so the two VIP entry points
            // differ only by this argument.
            case 2: {
                // rookieMarriageVm != null


                if (rookieMarriageVmJavaLangObjectNull) {

                    rookieMarriageVm.goToVip(1);
                }
                break;
            }
        }
    }
}
