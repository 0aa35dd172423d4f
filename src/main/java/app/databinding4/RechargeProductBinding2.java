/*
 * Concrete binding for a recharge block. It maps four views (a root LinearLayoutCompat, a title, a
 * description and a product RecyclerView) and drives them from two variables, an ItemAdapter and a
 * RechargeProduct. Each setter sets one bit in dirtyFlags and requests a rebind. executeBindings
 * then reads and clears the bits under the lock and updates only the views that depend on the bits
 * that were set. invalidateAll, called at the end of construction, sets the bit that forces a
 * first full pass, so views are written even before any variable is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.RechargeProductData;

public class RechargeProductBinding2 extends RechargeConnectBlockBinding {

  /**
   * Null means the layout includes no other layouts and has no views mapped by id alone.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  public final androidx.appcompat.widget.AppCompatTextView titleView;

  public final androidx.appcompat.widget.AppCompatTextView descView;

  public final androidx.recyclerview.widget.RecyclerView productRecyclerView;

  public RechargeProductBinding2(DataBindingComponent bindingComponent, View root
      ) {
    // mapBindings collects the four tagged views into an array; bindings[0..3] below rely on that
    // order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public RechargeProductBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Each setTag(null) clears the tag the library used to find the view, freeing the tag for
    // other use.
    this.rootLayout.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    this.descView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.descView.setTag(null);
    this.productRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.productRecyclerView.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones field initializer with 0x4, so the first executeBindings runs every
    // branch.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone triggers all three branches: 4 & 7, 4 & 6 and 4 & 4 are all non-zero.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, that is, between a setter or invalidateAll and the next
        // executeBindings.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setAdapter(ItemAdapter adapter) {
    // The field is written before the bit is set, so the next executeBindings reads the new
    // adapter.
    this.adapter = adapter;
    synchronized(this) {
        // Bit 0x1 is for the adapter. Alone it refreshes only the RecyclerView: 1 & 6 is 0, so the
        // text views are left unchanged.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewKeys.adapter);
    super.requestRebind();
  }

  @Override
  public void setData(RechargeProductData.RechargeProduct data) {
    this.data = data;
    synchronized(this) {
        // Bit 0x2 is for data; it refreshes the texts and the list but not the decoration (2 & 4
        // is 0).
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewKeys.data);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    if (ViewKeys.adapter == variableId) {
        setAdapter((ItemAdapter) variable);
    } else if (ViewKeys.data == variableId) {
        setData((RechargeProductData.RechargeProduct) variable);
    } else {
        return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with a local field count of 0 there are no observed fields to react to.
    switch (localFieldId) {
        default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies the bits and clears them together under the lock, so a setter that runs during
    // binding sets fresh bits for the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ItemAdapter adapter = this.adapter;
    RechargeProductData.RechargeProduct data = this.data;
    // 7 covers adapter, data and the full-pass bit, since the list depends on both variables.
    long dirtyFlagsTmp0 = dirtyFlags & 7L;
    List dataList;
    CharSequence dataDescription;
    String dataName;

    if (dirtyFlagsTmp0 != 0) {
        // read data.list
        dataList = data != null ? data.getList() : null;
        // Name and description are read only when data or the full-pass bit changed; with data
        // null both stay null and the text views are cleared.
        if ((dirtyFlags & 6L) != 0 && data != null) {
            // read data.description
            dataDescription = data.formatDescription();
            // read data.name
            dataName = data.getName();
        } else {
            dataName = null;
            dataDescription = null;
        }
    } else {
        dataName = null;
        dataList = null;
        dataDescription = null;
    }
    if ((dirtyFlags & 6L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, dataName);
        TextViewBindingAdapter.setText(this.descView, dataDescription);
    }
    if (dirtyFlagsTmp0 != 0) {
        // Runs for any of the three bits; with data null the list passed is null.
        DataBindingExt.setAdapter(this.productRecyclerView, adapter, dataList, (java.lang.Boolean) true, null);
    }
    if ((dirtyFlags & 4L) != 0) {
        // Only on the full pass: adds the 12.0F linear decoration once rather than on every data
        // or adapter change.
        RecyclerViewExtKt.setAdapterLinearDecoration(this.productRecyclerView, null, null, null, null, 12.0F, null, null, null, null, null, null);
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adapter
      flag 1 (0x2L): data
      flag 2 (0x4L): null
  flag mapping end*/
}
