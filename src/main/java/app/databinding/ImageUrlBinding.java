/*
 * Binds a single image URL variable to an ImageView inside a FrameLayout, loading the image
 * through CommonBindingExt.loadImage whenever the URL changes or a full rebind is requested.
 * Setting the URL raises bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2.
 * executeBindings reads and clears the flags under the instance lock, then loads the image if
 * either bit was set. No view carries an id, so mapBindings finds both views by their binding
 * tags, and the tags are cleared afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageUrlBinding extends MainSearchResBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * Starts with every bit set so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ImageUrlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 holds the FrameLayout and index 1 the ImageView.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ImageUrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so loadImage runs once even if the URL is never set; in that
        // case it receives a null URL.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than imgUrl returns false so the caller knows the id is not
        // handled here. A non-String value for imgUrl fails at the cast.
        if (dramevex.plug.variables.ViewIds.imgUrl == variableId) {
            setImgUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setImgUrl(@Nullable java.lang.String ImgUrl) {

        this.imgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.imgUrl);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setter that runs during the pass
            // raises its bit again and causes another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imgUrl = this.imgUrl;
        // The mask 0x3 covers 0x1 (URL changed) and 0x2 (full rebind). After only invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so the image still loads.
        if ((dirtyFlags & 0x3L) != 0) {

                oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.imageView, imgUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, which drops a pending 0x1. The full-rebind bit
                // already forces the load, so no update is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
