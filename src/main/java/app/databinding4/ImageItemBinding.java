/*
 * Loads one string value into an image view inside a frame layout, passing it to
 * CommonBindingExt.loadImage with the drawable and Float arguments null. Bit 0x1 marks data set
 * and bit 0x2 marks full invalidation. executeBindings requests the image whenever either bit is
 * set.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.BR;

public class ImageItemBinding extends ProductIntroBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout rootLayout;
    /**
     * Declared here because the parent constructor receives no views.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public long dirtyFlags = -1;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        // root
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is set, and the load check includes it, so the first pass runs even
            // before setData.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            // A value that is not a String throws ClassCastException.
            setData((java.lang.String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(java.lang.String data) {
        // The field is written before the bit is set, so the scheduled pass reads the new string.
        this.mData = data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observed fields, so notifications never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String data = this.mData;

        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs for a null data string. The casts pick the loadImage signature for the
            // null arguments.
            CommonBindingExt.loadImage((ImageView) this.imageView, data, (Drawable) null, (Float) null);
        }
    }

}
