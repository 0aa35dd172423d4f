/*
 * Binds a layout with a title include and a banner view and holds no variables. Its only state is
 * one bit meaning "full invalidation", and executeBindings has nothing to apply beyond clearing
 * that bit.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;

public class BinderHomeQfAskBinding extends HomeQFAskBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.home_title_layout, 1);
    sViewsWithIds.put(R.id.banner_view, 2);
  }

  // pending-change bits: 0x1 initial bind
  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final LinearLayoutCompat rootView;

  public BinderHomeQfAskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 root, 1 title include, 2 banner.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public BinderHomeQfAskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass constructor's order, banner first and then title, which
    // is the reverse of their slot numbers.
    super(bindingComponent, root, 0
        , (Banner) bindings[2]
        , bindings[1] == null ? null : HomeTitleBinding.bind((View) bindings[1])
        );
    this.rootView = (LinearLayoutCompat) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the bit makes hasPendingBindings return false after the first pass.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id, stores nothing and returns true in all cases.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
