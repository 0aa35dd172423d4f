/*
 * Wraps a layout whose root is a LinearLayout holding a TagFlowLayout. It passes the TagFlowLayout
 * up to MainSearchKeyBinding and keeps the LinearLayout itself. It handles no variables, so its
 * only dirty bit, 0x1, marks a full rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public class TagFlowBinding extends MainSearchKeyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only vTagFlowLayout is looked up by id. It is mapped to slot 1 so the constructor can
        // read bindings[1], while the root falls into slot 0.
        sViewsWithIds.put(R.id.vTagFlowLayout, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public TagFlowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TagFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velviria.core.action.view.TagFlowLayout) bindings[1]
        );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        // Tags the root as belonging to this binding, so the library can later return this
        // instance for the same view.
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views. Clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
