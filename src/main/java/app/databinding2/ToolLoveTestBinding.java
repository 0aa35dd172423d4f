/*
 * Implements the love test screen binding: it maps the layout's views into fixed slots, then keeps
 * three of them in step with the view model's show-detail LiveData. setVm, a change of that
 * LiveData and invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings
 * takes and clears the flags under the lock and re-registers the LiveData as observed field 0. It
 * then reads the LiveData value and hands the result to CommonBindingExt.visible for each view.
 * onFieldChange routes later LiveData changes back to bit 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolLoveTestVM;

public class ToolLoveTestBinding extends LoveTestFragmentBinding {
  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slot in the bindings array. Slots 4 to 12 are found by id; slots 0 to 3
   * are absent here and are the views whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vBaseLoadView, 4);
    sViewsWithIds.put(R.id.vAIvData1, 5);
    sViewsWithIds.put(R.id.vAIvData2, 6);
    sViewsWithIds.put(R.id.vAIvData3, 7);
    sViewsWithIds.put(R.id.vAIvData4, 8);
    sViewsWithIds.put(R.id.vAIvData5, 9);
    sViewsWithIds.put(R.id.vAIvData6, 10);
    sViewsWithIds.put(R.id.vAIvData7, 11);
    sViewsWithIds.put(R.id.vFlDetail, 12);
  }

  @NonNull
  public final FrameLayout rootLayout;

  // bit 0: vm.liveIsShowDetail, bit 1: vm, bit 2: full rebind
  public long dirtyFlags = -1l;

  public ToolLoveTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the bindings array: slots 0 through 12, the highest slot in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ToolLoveTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, matching the single LiveData registered at index 0 in
    // executeBindings.
    super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (oms.mmc.centerservice.widget.BaseLoadView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.FrameLayout) bindings[12], (com.opensource.svgaplayer.SVGAImageView) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.vATvDetail.setTag(null);
    this.vClData.setTag(null);
    this.vSVGAImageView.setTag(null);
    // Links the root view to this binding so it can be found again from that view.
    setRootTag(root);
    // Sets the full-rebind bit, value 4, so the first executeBindings runs every binding.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (ExtraKeys.vm == variableId) {
      setVm((ToolLoveTestVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ToolLoveTestVM vm) {
    // The field is set before bit 2 is marked, so the pass that the rebind schedules reads the new
    // vm.
    this.vm = vm;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(ExtraKeys.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIsShowDetailChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onIsShowDetailChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveIsShowDetail, int fieldId) {
    // Only a change reported with the _all field id marks bit 0 and returns true; any other id is
    // ignored.
    if (fieldId == ExtraKeys._all) {
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so changes arriving while bindings run set bits
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean liveIsShowDetailGet = null;
    boolean isShowDetail = false;
    boolean isShowDetailNot = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmLiveIsShowDetail = null;
    ToolLoveTestVM vm = this.vm;

    // Mask 7 covers bits 0 to 2, so any of the three triggers recomputes everything; for example
    // flags 2 after setVm gives 2 & 7 = 2, which is non-zero.
    if ((dirtyFlags & 7) != 0) {


      if (vm != null) {
        // read vm.liveIsShowDetail
        vmLiveIsShowDetail = vm.getLiveIsShowDetail();
      }
      // Re-registers slot 0 on each pass; with a null vm this passes null, which drops the
      // observer on any earlier LiveData.
      updateLiveDataRegistration(0, vmLiveIsShowDetail);
      boolean vmLiveIsShowDetailGetIsShowDetail = false;


      if (vmLiveIsShowDetail != null) {
        // read vm.liveIsShowDetail.getValue()
        liveIsShowDetailGet = vmLiveIsShowDetail.getValue();
      }


      // safeUnbox turns a null value into false, so a LiveData without a value counts as false.
      vmLiveIsShowDetailGetIsShowDetail = ViewDataBinding.safeUnbox(liveIsShowDetailGet);
      isShowDetail = vmLiveIsShowDetailGetIsShowDetail;
      isShowDetailNot = ViewDataBinding.safeUnbox(!vmLiveIsShowDetailGetIsShowDetail);
    }
    if ((dirtyFlags & 7) != 0) {
      // The detail text and data layout get the flag and the SVGA view its negation, so the two
      // groups always receive opposite values.
      CommonBindingExt.visible(this.vATvDetail, isShowDetail);
      CommonBindingExt.visible(this.vClData, isShowDetail);
      CommonBindingExt.visible(this.vSVGAImageView, isShowDetailNot);
    }
  }
}
