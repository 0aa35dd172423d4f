/*
 * Binds an MBTI title card. A lock flag chooses between an image, loaded from a URL, and a group
 * of title text, content text and an MBTI widget. The item, the lock flag and the image URL are
 * plain values with no observers. Each setter marks one dirty bit and requests a rebind, and
 * executeBindings applies only the groups whose bits are set. onFieldChange therefore never asks
 * for a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.MbtiTestTitleBinder;

public class MbtiCardBinding extends MbtiTestTitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the MBTIView has no binding tag, so it is looked up by id and placed in slot 5.
        sViewsWithIds.put(R.id.vMBTIView, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public MbtiCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the title, the container, the content and the image come from
        // tagged views, plus the view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MbtiCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is watched. Slots 3, 1, 2 and 5 become
        // the inherited content text, title text, container and MBTI view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (oms.mmc.liba_power.widget.MBTIView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.imageView.setTag(null);
        // The inherited fields were set by the super call above, so their tags can be cleared
        // here.
        this.vATvContent.setTag(null);
        this.vATvTitle.setTag(null);
        this.vClMBTI.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so setter calls made during this pass
        // stay pending for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        oms.mmc.liba_power.tool.adapter.MbtiTestTitleBinder.MbtiTestTitleItem item = mItem;
        java.lang.String mbtiDataString = null;
        java.lang.String itemTitle = null;
        java.lang.Boolean isNoShowLock = mIsNoShowLock;
        java.lang.String payImgUrl = mPayImgUrl;
        boolean isItemNull = false;
        boolean noShowLock = false;

        // Mask 9 covers bit 1 (item) or 8 (invalidateAll). A null item leaves both strings null,
        // so both texts are cleared.
        long jDirtyFlags = dirtyFlags & 9;

        if (jDirtyFlags != 0) {
            isItemNull = item == null;
            if (!isItemNull) {
                // read item.data
                mbtiDataString = item.getData();
                // read item.title
                itemTitle = item.getTitle();
            }
        }

        long jDirtyFlags1 = dirtyFlags & 10;

        // Mask 10 covers bit 2 (lock flag) or 8. safeUnbox turns a null Boolean into false.
        if (jDirtyFlags1 != 0) {
            // read safeUnbox(isNoShowLock)
            noShowLock = ViewDataBinding.safeUnbox(isNoShowLock);
        }

        boolean showImage = false;
        // showImage is always the opposite of noShowLock. Example: a true flag gives showImage
        // false, while null or false gives showImage true. The image and the text group therefore
        // always receive opposite values.
        if ((dirtyFlags & 10) != 0) {
            // the image shows only while the lock is not hidden
            showImage = ViewDataBinding.safeUnbox(!noShowLock);
        }
        if ((dirtyFlags & 10) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.imageView, showImage);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vATvContent, noShowLock);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vClMBTI, noShowLock);
        }
        // Mask 12 covers bit 4 (image URL) or 8. The URL is passed with null for both optional
        // arguments.
        if ((dirtyFlags & 12) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.loadImage((ImageView) this.imageView, payImgUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
        }
        // This reuses the mask-9 result, so the texts change only when the item changed or on a
        // full rebind.
        if (jDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvContent, mbtiDataString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTitle, itemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is in all three masks, so a full rebind applies every binding.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setIsNoShowLock(Boolean isNoShowLock) {
        this.mIsNoShowLock = isNoShowLock;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(ExtraKeys.isNoShowLock);
        super.requestRebind();
    }

    @Override
    public void setItem(MbtiTestTitleBinder.MbtiTestTitleItem item) {
        this.mItem = item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(ExtraKeys.item);
        super.requestRebind();
    }

    @Override
    public void setPayImgUrl(String payImgUrl) {
        this.mPayImgUrl = payImgUrl;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(ExtraKeys.payImgUrl);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter. An unknown id returns false, and a value of
        // the wrong type fails the cast.
        if (ExtraKeys.item == variableId) {
            setItem((MbtiTestTitleBinder.MbtiTestTitleItem) variable);
        } else if (ExtraKeys.isNoShowLock == variableId) {
            setIsNoShowLock((Boolean) variable);
        } else {
            if (ExtraKeys.payImgUrl != variableId) {
                return false;
            }
            setPayImgUrl((String) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable values are registered, so there is never a field change to react to.
        return false;
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isNoShowLock
        flag 2 (0x4L): payImgUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
