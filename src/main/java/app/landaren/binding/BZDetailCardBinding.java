/*
 * Binds a five-view detail card to four variables: a no-pay flag, an item with title and content,
 * a pay title string and the adapter that handles pay clicks. Each setter stores its value, sets
 * one dirty bit and asks for a rebind. executeBindings later takes and clears the dirty mask under
 * the lock and updates only the views whose bits are set. A click on the content layout reaches
 * _internalCallbackOnClick through PositionClickListener with source id 1, and is then passed to
 * the adapter's clickPay.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter;

public class BZDetailCardBinding extends DetailCardItemBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // bits 0x1-0x8: variables, 0x10: full rebind
    public long mDirtyFlags = -1L;

    public final LinearLayout titleLayout;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final View.OnClickListener payClickListener;

    public final TextView payTitleText;

    public final TextView contentText;

    public BZDetailCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of view slots to collect; the other constructor reads indexes 0 to 4
        // from this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public BZDetailCardBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange below never reports a change.
        super(bindingComponent, root, 0);
        this.titleLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared after mapBindings has used it to locate the view.
        this.titleLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.payTitleText = (TextView) bindings[3];
        this.payTitleText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        this.payClickListener = new PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x10 is the full-rebind bit, and every mask tested
            // in executeBindings includes 0x10, so all branches run.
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
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell that this layout does not declare the
        // variable.
        boolean variableSet = true;
        if (BzppViewKeys.isTypeNoPay == variableId) {
            setIsTypeNoPay((Boolean) variable);
        } else if (BzppViewKeys.item == variableId) {
            setItem((BZDetailCardAdapter.Item) variable);
        } else if (BzppViewKeys.payTitle == variableId) {
            setPayTitle((String) variable);
        } else if (BzppViewKeys.cHolder == variableId) {
            setCHolder((BZDetailCardAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCHolder(BZDetailCardAdapter cHolder) {
        this.mCHolder = cHolder;
        synchronized (this) {
            // No mask in executeBindings contains 0x8, because the adapter is only read when a
            // click happens.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BzppViewKeys.cHolder);
        super.requestRebind();
    }

    @Override
    public void setIsTypeNoPay(Boolean isTypeNoPay) {
        this.mIsTypeNoPay = isTypeNoPay;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BzppViewKeys.isTypeNoPay);
        super.requestRebind();
    }

    @Override
    public void setItem(BZDetailCardAdapter.Item item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BzppViewKeys.item);
        super.requestRebind();
    }

    @Override
    public void setPayTitle(String payTitle) {
        this.mPayTitle = payTitle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BzppViewKeys.payTitle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared inside the lock, so a setter called during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isTypeNoPay = this.mIsTypeNoPay;
        BZDetailCardAdapter.Item item = this.mItem;
        String payTitle = this.mPayTitle;
        boolean typeNoPay = false;
        boolean notTypeNoPay = false;
        String itemTitle = null;
        String itemContent = null;

        // 0x13 covers the no-pay bit 0x1, the item bit 0x2 and the full-rebind bit 0x10.
        if ((dirtyFlags & 0x13L) != 0) {
            // safeUnbox turns a null flag into false. With a null flag, the content layout gets
            // false and the content text gets true.
            typeNoPay = ViewDataBinding.safeUnbox(isTypeNoPay);
            notTypeNoPay = ViewDataBinding.safeUnbox(!typeNoPay);
        }
        // With a null item, title and content stay null and are still written below, which clears
        // both text views.
        if ((dirtyFlags & 0x12L) != 0 && item != null) {
            itemTitle = item.getTitle();
            itemContent = item.getContent();
        }
        if ((dirtyFlags & 0x12L) != 0) {
            CommonBindingExt.visibleForTextEmpty(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            CommonBindingExt.visibleForTextEmpty(this.contentText, itemContent);
            TextViewBindingAdapter.setText(this.contentText, itemContent);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind, so the debounced listener is attached once after each
            // invalidateAll.
            CommonBindingExt.onClickWithDebouncing(this.contentLayout, payClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            CommonBindingExt.visible(this.contentLayout, typeNoPay);
            CommonBindingExt.visible(this.contentText, notTypeNoPay);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 is the pay-title bit 0x4 plus the full-rebind bit.
            TextViewBindingAdapter.setText(this.payTitleText, payTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The adapter is read when the click happens. A null adapter makes the click do nothing.
        BZDetailCardAdapter cHolder = this.mCHolder;
        if (cHolder != null) {
            cHolder.clickPay();
        }
    }
}
