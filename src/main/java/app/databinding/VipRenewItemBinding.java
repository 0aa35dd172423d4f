/*
 * Binds a renewal row whose only view update puts name into vATvName. setName sets dirty bit 4 and
 * requests a rebind, and invalidateAll sets bit 8 for a full refresh. executeBindings clears the
 * flags and updates the text when either bit is set. The salePriceStr and outDateStr setters only
 * store their values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.dramevex.plug.R;
import dramevex.plug.variables.ViewIds;

public class VipRenewItemBinding extends VipUpdateBinding {
  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  public final ConstraintLayout rootLayout;
  /**
   * Starts with every bit set; invalidateAll at the end of the constructor replaces it with 8.
   */
  public long mDirtyFlags = -1L;

  static {
    // Places three views that have no binding tag into slots 2, 3 and 4 of the five-slot array,
    // looked up by their ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vAIvBg, 2);
    sViewsWithIds.put(R.id.vAIvIcon, 3);
    sViewsWithIds.put(R.id.vATvRenew, 4);
  }

  public VipRenewItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public VipRenewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.vATvName.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    String name = this.mName;
    // Mask 12 is name's bit 4 plus the full-refresh bit 8, so the text is also written on the
    // first pass, even when name is still null.
    if ((dirtyFlags & 12L) != 0L) {
      TextViewBindingAdapter.setText(this.vATvName, name);
    }

  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    }

    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Returns true only for the three ids this binding defines; any other id yields false.
    if (ViewIds.salePriceStr == variableId) {
      this.setSalePriceStr((String) variable);
      variableSet = true;
    } else if (ViewIds.outDateStr == variableId) {
      this.setOutDateStr((String) variable);
      variableSet = true;
    } else if (ViewIds.name == variableId) {
      this.setName((String) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setName(String name) {
    this.mName = name;
    synchronized (this) {
      this.mDirtyFlags |= 4L;
    }

    this.notifyPropertyChanged(ViewIds.name);
    super.requestRebind();
  }

  @Override
  public void setOutDateStr(String outDateStr) {
    // Sets no dirty bit and requests no rebind, and executeBindings never reads this value, so
    // storing it changes nothing on screen. setSalePriceStr behaves the same way.
    this.mOutDateStr = outDateStr;
  }

  @Override
  public void setSalePriceStr(String salePriceStr) {
    this.mSalePriceStr = salePriceStr;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
