/*
 * Concrete data binding that fills two counter text views from a ToolWoodenFishVM. Setting the
 * view model, or a change in either of its two LiveData counters, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock, re-registers
 * the LiveData observers and writes label text into todayNumView and totalNumView. Bit 1 marks the
 * today counter, bit 2 the total counter, bit 4 the view model and bit 8 a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolWoodenFishVM;

public class WoodenFishBinding2 extends ToolWoodenFishBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps three view ids to slots 3, 4 and 5 of the array that mapBindings fills; slot 0 is the
    // root, and slots 1 and 2 are the two text views passed to the parent.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 3);
    sViewsWithIds.put(R.id.wooden_fish_view, 4);
    sViewsWithIds.put(R.id.get_one_layout, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout mRoot;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 8.
   */
  public long mDirtyFlags = -1L;

  public WoodenFishBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public WoodenFishBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count: LiveData slot 0 (today) and slot 1 (total), matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (RelativeLayout) bindings[5], (AppCompatTextView) bindings[1], (BaseTopView) bindings[3], (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[4]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.todayNumView.setTag(null);
    this.totalNumView.setTag(null);
    // setRootTag stores this binding on the root view after the views' binding tags are cleared
    // above.
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeTodayNum(MutableLiveData<Long> TodayNum, int fieldId) {
    // Only ExtraKeys._all sets the bit; any other field id is ignored and reported as not handled.
    if (fieldId == ExtraKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTotalNum(MutableLiveData<Long> TotalNum, int fieldId) {
    if (fieldId == ExtraKeys._all) {
      synchronized(this) {
          mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set means a rebind is owed.
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTodayNum((MutableLiveData<Long>) object, fieldId);
        case 1 :
            return onChangeTotalNum((MutableLiveData<Long>) object, fieldId);
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 8 alone matches both 0xd and 0xe, so both texts are recomputed.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (ExtraKeys.vm == variableId) {
      setVm((ToolWoodenFishVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable ToolWoodenFishVM Vm) {
    // Bit 4 is in both masks, so a new view model refreshes both counters and re-registers both
    // observers.
    this.vm = Vm;
    synchronized(this) {
        mDirtyFlags |= 4;
    }
    notifyPropertyChanged(ExtraKeys.vm);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared in one locked step, so a change that arrives while binding
      // runs sets bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolWoodenFishVM vm = this.vm;
    String todayNumText = null;
    String totalNumText = null;
    LiveData<Long> vmLiveTodayNum = null;
    LiveData<Long> vmLiveTotalNum = null;
    Long vmLiveTodayNumValue = null;
    Long vmLiveTotalNumValue = null;

    // Example: if only the today LiveData changes, the flags are 1; 1 & 0xd is non-zero and 1 &
    // 0xe is zero, so only the today text is rebuilt.
    if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        vmLiveTodayNum = vm.getLiveTodayNum();
                    }
                    // Ties LiveData slot 0 to the current view model's today counter so later
                    // changes reach onChangeTodayNum; with no view model, null is passed.
                    updateLiveDataRegistration(0, vmLiveTodayNum);

                    if (vmLiveTodayNum != null) {
                        vmLiveTodayNumValue = vmLiveTodayNum.getValue();
                    }

                // The text is a fixed label, a newline, then the count; a null value is rendered
                // as the characters null by string conversion.
                todayNumText = "\u4eca\u5929\n" + String.valueOf(vmLiveTodayNumValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        vmLiveTotalNum = vm.getLiveTotalNum();
                    }
                    updateLiveDataRegistration(1, vmLiveTotalNum);

                    if (vmLiveTotalNum != null) {
                        vmLiveTotalNumValue = vmLiveTotalNum.getValue();
                    }

                totalNumText = "\u8fc7\u5f80\u7d2f\u8ba1\n" + vmLiveTotalNumValue;
            }
    }
    // Each view is written only when its mask matched, so an untouched counter keeps its current
    // text.
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.todayNumView, todayNumText);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.totalNumView, totalNumText);
    }
  }
}
