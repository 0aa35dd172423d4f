/*
 * Binds a pay card row to four variables: isTypeNoPay, item, cHolder and payTitle. Each setter
 * stores its value in a field inherited from the base binding, sets its bit and requests a rebind.
 * executeBindings re-applies visibility, the item's title and second title, and the pay title
 * according to which bits are pending, with bit 0x10 standing for a full refresh. A click on
 * payLayout reaches _internalCallbackOnClick, which calls clickPay on the current cHolder.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.click.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.holder.NormalCardMarkBinder;

/**
 * Implements ItemClickCallback so mCallback38 can hand clicks on payLayout back to this binding.
 */
public class PayItemBinding extends NormalCardMarkBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No includes or id-only views; the layout has six slots, indices 0 to 5.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout payLayout;
    @NonNull
    public final android.widget.TextView payTitleText;
    // listeners
    public final android.view.View.OnClickListener mCallback38;

    public PayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 4 go to the base constructor; vTvContent and vTvSecondTitle, held there,
        // have their tags cleared below along with the local views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.payLayout = (android.widget.LinearLayout) bindings[2];
        this.payLayout.setTag(null);
        this.payTitleText = (android.widget.TextView) bindings[3];
        this.payTitleText.setTag(null);
        this.vTvContent.setTag(null);
        this.vTvSecondTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new PositionClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass attaches the payLayout listener and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x10; every mask in executeBindings includes it, so
                // the next pass re-applies everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type throws at the cast.
        boolean variableSet = true;
            if (BR.isTypeNoPay == variableId) {
                setIsTypeNoPay((Boolean) variable);
            }
            else if (BR.item == variableId) {
                setItem((NormalCardMarkBinder.NormalCardMarkItem) variable);
            }
            else if (BR.cHolder == variableId) {
                setCHolder((NormalCardMarkBinder) variable);
            }
            else if (BR.payTitle == variableId) {
                setPayTitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsTypeNoPay(@Nullable Boolean IsTypeNoPay) {
        // isTypeNoPay owns bit 0x1 and drives the visibility of payLayout and vTvContent.
        mIsTypeNoPay = IsTypeNoPay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable NormalCardMarkBinder.NormalCardMarkItem Item) {
        // item owns bit 0x2 and drives titleText and vTvSecondTitle.
        mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPayTitle(@Nullable String PayTitle) {
        // payTitle owns bit 0x8 and goes straight to payTitleText with no further lookup.
        mPayTitle = PayTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.payTitle);
        super.requestRebind();
    }
    @Override
    public void setCHolder(@Nullable NormalCardMarkBinder CHolder) {
        // cHolder owns bit 0x4, but no mask in executeBindings tests 0x4 without 0x10, so setting
        // it alone changes no view; the holder is read only when payLayout is clicked.
        mCHolder = CHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters and invalidateAll mark work.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setter that runs during the pass queues another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isTypeNoPayBooleanInverse = false;
        java.lang.String itemSecondTitle1 = null;
        java.lang.String itemTitle0 = null;
        boolean isTypeNoPayBoolean = false;
        // Fields are read into locals so the pass works on one consistent set of values.
        NormalCardMarkBinder.NormalCardMarkItem item = mItem;
        Boolean isTypeNoPay = mIsTypeNoPay;
        String payTitle = mPayTitle;

        // 0x11 means isTypeNoPay changed or a full refresh is pending. A null value unboxes to
        // false, so payLayout gets false and vTvContent true.
        if ((dirtyFlags & 0x11L) != 0) {



                // read isTypeNoPay.getBoolean()
                isTypeNoPayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay);
                // read !isTypeNoPay.getBoolean()
                isTypeNoPayBooleanInverse = androidx.databinding.ViewDataBinding.safeUnbox(!isTypeNoPayBoolean);
        }

        // 0x12 means item changed or a full refresh is pending; a null item leaves both titles
        // null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle0 = item.getTitle();
                    // read item.secondTitle
                    itemSecondTitle1 = item.getSecondTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh, because the listener depends on no variable.
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.payLayout, this.mCallback38);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // payLayout and vTvContent always receive opposite values; for example, isTypeNoPay
            // true gives true to payLayout and false to vTvContent.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.payLayout, isTypeNoPayBoolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vTvContent, isTypeNoPayBooleanInverse);
        }
        // 0x18 means payTitle changed or a full refresh is pending.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.payTitleText, payTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemTitle0);
            TextViewBindingAdapter.setText(this.vTvSecondTitle, itemSecondTitle1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cHolder
        NormalCardMarkBinder cHolder = mCHolder;
        // cHolder != null
        boolean cHolderJavaLangObjectNull = false;



        cHolderJavaLangObjectNull = (cHolder) != (null);
        // sourceId is not checked, so any id calls clickPay. A null cHolder, including before
        // setCHolder runs, makes the click do nothing, and the local copy keeps the check and the
        // call on the same object.
        if (cHolderJavaLangObjectNull) {




            cHolder.clickPay();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTypeNoPay
        flag 1 (0x2L): item
        flag 2 (0x4L): cHolder
        flag 3 (0x8L): payTitle
        flag 4 (0x10L): null
    flag mapping end*/
}
