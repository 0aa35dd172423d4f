/*
 * Binds a card view from three variables: a Boolean pay-mode switch, a CauseGeJuBinder holder and
 * a CausePlugBean. Each setter marks its own bit, 0x1, 0x2 or 0x4, and asks for a rebind.
 * executeBindings reads those bits to decide which view groups to refresh. The Boolean sets
 * visibility, four title texts come from a null-checked chain inside the bean, and the content
 * text comes from the holder given the bean. A click on the pay layout reaches
 * _internalCallbackOnClick through a PositionClickListener, and from there the holder's clickPay.
 * No observable fields are registered, so rebinds start only from the setters and invalidateAll.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.click.PositionClickListener;
import oms.mmc.liba_bzpp.R;

/**
 * ItemClickCallback lets the PositionClickListener created in the constructor call back into
 * _internalCallbackOnClick.
 */
public class CausePlugBinding4 extends CausePlugBinding3 implements PositionClickListener.ItemClickCallback   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two progress bars are found by id into slots 10 and 11, which the constructor passes
        // up to CausePlugBinding3 together with slot 9.
        sViewsWithIds.put(R.id.vProgressBar1, 10);
        sViewsWithIds.put(R.id.vProgressBar2, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView caiFuText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.TextView diWeiText;
    @NonNull
    public final android.widget.LinearLayout payLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView zongShuText;
    // listeners
    public final android.view.View.OnClickListener mCallback8;

    public CausePlugBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are mapped, and indices 0 to 11 are each read in the three-argument
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CausePlugBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.payLayout = (android.widget.LinearLayout) bindings[2];
        this.payLayout.setTag(null);
        this.zongShuText = (android.widget.TextView) bindings[3];
        this.zongShuText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.diWeiText = (android.widget.TextView) bindings[6];
        this.diWeiText.setTag(null);
        this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.bottomLayout.setTag(null);
        this.caiFuText = (android.widget.TextView) bindings[8];
        this.caiFuText.setTag(null);
        // vTvMainContent is a superclass field, and its tag is cleared here along with those of
        // this class's own views.
        this.vTvMainContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 1);
        // mCallback8 is assigned before invalidateAll, so the 0x8 pass that attaches it never sees
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flags equal 8, which passes the 0x9, 0xe, 0xc and 0x8
                // tests, so every view group is bound once.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (oms.mmc.liba_bzpp.BR.isTypeNoPay == variableId) {
            setIsTypeNoPay((java.lang.Boolean) variable);
        }
        else if (oms.mmc.liba_bzpp.BR.cHolder == variableId) {
            setCHolder((oms.mmc.liba_bzpp.holder.CauseGeJuBinder) variable);
        }
        else if (oms.mmc.liba_bzpp.BR.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.bean.CausePlugBean) variable);
        }
        else {
            // Unknown ids return false and leave every field and flag unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTypeNoPay(@Nullable java.lang.Boolean isTypeNoPay) {
        this.isTypeNoPay = isTypeNoPay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.isTypeNoPay);
        super.requestRebind();
    }
    @Override
    public void setCHolder(@Nullable oms.mmc.liba_bzpp.holder.CauseGeJuBinder cHolder) {
        this.cHolder = cHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.cHolder);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable oms.mmc.liba_bzpp.bean.CausePlugBean bean) {
        // Bit 0x4 feeds both the title texts (0xc) and the content text (0xe), because the content
        // text also takes the bean.
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever mark bits here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so bits set by a setter during this
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTypeNoPay = this.isTypeNoPay;
        oms.mmc.liba_bzpp.holder.CauseGeJuBinder cHolder = this.cHolder;
        oms.mmc.liba_bzpp.bean.CausePlugBean bean = this.bean;
        java.lang.String beanGetBaZiGeJuTitle = null;
        java.lang.String beanGetBaZiGeJuDiWeiLevelTitle = null;
        java.lang.String beanGetBaZiGeJuZongShuTitle = null;
        java.lang.String beanGetBaZiGeJuCaiFuLevelTitle = null;
        java.lang.String cHolderGetDataForPosition1Bean = null;
        oms.mmc.liba_bzpp.bean.CausePlugBaZi beanGetBaZi = null;
        oms.mmc.liba_bzpp.bean.CausePlugGeJu beanGetBaZiGeJu = null;
        // These two booleans stay false on passes that skip the 0x9 block, and those passes also
        // skip the visibility calls that use them.
        boolean isTypeNoPayViewDataBindingSafeUnboxIsTypeNoPay = false;
        oms.mmc.liba_bzpp.bean.CausePlugDecList beanGetBaZiGeJuZongShu = null;
        oms.mmc.liba_bzpp.bean.CausePlugCaiFuLevel beanGetBaZiGeJuCaiFuLevel = null;
        oms.mmc.liba_bzpp.bean.CausePlugCaiFuLevel beanGetBaZiGeJuDiWeiLevel = null;
        boolean isTypeNoPayNotIsTypeNoPay = false;

        // safeUnbox turns a null Boolean into false. With isTypeNoPay null, the first value is
        // false and the negated one is true.
        if ((dirtyFlags & 0x9L) != 0) {
                // read isTypeNoPay.booleanValue()
                isTypeNoPayViewDataBindingSafeUnboxIsTypeNoPay = androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay);
                // read !isTypeNoPay.booleanValue()
                isTypeNoPayNotIsTypeNoPay = androidx.databinding.ViewDataBinding.safeUnbox(!isTypeNoPayViewDataBindingSafeUnboxIsTypeNoPay);
        }
        // The content text depends on both cHolder and bean, so a change to either one recomputes
        // it. If cHolder is null the text stays null, while a null bean is still passed into
        // getDataForPosition.
        if ((dirtyFlags & 0xeL) != 0) {

            if(cHolder != null) {
                // read cHolder.getDataForPosition(1, bean)
                cHolderGetDataForPosition1Bean = cHolder.getDataForPosition(1, bean);
            }
        }
        // Each step of the bean, BaZi, GeJu chain is null-checked. A null at any link leaves every
        // title below it null, and the matching TextViews are then given null text.
        if ((dirtyFlags & 0xcL) != 0) {


                if(bean != null) {
                    // read bean.getBaZi()
                    beanGetBaZi = bean.getBaZi();
                }


            if(beanGetBaZi != null) {
                // read bean.getBaZi().getGeJu()
                beanGetBaZiGeJu = beanGetBaZi.getGeJu();
            }



            // The four values are all read from the same GeJu object, so they are consistent with
            // one another within a pass.
            if(beanGetBaZiGeJu != null) {
                // read bean.getBaZi().getGeJu().getCaiFuLevel()
                beanGetBaZiGeJuCaiFuLevel = beanGetBaZiGeJu.getCaiFuLevel();
                // read bean.getBaZi().getGeJu().getTitle()
                beanGetBaZiGeJuTitle = beanGetBaZiGeJu.getTitle();
                // read bean.getBaZi().getGeJu().getZongShu()
                beanGetBaZiGeJuZongShu = beanGetBaZiGeJu.getZongShu();
                // read bean.getBaZi().getGeJu().getDiWeiLevel()
                beanGetBaZiGeJuDiWeiLevel = beanGetBaZiGeJu.getDiWeiLevel();
            }


                if(beanGetBaZiGeJuCaiFuLevel != null) {
                    // read bean.getBaZi().getGeJu().getCaiFuLevel().getTitle()
                    beanGetBaZiGeJuCaiFuLevelTitle = beanGetBaZiGeJuCaiFuLevel.getTitle();
                }


                if(beanGetBaZiGeJuZongShu != null) {
                    // read bean.getBaZi().getGeJu().getZongShu().getTitle()
                    beanGetBaZiGeJuZongShuTitle = beanGetBaZiGeJuZongShu.getTitle();
                }


                if(beanGetBaZiGeJuDiWeiLevel != null) {
                    // read bean.getBaZi().getGeJu().getDiWeiLevel().getTitle()
                    beanGetBaZiGeJuDiWeiLevelTitle = beanGetBaZiGeJuDiWeiLevel.getTitle();
                }
        }
        // payLayout gets the unboxed value and the other five views get its negation, so the pay
        // area and the content areas always take opposite states. For example, false shows
        // payLayout as false and the rest as true.
        if ((dirtyFlags & 0x9L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.payLayout, isTypeNoPayViewDataBindingSafeUnboxIsTypeNoPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.zongShuText, isTypeNoPayNotIsTypeNoPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.contentText, isTypeNoPayNotIsTypeNoPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.contentLayout, isTypeNoPayNotIsTypeNoPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.bottomLayout, isTypeNoPayNotIsTypeNoPay);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vTvMainContent, isTypeNoPayNotIsTypeNoPay);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beanGetBaZiGeJuTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zongShuText, beanGetBaZiGeJuZongShuTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diWeiText, beanGetBaZiGeJuDiWeiLevelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caiFuText, beanGetBaZiGeJuCaiFuLevelTitle);
        }
        // The click listener is attached only on passes that include bit 0x8, that is, after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.payLayout, mCallback8);
        }
        // This runs on the same 0xe mask that was used to compute the text above.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, cHolderGetDataForPosition1Bean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // cHolder is read when the click happens, not when the binding ran, so a holder set later
        // receives the click. When it is null the click does nothing, and sourceId is not checked
        // because only one listener exists.
        oms.mmc.liba_bzpp.holder.CauseGeJuBinder cHolder = this.cHolder;
        if (cHolder != null) {
            cHolder.clickPay();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTypeNoPay
        flag 1 (0x2L): cHolder
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
