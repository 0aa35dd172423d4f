/*
 * Concrete binding for a layout with a ViewPager2 and a TabLayout, which it passes to the
 * ActivityGuideBinding constructor. It has no variables or expressions. Its single dirty flag
 * therefore only records that a pass is pending, and executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public class ViewPagerTabBinding extends ActivityGuideBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Places the view pager at slot 1 and the tab layout at slot 2 of the bindings array; slot 0
    // is the root.
    sViewsWithIds.put(R.id.viewpager, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
  }

  // views
  public final ConstraintLayout root;

  public ViewPagerTabBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ViewPagerTabBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The TabLayout comes from slot 2 and the ViewPager2 from slot 1, matching the id map above.
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, so setting it marks the whole binding pending.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to bind, clearing the flag is the whole pass, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    */
}
