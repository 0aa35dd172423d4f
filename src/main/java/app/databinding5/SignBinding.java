/*
 * Data binding for a layout with no variables and no expressions. The constructor hands ten
 * id-mapped views to SignBindingBase and keeps the root, and the lifecycle methods only keep the
 * dirty flag in step. invalidateAll sets bit 0x1, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public class SignBinding extends SignBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array mapBindings fills. Slot 0 is the root layout, taken
        // in the constructor.
        sViewsWithIds.put(R.id.title1_view, 1);
        sViewsWithIds.put(R.id.title2_view, 2);
        sViewsWithIds.put(R.id.line_view, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.sign_name_view, 5);
        sViewsWithIds.put(R.id.sign_num_view, 6);
        sViewsWithIds.put(R.id.sign_content_view, 7);
        sViewsWithIds.put(R.id.sign_state_view, 8);
        sViewsWithIds.put(R.id.go_sign_btn, 9);
        sViewsWithIds.put(R.id.my_sign_btn, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // runtime flag
    public long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction, while the flag is -1 or 0x1, until executeBindings has
        // run once.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass just clears the flag. After that, the binding
            // becomes pending again only through invalidateAll.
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


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store: the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks anything dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public SignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten id-mapped views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the number of observed fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since the other views are found by id. setRootTag then
        // links this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
