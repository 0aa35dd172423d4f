/*
 * Binds an item's title and content strings onto two text views inside a linear layout. setItem
 * stores the item, marks bit 0x1 and requests a rebind; invalidateAll marks bit 0x2. The
 * constructor calls invalidateAll, so the first pass writes both views. executeBindings takes and
 * clears the mask under the lock and, when either bit is set, reads both strings from the item and
 * writes them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_power.BR;

public class LjToolBinderRainbowCard1Binding extends RainbowCard1Binding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS = null;

    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvContent;

    public long dirtyFlags = -1L;

    public LjToolBinderRainbowCard1Binding(DataBindingComponent bindingComponent, final View root) {
        // Three views are mapped: slot 0 is the root layout, slot 1 the title and slot 2 the
        // content.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    public LjToolBinderRainbowCard1Binding(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (AppCompatTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvContent = (AppCompatTextView) bindings[2];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value of another type fails the cast with a
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((oms.mmc.liba_power.tool.adapter.ToolRainbowCardBinder.RainbowCardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable oms.mmc.liba_power.tool.adapter.ToolRainbowCardBinder.RainbowCardItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock that setItem also takes keeps a concurrent setItem's
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        oms.mmc.liba_power.tool.adapter.ToolRainbowCardBinder.RainbowCardItem item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;

        // 0x3 is the item bit plus full refresh. With a null item both strings stay null and both
        // text views are given null, for example right after construction when no item has been
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.content
                itemContent = item.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvContent, itemContent);
        }
    }

    /**
     * No field change is handled here; false is returned for every local field id.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
