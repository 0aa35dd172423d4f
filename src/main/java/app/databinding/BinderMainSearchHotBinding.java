/*
 * Data-binding implementation that feeds an adapter and a list into the layout's RecyclerView.
 * Each setter stores its value, sets a bit in mDirtyFlags, notifies property listeners and
 * requests a rebind. executeBindings later copies and clears those bits under the object lock, and
 * if any bit is set it passes the adapter and the list together to RecyclerViewExtKt.setAdapter.
 * setVariable routes generic variable ids to the two typed setters, and the constructor ends with
 * invalidateAll so the first bind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.main.ui.adapter.MainSearchResAdapter;
import dramevex.plug.variables.ViewIds;

public class BinderMainSearchHotBinding extends MainSearchHotBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    public final RecyclerView mboundView1;

    public BinderMainSearchHotBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of two views, found through their binding tags since both id
        // and include tables are null. The constructor below reads slot 0 as the root LinearLayout
        // and slot 1 as the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BinderMainSearchHotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the invalidate bit
                // alone. That bit still falls inside the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare. A value of the wrong type throws
        // ClassCastException from the cast.
        if (ViewIds.mAdapter == variableId) {
            setMAdapter((MainSearchResAdapter) variable);
        }
        else if (ViewIds.list == variableId) {
            setList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(MainSearchResAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setList(List list) {
        this.mList = list;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.list);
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
            // Copying and then zeroing under the lock means a setter called during binding sets
            // fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainSearchResAdapter adapter = mAdapter;
        List list = mList;

        if ((dirtyFlags & 0x7L) != 0) {
            // Any change, whether to the adapter, the list or a full invalidate, reruns this
            // single call with both current values. For example, setList alone leaves flags at
            // 0x2, and 0x2 & 0x7 is nonzero, so the existing adapter is handed over again with the
            // new list.
            RecyclerViewExtKt.setAdapter(this.mboundView1, adapter, list, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAdapter
        flag 1 (0x2L): list
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
