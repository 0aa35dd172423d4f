/*
 * Connects a layout whose root is a LinearLayoutCompat to six views found by id, passes them to
 * the FortuneAlmanacBinding constructor, and keeps the root as homeTitleLayout. Slot 1 is wrapped
 * by binding.HomeTitleBinding.bind when present, and slots 2 to 6 are cast to an ImageView and
 * TextViews. With no variables or observed fields, the single dirty bit only records the rebind
 * requested at construction.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


import oms.mmc.fortunetelling.corelibrary.R;

@SuppressWarnings("ALL")
public class HomeTitleBinding extends FortuneAlmanacBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_title_layout, 1);
    sViewsWithIds.put(R.id.vIvLP, 2);
    sViewsWithIds.put(R.id.vTvXi, 3);
    sViewsWithIds.put(R.id.vTvCai, 4);
    sViewsWithIds.put(R.id.vTvGui, 5);
    sViewsWithIds.put(R.id.vTvSheng, 6);
  }

  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat homeTitleLayout;

  public HomeTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0 and the ids at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public HomeTitleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order differs from slot order (slot 4 comes before slot 3), so each cast follows
    // the parent constructor's parameter order, not the table.
    super(bindingComponent, root, 0
        , bindings[1] != null ? binding.HomeTitleBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    // The root's tag is cleared after mapping, and setRootTag links this binding to the root view
    // before invalidateAll schedules the first pass.
    this.homeTitleLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.homeTitleLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags; no view is written here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
