/*
 * Binds a banner block whose one variable is a RechargeProductData.Banner, and whose only bound
 * view is ivImage, which receives the banner's img. setData stores the value, sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock, and updates the view only if a relevant bit was set. Bit 0x1 marks a new data
 * value and 0x2 marks a full invalidation, so mask 0x3 covers both.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.ViewKeys;

@SuppressWarnings("unchecked")
public class BannerBinding extends RechargeBannerBlockBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final android.widget.FrameLayout root;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two slots from the layout: index 0 is the FrameLayout root and index 1 is the image
        // view passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.ivImage.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so the all-ones start value
                // becomes just the invalidation bit, which still matches mask 0x3 in
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (ViewKeys.data == variableId) {
            setData((oms.mmc.lib_im.bean.RechargeProductData.Banner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable oms.mmc.lib_im.bean.RechargeProductData.Banner Data) {
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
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
            // Copying and zeroing under the lock means a setter that runs during the pass sets its
            // bit again and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataImg = null;
        oms.mmc.lib_im.bean.RechargeProductData.Banner data = this.mData;
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, dataImg stays null and loadImage still runs; e.g. after
                // setData(null) the flags are 0x1, 0x1 & 0x3 is nonzero, so the image is loaded
                // with a null URL.
                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingExt.loadImage((ImageView) this.ivImage, dataImg, (Drawable) null, (Float) null);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

}
