/*
 * Binds one year-fortune list item. It takes a pay flag, a holder and a bean, and shows their
 * texts, a price and pay or read sections in fixed views. Each setter stores its value, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock and refreshes only the views whose masks match. A click on the pay layout goes through
 * PositionClickListener into _internalCallbackOnClick, which forwards it to the holder.
 */
package app.landaren.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import app.click.PositionClickListener;
import oms.mmc.liba_bzpp.BR;

public class YearPlugItemBinding extends FortuneYearDecBinding implements PositionClickListener.ItemClickCallback {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Index 7 belongs to a view found by id rather than by tag. It lets mapBindings fill
        // bindings[7] with the progress bar passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oms.mmc.liba_bzpp.R.id.vProgressBar, 7);
    }

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout payLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView decText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout readLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView priceText;
    // listeners
    public final android.view.View.OnClickListener payClickListener;
    // dirty flags: 1 isTypeNoPay, 2 cHolder, 4 bean, 8 invalidate all
    public long mDirtyFlags = -1L;

    public YearPlugItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an array of 8 slots, one for each index from 0 to 7 used by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public YearPlugItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; this matches onFieldChange, which never reports a
        // change.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so it is not matched again.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.payLayout = (android.widget.LinearLayout) bindings[2];
        this.payLayout.setTag(null);
        this.decText = (android.widget.TextView) bindings[3];
        this.decText.setTag(null);
        this.readLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.readLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[5];
        this.priceText.setTag(null);
        this.vTvRead.setTag(null);
        setRootTag(root);
        // listeners
        payClickListener = new PositionClickListener(this, 1);
        // Marks every binding dirty, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int index, android.view.View view) {
        // Reads the field once, so the null check and the call use the same reference even if
        // setCHolder runs meanwhile. The index and view arguments are not used.
        oms.mmc.liba_bzpp.holder.YearDecBinder cHolder = this.cHolder;

        if (cHolder != null) {
            cHolder.clickPay();
        }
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
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets a fresh bit and triggers a later rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanDecInfoStr = null;
        java.lang.Boolean isTypeNoPay = this.isTypeNoPay;
        oms.mmc.liba_bzpp.holder.YearDecBinder cHolder = this.cHolder;
        boolean isTypeNoPayvGoneRead = false;
        oms.mmc.liba_bzpp.bean.YearPlugBean bean = this.bean;
        java.lang.String beanRequestDataInfoName = null;
        boolean isTypeNoPayvGone = false;
        java.lang.String cHolderDataForPositionPriceStr = null;
        oms.mmc.liba_bzpp.bean.YearPlugBeanDecStr beanDecStr = null;
        oms.mmc.liba_bzpp.bean.YearPlugZongYun beanRequestDataInfo = null;

        // Mask 0x9 is isTypeNoPay or invalidate all. safeUnbox turns a null flag into false, so a
        // null flag hides nothing that a false flag would show.
        if ((dirtyFlags & 0x9L) != 0) {
            // read isTypeNoPay
            isTypeNoPayvGone = ViewDataBinding.safeUnbox(isTypeNoPay);
            // read !isTypeNoPay
            isTypeNoPayvGoneRead = ViewDataBinding.safeUnbox(!isTypeNoPayvGone);
        }
        // Mask 0xe covers the holder, the bean and invalidate all, because the price depends on
        // both the holder and the bean.
        if ((dirtyFlags & 0xeL) != 0) {


            // Mask 0xc is bean or invalidate all. A holder-only change skips these reads and
            // leaves the title and description texts unchanged.
            if ((dirtyFlags & 0xcL) != 0) {
                // read bean.zongYun
                beanRequestDataInfo = bean != null ? bean.getZongYun() : null;
                // read bean.zongYun.title
                beanRequestDataInfoName = beanRequestDataInfo != null ? beanRequestDataInfo.getTitle() : null;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // read bean.zongShu
                beanDecStr = bean != null ? bean.getZongShu() : null;
                // read bean.zongShu.dec
                beanDecInfoStr = beanDecStr != null ? beanDecStr.getDec() : null;
            }
            if (cHolder != null) {
                // read cHolder.dataForPosition(0, bean)
                cHolderDataForPositionPriceStr = cHolder.getDataForPosition(0, bean);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, beanRequestDataInfoName);
            TextViewBindingAdapter.setText(this.decText, beanDecInfoStr);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Bit 8 is set only by invalidateAll, so the debounced click listener is attached once
            // per full invalidation, not on each variable change.
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.payLayout, this.payClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The two flags are always opposite. For example, isTypeNoPay TRUE gives payLayout
            // true and the three read views false, while null or FALSE gives the reverse.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.payLayout, isTypeNoPayvGone);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.decText, isTypeNoPayvGoneRead);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.readLayout, isTypeNoPayvGoneRead);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vTvRead, isTypeNoPayvGoneRead);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.priceText, cHolderDataForPositionPriceStr);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 replaces any pending bits. Every mask used in executeBindings includes
            // bit 8, so each block runs anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Unknown ids return false and leave the state unchanged. A known id with a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.isTypeNoPay == variableId) {
            setIsTypeNoPay((java.lang.Boolean) variable);
        } else if (BR.cHolder == variableId) {
            setCHolder((oms.mmc.liba_bzpp.holder.YearDecBinder) variable);
        } else if (BR.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.bean.YearPlugBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsTypeNoPay(@androidx.annotation.Nullable java.lang.Boolean isTypeNoPay) {
        this.isTypeNoPay = isTypeNoPay;
        synchronized (this) {
            // Bit 1 triggers only the 0x9 visibility block. It does not affect the texts or the
            // price.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }

    @Override
    public void setCHolder(@androidx.annotation.Nullable oms.mmc.liba_bzpp.holder.YearDecBinder cHolder) {
        this.cHolder = cHolder;
        synchronized (this) {
            // Bit 2 matches only the 0xe mask, so a new holder refreshes the price alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }

    @Override
    public void setBean(@androidx.annotation.Nullable oms.mmc.liba_bzpp.bean.YearPlugBean bean) {
        this.bean = bean;
        synchronized (this) {
            // Bit 4 matches masks 0xc and 0xe, so a new bean refreshes the title, the description
            // and the price.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
}
