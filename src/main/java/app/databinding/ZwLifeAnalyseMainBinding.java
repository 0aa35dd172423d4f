/*
 * Concrete binding for a screen with a load view, a TabLayout, a ViewPager2 and two TextViews,
 * none of which receive bound values. setVm only stores the ZWLifeAnalyseMainModel; it sets no
 * dirty bit and requests no rebind. executeBindings only clears the flags, so binding a model
 * changes no view here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import dramevex.plug.variables.ViewIds;

public class ZwLifeAnalyseMainBinding extends LifeAnalyseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // All five child views are found by id and placed in slots 1 to 5. Slot 0 is the root,
        // which gives the 6 slots passed to mapBindings.
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vBaseLoadView, 1);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vTl, 2);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vVp2, 3);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vTvSuspend1, 4);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vTvSuspend2, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public long mDirtyFlags = -1L;

    public ZwLifeAnalyseMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ZwLifeAnalyseMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order handed to the parent is 1 load view, 2 tabs, 4 and 5 text views, 3 pager.
        // Each cast must match the view registered at that id.
        super(bindingComponent, root, 0
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set. It matters only to hasPendingBindings, because
            // executeBindings tests no bits.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ViewIds.vm == variableId) {
            setVm((oms.mmc.zwplus.model.ZWLifeAnalyseMainModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.zwplus.model.ZWLifeAnalyseMainModel Vm) {
        // With no dirty bit and no notifyPropertyChanged, observers of the vm property hear
        // nothing and no rebind is scheduled.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole pass; it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
