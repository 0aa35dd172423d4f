/*
 * Binds a dialog layout with three text views onto the DialogAskGuideBinding base and tracks one
 * dirty flag. The view-based constructor maps the root's view tree into a four-slot array. Slot 0
 * is the root ConstraintLayout and slots 1 to 3 are the ids registered below. The array
 * constructor passes those slots to the superclass and schedules an initial rebind. No variables
 * or observable fields are bound, so executeBindings only clears the flag.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public class ConfirmDialogBinding2 extends DialogAskGuideBinding {
    
    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These slot numbers are the indices the array constructor reads back. Index 0 is left for
        // the root, so a new id needs the next free slot and a larger array size.
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.tvMessage, 2);
        viewsWithIds.put(R.id.btnYes, 3);
    }

    public final ConstraintLayout boundRoot;

    
    public ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // The 4 is the array length: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    
    public ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order btnYes (slot 3), tvMessage (slot 2), tvTitle
        // (slot 1). Reordering the casts would hand it the wrong views.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]);
        this.boundRoot = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on the view passed
        // in.
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts as -1 (all bits set), and invalidateAll then sets it to 1. hasPendingBindings only
     * tests for non-zero, so either value reads as pending.
     */
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {  
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
