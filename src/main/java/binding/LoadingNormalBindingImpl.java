/*
 * Concrete binding for the loading layout, which has no variables or expressions: it maps the two
 * views, tracks a single dirty bit and clears it when bindings execute.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.R;
import oms.mmc.centerservice.widget.BaseLoadView;

public class LoadingNormalBindingImpl extends LoadingNormalBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Only the load view is found by ID, into slot 1; the root frame layout takes slot 0
        // through its data-binding tag.
        viewsWithIds.put(R.id.vBaseLoadView, 1);
    }

    public LoadingNormalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array that matches the indexes read by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public LoadingNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BaseLoadView)bindings[1], (FrameLayout)bindings[0]);
        this.dirtyFlags = -1L;
        this.vFl.setTag((Object)null);
        this.setRootTag(root);
        // Setting the dirty bit and requesting a rebind makes executeBindings run once after
        // construction.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every variableId without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
