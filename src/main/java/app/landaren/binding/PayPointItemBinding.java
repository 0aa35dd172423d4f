/*
 * Binds one pay point entry to a row: its image reference goes to the icon view and its title to
 * the text view. Setters and setVariable record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes the item's
 * values to the views. Bit 0x1 marks a new item and bit 0x2 a full rebind.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.bean.BzPayPointExtend;

public class PayPointItemBinding extends PayPointBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final ConstraintLayout mRootLayout;

    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows it to the
     * full-rebind bit 0x2.
     */
    public long mDirtyFlags = -1L;

    public PayPointItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are mapped: index 0 is the root layout, 1 the icon and 2 the title,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PayPointItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding there are no observable local fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the layout tags that mapBindings used to locate these views.
        this.mRootLayout.setTag(null);
        this.vIvIcon.setTag(null);
        this.vTvTitle.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views are filled (with empty values) even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false, so the caller knows it
        // was not set here.
        if (BzppViewKeys.item == variableId) {
            setItem((BzPayPointExtend) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BzPayPointExtend item) {
        this.mItem = item;
        synchronized (this) {
            // OR-ing keeps bits that are already pending, such as 0x2 before the first bind has
            // run.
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
        synchronized (this) {
            // Copying and then zeroing inside the lock means a setter that runs during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payPointItemImg = null;
        java.lang.String payPointItemTitle = null;
        oms.mmc.liba_bzpp.bean.BzPayPointExtend payPointItem = this.mItem;
    
        // Mask 0x3 covers both a new item and a full rebind; a null item leaves both strings null,
        // so the views are cleared rather than skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (payPointItem != null) {
                    // read item.getImg()
                    payPointItemImg = payPointItem.getImg();
                    // read item.getTitle()
                    payPointItemTitle = payPointItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vIvIcon, payPointItemImg, null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, payPointItemTitle);
        }
    }
}
