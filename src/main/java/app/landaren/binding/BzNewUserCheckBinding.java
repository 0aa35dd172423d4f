/*
 * Binds one check item's views to two variables: a CheckItem and a Boolean selection flag. Each
 * setter stores its value, sets a dirty bit, notifies property observers and requests a rebind.
 * executeBindings later reads and clears those bits under the lock and updates only the views
 * whose inputs changed. The selection flag picks the root background and the text color of the
 * second text view. The item's title fills the title view. Every method that reads or writes
 * mDirtyFlags uses the bit layout listed in the flag-mapping comment at the end of the class.
 */
package app.landaren.binding;

import android.view.View;

import oms.mmc.liba_bzpp.R;

public class BzNewUserCheckBinding extends NewUserCheckItemBinding {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings locates all
     * three views through their binding tags.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView2;

    public BzNewUserCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the three tagged views into an array indexed as the next constructor expects: 0
        // is the root, 1 the title view and 2 the second text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BzNewUserCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange returns false. Index 1 becomes the inherited title view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag left by the layout now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.vTvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with just the invalidateAll bit, so the first
        // executeBindings applies both the item and the selection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because both masks in executeBindings (0x6 and 0x5)
                // include it, so every bound view gets refreshed.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id falls through to false, which tells the caller the variable does not
        // belong to this layout. A value of the wrong type fails the cast here.
        if (oms.mmc.liba_bzpp.BzppViewKeys.item == variableId) {
            setItem((oms.mmc.liba_bzpp.adapter.BzNewUserCheckAdapter.CheckItem) variable);
        }
        else if (oms.mmc.liba_bzpp.BzppViewKeys.isSelect == variableId) {
            setIsSelect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIsSelect(java.lang.Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        // Bit 0x2 is set under the same lock executeBindings uses to read and clear the flags. A
        // change made during a rebind therefore stays set for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BzppViewKeys.isSelect);
        super.requestRebind();
    }
    @Override
    public void setItem(oms.mmc.liba_bzpp.adapter.BzNewUserCheckAdapter.CheckItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BzppViewKeys.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them in one locked step. Changes arriving after this
        // point set fresh bits and request another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelect = mIsSelect;
        oms.mmc.liba_bzpp.adapter.BzNewUserCheckAdapter.CheckItem item = mItem;
        java.lang.String itemTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelect = false;
        int mboundView2AndroidColorLjServiceColorFf5e5eMboundView2AndroidColorLjServiceColor666666 = 0;
        android.graphics.drawable.Drawable mboundView0AndroidViewViewGetContextMboundView0AndroidDrawableLjBzppShapeNewUserCheckMboundView0AndroidViewViewGetContextMboundView0AndroidDrawableLjBzppShapeNewUserCheckMboundView0AndroidDrawableLjBzppShapeNewUserCheckNormal = null;

        // 0x6 means isSelect (0x2) or invalidateAll (0x4). safeUnbox turns a null flag into false,
        // so a null selection gets the second drawable and the second color.
        if ((dirtyFlags & 0x6L) != 0) {




                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSelect)
                    androidxDatabindingViewDataBindingSafeUnboxIsSelect = androidx.databinding.ViewDataBinding.safeUnbox(isSelect);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelect) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelect) ? @color/lj_service_color_ff5e5e : @color/lj_service_color_666666
                mboundView2AndroidColorLjServiceColorFf5e5eMboundView2AndroidColorLjServiceColor666666 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelect) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, R.color.lj_service_color_ff5e5e)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, R.color.lj_service_color_666666)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelect) ? @drawable/lj_bzpp_shape_new_user_check : @drawable/lj_bzpp_shape_new_user_check_normal
                mboundView0AndroidViewViewGetContextMboundView0AndroidDrawableLjBzppShapeNewUserCheckMboundView0AndroidViewViewGetContextMboundView0AndroidDrawableLjBzppShapeNewUserCheckMboundView0AndroidDrawableLjBzppShapeNewUserCheckNormal = (((androidxDatabindingViewDataBindingSafeUnboxIsSelect) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.lj_bzpp_shape_new_user_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.lj_bzpp_shape_new_user_check_normal))));
        }
        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves itemTitle null, and that null is written to the title view
                // whenever bit 0x1 or 0x4 is set.
                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }
        }
        // The background and text color are applied together, and only when the selection or a
        // full invalidate is pending.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidViewViewGetContextMboundView0AndroidDrawableLjBzppShapeNewUserCheckMboundView0AndroidViewViewGetContextMboundView0AndroidDrawableLjBzppShapeNewUserCheckMboundView0AndroidDrawableLjBzppShapeNewUserCheckNormal);
            this.mboundView2.setTextColor(mboundView2AndroidColorLjServiceColorFf5e5eMboundView2AndroidColorLjServiceColor666666);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, itemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isSelect
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
