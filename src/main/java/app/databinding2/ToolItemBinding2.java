/*
 * Holds the views of one evaluation item and an item value, but pushes nothing into the views.
 * setItem only stores the value, and executeBindings only clears the pending flags. The root view
 * in slot 0 is found by its binding tag, and the other five views by ID.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public class ToolItemBinding2 extends EvaluationContentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are all filled by ID lookup. Only the root in slot 0 carries a binding tag.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.line_img_view, 2);
        sViewsWithIds.put(R.id.img_view, 3);
        sViewsWithIds.put(R.id.line_content_view, 4);
        sViewsWithIds.put(R.id.content_view, 5);
    }
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ToolItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ToolItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The five views found by ID become fields of the base class.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit this binding uses. hasPendingBindings stays true until the
                // next executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (oms.mmc.liba_power.ExtraKeys.item == variableId) {
                // Returns false for any id other than item. A value of another type fails at the
                // cast.
                setItem((oms.mmc.liba_power.tool.adapter.EvaluationContentBinder.EvaluationContentItem) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    @Override
    public void setItem(oms.mmc.liba_power.tool.adapter.EvaluationContentBinder.EvaluationContentItem Item) {
        // Stores the item only. No bit is set and no rebind is requested.
        this.mItem = Item;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does, and that is what makes hasPendingBindings return
        // false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
