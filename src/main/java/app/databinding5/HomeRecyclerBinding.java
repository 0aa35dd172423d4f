/*
 * Feeds an adapter and a list, both held in inherited fields, into a RecyclerView through data
 * binding. The setters store the value, set a dirty bit and request a rebind. executeBindings
 * later takes and clears those bits under the lock and pushes only what changed. Bit 0x1 is the
 * adapter and 0x2 the list. Bit 0x4 is a full rebind set by invalidateAll, which the constructor
 * calls so that the first pass sets everything.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import app.databinding3.BindingIds;
import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;

public class HomeRecyclerBinding extends DayDreamHolder  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the mapped views is found by this id. Slots 0 and 1 are the root layout and
        // the RecyclerView cast in the constructor.
        sViewsWithIds.put(R.id.home_title_layout, 2);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    // runtime flag
    public long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Copies and zeroes the bits in one locked step, so a setter running during binding
            // leaves a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BaseItemAdapter adapter = null;
        List list = null;


        adapter = this.adapter;
        list = this.list;
        long adapterFlags = dirtyFlags & 0x7L;

        // Only a full rebind sets 0x4, so the grid decoration is added on that pass and not again
        // each time the adapter or list changes.
        if ((dirtyFlags & 0x4L) != 0) {

                RecyclerViewExtKt.setAdapterGridDecoration(this.recyclerView, 12.0F, 12.0F, null, null);
        }
        // Mask 0x7 covers adapter, list and full rebind. For example, setList alone gives 0x2,
        // which reaches this call but skips the decoration.
        if (adapterFlags != 0) {
                RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, list, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. Because 0x4 lies inside the
                // 0x7 mask, the adapter is still reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          if (BindingIds.adapter == variableId) {
             setAdapter((BaseItemAdapter) variable);
        }
        else if (BindingIds.list == variableId) {
             setList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BaseItemAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable List list) {
        this.list = list;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.list);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): list
        flag 2 (0x4L): null
    flag mapping end*/

    public HomeRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the RecyclerView, and the home title layout, which is
        // wrapped in HomeTitleBinding only when present.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomeRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? HomeTitleBinding.bind((android.view.View) bindings[2]) : null
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tags that mapBindings read to locate these views. setRootTag then puts this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
