/*
 * Concrete binding for a VIP intro screen where no expression is applied to any view. It only
 * exposes the top bar, web container and bottom bar, all found by id. The vm variable can be set
 * through setVariable or setVm, which just stores it. No dirty bit is set and no rebind is
 * requested when that happens. executeBindings has nothing to apply and only clears the flags, so
 * hasPendingBindings becomes false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;

public class VipIntroBindingImpl extends VipIntroBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 1);
        sViewsWithIds.put(R.id.vFlWeb, 2);
        // Slot 0, the root, is found by its tag; slots 1 to 3 come from these ids.
        sViewsWithIds.put(R.id.vClBottom, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VipIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public VipIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: top view, then bottom layout, then web
        // frame.
        super(bindingComponent, root, 0
            , (BaseTopView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so one pass runs, even though that pass only clears the flags.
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
            setVm((oms.mmc.mine.vip.center.VipIntroVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.mine.vip.center.VipIntroVM Vm) {
        // Only stores the reference; no flag is set, no property change is notified and no rebind
        // is scheduled.
        this.vm = Vm;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on any flag, so all pending bits are simply dropped.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
