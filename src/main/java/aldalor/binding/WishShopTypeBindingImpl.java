/*
 * Renders one selectable type entry: a TextView whose text comes from title and whose look depends
 * on isCheck. When checked it shows white text on the lj_wish_type_check background; otherwise it
 * uses the lj_service_color_b18254 colour on a transparent shape. setIsCheck sets dirty bit 0x1,
 * setTitle sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the flags,
 * restyles under mask 0x5 and sets text under mask 0x6, so toggling the selection leaves the text
 * alone and a new title keeps the style.
 */
package aldalor.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding7.DataBindingIds;
import oms.mmc.aldalor.R;

public class WishShopTypeBindingImpl extends WishShopTypeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.TextView vTvTitle;
    /**
     * Bit 0x1 means isCheck changed, 0x2 the title changed and 0x4 a full invalidation; higher
     * bits are only set on the local copy.
     */
    public long mDirtyFlags = -1L;
    public WishShopTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root at 0 and the title at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public WishShopTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.vTvTitle = (android.widget.TextView) bindings[1];
        this.vTvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock the setters use, so a change made during this pass stays
        // pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCheck = this.isCheck;
        int vTvTitleAndroidColorVTvTitleGetContextIsCheckWh = 0;
        android.graphics.drawable.Drawable vTvTitleGetContextDrawableVTvTitleGetContextIsCheckLjWis = null;
        java.lang.String title = this.title;
        boolean isCheckSafeUnboxIsCheck1 = false;

        // Entered for a check-state change or a full invalidation. For example, isCheck null
        // unboxes to false, which gives the b18254 colour and the transparent background.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isCheck.booleanValue, null counts as false
            isCheckSafeUnboxIsCheck1 = ViewDataBinding.safeUnbox(isCheck);
            if((dirtyFlags & 0x5L) != 0) {
                if(isCheckSafeUnboxIsCheck1) {
                        // Marks the chosen branch in the local flags, with one bit each for the
                        // colour and the drawable.
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

                // read isCheck.booleanValue ? R.color.white : R.color.lj_service_color_b18254
                vTvTitleAndroidColorVTvTitleGetContextIsCheckWh = ViewDataBinding.getColorFromResource(vTvTitle, isCheckSafeUnboxIsCheck1 ? R.color.white : R.color.lj_service_color_b18254);
            // read isCheck.booleanValue ? R.drawable.lj_wish_type_check : R.drawable.lj_service_shape_transparent
            vTvTitleGetContextDrawableVTvTitleGetContextIsCheckLjWis = isCheckSafeUnboxIsCheck1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(vTvTitle.getContext(), R.drawable.lj_wish_type_check) : androidx.appcompat.content.res.AppCompatResources.getDrawable(vTvTitle.getContext(), R.drawable.lj_service_shape_transparent);
        }
        // Entered only for a title change or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Background and text colour are applied together, so both always match the same check
            // state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vTvTitle, vTvTitleGetContextDrawableVTvTitleGetContextIsCheckLjWis);
            this.vTvTitle.setTextColor(vTvTitleAndroidColorVTvTitleGetContextIsCheckWh);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, so style and text are both refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable, so there is nothing to track.
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isCheck and title ids are accepted; any other id returns false.
        if (DataBindingIds.isCheck == variableId) {
            setIsCheck((java.lang.Boolean) variable);
        }
        else if (DataBindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCheck(@Nullable java.lang.Boolean IsCheck) {
        // The field is stored before the dirty bit is set, so the pass that bit triggers reads the
        // new value.
        this.isCheck = IsCheck;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.isCheck);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.title);
        // Schedules executeBindings; a title change alone touches only the text.
        super.requestRebind();
    }
}
