/*
 * Concrete binding for an image item whose root is a FrameLayout holding one image view. It binds
 * no variables and observes no fields, so its only work is rounding the image corners in the
 * binding pass. dirtyFlags uses bit 0 as the initial-binding mark: invalidateAll sets it, and
 * executeBindings clears it when copying it out.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;

public class ImageItemBinding extends ImageItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final FrameLayout flRoot;

    // bit 0: initial binding
    public long dirtyFlags = -1L;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // The 2 sizes the bindings array: index 0 is the root frame and index 1 the image. Both
        // are found by binding tag, since both id tables are null.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2,
                        sIncludes, sViewsWithIds));
    }

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root,
                            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.flRoot = (FrameLayout) bindings[0];
        // The binding tags are needed only for mapping, so they are cleared here, and setRootTag
        // then ties this binding to the root.
        this.flRoot.setTag(null);
        this.vAIvPhoto.setTag(null);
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
        synchronized (this) {
            dirtyFlags = 0b1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Copying and zeroing the flags under the lock means a bit set while the views update
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0b1) != 0) {
            // Bit 0 is set only by the field initializer and invalidateAll, so the 4.0f corner
            // radius is applied on the first pass and after a full invalidate.
            CommonBindingExt.setRound(this.vAIvPhoto, 4.0f);
        }
    }
}
