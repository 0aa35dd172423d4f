/*
 * Shows the data string in tvLabel inside a FrameLayout root. setData sets bit 0 and invalidateAll
 * sets bit 1, and each then requests a rebind. executeBindings copies and clears the flags under
 * the lock and writes the text when either bit is set. The string is written as it stands, so a
 * null value reaches TextViewBindingAdapter.setText unchanged.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelBindingImpl extends LabelBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is located by its binding tag and none by id alone.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout rootLayout;

    // bit 0: data changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public LabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root FrameLayout and slot 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the binding tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // Marks a full rebind so that the first executeBindings writes the initial text, even
        // while data is still null.
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the data variable id is accepted; any other id leaves state unchanged and returns
        // false.
        if (oms.mmc.centerservice.DataBindingIds.data == variableId) {
            setData((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(String Data) {
        this.data = Data;
        synchronized(this) {
            // Sets the data bit under the lock so that executeBindings on another thread cannot
            // lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.centerservice.DataBindingIds.data);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags because the full-rebind bit already covers the data bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setData call during binding causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String data = this.data;

        // 0x3 covers both bits, so the text is written after setData and after invalidateAll
        // alike.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, data);
        }
    }
}
