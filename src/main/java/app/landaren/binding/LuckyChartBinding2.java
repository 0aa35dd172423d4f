/*
 * Keeps a payment-aware chart screen in sync with a LuckyChartModel and an item adapter through a
 * dirty-bit scheme. Setters and LiveData change callbacks OR bits into mDirtyFlags under the
 * object lock, then request a rebind. executeBindings later takes and clears all bits at once,
 * reads only the LiveData whose bits (or the vm/full bits) are set, and updates only the matching
 * views. Five LiveData slots, numbered 0 to 4, are re-registered on each relevant pass, so
 * replacing the model switches observation to its LiveData. A click on the pay guide image routes
 * through _internalCallbackOnClick to the model's goToPay.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.model.LuckyChartModel;

/**
 * Implements ItemClickCallback so the PositionClickListener built in the constructor can call back
 * into this binding.
 */
public class LuckyChartBinding2 extends LuckyChartBinding implements PositionClickListener.ItemClickCallback {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final RecyclerView vRvItemList;

  @NonNull
  public final MultipleUserView vMultipleUserViewPay;

  @NonNull
  public final ImageView vIvPayGuide;

  @NonNull
  public final AskResView vAskResView;

  /**
   * Created once and attached to the pay guide image only during a full rebind, so it is not
   * re-set on each pass.
   */
  @NonNull
  public final View.OnClickListener mPayClickListener;

  // bits 0x1-0x10: observed LiveData fields, 0x20: vm, 0x40: content adapter, 0x80: full rebind
  public long mDirtyFlags = -1L;

  public LuckyChartBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects six views; the second constructor hands bindings[0] and bindings[5] to
    // the superclass and keeps indices 1 to 4 here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public LuckyChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 reserves LiveData registration slots 0 to 4, matching the cases in onFieldChange.
    super(bindingComponent, root, 5,
        (BaseLoadView) bindings[0], (MultipleUserView) bindings[5]);
    this.vRvItemList = (RecyclerView) bindings[1];
    // Tags used to locate views during mapping are cleared so they do not linger on the inflated
    // views.
    this.vRvItemList.setTag(null);
    this.vMultipleUserViewPay = (MultipleUserView) bindings[2];
    this.vMultipleUserViewPay.setTag(null);
    this.vIvPayGuide = (ImageView) bindings[3];
    this.vIvPayGuide.setTag(null);
    this.vAskResView = (AskResView) bindings[4];
    this.vAskResView.setTag(null);
    this.vBaseLoadView.setTag(null);
    this.vMultipleUserViewBottom.setTag(null);
    setRootTag(root);
    // Source id 1 is passed on to _internalCallbackOnClick, which does not check it because the
    // pay guide is the only click source.
    this.mPayClickListener = new PositionClickListener(this, 1);
    // Marks everything dirty so the first executeBindings attaches the click listener and
    // populates every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing is enough because 0x80 is part of every mask checked in
      // executeBindings, so every branch runs.
      mDirtyFlags = 128;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True before the first pass too, since mDirtyFlags starts at -1 and the constructor sets it
      // to 128.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than vm or mContentAdapter so the caller knows this binding
    // did not consume the variable.
    boolean variableSet = true;
    if (BzppViewKeys.vm == variableId) {
      setVm((LuckyChartModel) variable);
    }
    else if (BzppViewKeys.mContentAdapter == variableId) {
      setMContentAdapter((ItemAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable LuckyChartModel vm) {
    this.vm = vm;
    synchronized(this) {
      // Setting 0x20 forces every model-derived branch to re-read its LiveData from the new vm,
      // including re-registering observers.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BzppViewKeys.vm);
    super.requestRebind();
  }

  @Override
  public void setMContentAdapter(@Nullable ItemAdapter MContentAdapter) {
    this.mContentAdapter = MContentAdapter;
    synchronized(this) {
      // 0x40 appears only in the item-list mask 0xe8, so a new adapter refreshes the RecyclerView
      // and nothing else.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BzppViewKeys.mContentAdapter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration, so slot 0 is the
    // pay-guide flag, slot 3 the item list, and so on.
    switch (localFieldId) {
      case 0 :
        return onChangeIsShowPayGuide((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeIsPay((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeIsOnlyShowDetail((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeItemList((MutableLiveData<List<Object>>) object, fieldId);
      case 4 :
        return onChangeReportBean((MutableLiveData<IMChatReportBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsShowPayGuide(MutableLiveData<Boolean> VMIsShowPayGuide, int fieldId) {
    // Only a whole-value change (_all) marks the field dirty; any other field id is ignored and
    // returns false.
    if (fieldId == BzppViewKeys._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsPay(MutableLiveData<Boolean> VMIsPay, int fieldId) {
    if (fieldId == BzppViewKeys._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsOnlyShowDetail(MutableLiveData<Boolean> VMIsOnlyShowDetail, int fieldId) {
    if (fieldId == BzppViewKeys._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemList(MutableLiveData<List<Object>> VMItemList, int fieldId) {
    if (fieldId == BzppViewKeys._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReportBean(MutableLiveData<IMChatReportBean> VMReportBean, int fieldId) {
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
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing under the lock means a change that arrives during this pass sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LuckyChartModel vm = this.vm;
    ItemAdapter MContentAdapter = mContentAdapter;
    IMChatReportBean vMAskResViewAddSetReviewerBeanVMReportBeanGetValue = null;
    boolean vMmPayGuideVMIsShowPayGuideBoolean;
    boolean vMMultipleUserViewPayVisibleVMIsPayVisibleBoolean;
    List vRvItemListMmMultiAdapterVMItemListGetValue;
    boolean vMMultipleUserViewBottomVisibleVMIsOnlyShowDetailVisibleBooleanInverse;
    boolean vMmPayGuideVisibleVMIsShowPayGuideVisibleBooleanInverse;

    // With no bit set, all locals fall back to null or false below and no view is touched.
    if ((dirtyFlags & 0xffL) != 0) {
      // 0xa1 is full rebind, vm or slot 0. Each later mask pairs 0x80 and 0x20 with one field bit
      // in the same way.
      if ((dirtyFlags & 0xa1L) != 0) {
        LiveData VMIsShowPayGuide;
        if (vm != null) {
          VMIsShowPayGuide = vm.getMIsShowPayGuide();
        } else {
          VMIsShowPayGuide = null;
        }
        // Passing null when vm is null removes the slot's previous observer, so an old model's
        // LiveData stops driving this binding.
        updateLiveDataRegistration(0, VMIsShowPayGuide);
        // safeUnbox turns a null LiveData or a null value into false, so a missing flag hides the
        // pay guide.
        vMmPayGuideVMIsShowPayGuideBoolean = ViewDataBinding.safeUnbox(VMIsShowPayGuide != null ? (Boolean) VMIsShowPayGuide.getValue() : null);
        // Example: a value of true gives guide true and inverse false, so the guide image is
        // passed true and the item list false; null or false gives the reverse.
        vMmPayGuideVisibleVMIsShowPayGuideVisibleBooleanInverse = ViewDataBinding.safeUnbox(!vMmPayGuideVMIsShowPayGuideBoolean);
      } else {
        vMmPayGuideVMIsShowPayGuideBoolean = false;
        vMmPayGuideVisibleVMIsShowPayGuideVisibleBooleanInverse = false;
      }
      if ((dirtyFlags & 0xa2L) != 0) {
        LiveData VMIsPay;
        if (vm != null) {
          VMIsPay = vm.getMIsPay();
        } else {
          VMIsPay = null;
        }
        updateLiveDataRegistration(1, VMIsPay);
        vMMultipleUserViewPayVisibleVMIsPayVisibleBoolean = ViewDataBinding.safeUnbox(VMIsPay != null ? (Boolean) VMIsPay.getValue() : null);
      } else {
        vMMultipleUserViewPayVisibleVMIsPayVisibleBoolean = false;
      }
      if ((dirtyFlags & 0xa4L) != 0) {
        LiveData VMIsOnlyShowDetail;
        if (vm != null) {
          VMIsOnlyShowDetail = vm.getMIsOnlyShowDetail();
        } else {
          VMIsOnlyShowDetail = null;
        }
        updateLiveDataRegistration(2, VMIsOnlyShowDetail);
        // The bottom user view is passed true unless the detail-only flag is true, so a null or
        // false value leaves it shown.
        vMMultipleUserViewBottomVisibleVMIsOnlyShowDetailVisibleBooleanInverse = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(VMIsOnlyShowDetail != null
            ? (Boolean) VMIsOnlyShowDetail.getValue() : null));
      } else {
        vMMultipleUserViewBottomVisibleVMIsOnlyShowDetailVisibleBooleanInverse = false;
      }
      // 0xe8 also includes the adapter bit 0x40, so an adapter change re-reads the list even
      // though the list itself did not change.
      if ((dirtyFlags & 0xe8L) != 0) {
        LiveData VMItemList;
        if (vm != null) {
          VMItemList = vm.getMItemList();
        } else {
          VMItemList = null;
        }
        updateLiveDataRegistration(3, VMItemList);
        if (VMItemList != null) {
          vRvItemListMmMultiAdapterVMItemListGetValue = (List) VMItemList.getValue();
        } else {
          vRvItemListMmMultiAdapterVMItemListGetValue = null;
        }
      } else {
        vRvItemListMmMultiAdapterVMItemListGetValue = null;
      }
      // The report bean local stays null from its declaration when this mask misses or the
      // LiveData is null, so it is never read unassigned.
      if ((dirtyFlags & 0xb0L) != 0) {
        LiveData VMReportBean;
        if (vm != null) {
          VMReportBean = vm.getLiveImChatReportBean();
        } else {
          VMReportBean = null;
        }
        updateLiveDataRegistration(4, VMReportBean);
        if (VMReportBean != null) {
          vMAskResViewAddSetReviewerBeanVMReportBeanGetValue = (IMChatReportBean) VMReportBean.getValue();
        }
      }
    } else {
      vRvItemListMmMultiAdapterVMItemListGetValue = null;
      vMAskResViewAddSetReviewerBeanVMReportBeanGetValue = null;
      vMMultipleUserViewBottomVisibleVMIsOnlyShowDetailVisibleBooleanInverse = false;
      vMmPayGuideVisibleVMIsShowPayGuideVisibleBooleanInverse = false;
      vMmPayGuideVMIsShowPayGuideBoolean = false;
      vMMultipleUserViewPayVisibleVMIsPayVisibleBoolean = false;
    }
    // Saved once because the same mask gates both the list read above and the adapter call below.
    long itemListFlags = dirtyFlags & 0xe8L;
    if ((dirtyFlags & 0xa1L) != 0) {
      // The list and the guide image take opposite values, so exactly one of the two is passed
      // true.
      CommonBindingExt.visible(this.vRvItemList, vMmPayGuideVisibleVMIsShowPayGuideVisibleBooleanInverse);
      CommonBindingExt.visible(this.vIvPayGuide, vMmPayGuideVMIsShowPayGuideBoolean);
    }
    if (itemListFlags != 0) {
      // The adapter and the current list value go together; a null list is passed through as is.
      RecyclerViewExtKt.setMultiAdapter(this.vRvItemList, MContentAdapter, vRvItemListMmMultiAdapterVMItemListGetValue, null, null, null);
    }
    if ((dirtyFlags & 0xa2L) != 0) {
      CommonBindingExt.visible(this.vMultipleUserViewPay, vMMultipleUserViewPayVisibleVMIsPayVisibleBoolean);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Only on the full-rebind bit, which invalidateAll sets, so the listener is attached once
      // per full refresh.
      CommonBindingExt.onClickWithDebouncing(this.vIvPayGuide, mPayClickListener);
    }
    if ((dirtyFlags & 0xb0L) != 0) {
      // May pass null when the model or its report bean is absent.
      CommonBindingExt.setAskResData(this.vAskResView, vMAskResViewAddSetReviewerBeanVMReportBeanGetValue);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
      CommonBindingExt.visible(this.vMultipleUserViewBottom, vMMultipleUserViewBottomVisibleVMIsOnlyShowDetailVisibleBooleanInverse);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    LuckyChartModel vm = this.vm;
    // A click with no model bound is silently ignored.
    if (vm != null) {
      vm.goToPay();
    }
  }
}
