/*
 * Connects a RecyclerView screen to a list adapter and a vm object, keeping the shown items in
 * step with the vm's LiveData list. Each setter stores its variable, sets its dirty bit and
 * requests a rebind. executeBindings later snapshots and clears the bits, re-registers the
 * observer on the live list in slot 0, and pushes the adapter and current list into the
 * RecyclerView. When that LiveData changes, onFieldChange sets bit 0 so the next pass reloads the
 * list. The dirty bits are shared state guarded by synchronizing on this, and the decoration is
 * applied only on a full invalidate.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.multitype.ItemAdapter;
import app.databinding3.BindingIds;

import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeTeacherVM;

@SuppressWarnings("ALL")
public class FortuneListBinding extends HomeTeacherBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_img_view, 2);
    sViewsWithIds.put(R.id.top_title_view, 3);
    sViewsWithIds.put(R.id.top_title_layout, 4);
    sViewsWithIds.put(R.id.searcher_icon_view, 5);
    sViewsWithIds.put(R.id.message_icon_view, 6);
    sViewsWithIds.put(R.id.message_count_view, 7);
    sViewsWithIds.put(R.id.load_view, 8);
    sViewsWithIds.put(R.id.refresh_layout, 9);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public FortuneListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: 0 is the root, 1 is the RecyclerView, and 2 to 9 are the ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public FortuneListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed fields. Slot 0 holds the live item list, which executeBindings
    // registers and onFieldChange reports on.
    super(bindingComponent, root, 1
        , (oms.mmc.centerservice.widget.BaseLoadView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
        );
    // The root and the RecyclerView have no entry in sViewsWithIds, yet they take slots 0 and 1.
    // Their tags are cleared once mapped, and setRootTag ties this binding to the root view.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 stands for a full rebind: it passes both tests in executeBindings, so the
        // decoration and the adapter are both applied.
        mDirtyFlags = 0x8L;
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
    // Returns false for any id other than rAdapter and vm, telling the caller this binding does
    // not hold that variable.
    if (BindingIds.rAdapter == variableId) {
      setRAdapter((ItemAdapter) variable);
    }
    else if (BindingIds.vm == variableId) {
      setVm((HomeTeacherVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setRAdapter(@Nullable ItemAdapter rAdapter) {
    // The adapter is kept in mAdapter. Bit 1 only passes the 0xf test in executeBindings, so a new
    // adapter re-runs setMultiAdapter but not the decoration.
    this.mAdapter = rAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.rAdapter);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable HomeTeacherVM vm) {
    // Bit 2 makes the next pass read the vm's live list and re-register on it, which replaces the
    // observer on the previous vm's list.
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field; it is registered with the vm's live item list.
    switch (localFieldId) {
      case 0 :
        return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList, int fieldId) {
    // Only a whole-object change (_all) sets bit 0 and returns true, which asks for a rebind; any
    // other field id is ignored and returns false.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and then clear under the lock, so a change that arrives mid-pass sets fresh bits and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copies keep this pass consistent if a setter runs at the same time.
    ItemAdapter adapterRAdapter = mAdapter;
    HomeTeacherVM vmRef = mVm;
    androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> vmItemList = null;
    java.util.List<java.lang.Object> vmItemListGetValue = null;

    // Any of bits 0 to 3 re-reads the list. For example, after setVm only bit 2 (0x4) is set: 0x4
    // & 0xf is nonzero, so the list is fetched, while 0x4 & 0x8 is zero, so the decoration step
    // below is skipped.
    if ((dirtyFlags & 0xfL) != 0) {



                if (vmRef != null) {
                    // read vm.liveItemList
                    vmItemList = vmRef.getLiveItemList();
                }
                // Runs even when vmItemList is null, so the old observer is dropped when vm is
                // cleared.
                updateLiveDataRegistration(0, vmItemList);


                // vmItemListGetValue stays null when vm is null or the LiveData holds no value,
                // and that null is passed on to setMultiAdapter.
                if (vmItemList != null) {
                    // read vm.liveItemList.getValue()
                    vmItemListGetValue = vmItemList.getValue();
                }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Runs only on bit 3, which invalidateAll sets, so the decoration is added on a full
        // rebind and not on every list change.
        RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, 12f, 16f, 12f, 16f, 16f, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0xfL) != 0) {

        RecyclerViewExtKt.setMultiAdapter(this.recyclerView, adapterRAdapter, vmItemListGetValue, null, null, null);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): vm.liveItemList
        flag 1 (0x2L): rAdapter
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
