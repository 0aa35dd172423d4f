/*
 * Shows a title item in a row layout: setItem stores the item, marks bit 0 and requests a rebind,
 * invalidateAll sets bit 1, and executeBindings copies the item's title and content into the two
 * text views when either bit is set. The item itself is not observed, so later changes to its
 * fields show only after setItem or invalidateAll runs again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.ExtraKeys;

public class ToolNormalTitleBinding extends NormalTitleBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentView;
  // dirty flag
  public  long mDirtyFlags = -1L;

  public ToolNormalTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // sViewsWithIds is null, so all three slots come from the layout's binding tags: 0 is the
    // root, 1 the title and 2 the content view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ToolNormalTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the placeholder tag data binding used to locate the view, leaving the view's tag
    // free.
    this.rootLayout.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    this.contentView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment replaces any pending item bit, which does not matter because the 0x3 mask in
      // executeBindings covers both bits.
      mDirtyFlags = 0x2L;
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
    // Ids other than item return false; a value that is not the item type fails on the cast.
    if (ExtraKeys.item == variableId) {
      setItem((oms.mmc.liba_power.tool.adapter.ToolNormalTitleAdapter.NormalTitleItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable oms.mmc.liba_power.tool.adapter.ToolNormalTitleAdapter.NormalTitleItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ExtraKeys.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final oms.mmc.liba_power.tool.adapter.ToolNormalTitleAdapter.NormalTitleItem item = this.mItem;
    java.lang.String itemTitle = null;
    java.lang.String itemContent = null;

    // After setItem the flags are 0x1, and 0x1 & 0x3 = 1, so both texts are re-read; a null item
    // leaves both strings null and the texts are cleared.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.content
          itemContent = item.getContent();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemContent);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
