/*
 * Binds one shop row from a MainSearchResultShopDetail. setItem stores the item, sets dirty bit 1
 * and requests a rebind, and executeBindings then writes the item's title and thumbnail into the
 * views. Bit 2 marks a full refresh and is set by invalidateAll at the end of the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.bean.MainSearchResultShopDetail;
import oms.mmc.centerservice.util.CommonBindingExt;
import dramevex.plug.variables.ViewIds;

public class ShopDetailItemBinding extends MainSearchShopBinding {
  public static final IncludedLayouts sIncludes = null;
  /**
   * This is null, so mapBindings fills the three slots from the views' binding tags alone.
   */
  public static final SparseIntArray sViewsWithIds = null;
  public final ConstraintLayout rootLayout;
  public final TextView tvTitle;
  public long mDirtyFlags;

  public ShopDetailItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ShopDetailItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    // Every bit is set until invalidateAll, called at the end of the constructor, narrows the
    // flags to 2.
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvTitle = (TextView) bindings[2];
    this.tvTitle.setTag(null);
    this.vIvIcon.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    MainSearchResultShopDetail item = this.mItem;
    String title = null;
    String itemThumb = null;

    // Mask 3 runs on an item change or a full refresh. A null item writes a null title and
    // thumbnail rather than keeping the old values.
    if ((dirtyFlags & 3L) != 0L) {
      if (item != null) {
        title = item.getTitle();
        itemThumb = item.getThumb();
      }

      TextViewBindingAdapter.setText(this.tvTitle, title);
      CommonBindingExt.loadImage(this.vIvIcon, itemThumb, null, Boolean.TRUE);
    }

    // Only the full-refresh bit triggers this, so the 5.0F rounding is applied after construction
    // or a later invalidateAll, not on each item change.
    if ((dirtyFlags & 2L) != 0L) {
      CommonBindingExt.setRound(this.vIvIcon, 5.0F);
    }

  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }

    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (ViewIds.item == variableId) {
      this.setItem((MainSearchResultShopDetail) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setItem(MainSearchResultShopDetail item) {
    this.mItem = item;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }

    this.notifyPropertyChanged(ViewIds.item);
    super.requestRebind();
  }

  /**
   * No observable fields are tracked, so field changes are never handled here.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
