/*
 * Concrete binding for a menu row that shows an icon and a text taken from an IMMenuAdapter.Item.
 * setItem and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads the item's icon URL and content, and pushes
 * them into ivIcon and contentView. A null item gives null text and a null URL. No observable
 * fields are tracked, so only these two calls trigger updates.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.ViewKeys;

public class ImMenuItemBinding extends ImAdapterMenuBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1;
    public ImMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the three tagged views into an array: index 0 is the parent layout,
        // 1 the icon and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
      }
    public ImMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // Clears the tags that mapBindings used to find each view.
        this.contentView.setTag(null);
        this.ivIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Sets the 0x2 flag, so the first pass fills the views even if no item has been set.
        invalidateAll();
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
            public void executeBindings() {
                long dirtyFlags = 0;
                synchronized(this) {
                    // Snapshot and reset happen under the lock. A change arriving while the views
                    // are being updated sets new bits and causes another pass instead of being
                    // lost.
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
                }
                java.lang.String itemIconUrl = null;
                java.lang.String itemContent = null;
                oms.mmc.lib_im.adapter.IMMenuAdapter.Item item = mItem;

                // The 0x3 mask covers both the item bit and the invalidate bit. When item is null,
                // both values stay null and the views are given nulls.
                if ((dirtyFlags & 0x3L) != 0) {
                        if (item != null) {
                            // read item.iconUrl
                            itemIconUrl = item.getIconUrl();
                            // read item.content
                            itemContent = item.getContent();
                        }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemContent);
                    oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.ivIcon, itemIconUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
                }
            }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An unknown variable id returns false, telling the caller this layout has no such
            // variable.
            if (ViewKeys.item == variableId) {
                setItem((oms.mmc.lib_im.adapter.IMMenuAdapter.Item) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    @Override
    public void setItem(@Nullable oms.mmc.lib_im.adapter.IMMenuAdapter.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in the item bit, keeping any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.item);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Example: setItem leaves 0x1, then invalidateAll makes
                // it 0x2. Since 0x2 & 0x3 is non-zero, the item is still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
