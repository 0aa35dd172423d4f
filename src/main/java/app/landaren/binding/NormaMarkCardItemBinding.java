/*
 * Binds one list item's title, content and mark strings to three text views inside a linear
 * layout. Setting the item or calling invalidateAll records a dirty bit and requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock, reads the item's
 * getters and pushes each string to its view's visibility and text.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;

@SuppressWarnings("unchecked")
public class NormaMarkCardItemBinding extends DetailNormalMarkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // runtime flags (dirty flags)
    public long mDirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.TextView markView;

    public NormaMarkCardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Expects exactly four views to be mapped from the root; the second constructor reads
        // indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NormaMarkCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[2];
        this.contentView.setTag(null);
        this.markView = (android.widget.TextView) bindings[3];
        this.markView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending item bit is replaced; this is harmless
                // because executeBindings tests the combined 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so this reports pending work before any bind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BzppViewKeys.item == variableId) {
            // Any other variable id returns false; a non-Item value for this id fails at the cast.
            setItem((BZNormaMarkCardAdapter.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BZNormaMarkCardAdapter.Item item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before scheduling the rebind.
        notifyPropertyChanged(BzppViewKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never reported here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem arriving mid-bind sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        java.lang.String itemMark = null;
        BZNormaMarkCardAdapter.Item item = this.item;

        // Example: after setItem, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the getters run; with no
        // flags set nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and those nulls are still passed to
                // the views below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.mark
                    itemMark = item.getMark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets its visibility call before its text is set.
            CommonBindingExt.visibleForTextEmpty(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            CommonBindingExt.visibleForTextEmpty(this.contentView, itemContent);
            TextViewBindingAdapter.setText(this.contentView, itemContent);
            CommonBindingExt.visibleForTextEmpty(this.markView, itemMark);
            TextViewBindingAdapter.setText(this.markView, itemMark);
        }
    }
    /**
     * flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
