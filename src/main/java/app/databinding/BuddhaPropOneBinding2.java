/*
 * Binds one prop item row to three variables: a prop bean, a binder that supplies its title and
 * detail text, and an image URL. Each setter stores its value, ORs one bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock, then
 * refreshes only the views whose inputs changed. Bit 0x8 is set only by invalidateAll, which the
 * constructor calls, so the first pass refreshes every view. Views come from the array built by
 * mapBindings, with slot 5 passed up to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropOneBinder;
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean;
import oms.mmc.dramevex.plug.R;
import dramevex.plug.variables.ViewIds;

public class BuddhaPropOneBinding2 extends BuddhaPropOneBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is the desk image view, found by its ID and handed to the superclass constructor;
        // mapBindings fills slots 0 to 4 from binding tags, which is why the constructor clears
        // those tags.
        sViewsWithIds.put(R.id.vACIVDesk, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView detailView;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8; bits 0x1,
     * 0x2 and 0x4 mark propBean, adapter and imgUrl as changed.
     */
    public long mDirtyFlags = -1L;

    public BuddhaPropOneBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots are requested, matching indices 0 to 5 read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BuddhaPropOneBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoLayout = (LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.detailView = (AppCompatTextView) bindings[4];
        this.detailView.setTag(null);
        // Ties this binding to the root view, so a later lookup of the binding on that view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x8 bit is set, yet each mask in executeBindings (0xb, 0x9, 0xc) contains
            // 0x8, so a full invalidation still refreshes every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an ID this layout does not use, so the caller can tell the variable was
     * ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ViewIds.propBean == variableId) {
            setPropBean((BuddhaPropNormalBean) variable);
        } else if (ViewIds.adapter == variableId) {
            setAdapter((BuddhaPropOneBinder) variable);
        } else if (ViewIds.imgUrl == variableId) {
            setImgUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPropBean(@Nullable BuddhaPropNormalBean propBean) {
        this.mPropBean = propBean;
        synchronized (this) {
            // OR keeps bits from earlier changes that are still pending instead of overwriting
            // them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.propBean);
        super.requestRebind();
    }

    public void setAdapter(@Nullable BuddhaPropOneBinder adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.adapter);
        super.requestRebind();
    }

    public void setImgUrl(@Nullable String imgUrl) {
        this.mImgUrl = imgUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.imgUrl);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setter called during this pass
            // marks a new rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean propBean = this.mPropBean;
        java.lang.String titleDetailPropBean = null;
        oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropOneBinder adapter = this.mAdapter;
        java.lang.String imgUrl = this.mImgUrl;
        java.lang.String titlePropBeanString = null;

        // 0xb covers propBean, adapter and full refresh, because both strings need the bean and
        // the binder. Example: after only setImgUrl the flags are 0x4, 0x4 & 0xb is 0, and the
        // title lookups are skipped.
        if ((dirtyFlags & 0xbL) != 0) {

            if (adapter != null) {
                // read adapter.getTitleDetail(propBean)
                titleDetailPropBean = adapter.getTitleDetail(propBean);
                // read adapter.getTitle(propBean)
                titlePropBeanString = adapter.getTitle(propBean);
            }
        }
        // Visibility of the info block depends only on propBean (0x1) or a full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            CommonBindingExt.visibleForAnyEmpty(this.infoLayout, propBean);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // imgUrl may be null; the two option arguments are passed as null.
            CommonBindingExt.loadImage(this.imageView, imgUrl, (Integer) null, (Boolean) null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titlePropBeanString);
            TextViewBindingAdapter.setText(this.detailView, titleDetailPropBean);
        }
    }

    /* flag mapping
        flag 0 (0x1L): propBean
        flag 1 (0x2L): adapter
        flag 2 (0x4L): imgUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
