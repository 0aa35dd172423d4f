/*
 * Binds a layout whose root is a single ZWPanGongView and that has no variables or expressions.
 * The dirty flags serve only the rebind cycle: invalidateAll sets bit 1, and executeBindings
 * clears it. Nothing in that cycle updates a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import oms.mmc.zwplus.widget.ZWPanGongView;

public class PanGongBinding extends ZwLifeAnalyseTopBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public PanGongBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot: index 0 is the root itself, which the other constructor passes to
        // the parent as vZWPanView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public PanGongBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ZWPanGongView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.vZWPanView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only marks the binding clean, so
        // hasPendingBindings then returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
