/*
 * Concrete binding for one shop item row. The constructor takes four views from the mapped
 * bindings array, clears their tags and calls invalidateAll, so the first executeBindings pass
 * refreshes everything. setBean stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under a lock, loads the bean's image URL, and
 * shows the title and the FrameLayout only when the title is non-null.
 */
package aldalor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding7.DataBindingIds;

public class WishAdapterShopBindingImpl extends WishAdapterShopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView vIvImage;
    @NonNull
    public final android.widget.TextView vTvTitle;
    /**
     * Bit 0x1 means the bean changed and 0x2 means a full invalidation. The starting value of -1
     * is replaced by 0x2 as soon as the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public WishAdapterShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in the bindings array: root layout at 0, FrameLayout at 1, image at 2, title
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WishAdapterShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view, so the views' tags are free
        // afterwards.
        this.rootLayout.setTag(null);
        this.vIvImage = (android.widget.ImageView) bindings[2];
        this.vIvImage.setTag(null);
        this.vTvTitle = (android.widget.TextView) bindings[3];
        this.vTvTitle.setTag(null);
        this.vFlImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the same lock the setter uses, so a setBean during this pass leaves
        // its bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasTitle = false;
        oms.mmc.aldalor.bean.AldaLorData bean = this.bean;
        java.lang.String beanTitle = null;
        java.lang.String beanNormalShowUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, both the URL and the title stay null, so the image gets a null URL
            // and the title is hidden.
            if (bean != null) {
                beanNormalShowUrl = bean.getNormal_show_url();
                beanTitle = bean.getTitle();
            }
            // Only null-ness decides visibility; the title's content plays no part.
            if (beanTitle != null) {
                hasTitle = true;
            }
        }
        // Mask 0x3 matches both a bean change and invalidateAll, and either one refreshes all four
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vIvImage, beanNormalShowUrl, (Integer) null, (Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vTvTitle, hasTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, beanTitle);
            // The FrameLayout's visibility follows the title, not whether an image URL exists.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vFlImage, hasTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is harmless because 0x2 already falls inside
                // the 0x3 mask that triggers every update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so a change inside the same bean object appears only after
        // setBean is called again.
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable id is accepted; any other id returns false.
        if (DataBindingIds.bean == variableId) {
            setBean((oms.mmc.aldalor.bean.AldaLorData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable oms.mmc.aldalor.bean.AldaLorData Bean) {
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings, so several setBean calls before it runs are
        // handled in one pass.
        notifyPropertyChanged(DataBindingIds.bean);
        super.requestRebind();
    }
}
