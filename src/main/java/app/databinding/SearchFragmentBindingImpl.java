/*
 * Concrete search binding that keeps the result list in step with the view model. Each pass reads
 * vm.getMItemList(), registers that LiveData in observable slot 0, and pushes its current value
 * together with the adapter into vRvSearch through setMultiAdapter. The setters for vm and adapter
 * set dirty bits 0x2 and 0x4, a LiveData change reported through onFieldChange sets 0x1, and
 * invalidateAll sets 0x8. Any of these bits reruns the whole pass, so the list shown is whatever
 * the LiveData holds at rebind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.multitype.ItemAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.main.model.MainSearchFragmentModel;

public class SearchFragmentBindingImpl extends SearchFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Both are null, so mapBindings finds the two views through their binding tags, with the
    // SmartRefreshLayout as the root in slot 0.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves the single observable slot used for the LiveData list. The
    // refresh layout in slot 0 doubles as the root.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
    this.vRvSearch.setTag(null);
    this.vSmartRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means rebind everything, and it is included in the 0xf mask.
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
    // An unknown id returns false. A wrongly typed value throws ClassCastException at the cast.
    if (ViewIds.vm == variableId) {
      setVm((MainSearchFragmentModel) variable);
    }
    else if (ViewIds.adapter == variableId) {
      setAdapter((ItemAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable MainSearchFragmentModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Changing vm sets bit 0x2. executeBindings then reads the model's list LiveData again and
      // moves the slot 0 observation to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewIds.vm);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable ItemAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ViewIds.adapter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, the list LiveData. Any other slot falls
        // through to false.
        return onChangeVmItemList((MutableLiveData<List<Object>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmItemList(MutableLiveData<List<Object>> VmItemList, int fieldId) {
    // Only the _all field id counts as a change. Returning true tells the base class the binding
    // is dirty, so a rebind follows.
    if (fieldId == ViewIds._all) {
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
      // Snapshots the flags and then clears them under the lock, so updates during this pass set
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainSearchFragmentModel vm = mVm;
    LiveData<List<Object>> vmItemList = null;
    List<Object> vmItemListGetValue = null;
    ItemAdapter adapter = mAdapter;

    if ((dirtyFlags & 0xfL) != 0) {

                if (vm != null) {
                    // read vm.mItemList
                    vmItemList = vm.getMItemList();
                }
                // Runs even when vm is null and passes null, which drops any earlier LiveData
                // observation in slot 0. When a different LiveData arrives, the old one is
                // unregistered.
                updateLiveDataRegistration(0, vmItemList);


                // A null LiveData or an unset value leaves the list null, and that null is passed
                // on to setMultiAdapter as is.
                if (vmItemList != null) {
                    // read vm.mItemList.getValue()
                    vmItemListGetValue = vmItemList.getValue();
                }
    }
    // Uses the same mask as above, so every dirty bit sets both the adapter and the list again.
    // That includes an adapter-only change of 0x4.
    if ((dirtyFlags & 0xfL) != 0) {

        oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.vRvSearch, adapter, vmItemListGetValue, null, null, null);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.mItemList
      flag 1 (0x2L): vm
      flag 2 (0x4L): adapter
      flag 3 (0x8L): null
    flag mapping end*/
}
