/*
 * Concrete binding that copies a SignDetailX item's texts, icon and type into the sign item views.
 * Setting the item or invalidating records a dirty bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits. If either of the two low bits is set, it
 * pushes the item's values to the views. The item's type decides which of three tag labels is
 * visible, and all three get the same tag text.
 */
package sign.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding2.BR;

import com.velviria.garratix.R;
import com.velviria.garratix.bean.SignDetailX;

import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;

public class SignItemBindingImpl extends SignItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView freeTag;
    @NonNull
    public final TextView vipTag;
    @NonNull
    public final TextView vipSaleTag;
    /**
     * Dirty bits: bit 0 marks a new item and bit 1 marks invalidateAll. The initial -1 sets every
     * bit, so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Only vIvBg is matched by its id, into slot 8. mapBindings fills the other slots from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vIvBg, 8);
    }

    public SignItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, indices 0 to 8, which the next constructor casts to
        // view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public SignItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 title, 2 icon, 3 name, 4 to 6 the free, vip and vip-sale tags, 7
        // content, 8 background. The local field count is 0 because no observable fields are
        // watched.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[1]);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        // Clears the binding tag on each view that was matched by tag. vIvBg is skipped because it
        // was matched by id.
        this.layoutRoot.setTag(null);
        this.freeTag = (TextView) bindings[4];
        this.freeTag.setTag(null);
        this.vipTag = (TextView) bindings[5];
        this.vipTag.setTag(null);
        this.vipSaleTag = (TextView) bindings[6];
        this.vipSaleTag.setTag(null);
        this.vIvIcon.setTag(null);
        this.vTvContent.setTag(null);
        this.vTvName.setTag(null);
        this.vTvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setItem that arrives during the
            // update marks a fresh pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String itemTitle = null;
        String parentType = null;
        String itemTag = null;
        String iconSrc = null;
        String itemDec = null;
        SignDetailX item = this.mItem;
        boolean isVip = false;
        boolean isFree = false;
        boolean isVipSale = false;
        // bit 0: item changed, bit 1: invalidateAll
        if ((dirtyFlags & 3) != 0) {
            String type = null;
            if (item != null) {
                itemDec = item.getDec();
                itemTitle = item.getTitle();
                itemTag = item.getTag();
                type = item.getType();
                parentType = item.getParentType();
                iconSrc = item.getIcon();
            }
            // A null item or a null type leaves all three flags false, which hides every tag
            // label. With type "free", only freeTag shows.
            if (type != null) {
                isVip = type.equals("vip");
                isFree = type.equals("free");
                isVipSale = type.equals("vip_sale");
            }
        }
        if ((dirtyFlags & 3) != 0) {
            CommonBindingExt.visible(this.freeTag, isFree);
            TextViewBindingAdapter.setText(this.freeTag, itemTag);
            CommonBindingExt.visible(this.vipTag, isVip);
            TextViewBindingAdapter.setText(this.vipTag, itemTag);
            CommonBindingExt.visible(this.vipSaleTag, isVipSale);
            TextViewBindingAdapter.setText(this.vipSaleTag, itemTag);
            CommonBindingExt.loadImage(this.vIvIcon, iconSrc, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.vTvContent, itemDec);
            TextViewBindingAdapter.setText(this.vTvName, itemTitle);
            TextViewBindingAdapter.setText(this.vTvTitle, parentType);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending item bit is replaced by bit 1. Both bits
            // fall inside the mask 3 that executeBindings checks.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    public boolean setVariable(int dataVariableId, @Nullable Object data) {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false and leaves the binding unchanged. A
        // value that is not a SignDetailX throws ClassCastException.
        if (BR.item == dataVariableId) {
            setItem((SignDetailX) data);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SignDetailX item) {
        this.mItem = item;
        synchronized (this) {
            // Sets bit 0 before the rebind request, so the pending executeBindings sees the new
            // item.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
