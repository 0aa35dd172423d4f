/*
 * Binds one selectable list entry: a rounded image, a name, and a check marker whose visibility
 * follows the entry's checked state. setItem marks bit 0x1 and invalidateAll marks 0x2.
 * executeBindings takes and clears the mask under the lock, reads the item and its data when 0x1
 * or 0x2 is set, and then writes the image, the name and the marker's visibility. The corner
 * rounding depends on 0x2 alone, so it is applied on a full refresh and not for each new item.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.BR;

public class LjToolBinderListenNatureBinding extends ListenNatureBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS = null;

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView tvName;
    public final View viewCheck;

    public long dirtyFlags = -1L;

    public LjToolBinderListenNatureBinding(DataBindingComponent bindingComponent, final View root) {
        // Four views are mapped: slot 0 is the root layout, slot 1 the image, slot 2 the name and
        // slot 3 the check marker.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    public LjToolBinderListenNatureBinding(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (AppCompatImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvName = (AppCompatTextView) bindings[2];
        this.tvName.setTag(null);
        this.viewCheck = (View) bindings[3];
        this.viewCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit 0x2; with it set, both the rounding test and the item test
            // in executeBindings pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((oms.mmc.liba_power.tool.adapter.ToolListenNatureBinder.ListenNatureItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The order is store, set the bit under the lock, notify observers, request a rebind, so the
     * next pass finds both the item and bit 0x1.
     */
    public void setItem(@Nullable oms.mmc.liba_power.tool.adapter.ToolListenNatureBinder.ListenNatureItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataPicture = null;
        java.lang.String dataName = null;
        // With a null item the check flag stays false and both strings stay null. With an item but
        // null data, the flag comes from the item while picture and name stay null.
        boolean itemIsCheck = false;
        oms.mmc.liba_power.tool.adapter.ToolListenNatureBinder.ListenNatureItem item = this.item;
        oms.mmc.liba_power.tool.vm.ListenNatureBean data = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.data
                data = item.getData();
                // read item.isCheck()
                itemIsCheck = item.isCheck();
            }
            if (data != null) {
                // read data.picture
                dataPicture = data.getPicture();
                // read data.name
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after setItem alone the mask is 0x1, and 0x1 & 0x2 is 0, so the rounding is
            // not reapplied and only the block below runs.
            CommonBindingExt.setRound(this.ivIcon, 12F);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The casts give the two null arguments a type, so loadImage gets the picture URL with
            // no value for its last two parameters.
            CommonBindingExt.loadImage(this.ivIcon, dataPicture, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.tvName, dataName);
            CommonBindingExt.visible(this.viewCheck, itemIsCheck);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
