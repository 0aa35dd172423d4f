/*
 * Binds the cancel/confirm dialog layout onto the message-dialog base binding. The constructor
 * maps six views, clears their tags and marks everything dirty, and the first executeBindings pass
 * then styles the two buttons and the inner container. No variables or observable fields are bound
 * here, so the only dirty bit ever set is 0x1 from invalidateAll. After that first pass nothing
 * further changes unless invalidateAll runs again.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import androidx.appcompat.content.res.AppCompatResources;

public class TeacherCancelConfirmBinding extends TeacherDialogMessageBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Views that have IDs but no binding expressions go in slots 4 and 5, after the four tagged
    // views in slots 0 to 3, which is why mapBindings is told there are 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvMessage, 5);
  }

  public final FrameLayout flContainer;

  public final ConstraintLayout clContainer;

  public long mDirtyFlags = -1L;

  public TeacherCancelConfirmBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TeacherCancelConfirmBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.btnCancel.setTag(null);
    this.btnConfirm.setTag(null);
    this.flContainer = (FrameLayout) bindings[0];
    this.flContainer.setTag(null);
    this.clContainer = (ConstraintLayout) bindings[1];
    this.clContainer.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind, so the ripple and corner setup runs on the first pass.
    invalidateAll();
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a change that arrives during the pass
      // sets them again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each button gets its own ripple drawable loaded through its own context, and the container
    // corners are rounded with radius 15.
    if ((dirtyFlags & 0x1L) != 0) {
        DataBindingExt.setRippleDrawable(this.btnCancel, AppCompatResources.getDrawable(this.btnCancel.getContext(), R.drawable.service_ripple_rect));
        DataBindingExt.setRippleDrawable(this.btnConfirm, AppCompatResources.getDrawable(this.btnConfirm.getContext(), R.drawable.service_ripple_rect));
        CommonBindingExt.setRound(this.clContainer, 15.0f);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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

}
