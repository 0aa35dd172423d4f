/*
 * Data binding for a FrameLayout holding one image view, with a single variable, imgUrl. setImgUrl
 * stores the value, marks a dirty bit, notifies the property and requests a rebind.
 * executeBindings later takes and clears the flags, then passes the URL to
 * CommonBindingExt.loadImage for ivImage, with null for the two optional arguments.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;

public class ImageUrlBinding extends RookieGuideIntroBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 means imgUrl changed and 0x2 means full invalidation. The value starts with
     * every bit set (-1), and the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout root;
    public final AppCompatImageView ivImage;

    public ImageUrlBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots are mapped: slot 0 is the FrameLayout root and slot 1 the image view.
        // sViewsWithIds is null, so no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImageUrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.ivImage = (AppCompatImageView) bindings[1];
        this.ivImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false.
        if (BzppViewKeys.imgUrl == variableId) {
            setImgUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.imgUrl);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable field is ever
        // registered and there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imgUrl = this.mImgUrl;

        // Mask 0x3 covers both bits. For example, after setImgUrl the flags are 0x1; 0x1 & 0x3 is
        // nonzero, so the current URL, null or not, is passed to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingExt.loadImage((ImageView) this.ivImage, imgUrl, (Integer) null, (Boolean) null);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
