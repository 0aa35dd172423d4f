/*
 * Binds one goods entry of an order to a row showing name, SKU, an "x"-prefixed count and an image
 * with a placeholder and rounded corners. Setters record which input changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, and updates only the views that depend on them. Views are located by mapBindings at
 * construction, and two of them are handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dramevex.plug.variables.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.mine.bean.GoodOrderGood;

/**
 * vIvGood, vTvNum, mBean and mImgPlaceHolder come from OrderGoodDetailBinding; this class fills
 * them in and supplies the update logic.
 */
public class GoodOrderItemBinding extends OrderGoodDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no id-only views, mapBindings finds every view in the five
        // slots by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout vClRoot;
    @NonNull
    public final TextView vTvName;
    @NonNull
    public final TextView vTvSku;
    /**
     * Bit 0x1 marks the bean, 0x2 the placeholder and 0x4 a full refresh. The starting value -1
     * sets every bit, so the binding reports pending work before the constructor's invalidateAll
     * narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public GoodOrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                5, sIncludes, sViewsWithIds));
    }

    public GoodOrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                Object[] bindings) {
        // Slot 1 (the image) and slot 4 (the count text) go to the superclass as vIvGood and
        // vTvNum. localFieldCount 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]

                , (TextView) bindings[4]
        );
        this.vClRoot = (ConstraintLayout) bindings[0];
        this.vClRoot.setTag(null);
        this.vTvName = (TextView) bindings[2];
        this.vTvName.setTag(null);
        this.vTvSku = (TextView) bindings[3];
        this.vTvSku.setTag(null);
        this.vIvGood.setTag(null);
        this.vTvNum.setTag(null);

        setRootTag(root);
        // Runs last so the first executeBindings sees 0x4 and sets every view, including the
        // rounded corners.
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id that matches neither variable returns false; a matching id with a value of the
        // wrong type fails at the cast.
        if (ViewIds.bean == variableId) {
            setBean((GoodOrderGood) variable);
        } else if (ViewIds.imgPlaceHolder == variableId) {
            setImgPlaceHolder((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable GoodOrderGood bean) {
        // The field is written before the flag is set, so executeBindings, which reads mBean after
        // taking the flags, sees the new value. Repeated calls before a rebind merge into one
        // update because the bit is OR-ed in.
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.bean);
        super.requestRebind();
    }

    @Override
    public void setImgPlaceHolder(@Nullable Integer imgPlaceHolder) {
        this.mImgPlaceHolder = imgPlaceHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.imgPlaceHolder);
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
            // Flags are copied and cleared in one locked step. A setter called while views are
            // updating then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanGoodsName = null;
        oms.mmc.mine.bean.GoodOrderGood bean = mBean;
        java.lang.String beanGoodsNum = null;
        java.lang.String beanGoodsImg = null;
        java.lang.String beanGoodsSku = null;
        java.lang.Integer imgPlaceHolder = mImgPlaceHolder;
        java.lang.String beanGoodsNumText = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // A bean change or a full refresh (0x5) re-reads name, count and SKU; a count of "3"
            // gives the text "x3".
            if ((dirtyFlags & 0x5L) != 0) {
                if (bean != null) {
                    // read bean.goods_name
                    beanGoodsName = bean.getGoods_name();
                    // read bean.goods_num
                    beanGoodsNum = bean.getGoods_num();
                    // read bean.goods_sku
                    beanGoodsSku = bean.getGoods_sku();
                }

                // read "x" + bean.goods_num
                beanGoodsNumText = "x" + beanGoodsNum;
            }

            // The image URL is read for any dirty bit, because a placeholder change alone (0x2)
            // still reloads the image and needs the current URL with it.
            if (bean != null) {
                // read bean.goods_img
                beanGoodsImg = bean.getGoods_img();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Corner radius 5 is applied only on a full refresh, since it depends on no variable.
            CommonBindingExt.setRound(this.vIvGood, 5f);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.vTvName, beanGoodsName);
            TextViewBindingAdapter.setText(this.vTvSku, beanGoodsSku);
            TextViewBindingAdapter.setText(this.vTvNum, beanGoodsNumText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CommonBindingExt.loadImage(this.vIvGood, beanGoodsImg, imgPlaceHolder, null);
        }
    }
}
