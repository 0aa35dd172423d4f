/*
 * Binds a GiftPackage to a row by passing its icon URL to CommonBindingExt.loadImage for ivIcon
 * and its giftName to titleView. setData stores the package and sets bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings then takes and clears the bits and updates both views when either
 * bit is set. price_view and btn_send are found by id and handed to the parent class, but nothing
 * here writes to them.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.GiftPackage;

public class ItemGiftPackageBinding extends GiftPackageItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // mapBindings finds these two views by resource id and places them in slots 3 and 4 of the
    // five-slot bindings array.
    sViewsWithIds.put(R.id.price_view, 3);
    sViewsWithIds.put(R.id.btn_send, 4);
  }

  /**
   * The field starts at -1 with every bit set. The constructor's invalidateAll then sets it to 2,
   * so the first executeBindings always fills both views.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public ItemGiftPackageBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemGiftPackageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.ivIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id returns false. A value that is not a GiftPackage throws ClassCastException at
    // the cast.
    if (ViewKeys.data == variableId) {
      setData((GiftPackage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(GiftPackage Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewKeys.data);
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
      // The flags are read and reset under one lock, so a setData that runs during this pass sets
      // its bit again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GiftPackage data = this.mData;
    java.lang.String dataIcon = null;
    java.lang.String dataGiftName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With null data both strings stay null, and the image and title are then set from null.
        if (data != null) {
            // read data.icon
            dataIcon = data.getIcon();
            // read data.giftName
            dataGiftName = data.getGiftName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        CommonBindingExt.loadImage(this.ivIcon, dataIcon, (null), (8f));
        TextViewBindingAdapter.setText(this.titleView, dataGiftName);
    }
  }
}
