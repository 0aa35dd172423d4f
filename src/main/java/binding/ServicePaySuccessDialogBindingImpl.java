/*
 * Concrete binding for the pay-success dialog: it locates the layout's views and, on each binding
 * pass, passes ivImage a visibility flag that is true only for a non-empty image URL, then hands
 * that URL to the image loader. setData stores the config, sets dirty bit 0x2 and requests a
 * rebind, while invalidateAll replaces the bits with 0x4; executeBindings reacts to either bit.
 * setOrderId only stores the string, so it marks nothing dirty and executeBindings does not read
 * it. The constructor ends with invalidateAll so the first pass runs.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.centerservice.DataBindingIds;
import oms.mmc.centerservice.R;
import oms.mmc.centerservice.util.CommonBindingExt;

public class ServicePaySuccessDialogBindingImpl extends ServicePaySuccessDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvTitle, btnCancel and btnTake are found by id into slots 2–4; slots 0 and 1 come from
        // the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnTake, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ServicePaySuccessDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ServicePaySuccessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the parent constructor's parameter order, slot 3 becomes btnCancel, slot 4 btnTake,
        // slot 1 ivImage and slot 2 tvTitle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the tag-located views, ivImage and the root, have their tags cleared.
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the full-refresh bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is due, including the all-ones starting value of
            // mDirtyFlags before invalidateAll sets it to 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // orderId and data are the only accepted ids, and any other id returns false. A value of
        // the wrong type fails its cast with a ClassCastException.
        if (DataBindingIds.orderId == variableId) {
            setOrderId((java.lang.String) variable);
        }
        else if (DataBindingIds.data == variableId) {
            setData((oms.mmc.centerservice.bean.OnLinePaySuccessDialogConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderId(@Nullable java.lang.String OrderId) {
        // Unlike setData, this sets no dirty bit and requests no rebind.
        this.mOrderId = OrderId;
    }
    @Override
    public void setData(@Nullable oms.mmc.centerservice.bean.OnLinePaySuccessDialogConfig Data) {
        // The field is written before bit 0x2 is set, so the pass that sees the bit reads this
        // config.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setData during the pass gets
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.centerservice.bean.OnLinePaySuccessDialogConfig data = mData;
        java.lang.String dataImageUrl = null;
        boolean dataImageUrlBoolean = false;

        // Mask 0x6 covers data (0x2) and full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data, the URL stays null and the flag stays false. For example, an
                // imageUrl of "" also gives false, while any non-empty string gives true.
                if (data != null) {
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                }


                // read data.imageUrl.length()
                dataImageUrlBoolean = dataImageUrl != null && (dataImageUrl).length() > 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CommonBindingExt.visible(this.ivImage, dataImageUrlBoolean);
            // The casts give the two null arguments the static types Drawable and Float for
            // overload resolution. The URL is passed even when it is null or empty.
            CommonBindingExt.loadImage(this.ivImage, dataImageUrl, (Drawable) null, (Float) null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
