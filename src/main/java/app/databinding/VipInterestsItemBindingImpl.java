/*
 * Fills the VIP interests item views. setItem and setIsShowLine store their value, set bit 0x1 or
 * 0x2 under the lock, and request a rebind, while invalidateAll sets 0x4. executeBindings copies
 * and clears the bits. It updates the icon and texts when 0x1 or 0x4 is set, and the line
 * visibility when 0x2 or 0x4 is set, so each setter refreshes only its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.ui.adapter.VipInterestsBinder;

public class VipInterestsItemBindingImpl extends VipInterestsItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // vTvGet is found by id and put in slot 5. It gets neither setTag(null) nor any data below.
    sViewsWithIds.put(R.id.vTvGet, 5);
  }

  // views
  public final ConstraintLayout rootLayout;

  /**
   * This view is held here rather than in the parent, and its visibility follows isShowLine.
   */
  public final View lineView;

  public VipInterestsItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The six slots are: 0 root, 1 icon, 2 title, 3 content, 4 line and 5 vTvGet, as unpacked by
    // the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public VipInterestsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.lineView = (View) bindings[4];
    this.lineView.setTag(null);
    this.vIvIcon.setTag(null);
    this.vTvContent.setTag(null);
    this.vTvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 sits in both masks, 0x5 and 0x6, so the first pass after construction fills every
      // bound view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setIsShowLine(Boolean isShowLine) {
    this.mIsShowLine = isShowLine;
    synchronized(this) {
      // Bit 0x2 on its own does not reload the item: 0x2 & 0x5 is zero, so toggling the line never
      // refetches the icon.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewIds.isShowLine);
    super.requestRebind();
  }

  @Override
  public void setItem(VipInterestsBinder.VipInterestItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewIds.item);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for the item and isShowLine ids. For any other id it returns false and changes
    // nothing.
    if (ViewIds.item == variableId) {
      setItem((VipInterestsBinder.VipInterestItem) variable);
    } else if (ViewIds.isShowLine == variableId) {
      setIsShowLine((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen under the lock. A setter that runs during this pass sets new
      // bits and triggers another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxIsShowLine = false;
    java.lang.String itemIconUrl = null;
    java.lang.String itemDes = null;
    java.lang.String itemTitle = null;
    VipInterestsBinder.VipInterestItem item = mItem;
    Boolean isShowLine = mIsShowLine;

    if ((dirtyFlags & 0x5L) != 0) {



      // A null item leaves the url and both texts null. loadImage then gets a null url, and the
      // title and content are set to null.
      if (item != null) {
        // read item.iconUrl
        itemIconUrl = item.getIconUrl();
        // read item.des
        itemDes = item.getDes();
        // read item.title
        itemTitle = item.getTitle();
      }
    }
    // safeUnbox maps a null isShowLine to false, so visible receives false rather than throwing.
    if ((dirtyFlags & 0x6L) != 0) {



      // read androidx.databinding.ViewDataBinding.safeUnbox(isShowLine)
      androidxDatabindingViewDataBindingSafeUnboxIsShowLine = androidx.databinding.ViewDataBinding.safeUnbox(isShowLine);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      CommonBindingExt.visible(this.lineView, androidxDatabindingViewDataBindingSafeUnboxIsShowLine);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      CommonBindingExt.loadImage(this.vIvIcon, itemIconUrl, null, true);
      TextViewBindingAdapter.setText(this.vTvContent, itemDes);
      TextViewBindingAdapter.setText(this.vTvTitle, itemTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): isShowLine
      flag 2 (0x4L): null
  flag mapping end*/
}
