/*
 * Locates the views of one layout and passes them to its parent binding class; it stores no
 * variables and evaluates no expressions. The constructor maps the view tree into a five-slot
 * array using the id table. It hands slots 1 to 4 to the parent and keeps slot 0 as the root
 * layout. One dirty-flag word, read and written while synchronized on the instance, records
 * whether a rebind is pending. invalidateAll sets that word and requests a rebind, and
 * executeBindings only clears it.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;

public class GatherBinding extends GatherFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 has no entry because mapBindings puts the root layout there. That is why five
        // slots are requested for indices 0 to 4.
        sViewsWithIds.put(R.id.vTlGather, 1);
        sViewsWithIds.put(R.id.vVp2Gather, 2);
        sViewsWithIds.put(R.id.vTvSuspend1, 3);
        sViewsWithIds.put(R.id.vTvSuspend2, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public GatherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each id found in the table is placed at its mapped index. The slot numbers read in the
        // next constructor must match the put calls above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public GatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not index order: the tab
        // layout from slot 1, the text views from slots 3 and 4, then the pager from slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation. setRootTag then records this binding on
        // the root view so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding out dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0 is the only flag this class sets.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are updated here. Resetting the flags to 0 is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
