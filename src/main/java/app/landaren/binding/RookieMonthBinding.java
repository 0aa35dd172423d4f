/*
 * Binds a month-choice screen to a RookieMonthVM and three adapters. Six LiveData values from the
 * view model are observed under local field ids 0 to 5. Their changes set dirty bits 0x1 to 0x20
 * through onFieldChange, the four setters set 0x40 to 0x200, and invalidateAll sets 0x400.
 * executeBindings takes a snapshot of the mask and re-reads and re-registers only the LiveData
 * whose masks are hit. It then derives pay-state visibility and pushes text, visibility, adapters
 * and lists into the views. Clicks on the month, VIP and pay layouts return through
 * _internalCallbackOnClick and reach the view model by source id.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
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
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.adapter.MonthChooseAdapter;
import oms.mmc.liba_bzpp.bean.RookieGuideData;
import oms.mmc.liba_bzpp.model.RookieMonthVM;

public class RookieMonthBinding extends RookieMonthFragmentBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // bits 0x1-0x20: observed LiveData, 0x40-0x200: variables, 0x400: full rebind
    public long mDirtyFlags = -1L;

    public final AppCompatTextView czDescText;

    public final AppCompatTextView czPriceText;

    public final LinearLayoutCompat payLayout;

    public final View.OnClickListener payClickListener;

    public final AppCompatTextView descText;

    public final AppCompatTextView priceText;

    public final AskResView askResView;

    public final RecyclerView contentRecycler;

    public final RecyclerView guideRecycler;

    public final ToolGuideAskBottomView toolGuideBottomView;

    public final LinearLayoutCompat monthLayout;

    public final View.OnClickListener vipClickListener;

    public final AppCompatTextView iconDescText;

    public final AppCompatTextView resultDescText;

    public final LinearLayoutCompat payTitleLayout;

    public final LinearLayoutCompat vipLayout;

    public RookieMonthBinding(DataBindingComponent bindingComponent, View root) {
        // 16 view slots are collected. Slots 0 and 1 go to the superclass constructor and the rest
        // are assigned here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16,
                sIncludes, sViewsWithIds));
    }

    public RookieMonthBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 6 is the number of observable local fields, matching ids 0 to 5 in onFieldChange and
        // in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 6, (BaseLoadView) bindings[0], (RecyclerView) bindings[1]);
        this.loadView.setTag(null);
        this.czDescText = (AppCompatTextView) bindings[10];
        this.czDescText.setTag(null);
        this.czPriceText = (AppCompatTextView) bindings[11];
        this.czPriceText.setTag(null);
        this.payLayout = (LinearLayoutCompat) bindings[12];
        this.payLayout.setTag(null);
        this.descText = (AppCompatTextView) bindings[13];
        this.descText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[14];
        this.priceText.setTag(null);
        this.askResView = (AskResView) bindings[15];
        this.askResView.setTag(null);
        this.contentRecycler = (RecyclerView) bindings[2];
        this.contentRecycler.setTag(null);
        this.guideRecycler = (RecyclerView) bindings[3];
        this.guideRecycler.setTag(null);
        this.toolGuideBottomView = (ToolGuideAskBottomView) bindings[4];
        this.toolGuideBottomView.setTag(null);
        this.monthLayout = (LinearLayoutCompat) bindings[5];
        this.monthLayout.setTag(null);
        this.iconDescText = (AppCompatTextView) bindings[6];
        this.iconDescText.setTag(null);
        this.resultDescText = (AppCompatTextView) bindings[7];
        this.resultDescText.setTag(null);
        this.payTitleLayout = (LinearLayoutCompat) bindings[8];
        this.payTitleLayout.setTag(null);
        this.vipLayout = (LinearLayoutCompat) bindings[9];
        this.vipLayout.setTag(null);
        this.vRvMonth.setTag(null);
        setRootTag(root);
        // listeners
        this.payClickListener = new PositionClickListener(this, 3);
        this.vipClickListener = new PositionClickListener(this, 2);
        // This final field is declared further down, after executeBindings, and must be assigned
        // here before invalidateAll.
        monthClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, the full-rebind bit. Every top-level mask in executeBindings includes
            // it, so each LiveData is read and registered and every view is written.
            mDirtyFlags = 1024;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that this layout does not declare the
        // variable.
        if (BzppViewKeys.monthAdapter == variableId) {
            setMonthAdapter((MonthChooseAdapter) variable);
        } else if (BzppViewKeys.guideAdapter == variableId) {
            setGuideAdapter((ItemAdapter) variable);
        } else if (BzppViewKeys.vm == variableId) {
            setVm((RookieMonthVM) variable);
        } else if (BzppViewKeys.contentAdapter == variableId) {
            setContentAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentAdapter(ItemAdapter contentAdapter) {
        this.mContentAdapter = contentAdapter;
        synchronized (this) {
            // Bit 0x200 is tested only through mask 0x710, together with the content list and the
            // view model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BzppViewKeys.contentAdapter);
        super.requestRebind();
    }

    @Override
    public void setGuideAdapter(ItemAdapter guideAdapter) {
        this.mGuideAdapter = guideAdapter;
        synchronized (this) {
            // Bit 0x80 feeds mask 0x588, the guide list branch.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.guideAdapter);
        super.requestRebind();
    }

    @Override
    public void setMonthAdapter(MonthChooseAdapter monthAdapter) {
        this.mMonthAdapter = monthAdapter;
        synchronized (this) {
            // Bit 0x40 feeds mask 0x542, the month list branch.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.monthAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(RookieMonthVM vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x100 is part of every LiveData mask, so replacing the view model re-reads and
            // re-registers all six LiveData values.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration for
        // that LiveData. Ids with no case report no change.
        switch (localFieldId) {
            case 0:
                return onChangeGuideBottomBean((MutableLiveData<RookieGuideData>) object, fieldId);
            case 1:
                return onChangeMonthDataList((MutableLiveData<List<MonthChooseAdapter.Item>>) object, fieldId);
            case 2:
                return onChangeIsPay((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeGuideList((MutableLiveData<List<Object>>) object, fieldId);
            case 4:
                return onChangeContentList((MutableLiveData<List<Object>>) object, fieldId);
            case 5:
                return onChangeImChatReportBean((MutableLiveData<IMChatReportBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGuideBottomBean(MutableLiveData<RookieGuideData> GuideBottomBean, int fieldId) {
        // Only an _all change marks the field dirty. Returning true tells the base class that a
        // rebind is needed.
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMonthDataList(MutableLiveData<List<MonthChooseAdapter.Item>> MonthDataList, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsPay(MutableLiveData<Boolean> IsPay, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGuideList(MutableLiveData<List<Object>> GuideList, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentList(MutableLiveData<List<Object>> ContentList, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImChatReportBean(MutableLiveData<IMChatReportBean> ImChatReportBean, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so changes arriving mid-pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MonthChooseAdapter monthAdapter = this.mMonthAdapter;
        ItemAdapter guideAdapter = this.mGuideAdapter;
        RookieMonthVM vm = this.mVm;
        ItemAdapter contentAdapter = this.mContentAdapter;
        boolean guideVisible = false;
        Boolean androidXDatabindingViewDataBindingSafeUnboxIsPayGetValue = null;
        List<MonthChooseAdapter.Item> monthDataListGetValue = null;
        List<Object> guideListGetValue = null;
        List<Object> contentListGetValue = null;
        IMChatReportBean imChatReportBeanGetValue = null;
        String czPrice = null;
        String priceText = null;
        String iconDescText = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsPayGetValue2 = false;
        String description = null;
        String czDescText = null;
        String resultDescText = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsPay = false;
        int guideBottomBeanC = 0;
        LiveData<Boolean> IsPay = null;

        // 0x7ff covers all eleven stored bits, 0x1 through 0x400. Any set bit enters the read
        // phase, and each inner mask then picks what to fetch.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x505 is the guide bean 0x1, isPay 0x4, the view model 0x100 and full 0x400. isPay
            // is included because the month and pay-title visibility combine the bean's presence
            // with the pay flag.
            if ((dirtyFlags & 0x505L) != 0) {
                LiveData<RookieGuideData> liveGuideBottomBean = null;
                if (vm != null) {
                    // read vm.guideBottomBean
                    liveGuideBottomBean = vm.getLiveGuideBottomBean();
                }
                // Registration under id 0 makes the binding observe whichever LiveData the current
                // view model returns.
                updateLiveDataRegistration(0, liveGuideBottomBean);

                RookieGuideData guideBottomBean = null;
                if (liveGuideBottomBean != null) {
                    // read vm.guideBottomBean.getValue()
                    guideBottomBean = liveGuideBottomBean.getValue();
                }

                // The bean's texts are extracted only when the bean, the view model or the full
                // bit is dirty, not when only isPay changed.
                if ((dirtyFlags & 0x501L) != 0) {
                    if (guideBottomBean != null) {
                        // read vm.guideBottomBean.iconDesc
                        iconDescText = guideBottomBean.getIcon_desc();
                        // read vm.guideBottomBean.resultDesc
                        resultDescText = guideBottomBean.getResult_desc();
                        // read vm.guideBottomBean.price
                        priceText = guideBottomBean.getPrice();
                        // read vm.guideBottomBean.czDesc
                        czDescText = guideBottomBean.getCz_desc();
                        // read vm.guideBottomBean.czPrice
                        czPrice = guideBottomBean.getCz_price();
                        // read vm.guideBottomBean.desc
                        description = guideBottomBean.getDesc();
                    }
                }

                // Records whether a bean exists for the visibility choice below. A null view model
                // or an empty LiveData both give 0.
                guideBottomBeanC = guideBottomBean != null ? 1 : 0;
                // choose which derived isPay flags are needed later
                if (guideBottomBeanC != 0) {
                    // These extra bits live only in the local copy and never reach mDirtyFlags.
                    // With a bean, 0x5000 makes the block below re-read the pay flag.
                    dirtyFlags |= 0x5000L;
                } else {
                    dirtyFlags |= 0x2800L;
                }
            }

            if ((dirtyFlags & 0x542L) != 0) {
                LiveData<List<MonthChooseAdapter.Item>> MonthDataList = null;
                if (vm != null) {
                    // read vm.MonthDataList
                    MonthDataList = vm.getMonthDataList();
                }
                updateLiveDataRegistration(1, MonthDataList);

                if (MonthDataList != null) {
                    // read vm.MonthDataList.getValue()
                    monthDataListGetValue = MonthDataList.getValue();
                }
            }

            if ((dirtyFlags & 0x504L) != 0) {
                if (vm != null) {
                    // read vm.IsPay
                    IsPay = vm.getLiveIsPay();
                }
                updateLiveDataRegistration(2, IsPay);

                if (IsPay != null) {
                    // read vm.IsPay.getValue()
                    androidXDatabindingViewDataBindingSafeUnboxIsPayGetValue = IsPay.getValue();
                }
                // safeUnbox turns a missing or null pay value into false.
                androidXDatabindingViewDataBindingSafeUnboxIsPay = ViewDataBinding.safeUnbox(androidXDatabindingViewDataBindingSafeUnboxIsPayGetValue);

                // The guide list shows when not paid. For example, a null IsPay value gives false,
                // so guideVisible becomes true.
                androidXDatabindingViewDataBindingSafeUnboxIsPayGetValue2 = !androidXDatabindingViewDataBindingSafeUnboxIsPay;
                guideVisible = ViewDataBinding.safeUnbox(androidXDatabindingViewDataBindingSafeUnboxIsPayGetValue2);
            }

            if ((dirtyFlags & 0x588L) != 0) {
                LiveData<List<Object>> GuideList = null;
                if (vm != null) {
                    // read vm.guideList
                    GuideList = vm.getLiveGuideList();
                }
                updateLiveDataRegistration(3, GuideList);

                if (GuideList != null) {
                    // read vm.guideList.getValue()
                    guideListGetValue = GuideList.getValue();
                }
            }

            if ((dirtyFlags & 0x710L) != 0) {
                LiveData<List<Object>> ContentList = null;
                if (vm != null) {
                    // read vm.ContentList
                    ContentList = vm.getLiveContentList();
                }
                updateLiveDataRegistration(4, ContentList);

                if (ContentList != null) {
                    // read vm.ContentList.getValue()
                    contentListGetValue = ContentList.getValue();
                }
            }

            if ((dirtyFlags & 0x520L) != 0) {
                LiveData<IMChatReportBean> ImChatReportBean = null;
                if (vm != null) {
                    // read vm.ImChatReportBean
                    ImChatReportBean = vm.getLiveImChatReportBean();
                }
                updateLiveDataRegistration(5, ImChatReportBean);

                if (ImChatReportBean != null) {
                    // read vm.ImChatReportBean.getValue()
                    imChatReportBeanGetValue = ImChatReportBean.getValue();
                }
            }
        }

        // Entered only when a bean was found in this pass. If the bean changed alone (bit 0x1),
        // the 0x504 branch was skipped and the pay flag would still be its default false. This
        // block reads the current value so the combined visibility is right.
        if ((dirtyFlags & 0x5000L) != 0) {
            if (vm != null) {
                // read vm.IsPay
                IsPay = vm.getLiveIsPay();
            }
            updateLiveDataRegistration(2, IsPay);

            androidXDatabindingViewDataBindingSafeUnboxIsPay = ViewDataBinding.safeUnbox(
                    IsPay != null ? IsPay.getValue() : androidXDatabindingViewDataBindingSafeUnboxIsPayGetValue);

            // 0x1000 is always added together with 0x4000, so the negated pay flag for the
            // pay-title layout is recomputed here.
            if ((dirtyFlags & 0x1000L) != 0) {
                androidXDatabindingViewDataBindingSafeUnboxIsPayGetValue2 = !androidXDatabindingViewDataBindingSafeUnboxIsPay;
            }
        }

        boolean payLayoutVisible;
        boolean payTitleLayoutVisible;
        // Without a bean, both layouts get false. For example, a bean present with isPay true
        // gives payLayoutVisible true and payTitleLayoutVisible false. payLayoutVisible is applied
        // to monthLayout below.
        if ((dirtyFlags & 0x505L) != 0) {
            payLayoutVisible = guideBottomBeanC != 0 ? androidXDatabindingViewDataBindingSafeUnboxIsPay : false;
            payTitleLayoutVisible = guideBottomBeanC == 0 ? false : androidXDatabindingViewDataBindingSafeUnboxIsPayGetValue2;
        } else {
            payLayoutVisible = false;
            payTitleLayoutVisible = false;
        }

        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.czDescText, czDescText);
            // czPrice is passed with a fixed suffix string and size 11f. The remaining style
            // arguments are left null.
            CommonBindingExt.setMultiTextColor(this.czPriceText, czPrice, "/年", null, null, 11f, null, null, null);
            TextViewBindingAdapter.setText(this.descText, description);
            TextViewBindingAdapter.setText(this.priceText, priceText);
            CommonBindingExt.visibilityForTextEmpty(this.iconDescText, iconDescText);
            TextViewBindingAdapter.setText(this.iconDescText, iconDescText);
            TextViewBindingAdapter.setText(this.resultDescText, resultDescText);
        }
        // Listeners, list decoration and corner rounding are set only on a full rebind, so they
        // are not stacked on every data change.
        if ((dirtyFlags & 0x400L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.payLayout, payClickListener);
            // The contentRecycler decoration gets the value 12f in its five spacing arguments.
            RecyclerViewExtKt.setAdapterLinearDecoration(this.contentRecycler, 12f, 12f, 12f, 12f, 12f, null, null, null, null, null, null);
            CommonBindingExt.onClickWithDebouncing(this.monthLayout, monthClickListener);
            CommonBindingExt.onClickWithDebouncing(this.vipLayout, vipClickListener);
            CommonBindingExt.setRound(this.vRvMonth, 6f);
        }
        // The same chat report bean feeds both the answer view and the bottom guide view. A null
        // bean is passed through as is.
        if ((dirtyFlags & 0x520L) != 0) {
            CommonBindingExt.setAskResData(this.askResView, imChatReportBeanGetValue);
            CommonBindingExt.setToolGuideAskBottomData(this.toolGuideBottomView, imChatReportBeanGetValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // The answer view, the content list and the bottom guide view follow the pay flag,
            // while the guide list takes its negation.
            CommonBindingExt.visible(this.askResView, androidXDatabindingViewDataBindingSafeUnboxIsPay);
            CommonBindingExt.visible(this.contentRecycler, androidXDatabindingViewDataBindingSafeUnboxIsPay);
            CommonBindingExt.visible(this.guideRecycler, guideVisible);
            CommonBindingExt.visible(this.toolGuideBottomView, androidXDatabindingViewDataBindingSafeUnboxIsPay);
        }
        if ((dirtyFlags & 0x710L) != 0) {
            // Runs when the content adapter, the content list, the view model or the full bit
            // changes. The list may be null if the view model or its value is null.
            RecyclerViewExtKt.setMultiAdapter(this.contentRecycler, contentAdapter, contentListGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x588L) != 0) {
            // The guide list is paired with guideAdapter under mask 0x588.
            RecyclerViewExtKt.setMultiAdapter(this.guideRecycler, guideAdapter, guideListGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x505L) != 0) {
            CommonBindingExt.visible(this.monthLayout, payLayoutVisible);
            CommonBindingExt.visible(this.payTitleLayout, payTitleLayoutVisible);
        }
        if ((dirtyFlags & 0x542L) != 0) {
            // The month list goes to vRvMonth with monthAdapter whenever either of them, the view
            // model or the full bit changes.
            RecyclerViewExtKt.setAdapter(this.vRvMonth, monthAdapter, monthDataListGetValue, null);
        }
    }

    /**
     * Assigned in the constructor and used by the full-rebind branch of executeBindings, where it
     * is attached to monthLayout.
     */
    public final View.OnClickListener monthClickListener;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model is read when the click happens. Without one, every click is ignored.
        RookieMonthVM vm = this.mVm;
        // Source id 1 comes from monthClickListener, id 2 from vipClickListener and id 3 from
        // payClickListener.
        if (sourceId == 1) {
            if (vm != null) {
                vm.goToVip(2);
            }
        } else if (sourceId == 2) {
            if (vm != null) {
                vm.goToVip(1);
            }
        } else if (sourceId == 3) {
            if (vm != null) {
                vm.goToPay();
            }
        }
    }
}
