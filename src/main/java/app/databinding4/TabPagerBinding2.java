/*
 * Concrete binding for a layout whose root LinearLayoutCompat wraps a TabLayout and a ViewPager2.
 * The static table gives those two views array slots 1 and 2. mapBindings fills a three-slot array
 * with the root at 0, and the constructor passes slots 1 and 2 to the superclass. No variable
 * drives any view, so executeBindings only clears the dirty bits.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.lib_im.R;

public class TabPagerBinding2 extends UserTeacherListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with only an id, not a binding tag, are found through this id-to-slot table.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vTabLayout, 1);
    sViewsWithIds.put(R.id.vVp2, 2);
  }

  // views
  public final androidx.appcompat.widget.LinearLayoutCompat tabLayoutContainer;

  public TabPagerBinding2(DataBindingComponent bindingComponent, View root) {
    // The size 3 must cover the highest slot in sViewsWithIds, which is 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public TabPagerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TabLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.tabLayoutContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Only the root was tagged for binding, so only its tag is cleared; slots 1 and 2 were found
    // by id.
    this.tabLayoutContainer.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 0x1 so that hasPendingBindings reports true until the first pass.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Nothing to bind, so clearing the flags is the whole pass and hasPendingBindings turns false.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
