/*
 * Concrete data binding for a layout whose only bound content is a text view, passed to the
 * superclass from binding slot 1, while slot 0 holds the root LinearLayout. No variables or
 * observed fields exist. The dirty-flag cycle therefore only records that a first rebind is
 * pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import oms.mmc.dramevex.plug.R;

public class ContentTextBinding extends ZwYearAnalyseDetailBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vTvContent, 1);
  }

  /**
   * Starts with every bit set so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to the single full-rebind bit.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;

  public ContentTextBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root into two slots: the root and the view registered in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ContentTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
