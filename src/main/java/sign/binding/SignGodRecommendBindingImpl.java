/*
 * Binds a list-row layout of an icon and four text views to one detail item plus a nullable
 * Boolean selection flag. Setters store the value, OR in a dirty bit (0x1 item, 0x2 selection) and
 * schedule a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The constructor's invalidateAll sets bit 0x4, which every
 * check in executeBindings includes, so the first pass writes every view. The item drives the
 * texts, tag badges and icon image, while the selection flag only drives the icon's alpha.
 */
package sign.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding2.BR;

public class SignGodRecommendBindingImpl extends SignAdapterGodBinding  {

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

    /**
     * mapBindings walks the inflated tree and returns a 6-slot array: slot 0 the root layout, slot
     * 1 the icon, slots 2 to 5 the four text views. Both static tables are null because there are
     * no included layouts and no id-only views.
     */
    public SignGodRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SignGodRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag, which mapBindings used to find it, is cleared so the view's plain tag
        // is left free.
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
        // Registers this binding on the root so bind() on the same view can return it.
        // invalidateAll comes last so the first pass sees every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the first-pass bit. 0x4
                // & 0x5, 0x4 & 0x6 and 0x4 & 0x4 are all nonzero, so every view group gets
                // written.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id the layout does not declare, so generic callers can tell the
        // variable was not taken. A value of the wrong type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.velviria.garratix.bean.SignDetailX) variable);
        }
        else if (BR.isSelect == variableId) {
            setIsSelect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velviria.garratix.bean.SignDetailX Item) {

        // The value is stored before the bit is set, so a pass that sees bit 0x1 reads the new
        // value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIsSelect(@Nullable java.lang.Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelect);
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
            // Bits are copied and zeroed under the lock, so a setter called during this pass marks
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviria.garratix.bean.SignDetailX item = this.mItem;
        boolean isVipSale = false;
        java.lang.String mboundView1Android = null;
        java.lang.String mboundView1AndroidTitleItemTag = null;
        java.lang.String itemType = null;
        boolean isFree = false;
        boolean isIsSelectBoolean = false;
        java.lang.Boolean isSelect = this.mIsSelect;
        java.lang.String itemIcon = null;
        boolean itemTypeEqualsVipJavaLangObjectNullFalse = false;
        float iconAlpha = 0;

        // Runs on bit 0x1 (item) or 0x4 (first pass). A null item leaves title, tag, type and icon
        // null, and a null type leaves all three type matches false.
        if ((dirtyFlags & 0x5L) != 0) {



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


                // The three comparisons are exact and case-sensitive, so at most one is true. For
                // type "vip_sale" only isVipSale is true; for an unlisted type such as "paid" none
                // is.
                if (itemType != null) {
                    // read item.type.equals("vip")
                    itemTypeEqualsVipJavaLangObjectNullFalse = itemType.equals("vip");
                    // read item.type.equals("free")
                    isFree = itemType.equals("free");
                    // read item.type.equals("vip_sale")
                    isVipSale = itemType.equals("vip_sale");
                }
        }
        // Runs on bit 0x2 or 0x4. safeUnbox turns a null Boolean into false, so a null selection
        // renders like an unselected one.
        if ((dirtyFlags & 0x6L) != 0) {


                // read ViewDataBinding.safeUnbox(isSelect)
                isIsSelectBoolean = ViewDataBinding.safeUnbox(isSelect);
            if((dirtyFlags & 0x6L) != 0) {
                if(isIsSelectBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(isSelect) ? 1.0f : 0.5f
                iconAlpha = isIsSelectBoolean ? 1.0f : 0.5f;
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // All three badge views receive the same tag text. Only the one whose type matches
                // gets true for visibility.
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView1, isFree);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidTitleItemTag);
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView2, itemTypeEqualsVipJavaLangObjectNullFalse);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView1AndroidTitleItemTag);
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView3, isVipSale);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView1AndroidTitleItemTag);
                // mboundView4 shows the item's title, not its tag.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView1Android);
                // The last two arguments are passed as null.
                oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vIvIcon, itemIcon, (Integer) null, (Boolean) null);
        }
        // The corner radius of 5 is constant, so it is applied only on the first pass and not
        // repeated on later item or selection changes.
        if ((dirtyFlags & 0x4L) != 0) {

                oms.mmc.centerservice.util.CommonBindingExt.setRound(this.vIvIcon, (float) 5);
        }
        // View.setAlpha exists from API level 11, so the alpha write is guarded by the build SDK
        // level.
        if ((dirtyFlags & 0x6L) != 0) {

                // api target 11

                if (getBuildSdkInt() >= 11) {

                        this.vIvIcon.setAlpha(iconAlpha);
                }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isSelect
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewDataBinding.safeUnbox(isSelect) ? 1.0f : 0.5f
        flag 4 (0x10L): ViewDataBinding.safeUnbox(isSelect) ? 1.0f : 0.5f
    flag mapping end*/
}
