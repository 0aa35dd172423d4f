/*
 * Concrete binding that pushes three variables into a RecyclerView and three load-more views:
 * list, showLoadState and adapter. Each setter stores its value, ORs a bit into mDirtyFlags under
 * the instance lock, notifies the property change and requests a rebind. executeBindings later
 * snapshots and clears the flags and only updates the views whose inputs changed. The constructor
 * maps seven view slots from the layout, clears their tags and calls invalidateAll. That first
 * pass applies every binding, including the constant styling guarded by bit 0x8.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.HomeTitleBinding;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;

public class CoreBinderHomeAskRecommendBinding extends HomeAskRecommendBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the included title layout is looked up by id, and it lands in slot 6 of the bindings
    // array; mapBindings fills the other slots from the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_title_layout, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public CoreBinderHomeAskRecommendBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array, since the next constructor reads indexes 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public CoreBinderHomeAskRecommendBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 is wrapped with HomeTitleBinding.bind only when present, so the title binding may be
    // null. Each cast assumes the layout puts that view type at that index, otherwise a
    // ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (bindings[6] != null ? HomeTitleBinding.bind((android.view.View) bindings[6]) : null)
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // mapBindings has already read the tags, so they are reset to null here.
    this.loadMoreLayout.setTag(null);
    this.loadMoreView.setTag(null);
    this.loadingMoreLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.moreBtn.setTag(null);
    this.recyclerView.setTag(null);
    // setRootTag links the root view to this binding so data-binding lookups on that view can find
    // it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 alone forces a full pass because it falls inside the masks 0xa and 0xd as well as
      // 0x8, so every block in executeBindings runs.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (ExtraKeys.list == variableId) {
      setList((java.util.List) variable);
    }
    else if (ExtraKeys.showLoadState == variableId) {
      setShowLoadState((java.lang.Integer) variable);
    }
    else if (ExtraKeys.adapter == variableId) {
      setAdapter((BaseXRvBindingAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setList(@Nullable java.util.List List) {
    this.mList = List;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ExtraKeys.list);
    super.requestRebind();
  }

  @Override
  public void setShowLoadState(@Nullable java.lang.Integer ShowLoadState) {
    this.mShowLoadState = ShowLoadState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ExtraKeys.showLoadState);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable BaseXRvBindingAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ExtraKeys.adapter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so bits set by a setter running meanwhile stay for the
    // next pass instead of being wiped after this one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List list = this.mList;
    BaseXRvBindingAdapter adapter = this.mAdapter;
    java.lang.Integer showLoadState = this.mShowLoadState;
    int safeUnboxShowLoadState = 0;
    boolean showLoadStateInt2 = false;
    boolean showLoadStateInt1 = false;
    boolean showLoadStateInt1BooleanTrueShowLoadStateInt2 = false;

    // 0xa is showLoadState (0x2) plus the full-invalidate bit (0x8).
    if ((dirtyFlags & 0xaL) != 0) {
      // safeUnbox turns a null Integer into 0, which matches neither state, so visible gets false
      // for all three views. State 1 gives true for loadMoreLayout and loadMoreView and false for
      // loadingMoreLayout. State 2 gives true for loadMoreLayout and loadingMoreLayout and false
      // for loadMoreView.
      safeUnboxShowLoadState = safeUnbox(showLoadState);

      showLoadStateInt2 = (safeUnboxShowLoadState) == (2);
      showLoadStateInt1 = (safeUnboxShowLoadState) == (1);
      if((dirtyFlags & 0xaL) != 0) {
        if(showLoadStateInt1) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
    }

        if ((dirtyFlags & 0xaL) != 0) {
            // the "load more" area is shown while either state 1 or state 2 is active
            showLoadStateInt1BooleanTrueShowLoadStateInt2 = ((showLoadStateInt1) ? (true) : (showLoadStateInt2));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            CommonBindingExt.visible(this.loadMoreLayout, showLoadStateInt1BooleanTrueShowLoadStateInt2);
            CommonBindingExt.visible(this.loadMoreView, showLoadStateInt1);
            CommonBindingExt.visible(this.loadingMoreLayout, showLoadStateInt2);
        }
        // Runs only on a full invalidation, because the button's shape background and the list's
        // linear decoration use fixed values with no variable input.
        if ((dirtyFlags & 0x8L) != 0) {
            CommonBindingExt.setBindShapeBg(this.moreBtn, null, null, 13.0f, 0.5f, null, "#DA493B");
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, null, null, null, 10.0f, null, null, null, null, null, null);
        }
        // 0xd covers list (0x1), adapter (0x4) and full invalidate (0x8); both current values are
        // passed even when only one changed.
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, list, null);
        }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): list
      flag 1 (0x2L): showLoadState
      flag 2 (0x4L): adapter
      flag 3 (0x8L): null
    flag mapping end*/
}
