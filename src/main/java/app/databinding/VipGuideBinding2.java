/*
 * Binds a layout's RecyclerView to the item list of a VipGuideModel through an ItemAdapter,
 * keeping the TabLayout only as a mapped view. setVm and setAdapter store their value, set a dirty
 * bit (0x2 and 0x4) and request a rebind. A change in the observed item LiveData sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x8. executeBindings clears the bits, and because both of
 * its checks use mask 0xf, any pending bit re-reads the list, re-registers its observer and passes
 * the adapter and the list to vRvContent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.multitype.ItemAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.vip.center.help.VipGuideModel;

public class VipGuideBinding2 extends VipGuideBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The tab layout is an id-only view in slot 2; slot 0 is the root and slot 1 the
    // expression-bound RecyclerView, so three slots are mapped.
    sViewsWithIds.put(R.id.vTlVip, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public VipGuideBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
        sIncludes, sViewsWithIds));
  }

  public VipGuideBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the item LiveData registered under id 0 in executeBindings.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        , (TabLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // vRvContent is assigned by the superclass but carries an expression, so its binding tag is
    // cleared here.
    this.vRvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the one bit no setter or observer uses, and it lies inside mask 0xf.
        dirtyFlags = 0x8L;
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
    if (ViewIds.vm == variableId) {
      setVm((VipGuideModel) variable);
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
  public void setVm(@Nullable VipGuideModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewIds.vm);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable ItemAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Example: after setAdapter alone dirtyFlags is 0x4, and 0x4 & 0xf is nonzero, so the list
      // is read again and rebound with the new adapter.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ViewIds.adapter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemList((androidx.lifecycle.MutableLiveData<List<Object>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemList(androidx.lifecycle.MutableLiveData<List<Object>> VmItemList, int fieldId) {
    // Only the _all field id marks the list dirty; other ids return false, which triggers no
    // rebind.
    if (fieldId == ViewIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets changes made during binding set fresh bits for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    List<Object> vmItemListGetValue = null;
    VipGuideModel vm = this.mVm;
    LiveData<List<Object>> vmItemList = null;
    ItemAdapter adapter = this.mAdapter;

    if ((dirtyFlags & 0xfL) != 0) {
      if (vm != null) {
        vmItemList = vm.getMItemList();
      }
      // Passing null when there is no model unregisters any observer left on an earlier model's
      // list.
      updateLiveDataRegistration(0, vmItemList);


      if (vmItemList != null) {
        vmItemListGetValue = vmItemList.getValue();
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {

      // With no model or no value the list passed is null, and the adapter may also be null if
      // none was set.
      RecyclerViewExtKt.setMultiAdapter(this.vRvContent, adapter, vmItemListGetValue, null, null, null);
    }
  }
}
