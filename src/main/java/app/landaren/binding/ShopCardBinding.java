/*
 * Binds a shop card. A BzShopBinder.Item bean supplies the card title and the goods image, title
 * and description, while a list and a BZNormalCardAdapter fill goodsList. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings copies and clears the bits under
 * the lock, walks from bean to bean.bean to bean.bean.goods with a null check at each step, and
 * writes only the views whose inputs changed. The constructor fills the view fields from an
 * eight-slot array and calls invalidateAll, so the first pass writes everything, including
 * setRound, which runs only on full refresh.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;

public class ShopCardBinding extends BzShopBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Only the vTvPay view is found by id, in slot 7. Slots 0 to 6 are tagged views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.vTvPay, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView goodsList;
    @NonNull
    public final android.widget.LinearLayout roundLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView goodsTitleView;
    @NonNull
    public final android.widget.TextView goodsDescView;

    public ShopCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewIds));
    }
    public ShopCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is registered and onFieldChange has
        // nothing to handle. Slot 7 becomes the inherited pay text view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.goodsList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.goodsList.setTag(null);
        this.roundLayout = (android.widget.LinearLayout) bindings[3];
        this.roundLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.goodsTitleView = (android.widget.TextView) bindings[5];
        this.goodsTitleView.setTag(null);
        this.goodsDescView = (android.widget.TextView) bindings[6];
        this.goodsDescView.setTag(null);
        // setRootTag lets later bind calls on root find this binding. invalidateAll comes last so
        // every view field is set before the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-refresh bit 0x8. That bit is
                // part of every mask in executeBindings, so the next pass writes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave state unchanged. A value of the wrong type for a
        // known id fails the cast.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter) variable);
        } else if (BR.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.holder.BzShopBinder.Item) variable);
        } else if (BR.list == variableId) {
            setList((java.util.List) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter Adapter) {
        // Bit 0x1 is only in mask 0xd, so a new adapter re-runs setAdapter on goodsList and leaves
        // the text and image views alone.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable oms.mmc.liba_bzpp.holder.BzShopBinder.Item Bean) {
        // Bit 0x2 is only in mask 0xa, so a new bean rewrites the title, the image and the goods
        // text but not the list.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable java.util.List List) {
        // Bit 0x4 shares mask 0xd with the adapter bit, so setAdapter always receives both current
        // values together.
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so field changes never need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and cleared under the lock, and the work then runs outside it. A
        // setter called during the pass sets a new bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // adapter
        oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter adapter = this.mAdapter;
        // bean.title
        java.lang.String beanTitle = null;
        // bean.bean.goods.title
        java.lang.String beanBeanGoodsTitle = null;
        // bean.bean.goods.description
        java.lang.String beanBeanGoodsDescription = null;
        // bean.bean.goods.img
        java.lang.String beanBeanGoodsImg = null;
        // bean.bean != null
        boolean beanBeanJavaLangObjectNull = false;
        // bean.bean
        oms.mmc.liba_bzpp.bean.BzShopData beanBean = null;
        // bean.bean.goods
        oms.mmc.liba_bzpp.bean.BzShopGoods beanBeanGoods = null;
        // bean.bean.goods != null
        boolean beanBeanGoodsJavaLangObjectNull = false;
        // bean
        oms.mmc.liba_bzpp.holder.BzShopBinder.Item bean = this.mBean;
        // list
        java.util.List list = this.mList;
        // bean != null
        boolean beanJavaLangObjectNull = false;

            // Mask 0xa means the bean changed or a full refresh is pending. Each level is read
            // only if the level above is non-null. For example, a bean whose getBean returns null
            // still gives beanTitle, but the goods title, description and image stay null.
            if ((dirtyFlags & 0xaL) != 0) {
                    // bean != null
                    beanJavaLangObjectNull = (bean) != (null);
                    if (beanJavaLangObjectNull) {
                        // bean.title
                        beanTitle = bean.getTitle();
                        // bean.bean
                        beanBean = bean.getBean();
                    }
                    // bean.bean != null
                    beanBeanJavaLangObjectNull = (beanBean) != (null);
                    if (beanBeanJavaLangObjectNull) {
                        // bean.bean.goods
                        beanBeanGoods = beanBean.getGoods();
                    }

                    // bean.bean.goods != null
                    beanBeanGoodsJavaLangObjectNull = (beanBeanGoods) != (null);
                    if (beanBeanGoodsJavaLangObjectNull) {
                        // bean.bean.goods.title
                        beanBeanGoodsTitle = beanBeanGoods.getTitle();
                        // bean.bean.goods.description
                        beanBeanGoodsDescription = beanBeanGoods.getDescription();
                        // bean.bean.goods.img
                        beanBeanGoodsImg = beanBeanGoods.getImg();
                    }
            }
        // Uses the same mask as the reads, so the four views get the values just computed. A null
        // bean sends null text and a null img string to loadImage.
        if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, beanTitle);

                oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.imageView, beanBeanGoodsImg, (Integer) null, (Boolean) null);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsTitleView, beanBeanGoodsTitle);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsDescView, beanBeanGoodsDescription);
        }
        // Mask 0xd covers a new adapter, a new list or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.goodsList, adapter, list, null);
        }
        // Mask 0x8 alone means setRound with 5f runs only after invalidateAll, such as the first
        // pass, and not when a variable changes.
        if ((dirtyFlags & 0x8L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.roundLayout, 5f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): bean
        flag 2 (0x4L): list
        flag 3 (0x8L): null
    flag mapping end*/
}
