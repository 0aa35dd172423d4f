/*
 * Binds a confirm-dialog layout whose only bound expression is a ripple background on the confirm
 * button; the title and message views are located by id and handed to the parent binding.
 * Construction maps the view tree, clears the binding tags, marks everything dirty and requests a
 * rebind, after which executeBindings applies the drawable and clears the dirty flag.
 */
package app.databinding4;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.lib_im.R;

public class DialogConfirmBinding2 extends AnsweringTipsDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mapBindings puts the views with these ids at slots 2 and 3 of the bindings array, and
        // the constructor passes them to the parent in the order slot 3, then slot 2.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // dirty flags: 0x1 everything
    public long mDirtyFlags = -1;

    public DialogConfirmBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 holds the root layout, 2 and 3 the views listed in
        // sViewsWithIds, and 1 the first view handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogConfirmBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );

        // views
        this.btnConfirm.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Replaces the -1 field initializer with the single 0x1 bit, so the first executeBindings
        // applies the ripple drawable.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x1; setVariable and onFieldChange never touch the flags, so the
        // ripple is applied once per invalidateAll call.
        if ((dirtyFlags & 0x1L) != 0) {

            // read android.view.View.getContext()
            Context viewContext = this.btnConfirm.getContext();

                DataBindingExt.setRippleDrawable(this.btnConfirm, AppCompatResources.getDrawable(viewContext, R.drawable.service_ripple_round));
        }
    }
}
