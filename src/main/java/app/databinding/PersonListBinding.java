/*
 * Concrete binding for a layout whose only mapped child is a RecyclerView, with no bindable
 * variables and no observed fields. The constructor maps the views, clears the root's binding tag,
 * registers itself on the root and marks itself dirty. executeBindings then only resets the flags,
 * because no value is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.dramevex.plug.R;

public class PersonListBinding extends PersonManageRecordBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Puts the RecyclerView id into slot 1 of the array that mapBindings fills; slot 0 is the root
    // layout, which is why two slots are requested.
    sViewsWithIds.put(R.id.vRvPerson, 1);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set and is replaced by 0x1 in invalidateAll during construction; any
   * nonzero value means a rebind is pending.
   */
  public long dirtyFlags = -1L;

  public PersonListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
        sIncludes, sViewsWithIds));
  }

  public PersonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding as the root's tag so the library can find it again from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every id as handled without storing the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, which makes hasPendingBindings return false
      // afterwards.
      this.dirtyFlags = 0;
    }
  }
}
