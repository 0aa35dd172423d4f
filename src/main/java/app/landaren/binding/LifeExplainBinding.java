/*
 * Concrete binding for the life-explain layout that pushes the three LiveData values of a
 * LifeExplainModel into the views. Setting vm, or a change in any observed LiveData, sets bits in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings then takes the flags,
 * resets them to zero, and refreshes only the view groups whose bits are set. Slot 0 feeds three
 * text views, slot 1 feeds the ask-result view, and slot 2 drives the visibility of both
 * multiple-user views.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.bean.BzPPALLMingGongXiangJie;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.model.LifeExplainModel;

public class LifeExplainBinding extends LifeExplainFragmentBinding {
  /**
   * There are no included layouts and no id-only views, so mapping collects only the tagged views.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final @Nullable SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so hasPendingBindings is true before any pass. The constructor's
   * invalidateAll then narrows it to 0x10, whose bit is part of all three refresh masks.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView mboundView2;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final AskResView mboundView5;

  public LifeExplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects seven views into an array indexed by binding tag number; index 0 is the root load
    // view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public LifeExplainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The three local fields are the LiveData slots handled in onFieldChange. Indices 0, 4 and 6
    // go to the superclass view fields, and the remaining ones are kept here.
    super(bindingComponent, root, 3
      , (BaseLoadView) bindings[0]
      , (MultipleUserView) bindings[4]
      , (MultipleUserView) bindings[6]
      );
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clears the tag that was used to find the view during mapping.
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (oms.mmc.centerservice.widget.AskResView) bindings[5];
    this.mboundView5.setTag(null);
    this.vBaseLoadView.setTag(null);
    this.vMultipleUserView.setTag(null);
    this.vMultipleUserViewBottom.setTag(null);
    // Stores this binding on the root view so a later bind of that view can find it.
    setRootTag(root);
    // invalidate any pending bindings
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
      // Only flag 4 is set, but 0x10 is in every refresh mask, so the next pass rewrites all
      // views.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the vm variable is accepted. Any other id returns false, which tells the caller this
    // layout does not declare it.
    if (BzppViewKeys.vm == variableId) {
      setVm((LifeExplainModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable LifeExplainModel Vm) {
    this.mVm = Vm;
    synchronized (this) {
      // Flag 3 is in all three masks, so a new model re-reads every LiveData and moves the
      // observers to its objects.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BzppViewKeys.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateLiveDataRegistration calls: 0 is the detail bean, 1 the
    // chat report, 2 the detail-only flag. A true result marks the binding dirty, so a rebind is
    // requested.
    switch (localFieldId) {
      case 0 :
        return onChangeMBzPPALLMingGongXiangJie((MutableLiveData<BzPPALLMingGongXiangJie>) object, fieldId);
      case 1 :
        return onChangeLiveImChatReportBean((MutableLiveData<IMChatReportBean>) object, fieldId);
      case 2 :
        return onChangeMIsOnlyShowDetail((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeMBzPPALLMingGongXiangJie(MutableLiveData<BzPPALLMingGongXiangJie> MBzPPALLMingGongXiangJie, int fieldId) {
    // Only a whole-value change (_all) counts; any other field id leaves the flags untouched.
    if (fieldId == BzppViewKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveImChatReportBean(MutableLiveData<IMChatReportBean> LiveImChatReportBean, int fieldId) {
    if (fieldId == BzppViewKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMIsOnlyShowDetail(MutableLiveData<Boolean> MIsOnlyShowDetail, int fieldId) {
    if (fieldId == BzppViewKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so changes that arrive during this pass
      // set fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BzPPALLMingGongXiangJie mBzPPALLMingGongXiangJieGetValue = null;
    java.lang.Boolean mIsOnlyShowDetailGetValue = null;
    IMChatReportBean liveImChatReportBeanGetValue = null;
    LiveData mBzPPALLMingGongXiangJie = null;
    LifeExplainModel vm = mVm;
    LiveData liveImChatReportBean = null;
    LiveData mIsOnlyShowDetail = null;
    boolean vmIsOnlyShowDetailInv = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetailInv = false;
    java.lang.String mboundView3MGongWeiMiMi = null;
    java.lang.String mboundView1MMingGongJieXi = null;
    java.lang.String mboundView2MGongHengXingYao = null;

    // 0x1f is the union of the three masks tested below.
    if ((dirtyFlags & 0x1fL) != 0) {


      // Runs on flag 0, a vm change or a full invalidate, because 0x19 = 0x10 | 0x8 | 0x1.
      if ((dirtyFlags & 0x19L) != 0) {

        if (vm != null) {
          // read vm.mBzPPALLMingGongXiangJie
          mBzPPALLMingGongXiangJie = vm.getMBzPPALLMingGongXiangJie();
        }
        // Registration also runs with a null LiveData, which drops any earlier observer in slot 0.
        updateLiveDataRegistration(0, mBzPPALLMingGongXiangJie);


        if (mBzPPALLMingGongXiangJie != null) {
          // read vm.mBzPPALLMingGongXiangJie.getValue()
          mBzPPALLMingGongXiangJieGetValue = (BzPPALLMingGongXiangJie) mBzPPALLMingGongXiangJie.getValue();
        }


        // With no model, no LiveData or no value, all three strings stay null and the text views
        // receive null.
        if (mBzPPALLMingGongXiangJieGetValue != null) {
          // read vm.mBzPPALLMingGongXiangJie.getValue().getGong_heng_xing_yao()
          mboundView2MGongHengXingYao = mBzPPALLMingGongXiangJieGetValue.getGong_heng_xing_yao();
          // read vm.mBzPPALLMingGongXiangJie.getValue().getMing_gong_jie_xi()
          mboundView1MMingGongJieXi = mBzPPALLMingGongXiangJieGetValue.getMing_gong_jie_xi();
          // read vm.mBzPPALLMingGongXiangJie.getValue().getGong_wei_mi_mi()
          mboundView3MGongWeiMiMi = mBzPPALLMingGongXiangJieGetValue.getGong_wei_mi_mi();
        }
      }
      // Example: a chat report update sets only 0x2. Then 0x2 & 0x1a is nonzero while 0x2 & 0x19
      // and 0x2 & 0x1c are zero, so only the ask-result view is refreshed.
      if ((dirtyFlags & 0x1aL) != 0) {

        if (vm != null) {
          // read vm.liveImChatReportBean
          liveImChatReportBean = vm.getLiveImChatReportBean();
        }
        updateLiveDataRegistration(1, liveImChatReportBean);


        if (liveImChatReportBean != null) {
          // read vm.liveImChatReportBean.getValue()
          liveImChatReportBeanGetValue = (IMChatReportBean) liveImChatReportBean.getValue();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (vm != null) {
          // read vm.mIsOnlyShowDetail
          mIsOnlyShowDetail = vm.getMIsOnlyShowDetail();
        }
        updateLiveDataRegistration(2, mIsOnlyShowDetail);


        // safeUnbox turns a null Boolean into false, so a missing value makes the inverted flag
        // true. The second safeUnbox on a primitive simply returns it.
        if (mIsOnlyShowDetail != null) {
          // read vm.mIsOnlyShowDetail.getValue()
          mIsOnlyShowDetailGetValue = (java.lang.Boolean) mIsOnlyShowDetail.getValue();
        }


        // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsOnlyShowDetail.getValue())
        vmIsOnlyShowDetailInv = !ViewDataBinding.safeUnbox(mIsOnlyShowDetailGetValue);
        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vm.mIsOnlyShowDetail.getValue()))
        androidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetailInv = ViewDataBinding.safeUnbox(vmIsOnlyShowDetailInv);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, mboundView1MMingGongJieXi);
      TextViewBindingAdapter.setText(this.mboundView2, mboundView2MGongHengXingYao);
      TextViewBindingAdapter.setText(this.mboundView3, mboundView3MGongWeiMiMi);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // Receives null when the model, the LiveData or its value is absent.
      CommonBindingExt.setAskResData(this.mboundView5, liveImChatReportBeanGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // Both views get the same flag: true when mIsOnlyShowDetail is false or null, and false only
      // when it is true.
      CommonBindingExt.visible(this.vMultipleUserView, androidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetailInv);
      CommonBindingExt.visible(this.vMultipleUserViewBottom, androidxDatabindingViewDataBindingSafeUnboxVmIsOnlyShowDetailInv);
    }
  }
  /* flag mapping
        flag 0 (0x1L): vm.mBzPPALLMingGongXiangJie
        flag 1 (0x2L): vm.liveImChatReportBean
        flag 2 (0x4L): vm.mIsOnlyShowDetail
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
