/*
 * Data-binding implementation for a list layout with a title and a RecyclerView. It caches three
 * mapped views and pushes three variables into them: the adapter, the bean and the list. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears the flags, then updates only the views whose bits are set. Bit 1 is
 * the adapter, 2 the bean, 4 the list, and 8 the full refresh from invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.bean.ToolFunXingTuBean;
import oms.mmc.liba_power.tool.adapter.FunXingTuBinder;

public class ToolFunXingTuListBinding extends FunXingTuContentBinding {


    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;


    @NonNull
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView titleView;

    /**
     * The -1 start value is overwritten with 8, the full-refresh bit, when the constructor ends by
     * calling invalidateAll.
     */
    public long mDirtyFlags = -1L;


    public ToolFunXingTuListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views into an array indexed by binding slot: 0 is the root, 1 the
        // title, 2 the recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ToolFunXingTuListBinding(DataBindingComponent bindingComponent, View root, Object[] lj_item_fun_xing_tu) {
        super(bindingComponent, root, 0
                , (RecyclerView) lj_item_fun_xing_tu[2]
        );
        this.rootLayout = (LinearLayoutCompat) lj_item_fun_xing_tu[0];
        this.rootLayout.setTag((Object) null);

        this.titleView = (AppCompatTextView) lj_item_fun_xing_tu[1];
        this.titleView.setTag((Object) null);


        // recyclerView is the superclass field filled from slot 2, so its tag can only be cleared
        // after super returns.
        this.recyclerView.setTag(null);

        setRootTag(root);


        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are read and zeroed under the lock, so a setter that runs during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }


        String sTitle = null;
        List sListVal = null;
        ItemAdapter sAdapter = null;
        FunXingTuBinder.FunXingTuItem sBean = null;

        // batch execution
        sAdapter = this.mAdapter;
        sBean = this.mBean;
        sListVal = this.mList;
        // Mask 0xa is bean (2) or full refresh (8). For example, after setBean alone the flags are
        // 2, and 2 & 0xa = 2, so the title is recomputed. A null bean or a null inner bean leaves
        // the title null.
        if ((dirtyFlags & 0xaL) != 0L) {
            if (sBean != null) {
                ToolFunXingTuBean value_const3 = sBean.getBean();
                if (value_const3 != null) {
                    sTitle = value_const3.getTitle();
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(titleView, sTitle);
        }

        // Mask 0xd covers adapter (1), list (4) and full refresh (8), so a bean change alone (2 &
        // 0xd = 0) never resets the adapter.
        if ((dirtyFlags & 0xdL) != 0L) {
            RecyclerViewExtKt.setMultiAdapter(recyclerView, sAdapter, sListVal, null, null, null);

        }
        // Only the full-refresh bit reaches this, so the 15 by 15 grid decoration is applied on
        // invalidateAll and not on each data change.
        if ((dirtyFlags & 0x8L) != 0L) {
            RecyclerViewExtKt.setAdapterGridDecoration(recyclerView, 15.0F, 15.0F, null, null);


        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }


    @Override
    public void setAdapter(@Nullable ItemAdapter ItemAdapter) {
        this.mAdapter = ItemAdapter;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(ExtraKeys.adapter);
        super.requestRebind();
    }


    @Override
    public void setBean(@Nullable FunXingTuBinder.FunXingTuItem ItemBean) {
        this.mBean = ItemBean;

        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(ExtraKeys.bean);
        super.requestRebind();
    }

    @Override
    public void setList(@Nullable List list) {
        this.mList = list;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(ExtraKeys.list);
        super.requestRebind();
    }


    /**
     * Returns false for ids this binding does not own, so the caller can tell the variable was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ExtraKeys.adapter == variableId) {
            this.setAdapter((ItemAdapter) variable);
        } else if (ExtraKeys.bean == variableId) {
            this.setBean((FunXingTuBinder.FunXingTuItem) variable);
        } else if (ExtraKeys.list == variableId) {
            this.setList((List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}
