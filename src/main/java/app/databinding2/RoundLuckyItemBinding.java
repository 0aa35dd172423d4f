/*
 * Binds one ToolSevenRoundLuckyBinder.Item into a list row made of an icon, a title, content text
 * and a lock view inherited from the base binding. It observes no LiveData fields, so the row
 * changes only when setItem or invalidateAll sets a dirty bit and executeBindings runs. Each run
 * reads the item's title, icon URL, content and pay state once and applies them all together. The
 * pay state decides which of the lock and the content is made visible.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundLuckyBinder;

public class RoundLuckyItemBinding extends XzShaiZiReportItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * All four of this class's views and the base's lock view are found by binding tag, none by
     * id.
     */
    public static final SparseIntArray viewsWithIds = null;
    public final LinearLayoutCompat rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    public final androidx.appcompat.widget.AppCompatTextView tvContent;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public RoundLuckyItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root layout, icon, title and content, plus the lock view at index 4, which
        // goes to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public RoundLuckyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (oms.mmc.liba_power.widget.ToolLockView) bindings[4]
            );
        // lockView is assigned by the base constructor, so its tag can be cleared only after super
        // returns.
        this.lockView.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvContent = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which is part of mask 0x3 used below.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; the value is cast without a check, so another type throws
        // ClassCastException.
        if (oms.mmc.liba_power.ExtraKeys.item == variableId) {
            setItem((ToolSevenRoundLuckyBinder.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ToolSevenRoundLuckyBinder.Item Item) {
        // The field is written before the flag, so the next pass reads the new item.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observed field, so no change notification applies.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared together, so a setItem during binding leaves its bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemTitle = null;
        boolean ItemIsPay = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsPay = false;
        boolean intermediateItemIsPay = false;
        java.lang.String itemIconResUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        ToolSevenRoundLuckyBinder.Item item = this.item;

        // 0x3 covers both the item bit and full invalidation, so either kind of change redoes
        // every read below.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all strings null and the pay state false, so the lock gets
                // true and the content view gets false.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.iconResUrl
                    itemIconResUrl = item.getIconResUrl();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.pay
                    intermediateItemIsPay = item.isPay();
                }


                androidxDatabindingViewDataBindingSafeUnboxItemTitle = itemTitle;
                // ItemIsPay feeds the content view and its negation feeds the lock, so the two are
                // shown in opposite cases; for example, a paid item passes false for the lock and
                // true for the content.
                ItemIsPay = intermediateItemIsPay;
                // the lock is shown only for unpaid items
                androidxDatabindingViewDataBindingSafeUnboxItemIsPay = !intermediateItemIsPay;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingExt.visible(this.lockView, androidxDatabindingViewDataBindingSafeUnboxItemIsPay);
            // Visibility and image loading both use the same URL, which may be null.
            CommonBindingExt.visibleForAnyEmpty(this.ivIcon, itemIconResUrl);
            CommonBindingExt.loadImage((ImageView) this.ivIcon, itemIconResUrl, (Integer) null, (Boolean) null);
            // Title visibility comes from the title text itself, set just after.
            CommonBindingExt.visibleForTextEmpty(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxItemTitle);
            CommonBindingExt.visible(this.tvContent, ItemIsPay);
            // The content text is set whatever the pay state; only its visibility follows
            // ItemIsPay.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
        }
    }
    // dirty flag: 0x1 item, 0x2 invalidate all
    public  long dirtyFlags = 0xffffffffffffffffL;
}
