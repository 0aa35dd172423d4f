/*
 * Fills a title row (icon, title, content text) from one DiceDetailContentItem. setItem marks bit
 * 1 and invalidateAll sets bit 2. executeBindings runs when either bit is set (mask 3) and copies
 * the item's title, image resource and content into the views, passing nulls when no item is set.
 * Nothing is observed, so onFieldChange always returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.tool.adapter.DiceDetailContentBinder;

public class ToolItemTitleBinding extends DiceDetailContentBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView contentText;

    /**
     * Pending-update bits: 1 after setItem, 2 after invalidateAll. The constructor's invalidateAll
     * replaces the initial all-ones value with 2.
     */
    public long mDirtyFlags = -1L;

    public ToolItemTitleBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Because sViewsWithIds is null, all four slots come from binding tags: 0 root, 1 icon, 2
        // title, 3 content.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ToolItemTitleBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 means there are no observed fields; slots 1 and 2 become the base class's
        // vAIvTitle and vATvTitle.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.contentText = (AppCompatTextView)bindings[3];
        this.contentText.setTag((Object)null);
        this.vAIvTitle.setTag((Object)null);
        this.vATvTitle.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setItem that arrives during the
            // update schedules another pass.
            this.mDirtyFlags = 0L;
        }

        String textValue = null;
        Integer textValue2 = null;
        String stringValue = null;
        DiceDetailContentBinder.DiceDetailContentItem item = this.mItem;
        // A null item leaves all three values null, and they are still passed to the views below.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            textValue = item.getTitle();
            textValue2 = item.getImgRes();
            stringValue = item.getContent();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, stringValue);
            CommonBindingExt.setImageRes(this.vAIvTitle, textValue2);
            TextViewBindingAdapter.setText(this.vATvTitle, textValue);
        }

    }

    /**
     * Returns false for any variable other than item, leaving the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        if (ExtraKeys.item == variableId) {
            this.setItem((DiceDetailContentBinder.DiceDetailContentItem)variable);
        } else {
            flag = false;
        }

        return flag;
    }

    public void setItem(@Nullable DiceDetailContentBinder.DiceDetailContentItem item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(ExtraKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }
}
