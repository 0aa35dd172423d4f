/*
 * Data-binding implementation of the base layout, with one FrameLayout root and three variables
 * (vm, adapter, itemDecoration). The variables are only stored in fields and are never applied to
 * any view, so executeBindings just clears the dirty flags. setVariable routes binding ids to the
 * typed setters, and invalidateAll marks the binding dirty and asks for a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding6.DataBindingIds;

public class BaseDataBindingLayoutBinding extends BaseLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 sets every bit, so a new binding reports pending work until executeBindings sets this to
     * 0.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public BaseDataBindingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills one slot, where index 0 is the root FrameLayout; there are no includes
        // or extra id views because both tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public BaseDataBindingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be a FrameLayout, otherwise a ClassCastException
        // is thrown.
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 and the 8 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With zero local fields nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    @Override
    public void setVm(ViewModel vm) {
        this.vm = vm;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (DataBindingIds.vm == variableId) {
            setVm((ViewModel) variable);
        } else if (DataBindingIds.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (DataBindingIds.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        } else {
            // Unknown ids return false so the caller can tell the variable is not in this layout;
            // a known id with a value of the wrong type throws ClassCastException.
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        // requestRebind schedules executeBindings, which clears the 8 set here.
        requestRebind();
    }

}
