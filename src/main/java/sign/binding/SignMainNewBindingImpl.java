/*
 * Binds a root layout that holds two RecyclerViews, a top one and a center one, each to its own
 * adapter and list. Each of the four setters stores its value, ORs in its own dirty bit (0x1
 * center list, 0x2 center adapter, 0x4 top list, 0x8 top adapter) and schedules a rebind.
 * executeBindings then reattaches only the recycler whose adapter or list changed. The first pass,
 * marked by 0x10 from invalidateAll, attaches both.
 */
package sign.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding2.BR;

public class SignMainNewBindingImpl extends SignMainNewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView centerRecycler;

    public SignMainNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3-slot array holds the root LinearLayout at 0, the top recycler at 1 and the center
        // recycler at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SignMainNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.topRecycler.setTag(null);
        this.centerRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.centerRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing all bits with 0x10 marks the first pass. 0x10 is in both masks in
                // executeBindings, so both recyclers are set up once even if no setter was called,
                // with null adapters and lists.
                mDirtyFlags = 0x10L;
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
        // Any other id returns false. A value that is not a List or the expected adapter type
        // throws ClassCastException at the cast.
        if (BR.centerList == variableId) {
            setCenterList((java.util.List) variable);
        }
        else if (BR.centerAdapter == variableId) {
            setCenterAdapter((com.velviria.garratix.adapter.SignMainNewCenterAdapter) variable);
        }
        else if (BR.topList == variableId) {
            setTopList((java.util.List) variable);
        }
        else if (BR.topAdapter == variableId) {
            setTopAdapter((com.velviria.garratix.adapter.SignMainNewTopAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCenterList(@Nullable java.util.List CenterList) {
        this.centerList = CenterList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.centerList);
        super.requestRebind();
    }
    @Override
    public void setCenterAdapter(@Nullable com.velviria.garratix.adapter.SignMainNewCenterAdapter CenterAdapter) {
        this.centerAdapter = CenterAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.centerAdapter);
        super.requestRebind();
    }
    @Override
    public void setTopList(@Nullable java.util.List TopList) {
        this.topList = TopList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.topList);
        super.requestRebind();
    }
    @Override
    public void setTopAdapter(@Nullable com.velviria.garratix.adapter.SignMainNewTopAdapter TopAdapter) {
        this.topAdapter = TopAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.topAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so setters running during the pass mark work
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List centerList = this.centerList;
        com.velviria.garratix.adapter.SignMainNewCenterAdapter centerAdapter = this.centerAdapter;
        java.util.List topList = this.topList;
        com.velviria.garratix.adapter.SignMainNewTopAdapter topAdapter = this.topAdapter;

        // 0x1c is 0x10 | 0x8 | 0x4: the first pass, a top adapter change or a top list change.
        // Example: calling only setTopList gives 0x4, which hits this mask but not 0x13, so only
        // the top recycler is rebound.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Adapter and list travel together with null as the last argument, so a change to
            // either one resends both. Null values are passed on as they are.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.topRecycler, topAdapter, topList, null);
        }
        // 0x13 is 0x10 | 0x2 | 0x1: the first pass, a center adapter change or a center list
        // change.
        if ((dirtyFlags & 0x13L) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.centerRecycler, centerAdapter, centerList, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): centerList
        flag 1 (0x2L): centerAdapter
        flag 2 (0x4L): topList
        flag 3 (0x8L): topAdapter
        flag 4 (0x10L): null
    flag mapping end*/
}
