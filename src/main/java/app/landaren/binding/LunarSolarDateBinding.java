/*
 * Binds one date-detail item onto a container and four text views for the solar date, lunar date,
 * week and content strings. setItem or setVariable stores the item, sets dirty bit 0x1 and asks
 * for a rebind. executeBindings later takes and clears the flags, reads the four getters once and
 * writes them into the views. No observable fields are watched, so a change inside an item shows
 * only after setItem or invalidateAll runs again.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import oms.mmc.liba_bzpp.BR;

public class LunarSolarDateBinding extends MarriageDayDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @Nullable
    public final android.widget.TextView tvContent;
    @Nullable
    public final android.widget.TextView tvLunar;
    @Nullable
    public final android.widget.TextView tvSolar;
    @Nullable
    public final android.widget.TextView tvWeek;

    // bit 0 (0x1L): item, bit 1 (0x2L): invalidate all
    public long mDirtyFlags = -1L;

    public LunarSolarDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 5 entries because the second constructor reads slots 0 to 4 of
        // the array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LunarSolarDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots do not follow field order: 1 is solar, 2 lunar, 3 week and 4 content. Each view's
        // tag is cleared once the view is taken from the array.
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvLunar = (android.widget.TextView) bindings[2];
        this.tvLunar.setTag(null);
        this.tvSolar = (android.widget.TextView) bindings[1];
        this.tvSolar.setTag(null);
        this.tvWeek = (android.widget.TextView) bindings[3];
        this.tvWeek.setTag(null);
        setRootTag(root);
        // This replaces the starting -1 flags with 0x2, so the first pass writes all four texts
        // even if no item was set, leaving them null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags start at -1, so work is reported as pending from construction until the first
            // executeBindings zeroes them.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((oms.mmc.liba_bzpp.holder.MarriageDayDetailBinder.MarriageDayDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            // Only BR.item is accepted; any other id changes nothing and returns false.
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.liba_bzpp.holder.MarriageDayDetailBinder.MarriageDayDetailItem Item) {
        this.item = Item;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a setItem made during a pass survives into the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLunar = null;
        java.lang.String itemSolar = null;
        java.lang.String itemContent = null;
        java.lang.String itemWeek = null;

        oms.mmc.liba_bzpp.holder.MarriageDayDetailBinder.MarriageDayDetailItem item = this.item;

        // Mask 0x3 covers the item bit and the invalidate-all bit. After construction and one
        // setItem the flags are 0x2|0x1 = 0x3, so this branch runs. A null item leaves all four
        // strings null and clears the texts.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.lunar
                    itemLunar = item.getLunar();
                    // read item.solar
                    itemSolar = item.getSolar();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.week
                    itemWeek = item.getWeek();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLunar, itemLunar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSolar, itemSolar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeek, itemWeek);
        }
    }
}
