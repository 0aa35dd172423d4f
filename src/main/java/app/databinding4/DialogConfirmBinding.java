/*
 * Binds a confirmation dialog layout that has no variables and observes no data; its only binding
 * work is giving the confirm button a rounded ripple background. invalidateAll sets the single bit
 * 0x1, and executeBindings applies the ripple when it takes that bit, so the ripple is set once
 * per full invalidate.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public class DialogConfirmBinding extends AnswerPostSuccessDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon and message views, indices 2 and 3, are found by id and only passed to the
        // superclass; the button at index 1 and the root at index 0 are kept here and have their
        // tags cleared.
        sViewsWithIds.put(R.id.tvIcon, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public DialogConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnConfirm.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // The drawable is resolved through the button's own context each time a full pass runs
            // this branch.
            oms.mmc.centerservice.ext.DataBindingExt.setRippleDrawable(this.btnConfirm, androidx.appcompat.content.res.AppCompatResources.getDrawable(btnConfirm.getContext(), R.drawable.service_ripple_round));
        }
    }
}
