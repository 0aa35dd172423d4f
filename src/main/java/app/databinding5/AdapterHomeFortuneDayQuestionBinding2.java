/*
 * Binds a layout whose root is a LinearLayoutCompat, holding a RecyclerView and several text
 * views, to a BaseItemAdapter and a list. Each setter stores its value, sets one bit in dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and reapplies only what they cover. Bit 0x1 marks the adapter, 0x2 the list and 0x4 a full
 * invalidation, and only 0x4 reapplies the fixed styling of changeView and the grid decoration.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding3.BindingIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;

public class AdapterHomeFortuneDayQuestionBinding2 extends AdapterHomeFortuneDayQuestionBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by resource ID fill binding slots 3 to 5, while slots 0 to 2 come from the
        // layout's binding tags, which is why only tag-found views get setTag(null) below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_title_title_view, 3);
        sViewsWithIds.put(R.id.layout_home_title_desc_view, 4);
        sViewsWithIds.put(R.id.ask_view, 5);
    }

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * The -1 lasts only until the constructor's invalidateAll call replaces it with 0x4.
     */
    public long dirtyFlags = -1;

    public AdapterHomeFortuneDayQuestionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public AdapterHomeFortuneDayQuestionBinding2(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.changeView.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending adapter or list bits are dropped, but 0x4
            // alone still reaches the adapter call because executeBindings tests the 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing here marks the
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setList(@Nullable List List) {
        this.mList = List;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.list);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable BaseItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The snapshot and clear happen under the lock, so a setter that runs during the rebind
        // sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseItemAdapter adapterVariable = mAdapter;
        java.util.List listVariable = mList;
        long adapterVariableJavaLangObjectNull = 0;

        // Example: after setList alone the flags are 0x2, and 0x2 & 0x7 is nonzero, so the adapter
        // call runs with the current adapter and list while the 0x4 styling block is skipped.
        adapterVariableJavaLangObjectNull = ((dirtyFlags) & (0x7L));

        if ((dirtyFlags & 0x4L) != 0) {
            CommonBindingExt.setBindShapeBg(this.changeView, null, null, (float) (13.0), (float) (0.5), null, "#DA493B");
            RecyclerViewExtKt.setAdapterGridDecoration(this.recyclerView, (float) (12.0), (float) (12.0), null, null);
        }
        if ((adapterVariableJavaLangObjectNull) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerView, adapterVariable, listVariable, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This returns false for ids this layout does not declare, and a value of the wrong type
        // fails at the cast.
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
}
