/*
 * Concrete binding for a search result item that puts the item's title into tvTitle, loads its
 * image URL into vIvIcon and rounds that icon. setItem stores the item, sets flag 0x1 and
 * schedules a rebind, and executeBindings later reads the title and URL and applies them. The
 * rounding depends only on flag 0x2, which only invalidateAll sets. It therefore runs on the first
 * pass and after a full invalidation, but not for a plain item change. No observable field is
 * registered, so onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchResultItemBindingImpl extends ItemSearchCeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because all three views are found by binding tags, none by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvTitle;

    public SearchResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the icon handed to the superclass, and 2 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SearchResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0, since nothing observable is registered.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.vIvIcon.setTag(null);
        setRootTag(root);
        // The first pass runs with flag 0x2, which satisfies both the text/image check and the
        // rounding check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable belongs to this layout; any other id returns false.
        if (dramevex.plug.variables.ViewIds.item == variableId) {
            setItem((oms.mmc.bean.MainSearchResultCeDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.bean.MainSearchResultCeDetail Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.item);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by setItem during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.bean.MainSearchResultCeDetail item = this.item;
        java.lang.String itemGetTitle = null;
        java.lang.String itemGetImg_url = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the title is cleared and loadImage
                // receives a null URL.
                if (item != null) {
                    // read item.getTitle()
                    itemGetTitle = item.getTitle();
                    // read item.getImg_url()
                    itemGetImg_url = item.getImg_url();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemGetTitle);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vIvIcon, itemGetImg_url, null, true);
        }
        // Example: setItem alone leaves flags 0x1. Because 0x1 & 0x3 is nonzero, text and image
        // update, but 0x1 & 0x2 is zero, so setRound is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.vIvIcon, 5.0f);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
