/*
 * Binds a layout made of a FrameLayout root and one image view, which is passed up to
 * VipToolBinding as imgView; it has no bindable variables. Its dirty flags only record that a pass
 * is pending: invalidateAll sets the single bit, and executeBindings just clears it without
 * touching any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.R;

public class ImageFrameBinding extends VipToolBinding  {
  public static final IncludedLayouts INCLUDES = null;

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    // This is slot 1 of the two mapped slots, handed to the superclass as imgView; slot 0 is the
    // root.
    VIEWS_WITH_IDS.put(R.id.img_view, 1);
  }

  public final FrameLayout rootLayout;

  public long dirtyFlags = -1L;

  public ImageFrameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
  }

  public ImageFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This returns true for every id and stores nothing, so callers cannot use the result to tell
    // whether a variable exists here.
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
      dirtyFlags = 0;
    }
  }
}
