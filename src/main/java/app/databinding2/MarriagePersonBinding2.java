/*
 * Binds a marriage-person item. It fills the male and female names from a RecordModel, two
 * birthday strings from the adapter and a checkbox drawable from isSelect, and shows one of three
 * badges by type. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the bits and updates only the views whose inputs
 * changed. Bit 0x10, set by invalidateAll, is part of every mask, so a full invalidate refreshes
 * every view.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvavan.pay.model.RecordModel;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter;

public class MarriagePersonBinding2 extends MarriagePersonBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts the two ids given here at slots 9 and 10 of the array that mapBindings builds.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vIvMale, 9);
    sViewsWithIds.put(R.id.vIvFemale, 10);
  }

  // views
  public final ConstraintLayout root;

  public final TextView birthdayText;

  public final TextView birthdayTextAlt;

  public final TextView firstBadge;

  public final TextView secondBadge;

  public final TextView thirdBadge;

  public MarriagePersonBinding2(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills an 11-slot array, with slot 0 the root, which the next constructor unpacks
    // by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public MarriagePersonBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five slots go to the parent constructor, among them the two id-mapped views at slots 10 and
    // 9; the remaining views are kept as fields here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on each captured view; setRootTag below then tags only the root.
    this.root.setTag(null);
    this.birthdayText = (android.widget.TextView) bindings[3];
    this.birthdayText.setTag(null);
    this.birthdayTextAlt = (android.widget.TextView) bindings[5];
    this.birthdayTextAlt.setTag(null);
    this.firstBadge = (android.widget.TextView) bindings[6];
    this.firstBadge.setTag(null);
    this.secondBadge = (android.widget.TextView) bindings[7];
    this.secondBadge.setTag(null);
    this.thirdBadge = (android.widget.TextView) bindings[8];
    this.thirdBadge.setTag(null);
    this.vIvCheck.setTag(null);
    this.vTvFemale.setTag(null);
    this.vTvMale.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x10 alone already matches every branch mask in
        // executeBindings.
        mDirtyFlags = 0x10L;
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
  public void setAdapter(XzMarriagePersonAdapter adapter) {
    // The field is written before the dirty bit, so the next executeBindings reads the new value.
    this.mAdapter = adapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setIsSelect(Boolean isSelect) {
    this.mIsSelect = isSelect;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isSelect);
    super.requestRebind();
  }

  @Override
  public void setItem(RecordModel item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setType(Integer type) {
    this.mType = type;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (BR.item == variableId) {
        setItem((com.talvavan.pay.model.RecordModel) variable);
      }
      else if (BR.isSelect == variableId) {
        setIsSelect((java.lang.Boolean) variable);
      }
      else if (BR.adapter == variableId) {
        setAdapter((oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter) variable);
      }
      else if (BR.type == variableId) {
        setType((java.lang.Integer) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the field count is 0), so there is never a field change
    // to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a setter called while bindings run sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemMaleName = null;
    String itemFemaleName = null;
    String adapterGetBirthdayFormatItemFalse = null;
    String adapterGetBirthdayFormatItemTrue = null;
    boolean typeEqual3 = false;
    boolean typeEqual2 = false;
    boolean typeEqual1 = false;
    Drawable checkDrawable = null;
    boolean isSelectTrue = false;
    // Each field is read once into a local, so the whole pass works on one consistent set of
    // values.
    RecordModel item = mItem;
    Boolean isSelect = mIsSelect;
    XzMarriagePersonAdapter adapter = mAdapter;
    Integer type = mType;

    // The birthday strings depend on item and adapter (0x1 or 0x4) and the names only on item
    // (0x1). A null item leaves both names null. A null adapter leaves both birthday strings null,
    // so those text views are cleared.
    if ((dirtyFlags & 0x15L) != 0) {
      if ((dirtyFlags & 0x11L) != 0) {
        if (item != null) {
          // read item.maleName
          itemMaleName = item.getMaleName();
          // read item.femaleName
          itemFemaleName = item.getFemaleName();
        }
      }
      if (adapter != null) {
        // read adapter.getBirthdayFormat(item, false)
        adapterGetBirthdayFormatItemFalse = adapter.getBirthdayFormat(item, false);
        // read adapter.getBirthdayFormat(item, true)
        adapterGetBirthdayFormatItemTrue = adapter.getBirthdayFormat(item, true);
      }
    }
      if((dirtyFlags & 0x12L) != 0) {
        // read ViewDataBinding.safeUnbox(isSelect)
        isSelectTrue = ViewDataBinding.safeUnbox(isSelect);
        checkDrawable = isSelectTrue ? AppCompatResources.getDrawable(vIvCheck.getContext(), R.drawable.dramevex_userinfo_checkbox_true) : AppCompatResources.getDrawable(vIvCheck.getContext(), R.drawable.dramevex_userinfo_checkbox_false);
      }
      if((dirtyFlags & 0x18L) != 0) {
        // read ViewDataBinding.safeUnbox(type)
        typeEqual3 = ViewDataBinding.safeUnbox(type) == 3;
        typeEqual2 = ViewDataBinding.safeUnbox(type) == 2;
        typeEqual1 = ViewDataBinding.safeUnbox(type) == 1;
      }
    // The view updates reuse the masks of the computations above, so a view is touched only when
    // one of its inputs changed.
    if ((dirtyFlags & 0x15L) != 0) {
      TextViewBindingAdapter.setText(this.birthdayText, adapterGetBirthdayFormatItemTrue);
      TextViewBindingAdapter.setText(this.birthdayTextAlt, adapterGetBirthdayFormatItemFalse);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      CommonBindingExt.visible(this.firstBadge, typeEqual1);
      CommonBindingExt.visible(this.secondBadge, typeEqual2);
      CommonBindingExt.visible(this.thirdBadge, typeEqual3);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.vIvCheck, checkDrawable);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.vTvFemale, itemFemaleName);
      TextViewBindingAdapter.setText(this.vTvMale, itemMaleName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): isSelect
      flag 2 (0x4L): adapter
      flag 3 (0x8L): type
      flag 4 (0x10L): null
    */
}
