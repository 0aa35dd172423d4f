/*
 * Binds a layout whose root is a RecyclerView to an ItemAdapter and a data List. Either setter
 * marks its own bit and requests a rebind, and each pass hands the current adapter and list, null
 * or not, to DataBindingExt.setAdapter. The grid decoration with a 12.0F value is applied only on
 * a full refresh, which the constructor triggers once through invalidateAll.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerListBinding extends app.databinding4.GridPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so the single slot from mapBindings is the root RecyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Bit 0x1 marks a new adapter, 0x2 new data and 0x4 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public RecyclerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (oms.mmc.lib_im.ViewKeys.adapter == variableId) {
            // The cast throws ClassCastException for a value that is not an ItemAdapter; null is
            // accepted.
            setAdapter((app.multitype.ItemAdapter) variable);
        }
        else if (oms.mmc.lib_im.ViewKeys.data == variableId) {
            // The list is raw, so its element types are not checked here.
            setData((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable app.multitype.ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.adapter);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable java.util.List Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.data);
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
            // Clearing here means a setter called while setAdapter is running marks a fresh pass.
            mDirtyFlags = 0;
        }
        app.multitype.ItemAdapter adapter = this.mAdapter;
        java.util.List data = this.mData;
        if ((dirtyFlags & 0x7L) != 0) {
                // Runs whenever the adapter, the data or a full refresh is pending. After setData
                // alone, the same adapter is passed again along with the new list.
                oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.recyclerView, adapter, data, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Guarded by 0x4 only, so later setAdapter or setData calls never apply the
                // decoration again.
                oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterGridDecoration(this.recyclerView, null, 12.0F, null, null);
        }
    }
}
