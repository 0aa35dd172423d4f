/*
 * Data binding for the home fragment that holds a refresh layout, two RecyclerViews and a
 * TabLayout. It keeps two adapters and a HomeQFRecommendVM as variables and observes three
 * LiveData lists taken from the vm. Each source owns one dirty bit: 0x1 for the item list, 0x2 for
 * the top list, 0x4 for the tab list, 0x8 for mAdapter, 0x10 for rAdapter, 0x20 for vm and 0x40
 * for a full invalidation. executeBindings masks the flags so a change updates only the views that
 * depend on it. The item list and mAdapter feed recyclerView, the top list and rAdapter feed
 * secondRecyclerView, and the tab list's size decides whether the tabs are visible.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.BindingIds;
import app.multitype.ItemAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeQFRecommendVM;

public class FragmentHomeQfBinding extends FragmentHomeQfBinding2 {
  public static final IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // app_bar_layout has an id but no expression, so it is placed in slot 4 and passed to the
    // superclass untouched.
    viewsWithIds.put(R.id.app_bar_layout, 4);
  }
  // views
  public final RecyclerView secondRecyclerView;

  // requery flags
  public long dirtyFlags = -1L;

  public FragmentHomeQfBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  public FragmentHomeQfBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 3 reserves observer slots 0, 1 and 2 for the three LiveData lists
    // registered in executeBindings.
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[4]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[0]
        , (TabLayout) bindings[2]
        );
    this.secondRecyclerView = (RecyclerView) bindings[1];
    this.secondRecyclerView.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the full-invalidation bit; it is part of every mask below, so invalidateAll reruns
      // every binding, including the one-time decorations.
      dirtyFlags = 0x40L;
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
    boolean variableSet = true;
    // Each recognised id is cast to its expected type, which throws ClassCastException on a
    // mismatch; unknown ids return false.
    if (BindingIds.mAdapter == variableId) {
      setMAdapter((ItemAdapter) variable);
    } else if (BindingIds.rAdapter == variableId) {
      setRAdapter((ItemAdapter) variable);
    } else if (BindingIds.vm == variableId) {
      setVm((HomeQFRecommendVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMAdapter(ItemAdapter mAdapter) {
    this.mAdapter = mAdapter;
    synchronized(this) {
      // Only the 0x8 bit is set, so a new mAdapter rebinds recyclerView and leaves
      // secondRecyclerView and the tabs alone.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.mAdapter);
    super.requestRebind();
  }

  @Override
  public void setRAdapter(ItemAdapter rAdapter) {
    this.rAdapter = rAdapter;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.rAdapter);
    super.requestRebind();
  }

  @Override
  public void setVm(HomeQFRecommendVM vm) {
    this.vm = vm;
    synchronized(this) {
      // A new vm sets 0x20, which is in all three masks, so every list is read again from the new
      // vm and the observers are moved to its LiveData.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingIds.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the slots used by updateLiveDataRegistration: 0 is liveItemList, 1 is
    // liveTopList and 2 is liveTabList.
    switch (localFieldId) {
      case 0 :
        return onChangeLiveItemList((MutableLiveData<List<Object>>) object, fieldId);
      case 1 :
        return onChangeLiveTopList((MutableLiveData<List<Object>>) object, fieldId);
      case 2 :
        return onChangeLiveTabList((MutableLiveData<List<String>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLiveItemList(MutableLiveData<List<Object>> LiveItemList, int fieldId) {
    // Only a whole-value change (_all) marks the binding dirty; returning true is what makes the
    // base class schedule a rebind.
    if (fieldId == BindingIds._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
    }

  private boolean onChangeLiveTopList(MutableLiveData<List<Object>> LiveTopList, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
    }

  private boolean onChangeLiveTabList(MutableLiveData<List<String>> LiveTabList, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets bits for a later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // read mAdapter
    ItemAdapter mAdapter = this.mAdapter;
    // read vm.liveTopList.getValue()
    java.lang.Object liveTopListOfVmGetValue = null;
    // read vm.liveItemList
    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmLiveItemList = null;
    // read vm
    HomeQFRecommendVM vm = this.vm;
    // read rAdapter
    ItemAdapter rAdapter = this.rAdapter;
    // read vm.liveItemList.getValue()
    java.lang.Object liveItemListOfVmGetValue = null;
    // read vm.liveTabList.getValue()
    java.lang.Object liveTabListOfVmGetValue = null;
    // read vm.liveTopList
    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmLiveTopList = null;
    // read vm.liveTabList.getValue().size() > 0
    boolean liveTabListOfVmGetValueSizeGt0 = false;
    // read vm.liveTabList
    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmLiveTabList = null;

    // 0x69 is vm, mAdapter, the item-list change and full invalidation. For example, setRAdapter
    // alone sets 0x10, which matches only 0x72, so only secondRecyclerView is rebound.
    if ((dirtyFlags & 0x69L) != 0) {

      if (vm != null) {
        // read vm.liveItemList
        vmLiveItemList = vm.getLiveItemList();
      }
      // Registering even a null LiveData drops the observer from a previous vm; LiveData changes
      // only reach onFieldChange once a lifecycle owner is set on the binding.
      updateLiveDataRegistration(0, vmLiveItemList);

      if (vmLiveItemList != null) {
        // read vm.liveItemList.getValue()
        liveItemListOfVmGetValue = vmLiveItemList.getValue();
      }
    }
    if ((dirtyFlags & 0x72L) != 0) {

      if (vm != null) {
        // read vm.liveTopList
        vmLiveTopList = vm.getLiveTopList();
      }
      updateLiveDataRegistration(1, vmLiveTopList);

      if (vmLiveTopList != null) {
        // read vm.liveTopList.getValue()
        liveTopListOfVmGetValue = vmLiveTopList.getValue();
      }
    }
    // 0x64 is vm, the tab-list change and full invalidation; neither adapter affects the tab
    // visibility.
    if ((dirtyFlags & 0x64L) != 0) {

      if (vm != null) {
        // read vm.liveTabList
        vmLiveTabList = vm.getLiveTabList();
      }
      updateLiveDataRegistration(2, vmLiveTabList);

      if (vmLiveTabList != null) {
        // read vm.liveTabList.getValue()
        liveTabListOfVmGetValue = vmLiveTabList.getValue();
      }

      // read vm.liveTabList.getValue().size()
      int liveTabListOfVmGetValueSize = 0;
      // read vm.liveTabList.getValue().size() > 0
      liveTabListOfVmGetValueSizeGt0 = false;

      // A null list and an empty list both leave the flag false; for example, two tab titles give
      // a size of 2 and the flag true.
      if (liveTabListOfVmGetValue != null) {
        // read vm.liveTabList.getValue().size()
        liveTabListOfVmGetValueSize = ((java.util.List<java.lang.String>) liveTabListOfVmGetValue).size();

        // read vm.liveTabList.getValue().size() > 0
        liveTabListOfVmGetValueSizeGt0 = (liveTabListOfVmGetValueSize) > (0);
      }
    }
    // The decorations depend on no variable, so they are applied only on full invalidation and are
    // not stacked again when the lists change.
    if ((dirtyFlags & 0x40L) != 0) {

      RecyclerViewExtKt.setAdapterLinearDecoration(this.secondRecyclerView, 12.0f, 16.0f, 12.0f, null, 16.0f, null, null, null, null, null, null);
      RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, 12.0f, null, 12.0f, 100.0f, 16.0f, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x72L) != 0) {

      // rAdapter and the current top list go to secondRecyclerView together; a null vm passes a
      // null list.
      RecyclerViewExtKt.setMultiAdapter(this.secondRecyclerView, rAdapter, (java.util.List<?>) liveTopListOfVmGetValue, null, (java.lang.Boolean) true, null);
    }
    if ((dirtyFlags & 0x69L) != 0) {

      RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, (java.util.List<?>) liveItemListOfVmGetValue, null, (java.lang.Boolean) true, null);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      // Gets false whenever the tab list is absent or empty.
      CommonBindingExt.visible(this.tabLayout, liveTabListOfVmGetValueSizeGt0);
    }
  }
}
