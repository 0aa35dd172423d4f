/*
 * Binds a RechargeProduct and an ItemAdapter to a rounded container holding a title, a description
 * and a product list. With no ID map, mapBindings finds all four views through their binding tags.
 * The setters store a value and set a dirty bit (0x1 for the adapter, 0x2 for the data), and
 * invalidateAll sets 0x4. executeBindings snapshots and clears these bits under the lock, then
 * updates only the views that depend on them. One-time styling of the container and list runs only
 * when 0x4 is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.RechargeProductData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RechargeProductBinding extends ItemRechargeGraphicsBlockBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  public final LinearLayoutCompat roundContainer;
  public final AppCompatTextView titleView;
  public final AppCompatTextView descView;
  public final RecyclerView productList;

  public RechargeProductBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots, one for each tagged view, at indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public RechargeProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.roundContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.roundContainer.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    this.descView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.descView.setTag(null);
    this.productList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.productList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone marks a full rebind. Every mask in executeBindings includes it, so the styling,
      // texts and list are all refreshed.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Two variables are accepted, and any other ID returns false. A value of the wrong type fails
    // the cast.
    if (ViewKeys.adapter == variableId) {
      setAdapter((ItemAdapter) variable);
    }
    else if (ViewKeys.data == variableId) {
      setData((RechargeProductData.RechargeProduct) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(ItemAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewKeys.adapter);
    super.requestRebind();
  }
  @Override
  public void setData(RechargeProductData.RechargeProduct Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x2 refreshes the title, the description and the list. Null data leaves all three with
      // null values.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewKeys.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ItemAdapter adapter = mAdapter;
    final RechargeProductData.RechargeProduct data = mData;
    List dataList = null;
    java.lang.CharSequence dataFormatDescription = null;
    java.lang.String dataName = null;

    // Any bit may require the list, so data.getList() is read whenever data is present.
    if ((dirtyFlags & 0x7L) != 0) {

      if (data != null) {
        // read data.list
        dataList = data.getList();
      }


      // Texts are read only for data changes or full rebinds. After setAdapter alone the flags are
      // 0x1, and 0x1 & 0x6 = 0, so name and description stay null locals and are not written
      // below.
      if (((dirtyFlags & 0x6L) != 0) && (data != null)) {
        // read data.formatDescription()
        dataFormatDescription = data.formatDescription();
        // read data.name
        dataName = data.getName();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Runs only when 0x4 is set, on the first pass after construction or after a later
      // invalidateAll. It applies 16.0f rounding to the container and a 0.5f linear decoration to
      // the list; a new adapter or new data does not redo it.
      CommonBindingExt.setRound(this.roundContainer, 16.0f);
      RecyclerViewExtKt.setAdapterLinearDecoration(this.productList, null, null, null, null, 0.5f, null, null, null, null, null, null);
    }
    // This uses the same 0x6 mask as the reads, so the texts are written only when the locals were
    // filled.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, dataName);
      TextViewBindingAdapter.setText(this.descView, dataFormatDescription);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The adapter and list are always applied together. For example, setData alone gives 0x2,
      // and 0x2 & 0x7 is nonzero, so the current adapter is reapplied with the new list.
      DataBindingExt.setAdapter(this.productList, adapter, dataList, true, null);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
