/*
 * Binds one pay-item row: an item's image URL, count text and price text go to an image and two
 * text views, and a selection flag picks the check icon. The two setters store a value, set a
 * dirty bit (0x1 for the item, 0x2 for the selection) and ask for a rebind; invalidateAll sets bit
 * 0x4 instead. executeBindings takes and clears those bits under the object lock, then refreshes
 * only the views whose inputs changed. The constructor takes five views from the mapped bindings
 * and ends with invalidateAll, so the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.dramevex.plug.R;
import androidx.appcompat.content.res.AppCompatResources;
import dramevex.plug.variables.ViewIds;

public class BuddhaPropPayItemBinding2 extends BuddhaPropPayItemBinding {
  /**
   * Null, so mapBindings in the first constructor is told this layout has no included layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Null, so no views are looked up by id beyond the tagged ones mapBindings returns.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public final LinearLayout root;

  public final AppCompatImageView checkIcon;

  public final AppCompatImageView propImage;

  public final AppCompatTextView numText;

  public final AppCompatTextView priceText;

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4 before any
   * binding pass runs; every later write happens inside synchronized(this).
   */
  public long mDirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public BuddhaPropPayItemBinding2(DataBindingComponent bindingComponent, View root) {
    // The count 5 sizes the returned array to hold indices 0 to 4, which the second constructor
    // reads in a fixed order: root, check icon, prop image, count text, price text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public BuddhaPropPayItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange below, which handles no observable fields.
    super(bindingComponent, root, 0
        );
    this.root = (LinearLayout) bindings[0];
    // Each view's tag is cleared once it is taken from the array, so the binding's markers do not
    // stay on the views.
    this.root.setTag(null);
    this.checkIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.checkIcon.setTag(null);
    this.propImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.propImage.setTag(null);
    this.numText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.numText.setTag(null);
    this.priceText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.priceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 lies inside both masks used in executeBindings (4 & 0x5 = 4 and 4 & 0x6 = 4), so a
        // full invalidation refreshes the item views and the check icon together.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the 0x8 and 0x10 bits, counts as pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids other than item and isSelect return false and store nothing; a value of the wrong type
    // throws ClassCastException at the cast.
    if (ViewIds.item == variableId) {
      setItem((oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropPayAdapter.Item) variable);
    }
    else if (ViewIds.isSelect == variableId) {
      setIsSelect((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropPayAdapter.Item Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 is tested by mask 0x5 in executeBindings, so it refreshes the image and both
      // texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewIds.item);
    super.requestRebind();
  }

  @Override
  public void setIsSelect(java.lang.Boolean IsSelect) {
    this.mIsSelect = IsSelect;
    synchronized(this) {
      // Bit 0x2 is tested by mask 0x6, so it refreshes only the check icon.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewIds.isSelect);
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
      // The flags are copied and cleared in one locked step, so a setter that runs during the pass
      // leaves a new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropPayAdapter.Item item = this.mItem;
    java.lang.Boolean isSelect = this.mIsSelect;

    java.lang.String itemImgUrl = null;
    java.lang.String itemNumContent = null;
    java.lang.String itemPriceContent = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsSelect1 = false;
    android.graphics.drawable.Drawable androidxAppcompatWidgetAppCompatImageViewAndroidDrawableCheckIconAndroidDrawableCheckIconOmsMmcFortunetellingPrayQifutaiAdapterBuddhaPropPayItem = null;

    // With a null item, all three strings stay null and are still passed to the views below.
    if ((dirtyFlags & 0x5L) != 0) {
        if (item != null) {
            itemImgUrl = item.getImgUrl();
            itemNumContent = item.getNumContent();
            itemPriceContent = item.getPriceContent();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // safeUnbox turns a null Boolean into false, so an unset selection shows the unchecked
        // icon.
        androidxDatabindingViewDataBindingSafeUnboxIsSelect1 = androidx.databinding.ViewDataBinding.safeUnbox(isSelect);
        if((dirtyFlags & 0x6L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsSelect1) {
                    // These two bits change only the local copy; mDirtyFlags keeps the value
                    // cleared above.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // For example, isSelect = TRUE loads lj_icon_check_yes, while FALSE or null loads
        // lj_icon_check_no, using the check icon's own context.
        androidxAppcompatWidgetAppCompatImageViewAndroidDrawableCheckIconAndroidDrawableCheckIconOmsMmcFortunetellingPrayQifutaiAdapterBuddhaPropPayItem = androidxDatabindingViewDataBindingSafeUnboxIsSelect1
            ? AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.lj_icon_check_yes)
            : AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.lj_icon_check_no);
    }
    // This runs after every value is computed, so each view is written once per pass.
    if ((dirtyFlags & 0x5L) != 0) {
        CommonBindingExt.loadImage(this.propImage, itemImgUrl, (Integer) null, (Boolean) null);
        TextViewBindingAdapter.setText(this.numText, itemNumContent);
        TextViewBindingAdapter.setText(this.priceText, itemPriceContent);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.checkIcon, androidxAppcompatWidgetAppCompatImageViewAndroidDrawableCheckIconAndroidDrawableCheckIconOmsMmcFortunetellingPrayQifutaiAdapterBuddhaPropPayItem);

    }

  }
}
