/*
 * Binds one HomeMessageData item to an order-notification row. setData stores the item and sets
 * bit 0x1, while invalidateAll sets bit 0x2. executeBindings runs when either bit is set and
 * copies the item's content, created_at and title strings into the three text views. A null item
 * leaves all three strings null, and those nulls are still passed to the text views. The divider
 * is mapped but never bound.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding3.BindingIds;

import oms.mmc.centerservice.bean.HomeMessageData;
import oms.mmc.fortunetelling.corelibrary.R;

public class BinderOrderNotifycationBinding extends OrderNotifyBinding {
  public static final IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // The divider has an id but no expression; it takes slot 4 of the five slots requested below.
    viewsWithIds.put(R.id.divider, 4);
  }
  // views
  public final ConstraintLayout rootLayout;

  // requery flags
  public long dirtyFlags = -1L;

  public BinderOrderNotifycationBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  public BinderOrderNotifycationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvContent.setTag(null);
    this.tvDate.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit, kept separate from the data bit 0x1; executeBindings
      // checks both through the mask 0x3.
      dirtyFlags = 0x2L;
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
    // Only BindingIds.data is recognised, and the cast throws ClassCastException if the value is
    // not a HomeMessageData; any other id returns false.
    if (BindingIds.data == variableId) {
      setData((HomeMessageData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(HomeMessageData data) {
    this.mData = data;
    synchronized(this) {
      // Setting the bit under the lock before notifying and requesting a rebind means the
      // scheduled pass is guaranteed to see the new item.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags together lets a setData call made during this pass mark a
      // new pass rather than be lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    HomeMessageData data = this.mData;
    String dataGetCreated_at = null;
    String tvContentGetData = null;
    String dataGetTitle = null;

    // For example, after setData alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
    // strings are read again; with a null item they stay null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (data != null) {
        // read data.content
        tvContentGetData = data.getContent();
        // read data.created_at
        dataGetCreated_at = data.getCreated_at();
        // read data.title
        dataGetTitle = data.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs under the same mask as the reads, so the three texts are always set together from one
      // snapshot of the item.
      TextViewBindingAdapter.setText(this.tvContent, tvContentGetData);
      TextViewBindingAdapter.setText(this.tvDate, dataGetCreated_at);
      TextViewBindingAdapter.setText(this.tvTitle, dataGetTitle);
    }
  }
}
