/*
 * Binds a layout with a search field to a MainSearchModel and an ItemAdapter: one flag picks
 * whether detailRecycler or containerLayout is shown, and the model's item list is handed to
 * detailRecycler. Setters and LiveData changes only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Bits 0x1 and 0x2 come from the observed showDetailTab and itemList LiveData (local fields 0
 * and 1), 0x4 from setVm, 0x8 from setAdapter and 0x10 from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.multitype.ItemAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.model.MainSearchModel;

public class SearchBinding extends MainSearchBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These id-only views take slots 3 to 8 of the mapBindings array; slots 0 to 2 hold the root,
    // detailRecycler and containerLayout, hence nine slots.
    sViewsWithIds.put(R.id.vBaseTopView, 3);
    sViewsWithIds.put(R.id.vLlSearch, 4);
    sViewsWithIds.put(R.id.vEtSearch, 5);
    sViewsWithIds.put(R.id.vIvSearch, 6);
    sViewsWithIds.put(R.id.vTlDetail, 7);
    sViewsWithIds.put(R.id.vVp2Detail, 8);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final LinearLayout containerLayout;

  public long dirtyFlags = -1L;

  public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
        sIncludes, sViewsWithIds));
  }

  public SearchBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields, the two LiveData objects registered in
    // executeBindings.
    super(bindingComponent, root, 2
        , (BaseTopView) bindings[3]
        , (EditText) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[4]
        , (TabLayout) bindings[7]
        , (ViewPager2) bindings[8]
        );
    // Slots 0 to 2 carry binding expressions, so their tags are cleared after mapping, and
    // setRootTag lets the library find this binding from the root.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.detailRecycler = (RecyclerView) bindings[1];
    this.detailRecycler.setTag(null);
    this.containerLayout = (LinearLayout) bindings[2];
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 falls in both 0x15 and 0x1e, so a full invalidation refreshes both the visibility
        // and the list.
        dirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches by variable id; for unknown ids nothing is stored and the method returns false.
    if (ViewIds.vm == variableId) {
      setVm((MainSearchModel) variable);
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
  public void setVm(@Nullable MainSearchModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x4 is in both masks, since a new model changes both the detail flag and the item list
      // that executeBindings reads.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ViewIds.vm);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable ItemAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x8 is only in mask 0x1e, so a new adapter re-reads and rebinds the list but leaves
      // the visibility of the two containers alone.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(ViewIds.adapter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeShowDetailTab((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeItemList((androidx.lifecycle.MutableLiveData<List<Object>>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeShowDetailTab(androidx.lifecycle.MutableLiveData<Boolean> VmShowDetailTab, int fieldId) {
    // Only a change reported with the _all field id marks the flag dirty and returns true; other
    // ids are ignored.
    if (fieldId == ViewIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemList(androidx.lifecycle.MutableLiveData<List<Object>> VmItemList, int fieldId) {
    if (fieldId == ViewIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving during binding sets new
    // bits for the next pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean vmIsNoShowDetailTab = false;
    List<Object> vmItemListGetValue = null;
    MainSearchModel vm = this.mVm;
    boolean vmIsShowDetailTab = false;
    LiveData<List<Object>> vmItemList = null;
    LiveData<Boolean> vmShowDetailTab = null;
    ItemAdapter adapter = this.mAdapter;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x15 = 0x1 | 0x4 | 0x10: the detail flag is recomputed when its LiveData fires, the model
      // changes or everything is invalidated.
      if ((dirtyFlags & 0x15L) != 0) {
        if (vm != null) {
          vmShowDetailTab = vm.isShowDetailTab();
        }
        // Registering null when there is no model drops any observer left on an earlier model's
        // LiveData.
        updateLiveDataRegistration(0, vmShowDetailTab);


        // safeUnbox turns a missing LiveData or a null value into false, so with no model
        // detailRecycler gets true and containerLayout false; a value of true swaps both.
        vmIsShowDetailTab = ViewDataBinding.safeUnbox(vmShowDetailTab != null ? vmShowDetailTab.getValue() : null);
        vmIsNoShowDetailTab = ViewDataBinding.safeUnbox(!vmIsShowDetailTab);
      }
      // 0x1e = 0x2 | 0x4 | 0x8 | 0x10, which includes the adapter bit because the list is handed
      // to the adapter below.
      if ((dirtyFlags & 0x1eL) != 0) {
        if (vm != null) {
          vmItemList = vm.getItemList();
        }
        updateLiveDataRegistration(1, vmItemList);


        if (vmItemList != null) {
          vmItemListGetValue = vmItemList.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x15L) != 0) {

      CommonBindingExt.visible(this.detailRecycler, vmIsNoShowDetailTab);
      CommonBindingExt.visible(this.containerLayout, vmIsShowDetailTab);
    }
    if ((dirtyFlags & 0x1eL) != 0) {

      // When there is no model or no value, the list passed here is null.
      RecyclerViewExtKt.setMultiAdapter(this.detailRecycler, adapter, vmItemListGetValue, null, null, null);
    }
  }
}
