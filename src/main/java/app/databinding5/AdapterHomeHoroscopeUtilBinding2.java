/*
 * Binds a layout with a RecyclerView under a LinearLayoutCompat and an included title layout to a
 * HomeHoroscopeUtilBinder and a list. setAdapter and setList set bits 0x1 and 0x2 of dirtyFlags
 * and request a rebind, and invalidateAll sets 0x4. executeBindings consumes the bits under the
 * object lock. Any of the three bits resubmits the adapter and list to the RecyclerView, and only
 * 0x4 reapplies the grid decoration.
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

import app.databinding3.BindingIds;
import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeUtilBinder;

public class AdapterHomeHoroscopeUtilBinding2 extends AdapterHomeHoroscopeUtilBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The included title layout is found by ID into slot 2, while slots 0 and 1 come from
        // binding tags.
        sViewsWithIds.put(R.id.home_title_layout, 2);
    }

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public AdapterHomeHoroscopeUtilBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public AdapterHomeHoroscopeUtilBinding2(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // A missing include yields a null title binding rather than an exception.
        super(bindingComponent, root, 0
                , bindings[2] != null ? HomeTitleBinding.bind((View) bindings[2]) : null
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits, but the 0x7 mask in executeBindings still covers
            // 0x4, so the adapter is resubmitted.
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
        // Nothing is observed, so field changes never dirty this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setList(@Nullable List List) {
        // The list is stored before the bit is set, so the rebind that follows reads the new
        // value.
        this.mList = List;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.list);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable HomeHoroscopeUtilBinder Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeHoroscopeUtilBinder adapterVariable = mAdapter;
        java.util.List listVariable = mList;
        long adapterVariableJavaLangObjectNull = 0;

        // Example: setAdapter alone leaves 0x1, and 0x1 & 0x7 = 0x1, so setAdapter runs on the
        // RecyclerView while the decoration block, gated on 0x4, is skipped.
        adapterVariableJavaLangObjectNull = ((dirtyFlags) & (0x7L));

        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewExtKt.setAdapterGridDecoration(this.recyclerView, (float) (10.0), (float) (10.0), null, null);
        }
        if ((adapterVariableJavaLangObjectNull) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerView, adapterVariable, listVariable, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This returns true only for the adapter and list ids.
        boolean variableSet = true;
        if (BindingIds.adapter == variableId) {
            setAdapter((HomeHoroscopeUtilBinder) variable);
        } else if (BindingIds.list == variableId) {
            setList((List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
