/*
 * Binds one time-choice row from a single item variable: a minutes text plus a checked flag that
 * decides which of two views is shown. setItem and invalidateAll set dirty bits and request a
 * rebind. executeBindings reads the minutes and the checked flag once. It shows minView when the
 * item is unchecked and containerLayout when it is checked, and the same minutes text goes to both
 * minView and checkView.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.tool.adapter.ToolListenNatureTimeBinder;

public class ToolListenNatureTimeBinding extends ItemToolListenNatureTimeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id, so all four are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView minView;
    public final LinearLayout containerLayout;
    public final AppCompatTextView checkView;

    // Number of Pending Local Data Bindings == 0
    // dirty flag
    public long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public ToolListenNatureTimeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the minutes text, the container and the check text, at indices 0
        // to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ToolListenNatureTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero local fields means nothing is observed, so a change to the item's check state shows
        // up only after setItem or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minView = (AppCompatTextView) bindings[1];
        this.minView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.checkView = (AppCompatTextView) bindings[3];
        this.checkView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (ExtraKeys.item == variableId) {
            setItem((ToolListenNatureTimeBinder.NatureTimeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ToolListenNatureTimeBinder.NatureTimeItem Item) {
        // Bit 0x1 is inside mask 0x3, so any setItem call reruns the whole row. Even the same item
        // gets re-read, which picks up a changed check flag.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ExtraKeys.item);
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
        boolean mutableCheck = false;
        String itemGetMin = null;
        boolean itemCheck = false;
        ToolListenNatureTimeBinder.NatureTimeItem mutableItem = item;

        // 0x3 is the item bit (0x1) plus the invalidation bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the flag stays false and the minutes null. The negated flag is
                // then true, so the row shows an empty minView and hides the container.
                if (mutableItem != null) {
                    // read item.getMin()
                    itemGetMin = mutableItem.getMin();
                    // read item.isCheck()
                    itemCheck = mutableItem.isCheck();
                }
                // read !item.isCheck()
                mutableCheck = !itemCheck;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two visibilities are opposites. For example, with isCheck() true, minView gets
            // false and containerLayout gets true, and checkView inside it carries the minutes
            // text.
            CommonBindingExt.visible(this.minView, mutableCheck);
            TextViewBindingAdapter.setText(this.minView, itemGetMin);
            CommonBindingExt.visible(this.containerLayout, itemCheck);
            TextViewBindingAdapter.setText(this.checkView, itemGetMin);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
