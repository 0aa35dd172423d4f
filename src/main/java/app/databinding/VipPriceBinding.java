/*
 * Implements the VIP center binding for its layout by filling vATvName, outDateText and
 * salePriceText from three string variables. Before it sets the price text, it passes the price
 * string to CommonBindingExt.visibleForTextEmpty. Each setter stores its value, raises its own
 * dirty bit and requests a rebind, and invalidateAll raises the full-rebind bit 0x8.
 * executeBindings snapshots and clears the flags under the instance lock. It then updates only the
 * views whose own variable bit, or the full-rebind bit, is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public class VipPriceBinding extends BinderVipCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that are only looked up by id take slots 4 to 6. Slots 0 to 3 hold the root and
        // the three bound texts, which are found by their binding tags.
        sViewsWithIds.put(R.id.vAIvBg, 4);
        sViewsWithIds.put(R.id.vAIvIcon, 5);
        sViewsWithIds.put(R.id.vATvRenew, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView outDateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView salePriceText;

    // Bits: 0x1 salePriceStr, 0x2 outDateStr, 0x4 name, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public VipPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VipPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes the inherited vATvName, which is why its tag is cleared below even
        // though the field is declared in the parent.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.outDateText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.outDateText.setTag(null);
        this.salePriceText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.salePriceText.setTag(null);
        this.vATvName.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass binds all three texts even when no setter has been called.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Checks the id against the three variables in turn. Any other id returns false and leaves
        // state unchanged.
        if (dramevex.plug.variables.ViewIds.salePriceStr == variableId) {
            setSalePriceStr((java.lang.String) variable);
        }
        else if (dramevex.plug.variables.ViewIds.outDateStr == variableId) {
            setOutDateStr((java.lang.String) variable);
        }
        else if (dramevex.plug.variables.ViewIds.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setSalePriceStr(@Nullable java.lang.String SalePriceStr) {
        this.salePriceStr = SalePriceStr;
        synchronized(this) {
            // ORs instead of assigning, so several setters called before the next pass add up
            // their bits and are applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.salePriceStr);
        super.requestRebind();
                }
        @Override
        public void setOutDateStr(@Nullable java.lang.String OutDateStr) {
        this.outDateStr = OutDateStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.outDateStr);
        super.requestRebind();
                }
        @Override
        public void setName(@Nullable java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.name);
        super.requestRebind();
                }
    

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear, under the lock so bits raised by setters during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String salePriceStr = this.salePriceStr;
        java.lang.String outDateStr = this.outDateStr;
        java.lang.String name = this.name;
        // 0xa = 0x2 | 0x8, so outDateText updates when outDateStr changed or on a full rebind. A
        // change to salePriceStr alone gives 0x1 & 0xa = 0 and skips it.
        if ((dirtyFlags & 0xal) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outDateText, outDateStr);
        }
        // 0x9 = 0x1 | 0x8 selects the sale price updates.
        if ((dirtyFlags & 0x9l) != 0) {

            // Visibility is applied before the text, and both use the same snapshot of
            // salePriceStr.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.salePriceText, salePriceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salePriceText, salePriceStr);
        }
        // 0xc = 0x4 | 0x8 selects the name. For example, flags 0x5 after setting the price and the
        // name update salePriceText and vATvName but not outDateText.
        if ((dirtyFlags & 0xcl) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvName, name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits instead of ORing. 0x8 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
