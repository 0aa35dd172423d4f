/*
 * Concrete binding for the year-analysis screen. It locates four views by id and hands them to
 * YearAnalyseBinding, keeping the LinearLayout root here. No view is bound to an expression, so
 * executeBindings only clears the dirty flags. setVm stores the model in mVm, where getVm reads
 * it, without marking anything dirty or scheduling a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;

public class YearAnalyseBindingImpl extends YearAnalyseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 1);
        sViewsWithIds.put(R.id.vBaseLoadView, 2);
        sViewsWithIds.put(R.id.vTl, 3);
        // Slot 0, the root, is found by its tag; these ids fill slots 1 to 4.
        sViewsWithIds.put(R.id.vVp2, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public YearAnalyseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public YearAnalyseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (load view, top view, tabs, pager), so
        // the slot indexes appear out of sequence.
        super(bindingComponent, root, 0
            , (BaseLoadView) bindings[2]
            , (BaseTopView) bindings[1]
            , (TabLayout) bindings[3]
            , (ViewPager2) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2 so one pass runs; with nothing bound, that pass simply clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only vm is accepted; any other id returns false.
        if (dramevex.plug.variables.ViewIds.vm == variableId) {
            setVm((oms.mmc.zwplus.model.ZWYearAnalyseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.zwplus.model.ZWYearAnalyseModel Vm) {
        // Writing mVm directly keeps getVm in step. No dirty bit exists for vm because
        // executeBindings reads nothing from it.
        this.mVm = Vm;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
