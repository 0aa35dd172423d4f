/*
 * Data binding for a bottom item layout: it holds a LinearLayout and two TextViews and fills the
 * text views from the title and text of a ZwPPALLBottom item. setItem, or setVariable with the
 * item id, stores the item and sets a dirty bit, and requestRebind schedules executeBindings. That
 * method snapshots and clears the bits under the lock before reading the item and writing to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottom;
import dramevex.plug.variables.ViewIds;

public class ZwBottomItemBinding extends ZwYearAnalyseDetailCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvText;

    public ZwBottomItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three slot array from the tagged views; with no includes and no id
        // map, slots 0 to 2 hold llBottom, tvTitle and tvText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ZwBottomItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no fields are observed, which is why onFieldChange
        // always returns false and edits inside an item show only after setItem is called again.
        super(bindingComponent, root, 0
        );
        this.llBottom = (android.widget.LinearLayout) bindings[0];
        this.llBottom.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvText = (android.widget.TextView) bindings[2];
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; because executeBindings tests mask 0x3, it makes the
                // next pass read and write both texts even when no item has been set.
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
        // Only the item variable id is accepted; any other id changes nothing and returns false,
        // and a value of another type fails the cast with a ClassCastException.
        if (ViewIds.item == variableId) {
            setItem((ZwPPALLBottom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ZwPPALLBottom Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottom item = this.mItem;
        java.lang.String itemText = null;
        java.lang.String itemTitle = null;

        // Mask 0x3 covers both the item bit and the full-rebind bit; with a null item both texts
        // stay null and are written as null, so setting null clears what a previous item showed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.text
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvText, itemText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
