/*
 * Binds a detail item to a card row: its title, its description and one of three tag badges chosen
 * by the item's type. setItem stores the item, ORs in bit 0x1 and schedules a rebind, and
 * invalidateAll sets 0x2 for the first pass. executeBindings rewrites all bound views when either
 * bit is present. The background image is found by id but has no binding expression, so
 * executeBindings never touches it.
 */
package sign.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding2.BR;

import com.velviria.garratix.R;

public class SignMainNewCenterBindingImpl extends SignMainNewCenterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // vIvBg carries an id but no binding expression, so mapBindings finds it through this
        // id-to-slot table. It goes in slot 6, after the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vIvBg, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public SignMainNewCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots of the 7-entry array: 0 root, 1 name text, 2 to 4 the three badges, 5 content
        // text, 6 background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SignMainNewCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        // vIvBg's tag is not cleared because it was found by id rather than by a binding tag.
        this.vTvContent.setTag(null);
        this.vTvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with the first-pass bit, which the 0x3 mask includes, so every
                // bound view is written once on creation.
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
        // Only item is declared in this layout, so any other id returns false.
        if (BR.item == variableId) {
            setItem((com.velviria.garratix.bean.SignDetailX) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velviria.garratix.bean.SignDetailX Item) {

        // Writes the inherited bindable field, so getItem returns the same value.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Copying and clearing under the lock keeps a setter called mid-pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.garratix.bean.SignDetailX item = this.item;
        java.lang.String itemDec = null;
        java.lang.String itemType = null;
        java.lang.String itemTag = null;
        boolean isFree = false;
        boolean isVipSale = false;
        java.lang.String itemTitle = null;
        boolean itemTypeEqualsVipJavaLangObjectNullFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null and every type flag false. That clears the
                // texts and gives every badge false for visibility.
                if (item != null) {
                    // read item.dec
                    itemDec = item.getDec();
                    // read item.tag
                    itemTag = item.getTag();
                    // read item.type
                    itemType = item.getType();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // The matches are exact and case-sensitive, so at most one flag is true. For type
                // "free" only isFree is true.
                if (itemType != null) {
                    // read item.type.equals("vip")
                    itemTypeEqualsVipJavaLangObjectNullFalse = itemType.equals("vip");
                    // read item.type.equals("free")
                    isFree = itemType.equals("free");
                    // read item.type.equals("vip_sale")
                    isVipSale = itemType.equals("vip_sale");
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // All three badges show the same tag text; the matching type picks which one gets
                // true.
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView1, isFree);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTag);
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView2, itemTypeEqualsVipJavaLangObjectNullFalse);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTag);
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView3, isVipSale);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTag);
                // vTvContent shows the item's dec value, and vTvName shows its title.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvContent, itemDec);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvName, itemTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
