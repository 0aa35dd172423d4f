/*
 * Binds a home screen made of a LinearLayout root, a ViewPager2 and a TabLayout, with one vm
 * variable that it stores but writes to no view. mapBindings fills three slots; the constructor
 * passes slots 1 and 2 to the parent type, keeps slot 0 as rootLayout, then marks the binding
 * dirty. With zero observed fields, onFieldChange never reports a change and executeBindings only
 * clears the dirty flags.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.vm.TeacherHomeVM;

public class TeacherHomeBinding extends TeacherActivityHomeBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Fixes the slot of each id-only view: the ViewPager2 lands in slot 1 and the TabLayout in
    // slot 2, which the constructor casts below.
    sViewsWithIds.put(R.id.vVp2Main, 1);
    sViewsWithIds.put(R.id.vTlMain, 2);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public TeacherHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the slot count, the root at index 0 plus the two ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public TeacherHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing here is observed, so no change notification can ever mark this
    // binding dirty.
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets the flags
        // to 0.
        mDirtyFlags = 2;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any other id returns false, so the caller can tell that the variable does not belong to
      // this layout.
      if (ViewKeys.vm == variableId) {
        setVm((TeacherHomeVM) variable);
      } else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable TeacherHomeVM vm) {
    // Only stores the value; no dirty bit is set and no rebind is requested.
    this.mVm = vm;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = -1L;
}
