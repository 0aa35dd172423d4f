/*
 * Concrete binding for the list-item layout; it declares no variables and observes no fields. A
 * static id-to-slot table tells mapBindings where to place each child view in the bindings array,
 * and the constructor hands those slots to the base class in its parameter order. Rebinding has
 * nothing to push to the views, so executeBindings only clears the dirty flag.
 */
package app.solvetor;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.belnetor.R;

public class AdapterSolveTorBindingImpl extends AdapterSolveTorBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 6 hold the children, for example vTvCount sits in slot 6
        // and is passed as the second view argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vLlDay, 1);
        sViewsWithIds.put(R.id.vTvDay, 2);
        sViewsWithIds.put(R.id.vTvMonth, 3);
        sViewsWithIds.put(R.id.vTvName, 4);
        sViewsWithIds.put(R.id.vTvDate, 5);
        sViewsWithIds.put(R.id.vTvCount, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts as all bits set; invalidateAll in the constructor then sets it to 1 so a first pass
     * is pending.
     */
    public long dirtyFlags = -1L;
    public AdapterSolveTorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AdapterSolveTorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Requires the layout's root to be a ConstraintLayout; another root type throws
        // ClassCastException here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
