/*
 * Data binding for an item row: a container, title, content and an image view inherited from
 * ToolEvaluationBinding2, filled from one EvaluationBinder.EvaluationItem. setItem or setVariable
 * store the item, mark a dirty bit under the instance lock and request a rebind. executeBindings
 * later snapshots and clears the bits, reads title, imgUrl and content from the item, and pushes
 * them to the views through CommonBindingExt and TextViewBindingAdapter. mDirtyFlags is the state
 * these methods share: bit 1 is set by a new item and bit 2 by invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.tool.adapter.EvaluationBinder;

public class ToolItemBinding extends ToolEvaluationBinding2 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView contentView;

  /**
   * Bit flags of pending work: 1 means a new item and 2 means a full refresh. executeBindings acts
   * when either is set (mask 3) and clears all of them at once.
   */
  public long mDirtyFlags = -1L;

  public ToolItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects four views into an array indexed 0 to 3, and the other constructor
    // depends on that fixed order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 2 goes to the superclass as imgView, and slots 0, 1 and 3 become container, titleView and
   * contentView. Each tag is cleared before setRootTag and the first invalidateAll, which sets the
   * dirty bit so the first executeBindings fills the views.
   */
  public ToolItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        );
    this.imgView.setTag(null);
    this.container = (LinearLayoutCompat) bindings[0];
    this.container.setTag(null);
    this.titleView = (AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    this.contentView = (AppCompatTextView) bindings[3];
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (ExtraKeys.item == variableId) {
      setItem((EvaluationBinder.EvaluationItem) variable);
    }
    else {
      variableSet = false;
    }
            return variableSet;
  }

  @Override
  public void setItem(@Nullable EvaluationBinder.EvaluationItem item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 1;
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
      // Flags are read and cleared in one synchronized step. A setItem arriving during binding
      // therefore sets a fresh bit and requests another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String textViewtextJavaLangObjectNullStringContentJavaLangObjectNullString = null;
        java.lang.String vATvTitlegetTitleString = null;
        java.lang.String itemImgUrl = null;
        oms.mmc.liba_power.tool.adapter.EvaluationBinder.EvaluationItem item = this.item;

        // Example: after setItem, dirtyFlags is 1, and 1 & 3 is non-zero, so the item is read.
        // With a null item the three strings stay null.
        if ((dirtyFlags & 3) != 0) {
                if (item != null) {
                    // read item.title
                    vATvTitlegetTitleString = item.getTitle();
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.content
                    textViewtextJavaLangObjectNullStringContentJavaLangObjectNullString = item.getContent();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            // Each view gets its visibility call before its content is set, and both calls receive
            // the same value.
            CommonBindingExt.visibleForTextEmpty(this.imgView, itemImgUrl);
            CommonBindingExt.loadImage((android.widget.ImageView) this.imgView, itemImgUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
            CommonBindingExt.visibleForTextEmpty(this.titleView, vATvTitlegetTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vATvTitlegetTitleString);
            CommonBindingExt.visibleForTextEmpty(this.contentView, textViewtextJavaLangObjectNullStringContentJavaLangObjectNullString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, textViewtextJavaLangObjectNullStringContentJavaLangObjectNullString);
        }

  }
}
