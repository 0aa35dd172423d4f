/*
 * Concrete binding for the search-article layout that pushes an item's title and image URL into a
 * text view and an image view. Setters and invalidateAll set bits in dirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and updates only the views they cover.
 * The rounded-corner setup of the image runs only on a full invalidation, while the title and
 * image follow every item change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.bean.MainSearchResultNewsDetail;
import oms.mmc.centerservice.util.CommonBindingExt;
import dramevex.plug.variables.ViewIds;

public class MainSearchArticleItemBinding extends MainSearchArticleBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit 0x1 means the item changed and bit 0x2 means a full rebind. The starting value of -1 marks
   * every bit dirty until the constructor's invalidateAll overwrites it.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final TextView tvTitle;

  public MainSearchArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the layout's three tagged views into an array in slot order. No includes
    // or extra id map are needed here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public MainSearchArticleItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find each view, so the tag is free again once the
    // binding exists.
    this.rootLayout.setTag(null);
    this.coverImage = (android.widget.ImageView) bindings[1];
    this.coverImage.setTag(null);
    this.tvTitle = (android.widget.TextView) bindings[2];
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, yet the 0x3 mask in executeBindings still contains it, so a full
        // invalidation also rebinds the title and image.
        dirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (ViewIds.item == variableId) {
      setItem((MainSearchResultNewsDetail) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setItem(@Nullable MainSearchResultNewsDetail item) {
    this.mItem = item;
    synchronized(this) {
        // OR-ing the bit under the lock keeps any bits already pending from other setters.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewIds.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields, so there is nothing to route and the result is always false.
    switch (localFieldId) {
    }
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and triggers another pass rather than being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String itemImgUrl = null;
    java.lang.String itemTitle = null;
    MainSearchResultNewsDetail item = mItem;

    // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the title and
    // URL are read. 0x1 & 0x2 is zero, so the setRound step below is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves both values null, and those nulls are still passed on to clear the
        // title and image.
        if (item != null) {
            itemTitle = item.getTitle();
            itemImgUrl = item.getImg_url();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        oms.mmc.centerservice.util.CommonBindingExt.setRound(this.coverImage, 5.0f);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        CommonBindingExt.loadImage(this.coverImage, itemImgUrl, null, Boolean.TRUE);
        TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
    }
  }
}
