/*
 * Shows one string in a TextView inside a ConstraintLayout, using the content field declared by
 * DreamAdapterResultBinding. setContent stores the string and sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings swaps the bits out under the lock and writes content to contentView
 * when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.liba_power.ExtraKeys;

public class TextContentBinding extends DreamAdapterResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is looked up by id; both views are found through the tags the layout gives them.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView contentView;

    public TextContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root and index 1 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TextContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The parent receives no views and no observed fields, so this class keeps its own view
        // references.
        super(bindingComponent, root, 0);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        // The first pass after construction writes the text even if setContent was never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setContent or invalidateAll is still waiting to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together, so a setContent arriving during this pass
            // sets a new bit and is not lost.
            mDirtyFlags = 0;
        }

        // content is read once, so the value written is the one present after the flags were
        // taken.
        java.lang.String mContent = content;

        // 0x3 covers a new content (0x1) and a full refresh (0x2); content may be null at this
        // point.
        if ((dirtyFlags & 0x3L) != 0) {

             TextViewBindingAdapter.setText(this.contentView, mContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mContent
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with only the refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        // The value is stored before bit 0x1 is set so the following pass sees it; requestRebind
        // below schedules that pass.
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ExtraKeys.content);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than ExtraKeys.content returns false, and a non-String value fails on the
        // cast.
        if (ExtraKeys.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
