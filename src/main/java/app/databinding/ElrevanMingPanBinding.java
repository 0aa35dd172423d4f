/*
 * Data binding for the life chart layout with one variable, the view model, and one click target,
 * detailText. A click on detailText goes through the debounced listener to
 * _internalCallbackOnClick, which reads the current model and calls goToDetail. Bit 0x1 marks a
 * model change and 0x2 a full rebind. executeBindings only attaches the listener on a full rebind,
 * because the callback looks up the model when clicked rather than when bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.callback2.ClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.model.ZWMingPanAnalyseModel;
import dramevex.plug.variables.ViewIds;

public class ElrevanMingPanBinding extends ZwLifeChartBinding implements ClickListener.ClickCallback {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vMingPanView, 2);
  }

  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final View.OnClickListener clickCallback;

  public ElrevanMingPanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ElrevanMingPanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the chart view keyed by id in sViewsWithIds; slots 0 and 1 are the tagged root and
    // detail text.
    super(bindingComponent, root, 0, (oms.mmc.fortunetelling.independent.elrevan.view.MingPanView) bindings[2]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.detailText = (android.widget.TextView) bindings[1];
    this.detailText.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the callback exists when the first executeBindings attaches
    // it; the 1 is the source id passed back on click.
    this.clickCallback = new ClickListener(this, 1);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    // The model is read at click time, so setting a new one needs no rebind of the listener, and a
    // click while it is null does nothing.
    ZWMingPanAnalyseModel vm = this.mVm;
    if (vm != null) {
      vm.goToDetail();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
    }
    return false;
  }

  @Override
  public void setVm(@Nullable ZWMingPanAnalyseModel vm) {
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the vm property, then schedules a rebind for the 0x1 bit set above.
    notifyPropertyChanged(ViewIds.vm);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (ViewIds.vm == variableId) {
      setVm((ZWMingPanAnalyseModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      CommonBindingExt.onClickWithDebouncing(this.detailText, this.clickCallback);
    }
  }
}
