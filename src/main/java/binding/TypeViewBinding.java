/*
 * Concrete binding for the type layout, which has no variables or expressions. It maps a root
 * frame layout and one text view into the superclass fields and keeps one dirty bit, which
 * executing bindings only clears.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.R;

public class TypeViewBinding extends ServiceTypeBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Only the text view is looked up by ID, into slot 1; the root fills slot 0.
        viewsWithIds.put(R.id.type_view, 1);
    }

    public TypeViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public TypeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the frame layout and slot 1 to the text view; swapping them would fail
        // the casts.
        super(bindingComponent, root, 0, (FrameLayout)bindings[0], (AppCompatTextView)bindings[1]);
        this.dirtyFlags = -1L;
        // Clears the data-binding tag that was used to find the root during mapping.
        this.parentLayout.setTag((Object)null);
        this.setRootTag(root);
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
