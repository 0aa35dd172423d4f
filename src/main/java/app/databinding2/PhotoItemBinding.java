/*
 * Concrete data binding for a content row that shows an item's text in tvContent and its photo URL
 * in the inherited vAIvPhoto image view. setItem sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock. For either bit, it passes the text
 * and URL to visibleForTextEmpty and then to the text and image setters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.ExtraKeys;

// 绑定 - 显示照片
public
class PhotoItemBinding extends PersonReadContentBinding {
// region 视图
  public static final
  ViewDataBinding.IncludedLayouts INCLUDES = null;
  public static final
  SparseIntArray VIEWS_WITH_IDS = null;
// endregion
  @NonNull
  public final
  androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final
  androidx.appcompat.widget.AppCompatTextView tvContent;
// region init
  public PhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 3 views: the root at slot 0, the photo view at slot 1 and the content
    // text at slot 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }

  public
  PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the photo view goes to the superclass, which keeps it as vAIvPhoto; the root and text
    // view are fields of this class.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvContent = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.tvContent.setTag(null);
    this.vAIvPhoto.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public
  void invalidateAll() {
    synchronized(this) {
      // 0x2 is inside the 0x3 mask, so the first pass runs even when no item has been set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public
  boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
// endregion
// region ui
  @Override
  public
  boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
    switch (localFieldId) {
    }
    return false;
  }
// endregion
  @Override
  public
  void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are reset under the lock before mItem is read, so a later setItem sets a new bit
      // and schedules another pass.
      mDirtyFlags = 0;
    }
    java.lang.String itemContent = null;
    java.lang.String itemPhotoUrl = null;
    oms.mmc.liba_power.tool.adapter.PersonReadContentBinder.PersonReadItem item = this.mItem;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves both the content and the photo URL null, and those nulls are passed on
      // to the calls below.
      if (item != null) {
          // read item.getContent()
          itemContent = item.getContent();
          // read item.getPhotoUrl()
          itemPhotoUrl = item.getPhotoUrl();
      }
    }
    // region view
    if ((dirtyFlags & 0x3L) != 0) {
      // Each view is passed to visibleForTextEmpty with its own string before it is filled, so the
      // text and the photo are handled separately.
      CommonBindingExt.visibleForTextEmpty(this.tvContent, itemContent);
      TextViewBindingAdapter.setText(this.tvContent, itemContent);
      CommonBindingExt.visibleForTextEmpty(this.vAIvPhoto, itemPhotoUrl);
      CommonBindingExt.loadImage(this.vAIvPhoto, itemPhotoUrl, (Integer) null, (Boolean) null);
    }
    // endregion
  }
// region 必要的
  // Listener Stub Implementations
  // callback impls
  @Override
  public
  boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the item variable id is accepted; other ids return false without storing anything.
    if (ExtraKeys.item == variableId) {
      setItem((oms.mmc.liba_power.tool.adapter.PersonReadContentBinder.PersonReadItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  // dirty flag
  public
  long mDirtyFlags = 0xffffffffffffffffL;

  // setters
  @Override
  public
  void setItem(@Nullable oms.mmc.liba_power.tool.adapter.PersonReadContentBinder.PersonReadItem item) {
    this.mItem = item;
    synchronized(this) {
      // ORing keeps a pending 0x2 from invalidateAll, so one pass serves both changes.
      mDirtyFlags = mDirtyFlags | 0x1L;
    }
    notifyPropertyChanged(ExtraKeys.item);
    super.requestRebind();
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
// endregion
}
