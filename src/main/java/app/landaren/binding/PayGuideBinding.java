/*
 * Binds a BzLoveModel view model and an item adapter to nine mapped views: a load view, two
 * multiple-user views, two nested scroll areas, a pay image and pay text, a response view and a
 * recycler list. Four LiveData properties of the model are observed as local fields 0 to 3. A
 * change in any of them sets its dirty bit through onFieldChange. executeBindings re-registers and
 * re-reads only the LiveData whose own bit, the vm bit or the full-refresh bit is set, and then
 * updates the views tied to those bits. Both pay views route their clicks through
 * _internalCallbackOnClick to goToPay on the model.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.model.BzLoveModel;

@SuppressWarnings("unchecked")
public class PayGuideBinding extends LoveFragmentBinding implements PositionClickListener.ItemClickCallback {
  /**
   * Null because the layout has no included layouts, so mapBindings uses only the view tags.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  public final AskResView askResView;

  @NonNull
  public final NestedScrollView detailScroll;

  @NonNull
  public final ImageView payImage;

  @NonNull
  public final TextView payText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Dirty bits are 0x1 isShowPayGuide, 0x2 centerList, 0x4 isOnlyShowDetail and 0x8 reportBean,
   * all set by onFieldChange, plus 0x10 adapter, 0x20 vm and 0x40 full refresh. The field starts
   * at -1, so everything is pending until the first pass.
   */
  public long lDirtyFlags = -1L;

  /**
   * Both listeners end in goToPay. They differ only by source id: 2 for this text listener and 1
   * for the image listener.
   */
  public final View.OnClickListener payTextClick;

  public final View.OnClickListener payImageClick;

  @SuppressWarnings({"all", "RedundantCast"})
  public PayGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps nine views by index. The next constructor hands indices 0, 3 and 8 to the base class
    // and keeps the rest.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public PayGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields give one observer slot per watched LiveData, with ids 0 to 3 matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 4
        , (BaseLoadView) bindings[0]
        , (MultipleUserView) bindings[3]
        , (MultipleUserView) bindings[8]
        );
    this.askResView = (AskResView) bindings[7];
    this.askResView.setTag(null);
    this.detailScroll = (NestedScrollView) bindings[4];
    this.detailScroll.setTag(null);
    this.contentScroll = (NestedScrollView) bindings[1];
    this.contentScroll.setTag(null);
    this.payImage = (ImageView) bindings[5];
    this.payImage.setTag(null);
    this.payText = (TextView) bindings[6];
    this.payText.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    // The three views owned by the base class are handled here as well, because this constructor
    // received them from the same mapping.
    this.vBaseLoadView.setTag(null);
    this.vMultipleUserView.setTag(null);
    this.vMultipleUserViewBottom.setTag(null);
    setRootTag(root);
    // listeners
    payTextClick = new PositionClickListener(this, 2);
    payImageClick = new PositionClickListener(this, 1);
    // Runs last, after both listeners exist, because the first executeBindings attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites pending bits with 0x40, which every mask in executeBindings includes. The
        // next pass therefore re-registers all four LiveData and refreshes every view.
        lDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (lDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The adapter's id is BR.mAdapter and its value lands in the base field mMAdapter. Any other
    // id returns false, and a wrong value type throws at the cast.
    if (BR.mAdapter == variableId) {
      setMAdapter((ItemAdapter) variable);
    }
    else if (BR.vm == variableId) {
      setVm((BzLoveModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMAdapter(@Nullable ItemAdapter MAdapter) {
    // Bit 0x10 appears only in mask 0x72, so a new adapter re-reads and re-applies the center list
    // and touches no other view.
    this.mMAdapter = MAdapter;
    synchronized(this) {
      lDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.mAdapter);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable BzLoveModel Vm) {
    // vm is stored in the base field mVm, which executeBindings and the click handler read.
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x20 is in every LiveData mask, so a new vm re-reads and re-registers all four
      // LiveData. A null vm registers null for each slot, which drops the old observers, and every
      // value reads as null.
      lDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration. Returning true lets the base
    // class schedule a rebind, and any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmIsShowPayGuide((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeVmCenterList((MutableLiveData<List<Object>>) object, fieldId);
      case 2 :
        return onChangeVmIsOnlyShowDetail((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeVmReportBean((MutableLiveData<IMChatReportBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmIsShowPayGuide(MutableLiveData<Boolean> VmIsShowPayGuide, int fieldId) {
    // LiveData changes arrive with BR._all, so only that id marks the bit. Any other field id is
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          lDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmCenterList(MutableLiveData<List<Object>> VmCenterList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          lDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmIsOnlyShowDetail(MutableLiveData<Boolean> VmIsOnlyShowDetail,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          lDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmReportBean(MutableLiveData<IMChatReportBean> VmReportBean,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          lDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = lDirtyFlags;
      // Snapshot and clear happen in one locked step, so LiveData changes arriving during the pass
      // mark bits for the next one.
      lDirtyFlags = 0;
    }
    ItemAdapter mAdapter = this.mMAdapter;
    androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmCenterList = null;
    BzLoveModel vm = this.mVm;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsOnlyShowDetail = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsShowPayGuide = null;
    androidx.lifecycle.LiveData<oms.mmc.centerservice.bean.IMChatReportBean> vmReportBean = null;
    boolean vmIsOnlyShowDetailGetValueBooleanFalseVmIsShowPayGuideGetValue = false;
    oms.mmc.centerservice.bean.IMChatReportBean vmReportBeanGetValue = null;
    java.util.List<java.lang.Object> vmCenterListGetValue = null;
    boolean vmIsShowPayGuideGetValueBooleanFalse = false;
    java.lang.Boolean vmIsShowPayGuideGetValue1 = null;
    boolean vmIsOnlyShowDetailGetValueBooleanFalse = false;
    java.lang.Boolean vmIsOnlyShowDetailGetValue1 = null;
    java.lang.Boolean vmIsOnlyShowDetailGetValueBooleanFalseVmIsShowPayGuideGetValueBooleanFalse = null;

    // 0x7f covers every bit, so this guard skips the reads only when nothing is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {



        // 0x61 means isShowPayGuide changed, the vm was replaced or a full refresh. Re-registering
        // before getValue keeps slot 0 observing the current LiveData. For example, a null value
        // unboxes to false, which gives detailScroll false and contentScroll true.
        if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.mIsShowPayGuide
                    vmIsShowPayGuide = vm.getMIsShowPayGuide();
                }
                updateLiveDataRegistration(0, vmIsShowPayGuide);


                if (vmIsShowPayGuide != null) {
                    // read vm.mIsShowPayGuide.getValue()
                    vmIsShowPayGuideGetValue1 = vmIsShowPayGuide.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsShowPayGuide.getValue())
                vmIsShowPayGuideGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowPayGuideGetValue1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxVmIsShowPayGuideGetValue)
                vmIsOnlyShowDetailGetValueBooleanFalseVmIsShowPayGuideGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!vmIsShowPayGuideGetValueBooleanFalse);
        }
        // 0x72 also includes the adapter bit, so the list value is re-read whenever the adapter,
        // the list or the vm changes.
        if ((dirtyFlags & 0x72L) != 0) {

                if (vm != null) {
                    // read vm.mCenterList
                    vmCenterList = vm.getMCenterList();
                }
                updateLiveDataRegistration(1, vmCenterList);


                if (vmCenterList != null) {
                    // read vm.mCenterList.getValue()
                    vmCenterListGetValue = vmCenterList.getValue();
                }
        }
        // vmIsOnlyShowDetailGetValueBooleanFalse ends up holding the negation of the unboxed
        // value. A true value gives false to both user views, and null or false gives true.
        if ((dirtyFlags & 0x64L) != 0) {

                if (vm != null) {
                    // read vm.mIsOnlyShowDetail
                    vmIsOnlyShowDetail = vm.getMIsOnlyShowDetail();
                }
                updateLiveDataRegistration(2, vmIsOnlyShowDetail);


                if (vmIsOnlyShowDetail != null) {
                    // read vm.mIsOnlyShowDetail.getValue()
                    vmIsOnlyShowDetailGetValue1 = vmIsOnlyShowDetail.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsOnlyShowDetail.getValue())
                vmIsOnlyShowDetailGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsOnlyShowDetailGetValue1);
                // read !androidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetailGetValue
                vmIsOnlyShowDetailGetValueBooleanFalseVmIsShowPayGuideGetValueBooleanFalse = !vmIsOnlyShowDetailGetValueBooleanFalse;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetailGetValue)
                vmIsOnlyShowDetailGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsOnlyShowDetailGetValueBooleanFalseVmIsShowPayGuideGetValueBooleanFalse);
        }
        // The report bean is passed on as read and may be null when the vm or the LiveData is
        // missing.
        if ((dirtyFlags & 0x68L) != 0) {

                if (vm != null) {
                    // read vm.liveImChatReportBean
                    vmReportBean = vm.getLiveImChatReportBean();
                }
                updateLiveDataRegistration(3, vmReportBean);


                if (vmReportBean != null) {
                    // read vm.liveImChatReportBean.getValue()
                    vmReportBeanGetValue = vmReportBean.getValue();
                }
        }
    }

    // Both multiple-user views always receive the same flag.
    if ((dirtyFlags & 0x64L) != 0) {

        CommonBindingExt.visible(this.vMultipleUserView, vmIsOnlyShowDetailGetValueBooleanFalse);
        CommonBindingExt.visible(this.vMultipleUserViewBottom, vmIsOnlyShowDetailGetValueBooleanFalse);
    }
    // The response view is refreshed only when the report bean, the vm or everything changes.
    if ((dirtyFlags & 0x68L) != 0) {

        CommonBindingExt.setAskResData(this.askResView, vmReportBeanGetValue);
    }
    // detailScroll and contentScroll get opposite flags, so exactly one receives true.
    if ((dirtyFlags & 0x61L) != 0) {

        CommonBindingExt.visible(this.detailScroll, vmIsShowPayGuideGetValueBooleanFalse);
        CommonBindingExt.visible(this.contentScroll, vmIsOnlyShowDetailGetValueBooleanFalseVmIsShowPayGuideGetValue);
    }
    // The adapter and the current list are applied together, so a list arriving before the adapter
    // is applied again once setMAdapter runs.
    if ((dirtyFlags & 0x72L) != 0) {

        RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, vmCenterListGetValue, null, true, null);
    }
    // The listeners are attached only on a full refresh, since neither listener object ever
    // changes.
    if ((dirtyFlags & 0x40L) != 0) {

        CommonBindingExt.onClickWithDebouncing(this.payImage, payImageClick);
        CommonBindingExt.onClickWithDebouncing(this.payText, payTextClick);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
    // localize variables for thread safety
    // loveModel != null
    boolean loveModelJavaLangObjectNull = false;
    // loveModel
    BzLoveModel loveModel = this.mVm;



    // Both ids lead to goToPay. The model is read once into a local, and with no vm set a click
    // does nothing.
    switch(sourceId) {
      case 1: {
        loveModelJavaLangObjectNull = (loveModel) != (null);
        if (loveModelJavaLangObjectNull) {




          loveModel.goToPay();
        }
        break;
      }
      case 2: {
        loveModelJavaLangObjectNull = (loveModel) != (null);
        if (loveModelJavaLangObjectNull) {




          loveModel.goToPay();
        }
        break;
      }
    }
  }
}
