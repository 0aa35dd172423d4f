/*
 * Binds a love-luck card layout to four variables: isTypeNoPay, isMan, cHolder and bean. It tracks
 * which of them changed in bit flags and re-applies only the views they affect. Each setter stores
 * its value, sets its bit under the object lock and requests a rebind. executeBindings later takes
 * and clears the bits, reads the bean's zhengYuan tree into locals, asks cHolder for the data
 * line, and writes the texts, the portrait drawable and the visibility of two view groups. Clicks
 * on secondLayout and vipLayout come back through position listeners into
 * _internalCallbackOnClick, which calls cHolder.clickPay; bit 0x10 stands for a full refresh and
 * is part of every mask tested.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.click.PositionClickListener;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.LovePlugBean;
import oms.mmc.liba_bzpp.bean.LovePlugDecList;
import oms.mmc.liba_bzpp.bean.LovePlugTeZhen;
import oms.mmc.liba_bzpp.bean.LovePlugYear;
import oms.mmc.liba_bzpp.holder.LoveLuckBinder;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements ItemClickCallback so the PositionClickListener instances built in the constructor can
 * hand clicks back to this binding with a numeric source id.
 */
public class LovePlugBinding extends LoveLuckBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Both null: the layout has no included layouts and no views mapped by id alone, so
     * mapBindings fills the slots only from the bound views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView heightText;
    @NonNull
    public final android.widget.TextView zodiacText;
    @NonNull
    public final android.widget.TextView monthText;
    @NonNull
    public final android.widget.TextView yearTitleText;
    @NonNull
    public final android.widget.TextView explainText;
    /**
     * vipLayout and secondLayout each carry a click listener, and both paths end in the same
     * cHolder.clickPay call.
     */
    @NonNull
    public final android.widget.LinearLayout vipLayout;
    @NonNull
    public final android.widget.TextView zongShuText;
    @NonNull
    public final android.widget.TextView dataText;
    @NonNull
    public final android.widget.TextView teZhenText;
    /**
     * secondLayout is shown or hidden together with vipLayout, while thirdLayout, the year graph
     * and vTvContent receive the inverse flag.
     */
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView zhangXiangText;
    @NonNull
    public final android.widget.TextView xingGeText;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 carries source id 2 and is bound to vipLayout; mCallback3 carries id 1 and is
     * bound to secondLayout.
     */
    public final android.view.View.OnClickListener mCallback3;

    /**
     * Maps 18 view slots, indices 0 to 17, from the inflated root and hands them to the array
     * constructor.
     */
    public LovePlugBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices read here must match the order mapBindings used; a wrong index yields a
     * ClassCastException at the cast or the wrong view.
     */
    public LovePlugBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 17 and 15 go to the base constructor, together with a local field count of 0,
        // meaning no observable fields are tracked.
        super(bindingComponent, root, 0
            , (oms.mmc.centerservice.widget.RLinearGraphView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is reset to null once the view has been captured in its field.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.heightText = (android.widget.TextView) bindings[10];
        this.heightText.setTag(null);
        this.zodiacText = (android.widget.TextView) bindings[11];
        this.zodiacText.setTag(null);
        this.monthText = (android.widget.TextView) bindings[12];
        this.monthText.setTag(null);
        this.yearTitleText = (android.widget.TextView) bindings[13];
        this.yearTitleText.setTag(null);
        this.explainText = (android.widget.TextView) bindings[14];
        this.explainText.setTag(null);
        this.vipLayout = (android.widget.LinearLayout) bindings[16];
        this.vipLayout.setTag(null);
        this.zongShuText = (android.widget.TextView) bindings[2];
        this.zongShuText.setTag(null);
        this.dataText = (android.widget.TextView) bindings[3];
        this.dataText.setTag(null);
        this.teZhenText = (android.widget.TextView) bindings[4];
        this.teZhenText.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[5];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[6];
        this.thirdLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[7];
        this.iconView.setTag(null);
        this.zhangXiangText = (android.widget.TextView) bindings[8];
        this.zhangXiangText.setTag(null);
        this.xingGeText = (android.widget.TextView) bindings[9];
        this.xingGeText.setTag(null);
        // The two views held by the base class get the same tag reset as the local ones.
        this.vRLinearGraphViewYear.setTag(null);
        this.vTvContent.setTag(null);
        // Links the root view back to this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        // The second argument matches the case ids in _internalCallbackOnClick: 2 for mCallback2,
        // 1 for mCallback3.
        mCallback3 = new PositionClickListener(this, 1);
        // Must run after every field is assigned; it sets the full-refresh bit, so the first
        // executeBindings fills every view and attaches both click listeners.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits with 0x10 instead of OR-ing. Because every mask in executeBindings
     * includes 0x10, the next pass re-applies all views, so dropping the other pending bits loses
     * nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Called outside the lock; it schedules a pending pass rather than running executeBindings
        // right here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x10 bit left by the constructor until the
        // first pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable to its setter by BR id. Unknown ids return false, and a value of the
        // wrong type fails with a ClassCastException at the cast.
        boolean variableSet = true;
            if (BR.isTypeNoPay == variableId) {
                setIsTypeNoPay((Boolean) variable);
            }
            else if (BR.isMan == variableId) {
                setIsMan((Boolean) variable);
            }
            else if (BR.cHolder == variableId) {
                setCHolder((LoveLuckBinder) variable);
            }
            else if (BR.bean == variableId) {
                setBean((LovePlugBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsTypeNoPay(@Nullable Boolean IsTypeNoPay) {
        // All four setters follow the same pattern: store the value, OR in the variable's own bit
        // under the lock, notify property observers, then request a rebind. isTypeNoPay owns bit
        // 0x1.
        this.isTypeNoPay = IsTypeNoPay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }
    @Override
    public void setIsMan(@Nullable Boolean IsMan) {
        // isMan owns bit 0x2, which drives only the portrait drawable.
        this.isMan = IsMan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMan);
        super.requestRebind();
    }
    @Override
    public void setCHolder(@Nullable LoveLuckBinder CHolder) {
        // cHolder owns bit 0x4; it affects only dataText through getDataForPosition, and it is
        // read again on every click.
        this.cHolder = CHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable LovePlugBean Bean) {
        // bean owns bit 0x8; it drives the zhengYuan texts and, together with cHolder, the
        // dataText line.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside bean or cHolder never mark
        // this binding dirty; only the setters and invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isTypeNoPayBoolean = false;
        java.lang.String beanGetZhengYuanTeZhenShenGao822 = null;
        java.lang.String beanGetZhengYuanYearTitle3 = null;
        boolean isTypeNoPayBooleanInverse = false;
        oms.mmc.liba_bzpp.bean.LovePlugZhengYuan beanGetZhengYuan6 = null;
        LovePlugYear beanGetZhengYuanYear = null;
        LovePlugTeZhen beanGetZhengYuanTeZhen = null;
        LovePlugDecList beanGetZhengYuanZongShu = null;
        LovePlugDecList beanGetZhengYuanYearExplain = null;
        java.lang.String cHolderGetDataForPosition = null;
        java.lang.String beanGetZhengYuanTeZhenShengXiao10 = null;
        java.lang.String beanGetZhengYuanYearExplainTitle4 = null;
        android.graphics.drawable.Drawable isManViewPhoneAndroidColorWhiteIsManTrueViewRdrableLjBzppRenxiangNanViewRdrableLjBzppRenxiangNv1 = null;
        java.lang.String beanGetZhengYuanTitle5 = null;
        java.lang.String beanGetZhengYuanTeZhenZhangXiang8 = null;
        java.lang.String beanGetZhengYuanTeZhenTitle7 = null;
        java.lang.String beanGetZhengYuanZongShuTitle11 = null;
        boolean isManBoolean = false;
        java.lang.String beanGetZhengYuanTeZhenYueFen11 = null;
        java.lang.String beanGetZhengYuanTeZhenXingGe9 = null;

        // The variables are copied into locals so the whole pass works on one snapshot, even if a
        // setter replaces a field meanwhile.
        Boolean isMan = this.isMan;
        oms.mmc.liba_bzpp.bean.LovePlugBean bean = this.bean;
        Boolean isTypeNoPay = this.isTypeNoPay;
        LoveLuckBinder cHolder = this.cHolder;

        // 0x11 means isTypeNoPay changed or a full refresh is pending. safeUnbox turns a null
        // Boolean into false, so with no value set the first group gets false and the second group
        // true.
        if ((dirtyFlags & 0x11L) != 0) {



                // read isTypeNoPay.getBoolean()
                isTypeNoPayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay);
                // read !isTypeNoPay.getBoolean()
                isTypeNoPayBooleanInverse = androidx.databinding.ViewDataBinding.safeUnbox(!isTypeNoPayBoolean);
        }
        // 0x12 means isMan changed or a full refresh is pending. A null isMan unboxes to false and
        // selects lj_bzpp_renxiang_nv; true selects lj_bzpp_renxiang_nan, loaded with the icon
        // view's context.
        if ((dirtyFlags & 0x12L) != 0) {



                // read isMan.getBoolean()
                isManBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isMan);
            if((dirtyFlags & 0x12L) != 0) {
                if(isManBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isMan.getBoolean() ? @drawable/lj_bzpp_renxiang_nan : @drawable/lj_bzpp_renxiang_nv
                isManViewPhoneAndroidColorWhiteIsManTrueViewRdrableLjBzppRenxiangNanViewRdrableLjBzppRenxiangNv1 = AppCompatResources.getDrawable(iconView.getContext(), (isManBoolean) ? R.drawable.lj_bzpp_renxiang_nan : R.drawable.lj_bzpp_renxiang_nv);
        }

        // 0x18 means bean changed or a full refresh is pending. The zhengYuan tree is read level
        // by level with a null check at each step, so a null bean, zhengYuan, year, teZhen,
        // zongShu or explain leaves every string below it null.
        if ((dirtyFlags & 0x18L) != 0) {

                if (bean != null) {
                    // read bean.zhengYuan
                    beanGetZhengYuan6 = bean.getZhengYuan();
                }


                if (beanGetZhengYuan6 != null) {
                    // read bean.zhengYuan.title
                    beanGetZhengYuanTitle5 = beanGetZhengYuan6.getTitle();
                    // read bean.zhengYuan.year
                    beanGetZhengYuanYear = beanGetZhengYuan6.getYear();
                    // read bean.zhengYuan.teZhen
                    beanGetZhengYuanTeZhen = beanGetZhengYuan6.getTeZhen();
                    // read bean.zhengYuan.zongShu
                    beanGetZhengYuanZongShu = beanGetZhengYuan6.getZongShu();
                }


                // year supplies both yearTitleText and the explain object whose title later fills
                // explainText.
                if (beanGetZhengYuanYear != null) {
                    // read bean.zhengYuan.year.title
                    beanGetZhengYuanYearTitle3 = beanGetZhengYuanYear.getTitle();
                    // read bean.zhengYuan.year.explain
                    beanGetZhengYuanYearExplain = beanGetZhengYuanYear.getExplain();
                }


                // All six teZhen strings come from one object. They fill teZhenText,
                // zhangXiangText, xingGeText, zodiacText (from shengXiao), monthText (from yueFen)
                // and heightText (from shenGao).
                if (beanGetZhengYuanTeZhen != null) {
                    // read bean.zhengYuan.teZhen.zhangXiang
                    beanGetZhengYuanTeZhenZhangXiang8 = beanGetZhengYuanTeZhen.getZhangXiang();
                    // read bean.zhengYuan.teZhen.title
                    beanGetZhengYuanTeZhenTitle7 = beanGetZhengYuanTeZhen.getTitle();
                    // read bean.zhengYuan.teZhen.xingGe
                    beanGetZhengYuanTeZhenXingGe9 = beanGetZhengYuanTeZhen.getXingGe();
                    // read bean.zhengYuan.teZhen.shengXiao
                    beanGetZhengYuanTeZhenShengXiao10 = beanGetZhengYuanTeZhen.getShengXiao();
                    // read bean.zhengYuan.teZhen.yueFen
                    beanGetZhengYuanTeZhenYueFen11 = beanGetZhengYuanTeZhen.getYueFen();
                    // read bean.zhengYuan.teZhen.shenGao
                    beanGetZhengYuanTeZhenShenGao822 = beanGetZhengYuanTeZhen.getShenGao();
                }


                if (beanGetZhengYuanZongShu != null) {
                    // read bean.zhengYuan.zongShu.title
                    beanGetZhengYuanZongShuTitle11 = beanGetZhengYuanZongShu.getTitle();
                }


                if (beanGetZhengYuanYearExplain != null) {
                    // read bean.zhengYuan.year.explain.title
                    beanGetZhengYuanYearExplainTitle4 = beanGetZhengYuanYearExplain.getTitle();
                }
        }
        // 0x1c covers cHolder (0x4), bean (0x8) and a full refresh, since the line depends on
        // both. With cHolder null the text stays null; a null bean is still passed to
        // getDataForPosition with position 1.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (cHolder != null) {
                    // read cHolder.getDataForPosition(1, bean)
                    cHolderGetDataForPosition = cHolder.getDataForPosition(1, bean);
                }
        }
        // Runs under the same 0x12 mask as the drawable lookup above, so the lookup and this write
        // always happen together.
        if ((dirtyFlags & 0x12L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, isManViewPhoneAndroidColorWhiteIsManTrueViewRdrableLjBzppRenxiangNanViewRdrableLjBzppRenxiangNv1);
        }
        // The listeners depend on no variable, so they are attached only on a full refresh, that
        // is after construction or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.secondLayout, this.mCallback3);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vipLayout, this.mCallback2);
        }
        // secondLayout and vipLayout receive isTypeNoPayBoolean, while thirdLayout,
        // vRLinearGraphViewYear and vTvContent receive its inverse, so the two groups always get
        // opposite values. For example, isTypeNoPay true gives true to the first two views and
        // false to the other three.
        if ((dirtyFlags & 0x11L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.secondLayout, isTypeNoPayBoolean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.thirdLayout, isTypeNoPayBooleanInverse);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vRLinearGraphViewYear, isTypeNoPayBooleanInverse);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vTvContent, isTypeNoPayBooleanInverse);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vipLayout, isTypeNoPayBoolean);
        }
        // Writes the cHolder-derived line computed above under the same 0x1c mask.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.dataText, cHolderGetDataForPosition);
        }
        // Every zhengYuan text is written in the same pass, and a value left null above is passed
        // to setText as null.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.explainText, beanGetZhengYuanYearExplainTitle4);
            TextViewBindingAdapter.setText(this.heightText, beanGetZhengYuanTeZhenShenGao822);
            TextViewBindingAdapter.setText(this.monthText, beanGetZhengYuanTeZhenYueFen11);
            TextViewBindingAdapter.setText(this.teZhenText, beanGetZhengYuanTeZhenTitle7);
            TextViewBindingAdapter.setText(this.titleText, beanGetZhengYuanTitle5);
            TextViewBindingAdapter.setText(this.xingGeText, beanGetZhengYuanTeZhenXingGe9);
            TextViewBindingAdapter.setText(this.yearTitleText, beanGetZhengYuanYearTitle3);
            TextViewBindingAdapter.setText(this.zhangXiangText, beanGetZhengYuanTeZhenZhangXiang8);
            TextViewBindingAdapter.setText(this.zodiacText, beanGetZhengYuanTeZhenShengXiao10);
            TextViewBindingAdapter.setText(this.zongShuText, beanGetZhengYuanZongShuTitle11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 lead to the same call, so clicks on secondLayout and vipLayout behave alike;
        // any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // cHolder
                LoveLuckBinder cHolder = this.cHolder;
                // cHolder != null
                boolean cHolderJavaLangObjectNull = false;



                // cHolder is read once into a local, so a concurrent setCHolder(null) can't null
                // it between the check and the call. A null holder makes the click do nothing.
                cHolderJavaLangObjectNull = (cHolder) != (null);
                if (cHolderJavaLangObjectNull) {




                    cHolder.clickPay();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // cHolder
                LoveLuckBinder cHolder = this.cHolder;
                // cHolder != null
                boolean cHolderJavaLangObjectNull = false;



                // Same guarded clickPay call for source id 1, the secondLayout listener.
                cHolderJavaLangObjectNull = (cHolder) != (null);
                if (cHolderJavaLangObjectNull) {




                    cHolder.clickPay();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTypeNoPay
        flag 1 (0x2L): isMan
        flag 2 (0x4L): cHolder
        flag 3 (0x8L): bean
        flag 4 (0x10L): null
    flag mapping end*/
}
