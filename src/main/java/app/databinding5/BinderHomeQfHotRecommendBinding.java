/*
 * Data binding for a hot-recommend home card that has no bindable variables. The constructor maps
 * the inflated view tree into a ten-slot array and passes the included title binding and eight
 * image views to the HotRecommendBinding superclass. It then clears their tags and schedules a
 * first pass. That pass gives each image an 8.0 corner radius through CommonBindingExt.setRound.
 * Afterwards nothing sets the dirty bit again except another invalidateAll call, because
 * setVariable stores nothing and onFieldChange never reports a change.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.corelibrary.R;

public class BinderHomeQfHotRecommendBinding extends HotRecommendBinding {
  public static final IncludedLayouts includes = null;

  /**
   * Holds views that carry an id but no binding expression, so mapBindings still places them in a
   * slot.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // The title include takes slot 9, the last of the ten slots requested from mapBindings.
    viewsWithIds.put(R.id.home_title_layout, 9);
  }
  // views
  public final LinearLayoutCompat rootLayout;

  // requery flags
  public long dirtyFlags = -1L;

  public BinderHomeQfHotRecommendBinding(DataBindingComponent bindingComponent,
      View root) {
    // The 10 is the slot count, so indices 0 to 9 are valid in the array read by the next
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  public BinderHomeQfHotRecommendBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observables are tracked, which is why onFieldChange always
    // returns false; a missing slot 9 leaves the title binding null.
    super(bindingComponent, root, 0
        , (bindings[9] != null) ? HomeTitleBinding.bind((View) bindings[9]) : null
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.vIvBanner.setTag(null);
    this.vIvBottom1.setTag(null);
    this.vIvBottom2.setTag(null);
    this.vIvBottom3.setTag(null);
    this.vIvTop1.setTag(null);
    this.vIvTop2.setTag(null);
    this.vIvTop3.setTag(null);
    this.vIvTop4.setTag(null);
    // Links the root view to this binding so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses; executeBindings tests exactly this bit.
      dirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
      // Returns true for every id without storing anything, so setting an unknown variable neither
      // fails nor changes the views.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The bit is set by the initial -1 value and by invalidateAll, so the corners are applied once
    // per full invalidation, not on every frame.
    if ((dirtyFlags & 0x1L) != 0) {

      CommonBindingExt.setRound(this.vIvBanner, 8.0F);
      CommonBindingExt.setRound(this.vIvBottom1, 8.0F);
      CommonBindingExt.setRound(this.vIvBottom2, 8.0F);
      CommonBindingExt.setRound(this.vIvBottom3, 8.0F);
      CommonBindingExt.setRound(this.vIvTop1, 8.0F);
      CommonBindingExt.setRound(this.vIvTop2, 8.0F);
      CommonBindingExt.setRound(this.vIvTop3, 8.0F);
      CommonBindingExt.setRound(this.vIvTop4, 8.0F);
    }
  }
}
