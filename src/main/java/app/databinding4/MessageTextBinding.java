/*
 * Binds a single message string to one text view whose visibility depends on whether the string is
 * empty. setMsg stores the string, sets bit 0x1 of mDirtyFlags and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under a lock. For either
 * bit, it passes the string to visibleForTextEmpty and then to the text view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.ViewKeys;

public class MessageTextBinding extends SystemMessageItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView msgView;

    public MessageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 slots: the root layout at 0 and the message view at 1. The parent
        // constructor takes no views, so both are stored as fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MessageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.msgView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the initial all-ones value, so only bit 0x2 remains after
                // construction.
                mDirtyFlags = 0x2L;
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
        // Only the msg id is accepted. A non-String value fails the cast, and any other id returns
        // false.
        if (ViewKeys.msg == variableId) {
            setMsg((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable java.lang.String msg) {
        this.mMsg = msg;
        synchronized(this) {
            // The setter bit is kept apart from the invalidation bit, but executeBindings treats
            // the two alike.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.msg);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msg = this.mMsg;

        // Mask 0x3 covers both bits, so even the first pass, when msg is still null, sends the
        // value to the view.
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingExt.visibleForTextEmpty(this.msgView, msg);
            TextViewBindingAdapter.setText(this.msgView, msg);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
