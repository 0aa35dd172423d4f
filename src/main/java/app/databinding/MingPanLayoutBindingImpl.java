/*
 * Concrete binding for a layout whose root LinearLayout holds one id'd custom view. It has no
 * variables and no observed fields, so a binding pass only clears the dirty flag. The static table
 * maps that view's id to slot 1 of the array that mapBindings fills, with slot 0 for the root. The
 * second constructor hands slot 1 to the superclass. Construction ends with invalidateAll, which
 * marks the single flag dirty and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public class MingPanLayoutBindingImpl extends ZwLifeChartFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The value 1 is the index in the bindings array where mapBindings stores this view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vMingPanView, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout vLlMingPan;

    public MingPanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array: index 0 for the root and index 1 for the view listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MingPanLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (oms.mmc.fortunetelling.independent.elrevan.view.MingPanView) bindings[1]
            );
        this.vLlMingPan = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag data binding put on the root once the view has been mapped.
        // setRootTag then stores this binding on the root instead.
        this.vLlMingPan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for every id, and no value is stored.
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, this only resets the flags, so hasPendingBindings then reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
