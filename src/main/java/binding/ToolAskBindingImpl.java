/*
 * Binds the tool-ask layout: mealData goes to the included teacher title binding, and the adapter
 * with mealListData goes to the RecyclerView through DataBindingExt.setAdapter. Each setter ORs
 * its own bit into mDirtyFlags, so executeBindings refreshes only the parts whose inputs changed.
 * The included binding counts as observed field 0: changes it reports set bit 0, and its
 * invalidation, lifecycle owner and pending-state checks are all tied to this binding.
 * executeBindings ends by running the included binding's own bindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.R;
import oms.mmc.centerservice.bean.AnchorMealBean;

public class ToolAskBindingImpl extends ToolAskBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots; the include sits inside the view at slot 0 and takes slot 2 with the
        // service_binder_tool_teacher_online layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"service_binder_tool_teacher_online"}
            , new int[] {2}
            , new int[] {R.layout.service_binder_tool_teacher_online});
        // Null because every view in the layout is reached by a binding tag or through the
        // include.
        sViewsWithIds = null;
    }

    // bit 0: included layout, 1: mealListData, 2: adapter, 3: mealData, 4: full rebind
    public long mDirtyFlags = -1L;
    public ToolAskBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is the RecyclerView, 2 is the included
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ToolAskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed field 0 for the included binding, which
        // onFieldChange checks.
        super(bindingComponent, root, 1 ,(TeacherOnlineToolBinding) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Registers the included binding as a child of this one, so changes it reports come back
        // through onFieldChange.
        setContainedBinding(this.blockTitleOnline);
        this.listItemView.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included block counts as pending here, because executeBindings runs
        // it.
        if (blockTitleOnline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (oms.mmc.centerservice.DataBindingIds.mealListData == variableId) {
            setMealListData((java.util.List) variable);
        }
        else if (oms.mmc.centerservice.DataBindingIds.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else if (oms.mmc.centerservice.DataBindingIds.mealData == variableId) {
            setMealData((AnchorMealBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so any LiveData in the title block follows the host's
        // lifecycle.
        blockTitleOnline.setLifecycleOwner(lifecycleOwner);
    }

    public void setMealListData(List MealListData) {
        this.mealListData = MealListData;
        synchronized(this) {
            // Bit 1, 0x2: the list only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.centerservice.DataBindingIds.mealListData);
        super.requestRebind();
    }
    public void setAdapter(ItemAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 2, 0x4: the adapter only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.centerservice.DataBindingIds.adapter);
        super.requestRebind();
    }
    public void setMealData(AnchorMealBean MealData) {
        this.mealData = MealData;
        synchronized(this) {
            // Bit 3, 0x8: the meal data only.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.centerservice.DataBindingIds.mealData);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 (bit 4) because a full rebind covers every other bit.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so it also redraws fully.
        blockTitleOnline.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 is observed; every other id returns false and no rebind follows.
                return onChangeBlockTitleOnline((TeacherOnlineToolBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBlockTitleOnline(TeacherOnlineToolBinding BlockTitleOnline, int fieldId) {
        // Only the _all id, meaning the whole included binding changed, sets bit 0; other field
        // ids are ignored.
        if (fieldId == oms.mmc.centerservice.DataBindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List mealListData = this.mealListData;
        ItemAdapter adapter = this.adapter;
        AnchorMealBean mealData = this.mealData;

        // 0x18 is the mealData bit 0x8 plus the full-rebind bit 0x10, so setData on the title
        // block runs only after setMealData or invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {
            this.blockTitleOnline.setData(mealData);
        }
        // 0x16 is list 0x2, adapter 0x4 and full 0x10; for example, setAdapter alone gives flags
        // 0x4, and 0x4 & 0x16 = 0x4, so the list is set up again.
        if ((dirtyFlags & 0x16L) != 0) {
            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.listItemView, adapter, mealListData, null, null);
        }
        // Runs after setData so that the included block binds the meal data in this same pass.
        executeBindingsOn(blockTitleOnline);
    }
}
