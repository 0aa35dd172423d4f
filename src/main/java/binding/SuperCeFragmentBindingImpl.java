/*
 * Concrete binding that feeds the view model's item list and the adapter into the RecyclerView.
 * Setters and LiveData callbacks OR bits into mDirtyFlags under the object lock and then request a
 * rebind. executeBindings swaps the flags to zero, reads vm.itemList, registers it as observed
 * field 0, and passes the adapter and the current list to setMultiAdapter. The flag table at the
 * end of the class names each bit.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.DataBindingIds;
import oms.mmc.centerservice.R;

public class SuperCeFragmentBindingImpl extends SuperCeFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Places views that have ids but no expressions into slots 2 to 4 of the bindings array; slots 0
   * and 1 are the root and the recycler view.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vBaseTopViewSuperCe, 2);
    sViewsWithIds.put(R.id.vSmartRefreshSuperCe, 3);
    sViewsWithIds.put(R.id.vBaseLoadViewSuperCe, 4);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the full-rebind
   * bit 0x8.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public SuperCeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, the recycler view and the three views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public SuperCeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 matches the single observed value, vm.itemList.
    super(bindingComponent, root, 1, (oms.mmc.centerservice.widget.BaseLoadView) bindings[4]
        , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );

    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the tag used to find this view during mapping, so it is not left on the view.
    this.rootLayout.setTag(null);
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  
  @Override
  public void executeBindings() {
    long localDirtyFlags;
    synchronized(this) {
      localDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmItemList = null;
    oms.mmc.centerservice.ui.model.SuperCeViewModel vm = mVm;
    app.multitype.ItemAdapter adapter = mAdapter;
    java.util.List<java.lang.Object> vmItemListGetValue = null;

    // Mask 0xf covers all four flags, so a change to the list, vm or adapter, or a full
    // invalidate, recomputes everything.
    if ((localDirtyFlags & 0xfL) != 0) {



        if (vm != null) {
          // read vm.itemList
          vmItemList = vm.getItemList();
        }
        // Runs even when vmItemList is null, so the listener on a previously observed list is
        // dropped when vm changes or is cleared.
        updateLiveDataRegistration(0, vmItemList);


        if (vmItemList != null) {
          // read vm.itemList.getValue()
          vmItemListGetValue = vmItemList.getValue();
        }
    }
    if ((localDirtyFlags & 0xfL) != 0) {

      // With a null vm or a LiveData holding no value, a null list is passed here.
      oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, adapter, vmItemListGetValue, null, null, null);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (DataBindingIds.vm == variableId) {
        setVm((oms.mmc.centerservice.ui.model.SuperCeViewModel) variable);
      }
      else if (DataBindingIds.adapter == variableId) {
        setAdapter((app.multitype.ItemAdapter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setAdapter(@Nullable app.multitype.ItemAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(DataBindingIds.adapter);
    super.requestRebind();
  }

  public void setVm(@Nullable oms.mmc.centerservice.ui.model.SuperCeViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(DataBindingIds.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed field: the item list registered during executeBindings.
    // Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ItemList, int fieldId) {
    // Only DataBindingIds._all, which the LiveData emits on every value change, marks the list dirty; other
    // field ids are ignored.
    if (fieldId == DataBindingIds._all) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): vm.itemList
      flag 1 (0x2L): vm
      flag 2 (0x4L): adapter
      flag 3 (0x8L): null
    flag mapping end*/
}
