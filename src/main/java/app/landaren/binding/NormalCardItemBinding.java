/*
 * Binds a card item's title and content strings to a root LinearLayout and two TextViews. The
 * constructor takes the three views from the array filled by mapBindings and calls invalidateAll,
 * so the first binding pass always runs. setItem, reached directly or through setVariable, stores
 * the item and sets a dirty bit. executeBindings later reads the bits, fetches title and content
 * once, and hands each string to a visibility helper and to its TextView.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NormalCardItemBinding extends DetailNormalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings receives null for both and
        // finds just the three tagged views in slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView contentText;

    public NormalCardItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array to the three views read from slots 0, 1 and 2
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NormalCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding that no LiveData or observable fields are tracked, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        // Runs after all three views are assigned, so the first rebind finds every view it writes
        // to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; plain assignment replaces the all-ones starting
                // value instead of adding to it.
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
        // Only the item id is accepted; any other id returns false and changes nothing, so the
        // caller can tell this binding has no such variable.
        if (oms.mmc.liba_bzpp.BzppViewKeys.item == variableId) {
            setItem((oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter.Item Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 marks an item change; ORing keeps any full-refresh bit 0x2 that is still
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BzppViewKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setItem that arrives during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetTitle = null;
        oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter.Item item = this.item;
        java.lang.String itemGetContent = null;


        // Mask 0x3 covers both an item change and a full refresh; setItem alone gives 0x1, and 0x1
        // & 0x3 is nonzero, so the branch runs. A null item leaves both strings null, and the
        // views are given null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.getTitle()
                    itemGetTitle = item.getTitle();
                    // read item.getContent()
                    itemGetContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each TextView's string goes first to the visibility helper and then in as its text.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.titleText, itemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGetTitle);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.contentText, itemGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemGetContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
