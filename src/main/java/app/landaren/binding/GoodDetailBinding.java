/*
 * Binds a HealthGoodModel and an ItemAdapter to a goods-detail screen. Setters and LiveData change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, re-reads only the LiveData whose bits are set, and pushes the values to the views.
 * Four LiveData from the model (pay-guide flag, center list, only-show-detail flag, chat report
 * bean) are observed under local field ids 0 to 3, so onFieldChange can map each change back to
 * its bit. Clicks on the icon and the action text go through PositionClickListener into
 * _internalCallbackOnClick, which calls back into the model.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.click.PositionClickListener;
import app.multitype.ItemAdapter;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.model.HealthGoodModel;

public class GoodDetailBinding extends HealthFragmentBinding implements PositionClickListener.ItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  // dirty bits 0x1-0x8 track the vm LiveData fields, 0x10 mAdapter, 0x20 vm, 0x40 full rebind
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.core.widget.NestedScrollView vNsvScroll;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView vRvList;
  @NonNull
  public final androidx.core.widget.NestedScrollView vNsvBottom;
  @NonNull
  public final android.widget.ImageView vIvIcon;
  @NonNull
  public final android.widget.TextView vTvAction;
  @NonNull
  public final oms.mmc.centerservice.widget.AskResView vAskResView;
  // listeners
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback1;

  public GoodDetailBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Maps 9 views from the inflated tree into an array that the next constructor reads by index,
    // so each slot must match the cast applied to it there.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public GoodDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed local fields and matches the LiveData ids 0 to 3 used by
    // updateLiveDataRegistration and onFieldChange. Slots 0, 3 and 8 become the views held by the
    // parent binding.
    super(bindingComponent, root, 4
        , (oms.mmc.centerservice.widget.BaseLoadView) bindings[0]
        , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[3]
        , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[8]
        );
    this.vNsvScroll = (androidx.core.widget.NestedScrollView) bindings[1];
    this.vNsvScroll.setTag(null);
    this.vRvList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.vRvList.setTag(null);
    this.vNsvBottom = (androidx.core.widget.NestedScrollView) bindings[4];
    this.vNsvBottom.setTag(null);
    this.vIvIcon = (android.widget.ImageView) bindings[5];
    this.vIvIcon.setTag(null);
    this.vTvAction = (android.widget.TextView) bindings[6];
    this.vTvAction.setTag(null);
    this.vAskResView = (oms.mmc.centerservice.widget.AskResView) bindings[7];
    this.vAskResView.setTag(null);
    this.vBaseLoadView.setTag(null);
    this.vMultipleUserView.setTag(null);
    this.vMultipleUserViewBottom.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new PositionClickListener(this, 2);
    mCallback1 = new PositionClickListener(this, 1);
    // Schedules the first binding pass, which is the pass that attaches the click listeners and
    // applies the initial values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, so earlier partial bits are replaced. 0x40 alone is enough
        // because every section mask in executeBindings includes it.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, for example between a setter or LiveData change and the next
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id falls through to false, so the caller learns the variable does not belong to
    // this layout.
    if (BzppViewKeys.mAdapter == variableId) {
      setMAdapter((ItemAdapter) variable);
    }
    else if (BzppViewKeys.vm == variableId) {
      setVm((HealthGoodModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMAdapter(@androidx.annotation.Nullable ItemAdapter mAdapter) {
    // The field is stored before the bit is set, so the rebind requested below reads the new
    // adapter. Bit 0x10 reruns only the list section: 0x10 & 0x72 is nonzero, while 0x10 & 0x61 is
    // zero.
    this.mAdapter = mAdapter;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BzppViewKeys.mAdapter);
    super.requestRebind();
  }
  public void setVm(@androidx.annotation.Nullable HealthGoodModel vm) {
    // Bit 0x20 is in every section mask, so a new model makes all four LiveData be fetched and
    // registered again.
    this.vm = vm;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BzppViewKeys.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration; an unknown id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeVmPayGuide((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeVmList((MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
      case 2 :
        return onChangeVmShow((MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeVmReport((MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmPayGuide(MutableLiveData<java.lang.Boolean> VmPayGuide, int fieldId) {
    // Only a whole-value change sets the bit. Returning true tells the framework that a rebind is
    // needed.
    if (fieldId == BzppViewKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmList(MutableLiveData<java.util.List<java.lang.Object>> VmList, int fieldId) {
    if (fieldId == BzppViewKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmShow(MutableLiveData<java.lang.Boolean> VmShow, int fieldId) {
    if (fieldId == BzppViewKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmReport(MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> VmReport, int fieldId) {
    if (fieldId == BzppViewKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits and triggers another pass rather than being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean vmPayGuideVmAndroidxDatabindingViewDataBindingSafeUnboxVmPayGuide = false;
    java.util.List<java.lang.Object> vmList = null;
    ItemAdapter mAdapter = this.mAdapter;
    boolean vmIsOnlyShowDetailVmAndroidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetail = false;
    java.lang.Boolean vmIsOnlyShowDetailGetValue = null;
    HealthGoodModel vm = this.vm;
    boolean vmAndroidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetail = false;
    oms.mmc.centerservice.bean.IMChatReportBean vmReportValue = null;
    oms.mmc.centerservice.bean.IMChatReportBean vmReport = null;
    androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.IMChatReportBean> vmReport1 = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsShowPayGuide1 = null;
    androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmList1 = null;
    boolean vmIsShowPayGuideVmAndroidxDatabindingViewDataBindingSafeUnboxVmIsShowPayGuide = false;
    java.lang.Boolean vmIsShowPayGuideGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsOnlyShowDetail1 = null;

    // 0x7f covers all seven bits. Each inner mask is one LiveData bit plus 0x20 and 0x40, because
    // a new model or a full rebind invalidates every read.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {

          if (vm != null) {
            // read vm.mIsShowPayGuide
            vmIsShowPayGuide1 = vm.getMIsShowPayGuide();
          }
          // Points local field 0 at the current LiveData, which is null when vm is null, replacing
          // the previous registration for that id.
          updateLiveDataRegistration(0, vmIsShowPayGuide1);


          // With no LiveData the value stays null, and safeUnbox turns null into false, so the
          // negated pay-guide flag becomes true.
          if (vmIsShowPayGuide1 != null) {
            // read vm.mIsShowPayGuide.getValue()
            vmIsShowPayGuideGetValue = vmIsShowPayGuide1.getValue();
          }


          // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsShowPayGuide.getValue())
          vmIsShowPayGuideVmAndroidxDatabindingViewDataBindingSafeUnboxVmIsShowPayGuide = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowPayGuideGetValue);
          // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsShowPayGuide.getValue())
          vmPayGuideVmAndroidxDatabindingViewDataBindingSafeUnboxVmPayGuide = androidx.databinding.ViewDataBinding.safeUnbox((!vmIsShowPayGuideVmAndroidxDatabindingViewDataBindingSafeUnboxVmIsShowPayGuide));
      }
      if ((dirtyFlags & 0x72L) != 0) {

          if (vm != null) {
            // read vm.mCenterList
            vmList1 = vm.getMCenterList();
          }
          updateLiveDataRegistration(1, vmList1);


          // vmList stays null when vm or its list LiveData is null, and that null is still passed
          // to setMultiAdapter.
          if (vmList1 != null) {
            // read vm.mCenterList.getValue()
            vmList = vmList1.getValue();
          }
      }
      // The negated only-show-detail flag computed in this section drives both multiple-user
      // views.
      if ((dirtyFlags & 0x64L) != 0) {

          if (vm != null) {
            // read vm.mIsOnlyShowDetail
            vmIsOnlyShowDetail1 = vm.getMIsOnlyShowDetail();
          }
          updateLiveDataRegistration(2, vmIsOnlyShowDetail1);


          if (vmIsOnlyShowDetail1 != null) {
            // read vm.mIsOnlyShowDetail.getValue()
            vmIsOnlyShowDetailGetValue = vmIsOnlyShowDetail1.getValue();
          }


          // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsOnlyShowDetail.getValue())
          vmAndroidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetail = androidx.databinding.ViewDataBinding.safeUnbox(vmIsOnlyShowDetailGetValue);
          // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsOnlyShowDetail.getValue())
          vmIsOnlyShowDetailVmAndroidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetail = androidx.databinding.ViewDataBinding.safeUnbox((!vmAndroidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetail));
      }
      if ((dirtyFlags & 0x68L) != 0) {

          if (vm != null) {
            // read vm.getLiveImChatReportBean()
            vmReport1 = vm.getLiveImChatReportBean();
          }
          updateLiveDataRegistration(3, vmReport1);


          if (vmReport1 != null) {
            // read vm.getLiveImChatReportBean().getValue()
            vmReportValue = vmReport1.getValue();
          }
          // vmReport is null unless both the model and its report LiveData exist and hold a value.
          vmReport = vmReportValue;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x61L) != 0) {

      // The two scroll views get opposite flags: with the pay guide shown, vNsvScroll gets false
      // and vNsvBottom gets true.
      oms.mmc.centerservice.util.CommonBindingExt.visible(this.vNsvScroll, vmPayGuideVmAndroidxDatabindingViewDataBindingSafeUnboxVmPayGuide);
      oms.mmc.centerservice.util.CommonBindingExt.visible(this.vNsvBottom, vmIsShowPayGuideVmAndroidxDatabindingViewDataBindingSafeUnboxVmIsShowPayGuide);
    }
    if ((dirtyFlags & 0x72L) != 0) {

      // Runs when the adapter, the model or the list changes, so a new adapter is paired with the
      // list read in this same pass.
      oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.vRvList, mAdapter, vmList, null, true, null);
    }
    // Listeners are attached only on a full rebind, since mCallback1 and mCallback2 are final and
    // never change.
    if ((dirtyFlags & 0x40L) != 0) {

      oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vIvIcon, mCallback1);
      oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vTvAction, mCallback2);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      oms.mmc.centerservice.util.CommonBindingExt.setAskResData(this.vAskResView, vmReport);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      // Both views receive !isOnlyShowDetail; for example, a stored true gives false to each.
      oms.mmc.centerservice.util.CommonBindingExt.visible(this.vMultipleUserView, vmIsOnlyShowDetailVmAndroidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetail);
      oms.mmc.centerservice.util.CommonBindingExt.visible(this.vMultipleUserViewBottom, vmIsOnlyShowDetailVmAndroidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetail);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    HealthGoodModel vm = this.vm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    // A click that arrives while no model is set does nothing.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {
      // Both source ids, 1 from the icon and 2 from the action text, lead to the same goToPay
      // call.
      switch(sourceId) {
        case 1: {
          // vm.goToPay()
          vm.goToPay();
          break;
        }
        case 2: {
          // vm.goToPay()
          vm.goToPay();
          break;
        }
      }
    }
  }
}
