/*
 * Data-binding implementation for a key-day item, holding three variables: content, adapter and
 * bean. Each setter stores its value, marks a dirty bit, notifies the property and requests a
 * rebind. executeBindings takes and clears the dirty bits under a lock, then writes only the
 * affected views: the content text, the RecyclerView list built from the bean's dec list, and the
 * bean's title. Changes to observable fields are not tracked, so only the setters or invalidateAll
 * cause views to update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzPPMonthFortuneDetailTimeAdapter;
import oms.mmc.liba_power.xzpp.bean.XzPPFortuneKeyDay;

public class FortuneKeyDayItemBinding
  extends XzPPMonthFortuneDetailItemBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the vLlTop and vIvIcon IDs to slots 4 and 5 so mapBindings collects those views by ID.
   */
  public static final SparseIntArray sViewsWithIds;
  public final TextView contentTextView;
  // Dirty bits: 1 = content, 2 = adapter, 4 = bean, 8 = full rebind
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.vLlTop, 4);
    sViewsWithIds.put(R.id.vIvIcon, 5);
  }
  
  public FortuneKeyDayItemBinding(DataBindingComponent bindingComponent, View root)
  {
    // 6 is the size of the bindings array, slots 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  public FortuneKeyDayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot layout: 0 root, 1 title, 2 recycler, 3 content, 4 top layout, 5 icon.
    super(bindingComponent, root, 0, (ImageView)bindings[5], (LinearLayout)bindings[4], (RecyclerView)bindings[2], (TextView)bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the tags mapBindings used to locate these views.
    this.rootLayout.setTag(null);
    this.contentTextView = (TextView)bindings[3];
    this.contentTextView.setTag(null);
    this.vRvContent.setTag(null);
    this.vTvTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Copying and zeroing under the lock means a setter called during this pass sets a fresh bit
      // for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String content = this.mContent;
    XzPPMonthFortuneDetailTimeAdapter adapter = this.mAdapter;
    XzPPFortuneKeyDay bean = this.mBean;
    List decList = null;
    String title = null;
    // 9 is content or full rebind; after setContent alone the flags are 1, so only the content
    // text is written.
    long contentDirty = 9L & dirtyFlags;
    // 0xE is adapter, bean or full rebind; a new adapter alone still needs the list, so decList is
    // read from the current bean.
    long listDirty = dirtyFlags & 0xE;
    if (listDirty != 0L)
    {
      // A null bean leaves decList and title null, and those nulls are still pushed to the views.
      if (bean != null) {
        decList = bean.getDec();
      }
      // 0xC is bean or full rebind; with flags 2 (adapter only) the title is neither read nor
      // written.
      if (((dirtyFlags & 0xC) != 0L) && (bean != null)) {
        title = bean.getTitle();
      }
    }
    if (contentDirty != 0L) {
      TextViewBindingAdapter.setText(this.contentTextView, content);
    }
    if (listDirty != 0L) {
      RecyclerViewExtKt.setAdapter(this.vRvContent, adapter, decList, null);
    }
    if ((dirtyFlags & 0xC) != 0L) {
      TextViewBindingAdapter.setText(this.vTvTitle, title);
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning 8 instead of OR-ing is enough, since every mask in executeBindings includes bit
      // 8.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are registered, so field changes never mark anything dirty.
    return false;
  }
  
  @Override
  public void setAdapter(XzPPMonthFortuneDetailTimeAdapter adapter)
  {
    this.mAdapter = adapter;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
    }
    // Notifies observers of this property, then schedules executeBindings.
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  
  @Override
  public void setBean(XzPPFortuneKeyDay bean)
  {
    this.mBean = bean;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x4;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }
  
  @Override
  public void setContent(String content)
  {
    this.mContent = content;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(BR.content);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value)
  {
    // Returns false for an unknown ID; a value of the wrong type throws ClassCastException at the
    // matching cast.
    if (BR.content == variableId)
    {
      setContent((String)value);
    }
    else if (BR.adapter == variableId)
    {
      setAdapter((XzPPMonthFortuneDetailTimeAdapter)value);
    }
    else
    {
      if (BR.bean != variableId) {
        return false;
      }
      setBean((XzPPFortuneKeyDay)value);
    }
    return true;
  }
}
