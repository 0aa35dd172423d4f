/*
 * Binds one tree item: twelve card images in three rows of four, plus the tree image, all filled
 * from a WishMainTreeAdapter and a WishUserTreeBeanItem. Setting either variable marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits, asks
 * the adapter for each card URL by row and column, and loads the URLs into the image views. Card
 * clicks arrive with a numeric id and become adapter.clickCard with the same row and column that
 * card's image came from. The flag field is guarded by synchronizing on the binding itself.
 */
package aldalor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listener2.ClickCallback;
import app.databinding7.DataBindingIds;
import oms.mmc.aldalor.bean.WishUserTreeBeanItem;
import oms.mmc.aldalor.power.main.WishMainTreeAdapter;

/**
 * Acts as the ClickCallback.Listener passed to each of the twelve ClickCallback objects below;
 * _internalCallbackOnClick switches on the ids they were built with.
 */
public class AldaLorItemBindingImpl extends AldaLorItemBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both are null, so mapBindings is given no included layouts and no id-to-index table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These are the twelve cards, filled by row: executeBindings feeds row 0 to cardImage5-8, row
     * 1 to cardImage9-12 and row 2 to cardImage1-4, with columns 0 to 3 in that order.
     */
    public final ImageView cardImage1;
    public final ImageView cardImage2;
    public final ImageView cardImage3;
    public final ImageView cardImage4;
    public final ImageView cardImage5;
    public final ImageView cardImage6;
    public final ImageView cardImage7;
    public final ImageView cardImage8;
    public final ImageView cardImage9;
    public final ImageView cardImage10;
    public final ImageView cardImage11;
    public final ImageView cardImage12;
    /**
     * These listeners are built once in the constructor. Listener n stands for row (n-1)/4 and
     * column (n-1)%4, so cardClickListener7 means row 1, column 2.
     */
    public final View.OnClickListener cardClickListener7;
    public final View.OnClickListener cardClickListener5;
    public final View.OnClickListener cardClickListener3;
    public final View.OnClickListener cardClickListener11;
    public final View.OnClickListener cardClickListener1;
    public final View.OnClickListener cardClickListener9;
    public final View.OnClickListener cardClickListener10;
    public final View.OnClickListener cardClickListener6;
    public final View.OnClickListener cardClickListener4;
    public final View.OnClickListener cardClickListener2;
    public final View.OnClickListener cardClickListener12;
    public final View.OnClickListener cardClickListener8;

    /**
     * Pending-change bits: 1 for adapter, 2 for bean, 4 for a full refresh. The field starts at -1
     * (all bits set) until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public AldaLorItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout must yield exactly 14 tagged views, and the other constructor reads them by
        // fixed array index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public AldaLorItemBindingImpl (@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Index 1 is the tree image passed up to the base class. Index 0 is the root, indices 2-9
        // hold cardImage5 to cardImage12, and indices 10-13 hold cardImage1 to cardImage4.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already located each view, so its tag is cleared here.
        this.rootLayout.setTag(null);
        this.cardImage1 = (android.widget.ImageView) bindings[10];
        this.cardImage1.setTag(null);
        this.cardImage2 = (android.widget.ImageView) bindings[11];
        this.cardImage2.setTag(null);
        this.cardImage3 = (android.widget.ImageView) bindings[12];
        this.cardImage3.setTag(null);
        this.cardImage4 = (android.widget.ImageView) bindings[13];
        this.cardImage4.setTag(null);
        this.cardImage5 = (android.widget.ImageView) bindings[2];
        this.cardImage5.setTag(null);
        this.cardImage6 = (android.widget.ImageView) bindings[3];
        this.cardImage6.setTag(null);
        this.cardImage7 = (android.widget.ImageView) bindings[4];
        this.cardImage7.setTag(null);
        this.cardImage8 = (android.widget.ImageView) bindings[5];
        this.cardImage8.setTag(null);
        this.cardImage9 = (android.widget.ImageView) bindings[6];
        this.cardImage9.setTag(null);
        this.cardImage10 = (android.widget.ImageView) bindings[7];
        this.cardImage10.setTag(null);
        this.cardImage11 = (android.widget.ImageView) bindings[8];
        this.cardImage11.setTag(null);
        this.cardImage12 = (android.widget.ImageView) bindings[9];
        this.cardImage12.setTag(null);
        this.vIvTree.setTag(null);
        // Links this binding to the root view so that later lookups from that view find it.
        setRootTag(root);
            // Each callback carries the id that _internalCallbackOnClick switches on. These ids
            // must stay in step with the clickCard row and column chosen there.
            this.cardClickListener7 = new ClickCallback(this, 7);
            this.cardClickListener5 = new ClickCallback(this, 5);
            this.cardClickListener3 = new ClickCallback(this, 3);
            this.cardClickListener11 = new ClickCallback(this, 11);
            this.cardClickListener1 = new ClickCallback(this, 1);
            this.cardClickListener9 = new ClickCallback(this, 9);
            this.cardClickListener10 = new ClickCallback(this, 10);
            this.cardClickListener6 = new ClickCallback(this, 6);
            this.cardClickListener4 = new ClickCallback(this, 4);
            this.cardClickListener2 = new ClickCallback(this, 2);
            this.cardClickListener12 = new ClickCallback(this, 12);
            this.cardClickListener8 = new ClickCallback(this, 8);
        // Sets the full-refresh bit and requests a rebind, so the first executeBindings attaches
        // the click listeners and loads every image.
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
            // Replaces the bits rather than ORing them in. Bit 4 alone is enough because every
            // block in executeBindings tests a mask that contains 4 (7, 6, 4, 7, 6).
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than adapter and bean, so the caller can tell
        // the id was not handled. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (DataBindingIds.adapter == variableId) {
            setAdapter((WishMainTreeAdapter) variable);
        }
        else if (DataBindingIds.bean == variableId) {
            setBean((WishUserTreeBeanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable WishMainTreeAdapter adapter) {
        // Stores the adapter without comparing it to the old value, so even setting the same
        // adapter marks bit 1 and schedules a rebind.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Notifies property-change callbacks registered on this binding that the adapter changed,
        // before the rebind is requested.
        notifyPropertyChanged(DataBindingIds.adapter);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable WishUserTreeBeanItem bean) {
        // Bit 2 makes executeBindings refetch all twelve card URLs (mask 7) as well as the tree
        // URL (mask 6).
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(DataBindingIds.bean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means that changes arriving during this pass
        // set fresh bits and get their own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Adapter and bean are read once into locals, so the whole pass works from the same pair.
        WishMainTreeAdapter adapter = mAdapter;
        java.lang.String adapterGetCardImgBeanVIntegerValue1VIntegerValue0 = null;
        java.lang.String adapterGetCardImgBeanVIntegerValue0VIntegerValue0 = null;
        java.lang.String adapterGetCardImgBeanVIntegerValue2VIntegerValue0 = null;
        java.lang.String adapterGetCardImgBeanVIntegerValue0VIntegerValue1 = null;
        java.lang.String adapterGetCardImgBeanVIntegerValue2VIntegerValue1 = null;
        java.lang.String adapterGetCardImgBeanVIntegerValue1VIntegerValue1 = null;
        java.lang.String adapterGetCardImgBeanVIntegerValue1VIntegerValue2 = null;
        java.lang.String adapterGetCardImgBeanVIntegerValue0VIntegerValue2 = null;
        java.lang.String adapterGetCardImgBeanVIntegerValue2VIntegerValue2 = null;
        java.lang.String adapterGetCardImgBeanVIntegerValue0VIntegerValue3 = null;
        java.lang.String adapterGetCardImgBeanVIntegerValue2VIntegerValue3 = null;
        java.lang.String adapterGetCardImgBeanVIntegerValue1VIntegerValue3 = null;
        WishUserTreeBeanItem bean = mBean;
        java.lang.String beanShowUrl = null;


        // Any set bit recomputes all twelve URLs. With a null adapter they all stay null and the
        // later loadImage calls receive null. The bean may itself be null and is still passed to
        // getCardImg.
        if ((dirtyFlags & 7) != 0) {



                if (adapter != null) {
                    // read adapter.getCardImg(bean, VIntegerValue0, VIntegerValue0)
                    adapterGetCardImgBeanVIntegerValue0VIntegerValue0 = adapter.getCardImg(bean,0,0);
                    // read adapter.getCardImg(bean, VIntegerValue2, VIntegerValue0)
                    adapterGetCardImgBeanVIntegerValue2VIntegerValue0 = adapter.getCardImg(bean,2,0);
                    // read adapter.getCardImg(bean, VIntegerValue1, VIntegerValue0)
                    adapterGetCardImgBeanVIntegerValue1VIntegerValue0 = adapter.getCardImg(bean,1,0);
                    // read adapter.getCardImg(bean, VIntegerValue0, VIntegerValue1)
                    adapterGetCardImgBeanVIntegerValue0VIntegerValue1 = adapter.getCardImg(bean,0,1);
                    // read adapter.getCardImg(bean, VIntegerValue1, VIntegerValue1)
                    adapterGetCardImgBeanVIntegerValue1VIntegerValue1 = adapter.getCardImg(bean,1,1);
                    // read adapter.getCardImg(bean, VIntegerValue2, VIntegerValue1)
                    adapterGetCardImgBeanVIntegerValue2VIntegerValue1 = adapter.getCardImg(bean,2,1);
                    // read adapter.getCardImg(bean, VIntegerValue1, VIntegerValue2)
                    adapterGetCardImgBeanVIntegerValue1VIntegerValue2 = adapter.getCardImg(bean,1,2);
                    // read adapter.getCardImg(bean, VIntegerValue0, VIntegerValue2)
                    adapterGetCardImgBeanVIntegerValue0VIntegerValue2 = adapter.getCardImg(bean,0,2);
                    // read adapter.getCardImg(bean, VIntegerValue2, VIntegerValue2)
                    adapterGetCardImgBeanVIntegerValue2VIntegerValue2 = adapter.getCardImg(bean,2,2);
                    // read adapter.getCardImg(bean, VIntegerValue0, VIntegerValue3)
                    adapterGetCardImgBeanVIntegerValue0VIntegerValue3 = adapter.getCardImg(bean,0,3);
                    // read adapter.getCardImg(bean, VIntegerValue2, VIntegerValue3)
                    adapterGetCardImgBeanVIntegerValue2VIntegerValue3 = adapter.getCardImg(bean,2,3);
                    // read adapter.getCardImg(bean, VIntegerValue1, VIntegerValue3)
                    adapterGetCardImgBeanVIntegerValue1VIntegerValue3 = adapter.getCardImg(bean,1,3);
                }
            // The tree URL depends only on the bean, so an adapter-only change (bits = 1) skips it
            // and also skips reloading vIvTree below.
            if ((dirtyFlags & 6) != 0) {
                if(bean != null) {
                    // read bean.getShow_url()
                    beanShowUrl = bean.getShow_url();
                }
            }
        }
        // The listeners are final and never replaced, so they are attached only on a full refresh
        // (bit 4), not on every variable change.
        if ((dirtyFlags & 4) != 0) {

                // Each card gets the listener whose id matches the row and column of its image.
                // For example, cardImage1 shows getCardImg(bean,2,0), and cardClickListener9 calls
                // clickCard(bean,2,0).
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage1, this.cardClickListener9);
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage2, this.cardClickListener10);
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage3, this.cardClickListener11);
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage4, this.cardClickListener12);
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage5, this.cardClickListener1);
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage6, this.cardClickListener2);
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage7, this.cardClickListener3);
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage8, this.cardClickListener4);
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage9, this.cardClickListener5);
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage10, this.cardClickListener6);
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage11, this.cardClickListener7);
                oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.cardImage12, this.cardClickListener8);
        }
        if ((dirtyFlags & 7) != 0) {

            // Each view must keep the URL for its own row and column. If it does not, the image
            // shown and the clickCard call made for that card would point at different cells.
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage1, adapterGetCardImgBeanVIntegerValue2VIntegerValue0, (java.lang.Integer) null, (java.lang.Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage2, adapterGetCardImgBeanVIntegerValue2VIntegerValue1, (java.lang.Integer) null, (java.lang.Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage3, adapterGetCardImgBeanVIntegerValue2VIntegerValue2, (java.lang.Integer) null, (java.lang.Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage4, adapterGetCardImgBeanVIntegerValue2VIntegerValue3, (java.lang.Integer) null, (java.lang.Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage5, adapterGetCardImgBeanVIntegerValue0VIntegerValue0, (java.lang.Integer) null, (java.lang.Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage6, adapterGetCardImgBeanVIntegerValue0VIntegerValue1, (java.lang.Integer) null, (java.lang.Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage7, adapterGetCardImgBeanVIntegerValue0VIntegerValue2, (java.lang.Integer) null, (java.lang.Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage8, adapterGetCardImgBeanVIntegerValue0VIntegerValue3, (java.lang.Integer) null, (java.lang.Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage9, adapterGetCardImgBeanVIntegerValue1VIntegerValue0, (java.lang.Integer) null, (java.lang.Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage10, adapterGetCardImgBeanVIntegerValue1VIntegerValue1, (java.lang.Integer) null, (java.lang.Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage11, adapterGetCardImgBeanVIntegerValue1VIntegerValue2, (java.lang.Integer) null, (java.lang.Boolean) null);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.cardImage12, adapterGetCardImgBeanVIntegerValue1VIntegerValue3, (java.lang.Integer) null, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 6) != 0) {

            // A null bean leaves beanShowUrl null, and that null is still handed to loadImage.
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vIvTree, beanShowUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Adapter and bean are read at click time, not taken from the last executeBindings. A
        // click after setBean but before the rebind therefore acts on the new bean.
        WishMainTreeAdapter adapter = mAdapter;
        WishUserTreeBeanItem bean = mBean;



        // Ids 1-12 map to row (id-1)/4 and column (id-1)%4; for example, id 10 gives
        // clickCard(bean,2,1). Any other id matches no case and does nothing, and a null adapter
        // also makes the click do nothing.
        switch(sourceId) {
            case 7: {

                if (adapter != null) {
                    adapter.clickCard(bean, 1, 2);
                }
                break;
            }
            case 5: {

                if (adapter != null) {
                    adapter.clickCard(bean, 1, 0);
                }
                break;
            }
            case 3: {

                if (adapter != null) {
                    adapter.clickCard(bean, 0, 2);
                }
                break;
            }
            case 11: {

                if (adapter != null) {
                    adapter.clickCard(bean, 2, 2);
                }
                break;
            }
            case 1: {

                if (adapter != null) {
                    adapter.clickCard(bean, 0, 0);
                }
                break;
            }
            case 9: {

                if (adapter != null) {
                    adapter.clickCard(bean, 2, 0);
                }
                break;
            }
            case 10: {

                if (adapter != null) {
                    adapter.clickCard(bean, 2, 1);
                }
                break;
            }
            case 6: {

                if (adapter != null) {
                    adapter.clickCard(bean, 1, 1);
                }
                break;
            }
            case 4: {

                if (adapter != null) {
                    adapter.clickCard(bean, 0, 3);
                }
                break;
            }
            case 2: {

                if (adapter != null) {
                    adapter.clickCard(bean, 0, 1);
                }
                break;
            }
            case 12: {

                if (adapter != null) {
                    adapter.clickCard(bean, 2, 3);
                }
                break;
            }
            case 8: {

                if (adapter != null) {
                    adapter.clickCard(bean, 1, 3);
                }
                break;
            }
        }
    }
}
