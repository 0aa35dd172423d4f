/*
 * Binds one seven-round content row. Three text views show an item's title, second title and
 * content, and a lock view reflects whether the item is paid. The item is the only variable and
 * has no observers. setItem sets bit 1 and requests a rebind. executeBindings updates every view
 * whenever bit 1 or the invalidateAll bit 2 is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundContentBinder;

public class ToolSevenRoundBinding2 extends SevenRoundContentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ToolSevenRoundBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three text views at 1 to 3 and the lock view at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ToolSevenRoundBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable values are watched, so the count is 0. The lock view from slot 4 is passed
        // up, so its tag is cleared through the inherited field below.
        super(bindingComponent, root, 0
            , (oms.mmc.liba_power.widget.ToolLockView) bindings[4]
            );
        this.lockView.setTag(null);
        this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.linearLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setItem call made mid-pass stays
        // pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        oms.mmc.liba_power.tool.adapter.ToolSevenRoundContentBinder.Item item = mItem;
        java.lang.String yearFortuneTitle = null;
        java.lang.String secondTitle = null;
        boolean isItemNotPay = false;
        java.lang.String contentString = null;
        boolean isItemIsPay = false;

        // Mask 3 covers bit 1 (item) or 2 (invalidateAll). With a null item all three strings stay
        // null and isItemIsPay stays false, so isItemNotPay becomes true.
        long jDirtyFlags = dirtyFlags & 3;

        if (jDirtyFlags != 0) {
            if (item != null) {
                // read item.title
                yearFortuneTitle = item.getTitle();
                // read item.secondTitle
                secondTitle = item.getSecondTitle();
                // read item.content
                contentString = item.getContent();
                // read item.isPay
                isItemIsPay = item.isPay();
            }

            // the lock shows while the item is not paid
            isItemNotPay = !isItemIsPay;
        }
        // Example: a paid item gives isItemIsPay true and isItemNotPay false, so the lock view and
        // the content view receive opposite values. Each title's visibility is set from its own
        // text before that text is assigned.
        if (jDirtyFlags != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.lockView, isItemNotPay);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.mboundView1, yearFortuneTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, yearFortuneTitle);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.mboundView2, secondTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, secondTitle);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView3, isItemIsPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contentString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is in mask 3, so a full rebind refreshes every view, even when no item is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(ToolSevenRoundContentBinder.Item item) {
        this.mItem = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(ExtraKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only the item id is accepted. Any other id returns false, and a value of the wrong type
        // fails the cast.
        if (ExtraKeys.item == variableId) {
            setItem((ToolSevenRoundContentBinder.Item) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable values are registered, so no field change ever needs a rebind.
        return false;
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
