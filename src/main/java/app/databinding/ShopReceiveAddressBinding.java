/*
 * Data binding for the receive-address form that mirrors the view model's area LiveData into
 * vATvArea, the only bound view. executeBindings registers this binding on that LiveData as
 * observed field 0. A new area value then arrives through onFieldChange, which sets bit 0x1 and
 * leads to another pass. Bit 0x2 marks a new model and 0x4 a full rebind; any of the three
 * re-reads the area.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import oms.mmc.dramevex.plug.R;
import oms.mmc.main.model.ShopReceiveVM;
import dramevex.plug.variables.ViewIds;

public class ShopReceiveAddressBinding extends ShopReceiveTwoBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The five views registered here are located by id only, in slots 2 to 6; slot 1 is the tagged
    // area text that executeBindings writes.
    sViewsWithIds.put(R.id.vATvTitle, 2);
    sViewsWithIds.put(R.id.vAEtName, 3);
    sViewsWithIds.put(R.id.vAEtPhone, 4);
    sViewsWithIds.put(R.id.vAEtAddress, 5);
    sViewsWithIds.put(R.id.vATvGet, 6);
  }

  public long mDirtyFlags = -1L;
  @NonNull
  public final NestedScrollView rootScrollView;

  public ShopReceiveAddressBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ShopReceiveAddressBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 tells the base class to keep one observed-field slot, used for the area LiveData.
    super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatEditText) bindings[5], (androidx.appcompat.widget.AppCompatEditText) bindings[3], (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.vATvArea.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeArea((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeArea(androidx.lifecycle.MutableLiveData<java.lang.String> Area, int fieldId) {
    // Only a whole-object change counts, which is how a LiveData change is reported; other field
    // ids return false so no rebind is requested.
    if (fieldId == ViewIds._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable ShopReceiveVM vm) {
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewIds.vm);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (ViewIds.vm == variableId) {
      setVm((ShopReceiveVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShopReceiveVM vm = this.mVm;
    androidx.lifecycle.LiveData<java.lang.String> vmArea = null;
    java.lang.String vmAreaGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (vm != null) {
        vmArea = vm.getLiveArea();
      }
      // Runs on every pass, even when vm is null, so the observer follows whichever LiveData the
      // current model returns and drops the previous one when the model changes.
      updateLiveDataRegistration(0, vmArea);


      if (vmArea != null) {
        // The value is read directly, so a LiveData that holds no value yet leaves the area text
        // set to null.
        vmAreaGetValue = vmArea.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvArea, vmAreaGetValue);
    }
  }
}
