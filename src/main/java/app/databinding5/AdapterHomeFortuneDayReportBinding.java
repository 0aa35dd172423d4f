/*
 * Binds a layout holding a title include, a "more" text button and a RecyclerView, and feeds an
 * adapter and a list into that RecyclerView. The setters store the value in the base-class field,
 * set a bit in dirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the instance lock and runs only the steps the bits ask for. The button background is
 * styled only on a full invalidation, while the adapter and list are pushed again on any change.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import binding.HomeTitleBinding;
import app.databinding3.BindingIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;

public class AdapterHomeFortuneDayReportBinding extends FortuneDayReportBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.home_title_layout, 4);
  }

  // pending-change bits: 0x1 adapter, 0x2 list, 0x4 initial bind
  public long dirtyFlags = -1L;

  // views
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout frameLayout;

  public AdapterHomeFortuneDayReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-slot array: 0 root, 1 frame, 2 more button, 3 RecyclerView, 4 title
    // include. The count must cover the highest slot used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public AdapterHomeFortuneDayReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The include slot can be empty, so HomeTitleBinding.bind runs only when a view was found
    // there.
    super(bindingComponent, root, 0
        , bindings[4] == null ? null : HomeTitleBinding.bind((View) bindings[4])
        , (AppCompatTextView) bindings[2]
        , (RecyclerView) bindings[3]
        );
    this.rootView = (LinearLayoutCompat) bindings[0];
    // Clears the placeholder tags that were used to locate these views during mapping.
    this.rootView.setTag(null);
    this.frameLayout = (FrameLayout) bindings[1];
    this.frameLayout.setTag(null);
    this.moreBtn.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Narrows the flags to 0x4 and schedules the first pass, which styles the button and sets the
    // adapter.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, then works on the copy outside it. A setter that
    // runs during the pass sets new bits for the next pass, and those bits are not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BaseItemAdapter adapter = this.mAdapter;
    java.util.List list = this.mList;
    // Only the full-invalidation bit restyles the button, so adapter or list changes leave its
    // shape background alone.
    if ((dirtyFlags & 0x4L) != 0) {
        CommonBindingExt.setBindShapeBg(this.moreBtn, null, null, 13f, 0.5f, null, "#DA493B");
    }
    // 0x7 covers adapter, list and full invalidation. Example: after setList alone the flags are
    // 0x2, so 0x2 & 0x4 is 0 and the button is skipped, while 0x2 & 0x7 is 2 and the adapter and
    // list are passed on.
    if ((dirtyFlags & 0x7L) != 0) {
        RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, list, null);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observables are registered and no change is ever reported.
    return false;
  }

  @Override
  public void setAdapter(@Nullable BaseItemAdapter Adapter) {
    // The field is written before the flag is set, so the pass started by requestRebind reads the
    // new adapter.
    this.mAdapter = Adapter;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.adapter);
    super.requestRebind();
  }

  @Override
  public void setList(@Nullable java.util.List List) {
    this.mList = List;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.list);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.adapter == variableId) {
      setAdapter((BaseItemAdapter) variable);
    }
    else if (BindingIds.list == variableId) {
      setList((java.util.List) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
