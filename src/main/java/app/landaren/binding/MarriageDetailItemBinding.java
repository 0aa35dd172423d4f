/*
 * Binds one marriage detail row to a MarriageDetailAdapter.MarriageItem. setItem, or setVariable
 * with the item key, stores the item, raises a dirty bit and schedules a rebind. executeBindings
 * then clears the bits, copies title, second title and content into the text views, and switches
 * views by the item's pay state. mDirtyFlags is shared state, and the methods that set it, as well
 * as the read-and-reset at the start of executeBindings, do so inside synchronized(this).
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.adapter.MarriageDetailAdapter;

public class MarriageDetailItemBinding extends MarriageDetailBinding4 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;
    // views
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final FrameLayout payContainer;
    public final TextView secondTitleText;
    public final TextView contentText;

    public MarriageDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six binding slots are used: slots 0-4 are the row's own views and slot 5 is the pay view
        // passed to the superclass as vLlPay; no ids or included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    public MarriageDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; this row observes nothing, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.payContainer = (FrameLayout) bindings[2];
        this.payContainer.setTag(null);
        this.secondTitleText = (TextView) bindings[3];
        this.secondTitleText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.vLlPay.setTag(null);
        setRootTag(root);
        // Ends with a full rebind request so the first executeBindings fills every view, even
        // before an item is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x2 alone is enough to run every update in
                // executeBindings, because the mask there, 0x3, covers both bits.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any variable id other than item returns false, telling the caller this binding has no
        // such variable.
        if (BzppViewKeys.item == variableId) {
            setItem((MarriageDetailAdapter.MarriageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(MarriageDetailAdapter.MarriageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; either this bit or the full-rebind bit refreshes
            // all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change made while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence secondTitleTextSecondTitle = null;
        java.lang.CharSequence contentTextContent = null;
        java.lang.String secondTitleTextSecondTitleGetValueToString = null;
        boolean mItemIsPayNot = false;
        boolean mItemIsPay = false;
        MarriageDetailAdapter.MarriageItem item = this.mItem;
        java.lang.String mItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves every value null or false, so the texts are cleared, the pay
                // container and content are hidden, and vLlPay is shown.
                if (item != null) {
                    // read item.title
                    mItemTitle = item.getTitle();
                    // read item.secondTitle
                    secondTitleTextSecondTitle = item.getSecondTitle();
                    // read item.content
                    contentTextContent = item.getContent();
                    // read item.pay
                    mItemIsPay = item.isPay();
                }


                // The second title is also passed as a String to visibleForTextEmpty; when the
                // second title is null, that argument stays null.
                if (secondTitleTextSecondTitle != null) {
                    // read item.secondTitle.toString()
                    secondTitleTextSecondTitleGetValueToString = secondTitleTextSecondTitle.toString();
                }
                if((dirtyFlags & 0x3L) != 0) {
                        // read !item.pay
                        mItemIsPayNot = !mItemIsPay;
                }


        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mItemTitle);
            // Pay state splits the row. For example, isPay false gives visible(payContainer,
            // false), visible(contentText, false) and visible(vLlPay, true); isPay true reverses
            // all three.
            CommonBindingExt.visible(this.payContainer, mItemIsPay);
            CommonBindingExt.visibleForTextEmpty(this.secondTitleText, secondTitleTextSecondTitleGetValueToString);
            TextViewBindingAdapter.setText(this.secondTitleText, secondTitleTextSecondTitle);
            CommonBindingExt.visible(this.contentText, mItemIsPay);
            TextViewBindingAdapter.setText(this.contentText, contentTextContent);
            CommonBindingExt.visible(this.vLlPay, mItemIsPayNot);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
