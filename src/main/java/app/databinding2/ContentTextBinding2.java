/*
 * Binds one nullable string onto a text view inside a constraint layout, using a bit mask to
 * decide when the text must be written again. Setting content through setVariable or setContent
 * marks bit 0x1 and asks for a rebind, while invalidateAll marks bit 0x2. executeBindings takes
 * the mask and clears it under the object's lock, then rewrites the text if either bit was set.
 * The constructor ends with invalidateAll, so the first pass writes the text even if no content
 * was ever set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_power.BR;

public class ContentTextBinding2 extends DreamAdapterHotBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS = null;

    public final ConstraintLayout rootLayout;
    public final TextView tvContent;

    /**
     * Bit 0x1 marks a new content value and bit 0x2 a full refresh; the -1 start value is replaced
     * by invalidateAll in the constructor before any pass reads it.
     */
    public long dirtyFlags = -1L;

    public ContentTextBinding2(DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects 2 views from the root into the array the other constructor reads:
        // index 0 is the root layout and index 1 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS));
    }

    public ContentTextBinding2(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the flags alone, so the caller learns the variable
        // is not handled here; a non-String value for content fails the cast with a
        // ClassCastException.
        if (BR.content == variableId) {
            setContent((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null value is passed on to TextViewBindingAdapter.setText unchanged.
     */
    public void setContent(@Nullable String Content) {
        this.content = Content;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the same lock the setter uses means a setContent that runs
            // during this pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String content = this.content;
        // Example: right after construction the mask is 2, and 2 & 0x3 is 2, so setText runs with
        // whatever content holds, null if nothing was set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
