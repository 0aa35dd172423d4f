/*
 * Binds a dialog layout that holds no data variables; its only binding work is giving btnConfirm a
 * ripple background from R.drawable.service_ripple_round. The constructor takes views from the
 * mapBindings array, clears their tags and calls invalidateAll, which sets bit 0x1. The next
 * executeBindings pass sees that bit, applies the drawable and leaves mDirtyFlags at zero until
 * the next invalidation.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import androidx.appcompat.content.res.AppCompatResources;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.lib_im.R;

public class ServiceConfirmDialogBinding extends TeacherDialogSmsEditBinding {
  public static final IncludedLayouts sIncludes = null;

  /**
   * Slots 2 to 6 of the bindings array hold views found by id. Slot 0 is the root and slot 1 is
   * left for the one tagged view.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  public final LinearLayoutCompat rootLayout;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.btnCancel, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvMessage, 4);
    sViewsWithIds.put(R.id.etMessage, 5);
    sViewsWithIds.put(R.id.tvCount, 6);
  }

  public ServiceConfirmDialogBinding(DataBindingComponent bindingComponent,
      View root) {
    // 7 is the array size: the root, one tagged view and five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int mLocalFieldId, Object object, int localFieldId) {
    switch(mLocalFieldId) {
      case 0 :
      return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset under the lock, so an invalidation during the pass schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
        // The drawable is resolved through AppCompatResources against the button's own context, so
        // it is built from that view's theme.
        DataBindingExt.setRippleDrawable(this.btnConfirm, AppCompatResources.getDrawable(this.btnConfirm.getContext(), R.drawable.service_ripple_round));
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variable is stored for any id, yet every call returns true.
    return true;
  }

  public ServiceConfirmDialogBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[1]
        , (AppCompatEditText) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.btnConfirm.setTag(null);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to exactly 0x1 and schedules the pass that applies the ripple.
    invalidateAll();
  }

}
