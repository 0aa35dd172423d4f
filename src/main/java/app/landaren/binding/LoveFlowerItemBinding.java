/*
 * Binds one list item, a LinearLayout with a title, an image and a description, to a
 * BZLoveFlowerAdapter.Item. setItem, or setVariable with the item id, stores the item and raises a
 * dirty bit. executeBindings later takes and clears the bits under the lock, reads img, title and
 * desc from the item, and pushes them to the views. The view with id vTvContent is found by id and
 * handed to the superclass, while the four views in binding slots 0 to 3 are held here.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.R;

public class LoveFlowerItemBinding extends ItemLoveFlowerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 4 of the five-slot array that mapBindings fills holds vTvContent; slots 0 to 3 are
        // the views stored below.
        sViewsWithIds.put(R.id.vTvContent, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvDesc;

    public LoveFlowerItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LoveFlowerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.ivImage = (ImageView) bindings[2];
        this.ivImage.setTag(null);
        this.tvDesc = (TextView) bindings[3];
        this.tvDesc.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the invalidate-all bit is enough, because executeBindings tests
                // mask 0x3, which covers this bit as well as the item bit.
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
        // Returns false for any variable id other than item, which tells the caller this layout
        // has no such variable.
        if (oms.mmc.liba_bzpp.BzppViewKeys.item == variableId) {
            setItem((oms.mmc.liba_bzpp.adapter.BZLoveFlowerAdapter.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.liba_bzpp.adapter.BZLoveFlowerAdapter.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BzppViewKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever leads
        // to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImg = null;
        java.lang.String itemTitle = null;
        java.lang.String itemDesc = null;
        oms.mmc.liba_bzpp.adapter.BZLoveFlowerAdapter.Item item = this.mItem;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three views
        // refresh; with a null item the three strings stay null and the views receive null text
        // and a null image.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.img
                    itemImg = item.getImg();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.desc
                    itemDesc = item.getDesc();
                }


                // read CommonBindingExt.visibleForTextEmpty(item.img)
                CommonBindingExt.visibleForTextEmpty(ivImage, itemImg);
                // read CommonBindingExt.visibleForTextEmpty(item.desc)
                CommonBindingExt.visibleForTextEmpty(tvDesc, itemDesc);
        }
        // The image string goes both to visibleForTextEmpty above and to loadImage here, with null
        // passed for both extra options.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            CommonBindingExt.loadImage(this.ivImage, itemImg, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.tvDesc, itemDesc);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
