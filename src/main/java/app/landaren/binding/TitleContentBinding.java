/*
 * Concrete binding over MarriageContentDescBinding that shows one item's title and content in two
 * TextViews. setItem or invalidateAll sets a dirty bit and requests a rebind. executeBindings then
 * snapshots and clears the bits, reads title and content from the item when it is non-null, and
 * passes each string first to CommonBindingExt.visibleForTextEmpty and then to setText for its
 * view.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.holder.MarriageContentDescBinder;

public class TitleContentBinding extends MarriageContentDescBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayoutCompat rootLayout;
    public final TextView mboundView1;
    public final TextView mboundView2;
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public TitleContentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 views: the root at index 0 and two TextViews at indices 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TitleContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields and no view arguments, so the parent receives only the component and
        // root, and onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 an item change. executeBindings tests 0x3, so either
            // one runs the same single path.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only item is recognised; any other id returns false.
        if (BR.item == variableId) {
            setItem((MarriageContentDescBinder.MarriageContentDescItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(MarriageContentDescBinder.MarriageContentDescItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so an item set during binding schedules another pass.
            mDirtyFlags = 0;
        }
        String itemContent = null;
        String itemTitle = null;
        MarriageContentDescBinder.MarriageContentDescItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, so both views are handed null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The visibility call precedes setText for each view, with the title pair first and
            // then the content pair.
            CommonBindingExt.visibleForTextEmpty(this.mboundView1, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            CommonBindingExt.visibleForTextEmpty(this.mboundView2, itemContent);
            TextViewBindingAdapter.setText(this.mboundView2, itemContent);
        }
    }
}
