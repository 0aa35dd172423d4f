/*
 * Binds a layout holding a title include, a LinearLayoutCompat container and a RecyclerView, and
 * pushes the bound adapter and item list into the RecyclerView. The setters, and setVariable
 * through them, record which value changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock. If any bit is set, it
 * hands the adapter and list together to RecyclerViewExtKt.setAdapter. The constructor ends with
 * invalidateAll, so the first pass always runs.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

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

public class HomeListBinding extends FortuneAlmanacBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 2 of the mapped view array is the title include, found by its id; slots 0 and 1 are the
     * tagged container and RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks the adapter, 0x2 the list and 0x4 a full invalidation. The starting value of
     * -1 marks everything until invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat container;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title_layout, 2);
    }

    public HomeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HomeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , bindings[2] != null ? HomeTitleBinding.bind((View) bindings[2]) : null
        );
        this.container = (LinearLayoutCompat) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.adapter == variableId) {
            setAdapter((BaseItemAdapter) variable);
        } else if (BindingIds.list == variableId) {
            setList((List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(BaseItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    public void setList(List List) {
        this.mList = List;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.list);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseItemAdapter adapter = this.mAdapter;
        List list = this.mList;

        // Any one bit repaints both values, because the adapter and list go through a single call.
        // For example, setList alone leaves 0x2; 0x2 & 0x7 is nonzero, so the current mAdapter is
        // passed again with the new list.
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, list, null);
        }
    }
}
