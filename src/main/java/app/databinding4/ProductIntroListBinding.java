/*
 * Binds a product intro screen: a RecyclerView gets an adapter and an item list, and a loading
 * view shows the pull state plus whether the list is empty. Each of the three setters stores its
 * value, ORs in one dirty bit (0x1 loading state, 0x2 adapter, 0x4 list) and requests a rebind,
 * while invalidateAll sets 0x8 alone. executeBindings takes and clears the bits under the lock,
 * then updates only the views whose mask matches, so the list and the loading view refresh
 * independently.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.multitype.ItemAdapter;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;
import loading.PullState;

public class ProductIntroListBinding extends ProductIntroActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is found by id, at slot 3. The root, the loading view and the list
        // sit at tagged slots 0 to 2, which gives the 4 slots requested from mapBindings.
        sViewsWithIds.put(R.id.titleBar, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ProductIntroListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProductIntroListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.vBaseLoadView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false without touching any state, and a value of the wrong type
        // throws ClassCastException.
        if (BR.loadingState == variableId) {
            setLoadingState((PullState) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else if (BR.dataList == variableId) {
            setDataList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingState(@Nullable PullState LoadingState) {
        // The field is stored before the bit is set, so the pass triggered by the bit reads the
        // new value.
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingState);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setDataList(@Nullable java.util.List DataList) {
        this.mDataList = DataList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dataList);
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
        PullState loadingState = mLoadingState;
        ItemAdapter adapter = mAdapter;
        java.util.List dataList = mDataList;
        boolean dataListIsEmpty = false;

        // 0xd means loading state, list or invalidate-all. The adapter bit is left out because
        // emptiness does not depend on it.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xfL) != 0) {

                    // The variable first holds size() > 0 and is then inverted. A list of 3 gives
                    // true, then false; a null list stays false, then becomes true.
                    if (dataList != null) {
                        // read dataList.size() > 0
                        dataListIsEmpty = dataList.size() > 0;
                    }
                    // a missing list counts as empty
                    dataListIsEmpty = !dataListIsEmpty;
            }
        }
        // 0xe means adapter, list or invalidate-all. After only setAdapter the flags are 0x2, so
        // this block runs and the loading-view block under 0xd is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.mboundView2, adapter, dataList, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // An empty or null list makes the loading view show the dramevex_data_empty text.
            oms.mmc.centerservice.ext.DataBindingExt.setLoadingState(this.vBaseLoadView, loadingState, dataListIsEmpty, vBaseLoadView.getResources().getString(R.string.dramevex_data_empty), null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
