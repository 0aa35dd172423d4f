/*
 * Concrete binding for a section that holds a title include, a RecyclerView and load-more footers.
 * Three setters store showLoadState, adapter and list, set a dirty bit and request a rebind, and
 * executeBindings later applies only what those bits say changed. dirtyFlags is shared between the
 * setters and executeBindings and is only touched under synchronized(this). executeBindings takes
 * a snapshot and zeroes the field in one locked step. The constructor calls invalidateAll, so the
 * first pass applies everything, including the RecyclerView decoration that is set only on full
 * rebinds.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import app.databinding3.BindingIds;
import binding.HomeTitleBinding;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;

public class BinderHomeAskDynamicBinding extends HomeAskDynamicBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title include is found by id, and it goes into slot 5 of the six-slot array
        // that mapBindings builds. Slots 0 to 4 hold the layout's other bound views.
        sViewsWithIds.put(R.id.home_title_layout, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // 0x1 showLoadState, 0x2 adapter, 0x4 list, 0x8 full rebind
    public long dirtyFlags = -1;

    public BinderHomeAskDynamicBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public BinderHomeAskDynamicBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A null slot 5 yields a null include binding rather than an exception, while the other
        // slots are cast directly.
        super(component, root, 0,
                bindings[5] != null ? HomeTitleBinding.bind((View) bindings[5]) : null,
                (LinearLayout) bindings[2],
                (TextView) bindings[4],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[1]);
        this.loadMoreLayout.setTag(null);
        this.loadMoreView.setTag(null);
        this.loadingMoreLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view, so the data-binding runtime can look it up from
        // that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true right after construction, because invalidateAll leaves 0x8 set until
        // executeBindings runs.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned rather than OR-ed: 0x8 alone means a full rebind, and every
            // mask in executeBindings includes it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so nothing
        // is ever reported as changed here.
        return false;
    }

    @Override
    public void setShowLoadState(@Nullable Integer value) {
        this.mShowLoadState = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.showLoadState);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable BaseItemAdapter value) {
        this.mAdapter = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    public void setList(@Nullable List value) {
        this.mList = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.list);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer showLoadState = this.mShowLoadState;
        BaseItemAdapter adapter = this.mAdapter;
        java.util.List list = this.mList;
        boolean showLoadMoreLayout = false;
        boolean showLoadMore;
        boolean showLoadingMore;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null state into 0. For null, 0 or any value other than 1 or 2, all
            // three footers get false. For 1, loadMoreLayout and loadMoreView get true and
            // loadingMoreLayout gets false. For 2, loadMoreLayout and loadingMoreLayout get true.
            int loadState = ViewDataBinding.safeUnbox(showLoadState);
            showLoadMore = loadState == 1;
            showLoadingMore = loadState == 2;
            if ((dirtyFlags & 0x9L) != 0) {
                if (showLoadMore) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            showLoadingMore = false;
            showLoadMore = false;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            showLoadMoreLayout = showLoadMore ? true : showLoadingMore;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CommonBindingExt.visible(this.loadMoreLayout, showLoadMoreLayout);
            CommonBindingExt.visible(this.loadMoreView, showLoadMore);
            CommonBindingExt.visible(this.loadingMoreLayout, showLoadingMore);
        }
        // 0xe covers adapter, list and full rebind. Any of them re-sends both current values
        // together to RecyclerViewExtKt.setAdapter, so changing one still passes the other.
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, list, null);
        }
        // This runs only on a full rebind (0x8), so the decoration with its 16.0f argument is
        // applied after construction or invalidateAll, not after each setter call.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, null, null, null, 16.0f, null, null, null, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.showLoadState == variableId) {
            // The value is cast unchecked, so a wrong type throws ClassCastException. An unknown
            // id returns false and changes nothing.
            setShowLoadState((Integer) variable);
        } else if (BindingIds.adapter == variableId) {
            setAdapter((BaseItemAdapter) variable);
        } else if (BindingIds.list == variableId) {
            setList((java.util.List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
