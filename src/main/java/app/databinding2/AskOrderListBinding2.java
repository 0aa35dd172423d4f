/*
 * Binds a RecyclerView to an item adapter and to the item list a view model exposes as LiveData.
 * The two setters store their value, set a dirty bit and request a rebind. executeBindings takes
 * and clears the bits under the lock, re-reads the live list and registers it as observed field 0,
 * so later list changes come back through onFieldChange, then hands adapter and current list to
 * setMultiAdapter. Bit 0 is the list, bit 1 the adapter, bit 2 the view model and bit 3 a full
 * invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import oms.mmc.liba_power.ExtraKeys;

public class AskOrderListBinding2 extends OrderConnectChildBinding  {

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
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  // dirty flag
  public  long mDirtyFlags = -1L;

  public AskOrderListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public AskOrderListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the slot that the view model's live list is registered under in
    // executeBindings.
    super(bindingComponent, root, 1
        );
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: only bit 3 stays, which still falls inside the 0xf mask in
      // executeBindings, so everything is rebound.
      mDirtyFlags = 8L;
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
    // Unknown ids leave the binding untouched and return false; a value of the wrong type for a
    // known id fails on the cast.
    if (ExtraKeys.mAdapter == variableId) {
      setMAdapter((app.multitype.ItemAdapter) variable);
    }
    else if (ExtraKeys.vm == variableId) {
      setVm((oms.mmc.liba_power.ask.vm.AskOrderListVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMAdapter(@Nullable app.multitype.ItemAdapter mAdapter) {
    this.mAdapter = mAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ExtraKeys.mAdapter);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable oms.mmc.liba_power.ask.vm.AskOrderListVM vm) {
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ExtraKeys.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
    }
    return false;
  }
  private boolean onItemListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> Object, int fieldId) {
    // Only a change of the whole observed value marks bit 0; returning true tells the framework a
    // rebind is needed.
    if (fieldId == ExtraKeys._all) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final app.multitype.ItemAdapter mAdapter = this.mAdapter;
    final oms.mmc.liba_power.ask.vm.AskOrderListVM vm = this.mVm;
    java.util.List<? extends java.lang.Object> vmItemList = null;

    // Any of the four bits triggers the full read and set: setVm alone gives 0x4, and 0x4 & 0xf =
    // 4, so the list is re-read and the adapter applied again.
    if ((dirtyFlags & 0xfL) != 0) {
        LiveData<? extends java.util.List<? extends java.lang.Object>> vmLiveItemList = null;

        if (vm != null) {
          // read vm.liveItemList
          vmLiveItemList = vm.getLiveItemList();
        }
        // Called even with null, so replacing or clearing the view model stops observing the
        // previous list.
        updateLiveDataRegistration(0, vmLiveItemList);


        if (vmLiveItemList != null) {
          // read vm.liveItemList.getValue()
          vmItemList = vmLiveItemList.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0xfL) != 0) {

      // vmItemList is null when there is no view model, no live list or no value yet, and it is
      // passed on as null.
      oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, vmItemList, null, null, null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm.liveItemList
      flag 1 (0x2L): mAdapter
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
    flag mapping end*/
}
