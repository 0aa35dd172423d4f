/*
 * Binds a detail item to a recommend row: an icon image, a title and one of three tag badges
 * chosen by the item's type. setItem stores the item in the inherited bindable field, ORs in bit
 * 0x1 and schedules a rebind, and invalidateAll sets 0x2 for the first pass. executeBindings
 * redraws every item-driven view when either bit is set. It applies the icon's rounded corners
 * only on the first pass.
 */
package sign.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding2.BR;

public class SignRecommendBindingImpl extends SignGodRecommendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public SignRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots of the 6-entry array: 0 root, 1 icon, 2 to 4 the three badges, 5 the title text.
        // No id-only or included views exist, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SignRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon goes to the parent constructor, which stores it as vIvIcon, so its tag can be
        // cleared only after the super call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.vIvIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. Both masks in executeBindings include it, so
                // the first pass writes all views and the corner radius.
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
        // Only item is declared, so other ids return false. A value of another type throws
        // ClassCastException at the cast.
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

        // The stored field is the parent's bindable item, which getItem returns.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local observable fields exist, so there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and zeroed under the lock, so a setItem during this pass marks bit
            // 0x1 for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.garratix.bean.SignDetailX item = this.item;
        java.lang.String mboundView1Android = null;
        java.lang.String mboundView1AndroidTitleItemTag = null;
        java.lang.String itemType = null;
        boolean isFree = false;
        boolean isVipSale = false;
        java.lang.String itemIcon = null;
        boolean itemTypeEqualsVipJavaLangObjectNullFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves title, tag, type and icon null, so the texts clear and every
                // badge gets false for visibility.
                if (item != null) {
                    // read item.title
                    mboundView1Android = item.getTitle();
                    // read item.tag
                    mboundView1AndroidTitleItemTag = item.getTag();
                    // read item.type
                    itemType = item.getType();
                    // read item.icon
                    itemIcon = item.getIcon();
                }


                // Exact, case-sensitive matches, so at most one flag is true. For type "vip" only
                // the second badge, mboundView2, gets true.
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

                // The three badges all show the same tag text and differ only in which one the
                // type makes visible.
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView1, isFree);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidTitleItemTag);
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView2, itemTypeEqualsVipJavaLangObjectNullFalse);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView1AndroidTitleItemTag);
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView3, isVipSale);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView1AndroidTitleItemTag);
                // mboundView4 shows the title, and the icon is loaded with null for the last two
                // arguments.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView1Android);
                oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vIvIcon, itemIcon, (Integer) null, (Boolean) null);
        }
        // The radius of 5 never changes, so it is applied only on the first pass, not on later
        // item changes.
        if ((dirtyFlags & 0x2L) != 0) {

                oms.mmc.centerservice.util.CommonBindingExt.setRound(this.vIvIcon, (float) 5);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
