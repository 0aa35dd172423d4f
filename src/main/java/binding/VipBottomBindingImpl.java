/*
 * Concrete binding that renders a VipChaoZhiProduct into the amount, discount and original-price
 * text views. setChaoZhiProductData sets bit 0x1 and invalidateAll sets bit 0x2; both request a
 * rebind. executeBindings snapshots and clears the flags, then, on either bit, reads the product's
 * three formatted values and writes them, showing the discount view only when the discount text is
 * non-empty. The setTextLine call on the original price uses constant arguments, so it runs only
 * on a full rebind.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.DataBindingIds;
import oms.mmc.centerservice.R;

public class VipBottomBindingImpl extends VipBottomBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 4 to 11 hold views that have ids but no expressions; slots 0 to 3 are the root and the
    // three price text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_safe_card_layout, 4);
    sViewsWithIds.put(R.id.blockDesc, 5);
    sViewsWithIds.put(R.id.blockPrice, 6);
    sViewsWithIds.put(R.id.vip_layout, 7);
    sViewsWithIds.put(R.id.vip_center_layout, 8);
    sViewsWithIds.put(R.id.vip_ask_layout, 9);
    sViewsWithIds.put(R.id.guide_vip_layout, 10);
    sViewsWithIds.put(R.id.guide_example_record_layout, 11);
  }

  public long mDirtyFlags = -1L;
  public VipBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root, three text views and eight id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public VipBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because the product is a plain variable and is not observed.
    super(bindingComponent, root, 0, (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        );

    // Removes the mapping tags from the views that carry expressions.
    this.blockRoot.setTag(null);
    this.tvAmount.setTag(null);
    this.tvDiscount.setTag(null);
    this.tvOriginalPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  
  @Override
  public void executeBindings() {
    long localDirtyFlags;
    synchronized(this) {
      localDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    java.lang.String chaoZhiProductDataFormatDiscountTvDiscountAndroidStringDiscountCombinedChaoZhiProductDataFormatDiscount = null;
    oms.mmc.centerservice.bean.VipChaoZhiProduct chaoZhiProductData = mChaoZhiProductData;
    java.lang.CharSequence chaoZhiProductDataFormatAmount = null;
    java.lang.CharSequence chaoZhiProductDataFormatOriginalAmount = null;
    java.lang.String chaoZhiProductDataFormatDiscount = null;
    boolean tvDiscountJavaLangStringNullBooleanTrueBooleanFalse = false;

    if ((localDirtyFlags & 0x3L) != 0) {



      // With a null product all three values stay null, so the discount length counts as 0 and the
      // discount view is hidden. The discount text is formatDiscount placed between two literal
      // strings: for example, a formatDiscount of 8 gives 限时8折.
      if (chaoZhiProductData != null) {
        // read chaoZhiProductData.formatAmount()
        chaoZhiProductDataFormatAmount = chaoZhiProductData.formatAmount();
        // read chaoZhiProductData.formatDiscount()
        chaoZhiProductDataFormatDiscount = chaoZhiProductData.formatDiscount();
        // read chaoZhiProductData.formatOriginalAmount()
        chaoZhiProductDataFormatOriginalAmount = chaoZhiProductData.formatOriginalAmount();
      }


        // read (chaoZhiProductData.formatDiscount().length())>0
        tvDiscountJavaLangStringNullBooleanTrueBooleanFalse = ((chaoZhiProductDataFormatDiscount != null ? chaoZhiProductDataFormatDiscount.length() : 0)>0);
        // read ("限时" + (chaoZhiProductData.formatDiscount()))
        chaoZhiProductDataFormatDiscountTvDiscountAndroidStringDiscountCombinedChaoZhiProductDataFormatDiscount = ("限时" + (chaoZhiProductDataFormatDiscount));
        // read ((("限时" + (chaoZhiProductData.formatDiscount()))) + "折")
        chaoZhiProductDataFormatDiscountTvDiscountAndroidStringDiscountCombinedChaoZhiProductDataFormatDiscount = ((chaoZhiProductDataFormatDiscountTvDiscountAndroidStringDiscountCombinedChaoZhiProductDataFormatDiscount) + ("折"));
    }
    if ((localDirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, chaoZhiProductDataFormatAmount);
      // Visibility is set before the text, and the text is still assigned while the view is
      // hidden.
      oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvDiscount, tvDiscountJavaLangStringNullBooleanTrueBooleanFalse);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, chaoZhiProductDataFormatDiscountTvDiscountAndroidStringDiscountCombinedChaoZhiProductDataFormatDiscount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, chaoZhiProductDataFormatOriginalAmount);
    }
    // Bit 0x2 is set only by invalidateAll, including the call in the constructor, so this runs on
    // the first bind and after any invalidation but not on a product change.
    if ((localDirtyFlags & 0x2L) != 0) {

      oms.mmc.centerservice.util.CommonBindingExt.setTextLine(this.tvOriginalPrice, true, false);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any id other than DataBindingIds.chaoZhiProductData returns false.
      if (DataBindingIds.chaoZhiProductData == variableId) {
        setChaoZhiProductData((oms.mmc.centerservice.bean.VipChaoZhiProduct) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Null is accepted; the next pass then empties the three texts and hides the discount view.
   */
  public void setChaoZhiProductData(@Nullable oms.mmc.centerservice.bean.VipChaoZhiProduct ChaoZhiProductData) {
    this.mChaoZhiProductData = ChaoZhiProductData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.chaoZhiProductData);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every field change is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  /* flag mapping
      flag 0 (0x1L): chaoZhiProductData
      flag 1 (0x2L): null
    flag mapping end*/
}
