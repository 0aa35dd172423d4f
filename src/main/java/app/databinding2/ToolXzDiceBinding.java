/*
 * Concrete ToolXzDiceFragmentBinding that only maps views. Its eighteen-slot array supplies the
 * root layout at index 0 and seventeen views found by id to the superclass. No expression or
 * LiveData drives any of them. The dirty-flag handling lets the base class ask about pending work
 * and clear it, but executeBindings only resets the flags. The vm variable is stored but never
 * read here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolXzDiceVM;

// Binding extends of ToolXzDiceFragmentBinding
public class ToolXzDiceBinding extends ToolXzDiceFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot of the bindings array; slot 0 is left for the root layout.
        sViewsWithIds.put(R.id.vIvStarBg, 1);
        sViewsWithIds.put(R.id.vClGuide, 2);
        sViewsWithIds.put(R.id.vIvGuideOne, 3);
        sViewsWithIds.put(R.id.vIvGuideTwo, 4);
        sViewsWithIds.put(R.id.vIvGuideThree, 5);
        sViewsWithIds.put(R.id.vClRockDice, 6);
        sViewsWithIds.put(R.id.vClTopTurn, 7);
        sViewsWithIds.put(R.id.vIvTopDice, 8);
        sViewsWithIds.put(R.id.vClDiceResult, 9);
        sViewsWithIds.put(R.id.vIvSzXz, 10);
        sViewsWithIds.put(R.id.vTvSzXz, 11);
        sViewsWithIds.put(R.id.vIvSzXt, 12);
        sViewsWithIds.put(R.id.vTvSzXt, 13);
        sViewsWithIds.put(R.id.vIvSzGw, 14);
        sViewsWithIds.put(R.id.vTvSzGw, 15);
        sViewsWithIds.put(R.id.vTvResult, 16);
        sViewsWithIds.put(R.id.vTvStart, 17);
    }

    /**
     * Starts nonzero so the binding counts as pending until the first pass clears it.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolXzDiceBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eighteen slots: the root plus the seventeen ids listed above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ToolXzDiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Passes zero observable local fields. The casts follow the superclass's parameter order,
        // so slot indices appear out of sequence; for example, the first argument is slot 9
        // (vClDiceResult).
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public void executeBindings() {
        // Clears the flags without touching any view, since no view here is bound to a value.
        // hasPendingBindings then reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending, and the next pass only clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so a caller can tell the variable was not applied.
        if (oms.mmc.liba_power.BR.vm == variableId) {
            setVm((ToolXzDiceVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ToolXzDiceVM vm) {
        // Only stores the reference, with no dirty bit or rebind, because executeBindings reads
        // nothing from vm.
        this.vm = vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so no change ever asks for a rebind.
        return false;
    }
}
