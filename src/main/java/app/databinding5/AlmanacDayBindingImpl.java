/*
 * Binds the almanac-day layout's views and gives one of them a shape background the first time
 * bindings run after an invalidation. The static tables map view ids to slots in the bindings
 * array. The constructors fill that array and hand the views to the parent binding. mDirtyFlags,
 * guarded by synchronized(this), tells executeBindings whether the background still has to be
 * applied. There are no variables and no observed fields, so only invalidateAll sets a pending
 * bit.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.corelibrary.R;

public class AlmanacDayBindingImpl extends HomeAlmanacBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 have no entry
        // here, yet the constructor still reads both from the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title_layout, 2);
        sViewsWithIds.put(R.id.date_view, 3);
        sViewsWithIds.put(R.id.date_week_view, 4);
        sViewsWithIds.put(R.id.date_desc_view, 5);
        sViewsWithIds.put(R.id.line_view, 6);
        sViewsWithIds.put(R.id.yi_title_view, 7);
        sViewsWithIds.put(R.id.yi_view, 8);
        sViewsWithIds.put(R.id.ji_title_view, 9);
        sViewsWithIds.put(R.id.ji_view, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public AlmanacDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slots 0 through 10, and 10 is the highest index put in sViewsWithIds.
        // A smaller size would leave no room for the ji_view slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public AlmanacDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included title layout, which is wrapped with HomeTitleBinding.bind when
        // present and passed as null otherwise. The other slots are cast and passed in the order
        // the parent constructor takes them, which is not slot order. The 0 tells the parent there
        // are no observed local fields.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , bindings[2] != null ? HomeTitleBinding.bind((View) bindings[2]) : null, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10], (View) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
        this.dateTitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 so the next executeBindings applies the background. It runs last, after every
        // view has been assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. After invalidateAll the value is 1, and after
            // executeBindings it is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll that lands after this
            // point sets the bit again. That request is then handled in a later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags hold 1, so this pass applies the background and
        // the flags are already cleared to 0. A second call sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            CommonBindingExt.setBindShapeBg(this.dateTitleView, null, "#FAF4EB", 10f, 0.5f, null, "#D98F34");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and nothing is stored or invalidated.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

}
