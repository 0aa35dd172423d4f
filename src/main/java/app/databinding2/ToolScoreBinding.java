/*
 * Shows a score row: a title and a score text view filled from an evaluation item, plus a progress
 * view found by id and passed to the QuestionDetailsBindingBase base. setItem stores the item,
 * sets bit 0 and requests a rebind, invalidateAll sets bit 1, and executeBindings re-reads title
 * and score whenever either bit is set. The item is not observed, so only setItem or invalidateAll
 * refresh the texts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;

public class ToolScoreBinding extends QuestionDetailsBindingBase  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The progress view is found by its id and gets slot 3; slots 0 to 2 are the root and the two
    // text views found through their binding tags, giving the 4 slots allocated below.
    sViewsWithIds.put(R.id.phanv, 3);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView scoreView;
  // dirty flag
  public  long mDirtyFlags = -1L;

  public ToolScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ToolScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed local fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (oms.mmc.centerservice.widget.ProgressHorizontalAndNumberView) bindings[3]);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    this.scoreView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.scoreView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (ExtraKeys.item == variableId) {
      setItem((oms.mmc.liba_power.tool.adapter.EvaluationScoreBinder.EvaluationScoreItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable oms.mmc.liba_power.tool.adapter.EvaluationScoreBinder.EvaluationScoreItem item) {
    // Stored in the inherited item field, which executeBindings reads back under the same name.
    this.item = item;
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
    final oms.mmc.liba_power.tool.adapter.EvaluationScoreBinder.EvaluationScoreItem item = this.item;
    java.lang.String itemTitle = null;
    java.lang.String itemScore = null;

    // The first pass after construction has flags 0x2, and 0x2 & 0x3 = 2, so the texts are set
    // even before any item arrives; with a null item both become null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.score
          itemScore = item.getScore();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // TextViewBindingAdapter.setText leaves the view alone when the new text equals the current
      // one.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, itemScore);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
