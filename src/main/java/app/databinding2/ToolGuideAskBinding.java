/*
 * Binds a guide card layout that takes no variables: it locates eight views by slot, hands them to
 * the NormalContentBinding base, and its only binding effect is rounding the card view's corners.
 * invalidateAll sets the single dirty bit, so executeBindings applies the rounding once after
 * construction and again after each full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public class ToolGuideAskBinding extends NormalContentBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout ids to slots 1 to 7 of the bindings array, while slot 0 holds the root view,
    // which together make the 8 slots that mapBindings allocates below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.second_layout, 2);
    sViewsWithIds.put(R.id.second_img_view, 3);
    sViewsWithIds.put(R.id.second_title_view, 4);
    sViewsWithIds.put(R.id.tip_view, 5);
    sViewsWithIds.put(R.id.content_view, 6);
    sViewsWithIds.put(R.id.tool_guide_ask_view, 7);
  }
  // dirty flag
  public  long mDirtyFlags = -1L;

  public ToolGuideAskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ToolGuideAskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing here is observed; this is also why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (oms.mmc.centerservice.widget.ToolGuideAskView) bindings[7]);
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Reports true for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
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
    // batch finished
    if ((dirtyFlags & 0x1L) != 0) {

      // Runs only when bit 0 is set; 10.0F is the radius handed to setRound.
      oms.mmc.centerservice.util.CommonBindingExt.setRound(this.cardView, 10.0F);
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
