/*
 * Concrete binding for a monthly analysis row. It shows an item's title and content and a pay
 * block with its own title, and it sends pay clicks to a holder. Each of the four variables is set
 * through setVariable or its setter, which raises its own dirty bit and asks for a rebind.
 * executeBindings then updates only the views tied to the bits that were set. No LiveData is
 * observed, so every refresh starts from a setter or from invalidateAll.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.holder.RookieFortuneMonthAnalyseBinder;

public class RookieFortuneMonthAnalyseBinding extends RookieFortuneMonthBinding implements listener2.ClickCallback.Listener {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final @Nullable SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, and the constructor then narrows it to 0x10. Either value makes the
   * first pass run every block.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payTextView;

  @NonNull
  public final TextView contentView;

  public final View.OnClickListener payClickListener;

  public RookieFortuneMonthAnalyseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps five tagged views, indices 0 to 4, from the root layout down to the content text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public RookieFortuneMonthAnalyseBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero local fields because nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
      );

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.payLayout = (LinearLayout) bindings[2];
    this.payLayout.setTag(null);
    this.payTextView = (TextView) bindings[3];
    this.payTextView.setTag(null);
    this.contentView = (TextView) bindings[4];
    this.contentView.setTag(null);
    setRootTag(root);
    // listeners
    payClickListener = new listener2.ClickCallback(this, 1);
    // The click listener is built with this binding and source id 1 before this call, so it
    // already exists when the 0x10 pass attaches it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone triggers the click-listener setup. Because it is also in masks 0x11, 0x12 and
        // 0x14, it triggers every text and visibility update as well.
        mDirtyFlags = 0x10L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Checks the variable ids in this order; an unknown id returns false.
    if (BzppViewKeys.isTypeNoPay == variableId) {
      setIsTypeNoPay((java.lang.Boolean) variable);
    }
    else if (BzppViewKeys.item == variableId) {
      setItem((RookieFortuneMonthAnalyseBinder.Item) variable);
    }
    else if (BzppViewKeys.payTitle == variableId) {
      setPayTitle((java.lang.String) variable);
    }
    else if (BzppViewKeys.cHolder == variableId) {
      setCHolder((RookieFortuneMonthAnalyseBinder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsTypeNoPay(@Nullable java.lang.Boolean IsTypeNoPay) {
    this.mIsTypeNoPay = IsTypeNoPay;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BzppViewKeys.isTypeNoPay);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable RookieFortuneMonthAnalyseBinder.Item Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BzppViewKeys.item);
    super.requestRebind();
  }
  @Override
  public void setPayTitle(@Nullable java.lang.String PayTitle) {
    this.mPayTitle = PayTitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BzppViewKeys.payTitle);
    super.requestRebind();
  }
  @Override
  public void setCHolder(@Nullable RookieFortuneMonthAnalyseBinder CHolder) {
    this.mCHolder = CHolder;
    synchronized(this) {
      // No block in executeBindings tests 0x8, so a new holder takes effect when the next click
      // reads mCHolder.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BzppViewKeys.cHolder);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isTypeNoPay = mIsTypeNoPay;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay = false;
    RookieFortuneMonthAnalyseBinder.Item item = mItem;
    java.lang.String payTitle = mPayTitle;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPayInvIsTypeNoPay = false;
    java.lang.String itemContent = null;
    java.lang.String itemTitle = null;

    // Example: a null isTypeNoPay unboxes to false, so the pay layout gets false and the content
    // view gets true. Boolean.TRUE gives the reverse.
    if ((dirtyFlags & 0x11L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay)
        androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay = ViewDataBinding.safeUnbox(isTypeNoPay);
        // read !androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay)
        androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPayInvIsTypeNoPay = !androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay;
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // A null item leaves title and content null, and visibleForTextEmpty then receives null
        // text.
        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.content
            itemContent = item.getContent();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x12L) != 0) {

        CommonBindingExt.visibleForTextEmpty(this.titleView, itemTitle);
        TextViewBindingAdapter.setText(this.titleView, itemTitle);
        CommonBindingExt.visibleForTextEmpty(this.contentView, itemContent);
        TextViewBindingAdapter.setText(this.contentView, itemContent);
    }
    // Runs only on the constructor's invalidate or a later invalidateAll; ordinary setter changes
    // never re-attach the listener.
    if ((dirtyFlags & 0x10L) != 0) {

        CommonBindingExt.onClickWithDebouncing(this.payLayout, payClickListener);
    }
    // When both bits are set, this block runs after the item block, so the contentView visibility
    // from isTypeNoPay is the last call applied.
    if ((dirtyFlags & 0x11L) != 0) {

        CommonBindingExt.visible(this.payLayout, androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay);
        CommonBindingExt.visible(this.contentView, androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPayInvIsTypeNoPay);
    }
    // Only a payTitle change or a full invalidate (0x14) rewrites the pay text.
    if ((dirtyFlags & 0x14L) != 0) {

        TextViewBindingAdapter.setText(this.payTextView, payTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    RookieFortuneMonthAnalyseBinder cHolder = mCHolder;
    // With no holder set, the click does nothing. sourceId is not examined because this binding
    // builds only the one click callback.
    if (cHolder != null) {
        cHolder.clickPay();
    }
  }
  /* flag mapping
        flag 0 (0x1L): isTypeNoPay
        flag 1 (0x2L): item
        flag 2 (0x4L): payTitle
        flag 3 (0x8L): cHolder
        flag 4 (0x10L): null
    flag mapping end*/
}
