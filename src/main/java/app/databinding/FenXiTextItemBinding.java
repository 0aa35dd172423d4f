/*
 * Shows one analysis entry in a root container with two text views: the entry's title goes to one
 * view, and its content list, joined into one string, goes to the other. setItem stores the entry,
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * object lock and writes both texts. The constructor ends with invalidateAll, so the first binding
 * pass writes the texts even before any entry is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLFenXiX;
import dramevex.plug.variables.ViewIds;

public class FenXiTextItemBinding extends ZwLifeAnalyseCenterChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView contentView;

    /**
     * Bit 0x1 means the entry changed and bit 0x2 means a full invalidation; apart from this
     * initializer, every read and write happens under the object lock.
     */
    public long dirtyFlags = -1;
    public FenXiTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 matches the indices 0 to 2 read below; both lookup tables are null
        // because there are no included layouts and no views reached only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FenXiTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[2];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 alone still satisfies the 0x3 mask in
                // executeBindings, so dropping a pending 0x1 loses nothing.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false without touching the argument; for this id, a non-null
        // argument of another type fails on the cast.
        if (ViewIds.item == variableId) {
            setItem((ZwPPALLFenXiX) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ZwPPALLFenXiX Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the texts refresh only through setItem or
        // invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field component item
        ZwPPALLFenXiX item = this.item;
        java.lang.String itemGetTitle = null;
            java.lang.String fenxi = null;
        java.util.List itemGetContent = null;

        // Mask 0x3 covers both an entry change and a full invalidation; with a null entry, the
        // title and the content list both stay null before the join.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item == null
            boolean itemJavaLangObjectNull = (item) == (null);
            // read item == null ? null : item.getTitle()
            itemGetTitle = ((itemJavaLangObjectNull) ? ((java.lang.String) null) : (item.getTitle()));
            // read item == null ? null : item.getContent()
            itemGetContent = ((itemJavaLangObjectNull) ? ((java.util.List) null) : (java.util.List) (item.getContent()));

            // content lines joined by line breaks
            fenxi = SuperChangeExtKt.listJointToStringExt(itemGetContent, "\n", "");
        }
        // This uses the same mask as the block above, so views are written only in the pass where
        // the values were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemGetTitle);
            TextViewBindingAdapter.setText(this.contentView, fenxi);
        }
    }
}
